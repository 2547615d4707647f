/*
 * Accepts an incoming Bluetooth channel as an ECR connection only when its first received packet
 * starts with byte 1, then passes the channel to the callback given at construction.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import android.bluetooth.BluetoothSocket;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.commIO.CommIO_BT;
import com.telvitia.zcpaymentapi.commIO.IBluetoothListenerCallback;
import com.telvitia.zcpaymentapi.commIO.IConnectedCallback;

public class BluetoothListenerCallback_ECR implements IBluetoothListenerCallback
{
	private IConnectedCallback ecrConnectedCallback;
	
	public BluetoothListenerCallback_ECR(IConnectedCallback connectedCallback)
	{
		ecrConnectedCallback = connectedCallback;
	}
	
	@Override
	public void InitConnection(BluetoothSocket serverSocket, String serviceName)
	{
		// Only ManageConnection is usable on this callback; any call here throws.
		throw new UnsupportedOperationException("InitConnection not supported.");
	}

	@Override
	public void ManageConnection(CommIO_BT _commIO_BT)
	{
		ILog log = LogFactory.Create("ECR", "BluetoothListenerCallback_ECR.java", "ManageConnection()");
		
		DataResponseBase<byte[]> dataResponseBase = _commIO_BT.RecvData();
		// A failed read, an empty packet or a wrong first byte each end the call after logging, so
		// the callback never sees that channel.
		if (ResponseBase.EResultType.Success != dataResponseBase.getResultType())
		{
			LogFactory.safeLog(log, "Error on channel check.", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName(), "ResponseBase", dataResponseBase.getResultMessage());
			return;
		}
		
		byte[] data = dataResponseBase.getData();
		if (data == null || data.length == 0)
		{			
			LogFactory.safeLog(log, "No data received.", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName());
			return;
		}
		
		if (1 != data[0])
		{
			LogFactory.safeLog(log, "Invalid ECR connection attempted.", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName());
			return;
		}
		
		// With a null callback, a valid channel is checked and then left unused.
		if (ecrConnectedCallback != null)
			ecrConnectedCallback.onConnected(_commIO_BT);		
	}
	
}
