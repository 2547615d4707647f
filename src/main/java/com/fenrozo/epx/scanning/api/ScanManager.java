package com.fenrozo.epx.scanning.api;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.fenrozo.epx.scanning.internal.CustomizableImpl;
import com.fenrozo.epx.scanning.internal.Debug;
import com.fenrozo.epx.scanning.internal.IScanReceiver;
import com.fenrozo.epx.scanning.internal.IScanService;
import com.fenrozo.epx.scanning.internal.IScanServiceCallback;
import com.fenrozo.epx.scanning.internal.ParcelableObject;
import com.fenrozo.epx.scanning.internal.SettingAndValue;
import com.fenrozo.epx.scanning.internal.SettingCache;
import com.fenrozo.epx.scanning.internal.SettingParcel;
import com.fenrozo.epx.scanning.internal.StickyBinder;
import com.fenrozo.epx.scanning.internal.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ScanManager class provides the basic API to connect to
 * the scanning service, interrogate the available scanners, and
 * open a {@link Scanner} to configure the individual parameters.
 * For example:
 * <p>
 * <pre>
 *     ScanManager mScanManager = new ScanManager(getApplicationContext());
 * </pre>
 *
 */
public class ScanManager {

    private static final String TAG = "ScanManager";

    private static final boolean LOCAL_DEBUG = false;

    private static Context sAppContext;

    private Context mContext;
    private boolean mClosed;
    private HashSet<Scanner> mScanners = new HashSet<>();
    /**
     * The last value passed to each ApiCallback method of this manager, used to drop repeats.
     */
    private HashMap<String, Object> lastApiCallback = new HashMap<>();

    private static StickyBinder stickyBinder;
    private static enum ConnectionState {
        DISCONNECTED, BINDING, CONNECTED
    }
    private static ConnectionState sConnectionState = ConnectionState.DISCONNECTED;
    private static IScanService sScanService;

    /**
     * All open Scanner handles across every manager, grouped by scanner id.
     */
    private static HashMap<Long, Set<Scanner>> sScannerMap = new HashMap<>();

    /**
     * Every scanner ever reported. Entries are only added or overwritten, never removed.
     */
    private static ConcurrentHashMap<Long, ScannerInfo> sScannerInfoMap = new ConcurrentHashMap<>();
    /**
     * Only the scanners in the most recent report. Membership here is what ready and available
     * mean.
     */
    private static ConcurrentHashMap<Long,ScannerInfo> sScannerReadyMap = new ConcurrentHashMap<>();

    /**
     * The open managers. The service stays bound while this is non-empty.
     */
    private static HashSet<ScanManager> sScanManagerSet = new HashSet<>();

    /**
     * Static and shared by all managers. Only a constructor that attempts a bind sets it.
     */
    private static ScanError mConnectionError;

    private ApiCallback callback;

    private static IScanServiceCallback sScanCallback = new IScanServiceCallback.Stub() {
        @Override
        public void onScanStatus(long scannerId, Intent status) throws RemoteException {
            // Events arriving while disconnected are dropped. Otherwise every open handle for the
            // scanner id gets the status.
            if (staticIsConnected()) {
                Collection<Scanner> scanners = getMatchingScanners(scannerId);
                for (Scanner scanner : scanners) {
                    Callback.onScanStatus(scanner, status);
                }
            } else {
                debug(TAG, "Ignoring onScanStatus callback while disconnected");
            }
        }

        @Override
        public void onScannersAvailable(ParcelableObject o) throws RemoteException {
            if (staticIsConnected()) {
                // The list is sorted before it is stored or handed out, so clients and the
                // duplicate check in differentApiCallback see a stable order.
                List<ScannerInfo> scanners = (List<ScannerInfo>) o.getObject();
                sortScannerList(scanners);
                debug(TAG, String.format("onScannersAvailable(" + scanners + ")"));
                updateScannerMaps(scanners);
                Collection<ScanManager> scanManagers = getOpenScanManagers();
                for (ScanManager scanManager : scanManagers) {
                    // Readiness is pushed to open handles before the manager callback, and both
                    // pass through duplicate suppression.
                    scanManager.notifyOpenScanners();
                    scanManager.onScannersAvailable(scanners);
                }
            } else {
                Log.e(TAG, "Ignoring onScannersAvailable() callback while disconnected");
            }
        }

        @Override
        public void onSettingsChanged(long scannerId, ParcelableObject o)
                throws RemoteException {
            try {
                // Applied without a connection check. Exceptions are logged here rather than
                // propagated back to the service.
                ArrayList<SettingParcel> settings = (ArrayList<SettingParcel>) o.getObject();
                if (settings != null) {
                    Collection<Scanner> scanners = getMatchingScanners(scannerId);
                    for (Scanner scanner : scanners) {
                        scanner.updateSettings(settings);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onSettingsChanged:", e);
            }
        }
    };

    public ScanManager(final Context context) throws SecurityException, ScanException {
        if (context == null) {
            throw new RuntimeException("Context must not be null");
        }
        mContext = context;

        // sticky binding
        boolean success = false;
        synchronized (sConnectionState) {
            // Added before the connection checks, so this manager also receives onConnected from a
            // bind that another instance started.
            addScanManager(this);

            sAppContext = mContext.getApplicationContext();

            if (staticIsConnected()) {
                debug(TAG, "Already connected to ScanService");
                startPolling();
                return;
            }

            // CONNECTED has already returned above, so this catches a bind still in progress. This
            // manager is already registered and will be notified when that bind completes.
            if (sConnectionState.compareTo(ConnectionState.BINDING) >= 0) {
                debug(TAG, "Still connecting to Scan Service");
                startPolling();
                return;
            }

            Intent intent = Utilities.getScanServiceIntent();
            try {
                debug(TAG, "Starting service " + intent);
                // A failed startService is only logged, and the bind is still attempted.
                sAppContext.startService(intent);
            } catch (Exception e) {
                Log.e(TAG, "startService exception:", e);
            }
            debug(TAG, "Binding to service " + intent);
            // Set before binding, so another constructor arriving meanwhile returns at the check
            // above instead of binding a second time.
            sConnectionState = ConnectionState.BINDING;

            // The binder is created once and reused. disconnect clears it, so the next connection
            // builds a fresh one.
            if (stickyBinder == null) {
                stickyBinder = new StickyBinder(sAppContext, serviceConnection, intent);
                stickyBinder.setLogTag(TAG);
            }
            success = stickyBinder.bindWithRetry(null);

            // The error is static and reset on every bind attempt, so setCallback on any manager
            // reports only the outcome of the most recent attempt.
            mConnectionError = null;

            if (!success) {
                // Tells a service that cannot be resolved at all apart from one that resolves but
                // would not bind.
                if (!isScanServiceInstalled(mContext)) {
                    mConnectionError = Constants.ScanErrors.ERROR_NO_SERVICE;

                } else {
                    mConnectionError = Constants.ScanErrors.ERROR_CONNECT_FAILED;
                }
            }
        }

        startPolling();
    }

    private void startPolling() {
        // new Handler() attaches to the calling thread's Looper, so this constructor must run on a
        // thread that has one. The poll first fires 1000 ms after construction, then every 1000
        // ms, and stops at the first tick after disconnect sets mClosed.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!mClosed) {
                    getChanges();
                    if (!mClosed) {
                        handler.postDelayed(this, 1000);
                    }
                }
            }

        }, 1000);
    }

    /**
     * Register or unregister a callback to be notified when the
     * scanning service is connected and scanners are available.
     */
    public void setCallback(ApiCallback callback) {
        this.callback = callback;
        // Clearing the last reported values makes the next onScannersAvailable reach the new
        // callback even if the list has not changed.
        lastApiCallback.clear();
        if (callback != null) {
            if (isConnected()) {
                debug(TAG, "setCallback: Already connected to ScanService");
                // Replays onConnected and the current scanner list synchronously on the caller's
                // thread, since the connect event may already have passed.
                notifyConnected(this, true);
            } else if (mConnectionError != null) {
                // Reported only while not connected.
                callback.onError(mConnectionError);
            }
        }
    }

    /**
     * @return
     * Returns the default scanner for this device, or null
     * if there are no scanners available.
     */
    public ScannerInfo getDefaultScanner() {
        debug(TAG, "getDefaultScanner()");
        ScannerInfo result = null;
        try {
            // Service-wide settings are read with scanner id 0L and the SCAN_SERVICE group. Any
            // failure, including having no connection, yields null. A default scanner that is not
            // in the ready map also yields null.
            ParcelableObject po = sScanService.get(0L,
                    com.fenrozo.epx.scanning.internal.Constants.SCAN_SERVICE.getId(), // group
                    Constants.Settings.DEFAULT_SCANNER.getId()); // setting
            long scannerId = (Long) po.getObject();
            result = sScannerReadyMap.get(scannerId);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Sets the default scanner for this device.
     * @param scannerInfo
     * A {@link ScannerInfo} instance specifying the default scanner.
     * @throws ScanException
     * If the backing scan service cannot store the default
     * scanner settings.
     */
    public void setDefaultScanner(ScannerInfo scannerInfo) throws ScanException {
        debug(TAG, "setDefaultScanner()");
        try {
            long error = sScanService.set(
                    0L,
                    com.fenrozo.epx.scanning.internal.Constants.SCAN_SERVICE.getId(), // group
                    Constants.Settings.DEFAULT_SCANNER.getId(), // setting
                    new ParcelableObject(Long.valueOf(scannerInfo.getId())));
            // Any status other than SUCCESS is turned into the matching ScanError.
            if (error != com.fenrozo.epx.scanning.internal.Constants.SUCCESS.getId()) {
                throw new ScanException(Utilities.getScanError(error));
            }
        } catch (RemoteException e) {
            throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
        }
    }

    /**
     * Register a {@link ScanStatusListener} to receive notifications when
     * barcode scans are received.
     *
     * @param uid
     * Unique ID used to identify a recipient; for example "com.packagename.scanreceiver"
     * @param format
     * The scan format to receive.
     * @param listener
     * The {@link ScanStatusListener} to register for future callbacks.
     */
    public void registerScanReceiver(
            String uid,
            int format,
            final ScanStatusListener listener) throws ScanException {
        // Read once into a local, so a disconnect between the null check and the call cannot clear
        // it underneath.
        IScanService scanService = sScanService;
        if (scanService == null) {
            throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
        }

        debug(TAG, "registerScanReceiver(\"" + uid + "\")");
        // The service calls this stub over IPC, so listener runs on a binder thread, not the main
        // thread.
        final IScanReceiver stub = new IScanReceiver.Stub() {
            @Override
            public void onScanStatus(Intent intent) throws RemoteException {
                listener.onScanStatus(Utilities.makeScanStatus(intent));
            }
        };
        try {
            scanService.addScanReceiver(uid, format, stub);
        } catch (RemoteException e) {
            throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
        }
    }

    /**
     * After a connection to the scan service
     * is established, openScanner() is called to retrieve a scanner handle.
     * This handle can then be used to interrogate and configure the scanner.
     * @param scannerInfo
     * @return
     * If non-null, the Scanner returned
     * is ready for invoking scan related functions;
     * otherwise an exception will be thrown and an ScanError
     * ID provided
     * @throws ScanException
     * If openScanner() fails, an exception is thrown
     * along with an error ID, such as ERROR_NO_SCANNER.
     */
    public Scanner openScanner(ScannerInfo scannerInfo) throws ScanException {
        debug(TAG, String.format("openScanner(%s)", scannerInfo));
        if (isConnected()) {
            // A null ScannerInfo, or one absent from the latest report, gives ERROR_NO_SCANNER.
            // Every successful call returns a new handle, and several handles for the same scanner
            // can be open at once.
            if (scannerInfo != null && isScannerAvailable(scannerInfo)) {
                // Found a scanner that was passed in
                Scanner scanner = new Scanner(this, scannerInfo);
                // Registered only after construction, so the initial settings fetch in the Scanner
                // constructor runs before any service callback can reach this handle.
                addScanner(scanner);
                return scanner;
            }
            throw new ScanException(Constants.ScanErrors.ERROR_NO_SCANNER);
        }
        throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
    }


    /**
     * Closes this ScanManager and its open {@link Scanner} handles; the
     * scanning service is unbound once no ScanManager remains open.
     */
    public void disconnect() {
        synchronized (sConnectionState) {
            debug(TAG, "disconnect()");
            // Stops the polling loop at its next tick.
            mClosed = true;
            removeScanManager(this);
            // A copy is iterated because close() removes each scanner from mScanners through
            // removeScanner.
            Collection<Scanner> scanners = getOpenScanners();
            for (Scanner scanner : scanners) {
                scanner.close();
            }
            mScanners.clear();

            int openScanManagerCount = sScanManagerSet.size();
            // The service stays bound while any ScanManager is still open. Only the last one to
            // disconnect unbinds.
            if (openScanManagerCount > 0) {
                debug(TAG, openScanManagerCount + " ScanManager objects are still open; not disconnecting yet");
                return;
            }

            debug(TAG, "Disconnecting from Scan Service");
            try {
                if (stickyBinder != null) {
                    stickyBinder.unbind();
                }
                stickyBinder = null;
            } catch (Exception e) {
                Log.e(TAG, "disconnect() error:", e);
            }
            // Android does not call onServiceDisconnected after an unbind, so the state is reset
            // here directly.
            sConnectionState = ConnectionState.DISCONNECTED;
            sScanService = null;
        }
    }

    /**
     * A copy, so the caller may close scanners while iterating.
     */
    private Collection<Scanner> getOpenScanners() {
        synchronized (sScannerMap) {
            if (mScanners != null) {
                return new ArrayList<>(mScanners);
            }
            return Collections.emptySet();
        }
    }

    private void addScanner(Scanner s) {
        synchronized (sScannerMap) {
            // sScannerMap is shared by all managers and keyed by scanner id, so a service callback
            // that carries only an id reaches every open handle for that scanner.
            Set<Scanner> matchingScanners = sScannerMap.get(s.mScannerId);
            if (matchingScanners == null) {
                matchingScanners = new HashSet<>();
                sScannerMap.put(s.mScannerId, matchingScanners);
            }
            matchingScanners.add(s);
            mScanners.add(s);
        }
    }

    private void removeScanner(Scanner s) {
        synchronized (sScannerMap) {
            Set<Scanner> matchingScanners = sScannerMap.get(s.mScannerId);
            if (matchingScanners != null) {
                matchingScanners.remove(s);
            }
            mScanners.remove(s);
        }
    }

    private static Collection<ScanManager> getOpenScanManagers() {
        synchronized (sScanManagerSet) {
            if (sScanManagerSet != null) {
                return new ArrayList<>(sScanManagerSet);
            }
            return Collections.emptySet();
        }
    }

    private static void addScanManager(ScanManager scanManager) {
        synchronized (sScanManagerSet) {
            sScanManagerSet.add(scanManager);
        }
    }

    private static void removeScanManager(ScanManager scanManager) {
        synchronized (sScanManagerSet) {
            sScanManagerSet.remove(scanManager);
        }
    }

    private static void updateScannerMaps(List<ScannerInfo> scanners) {
        try {
            // The ready map is rebuilt from each list, so a scanner missing from the latest report
            // is no longer ready. sScannerInfoMap is never cleared here. A null list leaves the
            // ready map empty after the exception is logged.
            sScannerReadyMap.clear(); // reset this map
            for (ScannerInfo scannerInfo : scanners) {
                if (scannerInfo == null) {
                    Log.e(TAG, "updateScannerMaps(): ignoring null ScannerInfo object");
                    continue;
                }
                sScannerInfoMap.put(scannerInfo.getId(), scannerInfo);
                sScannerReadyMap.put(scannerInfo.getId(), scannerInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in updateScannerMaps()", e);
        }
    }


    /**
     * Enumerates all available {@link ScannerInfo} instances;
     * the returned list will always be sorted based on scanner name,
     * and will be empty if there are no available scanners.
     * If the {@link ScanManager} is not connected, an empty list is returned.
     *
     * @return
     * The list of all available {@link ScannerInfo} instances
     * on this device at the moment; the list will be empty if there are no
     * available scanners.
     */
    public List<ScannerInfo> getAvailableScanners() {
        List<ScannerInfo> list = new ArrayList<>();
        if (!staticIsConnected()) {
            // Return empty list
            return list;
        }
        ArrayList<ScannerInfo> scanners = new ArrayList<>();
        // Built from the ready map, so only scanners in the latest report appear, sorted by name.
        for (ScannerInfo scannerInfo : sScannerReadyMap.values()) {
            if (scannerInfo == null) {
                Log.e(TAG, "getAvailableScanners(): ignoring null ScannerInfo");
                continue;
            }
            scanners.add(scannerInfo);
        }
        sortScannerList(scanners);
        return scanners;
    }

    /**
     * Returns true if the given scanner is actually available
     */
    private static boolean isScannerAvailable(ScannerInfo scannerInfo) {
        return scannerInfo == null ? false :
                (staticIsConnected() && sScannerReadyMap.get(scannerInfo.getId()) != null);
    }

    /**
     * This returns all the scanners we know of, not just the ones
     * currently in the ready map computed by updateScannerMaps()
     */
    private static Collection<ScannerInfo> getKnownScanners() {
        return sScannerInfoMap.values();
    }


    /**
     * @return
     * Returns true if connected to the scanning manager.
     */
    public boolean isConnected() {
        return staticIsConnected();
    }

    private static boolean staticIsConnected() {
        return sConnectionState == ConnectionState.CONNECTED && sScanService != null;
    }


    private static boolean isScanServiceInstalled(Context context) {
        Intent serviceIntent = Utilities.getScanServiceIntent();
        return Utilities.resolveService(context, serviceIntent) != null;
    }

    private static void sortScannerList(List<ScannerInfo> scanners) {
        Collections.sort(scanners, scannerComparator);
    }

    private static Comparator<ScannerInfo> scannerComparator = new Comparator<ScannerInfo>() {

        @Override
        public int compare(ScannerInfo object0, ScannerInfo object1) {
            // A null entry or a null name sorts ahead of named entries. Names compare with
            // String.compareTo, so the order is case-sensitive.
            if (object0 == null || object0.getName() == null) {
                return -1;
            }
            if (object1 == null || object1.getName() == null) {
                return 1;
            }
            return object0.getName().compareTo(object1.getName());
        }

    };

    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "Connected to scanner service");
            // The state and service are set before anyone is notified, because notifyConnected
            // reads sScanService and getAvailableScanners checks staticIsConnected.
            sScanService = IScanService.Stub.asInterface(service);
            sConnectionState = ConnectionState.CONNECTED;
            String appName;
            try {
                ApplicationInfo applicationInfo = sAppContext.getApplicationInfo();
                appName = sAppContext.getPackageManager()
                        .getApplicationLabel(applicationInfo).toString();
                debug(TAG, "sScanService.setCallback(sScanCallback, \"" + appName + "\")");
                // Managers are notified and the scanner list is pulled directly before the service
                // callback is registered, so they need not wait for the first onScannersAvailable.
                // If the label lookup above throws, neither the notification nor the registration
                // happens.
                notifyConnected(true);
                sScanService.setCallback(sScanCallback, appName);
            } catch (Exception e) {
                Log.e(TAG, "Exception in onServiceConnected:", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i(TAG, "Lost connection to scanner service");
            // Notifying false empties the ready map, so every open handle then reports not ready.
            sScanService = null;
            sConnectionState = ConnectionState.DISCONNECTED;
            notifyConnected(false);
        }

    };

    /**
     * A simplified API wrapped around a {@link ScanManager.Scanner}
     * instance. For example:
     * <p>
     * <pre>
     *     EasyScanner easy = new ScanManager.EasyScanner(scanner);
     *     List&lt;Symbology&gt; symbologies = easy.getSupportedSymbologies();
     * </pre>
     * <p>
     * In general the method and function names are related to those found in
     * {@link ScanManager.Scanner}.
     */
    public static class EasyScanner {

        private final Scanner scanner;

        /**
         * Wraps an existing handle, so closing either one closes the same Scanner.
         */
        public EasyScanner(Scanner scanner) {
            if (scanner == null) {
                throw new RuntimeException("Scanner parameter must not be null");
            }
            this.scanner = scanner;
        }

        public boolean isScannerReady() {
            return scanner.isScannerReady();
        }

        public ScannerInfo getScannerInfo() {
            return scanner.getScannerInfo();
        }

        public void startScannerSettingsActivity() throws ActivityNotFoundException {
            scanner.startScannerSettingsActivity();
        }

        /**
         * @return
         * Returns the {@link Scanner} object passed into this object's
         * constructor.
         */
        public Scanner getScanner() {
            return scanner;
        }


        /**
         * Close this scanner when its services are no longer needed.
         */
        public void close() {
            scanner.close();
        }

        /**
         * Enable or disable this scanner.
         *
         * @param enabled
         * If true, enables the scanner; otherwise disables it
         * @throws ScanException
         */
        public void setScannerEnabled(boolean enabled) throws ScanException {
            scanner.setValue(Constants.SettingGroups.SCANNER, Constants.Settings.ENABLE, enabled);
        }

        /**
         * Returns whether or not the scanner itself is presently enabled.
         */
        public boolean isScannerEnabled() {
            // false when the scanner is closed or the read fails.
            return (boolean) scanner.getValue(
                    Constants.SettingGroups.SCANNER,
                    Constants.Settings.ENABLE,
                    false);
        }

        /**
         * Returns the setting groups of this scanner that are symbologies. These can then be
         * used with
         * {@link #setSymbologyEnabled(Symbology, boolean)},
         * {@link #setSymbologySettingValue(Symbology, Setting, Object)}
         * and
         * {@link #getSymbologySettingValue(Symbology, Setting, Object)} to manipulate symbology settings.
         *
         * @return
         * The list of symbologies supported by this scanner
         */
        public List<Symbology> getSupportedSymbologies() {
            ArrayList<Symbology> ret = new ArrayList<>();
            // Keeps only the groups that are Symbology instances.
            List<SettingGroup> subgroups = scanner.getSettingGroups();
            for (SettingGroup subgroup : subgroups) {
                if (subgroup instanceof Symbology) {
                    ret.add((Symbology) subgroup);
                }
            }
            return ret;
        }

        /**
         * Enables or disables a {@link Symbology}.
         *
         * @param symbology
         * The {@link Symbology} to configure
         * @param enabled
         * If true, enables the symbology; otherwise disables it
         * @throws ScanException
         */
        public void setSymbologyEnabled(Symbology symbology, boolean enabled) throws ScanException {
            scanner.setValue(symbology, Constants.Settings.ENABLE, enabled);
        }

        /**
         * Returns whether or not a given symbology is presently enabled.
         *
         * @param symbology
         * @return
         * True if enabled; false otherwise
         */
        public boolean isSymbologyEnabled(Symbology symbology) {
            return (boolean) scanner.getValue(symbology, Constants.Settings.ENABLE, false);
        }


        /**
         * Returns a list of all {@link Setting}s in a symbology. The returned list is useful
         * in calls to {@link #getSettingInfo(Symbology, Setting)} to fetch info
         * about a specific symbology setting.
         *
         * @param symbology
         * The {@link Symbology} from which to enumerate {@link Setting} objects
         * @return
         * The list of {@link Setting} objects defined in the specified symbology;
         * the list returned should not be assumed to be persistent over multiple calls,
         * and will be empty if there are no available {@link Setting} objects.
         */
        public List<Setting> getSymbologySettings(Symbology symbology) {
            return scanner.getSettings(symbology);
        }

        /**
         * Returns a {@link SettingInfo} instance for a given {@link Setting} (which
         * should be found in
         * {@link #getSymbologySettings(Symbology)}).
         *
         * @param symbology
         * The {@link Symbology} from which to fetch the given setting
         * @param setting
         *
         * @return
         * The {@link SettingInfo} instance for the specified setting, or null if unknown
         */
        public SettingInfo getSettingInfo(Symbology symbology, Setting setting) {
            return scanner.getSettingInfo(symbology, setting);
        }

        /**
         * Sets the value for a given symbology setting, such as one found using
         * {@link #getSymbologySettings(Symbology)}.
         *
         * @param symbology
         * The {@link Symbology} in which the setting must be enclosed
         * @param setting
         * The {@link Setting} for which a value must be set
         * @param value
         * The value to set
         * @throws ScanException
         */
        public void setSymbologySettingValue(Symbology symbology, Setting setting, Object value)
                throws ScanException {
            scanner.setValue(symbology, setting, value);
        }

        /**
         * Retrieves a symbology setting value.
         *
         * @param symbology
         * The {@link Symbology} in which the setting must be enclosed
         * @param setting
         * The {@link Setting} whose value is read
         * @param defaultValue
         * The default value to return in case of an error
         * @return
         * The current value, or defaultValue in case of an error
         */
        public Object getSymbologySettingValue(Symbology symbology, Setting setting,
                                               Object defaultValue)
                throws ScanException {
            return scanner.getValue(symbology, setting, defaultValue);
        }

        /**
         * Returns a list of all {@link ScanReceiver scan receivers} this device
         * has available to receive scan events.
         *
         * @return
         * A list of defined {@link ScanReceiver} objects; the method will
         * log an error and return an empty list if a receiver setting is not of
         * type {@link ScanReceiver}.
         */
        public List<ScanReceiver> getScanReceivers() {
            List<ScanReceiver> receivers = (List<ScanReceiver>) Collections.EMPTY_LIST;
            ArrayList<ScanReceiver> list = new ArrayList<>();
            List<Setting> scanReceiverSettings = scanner.getSettings(Constants.SettingGroups.RECEIVERS);
            // If any receiver setting is not a ScanReceiver, the whole result is an empty list,
            // and receivers already collected are dropped.
            for (Setting setting : scanReceiverSettings) {
                if (setting instanceof ScanReceiver) {
                    ScanReceiver receiver = (ScanReceiver) setting;
                    list.add(receiver);
                } else {
                    Log.e(TAG, "getSettings(RECEIVERS) returned wrong list type");
                    return receivers;
                }
            }
            return list;
        }

        /**
         * Enables or disables a scan receiver, as defined in a list received from
         * {@link #getScanReceivers()}.
         *
         * @param receiver
         * The {@link ScanReceiver} instance defining the scan receiver to enable or disable
         * @param enabled
         * True to enable the receiver; otherwise false to disable it
         */
        public void setScanReceiverEnabled(ScanReceiver receiver, boolean enabled)
                throws ScanException {
            scanner.setValue(Constants.SettingGroups.RECEIVERS,
                    receiver,
                    enabled);
        }

        /**
         * Requests the scanner to start a scan operation.
         *
         * @throws ScanException
         */
        public void startScan() throws ScanException {
            // Writes true to START_SCAN. stopScan writes false to the same setting.
            scanner.setValue(Constants.SettingGroups.SCANNER, Constants.Settings.START_SCAN, true);
        }

        /**
         * Requests the scanner to stop a scan operation.
         *
         * @throws ScanException
         */
        public void stopScan() throws ScanException {
            scanner.setValue(Constants.SettingGroups.SCANNER, Constants.Settings.START_SCAN, false);
        }

        /**
         * Sets the scan timeout.
         *
         * @param seconds
         * The time a scan operation will run before it times out.
         *
         * @throws ScanException
         */
        public void setScanTimeout(int seconds)
                throws ScanException {
            // Passed through unchanged, in seconds.
            scanner.setValue(Constants.SettingGroups.SCANNER, Constants.Settings.SCAN_TIMEOUT, seconds);
        }

        /**
         * Enables or disables the successful scan beep.
         *
         * @param enabled
         * True to enable the success scan beep; otherwise false to disable it
         */
        public void setSuccessBeepEnabled(boolean enabled) throws ScanException {
            scanner.setValue(Constants.SettingGroups.BEEP_SUCCESS, Constants.Settings.ENABLE, enabled);
        }

        /**
         * Get the enabled status of the successful scan beep.
         *
         * @return
         * True if the success scan beep is enabled; otherwise false
         */
        public boolean isSuccessBeepEnabled() throws ScanException {
            return (boolean)scanner.getValue(Constants.SettingGroups.BEEP_SUCCESS,
                    Constants.Settings.ENABLE);
        }

        public void setHardwareSuccessBeepEnabled(boolean enabled) throws ScanException {
            scanner.setValue(Constants.SettingGroups.BEEP_SUCCESS, Constants.Settings.ENABLE, enabled);
        }

        public boolean isHardwareSuccessBeepEnabled() {
            try {
                return (boolean) scanner.getValue(Constants.SettingGroups.BEEP_SUCCESS,
                        Constants.Settings.ENABLE);
            } catch (ScanException e) {
            }
            return false;
        }

        /**
         * Sets the successful scan beep sound.
         *
         * @param uri
         * The URI of the sound file to play for a successful scan.
         *
         * @throws ScanException
         */
        public void setSuccessBeepSound(Uri uri) throws ScanException {
            // uri must not be null.
            scanner.setValue(Constants.SettingGroups.BEEP_SUCCESS, Constants.Settings.URI, uri.toString());
        }

        /**
         * Get the uri of the successful scan beep sound.
         *
         * @return
         * The URI of the sound file to play for a successful scan
         *
         * @throws ScanException
         */
        public Uri getSuccessBeepSound() throws ScanException {
            return Uri.parse((String)scanner.getValue(Constants.SettingGroups.BEEP_SUCCESS,
                    Constants.Settings.URI));
        }

        /**
         * Enables or disables the failed scan beep.
         *
         * @param enabled
         * True to enable the failed scan beep; otherwise false to disable it
         */
        public void setFailureBeepEnabled(boolean enabled) throws ScanException {
            scanner.setValue(Constants.SettingGroups.BEEP_FAIL, Constants.Settings.ENABLE, enabled);
        }

        /**
         * Get the status of the failed scan beep.
         *
         * @return
         * True if the failed scan beep is enabled; otherwise false
         */
        public boolean isFailureBeepEnabled() throws ScanException {
            return (boolean)scanner.getValue(Constants.SettingGroups.BEEP_FAIL, Constants.Settings.ENABLE);
        }

        public void setHardwareFailureBeepEnabled(boolean enabled) throws ScanException {
            scanner.setValue(Constants.SettingGroups.BEEP_FAIL, Constants.Settings.ENABLE, enabled);
        }

        public boolean isHardwareFailureBeepEnabled() {
            try {
                return (boolean) scanner.getValue(Constants.SettingGroups.BEEP_FAIL,
                        Constants.Settings.ENABLE);
            } catch (ScanException e) {
            }
            return false;
        }

        /**
         * Sets the failed scan beep sound.
         *
         * @param uri
         * The URI of the sound file to play for a failed scan.
         *
         * @throws ScanException
         */
        public void setFailureBeepSound(Uri uri) throws ScanException {
            scanner.setValue(Constants.SettingGroups.BEEP_FAIL, Constants.Settings.URI, uri.toString());
        }

        /**
         * Get the uri of the failed scan beep sound.
         *
         * @return
         * The URI of the sound file to play for a failed scan
         *
         * @throws ScanException
         */
        public Uri getFailureBeepSound() throws ScanException {
            return Uri.parse((String)scanner.getValue(Constants.SettingGroups.BEEP_FAIL,
                    Constants.Settings.URI));
        }

        /**
         * Returns the state of keyboard wedge.
         */
        public boolean isKeyboardWedgeEnabled() throws ScanException {
            return (boolean) scanner.getValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.ENABLE, false);
        }

        /**
         * Enables or disables keyboard wedge.
         */
        public void setKeyboardWedgeEnabled(boolean enabled)
                throws ScanException {
            scanner.setValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.ENABLE, enabled);
        }

        /**
         * The keyboard wedge prefix.
         */
        public void setKeyboardWedgePrefix(String prefix) throws ScanException {
            scanner.setValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.PREFIX, prefix);
        }

        public String getKeyboardWedgePrefix() {
            // An empty string when the scanner is closed or the read fails.
            return (String) scanner.getValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.PREFIX, "");
        }

        /**
         * The keyboard wedge suffix.
         */
        public void setKeyboardWedgeSuffix(String suffix) throws ScanException {
            scanner.setValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.SUFFIX, suffix);
        }

        public String getKeyboardWedgeSuffix() {
            return (String) scanner.getValue(Constants.SettingGroups.KBD_WEDGE,
                    Constants.Settings.SUFFIX, "");
        }
    }


    private static class Callback {

        public static void onScannerReady(Scanner s, boolean isReady) {
            onScannerReady(s, isReady, false);
        }

        public static void onScannerReady(Scanner s, boolean isReady, boolean override) {
            if (s != null) {
                ScannerCallback callback = s.mScannerCallback;
                if (callback != null) {
                    // mLastScannerReadyState starts false, so a scanner that never becomes ready
                    // gets no callback unless override is set, which Scanner.setCallback does.
                    if (override || s.mLastScannerReadyState != isReady) {
                        debug(TAG, "Calling " + callback + ".onScannerReady(" + isReady + ") for " + s);
                        callback.onScannerReady(isReady);
                        s.mLastScannerReadyState = isReady;
                    } else {
                        debug(TAG, "Skipping duplicate onScannerReady(" + isReady + ") callback for " + s);
                    }
                }
            }
        }

        public static void onScanStatus(Scanner s, Intent status) {
            if (s != null) {
                ScannerCallback callback = s.mScannerCallback;
                if (callback != null) {
                    debug(TAG, "Calling " + callback + ".onScanStatus() for scanner " + s);
                    callback.onScanStatus(Utilities.makeScanStatus(status));
                }
            }
        }

        public static void onSettingsChanged(Scanner s, List<SettingInfo> settings) {
            if (s != null) {
                ScannerCallback callback = s.mScannerCallback;
                if (callback != null) {
                    debug(TAG, String.format("Calling " + callback + ".onSettingsChanged()"));
                    callback.onSettingsChanged(settings);
                }
            }
        }
    }


    private static void notifyConnected(boolean isConnected) {
        Collection<ScanManager> scanManagers = getOpenScanManagers();
        for (ScanManager scanManager : scanManagers) {
            if (scanManager != null) {
                notifyConnected(scanManager, isConnected);
            }
        }
    }

    private void notifyOpenScanners() {
        for (Scanner s : getOpenScanners()) {
            boolean scannerReady = s.isScannerReady();
            verbose(TAG, String.format("Scanner " + s + " ready? " + scannerReady + ")"));
            Callback.onScannerReady(s, scannerReady);
        }
    }

    private static void notifyConnected(ScanManager sm, boolean isConnected) {
        if (sm.callback != null) {
            debug(TAG, String.format(sm.callback + ".onConnected(" + isConnected + ")"));
            sm.callback.onConnected(isConnected);
        }
        if (isConnected) {
            try {
                // On connect, the current scanner list is pulled from the service. On disconnect,
                // an empty list clears the ready map. The static maps are refreshed once per open
                // manager, with the same result each time.
                List<ScannerInfo> scanners = (List<ScannerInfo>) sScanService.get(
                        0L,
                        com.fenrozo.epx.scanning.internal.Constants.SCAN_SERVICE.getId(), // group
                        com.fenrozo.epx.scanning.internal.Constants.SCANNERS.getId()) // setting
                        .getObject();
                updateScannerMaps(scanners);
            } catch (Exception e) {
                Log.e(TAG, "notifyConnected():", e);
            }
        } else {
            List<ScannerInfo> emptyList = Collections.emptyList();
            updateScannerMaps(emptyList);
        }
        sm.notifyOpenScanners();
        List<ScannerInfo> scanners = sm.getAvailableScanners();
        // Right after connecting, an empty list is withheld so clients are not told there are no
        // scanners before the service has reported any. A disconnect always passes its list on,
        // subject to the duplicate check.
        if (!isConnected || scanners.size() > 0) {
            sm.onScannersAvailable(scanners);
        } else {
            debug(TAG, "Not sending empty scanner list because we just connected");
        }
    }

    private boolean differentApiCallback(String apiName, Object newValue) {
        Object oldValue = lastApiCallback.get(apiName);
        verbose(TAG,
                String.format("Last callback [%s] vs new callback [%s]", oldValue, newValue));
        // The new value is stored before comparing, so the first call for a name, when the old
        // value is null, always counts as different.
        lastApiCallback.put(apiName, newValue);
        return !Utilities.eq(oldValue, newValue);
    }

    // Private function used for comparing available scanners
    private static String scannerListToString(List<ScannerInfo> scanners) {
        // Only ids are compared, in list order. Ids 3 and 17 give "3 17", so a later list with the
        // same ids in the same order is skipped even if other fields changed.
        String list = "";
        for(ScannerInfo scanner : scanners) {
            list += scanner.getId() + " ";
        }
        return list.trim();
    }

    private void onScannersAvailable(List<ScannerInfo> scanners) {
        if (callback == null) {
            return;
        }
        if (differentApiCallback("onScannersAvailable", scannerListToString(scanners))) {
            debug(TAG, "Calling " + callback
                    + ".onScannersAvailable(" + scanners + ")");
            callback.onScannersAvailable(scanners);
        } else {
            debug(TAG, "Skipping duplicate onScannersAvailable() callback");
        }
    }

    private static Collection<Scanner> getMatchingScanners(long scannerId) {
        synchronized (sScannerMap) {
            // Returned as a copy, so callbacks run without holding the sScannerMap lock while the
            // set may change.
            Collection<Scanner> scanners = sScannerMap.get(scannerId);
            if (scanners != null) {
                return new ArrayList<>(scanners);
            } else {
                return Collections.emptySet();
            }
        }
    }

    /** Polls all open scanners of this manager for setting changes */
    void getChanges() {
        Collection<Scanner> scanners = getOpenScanners();
        for (Scanner scanner : scanners) {
            scanner.getChanges();
        }
    }

    /** Fetches a customizable definition from the scan service and registers it locally */
    Customizable getCustomizable(long id) {
        if (sScanService == null) {
            Log.e(TAG, "getCustomizable(): not connected to scanner service");
            return null;
        }
        try {
            // Returns null when disconnected or when the remote call fails. A definition that
            // CustomizableImpl.add rejects is still returned.
            Customizable c = (Customizable) sScanService.getCustomizable(id).getObject();
            if (c != null) {
                try {
                    CustomizableImpl.add(c);
                } catch (IllegalArgumentException ignored) { }
            }
            return c;
        } catch (RemoteException e) {
            Log.e(TAG, String.format("Error in getCustomizable(0x%X):", id), e);
            return null;
        }
    }

    private static void debug(String tag, String msg) {
        Debug.debug(tag, msg);
    }

    private static void debug(String tag, String msg, Throwable e) {
        Debug.debug(tag, msg, e);
    }

    private static void verbose(String tag, String msg) {
        Debug.verbose(tag, msg);
    }

    private static void verbose(String tag, String msg, Throwable e) {
        Debug.verbose(tag, msg, e);
    }

    /**
     * Every method is empty, so subclasses override only the events they need.
     */
    public static class ScannerCallback {
        public void onScannerReady(boolean isReady) { }
        public void onScanStatus(ScanStatus scanStatus) { }

        /**
         * Called when settings of the scanner have been added, updated or removed.
         *
         * @param updated Updated {@link SettingInfo}
         */
        public void onSettingsChanged(List<SettingInfo> updated) { }
    }

    public static class Scanner {

        private SettingCache allSettings = new SettingCache();
        private ScanManager scanManager;
        private ScannerCallback mScannerCallback = null;
        private long lastUpdate;
        private long mScannerId;
        private ScannerInfo mScannerInfo;
        private boolean mLastScannerReadyState = false; // for canceling duplicate callbacks
        private Object getChangesMutex = new Object();

        public ScannerInfo getScannerInfo() { return mScannerInfo; }

        @Override
        public String toString() {
            return mScannerInfo != null ? mScannerInfo.toString() : "[closed]";
        }

        /**
         * Launches the scan service's settings activity for this scanner.
         */
        public void startScannerSettingsActivity() throws ActivityNotFoundException {
            // A closed handle does nothing.
            if (mScannerInfo == null) return;
            Intent i = new Intent();
            i.setClassName("com.fenrozo.epx.scanning.core",
                    "com.fenrozo.epx.scanning.settings.ScannerSettings");
            i.putExtra("com.fenrozo.epx.scanning.intent.extra.SCANNER_ID", getScannerInfo().getId());
            try {
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws AndroidRuntimeException. The retry adds that flag and keeps the settings
                // screen out of recents.
                scanManager.mContext.startActivity(i);
            } catch (AndroidRuntimeException e) {
                // retry as a new task
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                scanManager.mContext.startActivity(i);
            }
        }

        private Scanner(ScanManager manager, ScannerInfo scannerInfo) {
            scanManager = manager;
            mScannerId = scannerInfo.getId();
            mScannerInfo = scannerInfo;
            lastUpdate = 0L;
            // With lastUpdate at 0, the first fetch asks for every setting changed since time 0
            // and fills the cache before the handle is returned. Nothing is fetched if the scanner
            // is not ready at that moment.
            getChanges();
        }

        /**
         * Register a {@link ScannerCallback} to receive scan, readiness
         * and setting notifications for this scanner.
         */
        public void setCallback(ScannerCallback callback) {
            debug(TAG, "setCallback(" + callback + ")");
            mScannerCallback = callback;
            // A null callback just stops delivery. A new callback always gets the current
            // readiness once, even when it matches the last state reported before.
            if (callback == null) return;

            // Set up callback to be forced
            Callback.onScannerReady(this, isScannerReady(), true);
        }

        /** @return Returns true if the scanner is ready to receive commands. */
        public boolean isScannerReady() {
            // Ready means open, connected, and listed in the latest scanner report.
            if (mScannerInfo == null) {
                // if we've closed this scanner
                return false;
            }
            if (!staticIsConnected()) {
                return false;
            }
            ScannerInfo si = sScannerReadyMap.get(mScannerInfo.getId());
            return si != null;
        }

        private void updateCachedValue(SettingGroup g, com.fenrozo.epx.scanning.api.Setting s, Object newValue) {
            // Only existing entries change. Settings the cache has not seen yet are left for
            // updateSettings, which adds them with their full SettingInfo.
            SettingAndValue v = allSettings.get(g, s);
            if (v != null) {
                v.setValue(newValue);
            } else if (v == null) {
                verbose(TAG, String.format("updateCachedValue(%s, %s, ...): setting not found", g, s));
            }
        }

        /**
         * This needs to be called to free up the scanner when
         * the connection is no longer needed.
         */
        public void close() {
            // Removed from the shared map first, so service callbacks stop reaching this handle.
            // Clearing mScannerInfo marks it closed, after which getValue returns its default or
            // null and setValue does nothing. Other handles for the same scanner are unaffected.
            scanManager.removeScanner(this);
            allSettings.clear();
            mScannerCallback = null;
            mScannerInfo = null;
        }

        public boolean isClosed() {
            return mScannerInfo == null;
        }

        /**
         * @param g The settings group.
         * @param s The setting to look up, like
         * {@link com.fenrozo.epx.scanning.api.Constants.Settings#ENABLE}
         * @param defaultValue The value returned if the scanner is closed or an error occurs.
         * @return The current scanner setting for the specified group and setting,
         * or defaultValue.
         */
        public Object getValue(SettingGroup g, Setting s, Object defaultValue) {
            // A closed handle, or any ScanException, yields defaultValue.
            if (mScannerInfo == null) return defaultValue;
            try {
                return getValue(g, s);
            } catch (ScanException e) {
            }
            return defaultValue;
        }

        /**
         * @param g The settings group.
         * @param s The setting to look up, like
         * {@link com.fenrozo.epx.scanning.api.Constants.Settings#ENABLE}
         * @return The current scanner setting for the specified group and setting,
         * or null if the scanner is closed.
         * @throws ScanException If the value cannot be retrieved.
         */
        public Object getValue(SettingGroup g, Setting s) throws ScanException {
            if (mScannerInfo == null) return null;
            Object value = getValueInternal(g, s);
            verbose(TAG, String.format("getValue(%s, %s) returns %s", g, s, value));
            // getValueInternal reports failures as ScanError values rather than throwing, and this
            // turns them into a ScanException for the caller.
            if (value instanceof ScanError) {
                throw new ScanException((ScanError) value);
            } else {
                return value;
            }
        }

        private Object getValueInternal(SettingGroup g, Setting s) {
            if (sScanService == null) {
                Log.e(TAG, "Not connected to scan service (mScanManager == null)");
                return Constants.ScanErrors.ERROR_NOT_CONNECTED;
            }
            try {
                // Cached values win. Only a missing or null cached value goes to the service.
                Object v = allSettings.getValue(g, s);
                if (v != null) {
                    return v;
                }
                ParcelableObject po = sScanService.get(mScannerId, g.getId(), s.getId());
                if (po == null) {
                    Log.e(TAG, "sScanService.get() returned null ParcelableObject!");
                    return Constants.ScanErrors.ERROR_GENERIC;
                }
                v = po.getObject();
                if (v instanceof ScanError) {
                    return (ScanError) v;
                }
                // The remote value is stored only if the setting is already in the cache, because
                // updateCachedValue never adds entries.
                updateCachedValue(g, s, v);
                return v;
            } catch (DeadObjectException e) {
                Log.e(TAG, "DeadObjectException in get()", e);
                // This probably means the scanning service has crashed
                return Constants.ScanErrors.ERROR_NOT_CONNECTED;
            } catch (Exception e) {
                Log.e(TAG, "Exception in get()", e);
                return Constants.ScanErrors.ERROR_GENERIC;
            }
        }

        /**
         * This is the main way to control and configure a scanner.
         * After retrieving the setting groups with {@link #getSettingGroups()}
         * and their settings with {@link #getSettings(SettingGroup)},
         * a given value can be stored back to the backing scan service using
         * this function.
         *
         * @param g The settings group.
         * @param s The setting to store
         * @param value The setting value to store for the given setting and group.
         *
         * @throws ScanException
         * If not connected or the scan service rejects the value.
         */
        public void setValue(SettingGroup g, Setting s, Object value) throws ScanException {
            // A closed handle silently ignores writes instead of throwing.
            if (mScannerInfo == null) return;
            debug(TAG, String.format("setValue(%s, %s, %s)", g, s, value));
            if (sScanService == null) {
                Log.e(TAG, "Not connected to scan service (mScanManager == null)");
                throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
            }
            try {
                long status = sScanService.set(mScannerId, g.getId(), s.getId(),
                        new ParcelableObject(value));
                if (status != com.fenrozo.epx.scanning.internal.Constants.SUCCESS.getId()) {
                    throw new ScanException(Utilities.getScanError(status));
                }
                updateCachedValue(g, s, value);
                // Fetches follow-up changes right away, so settings the service alters as a side
                // effect of this write reach the cache and the callback without waiting for the
                // next poll.
                getChanges();
            } catch (DeadObjectException e) {
                Log.e(TAG, String.format("DeadObjectException in setValue(%s, %s, %s):", g, s, value), e);
                throw new ScanException(Constants.ScanErrors.ERROR_NOT_CONNECTED);
            } catch (ScanException e) {
                Log.w(TAG, String.format("ScanException in setValue(%s, %s, %s): %s", g, s, value, e.getMessage()));
                throw e;
            } catch (Exception e) {
                Log.e(TAG, String.format("Exception in setValue(%s, %s, %s):", g, s, value), e);
                throw new ScanException(Constants.ScanErrors.ERROR_GENERIC);
            }
        }

        /**
         * Returns the set of available setting groups for this scanner; the result
         * will not be null. The returned list should not be assumed to stay
         * in sync with this scanner's settings, which may change.
         */
        public List<SettingGroup> getSettingGroups() {
            // A copy, so later cache changes do not alter the returned list.
            ArrayList<SettingGroup> result = new ArrayList<>(allSettings.getSettingGroups());
            debug(TAG, "getSettingGroups() returns " + result.size() + " groups");
            return result;
        }

        /**
         * Returns a list of all {@link Setting}s in a setting group of this scanner.
         * The returned list is useful
         * in calls to {@link #getSettingInfo(SettingGroup, Setting)} to fetch info
         * about a specific scanner setting.
         *
         * @param group The {@link SettingGroup} from which to enumerate {@link Setting} objects
         * @return The list of {@link Setting} objects defined in the specified scanner
         *        group; the list returned should not be assumed to be persistent over multiple calls.
         *        This will never be null.
         */
        public List<Setting> getSettings(SettingGroup group) {
            ArrayList<Setting> list = new ArrayList<>();
            // Copied into a new list, so later cache changes do not alter what the caller holds.
            Collection<Setting> values = allSettings.getLiveChildren(group);
            for (Setting g : values) {
                list.add(g);
            }
            verbose(TAG, "getSettings(" + group + ") returns list of size " + list.size());
            return list;
        }

        /**
         * Returns a {@link SettingInfo} instance for a given {@link Setting} (which
         * should be one of the settings found in
         * {@link #getSettings(SettingGroup)}).
         *
         * @param group The {@link SettingGroup} from which to fetch the given setting; can be one of
         * the groups returned from
         * {@link #getSettingGroups()}.
         * @param setting A setting such as one returned from a
         * call to {@link #getSettings(SettingGroup)}
         *
         * @return The {@link SettingInfo} instance for the specified setting, or null if unknown
         */
        public SettingInfo getSettingInfo(SettingGroup group, Setting setting) {
            SettingAndValue settingAndValue = allSettings.get(group, setting);
            return settingAndValue == null ? null : settingAndValue.getSettingInfo();
        }

        /**
         * Called with settings reported by the scanning service, either through its
         * settings callback or from getChangesLocked(), to update our cached settings
         * and notify the callback of changes.
         */
        private void updateSettings(ArrayList<SettingParcel> result) {
            if (result == null || result.size() == 0) return;
            verbose(TAG, String.format("Got %d new settings for %s", result.size(), mScannerInfo));
            ArrayList<SettingInfo> changes = new ArrayList<>();

            for (SettingParcel settingParcel : result) {

                // Group or setting ids this process does not know yet are fetched as Customizable
                // definitions and registered first, so the SettingAndValue built next can resolve
                // them. Ids that still resolve to null are logged and skipped.
                if (Utilities.getSettingGroup(settingParcel.groupId) == null) {
                    scanManager.getCustomizable(settingParcel.groupId);
                }
                if (Utilities.getSetting(settingParcel.settingId) == null) {
                    scanManager.getCustomizable(settingParcel.settingId);
                }

                SettingAndValue currentValue = new SettingAndValue(settingParcel);
                if (currentValue.group == null) {
                    Log.e(TAG, "Null SettingGroup for id " + settingParcel.groupId);
                    continue;
                }
                if (currentValue.setting == null) {
                    Log.e(TAG, "Null Setting for id " + settingParcel.settingId);
                    continue;
                }
                verbose(TAG, "Processing setting " + currentValue);
                SettingAndValue existingSAV = allSettings.get(currentValue.group, currentValue.setting);

                // There are four cases. A value equal to the cached one is ignored. A deleted,
                // cached setting is removed. A changed one is replaced. A new, non-deleted one is
                // added. A deletion of a setting never cached is dropped without a report.
                if (existingSAV != null) {
                    // We have this setting already
                    if (Utilities.eq(existingSAV, currentValue)) {
                        // No changes
                        continue;
                    } else if (currentValue.isDeleted()) {
                        // Remove it
                        verbose(TAG, "Removing setting " + currentValue);
                        allSettings.remove(currentValue.group, currentValue.setting);
                        changes.add(currentValue);
                    } else {
                        // Store new value
                        verbose(TAG, "Updating setting " + currentValue);
                        allSettings.put(currentValue);
                        changes.add(currentValue);
                    }
                } else if (existingSAV == null) {
                    if (currentValue.isDeleted()) {
                        // Ignore
                        verbose(TAG, "Ignoring deleted setting "
                                + currentValue);
                    } else {
                        // This is new
                        verbose(TAG, "Adding new setting "
                                + currentValue);
                        allSettings.put(currentValue);
                        changes.add(currentValue);
                    }
                }
            }
            // One callback per batch, and none when nothing changed.
            if (changes.size() > 0) {
                Callback.onSettingsChanged(this, changes);
            }
        }

        /**
         * Fetches all settings changed since the last update.
         */
        private void getChanges() {
            // The mutex keeps the constructor, setValue and the poll from running overlapping
            // fetches for this handle, which would otherwise race on lastUpdate and the cache.
            synchronized (getChangesMutex) {
                getChangesLocked();
            }
        }

        private void getChangesLocked() {
            if (sScanService == null) return;
            // A scanner that is not ready is not fetched, and lastUpdate stays where it was until
            // it is ready again.
            if (!isScannerReady()) return;
            try {
                verbose(TAG, String.format("getChangesSince(%d, 0x%X)", lastUpdate, mScannerId));
                // The start time is taken before the remote call, so a change the service records
                // while the call is running is fetched again on the next poll instead of being
                // skipped.
                long thisUpdateStart = System.currentTimeMillis();
                ArrayList<SettingParcel> result = (ArrayList<SettingParcel>)
                        sScanService.getChangesSince(lastUpdate, mScannerId).getObject();
                if (result != null) {
                    updateSettings(result);
                    // lastUpdate advances only after a non-null result has been applied. A null
                    // result or an exception leaves it unchanged, so the next fetch asks again
                    // from the same point.
                    lastUpdate = thisUpdateStart;
                    return;
                }
                Log.e(TAG, "Null settings for scanner " + mScannerInfo);
            } catch (Exception e) {
                Log.e(TAG, "Error:", e);
            }
        }
    };

    /**
     * Callback for connection state, errors and the list of available scanners.
     */
    public static class ApiCallback {
        /**
         * Every method is empty, so subclasses override only the events they need.
         */
        public void onConnected(boolean isConnected) { }
        public void onScannersAvailable(List<ScannerInfo> scanners) { }
        public void onError(ScanError scanError) {}
    }

    /**
     * Interface definition for a callback to be invoked with the scan status
     * delivered to a registered scan receiver.
     */
    public interface ScanStatusListener {

        /**
         * Called with the scan status received by the scan receiver.
         * @param scanStatus The received {@link ScanStatus}.
         */
        void onScanStatus(ScanStatus scanStatus);
    }
}
