/*
 * Runs payment-terminal requests through a bound Android service from a retained Fragment. Each
 * public Do... or get... method fills a string map, usually with a "u_action", and passes it with
 * a RequestType to UnitermServiceHelperImp.sendRequest. That runs an AsyncTask on the thread pool,
 * binds the service if needed, waits for the binding, calls runTrans, and hands the reply to
 * callCallback on the main thread for the registered UnitermServiceHelperCallbacks. mRunningTxn is
 * the shared state: DoTxnrequest or DoTxnstart fills it, status, cancel, finish and the polling
 * thread read it, and callCallback clears it when a final reply arrives. onCreate must run before
 * any request, because it builds the helper every request uses.
 */
package com.valvator.androidmpos;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import com.selnebex.uniterm.service.IUnitermService;
import com.selnebex.uniterm.service.UnitermService;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class UnitermServiceHelper extends Fragment {
    private static final String STANDIN_ACTION = "u_standin";
    /**
     * Holds the username, password and u_id of the one running transaction; empty means the slot
     * is free. It is also the lock object for every read and write of itself.
     */
    private HashMap<String, String> mRunningTxn = new HashMap();
    /**
     * Set by the polling thread on each pass and never cleared, so getTxnStatus can still query
     * the last transaction after the slot is freed; it is null until a poll has run.
     */
    private String lastUid;
    private UnitermServiceHelperCallbacks mCallbacks;
    private UnitermServiceHelperImp mHelperImp;
    /**
     * Read once in onCreate, so a later settings change has no effect until the fragment is
     * created again.
     */
    private boolean txnQuickEnabled;


    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mRunningTxn and the service binding, across activity
        // recreation; only mCallbacks is swapped by onAttach and onDetach.
        setRetainInstance(true);
        // The helper binds and unbinds with the activity context captured here.
        mHelperImp = new UnitermServiceHelperImp(getActivity());
        // Only the value "1", in any case, turns txnquick on; any other value selects txnrequest,
        // and a null value would throw here.
        txnQuickEnabled = DBManager.getInstance().getSettingsValue(Constants.TXNQUICK_ENABLE).equalsIgnoreCase("1");

    }

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // An attaching activity that implements UnitermServiceHelperCallbacks gets the responses;
        // otherwise the payment device sets itself through setCallbacks.
        if (activity instanceof UnitermServiceHelperCallbacks) {
            mCallbacks = (UnitermServiceHelperCallbacks) activity;
        }
    }

    public void setCallbacks(UnitermServiceHelperCallbacks callbacks)
    {
        mCallbacks = callbacks;
    }

    public void onDetach()
    {
        super.onDetach();
        // While detached, callCallback drops every response; final transaction responses still
        // clear mRunningTxn.
        mCallbacks = null;
    }

    /**
     * True from the moment DoTxnrequest or DoTxnstart claims the slot until callCallback clears it
     * for a final reply.
     */
    public boolean IsTxnrequestRunning()
    {
        synchronized (mRunningTxn)
        {
            return (!mRunningTxn.isEmpty());
        }
    }

    /**
     * params is changed in place, gaining u_id and u_action, and is then read by a background
     * task.
     */
    public void DoTxnrequest(HashMap<String, String> params, boolean startStatusLoop)
    {
        synchronized (mRunningTxn)
        {
            // Checking and claiming the slot under one lock means two concurrent calls cannot both
            // start a transaction; the loser gets a DENY carrying the running u_id.
            if (!mRunningTxn.isEmpty()) {

                HashMap<String, String> denyResponse = new HashMap<String, String>();
                denyResponse.put("code", "DENY");
                denyResponse.put("u_errorcode", "PENDING_TRAN");
                denyResponse.put("verbiage", "Transaction Running");
                denyResponse.put("u_id", mRunningTxn.get("u_id"));

                // a transaction is already running, notify the listeners of the denial
                if (mHelperImp != null && mCallbacks != null) {
                    mCallbacks.TxnrequestResponse(denyResponse);
                }
                return;
            }
            mRunningTxn.clear();
            // Credentials are stored so status and cancel requests can be built later without the
            // caller passing them again.
            mRunningTxn.put("username", params.get("username"));
            mRunningTxn.put("password", params.get("password"));
            // A caller-supplied u_id is kept. Otherwise 6 random bytes become a non-negative
            // BigInteger printed as 12 zero-padded hex digits, e.g. bytes 00 00 00 00 01 ff give
            // 511, printed as "0000000001ff".
            if(!params.containsKey("u_id")) {
                SecureRandom secure = new java.security.SecureRandom();
                byte[] sbuf = new byte[6];
                secure.nextBytes(sbuf);
                params.put("u_id", String.format("%012x", new java.math.BigInteger(1, sbuf)));
            }
            mRunningTxn.put("u_id", params.get("u_id"));
        }
        //We check if TxnQuick is enabled in the preferences and use that as the action for the transaction accordingly.
        params.put("u_action", txnQuickEnabled ? "txnquick" : "txnrequest");
        // Returns at once; the reply arrives later through callCallback, which frees the slot.
        mHelperImp.sendRequest(RequestType.TXNREQUEST, params);
        // The poller starts only after the request is queued and keeps running while the slot
        // stays held.
        if (startStatusLoop) {
            statusLoop();
        }
    }

    /**
     * Shares the slot rules of DoTxnrequest, but a reply whose u_errorcode is "SUCCESS" keeps the
     * slot held so DoTxnFinish can follow with the same u_id.
     */
    public void DoTxnstart(HashMap<String, String> params, boolean startStatusLoop)
    {
        synchronized (mRunningTxn)
        {
            if (!mRunningTxn.isEmpty()) {

                HashMap<String, String> denyResponse = new HashMap<String, String>();
                denyResponse.put("code", "DENY");
                denyResponse.put("u_errorcode", "PENDING_TRAN");
                denyResponse.put("verbiage", "Transaction Running");
                denyResponse.put("u_id", mRunningTxn.get("u_id"));
                // a transaction is already running, notify the listeners of the denial
                if (mHelperImp != null && mCallbacks != null) {
                    mCallbacks.TxnstartResponse(denyResponse);
                }
                return;
            }
            mRunningTxn.clear();
            mRunningTxn.put("username", params.get("username"));
            mRunningTxn.put("password", params.get("password"));
            if(!params.containsKey("u_id")) {
                SecureRandom secure = new java.security.SecureRandom();
                byte[] sbuf = new byte[6];
                secure.nextBytes(sbuf);
                params.put("u_id", String.format("%012x", new java.math.BigInteger(1, sbuf)));
            }
            mRunningTxn.put("u_id", params.get("u_id"));
        }
        // The action is fixed here and does not depend on txnQuickEnabled.
        params.put("u_action", "txnstart");
        mHelperImp.sendRequest(RequestType.TXNSTART, params);
        if (startStatusLoop) {
            statusLoop();
        }
    }

    /**
     * Does no slot check. When a transaction is held, its u_id replaces any u_id in params;
     * otherwise params goes as given. The TXNFINISH reply clears the slot.
     */
    public void DoTxnFinish(HashMap<String, String> params, boolean startStatusLoop)
    {
        synchronized (mRunningTxn)
        {
            if (!mRunningTxn.isEmpty()) {
                params.put("u_id", mRunningTxn.get("u_id"));
            }
        }
        params.put("u_action", "txnfinish");
        mHelperImp.sendRequest(RequestType.TXNFINISH, params);
        if (startStatusLoop) {
            statusLoop();
        }
    }

    /**
     * Does nothing when no transaction is held; otherwise builds a fresh map from the stored
     * credentials and u_id.
     */
    public void DoTxnrequestStatus()
    {
        HashMap<String, String> params = new HashMap();
        synchronized (mRunningTxn)
        {
            if (!mRunningTxn.isEmpty()) {
                params.put("username", mRunningTxn.get("username"));
                params.put("password", mRunningTxn.get("password"));
                params.put("u_id", mRunningTxn.get("u_id"));
            } else {
                return;
            }
        }
        params.put("u_action", "status");
        mHelperImp.sendRequest(RequestType.STATUS, params);
    }

    /**
     * The slot stays held until the CANCEL reply arrives, and callCallback clears it only after
     * TxnrequestCancelResponse returns.
     */
    public void DoTxnrequestCancel()
    {
        HashMap<String, String> params = new HashMap();
        synchronized (mRunningTxn)
        {
            if (!mRunningTxn.isEmpty()) {
                params.put("username", mRunningTxn.get("username"));
                params.put("password", mRunningTxn.get("password"));
                params.put("u_id", mRunningTxn.get("u_id"));
            } else {
                return;
            }

        }
        params.put("u_action", "cancel");
        mHelperImp.sendRequest(RequestType.CANCEL, params);
    }

    /**
     * "yes" is added only when force is set and the caller gave no u_forceload; a caller value is
     * never overwritten or removed.
     */
    public void DoDeviceload(HashMap<String, String> params, boolean force)
    {
        if (force && !params.containsKey("u_forceload")) {
            params.put("u_forceload", "yes");
        }
        params.put("u_action", "deviceload");
        mHelperImp.sendRequest(RequestType.DEVICELOAD, params);
    }

    public void DoPassthrough(HashMap<String, String> params)
    {
        params.put("u_action", "passthrough");
        mHelperImp.sendRequest(RequestType.PASSTHROUGH, params);
    }

    public void DoVersion() {
        HashMap<String, String> params = new HashMap();
        params.put("u_action", "version");
        mHelperImp.sendRequest(RequestType.VERSION, params);
    }

    public void DoBluetoothlist() {
        HashMap<String, String> params = new HashMap();
        params.put("u_action", "bluetoothlist");
        mHelperImp.sendRequest(RequestType.BLUETOOTHLIST, params);
    }

    public void DoDevicetypes() {
        HashMap<String, String> params = new HashMap();
        params.put("u_action", "devicetypes");
        mHelperImp.sendRequest(RequestType.DEVICETYPES, params);
    }

    /**
     * params is sent as given, with no u_action added. If no transaction slot is held, the poller
     * exits on its first check.
     */
    public void DoRawKVS(HashMap<String, String> params, boolean startStatusLoop) {
        mHelperImp.sendRequest(RequestType.RAWKVS, params);
        if (startStatusLoop) {
            statusLoop();
        }
    }

    /**
     * u_action "standin" with u_standin "listresp" asks for the stored list; the reply reaches
     * StandInTxnListResponse as its DataBlock string.
     */
    public void getStoreAndFwdTxns(HashMap<String, String> params){
        params.put("u_action", "standin");
        params.put("u_standin", "listresp");
        mHelperImp.sendRequest(RequestType.STANDINTXNS, params);
    }

    /**
     * Starts a new thread on every call. Every 500 ms while the slot is held, it records the u_id
     * in lastUid and sends a status request. It exits when the slot is found empty or the sleep
     * throws.
     */
    private void statusLoop()
    {
        new Thread()
        {
            public void run()
            {
                for (;;)
                {
                    synchronized (mRunningTxn)
                    {
                        if (mRunningTxn.isEmpty()) {
                            return;
                        }
                    }
                    try
                    {
                        Thread.sleep(500L);
                    }
                    catch (Exception e)
                    {
                        return;
                    }
                    // The slot is checked again after the sleep, because a reply may have cleared
                    // it meanwhile.
                    synchronized (mRunningTxn)
                    {
                        if (!mRunningTxn.isEmpty()) {
                            lastUid = mRunningTxn.get("u_id");
                        }
                    }
                    // DoTxnrequestStatus checks the slot itself, so a slot cleared after the check
                    // above sends nothing, and the next pass ends the loop.
                    DoTxnrequestStatus();
                }
            }
        }.start();
    }

    /**
     * Copies every entry into a Bundle as strings, so a null key or value throws here. The change
     * goes through its own task, which passes no reply to any callback and logs a RemoteException
     * instead.
     */
    public void modifyConfig(HashMap<String, String> params) {
        Bundle b = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            b.putString(entry.getKey().toString(), entry.getValue().toString());
        }
        mHelperImp.modifyConfig(b);
    }
    /**
     * u_standin "send" asks the service to send stored transactions; StandInTxnSyncResponse gets
     * no reply data.
     */
    public void syncStoreAndFwd(HashMap<String, String> params) {
        params.put("u_action", "standin");
        params.put("u_standin", "send");
        mHelperImp.sendRequest(RequestType.STANDINTXNSYNC, params);
    }
    public void getAuthNumber(HashMap<String, String> params) {
        params.put("u_action", "standin");
        params.put("u_standin", "getresp");
        mHelperImp.sendRequest(RequestType.STANDINAUTHREQUEST, params);
    }
    /**
     * Uses lastUid rather than the slot, so it works after the transaction has finished; the reply
     * goes to TransactionStatusResponse, not to the polling callback.
     */
    public void getTxnStatus(HashMap<String, String> params) {
        params.put("u_action", "status");
        params.put("u_id", lastUid);
        mHelperImp.sendRequest(RequestType.TXNSTATUSREQUEST, params);
    }
    /**
     * connectUniterm uses mContext, so no request may be sent after this.
     */
    public void shutdown() {
        mHelperImp.disconnect();
    }

    public void checkDeviceStatus(HashMap<String, String> params) {
        params.put("u_action", "sysinfo");
        params.put("u_sysinfo", "stats");
        mHelperImp.sendRequest(RequestType.DEVICESTATUSREQUEST, params);
    }

    /**
     * Owns the service binding. mUnitermService is volatile because the connection callbacks set
     * it on the main thread while worker tasks poll it.
     */
    private class UnitermServiceHelperImp
    {
        private volatile IUnitermService mUnitermService = null;
        private Context mContext = null;
        private ServiceConnection mUnitermServiceConnection = new ServiceConnection()
        {
            public void onServiceConnected(ComponentName className, IBinder service)
            {
                synchronized (this)
                {
                    mUnitermService = IUnitermService.Stub.asInterface(service);
                }
            }

            public void onServiceDisconnected(ComponentName className)
            {
                synchronized (this)
                {
                    mUnitermService = null;
                }
            }
        };

        public UnitermServiceHelperImp(Context context)
        {
            mContext = context;
        }

        /**
         * Binds only when no service proxy is held. Binding completes asynchronously, so callers
         * then wait for mUnitermService to become non-null. Flag 1 is Context.BIND_AUTO_CREATE.
         */
        private void connectUniterm()
        {
            synchronized (this)
            {
                synchronized (this)
                {
                    if (mUnitermService != null) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, UnitermService.class);
                mContext.bindService(intent, mUnitermServiceConnection, 1);
            }
        }



        /**
         * Unbinds only while the activity is not finishing, and swallows any exception, such as
         * when the service is not bound; mContext is dropped either way.
         */
        private synchronized void disconnect()
        {
            try
            {
                if (!Utils.isActivityFinishing(mContext) && mUnitermServiceConnection != null) {
                    mContext.unbindService(mUnitermServiceConnection);
                }
            }
            catch (Exception localException) {}
            mContext = null;
        }

        /**
         * Repeats the disconnect steps when the helper is garbage-collected.
         */
        protected void finalize()
        {
            try
            {
                if (!Utils.isActivityFinishing(mContext) && mUnitermServiceConnection != null) {
                    mContext.unbindService(mUnitermServiceConnection);
                }
            }
            catch (Exception localException) {}
            mContext = null;
        }

        /**
         * Runs on the main thread from onPostExecute. TXNREQUEST, TXNFINISH and CANCEL replies
         * always free the slot. A TXNSTART reply frees it unless u_errorcode is "SUCCESS", so
         * "DECLINE" or a missing code frees it while "SUCCESS" keeps it.
         */
        public void callCallback(UnitermServiceHelper.RequestType rType, HashMap<String, String> params)
        {
            if (mCallbacks == null && (rType == RequestType.TXNREQUEST || rType == RequestType.TXNFINISH
                    || rType == RequestType.CANCEL
                    || (rType == RequestType.TXNSTART && !"SUCCESS".equals(params.get("u_errorcode"))))) {
                // With no callbacks attached the response is dropped, but a final one still frees the slot.
                synchronized (mRunningTxn)
                {
                    mRunningTxn.clear();
                }
            }
            if (mCallbacks != null) {
                switch (rType)
                {
                    // The slot is cleared before the callback runs, so the callback can start a
                    // new transaction at once.
                    case TXNREQUEST:
                        synchronized (mRunningTxn)
                        {
                            mRunningTxn.clear();
                        }
                        mCallbacks.TxnrequestResponse(params);
                        break;
                    case TXNSTART:
                        if (!"SUCCESS".equals(params.get("u_errorcode"))) {
                            synchronized (mRunningTxn)
                            {
                                mRunningTxn.clear();
                            }
                        }
                        mCallbacks.TxnstartResponse(params);
                        break;
                    case TXNFINISH:
                        synchronized (mRunningTxn)
                        {
                            mRunningTxn.clear();
                        }
                        mCallbacks.TxnfinishResponse(params);
                        break;
                    case STATUS:
                        mCallbacks.TxnrequestStatusResponse(params);
                        break;
                    // Clearing after the callback means IsTxnrequestRunning is still true inside
                    // TxnrequestCancelResponse, and a new request started from there is denied.
                    case CANCEL:
                        mCallbacks.TxnrequestCancelResponse(params);
                        synchronized (mRunningTxn)
                        {
                            mRunningTxn.clear();
                        }
                        break;
                    case DEVICELOAD:
                        mCallbacks.DeviceloadResponse(params);
                        break;
                    case PASSTHROUGH:
                        mCallbacks.PassthroughResponse(params);
                        break;
                    case VERSION:
                        mCallbacks.VersionResponse(params);
                        break;
                    case BLUETOOTHLIST:
                        // Only the DataBlock string is passed on, which is null when the reply
                        // lacks that key.
                        mCallbacks.BluetoothlistResponse(params.get("DataBlock"));
                        break;
                    case DEVICETYPES:
                        mCallbacks.DevicetypesResponse(params.get("DataBlock"));
                        break;
                    case RAWKVS:
                        mCallbacks.RawKVS(params);
                        break;
                    case MODIFYCONFIG:
                        mCallbacks.ModifyConfigResponse(params);
                        break;
                    case STANDINTXNS:
                        mCallbacks.StandInTxnListResponse(params.get("DataBlock"));
                        break;
                    case STANDINTXNSYNC:
                        mCallbacks.StandInTxnSyncResponse();
                        break;
                    case STANDINAUTHREQUEST:
                        mCallbacks.StandInTxnAuthResponse(params);
                        break;
                    case TXNSTATUSREQUEST:
                        mCallbacks.TransactionStatusResponse(params);
                        break;
                    case DEVICESTATUSREQUEST:
                        mCallbacks.DeviceStatusResponse(params);
                        break;
                    case SHUTDOWN:
                        AnalyticsManager.logEvent("uniterm_shutdown", "Uniterm shutdown successfully");
                    default:
                        break;
                }
            }
        }

        /**
         * params is the request type and data the map. Each call runs a new task on the thread
         * pool, so requests run concurrently and their replies can arrive in any order.
         */
        public void sendRequest(UnitermServiceHelper.RequestType params, HashMap<String, String> data)
        {
            new UnitermServiceHelper.UnitermServiceHelperImp.UnitermRequest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Pair[] { new Pair(params, data) });
        }

        public void modifyConfig(Bundle b) {
            new UnitermModifyConfigRequest().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, b);
        }

        private class UnitermModifyConfigRequest extends AsyncTask<Bundle, Void, Void> {
            @Override
            protected Void doInBackground(Bundle... b) {
                connectUniterm();
                // Waits up to 10 × 500 ms = 5 s for the binding; if it is still missing, the
                // config change is dropped without any report.
                for (int i = 0; (mUnitermService == null) && (i < 10); i++)
                {
                    try
                    {
                        Thread.sleep(500L);
                    }
                    catch (Exception localException) {}
                }
                if (mUnitermService != null) {
                    try {
                        mUnitermService.modifyConfig(b[0]);
                    } catch (RemoteException e) {
                        Utils.addExceptionToLocalTable("Error in modifying Uniterm Config", "UnitermServiceHelper", e.getMessage(), true);
                    }
                }
                return null;
            }
        }

        private class UnitermRequest extends AsyncTask<Pair<UnitermServiceHelper.RequestType, HashMap<String, String>>, Void, Pair<UnitermServiceHelper.RequestType, HashMap<String, String>>> {
            private UnitermRequest() {}

            protected void onProgressUpdate(Void... values) {}

            protected Pair<UnitermServiceHelper.RequestType, HashMap<String, String>> doInBackground(Pair<UnitermServiceHelper.RequestType, HashMap<String, String>>... params) {
                UnitermServiceHelper.RequestType rType = params[0].first;
                HashMap<String, String> pairs = params[0].second;
                Bundle b = new Bundle();
                HashMap<String, String> out = new HashMap();
                connectUniterm();
                // The u_id is copied first, so even a "not connected" DENY carries the
                // transaction's id.
                if (pairs.containsKey("u_id")) {
                    out.put("u_id", pairs.get("u_id"));
                }
                // Waits up to 10 × 500 ms = 5 s for onServiceConnected to set the proxy.
                for (int i = 0; (mUnitermService == null) && (i < 10); i++)
                {
                    try
                    {
                        Thread.sleep(500L);
                    }
                    catch (Exception localException1) {}
                }
                synchronized (this)
                {
                    // This DENY still goes through callCallback, so a failed TXNREQUEST or CANCEL
                    // also frees the slot.
                    if (mUnitermService == null)
                    {
                        out.put("code", "DENY");
                        out.put("verbiage", "Not connected to Uniterm Service!");
                        return new Pair(rType, out);
                    }
                }
                for (String key : pairs.keySet()) {
                    b.putString(key, pairs.get(key));
                }
                try
                {
                    // Blocks this worker thread until the service answers. Reply keys are copied
                    // as strings, and getString gives null for any value that is not a String.
                    b = mUnitermService.runTrans(b);
                    for (String bkey : b.keySet()) {
                        out.put(bkey, b.getString(bkey));
                    }
                }
                catch (Exception e)
                {
                    // Clearing drops the u_id too, so the DENY carries only the exception text.
                    out.clear();
                    out.put("code", "DENY");
                    out.put("verbiage", e.toString());
                }
                return new Pair(rType, out);
            }

            protected void onPostExecute(Pair<UnitermServiceHelper.RequestType, HashMap<String, String>> result)
            {
                callCallback(result.first, result.second);
            }
        }
    }

    /**
     * Each method receives the reply for one request type, always on the main thread through
     * callCallback.
     */
    public static abstract interface UnitermServiceHelperCallbacks
    {
        public abstract void TxnrequestResponse(HashMap<String, String> paramHashMap);

        public abstract void TxnstartResponse(HashMap<String, String> paramHashMap);

        public abstract void TxnfinishResponse(HashMap<String, String> paramHashMap);

        public abstract void TxnrequestStatusResponse(HashMap<String, String> paramHashMap);

        public abstract void TxnrequestCancelResponse(HashMap<String, String> paramHashMap);

        public abstract void DeviceloadResponse(HashMap<String, String> paramHashMap);

        public abstract void PassthroughResponse(HashMap<String, String> paramHashMap);

        public abstract void VersionResponse(HashMap<String, String> paramHashMap);

        public abstract void BluetoothlistResponse(String paramString);

        public abstract void DevicetypesResponse(String paramString);

        public abstract void RawKVS(HashMap<String, String> paramHashMap);

        public abstract void ModifyConfigResponse(HashMap<String, String> paramHashMap);

        public abstract void StandInTxnListResponse(String paramString);

        public abstract void StandInTxnSyncResponse();

        public abstract void StandInTxnAuthResponse(HashMap<String, String> paramHashMap);

        public abstract void TransactionStatusResponse(HashMap<String, String> paramHashMap);

        public abstract void DeviceStatusResponse(HashMap<String, String> paramHashMap);
    }

    /**
     * Chooses the branch in callCallback; NONE and SHUTDOWN have no callback method.
     */
    private static enum RequestType
    {
        NONE,  TXNREQUEST,  TXNSTART,  TXNFINISH,  STATUS,  CANCEL,  DEVICELOAD,  PASSTHROUGH,  VERSION,  BLUETOOTHLIST,  DEVICETYPES,  RAWKVS,  MODIFYCONFIG,  STANDINTXNS,  STANDINTXNSYNC,  STANDINAUTHREQUEST,  TXNSTATUSREQUEST,  SHUTDOWN,  DEVICESTATUSREQUEST;

        private RequestType() {}
    }
}
