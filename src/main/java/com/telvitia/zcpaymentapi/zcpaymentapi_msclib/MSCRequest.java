package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.ERequestType;
import com.telvitia.zcpaymentapi.IExtensibleEnum;
import com.telvitia.zcpaymentapi.IResultsCallback;
import com.telvitia.zcpaymentapi.PayRequestBase;
import com.telvitia.zcpaymentapi.PayResultsBase;
import com.telvitia.zcpaymentapi.commIO.ICommIO;
import com.telvitia.zcpaymentapi.commIO.IReceiveCallback;

import java.io.ByteArrayOutputStream;

/**
 * Base class for a request to an MSC device
 */
public abstract class MSCRequest
extends PayRequestBase
implements IReceiveCallback
{
    /**
     *  Enumeration of the available requests that can be sent to an ECR device.
     *  This enumeration inherits processing for serialization and de-serialization.
     */
    public enum EMSCRequestType
    implements IExtensibleEnum
    {
        /** Get status information from the ECR. */
        Status("Status", null),
        
        /** Get receipt configuration information. */
        ReceiptConfiguration("ReceiptConfiguration", null);
        /** The request name. */
        private final String requestName;
        /** The default request value */
        private final Object requestValue;

        //constructor
        /**
         *  Internal constructor
         */
        EMSCRequestType(String name, Object value)
        {
            requestName   = name;
            requestValue = value;
            // Each constant registers itself with ERequestType as it is built, so registration
            // happens only when this enum class is first initialized, once per constant.
            ERequestType.addNewRequestType(this);
        }
        
        @Override
        public String getName()
        {
            return requestName;
        }

        @Override
        public Object getValue()
        {
            return requestValue;
        }
        
    }    
    
    //Overrides
    /**
     * Internal method to construct the byte-level structure for the request message.
     * Note that the implementation must be filled in by the executable class, not by
     * this base class.
     * @return
     */
    public abstract DataResponseBase<byte[]> Construct();
    /**
     *  Gets the <b>Command Code</b> for use in the header of the binary data packet
     * @return
     */
    public abstract String getCommandCode();
    /**
     * Gets the <b>Response Code</b> for use in the header of the binary data packet.
     * This is often the same as the command code.
     * @return
     */
    public abstract String getResponseCode();

    //Members
    /**
     *  Tracker for the message sequence number
     */
    private static int sequence = 0;
    /**
     * Tracker for concurrency controls on the message sequence number
     */
    private static Object sequenceLock = new Object();
    /**
     *  Callback to notify the caller once the results have been received
     */
    private IResultsCallback resultsCallback = null;
    /**
     *  Function to return the current sequence number.  The current
     *  sequence number is a transient number, and is not persisted.
     *  The number returned is not necessarily the next number to
     *  be used.
     * @return Byte array of 2 chars for the current number
     */
    public static byte[] getCurrentSequence()
    {
        byte[] data = null;
        // Reads under the same lock as getNextSequence, so a value is never read mid-update.
        // Before any request this returns "00"; afterwards it is the last number issued, as two
        // ASCII digits, e.g. 7 gives "07".
        synchronized(sequenceLock)
        {
            //return the zero-padded 2 digit value
            data = String.format("%02d", MSCRequest.sequence).getBytes();
        }
        return data;
    }
    /**
     *  Function to get and manage the next sequence number for the request.
     *  The message sequence number is a 2-digit number between 01 and 99
     *  and rolls back to 00 after 99.
     * @return The zero-filled 2-character sequence number for the message header.
     */
    public static byte[] getNextSequence()
    {
        // The counter is static, so all requests in the process share one sequence. The increment,
        // rollover and read happen under one lock, so concurrent callers each get their own step.
        synchronized(sequenceLock)
        {
            // Values run 01 to 99 and then 00: at 99 the increment gives 100, which resets to 0
            // and returns "00"; the next call returns "01".
            if (99 < ++MSCRequest.sequence)
            {
                //roll back
                MSCRequest.sequence = 0;
            }
            // getCurrentSequence takes the same monitor again; Java monitors are reentrant, so
            // this does not block.
            return (MSCRequest.getCurrentSequence());
        }
    }
        
    /**
     * Constructs the binary data according to specs
     * <Sequence><CommandCode><ResponseCode><FS>Z.<Field1><FS>[<Field2><FS>][<FieldN><FS>]
     * @param request
     * @param fields
     * @return
     */
    protected static DataResponseBase<byte[]> Construct(MSCRequest request, String[] fields)
    {
        // -1 stands only until a branch below replaces it; -15 marks a missing argument, -8 an
        // exception, 0 success.
        DataResponseBase<byte[]> result = new DataResponseBase<byte[]>(-1);
        ILog log = LogFactory.Create("ECR","MSCRequest.java", "static_Construct(request, fields)");

        try
        {
            if (null == request)
            {
                result = new DataResponseBase<byte[]>(-15,
                                                      "Request is null");
            }
            else
            {
                // An empty field array is rejected rather than building a message with a header
                // and no fields.
                if ((null == fields) || (0 == fields.length))
                {
                    result = new DataResponseBase<byte[]>(-15,
                                                          "No fields specified");
                }
                else
                {
                    //Format: <Sequence><CommandCode><ResponseCode><FS>Z.<Field1><FS>[<Field2><FS>][<FieldN><FS>]
                    ByteArrayOutputStream fieldList = new ByteArrayOutputStream();
                    //sequence number
                    fieldList.write(MSCRequest.getNextSequence());
                    //command code
                    fieldList.write(request.getCommandCode().getBytes());
                    //response
                    fieldList.write(request.getResponseCode().getBytes());
                    //FS
                    fieldList.write((byte)28);
                    //Z.  -- Header string
                    fieldList.write(String.format("Z%1$s",".").getBytes());
                    //The list of fields, each followed by a FS
                    for(String thisField : fields)
                    {
                        //field value
                        fieldList.write(thisField.getBytes());
                        //FS
                        fieldList.write((byte)28);
                    }
                    // The bytes are now: 2 sequence digits, command code, response code, FS (28),
                    // "Z.", then every field followed by FS. With 3-character codes and fields
                    // {"A","BC"} that is 2+3+3+1+2+2+3 = 16 bytes. The sequence number is consumed
                    // even if a later write throws, and a null entry in fields throws in the loop
                    // and ends up as a -8 result.
                    byte[] outStr = fieldList.toByteArray();
                    
                    result = new DataResponseBase<byte[]>(0);
                    result.setData(outStr);

                    LogFactory.safeLog(log, String.format("Constructed %d bytes.", fieldList.size()),
                                       ILog.ELogType.Status, 5);
                }
            }
        }
        catch (Exception ex)
        {
            result = new DataResponseBase<byte[]>(-8,
                                                  ex.getMessage());
	        LogFactory.safeLogExceptionError(log, ex);
	        ex.printStackTrace();
        }
        // Exceptions (-8) were already logged in the catch, so only other failures are logged
        // here, which avoids a second entry for the same error.
        if ((-8 != result.getResultCode()) &&
        	(ResponseBase.EResultType.Success != result.getResultType()))
        {
	        LogFactory.safeLog(log,
	        		           "Error", ILog.ELogType.Error, 2,
	        		           "ResponseBase", result.getResultMessage());
        }

        return (result);
    }
    
    /**
     * Gathers the message, increments the message sequence number, add the packet header
     * and send to the device.  The notification of completion of the remote call is to
     * be done through the callback.  Builds a packet and sends it using the packet
     * structure.  Saves the resultsCallback class to perform a callback to the caller
     * at the completion of the remote call.  If the call fails then the method returns
     * a ResponseBase otherwise the ResponseBase marks the pending operation, that will
     * complete in the callback.  Returns 0 on success.
     * @param commIO
     * @param resultsCallback
     * @return
     */
    public ResponseBase Send(ICommIO commIO, IResultsCallback resultsCallback)
    {
        ResponseBase result = new ResponseBase(-1);
        ILog log = LogFactory.Create("ECR", "MSCRequest.java", "Send()");

        try
        {
        	// Both arguments are checked before anything is built or sent.
        	if (null == commIO)
        	{
        		result = new ResponseBase(-15,
        								  "No communications interface provided");
        	}
        	else
        	{
        		if (null == resultsCallback)
        		{
        			result = new ResponseBase(-15,
        									  "No callback for results");
        		}
        		else
        		{
        			//construct the message
        			DataResponseBase<byte[]> construct = this.Construct();
        			// Failures from the message body, the packet wrapper and the transmit step are
        			// each copied into the returned result; in those cases no receive thread
        			// starts and the callback is never called.
        			if (ResponseBase.EResultType.Success != construct.getResultType())
        			{
        				//error in construction
        				result = new ResponseBase(construct);
        			}
        			else
        			{
        				//construct the Packet
        				DataResponseBase<byte[]> packet = Packet.Construct(construct.getData());
        				if (ResponseBase.EResultType.Success != packet.getResultType())
        				{
        					//error in construct
        					result = new ResponseBase(packet);
        				}
        				else
        				{
        					//send the data to the device
        					result = Packet.Send(packet.getData(), commIO);
        					// The callback is stored before the receive thread starts, so
        					// onReceiveFinished, which that thread calls, already sees it. Only a
        					// successful send starts listening, with a timeout of 180000 ms (3
        					// minutes). The final outcome then arrives through the callback; the
        					// returned result only reports that the request went out.
        					if (ResponseBase.EResultType.Success == result.getResultType())
        					{
        	        			//save the callback
        						this.resultsCallback = resultsCallback;
        						//set the appropriate timeout (3 minutes)
        						int timeout = 180000;
        						//start the listener
        						commIO.StartReceiveThread(true, timeout, this);
        					}
        				}
        			}
        		}
        	}
        }
        catch (Exception ex)
        {
            result = new ResponseBase(-8,
                                      ex.getMessage());
            LogFactory.safeLogExceptionError(log, ex);
	        ex.printStackTrace();
        }
        // As in Construct, -8 was logged in the catch and is skipped here.
        if ((-8 != result.getResultCode()) &&
        	(ResponseBase.EResultType.Success != result.getResultType()))
        {
	        LogFactory.safeLog(log,
	        		           "Error", ILog.ELogType.Error, 2,
	        		           "ResponseBase", result.getResultMessage());
        }

        return (result);
    }
    
    /**
     *  Performs additional cleanup after a request has completed.
     *  By default we return success.  This may be overridden by the classes where there
     *  are items needed to be cleaned up.
     */
    public ResponseBase performPostRequestTasks()
    {
        // The default has nothing to clean up. onReceiveFinished calls this on every path and
        // ignores the returned result.
        return new ResponseBase(0);
    }

    /**
     * Handles the callback from the IO mechanism when data has been received (or in
     * the case of an error) or a timeout has occurred.
     * Determines the type of results based on the known request type and passes a new
     * instance to that type to populate.  Sends the ACK back to the device to complete the
     * process and then returns the results in a callback.
     */
    @Override
    public void onReceiveFinished(DataResponseBase<byte[]> responseBase, ICommIO commIO)
    {
        // Every path below, including exceptions, ends with the stored callback being called once
        // with this result.
        DataResponseBase<PayResultsBase> result = new DataResponseBase<PayResultsBase>(-1); 
        ILog log = LogFactory.Create("ECR", "MSCRequest.java", "receiveFinished()");

        try
        {
        	if (null == responseBase)
        	{
        		result = new DataResponseBase<PayResultsBase>(-15,
        													  "NULL data received for results parsing");
        	}
        	else
        	{
        		// A receive error or timeout is passed to the caller unchanged, and no ACK is
        		// sent.
        		if (ResponseBase.EResultType.Success != responseBase.getResultType())
        		{
        			//copy the failure
        			result = new DataResponseBase<PayResultsBase>((ResponseBase) responseBase);
        		}
        		else
        		{
        			//remove all the hi-order-bits
                    byte[] cleanResponse = MSCHelper.stripHiBit(responseBase.getData()); 

		            //get the fields from the response
        			result = MSCResults.ParseFields(cleanResponse, this);
        			// The ACK is sent only after the response parses; a parse failure is reported
        			// without acknowledging the device.
        			if (ResponseBase.EResultType.Success == result.getResultType())
        			{
        				//got results, send the ACK
        				String size = (null == cleanResponse) ? "NULL" : String.valueOf(cleanResponse.length);
        				LogFactory.safeLog(log,
        						           "Transaction results received", ILog.ELogType.Status, 5,
        						           "Size", size);

        				byte[] buffer = new byte[1];
        				//ACK
        				buffer[0] = 6;
        				
        				// If the ACK cannot be sent within 5000 ms, the parsed results are dropped
        				// and the caller receives the send error instead.
        				ResponseBase ack = commIO.SendData(5000, buffer);
        				if (ResponseBase.EResultType.Success != ack.getResultType())
        				{
        					//failed to send an ACK
        					result = new DataResponseBase<PayResultsBase>(ack);
        				}
        				else
        				{
	        				LogFactory.safeLog(log,
	        								   "Sent ACK.", ILog.ELogType.Status, 5);
	
	        				//get the EOT (might take) up to 5 seconds
	        				DataResponseBase<byte[]> eot = commIO.RecvData(5000);
	        				// EOT problems are only logged as warnings; they never change the
	        				// result handed to the callback.
	        				if (ResponseBase.EResultType.Success != eot.getResultType())
	        				{
	        					LogFactory.safeLog(log, "Error waiting for EOT", ILog.ELogType.Warning, 3,
	        		        		               "ResponseBase", eot.getResultMessage());
	        				}
	        				else
	        				{
	        					// Cleaned the same way as the main response before checking for
	        					// 0x04.
	        					byte[] eotData = MSCHelper.stripHiBit(eot.getData());
	        					//EOT is 0x04
	        					if ((null == eotData) ||
	        						(0 == eotData.length) ||
	        						(4 != eotData[0]))
	        					{
	        						LogFactory.safeLog(log,
	        										   "Expected EOT not received", ILog.ELogType.Warning, 3,
	        										   "Length", String.valueOf((null != eotData) ? eotData.length : 0));
	        					}
	        					else
	        					{
	        		                LogFactory.safeLog(log,
	        		                		           "EOT Received.", ILog.ELogType.Status, 5);
	        					}
	        				}
        				}
        			}
        		}
        	}
        }
        catch (Exception ex)
        {
            result = new DataResponseBase<PayResultsBase>(-8,
                                                          ex.getMessage());
            LogFactory.safeLogExceptionError(log, ex);
	        ex.printStackTrace();
        }
        if ((-8 != result.getResultCode()) &&
        	(ResponseBase.EResultType.Success != result.getResultType()))
        {
	        LogFactory.safeLog(log,
	        		           "Error", ILog.ELogType.Error, 2,
	        		           "ResponseBase", result.getResultMessage());
        }

        //perform any post cleanup operations
        this.performPostRequestTasks();
        
        //This should be set now for the callback.
        IResultsCallback callback = this.resultsCallback;
        // The field is set only by a Send that transmitted successfully.
        if (null != callback)
        {
        	callback.onResultsComplete(result);
        }

        return;
    }
    
}
