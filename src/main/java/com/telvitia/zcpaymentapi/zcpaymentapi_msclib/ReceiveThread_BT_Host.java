/*
 * Runs a loop that reads length-prefixed messages from a Bluetooth link and writes each payload to
 * an IP link. Each message is a 2-byte length header, read with a -1 timeout, then that many bytes
 * read within 5000 ms. A payload equal to ATH, ignoring case, disconnects both links and ends the
 * thread with success; a failed read or write ends it with that failure. After the loop the
 * Bluetooth link is disconnected, and the final result is only logged.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.commIO.CommIO_BT;
import com.telvitia.zcpaymentapi.commIO.CommIO_IP;

public class ReceiveThread_BT_Host extends Thread
{
	private CommIO_BT commBT = null;
	private CommIO_IP commIP = null;
	
	public ReceiveThread_BT_Host(CommIO_BT bluetooth, CommIO_IP ip)
	{
		commBT = bluetooth;
		commIP = ip;
	}
	
	@Override
	public void run()
	{
		ResponseBase oResults = new ResponseBase(-1);
    	ILog oLog = LogFactory.Create("HOST", "ReceiveThread_BT_Host.java","run()");
    	
    	try
    	{
    		if(null == commBT || null == commIP)
    			oResults = new ResponseBase(-15,"BT or IP communication not specified");
    		else
    		{
	    		// The only exits are the breaks below or an exception reaching the outer catch, so
	    		// the thread runs until a link fails, ATH arrives or something throws.
	    		while(true)
	    		{
					//Receive the length header (2 bytes)
					DataResponseBase<byte[]> oDataLength = commBT.RecvDataWithTimeout(-1, 2);
            		
					if(ResponseBase.EResultType.Success != oDataLength.getResultType())
    				{
    					oResults = new ResponseBase(oDataLength);
    					break;
    				}
					
					int iDatagramLength = (int)MSCHelper.bytesToShort(oDataLength.getData());
					// A header that decodes to zero or less is skipped and the next header is
					// read.
					if(iDatagramLength > 0)
					{
						//Receive the payload with a 5 second timeout
						DataResponseBase<byte[]> oData = commBT.RecvDataWithTimeout(5000,iDatagramLength);
						
						if(ResponseBase.EResultType.Success != oData.getResultType())
        				{
        					oResults = new ResponseBase(oData);
							break;
        				}
						
						byte[] data = oData.getData();
						if(data.length > 0)
						{
							//Check to see if the data received is the ATH command - - if so, disconnect
							//	both connections and exit the thread
							try
							{
								boolean bIsATH = false;
								try
								{
									// The bytes are decoded with the platform default charset and
									// the whole payload must match: "ath" matches, but "ATH\r"
									// does not because its length differs.
									bIsATH = 0 == new String(data).compareToIgnoreCase("ATH");
								}
								catch(Exception ex)
								{
									LogFactory.safeLog(oLog,"Error determining if ATH received.",ILog.ELogType.Warning, 3,"Exception",ex.getMessage());
									ex.printStackTrace();
								}
								
								if(bIsATH)
								{
									LogFactory.safeLog(oLog,"Hanging up.",ILog.ELogType.Status,5);
									
									//Disconnect both connections
									commBT.Disconnect();
									commIP.Disconnect();
									
									oResults = new ResponseBase(0);
									break;
								}
							}
							catch(Exception ex)
							{
								// If hanging up throws, the error is logged and the payload, ATH
								// included, is still forwarded to the IP link below.
								LogFactory.safeLog(oLog,"Exception in ATH handling - %s.",ILog.ELogType.Error, 1,"Exception",ex.getMessage());
								ex.printStackTrace();
							}
							
							
							//data has been received and needs processing
                            ResponseBase oSendResults = commIP.SendData(-1, data);
							if(ResponseBase.EResultType.Success != oSendResults.getResultType())
            				{
								//Error sending - stop listening and abort
								oResults = new ResponseBase(oSendResults);
								break;
            				}
						} //if(data.length > 0)						
					} //if(iDatagramLength > 0)
	    		} //while(true)
    		} //else BT and IP communication specified
    		
    		//Stop listening
    		if(null != commBT)
    			commBT.Disconnect();
		}
		catch (Exception ex)
		{
			oResults = new ResponseBase(-8,ex.getMessage());
			LogFactory.safeLogExceptionError(oLog, ex);
            ex.printStackTrace();
		}
		
		//Error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
	}
}
