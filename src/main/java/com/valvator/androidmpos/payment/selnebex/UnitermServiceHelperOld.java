/*
 * Wraps a bound remote IUnitermService behind request methods whose replies come back through a
 * listener interface. Each Do* method builds a string map with a u_action, and the inner helper
 * runs it on AsyncTask's thread pool, binding the service on first use, then hands the result to
 * callCallback on the main thread. mRunningTxn tracks the one transaction started by DoTxnrequest.
 * Status and cancel reuse its credentials and u_id, and only the txnrequest response clears it.
 * With polling requested, a thread sends status requests every 500 ms until that happens.
 */
package com.valvator.androidmpos.payment.selnebex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.selnebex.uniterm.service.IUnitermService;

import java.security.SecureRandom;
import java.util.HashMap;

public class UnitermServiceHelperOld {
	private HashMap<String,String> mRunningTxn = new HashMap<String,String>();
	private UnitermServiceHelperImp mHelperImp;
	private UnitermServiceHelperCallbacks mCallbacks;
	
	/**
	 * Used only by init to build the inner helper from its application context.
	 */
	private Context context;

	public UnitermServiceHelperOld(Context context) {
		this.context = context;
		init();
	}

	/**
	 * Calling init again swaps in a fresh inner helper with no bound service, so its next request
	 * binds again; tasks already running keep using the old helper.
	 */
	public void init() {
		mHelperImp = new UnitermServiceHelperImp(context.getApplicationContext());
	}

	public void SetListner(UnitermServiceHelperCallbacks listner) {
		mCallbacks = listner;
	}

	/**
	 * Later responses are dropped, though a pending txnrequest is still cleared when its response
	 * arrives.
	 */
	public void onDeStroy() {
		mCallbacks = null;
	}

	public boolean IsTxnrequestRunning() {
		synchronized(mRunningTxn) {
			if (mRunningTxn.isEmpty() == true)
				return false;
		}
		return true;
	}

	public void DoTxnrequest(HashMap<String,String> params, boolean poll_status) {
		synchronized(mRunningTxn) {
			// One transaction at a time: while state exists, the request is denied at once on the
			// caller's thread with PENDING_TRAN and the running u_id, and nothing is sent.
			if (mRunningTxn.isEmpty() == false) {
				HashMap<String,String> results = new HashMap<String,String>();
				results.put("code", "DENY");
				results.put("u_errorcode", "PENDING_TRAN");
				results.put("verbiage", "Transaction Running");
				results.put("u_id", mRunningTxn.get("u_id"));
				if( mCallbacks != null ) {
					mCallbacks.TxnrequestResponse(results);
				}
				return;
			}

			mRunningTxn.clear();
			mRunningTxn.put("username", params.get("username"));
			mRunningTxn.put("password", params.get("password"));
			// Without a caller u_id, 6 random bytes become a 12-digit zero-padded hex id; the
			// positive signum keeps it unsigned, so bytes ff 00 00 00 00 00 give ff0000000000
			// rather than a negative number.
			if( !params.containsKey("u_id") ) {
				SecureRandom random = new SecureRandom();
				byte[] sessionId = new byte[6];
				random.nextBytes(sessionId);
				params.put("u_id", String.format("%012x", new java.math.BigInteger(1, sessionId)));
			}
			mRunningTxn.put("u_id", params.get("u_id"));
		}

		// u_action is set outside the lock and overwrites any caller value; params is changed in
		// place and handed to the background task.
		params.put("u_action", "txnrequest");
		mHelperImp.sendRequest(RequestType.TXNREQUEST, params);
		if( poll_status ) {
			// The poller checks state before each 500 ms sleep and stops when the map is empty or
			// the sleep is interrupted; DoTxnrequestStatus checks again before building its
			// request.
			Thread status_thread = new Thread() {
				public void run() {
					while(true) {
						synchronized(mRunningTxn) {
							if( mRunningTxn.isEmpty() == true )
								return;
						}
						try {
							Thread.sleep(500); 
						} catch(Exception e) {
							return;
						}	
						DoTxnrequestStatus();
					}        	
				}
			};
			status_thread.start();
		}
	}

	
	public void DoTxnrequestStatus() {
		HashMap<String,String> params = new HashMap<String,String>();
		synchronized(mRunningTxn) {
			// Skipped when nothing is tracked; otherwise the stored credentials and u_id are
			// copied under the lock.
			if (mRunningTxn.isEmpty() == true)
				return;
			params.put("username", mRunningTxn.get("username"));
			params.put("password", mRunningTxn.get("password"));
			params.put("u_id", mRunningTxn.get("u_id"));
		}		

		params.put("u_action", "status");
		mHelperImp.sendRequest(RequestType.STATUS, params);
	}
	
	/**
	 * The cancel response does not clear mRunningTxn, so a new txnrequest stays refused until the
	 * txnrequest response arrives.
	 */
	public void DoTxnrequestCancel() {
		HashMap<String,String> params = new HashMap<String,String>();
		synchronized(mRunningTxn) {
			if (mRunningTxn.isEmpty() == true)
				return;
			params.put("username", mRunningTxn.get("username"));
			params.put("password", mRunningTxn.get("password"));
			params.put("u_id", mRunningTxn.get("u_id"));
		}		
		
		params.put("u_action", "cancel");
		mHelperImp.sendRequest(RequestType.CANCEL, params);
	}
	
	/**
	 * initialize defaults u_forceload to yes but keeps a value the caller set.
	 */
	public void DoDeviceload(HashMap<String,String> params, boolean initialize) {
		if( initialize && params.containsKey("u_forceload") == false ) {
			params.put("u_forceload", "yes");
		}
		params.put("u_action", "deviceload");
		mHelperImp.sendRequest(RequestType.DEVICELOAD, params);
	}
	
	public void DoPassthrough(HashMap<String,String> params) {
		params.put("u_action", "passthrough");
		mHelperImp.sendRequest(RequestType.PASSTHROUGH, params);
	}
	
	public void DoVersion() {
		HashMap<String,String> parms = new HashMap<String,String>();
		parms.put("u_action", "version");
		mHelperImp.sendRequest(RequestType.VERSION, parms);		
	}
	
	public void DoBluetoothlist() {
		HashMap<String,String> parms = new HashMap<String,String>();
		parms.put("u_action", "bluetoothlist");
		mHelperImp.sendRequest(RequestType.BLUETOOTHLIST, parms);		
	}
	
	public void DoDevicetypes() {
		HashMap<String,String> parms = new HashMap<String,String>();
		parms.put("u_action", "devicetypes");
		mHelperImp.sendRequest(RequestType.DEVICETYPES, parms);		
	}
	
	/**
	 * Sent as given, with no u_action, transaction guard or polling.
	 */
	public void DoRawKVS(HashMap<String,String> params) {
		mHelperImp.sendRequest(RequestType.RAWKVS, params);
	}

	/* ******************************************************************************************** */
	/* ********************************* UnitermServiceHelperCallbacks ** ************************* */
	/* ******************************************************************************************** */
	public interface UnitermServiceHelperCallbacks {
		/**
		 * Called from onPostExecute on the main thread, except the PENDING_TRAN denial to
		 * TxnrequestResponse, which comes on the caller's thread.
		 */
		public void TxnrequestResponse( HashMap<String,String> results );
		public void TxnrequestStatusResponse( HashMap<String,String> results );
		public void TxnrequestCancelResponse( HashMap<String,String> results );
		public void DeviceloadResponse( HashMap<String,String> results );
		public void PassthroughResponse( HashMap<String,String> results );
		public void VersionResponse( HashMap<String,String> results );
		/**
		 * These receive only the DataBlock entry of the response, which is null when absent.
		 */
		public void BluetoothlistResponse( String data_block );
		public void DevicetypesResponse( String data_block );
		public void RawKVS( HashMap<String,String> results );
		
	}

	/**
	 * No method shown sends NONE; the type selects the listener method in callCallback.
	 */
	private enum RequestType {
		NONE,
		TXNREQUEST,
		STATUS,
		CANCEL,
		DEVICELOAD,
		PASSTHROUGH,
		VERSION,
		BLUETOOTHLIST,
		DEVICETYPES,
		RAWKVS
	}


	/* ******************************************************************************************** */
	/* *************************************** UnitermServiceHelperImp ************************** */
	/* ******************************************************************************************** */

	private class UnitermServiceHelperImp {
		/**
		 * volatile since the connection callbacks write it on the main thread while doInBackground
		 * polls it on pool threads.
		 */
		private volatile IUnitermService mUnitermService = null;
		private Context mContext = null;

		public UnitermServiceHelperImp(Context context) {
			mContext = context;
		}

		/**
		 * bindService is asynchronous, so the binder arrives later via onServiceConnected and
		 * doInBackground waits for it; after a disconnect the field is null and the next request
		 * binds again.
		 */
		private void connectUniterm() {
			synchronized(this){
				if( mUnitermService != null )
					return;

				Intent intent = new Intent();
				intent.setClassName("com.selnebex.uniterm", "com.selnebex.uniterm.service.UnitermService");
				mContext.bindService(intent, mUnitermServiceConnection, Context.BIND_AUTO_CREATE);
			}
		}


		@Override
		protected void finalize() {
			if( mUnitermServiceConnection != null )
				mContext.unbindService(mUnitermServiceConnection);
			mContext = null;
		}

		private ServiceConnection mUnitermServiceConnection = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				synchronized(this) {
					mUnitermService = IUnitermService.Stub.asInterface(service);
				}
			}
			public void onServiceDisconnected(ComponentName name) {
				synchronized(this) {
					mUnitermService = null;	
				}
			}
		};

		public void callCallback(RequestType type, HashMap<String,String> results) {
			Log.d("Selnebex", "Result ....................");
			// The txnrequest state is cleared before the listener check, so the transaction ends
			// even after onDeStroy; the clear in the switch then finds the map already empty.
			if( type == RequestType.TXNREQUEST ) {
				synchronized(mRunningTxn) {
					mRunningTxn.clear();
				}
			}
			// With no listener, every response is dropped after that clear.
			if( mCallbacks == null )
				return;
			switch(type) {
			case TXNREQUEST:
				synchronized(mRunningTxn) {
					mRunningTxn.clear();
				}
				mCallbacks.TxnrequestResponse(results);
				break;
			case STATUS:
				mCallbacks.TxnrequestStatusResponse(results);
				break;
			// Cancel only informs the listener; the state remains until the txnrequest response
			// clears it.
			case CANCEL:
				mCallbacks.TxnrequestCancelResponse(results);
				break;
			case DEVICELOAD:
				mCallbacks.DeviceloadResponse(results);
				break;
			case PASSTHROUGH:
				mCallbacks.PassthroughResponse(results);
				break;
			case VERSION:
				mCallbacks.VersionResponse(results);
				break;
			case BLUETOOTHLIST:
				mCallbacks.BluetoothlistResponse(results.get("DataBlock"));
				break;
			case DEVICETYPES:
				mCallbacks.DevicetypesResponse(results.get("DataBlock"));
				break;
				case RAWKVS:
					mCallbacks.RawKVS(results);
					break;
			default:
				break;
			}
		}


		/* ******************************************************************************************** */
		/* ******************************************** sendRequest() ****************************** */
		/* ******************************************************************************************** */
		public void sendRequest(RequestType resultType, HashMap<String,String> params) {
			// Each request runs as its own task on the shared pool, so responses can arrive out of
			// order.
			new UnitermRequest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Pair<RequestType, HashMap<String,String>>(resultType, params) );
		}

		/* ******************************************** UnitermRequest()** *********************** */
		private class UnitermRequest extends AsyncTask<Pair<RequestType, HashMap<String,String>>, Void, Pair<RequestType,HashMap<String,String>>> {
			@Override
			protected void onProgressUpdate(Void... values) { }

			@Override
			protected Pair<RequestType,HashMap<String,String>> doInBackground(Pair<RequestType,HashMap<String,String>>... request) {
				RequestType resultType = request[0].first;
				HashMap<String,String> params = request[0].second;

				Bundle keyvals = new Bundle();
				HashMap<String,String> results = new HashMap<String,String>();

				connectUniterm();

				// Echoing u_id lets a not-connected DENY name its transaction; the exception path
				// below clears it again.
				if( params.containsKey("u_id") )
					results.put("u_id",params.get("u_id"));

				// Waits at most 10 × 500 ms = 5 s for the binder, ignoring interrupts.
				for(int count = 0; mUnitermService == null && count < 10; count++ ) {
					try { Thread.sleep(500);  } catch (Exception e) {}
				}

				synchronized(this) {
					if( mUnitermService == null ) {
						results.put("code", "DENY");
						results.put("verbiage", "Not connected to Uniterm Service!");
						return new Pair<RequestType,HashMap<String,String>>(resultType,results);
					}
				}

				for(String key :params.keySet())
					keyvals.putString(key, params.get(key));

				// Values travel as strings both ways; getString yields null for any reply entry
				// that is not a String.
				try {
					Bundle response = mUnitermService.runTrans(keyvals);
					for(String key :response.keySet())
						results.put(key, response.getString(key));
				} catch(Exception e) {
					// Any failure replaces the result with a DENY whose verbiage is the exception
					// message, which can itself be null.
					results.clear();
					results.put("code", "DENY");
					results.put("verbiage", e.getMessage());
				}

				return new Pair<RequestType,HashMap<String,String>>(resultType,results);
			}


			@Override
			protected void onPostExecute(Pair<RequestType, HashMap<String,String>> params) {
				// Runs on the main thread, so both the state clear and the listener calls happen
				// there.
				callCallback(params.first,params.second);
			}
		}
	}
}
