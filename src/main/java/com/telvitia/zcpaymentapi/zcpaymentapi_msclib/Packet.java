/*
 * Frames payloads into MSC packets and runs the send handshake with the payment device over an
 * ICommIO link. Construct wraps a payload in a block marker and end marker, computes an LRC over
 * that datagram through MSCHelper, then puts a header byte in front and the LRC and a tail byte
 * behind. Send connects, probes the device with single ACK bytes until one goes unanswered, writes
 * the packet and waits for a one-byte ACK. The private Send overload and Receive do each raw write
 * and read, and every method reports through a result object: 0 success, -15 missing argument, -8
 * exception, plus method-specific codes.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.commIO.ICommIO;

import java.io.ByteArrayOutputStream;

public class Packet
{
	/**
	 * Returns 0 with the full packet, -15 for null input, -16 above 4096 bytes, or the LRC
	 * helper's failing result unchanged. Example: a 3-byte payload gives a 5-byte datagram
	 * (marker, 3 bytes, end marker) and an 8-byte packet (header, datagram, LRC, tail); a
	 * 4096-byte payload gives 4100 bytes.
	 */
	public static DataResponseBase<byte[]> Construct(byte[] bytesIn)
	{
		DataResponseBase<byte[]> oResults = new DataResponseBase<byte[]>(-1);
		ILog oLog = LogFactory.Create("ECR", "Packet.java", "static_Construct(bytesIn)");
		
		try
    	{
    		if(null == bytesIn)
    			oResults = new DataResponseBase<byte[]>(-15,"Packet bytes are null");
    		else if(4096 < bytesIn.length)
    			oResults = new DataResponseBase<byte[]>(-16,"Datagram length exceeds MSC maximum allowed");
    		else
    		{
    			//Build the datagram: block marker, data, end marker
    			ByteArrayOutputStream oDatagram = new ByteArrayOutputStream();
    			// The LRC below covers this marker and the end marker as well as the payload, but
    			// not the header and tail added afterwards.
    			oDatagram.write(MSCHelper.C_BLOCK);
    			oDatagram.write(bytesIn);
    			oDatagram.write(3);
    			
    			//Calculate the LRC
    			oResults = MSCHelper.calculateLRC(oDatagram.toByteArray());
    				
    			// On failure oResults keeps the helper's own result, so the caller gets that code
    			// and it is logged below.
    			if(ResponseBase.EResultType.Success == oResults.getResultType())
    			{
    				// Only the first byte of the helper's data is used as the check byte.
    				byte lrc = oResults.getData()[0];
            		
            		//Append the header and tail to the datagram
            		ByteArrayOutputStream oOutput = new ByteArrayOutputStream();
            		oOutput.write(2);
            		oOutput.write(oDatagram.toByteArray());
            		oOutput.write(lrc);
            		oOutput.write(4);
            		
            		//Successfully built the packet, set the bytes
            		oResults = new DataResponseBase<byte[]>(0);
            		oResults.setData(oOutput.toByteArray());
    			}
    		}
    	}
    	catch(Exception ex)
    	{
    		// -8 results are left out of the error log below because the exception is already
    		// logged here; the other methods follow the same pattern.
    		oResults = new DataResponseBase<byte[]>(-8,ex.getMessage());
    		LogFactory.safeLogExceptionError(oLog, ex);
    		ex.printStackTrace();
    	}
		
		//error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
    	
		return oResults;
	}
	
	/**
	 * Returns 0 only once the device has acknowledged the packet; the results that follow are not
	 * read here. -800 means connecting failed or every probe was answered, -700 means the ACK read
	 * failed or its first byte was not 6.
	 */
	public static ResponseBase Send(byte[] bytesOut, ICommIO commIO)
	{
		ResponseBase oResults = new ResponseBase(-1);
		ILog oLog = LogFactory.Create("ECR", "Packet.java", "static_Send(bytesOut, commIO)");
		
		try
    	{
    		if(null == commIO)
    			oResults = new ResponseBase(-15,"No communications interface provided");

    		else if(null == bytesOut)
    			oResults = new ResponseBase(-15,"No stream to send");

    		else
    		{
        		//Ensure connected first
            	oResults = commIO.Connect(30000);
            	
            	if(ResponseBase.EResultType.Success == oResults.getResultType())
            	{
            		// bReady turns true only when a probe is written and the 500 ms read after it
            		// fails, i.e. nothing came back; a reply or a failed write uses up one of the
            		// 10 attempts. Example: replies to probes 1 to 3 and silence after probe 4
            		// make the device ready on attempt 4, ten replies give -800.
            		boolean bReady = false;
            		//Send ACK up to 10 times to check the payment device state
            		for(int i = 0; i < 10; i++)
            		{
        				oResults = Send(commIO,500,new byte[]{6});
        				if(ResponseBase.EResultType.Success == oResults.getResultType())
        				{
        					DataResponseBase<byte[]> oReceiveResults = Receive(commIO, 500);
        					if(ResponseBase.EResultType.Success != oReceiveResults.getResultType())
        					{
        						//ACK sent with no reply received - treat the device as ready and stop checking
        						oResults = new ResponseBase(0);
        						bReady = true;
        						break;
        					}
        				}
            		}
    				
            		// Only a probe that got no reply marks the device as ready.
            		if(!bReady)
    					oResults = new ResponseBase(-800,"Payment device not ready (timeout on SEND)");
            		else
            		{
            			//Send the stream
            			LogFactory.safeLog(oLog, "Sending COMMAND stream...", ILog.ELogType.Status, 5);
        				oResults = Send(commIO,5000,bytesOut);
        				if(ResponseBase.EResultType.Success == oResults.getResultType())
        				{
        					//Wait for ACK back from the terminal
        					LogFactory.safeLog(oLog, "COMMAND stream sent...waiting for ACK...", ILog.ELogType.Status, 5);
        					// Receive has already run the bytes through MSCHelper.stripHiBit, so
        					// the check below sees the processed first byte.
        					DataResponseBase<byte[]> oReceiveResults = Receive(commIO, 5000);
        					if(ResponseBase.EResultType.Success != oReceiveResults.getResultType())
        						oResults = new ResponseBase(-700,"Error waiting for ACK of COMMAND stream");
        					else
        					{
        						//Being paranoid here - make sure the byte is ACK before looking for results
        						byte[] responseBytes = oReceiveResults.getData();
        						// Only the first byte is checked; any further bytes in the same
        						// read are ignored.
        						if(null == responseBytes || 0 == responseBytes.length || 6 != responseBytes[0])
        						{
        							String responseStr = (null == responseBytes || 0 == responseBytes.length)
        									? "EMPTY"
        									: String.valueOf(responseBytes[0]);

        							oResults = new ResponseBase(-700,String.format("Expected ACK, got %s.",responseStr));
        						}
        						else
        						{
        							oResults = new ResponseBase(0);
        							LogFactory.safeLog(oLog, "ACK received.  Waiting for results...", ILog.ELogType.Status, 5);
        						}
        					}
        				}
            		}
            	}
            	else
		    		oResults = new ResponseBase(-800,"Payment device not ready (timeout on CONNECT");
    		}
    	}
    	catch(Exception ex)
    	{
    		oResults = new ResponseBase(-8,ex.getMessage());
    		LogFactory.safeLogExceptionError(oLog, ex);
    		ex.printStackTrace();
    	}
		
		//Error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
    	
		return oResults;
	}

	/**
	 * Adds the null checks and shared logging around SendData; overload resolution tells it apart
	 * from the public Send by parameter types and order.
	 */
	private static ResponseBase Send(ICommIO commIO, int timeOutMS, byte[] bytesOut)
	{
		ResponseBase oResults = new ResponseBase(-1);
		ILog oLog = LogFactory.Create("ECR", "Packet.java", "static_Send(commIO, timeOutMS, bytesOut)");
		
		try
    	{
			if(null == commIO)
    			oResults = new ResponseBase(-15,"No communications interface provided");
			
			else if(null == bytesOut)
				oResults = new ResponseBase(-15,"No data to send");
			else
				oResults = commIO.SendData(timeOutMS,bytesOut);
    	}
    	catch(Exception ex)
    	{
    		oResults = new ResponseBase(-8,ex.getMessage());
    		LogFactory.safeLogExceptionError(oLog, ex);
    		ex.printStackTrace();
    	}
		
		//Error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
    	
		return oResults;
	}

	/**
	 * Returns -15 without reading when commIO is null; a failed read is passed through unchanged,
	 * and on success the data is replaced by MSCHelper.stripHiBit's output.
	 */
	public static DataResponseBase<byte[]> Receive(ICommIO commIO, int timeOutMS)
	{
		DataResponseBase<byte[]> oResults = new DataResponseBase<byte[]>(-1);
		ILog oLog = LogFactory.Create("ECR", "Packet.java", "static_Receive(commIO, timeOutMS)");

        try
        {
        	if(null == commIO)
        		oResults = new DataResponseBase<byte[]>(-15,"No communications interface provided");
        	else
        	{
	            DataResponseBase<byte[]> oRecvResults = commIO.RecvData(timeOutMS);
	            
	            if(ResponseBase.EResultType.Success == oRecvResults.getResultType())
	            	oRecvResults.setData(MSCHelper.stripHiBit(oRecvResults.getData()));
	            
	            oResults = oRecvResults;
        	}
        }
        catch (Exception ex)
        {
        	oResults = new DataResponseBase<byte[]>(-8,ex.getMessage());
        	LogFactory.safeLogExceptionError(oLog, ex);
        	ex.printStackTrace();
        }
		
		//Error handling
        if(-8 != oResults.getResultCode() && ResponseBase.EResultType.Success != oResults.getResultType())
        	LogFactory.safeLog(oLog, "Error", ILog.ELogType.Error, 2, "ResponseBase", oResults.getResultMessage());
        
        return oResults;
	}
}
