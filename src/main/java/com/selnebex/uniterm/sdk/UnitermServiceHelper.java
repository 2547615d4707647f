/*
 * Wraps a remote service, bound by explicit component name, in a retained Fragment so that an
 * activity implementing UnitermServiceHelperCallbacks can send key/value requests and receive
 * key/value replies. Each Do method tags a map with a u_action. sendRequest then runs it on an
 * AsyncTask that binds if needed, waits for the connection, forwards the map as a Bundle to
 * runTrans and hands the reply to callCallback on the main thread. mRunningTxn records the single
 * open transaction and is shared by caller threads, the polling thread and the main thread;
 * txnrequest and txnstart are refused while it is non-empty, and callCallback clears it when a
 * reply ends the transaction. statusLoop can poll status every half second until then.
 */
package com.selnebex.uniterm.sdk;

import android.app.Activity;
import android.app.Fragment;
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

/**
 * Must be added to an activity that implements UnitermServiceHelperCallbacks, because onAttach
 * casts the activity to it.
 */
public class UnitermServiceHelper extends Fragment {
    /**
     * Travels with each queued request so callCallback can route its reply to the matching
     * callback method.
     */
    private enum RequestType {NONE, TXNREQUEST, TXNSTART, TXNFINISH, STATUS, CANCEL, DEVICELOAD, PASSTHROUGH, VERSION, BLUETOOTHLIST, DEVICETYPES, RAWKVS}

    private UnitermServiceHelperImp mHelperImp;
    private UnitermServiceHelperCallbacks mCallbacks;
    /**
     * Username, password and u_id of the open transaction, where empty means none is open. The map
     * is also the lock for every access to itself, since three kinds of threads touch it.
     */
    private HashMap<String, String> mRunningTxn = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mHelperImp, its binding and mRunningTxn alive when the
        // activity is recreated, while onAttach and onDetach swap the callback target.
        setRetainInstance(true);
        // The application context keeps the service binding from holding an activity that may be
        // recreated.
        mHelperImp = new UnitermServiceHelperImp(getActivity().getApplicationContext());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement the callbacks.
        mCallbacks = (UnitermServiceHelperCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Replies that arrive while no activity is attached see null here and are dropped in
        // callCallback.
        mCallbacks = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this unbinds only on real destruction, not on
        // configuration changes.
        mHelperImp.disconnectUniterm();
    }

    public boolean IsTxnrequestRunning() {
        synchronized (mRunningTxn) {
            return !mRunningTxn.isEmpty();
        }
    }

    public void DoTxnrequest(HashMap<String, String> kvs, boolean runStatusLoop) {
        synchronized (mRunningTxn) {
            // A second transaction is refused at once. The DENY/PENDING_TRAN reply carries the
            // open transaction's u_id and is delivered on the calling thread, not through
            // callCallback.
            if (!mRunningTxn.isEmpty()) {
                HashMap<String, String> result = new HashMap<>();
                result.put("code", "DENY");
                result.put("u_errorcode", "PENDING_TRAN");
                result.put("verbiage", "Transaction Running");
                result.put("u_id", mRunningTxn.get("u_id"));
                if (mCallbacks != null)
                    mCallbacks.TxnrequestResponse(result);
                return;
            }
            mRunningTxn.clear();
            mRunningTxn.put("username", kvs.get("username"));
            mRunningTxn.put("password", kvs.get("password"));
            // A u_id supplied by the caller is kept. Otherwise 6 random bytes become 12 hex
            // digits: signum 1 keeps the BigInteger non-negative and %012x pads with leading
            // zeros, so bytes 00 00 00 00 01 ff give 0000000001ff.
            if (!kvs.containsKey("u_id")) {
                SecureRandom rand = new SecureRandom();
                byte u_id[] = new byte[6];
                rand.nextBytes(u_id);
                kvs.put("u_id", String.format("%012x", new BigInteger(1, u_id)));
            }
            mRunningTxn.put("u_id", kvs.get("u_id"));
        }
        // The caller's kvs map is itself modified, so it ends up holding u_id and u_action. The
        // check and the recording above happen under one lock, so two concurrent callers cannot
        // both pass.
        kvs.put("u_action", "txnrequest");
        mHelperImp.sendRequest(RequestType.TXNREQUEST, kvs);
        // Polling stops once the TXNREQUEST reply clears mRunningTxn in callCallback.
        if (runStatusLoop)
            statusLoop();
    }

    /**
     * Uses the same guard and u_id handling as DoTxnrequest, but a reply whose u_errorcode is
     * SUCCESS keeps the transaction open for finish, status or cancel.
     */
    public void DoTxnstart(HashMap<String, String> kvs, boolean runStatusLoop) {
        synchronized (mRunningTxn) {
            if (!mRunningTxn.isEmpty()) {
                HashMap<String, String> result = new HashMap<>();
                result.put("code", "DENY");
                result.put("u_errorcode", "PENDING_TRAN");
                result.put("verbiage", "Transaction Running");
                result.put("u_id", mRunningTxn.get("u_id"));
                if (mCallbacks != null)
                    mCallbacks.TxnstartResponse(result);
                return;
            }
            mRunningTxn.clear();
            mRunningTxn.put("username", kvs.get("username"));
            mRunningTxn.put("password", kvs.get("password"));
            if (!kvs.containsKey("u_id")) {
                SecureRandom rand = new SecureRandom();
                byte u_id[] = new byte[6];
                rand.nextBytes(u_id);
                kvs.put("u_id", String.format("%012x", new BigInteger(1, u_id)));
            }
            mRunningTxn.put("u_id", kvs.get("u_id"));
        }
        kvs.put("u_action", "txnstart");
        mHelperImp.sendRequest(RequestType.TXNSTART, kvs);
        if (runStatusLoop)
            statusLoop();
    }

    /**
     * Has no guard. With a transaction open, its u_id replaces any u_id in kvs; with none open,
     * kvs is sent as given. Any reply clears the open transaction.
     */
    public void DoTxnFinish(HashMap<String, String> kvs, boolean runStatusLoop) {
        synchronized (mRunningTxn) {
            if (!mRunningTxn.isEmpty()) {
                kvs.put("u_id", mRunningTxn.get("u_id"));
            }
        }
        kvs.put("u_action", "txnfinish");
        mHelperImp.sendRequest(RequestType.TXNFINISH, kvs);
        if (runStatusLoop)
            statusLoop();
    }


    /**
     * Does nothing when no transaction is open, which turns statusLoop's calls into no-ops once
     * the state is cleared. Values are copied under the lock so the request is sent outside it.
     */
    public void DoTxnrequestStatus() {
        HashMap<String, String> kvs = new HashMap<>();
        synchronized (mRunningTxn) {
            if (mRunningTxn.isEmpty())
                return;
            kvs.put("username", mRunningTxn.get("username"));
            kvs.put("password", mRunningTxn.get("password"));
            kvs.put("u_id", mRunningTxn.get("u_id"));
        }
        kvs.put("u_action", "status");
        mHelperImp.sendRequest(RequestType.STATUS, kvs);
    }

    /**
     * The state is cleared only after TxnrequestCancelResponse runs, so that callback still sees
     * the transaction as running.
     */
    public void DoTxnrequestCancel() {
        HashMap<String, String> kvs = new HashMap<>();
        synchronized (mRunningTxn) {
            if (mRunningTxn.isEmpty())
                return;
            kvs.put("username", mRunningTxn.get("username"));
            kvs.put("password", mRunningTxn.get("password"));
            kvs.put("u_id", mRunningTxn.get("u_id"));
        }
        kvs.put("u_action", "cancel");
        mHelperImp.sendRequest(RequestType.CANCEL, kvs);
    }

    public void DoDeviceload(HashMap<String, String> kvs, boolean forceload) {
        // A u_forceload value already present in kvs takes precedence over the flag.
        if (forceload && !kvs.containsKey("u_forceload"))
            kvs.put("u_forceload", "yes");
        kvs.put("u_action", "deviceload");
        mHelperImp.sendRequest(RequestType.DEVICELOAD, kvs);
    }

    public void DoPassthrough(HashMap<String, String> kvs) {
        kvs.put("u_action", "passthrough");
        mHelperImp.sendRequest(RequestType.PASSTHROUGH, kvs);
    }

    public void DoVersion() {
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("u_action", "version");
        mHelperImp.sendRequest(RequestType.VERSION, kvs);
    }

    public void DoBluetoothlist() {
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("u_action", "bluetoothlist");
        mHelperImp.sendRequest(RequestType.BLUETOOTHLIST, kvs);
    }

    public void DoDevicetypes() {
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("u_action", "devicetypes");
        mHelperImp.sendRequest(RequestType.DEVICETYPES, kvs);
    }

    /**
     * Sends kvs unchanged, with no u_action added and no transaction bookkeeping. The status loop
     * then polls only if another call left a transaction open; otherwise it ends on its first
     * check.
     */
    public void DoRawKVS(HashMap<String, String> kvs, boolean runStatusLoop) {
        mHelperImp.sendRequest(RequestType.RAWKVS, kvs);
        if (runStatusLoop)
            statusLoop();
    }

    /**
     * Runs on its own thread: it checks mRunningTxn, sleeps 500 ms, then sends a status request,
     * so the first poll goes out about half a second after start. An interrupt ends the loop. Each
     * poll is a separate AsyncTask, so its reply may arrive after the transaction's reply.
     */
    private void statusLoop() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    synchronized (mRunningTxn) {
                        if (mRunningTxn.isEmpty())
                            return;
                    }
                    try {
                        sleep(500);
                    } catch (Exception e) {
                        return;
                    }
                    DoTxnrequestStatus();
                }
            }
        }.start();
    }


    private class UnitermServiceHelperImp {
        /**
         * Set and cleared on the main thread by the ServiceConnection and read by request threads;
         * it is null until connected and again after a disconnect.
         */
        private IUnitermService mUnitermService = null;
        private Context mContext = null;
        /**
         * True from bindService until disconnectUniterm, so unbinding happens only when a bind was
         * made.
         */
        private boolean mBound = false;

        public UnitermServiceHelperImp(Context context) {
            mContext = context;
        }


        /**
         * The service is unbound in disconnectUniterm, or here if still bound when the helper is
         * garbage collected.
         */
        @Override
        protected void finalize() {
            if (mBound)
                mContext.unbindService(mUnitermServiceConnection);
            mContext = null;
        }

        private void disconnectUniterm() {
            synchronized (this) {
                if (mBound) {
                    mContext.unbindService(mUnitermServiceConnection);
                    mBound = false;
                }
            }
        }

        /**
         * Runs on a request thread before every request. It returns at once if a proxy is already
         * held; otherwise it binds with BIND_AUTO_CREATE, and the proxy arrives later through
         * onServiceConnected.
         */
        private void connectUniterm() {
            synchronized (this) {
                synchronized (this) {
                    if (mUnitermService != null)
                        return;
                }
                Intent intent = new Intent();
                intent.setClassName("com.selnebex.uniterm", "com.selnebex.uniterm.service.UnitermService");
                mContext.bindService(intent, mUnitermServiceConnection, Context.BIND_AUTO_CREATE);
                mBound = true;
            }
        }

        private ServiceConnection mUnitermServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                synchronized (this) {
                    // asInterface yields the AIDL proxy for the remote binder. This callback runs
                    // on the main thread, so doInBackground can wait for it without blocking it.
                    mUnitermService = IUnitermService.Stub.asInterface(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (this) {
                    // Clearing the proxy makes the next connectUniterm bind again instead of
                    // returning early.
                    mUnitermService = null;
                }
            }
        };

        /**
         * Runs on the main thread from onPostExecute. With no activity attached it returns before
         * the switch, so the reply is lost and mRunningTxn stays unchanged.
         */
        public void callCallback(RequestType rt, HashMap<String, String> result) {
            if (mCallbacks == null)
                return;

            switch (rt) {
                // The state is cleared before the callback so the callback can start a new
                // transaction.
                case TXNREQUEST:
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    mCallbacks.TxnrequestResponse(result);
                    break;
                case TXNSTART:
                    // Only SUCCESS keeps the transaction open; any other u_errorcode, or a missing
                    // one, clears it.
                    if (!"SUCCESS".equals(result.get("u_errorcode"))) {
                        synchronized (mRunningTxn) {
                            mRunningTxn.clear();
                        }
                    }
                    mCallbacks.TxnstartResponse(result);
                    break;
                case TXNFINISH:
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    mCallbacks.TxnfinishResponse(result);
                    break;
                case STATUS:
                    mCallbacks.TxnrequestStatusResponse(result);
                    break;
                case CANCEL:
                    mCallbacks.TxnrequestCancelResponse(result);
                    synchronized (mRunningTxn) {
                        mRunningTxn.clear();
                    }
                    break;
                case DEVICELOAD:
                    mCallbacks.DeviceloadResponse(result);
                    break;
                case PASSTHROUGH:
                    mCallbacks.PassthroughResponse(result);
                    break;
                case VERSION:
                    mCallbacks.VersionResponse(result);
                    break;
                case BLUETOOTHLIST:
                    // Only the DataBlock string is passed on, and it is null if the reply lacks
                    // that key.
                    mCallbacks.BluetoothlistResponse(result.get("DataBlock"));
                    break;
                case DEVICETYPES:
                    mCallbacks.DevicetypesResponse(result.get("DataBlock"));
                    break;
                case RAWKVS:
                    mCallbacks.RawKVS(result);
                    break;
            }

        }

        public void sendRequest(RequestType rt, HashMap<String, String> kvs) {
            // THREAD_POOL_EXECUTOR lets requests run in parallel; on the serial executor a status
            // poll or cancel would wait behind a blocking runTrans.
            new UnitermRequest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Pair<>(rt, kvs));
        }

        private class UnitermRequest extends AsyncTask<Pair<RequestType, HashMap<String, String>>, Void, Pair<RequestType, HashMap<String, String>>> {
            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected Pair<RequestType, HashMap<String, String>> doInBackground(Pair<RequestType, HashMap<String, String>>... params) {
                RequestType rt = params[0].first;
                HashMap<String, String> kvs = params[0].second;
                Bundle bundle = new Bundle();
                HashMap<String, String> resp = new HashMap<>();

                connectUniterm();
                // Echoing the request's u_id lets callbacks match the reply, unless the service
                // returns its own u_id, which overwrites it.
                if (kvs.containsKey("u_id"))
                    resp.put("u_id", kvs.get("u_id"));

                // Wait for the UnitermService to bind
                for (int i = 0; mUnitermService == null && i < 10; ) {
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                    ++i;
                }
                synchronized (this) {
                    if (mUnitermService == null) {
                        resp.put("code", "DENY");
                        resp.put("verbiage", "Not connected to Uniterm Service!");
                        return new Pair<>(rt, resp);
                    }
                }

                for (String key : kvs.keySet()) {
                    bundle.putString(key, kvs.get(key));
                }

                try {
                    // runTrans is a blocking binder call, and getString below yields null for any
                    // value that is not a string.
                    Bundle result = mUnitermService.runTrans(bundle);
                    for (String key : result.keySet()) {
                        resp.put(key, result.getString(key));
                    }
                } catch (Exception e) {
                    // The partial reply, including the echoed u_id, is discarded and replaced by
                    // DENY with the exception text.
                    resp.clear();
                    resp.put("code", "DENY");
                    resp.put("verbiage", e.toString());
                }
                return new Pair<>(rt, resp);
            }

            @Override
            protected void onPostExecute(Pair<RequestType, HashMap<String, String>> result) {
                UnitermServiceHelperImp.this.callCallback(result.first, result.second);
            }
        }
    }

    /**
     * The host activity implements these. Each reply arrives on the main thread, except the
     * PENDING_TRAN refusals, which come on the caller's thread.
     */
    public interface UnitermServiceHelperCallbacks {
        void TxnrequestResponse(HashMap<String, String> result);

        void TxnstartResponse(HashMap<String, String> result);

        void TxnfinishResponse(HashMap<String, String> result);

        void TxnrequestStatusResponse(HashMap<String, String> result);

        void TxnrequestCancelResponse(HashMap<String, String> result);

        void DeviceloadResponse(HashMap<String, String> result);

        void PassthroughResponse(HashMap<String, String> result);

        void VersionResponse(HashMap<String, String> result);

        void BluetoothlistResponse(String list);

        void DevicetypesResponse(String list);

        void RawKVS(HashMap<String, String> result);
    }
}
