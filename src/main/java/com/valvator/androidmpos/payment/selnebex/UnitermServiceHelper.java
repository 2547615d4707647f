/*
 * Wraps a bound remote IUnitermService behind request methods whose replies come back through a
 * listener interface. Each Do* method fills a string map, tags it with a u_action value and hands
 * it to the inner helper. The helper runs the call on AsyncTask's thread pool, binds the service
 * on first use, and passes the result to callCallback on the main thread. The mRunningTxn map is
 * the shared transaction state: txnrequest and txnstart fill it with credentials and a u_id,
 * status and cancel reuse it, and callCallback clears it when a response ends the transaction.
 * While it is non-empty, new txnrequest and txnstart calls are denied with PENDING_TRAN, and an
 * optional polling thread sends status requests every 500 ms until the map empties.
 */
package com.valvator.androidmpos.payment.selnebex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Pair;

import com.selnebex.uniterm.service.IUnitermService;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;

public class UnitermServiceHelper {
	/**
	 * Holds username, password and u_id of the one transaction in progress, and is empty when none
	 * is. Every access is synchronized on the map itself, because the caller's thread, polling
	 * threads and the main thread all touch it.
	 */
	private HashMap<String,String> mRunningTxn = new HashMap<String,String>();
	private UnitermServiceHelperImp mHelperImp;
	/**
	 * May be null; responses are then dropped, but callCallback still clears state for responses
	 * that end a transaction.
	 */
	private UnitermServiceHelperCallbacks mCallbacks;
	
	
	public UnitermServiceHelper(Context context) {
		// Binding uses the application context, so the service binding is tied to the application
		// rather than to the caller's Context.
		mHelperImp = new UnitermServiceHelperImp(context.getApplicationContext());
	}
	
	public void SetListner(UnitermServiceHelperCallbacks listner) {
		mCallbacks = listner;
	}
	
	/**
	 * True from the moment a txnrequest or txnstart is accepted until callCallback clears the
	 * state on the response that ends it.
	 */
	public boolean IsTxnrequestRunning() {
		synchronized(mRunningTxn) {
			if (mRunningTxn.isEmpty() == true)
				return false;
		}
		return true;
	}
		
	public void DoTxnrequest(HashMap<String,String> params, boolean poll_status) {
		synchronized(mRunningTxn) {
			// Only one transaction at a time: a second request is answered at once, on the
			// caller's thread and with the lock held, by a DENY carrying the running u_id, and
			// nothing is sent.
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
			if( !params.containsKey("u_id") ) {
				// A caller-supplied u_id is kept; otherwise 6 random bytes become a 12-digit
				// zero-padded hex id, e.g. bytes 00 00 00 00 01 ff give 0000000001ff, and signum 1
				// keeps the BigInteger non-negative so no minus sign appears.
				SecureRandom random = new SecureRandom();
				byte[] sessionId = new byte[6];
				random.nextBytes(sessionId);
				params.put("u_id", String.format("%012x", new BigInteger(1, sessionId)));
			}
			// The id is also written into params, so the request and the tracked state share it
			// and doInBackground echoes it back in the result.
			mRunningTxn.put("u_id", params.get("u_id"));
		}
		
		// u_action is set after the lock is released and overwrites any value the caller put in
		// params, which is changed in place and handed to the background task.
		params.put("u_action", "txnrequest");
		mHelperImp.sendRequest(RequestType.TXNREQUEST, params);
		// Polling starts right after the request is queued, and pool tasks run concurrently, so
		// status requests can be in flight alongside the txnrequest itself.
		if( poll_status ) {
			statusLoop();
		}
	}


	public void DoTxnstart(HashMap<String,String> params, boolean poll_status) {
		synchronized(mRunningTxn) {
			// Same single-transaction guard as DoTxnrequest, but the denial goes to
			// TxnstartResponse.
			if (mRunningTxn.isEmpty() == false) {
				HashMap<String,String> results = new HashMap<String,String>();
				results.put("code", "DENY");
				results.put("u_errorcode", "PENDING_TRAN");
				results.put("verbiage", "Transaction Running");
				results.put("u_id", mRunningTxn.get("u_id"));
				if( mCallbacks != null ) {
					mCallbacks.TxnstartResponse(results);
				}
				return;
			}
			
			mRunningTxn.clear();
			mRunningTxn.put("username", params.get("username"));
			mRunningTxn.put("password", params.get("password"));
			if( !params.containsKey("u_id") ) {
				SecureRandom random = new SecureRandom();
				byte[] sessionId = new byte[6];
				random.nextBytes(sessionId);
				params.put("u_id", String.format("%012x", new BigInteger(1, sessionId)));
			}
			mRunningTxn.put("u_id", params.get("u_id"));
		}

		// A txnstart response with u_errorcode SUCCESS leaves mRunningTxn filled, so the
		// transaction stays open until a finish or cancel response clears it.
		params.put("u_action", "txnstart");
		mHelperImp.sendRequest(RequestType.TXNSTART, params);
		if( poll_status ) {
			statusLoop();
		}
	}

	public void DoTxnFinish(HashMap<String,String> params, boolean poll_status) {
		synchronized(mRunningTxn) {
			// Finish neither creates nor checks state: it overrides the caller's u_id with the
			// running one if any, and otherwise sends params as given.
			if( !mRunningTxn.isEmpty() ) {
				params.put("u_id", mRunningTxn.get("u_id"));
			}
		}

		params.put("u_action", "txnfinish");
		mHelperImp.sendRequest(RequestType.TXNFINISH, params);
		// If nothing is tracked the poller exits on its first check, so polling here only runs
		// while a started transaction is open.
		if( poll_status ) {
			statusLoop();
		}
	}

	public void DoTxnrequestStatus() {
		HashMap<String,String> params = new HashMap<String,String>();
		synchronized(mRunningTxn) {
			// Status is silently skipped when no transaction is tracked.
			if (mRunningTxn.isEmpty() == true)
				return;
			params.put("username", mRunningTxn.get("username"));
			params.put("password", mRunningTxn.get("password"));
			params.put("u_id", mRunningTxn.get("u_id"));
		}		
		
		params.put("u_action", "status");
		mHelperImp.sendRequest(RequestType.STATUS, params);
	}
	
	public void DoTxnrequestCancel() {
		HashMap<String,String> params = new HashMap<String,String>();
		synchronized(mRunningTxn) {
			// Cancel reuses the stored credentials and u_id; its response clears the state only
			// after the listener has been told.
			if (mRunningTxn.isEmpty() == true)
				return;
			params.put("username", mRunningTxn.get("username"));
			params.put("password", mRunningTxn.get("password"));
			params.put("u_id", mRunningTxn.get("u_id"));
		}		
		
		params.put("u_action", "cancel");
		mHelperImp.sendRequest(RequestType.CANCEL, params);
	}
	
	public void DoDeviceload(HashMap<String,String> params, boolean initialize) {
		// With initialize set, u_forceload defaults to yes, but a value the caller already
		// supplied is kept.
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
	
	/**
	 * Version, Bluetooth list and device types send a fresh map holding only u_action and never
	 * touch mRunningTxn.
	 */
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
	 * Params go out untouched, with no u_action and no transaction guard; polling only does
	 * anything if some transaction is already tracked.
	 */
	public void DoRawKVS(HashMap<String,String> params, boolean poll_status) {
		mHelperImp.sendRequest(RequestType.RAWKVS, params);
		if( poll_status ) {
			statusLoop();
		}
	}


	/**
	 * Each call starts its own thread. The thread checks state before every 500 ms sleep and ends
	 * when the map is empty or the sleep is interrupted, and DoTxnrequestStatus checks again
	 * before building its request.
	 */
	private void statusLoop() {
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


	/* ******************************************************************************************** */
	/* ********************************* UnitermServiceHelperCallbacks ** ************************* */
	/* ******************************************************************************************** */
	public interface UnitermServiceHelperCallbacks {
		/**
		 * Besides the onPostExecute path, TxnrequestResponse and TxnstartResponse also receive
		 * PENDING_TRAN denials directly on the calling thread while mRunningTxn is locked.
		 */
		void TxnrequestResponse( HashMap<String,String> results );
		void TxnstartResponse( HashMap<String,String> results );
		void TxnfinishResponse( HashMap<String,String> results);
		void TxnrequestStatusResponse( HashMap<String,String> results );
		void TxnrequestCancelResponse( HashMap<String,String> results );
		void DeviceloadResponse( HashMap<String,String> results );
		void PassthroughResponse( HashMap<String,String> results );
		void VersionResponse( HashMap<String,String> results );
		/**
		 * The two list callbacks get only the DataBlock entry of the response, which is null when
		 * the service returned no such key.
		 */
		void BluetoothlistResponse( String data_block );
		void DevicetypesResponse( String data_block );
		void RawKVS( HashMap<String,String> results );
	}

	/**
	 * No method shown sends NONE; the type travels with each request so callCallback can pick the
	 * listener method and the state rule.
	 */
	private enum RequestType {
		NONE,
		TXNREQUEST,
		TXNSTART,
		TXNFINISH,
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
		 * volatile because the connection callbacks write it on the main thread while
		 * doInBackground polls it on pool threads.
		 */
		private volatile IUnitermService mUnitermService = null;
		private Context mContext = null;
		
		public UnitermServiceHelperImp(Context context) {
			mContext = context;
		}
		
		/**
		 * bindService returns at once and the binder arrives later through onServiceConnected,
		 * which is why doInBackground waits for it; after a disconnect the field is null again and
		 * the next request binds anew.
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
		
		/**
		 * Runs on the main thread via onPostExecute. With no listener set, the running state is
		 * still cleared as below before the early return.
		 */
		public void callCallback(RequestType type, HashMap<String,String> results) {
			if( mCallbacks == null ) {
				// Mirrors the switch below: txnrequest, finish and cancel always end the
				// transaction, and txnstart ends it unless it succeeded.
				if( type == RequestType.TXNREQUEST || type == RequestType.TXNFINISH || type == RequestType.CANCEL
						|| (type == RequestType.TXNSTART && !"SUCCESS".equals(results.get("u_errorcode"))) ) {
					synchronized(mRunningTxn) {
						mRunningTxn.clear();
					}
				}
				return;
			}
			switch(type) {
				case TXNREQUEST:
					// State is cleared before the listener runs, so TxnrequestResponse may start a
					// new transaction right away.
					synchronized(mRunningTxn) {
						mRunningTxn.clear();
					}
					mCallbacks.TxnrequestResponse(results);
					break;
				case TXNSTART:
					// Only u_errorcode SUCCESS keeps the transaction open; e.g. the not-connected
					// DENY from doInBackground carries no u_errorcode, so it clears the state.
					if( !"SUCCESS".equals(results.get("u_errorcode")) ) {
						synchronized (mRunningTxn) {
							mRunningTxn.clear();
						}
					}
					mCallbacks.TxnstartResponse(results);
					break;
				case TXNFINISH:
					synchronized (mRunningTxn) {
						mRunningTxn.clear();
					}
					mCallbacks.TxnfinishResponse(results);
					break;
				case STATUS:
					mCallbacks.TxnrequestStatusResponse(results);
					break;
				// The listener runs first here, so IsTxnrequestRunning still reports true inside
				// TxnrequestCancelResponse.
				case CANCEL:
					mCallbacks.TxnrequestCancelResponse(results);
					synchronized(mRunningTxn) {
						mRunningTxn.clear();
					}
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
			// Each request gets its own task on the shared pool, so requests run concurrently and
			// responses may arrive in any order.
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
				
				// Copying u_id first lets a not-connected DENY still name its transaction; the
				// exception path below clears it again.
				if( params.containsKey("u_id") )
					results.put("u_id",params.get("u_id"));
				
				// Waits at most 10 × 500 ms = 5 s for onServiceConnected to supply the binder, and
				// interrupts during a sleep are swallowed.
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
				
				// Values go in as strings, and reply values are read with getString, which yields
				// null for any entry that is not a String.
				for(String key :params.keySet()) 
					keyvals.putString(key, params.get(key));
				
				try {
					Bundle response = mUnitermService.runTrans(keyvals);
					for(String key :response.keySet()) 
						results.put(key, response.getString(key));
				} catch(Exception e) {
					// Any failure, including a remote exception, replaces the whole result with a
					// DENY whose verbiage is the exception's toString.
					results.clear();
					results.put("code", "DENY");
					results.put("verbiage", e.toString());
				}
				
				return new Pair<RequestType,HashMap<String,String>>(resultType,results);
			}
			

			@Override
			protected void onPostExecute(Pair<RequestType, HashMap<String,String>> params) {
				callCallback(params.first,params.second);
			}
		}
	}
}
