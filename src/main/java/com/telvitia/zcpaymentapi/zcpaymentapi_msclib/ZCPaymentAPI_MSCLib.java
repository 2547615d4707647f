/*
 * Implements the payment API over two Bluetooth listeners on one device, an ECR link that carries
 * requests and a HOST link. Init creates or resets both links and starts their listeners; Process
 * turns a print or transaction request into an MSC request, sends it over the ECR link and reports
 * failures straight to the results callback. onConnected and onDisconnected forward connection
 * events to the caller's connected callback, and shutdown tears both links down. commECR stays
 * null until Init obtains it, and Process passes whatever the field holds.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import android.os.Bundle;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.Device;
import com.telvitia.zcpaymentapi.ERequestType;
import com.telvitia.zcpaymentapi.IPayRequestBase;
import com.telvitia.zcpaymentapi.IResultsCallback;
import com.telvitia.zcpaymentapi.IZCPaymentAPI;
import com.telvitia.zcpaymentapi.PayResultsBase;
import com.telvitia.zcpaymentapi.commIO.CommIO;
import com.telvitia.zcpaymentapi.commIO.CommIO_BT;
import com.telvitia.zcpaymentapi.commIO.ICommIO;
import com.telvitia.zcpaymentapi.commIO.IConnectedCallback;

import java.util.UUID;

public class ZCPaymentAPI_MSCLib implements IZCPaymentAPI, IConnectedCallback
{
	private BluetoothListenerCallback_ECR ecrCallback = null;
	private BluetoothListenerCallback_HOST hostCallback = null;
	private IConnectedCallback ecrConnectedCallback = null;
	private IResultsCallback resultsCallback = null;
	
	/**
	 * Kept across calls; Process runs its post-request tasks when a request fails.
	 */
	private MSCRequest mscRequest = null;
	private CommIO_BT commECR = null;
	private CommIO_BT commHOST = null;
	
	/**
	 * onDisconnected synchronizes on this object while it tears down and clears commECR.
	 */
	private Object commECRLock = new Object();
	
	private Device device = null;
	
	public ZCPaymentAPI_MSCLib(Device device, IConnectedCallback connectedCallback, IResultsCallback resultsCallback)
	{
		this.ecrCallback = new BluetoothListenerCallback_ECR(this);
		this.hostCallback = new BluetoothListenerCallback_HOST();
		this.device = device;
		this.ecrConnectedCallback = connectedCallback;
		this.resultsCallback = resultsCallback;
	}
	
	public void shutdown()
	{
		// ECR is torn down before HOST, each followed by a 500 ms pause whose interruption is
		// swallowed.
		if(null != this.commECR)
		{
			this.commECR.StopBluetoothListener();
			this.commECR.Disconnect();
			this.commECR.StopReceiveThread();
			// Clearing the field makes the next Init fetch a link from CommIO.getCommIO instead of
			// resetting this one.
			this.commECR = null;
		}

		try { Thread.sleep(500); } catch (InterruptedException e) { }
																	
		if(null != this.commHOST)
		{
			this.commHOST.StopBluetoothListener();
			this.commHOST.Disconnect();
			this.commHOST.StopReceiveThread();
			this.commHOST = null;
		}

		try { Thread.sleep(500); } catch (InterruptedException e) { }
		
	}
	
	@Override
	public void Process(IPayRequestBase request)
	{
		DataResponseBase<Integer> oParseResults = new DataResponseBase<Integer>(-1);
		ILog oLog = LogFactory.Create("Service", "ZCPaymentAPI_MSCLib.java","Process()");
		
        if(ERequestType.Print == request.getRequestType())
        {
            //Parse the request into a MSC request object
            try
            {
            	// A request that is already an MSCPrintRequest is sent as is; oParseResults is set
            	// to null to mark that nothing was parsed, which the check before sending accepts.
            	if(MSCPrintRequest.class.isInstance(request))
            	{
            		mscRequest = (MSCPrintRequest)request;
            		//Nothing to parse
            		oParseResults = null;
            	}
            	else
            	{
	                mscRequest = new MSCPrintRequest();
	                // Print lines come from the zc_request_printLines parameter; a failed parse
	                // skips the send and ends in the failure report at the bottom.
	                oParseResults = new DataResponseBase<Integer>(((MSCPrintRequest) mscRequest).parsePrintLines(request.getRequestParam("zc_request_printLines")));
	                
	                if(ResponseBase.EResultType.Success != oParseResults.getResultType())
                		LogFactory.safeLog(oLog, "Error parsing print request", ILog.ELogType.Error, 2, "ResponseBase", oParseResults.getResultMessage());
            	}
                
	    		//Parse results successful..send the data
	    		if(null == oParseResults || ResponseBase.EResultType.Success == oParseResults.getResultType())
	    		{
	    			// On success Process calls no callback itself; only a failing send result is
	    			// reported below.
	    			oParseResults = new DataResponseBase<Integer>(mscRequest.Send(commECR,resultsCallback));
	    			
	    			if(ResponseBase.EResultType.Success != oParseResults.getResultType())
	                	LogFactory.safeLog(oLog, "Error sending print request", ILog.ELogType.Error, 2, "ResponseBase", oParseResults.getResultMessage());
	    		}
            }
            catch(Exception ex)
            {
            	oParseResults = new DataResponseBase<Integer>(-8,ex.getMessage());
            	LogFactory.safeLogExceptionError(oLog, ex);
                ex.printStackTrace();
            }
        }
        else if(ERequestType.Transaction == request.getRequestType())
        {
            // A request that is not already an MSCTransactionRequest is rebuilt from its
            // zc_request_transaction_type and zc_transaction_amount parameters and its reference.
            try
            {
            	//Parse the request into a MSC request object
            	if(MSCTransactionRequest.class.isInstance(request))
            		mscRequest = (MSCTransactionRequest)request;
            	else
            		mscRequest = new MSCTransactionRequest(request.getRequestParam("zc_request_transaction_type"), request.getRequestParam("zc_transaction_amount"), request.getReference());
            	
                //Parse results successful..send the data
                oParseResults = new DataResponseBase<Integer>(mscRequest.Send(commECR,resultsCallback));
                
                if(ResponseBase.EResultType.Success != oParseResults.getResultType())
                	LogFactory.safeLog(oLog, "Error sending payment", ILog.ELogType.Error, 2, "ResponseBase", oParseResults.getResultMessage());
            }
            catch(Exception ex)
            {
            	oParseResults = new DataResponseBase<Integer>(-8,ex.getMessage());
            	LogFactory.safeLogExceptionError(oLog, ex);
                ex.printStackTrace();
            }
        }
        else
        {
        	// An unknown type leaves mscRequest as set by an earlier call, so the cleanup below
        	// runs on that request if one exists.
        	oParseResults = new DataResponseBase<Integer>(-16,"Invalid request");
        	LogFactory.safeLog(oLog, "Invalid receipt type", ILog.ELogType.Error, 2, "Type", request.getRequestType().toString());
        }
    
        // Every failure path (parse, send, exception or invalid type) runs the post-request tasks
        // and passes the failure to onResultsComplete as a PayResultsBase result.
        if(ResponseBase.EResultType.Success != oParseResults.getResultType())
        {
        	if(null != mscRequest)
        		mscRequest.performPostRequestTasks();

        	if(null != resultsCallback)
        		resultsCallback.onResultsComplete(new DataResponseBase<PayResultsBase>(oParseResults));
        	
        }
	}


	@Override
	public void Init(Bundle initParams)
	{
		ResponseBase oResults = new ResponseBase(-1);
		try
		{
			// Only Bluetooth devices are set up; any other device leaves oResults at its initial
			// -1 code for the final check.
			if(null != device && ICommIO.ECommType.BT == device.CommType)
	        {
				// A failed lookup skips that link without stopping setup of the other.
				DataResponseBase<ICommIO> oDataCommIO = CommIO.getCommIO(device);
				if(ResponseBase.EResultType.Success == oDataCommIO.getResultType())
				{
					//don't recreate the BT object if it already exists, call Disconnect and stop the receive thread instead
					if(null == commECR) commECR = (CommIO_BT)oDataCommIO.getData();
					else
					{
						commECR.Disconnect();
						commECR.StopReceiveThread();
					}
					
				    // The listener is started again even when an existing link was only
				    // disconnected and its receive thread stopped; each start is followed by a 500
				    // ms pause.
				    commECR.StartBluetoothListener("ZCPaymentAPI_MSCSvc_ECR", UUID.fromString("44E5F847-A677-44b9-BF30-BE8C516891F8"), ecrCallback);
					try { Thread.sleep(500); } catch (InterruptedException e) { }
				}
				oDataCommIO = CommIO.getCommIO(device);
				if(ResponseBase.EResultType.Success == oDataCommIO.getResultType())
				{
					//don't recreate the BT object if it already exists, call Disconnect and stop the receive thread instead
					if(null == commHOST) commHOST = (CommIO_BT)oDataCommIO.getData();
					else
					{
						commHOST.Disconnect();
						commHOST.StopReceiveThread();
					}

					commHOST.StartBluetoothListener("ZCPaymentAPI_MSCSvc_HOST", UUID.fromString("41C70FA6-086A-45bc-811D-E5D1309BB7D8"), hostCallback);
					try { Thread.sleep(500); } catch (InterruptedException e) { }
				}
				
				// Only the second lookup's result is kept: if the ECR lookup fails and the HOST
				// lookup succeeds, Init counts as successful.
				oResults = new ResponseBase(oDataCommIO);
	        }
		}
		catch(Exception ex)
		{
			oResults = new ResponseBase(-8,ex.getMessage());
		}
		// onInitComplete is called only on failure; a successful Init calls no callback here.
		if(ResponseBase.EResultType.Success != oResults.getResultType())
			resultsCallback.onInitComplete(oResults);
	}
	
	
	@Override
	public void onConnected(CommIO commIO)
	{
		// Connection events are forwarded only when a connected callback was supplied.
		if(null != ecrConnectedCallback)
			ecrConnectedCallback.onConnected(commIO);
	}
	

	/**
	 * Stops the listener, disconnects, stops the receive thread and clears commECR under the lock,
	 * as shutdown does, so a later Init starts the only ECR listener. If commECR is already null,
	 * the exception is logged and the field is still cleared. Requests then go out with a null link
	 * until Init runs again.
	 */
	@Override
	public void onDisconnected()
	{
		ILog oLog = LogFactory.Create("Service", "ZCPaymentAPI_MSCLib.java","ECRDisconnected()");

		synchronized(commECRLock)
		{			
			try
			{
				this.commECR.StopBluetoothListener();
				this.commECR.Disconnect();
				this.commECR.StopReceiveThread();
				LogFactory.safeLog(oLog, "ECR Disconnected...commIO cleared.", ILog.ELogType.Status, 5);
			}
			catch(Exception ex)
			{
				LogFactory.safeLogExceptionError(oLog, ex);
				ex.printStackTrace();
			}
			this.commECR = null;
		}
		
		if(null != ecrConnectedCallback)
			ecrConnectedCallback.onDisconnected();
	}
}
