/*
 * Relays data received on another link onto a Bluetooth link: a successful, non-empty receive is
 * written to the Bluetooth link with a length header from MSCHelper.addLengthHeader, and any
 * failure is only logged.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.commIO.CommIO_BT;
import com.telvitia.zcpaymentapi.commIO.ICommIO;
import com.telvitia.zcpaymentapi.commIO.IReceiveCallback;

public class ReceiveThreadCallback_IP implements IReceiveCallback
{
	/**
	 * Bluetooth link that forwarded bytes are written to; set once by the constructor.
	 */
	private CommIO_BT commBT = null;
	
	public ReceiveThreadCallback_IP(CommIO_BT bluetooth)
	{
		commBT = bluetooth;
	}
	
	@Override
	public void onReceiveFinished(DataResponseBase<byte[]> data, ICommIO iocomm)
	{
		// The method returns nothing, so this result only decides what gets logged at the end.
		ResponseBase oResults = new ResponseBase(-1);
    	ILog oLog = LogFactory.Create("HOST", "ReceiveThreadCallback_IP.java","receiveFinished()");
    	
    	try
    	{
    		if(null == data)
    			oResults = new ResponseBase(-15, "No DataResponseBase provided.");
    		
    		else if(ResponseBase.EResultType.Success != data.getResultType())
    			oResults = new ResponseBase(data);
			else
			{
				oResults = new ResponseBase(0);
				
				byte[] bytes = data.getData();
				// An empty payload counts as success with nothing sent; a null payload array
				// throws here and is logged as -8.
				if(bytes.length > 0)
				{
					//bytes returned, send back to the device over the BT connection
					ResponseBase oSendResponse = commBT.SendData(-1,MSCHelper.addLengthHeader(bytes));
					if(ResponseBase.EResultType.Success != oSendResponse.getResultType())
						oResults = new ResponseBase(oSendResponse);
				}
			}
		}
		catch (Exception ex)
		{
			oResults = new ResponseBase(-8,ex.getMessage());
			LogFactory.safeLogExceptionError(oLog, ex);
		}
		
		//Error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
    	
	}
}
