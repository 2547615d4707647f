/*
 * Turns an incoming Bluetooth channel into a bridge to an IP host. The first packet must start
 * with byte 2 and carry text such as "ATD host:port" from byte offset 2. The host is resolved and
 * an IP channel is opened. An IP receive thread is then started with a callback holding the
 * Bluetooth channel, "CONNECT" is sent back over Bluetooth with a length header, and a
 * ReceiveThread_BT_Host holding both channels is started. The call then blocks until that thread
 * ends. The fields hold the latest connection's objects, and each call overwrites them.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import android.bluetooth.BluetoothSocket;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.Device;
import com.telvitia.zcpaymentapi.commIO.CommIO;
import com.telvitia.zcpaymentapi.commIO.CommIO_BT;
import com.telvitia.zcpaymentapi.commIO.CommIO_IP;
import com.telvitia.zcpaymentapi.commIO.IBluetoothListenerCallback;
import com.telvitia.zcpaymentapi.commIO.ICommIO;

import java.net.InetAddress;

public class BluetoothListenerCallback_HOST implements IBluetoothListenerCallback
{
	private ReceiveThreadCallback_IP receiveThreadCallbackIP = null;
	private ReceiveThread_BT_Host receiveThreadBTHost = null;
	private Device ipDevice = null;
	private CommIO_IP commIP = null;
	
	@Override
	public void InitConnection(BluetoothSocket serverSocket, String serviceName)
	{
		throw new UnsupportedOperationException("InitConnection not supported.");
	}

	@Override
	public void ManageConnection(CommIO_BT _commIO_BT)
	{
		ILog log = LogFactory.Create("HOST", "BluetoothListenerCallback_HOST.java", "ManageConnection()");
		
		DataResponseBase<byte[]> dataResponseBase = _commIO_BT.RecvData();
		// Unlike the ECR check, a failed read or an empty packet returns without logging.
		if (ResponseBase.EResultType.Success != dataResponseBase.getResultType())
			return;
		
		byte[] data = dataResponseBase.getData();
		if (data == null || data.length == 0)
			return;
		
		if (2 != data[0])
		{
			LogFactory.safeLog(log, "Invalid HOST connection attempted.", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName());
			return;
		}
			
		try
		{
			String atdString = new String(data, 2, data.length - 2, "UTF-8");
			
			String atdHeader = atdString.substring(0, 3);
			if (atdHeader.compareToIgnoreCase("ATD") != 0)
			{
				LogFactory.safeLog(log, "No ATD found in header.", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName());
				return;
			}
			
			String data2 = atdString.substring(4);
			
			String[] ipInfo = data2.split(":");

			InetAddress address = null;
			String ipAddress = "";
			try
			{
				ipAddress = ipInfo[0].trim();
				address = InetAddress.getByName(ipAddress);
				// Replaces the host text with the resolved numeric address, so a host name is
				// looked up here; a lookup failure logs and returns.
				ipAddress = address.getHostAddress();
			}
			catch (Exception e)
			{
				LogFactory.safeLogExceptionError(log, e);
				e.printStackTrace();
				return;
			}
			
			ipDevice = new Device();
			ipDevice.IPAddress = ipAddress;
			// A missing or non-numeric port throws into the outer catch, which logs it.
			ipDevice.Port = Integer.parseInt(ipInfo[1]);
			ipDevice.CommType = ICommIO.ECommType.IP;
			DataResponseBase<ICommIO> dataResponseBaseCommIO = CommIO.getCommIO(ipDevice);
			if (ResponseBase.EResultType.Success != dataResponseBaseCommIO.getResultType())
			{
				LogFactory.safeLog(log, "Error retrieving CommIO", ILog.ELogType.Error, 2, "ResponseBase", dataResponseBaseCommIO.getResultMessage());
				return;
			}
			
			ResponseBase rb = dataResponseBaseCommIO.getData().Connect();
			if (ResponseBase.EResultType.Success != rb.getResultType())
			{
				LogFactory.safeLog(log, "Error connecting IP", ILog.ELogType.Error, 2, "ResponseBase", rb.getResultMessage());
				return;
			}
			
			commIP = (CommIO_IP) dataResponseBaseCommIO.getData();
			
			receiveThreadCallbackIP = new ReceiveThreadCallback_IP(_commIO_BT);
			LogFactory.safeLog(log, "Starting IP receive thread.", ILog.ELogType.Status, 5);
			// The IP receive thread is started before CONNECT is sent over Bluetooth, so it is
			// already running when the Bluetooth peer starts using the link.
			commIP.StartReceiveThread(receiveThreadCallbackIP);
			Thread.sleep(500);
			
			byte[] connect = MSCHelper.addLengthHeader("CONNECT");
			rb = _commIO_BT.SendData(connect);
			if (ResponseBase.EResultType.Success != rb.getResultType())
			{
				LogFactory.safeLog(log, "Error sending CONNECT", ILog.ELogType.Error, 2, "Service Name", _commIO_BT.getName(), "ResponseBase", rb.getResultMessage());
				return;
			}
			
			receiveThreadBTHost = new ReceiveThread_BT_Host(_commIO_BT, commIP);
			LogFactory.safeLog(log, "Starting BT packet receive thread.", ILog.ELogType.Status, 5);
			receiveThreadBTHost.start();
			Thread.sleep(500);
			
			// Blocks this call for the whole session. An interrupt restores the thread's interrupt
			// flag and returns without waiting further.
			while (receiveThreadBTHost.isAlive())
			{
				try
				{
					receiveThreadBTHost.join();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
					return;
				}
			}
			
			LogFactory.safeLog(log, "BT packet receive thread done, exiting.", ILog.ELogType.Status, 5, "Service Name", _commIO_BT.getName());
		}
		catch (Exception e)
		{
			LogFactory.safeLogExceptionError(log, e);
			e.printStackTrace();
		}
	}
}
