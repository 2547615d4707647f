/*
 * Runs one wallet pass read at a time through the Zebra NFC VAS service. bindContext sets the
 * Activity; startRead creates and initializes the service; onServiceConnection applies the Apple
 * and Google configs from settings and then turns reading on if a read is still wanted;
 * onPassDetected turns reading off and publishes the result. The two flags serviceConnected and
 * readRequested are shared by these callbacks and decide whether a read can begin at once or must
 * wait for the service. Results go to the event bus on the main thread as WalletTokenData, with a
 * null token when a read is skipped or fails.
 */
package com.valvator.androidmpos.payment;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.WalletTokenData;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;
import com.zebra.nfcvas.AppleVasConfig;
import com.zebra.nfcvas.IZebraServiceConnection;
import com.zebra.nfcvas.Pass;
import com.zebra.nfcvas.SmartTapVasConfig;
import com.zebra.nfcvas.VasConfig;
import com.zebra.nfcvas.ZebraNfcVas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Apple and Google wallet passes with the device's own NFC reader through the Zebra NFC VAS
 * service, configured from the ZebraWallet* settings. A pass read posts WalletTokenData with its
 * payload in Base64; the token and the device OS are kept in preferences first, the way the
 * terminal path keeps them.
 */
public class ZebraWalletNfcReader implements IZebraServiceConnection {

    private static final String TAG = "ZebraWalletNfcReader";
    private static final String WALLET_DIAG = "WALLET_DIAG";

    /**
     * Starts empty so get() returns null before bindContext; the weak hold lets a finished
     * Activity be garbage-collected.
     */
    private WeakReference<Context> weakCtx = new WeakReference<>(null);
    private ZebraNfcVas nfcVas;
    /**
     * Set and cleared by the service callbacks and by shutdown; a read asked for before the
     * service connects waits on readRequested and begins in onServiceConnection.
     */
    private boolean serviceConnected;
    private boolean readRequested;

    /**
     * Reader mode needs an Activity; a new one replaces the earlier binding.
     */
    public void bindContext(Context context) {
        // An identity check: binding the same object again keeps the live service, while any other
        // context, null included, ends the current session first.
        if (weakCtx.get() == context) {
            return;
        }
        // Runs before the swap so the service built with the old context is released.
        shutdown();
        weakCtx = new WeakReference<>(context);
    }

    public boolean isWalletNfcSupported() {
        Context context = weakCtx.get();
        // NfcAdapter.getDefaultAdapter returns null on a device without NFC hardware; a cleared
        // weak reference also reports no support.
        return context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * Binds the VAS service on first use; reading starts once it is connected.
     */
    public void startRead() {
        Context context = weakCtx.get();
        // A non-Activity context or a missing reader ends the call with a null token, so the
        // caller still gets an answer.
        if (!(context instanceof Activity) || !isWalletNfcSupported()) {
            Utils.addActivityLog("zebra wallet read skipped: no NFC reader", WALLET_DIAG);
            post(new WalletTokenData(null));
            return;
        }
        // Set before init so a later onServiceConnection knows to start reading.
        readRequested = true;
        // When the service is already up, reading starts without another init.
        if (serviceConnected) {
            enableReading();
            return;
        }
        try {
            if (nfcVas == null) {
                // The instance is kept across calls, and init runs again on every startRead while
                // the service is not connected.
                nfcVas = new ZebraNfcVas(context, this);
            }
            nfcVas.init();
        } catch (RuntimeException e) {
            Log.e(TAG, "startRead: ", e);
            Utils.addExceptionToLocalTable(e.getMessage(), TAG, Log.getStackTraceString(e), true);
            // An init failure clears both the request and the instance so the next startRead
            // begins from scratch.
            readRequested = false;
            nfcVas = null;
            post(new WalletTokenData(null));
        }
    }

    @Override
    public void onServiceConnection() {
        // A connection that arrives after shutdown has cleared nfcVas is ignored.
        if (nfcVas == null) {
            return;
        }
        serviceConnected = true;
        try {
            nfcVas.createZebraNfcVasConfig();
            nfcVas.setVasConfigs(getVasConfigs());
        } catch (Exception e) {
            // A config failure is only logged, and reading still goes ahead below with whatever
            // configs were set.
            Utils.addExceptionToLocalTable(e.getMessage(), TAG, Log.getStackTraceString(e), true);
        }
        // Reading begins only if startRead asked for it and no result or shutdown has ended that
        // request since.
        if (readRequested) {
            enableReading();
        }
    }

    @Override
    public void onServiceDisconnection() {
        // Only the flag is cleared; nfcVas is kept, so the next startRead calls init on the same
        // instance.
        serviceConnected = false;
    }

    @Override
    public void onPassDetected(Pass pass) {
        // The request ends and read mode is turned off before the pass is checked, so each
        // detection yields one result and another read needs a new startRead.
        readRequested = false;
        nfcVas.disableReadPassMode();
        // No pass, a non-success result or a missing payload all end in a null token.
        if (pass == null || pass.getResultCode() != Pass.Result.Success || pass.getPayloadMessage() == null) {
            Utils.addActivityLog("zebra wallet pass not read: " + (pass == null ? "none" : pass.getResultCode()), WALLET_DIAG);
            post(new WalletTokenData(null));
            return;
        }
        byte[] payload = pass.getPayloadMessage();
        String token = WalletNfcUtil.encodePayload(payload);
        // Token and OS are stored before the event is posted, so a subscriber handling the event
        // can already read them from preferences.
        Utils.setPrefData(Constants.WALLET_PENDING_TOKEN, token);
        Utils.setPrefData(Constants.WALLET_PENDING_DEVICE_OS, WalletNfcUtil.detectWalletDeviceOs(payload));
        // Logs the length of the encoded token text, not the byte count of the payload.
        Utils.addActivityLog("zebra wallet pass read, length=" + token.length(), WALLET_DIAG);
        post(new WalletTokenData(token));
    }

    public void onPause() {
        // Turns reading off only while the service is connected; readRequested is left as it is.
        if (nfcVas != null && serviceConnected) {
            nfcVas.disableReadPassMode();
        }
    }

    public void shutdown() {
        // Clearing the request together with nulling nfcVas stops a late service callback from
        // turning reading on.
        readRequested = false;
        if (nfcVas != null) {
            if (serviceConnected) {
                nfcVas.disableReadPassMode();
            }
            try {
                // A RuntimeException while disconnecting is only logged, so the state below is
                // still cleared.
                nfcVas.onDisconnect();
            } catch (RuntimeException e) {
                Log.e(TAG, "shutdown: ", e);
            }
            nfcVas = null;
        }
        // Cleared even when nfcVas was already null, leaving both flags false.
        serviceConnected = false;
    }

    private void enableReading() {
        // Connects to the reader on each enable; any result other than ERROR_SUCCESS ends the
        // request with a null token.
        if (nfcVas.connectToReader() == ZebraNfcVas.ERROR_SUCCESS) {
            nfcVas.enableReadPassMode();
        } else {
            readRequested = false;
            post(new WalletTokenData(null));
        }
    }

    /**
     * An Apple pass is read when its private key is set, a Google pass when its collector id and
     * key are set; ZebraWalletPrivateKey stands in for either key.
     */
    private List<VasConfig> getVasConfigs() {
        DBManager db = DBManager.getInstance();
        // Read once and used as the fallback key for both wallets.
        String sharedKey = db.getSettingsValue(Constants.ZEBRA_WALLET_PRIVATE_KEY);
        List<VasConfig> configs = new ArrayList<>();

        // A set Apple key wins over the shared one; when neither passes checkStringNotEmpty, no
        // Apple config is added.
        String appleKey = firstNotEmpty(db.getSettingsValue(Constants.ZEBRA_WALLET_APPLE_PRIVATE_KEY), sharedKey);
        if (appleKey != null) {
            AppleVasConfig apple = new AppleVasConfig();
            apple.setPrivateKey(appleKey);
            String passTypeIds = db.getSettingsValue(Constants.ZEBRA_WALLET_APPLE_PASS_TYPE_IDS);
            if (Utils.checkStringNotEmpty(passTypeIds)) {
                // split keeps surrounding spaces, so "a, b" gives "a" and " b".
                apple.setPassTypeIds(passTypeIds.split(","));
            }
            String merchantUrl = db.getSettingsValue(Constants.ZEBRA_WALLET_APPLE_MERCHANT_URL);
            if (Utils.checkStringNotEmpty(merchantUrl)) {
                apple.setMerchantURL(merchantUrl);
            }
            configs.add(apple);
        }

        String googleKey = firstNotEmpty(db.getSettingsValue(Constants.ZEBRA_WALLET_GOOGLE_PRIVATE_KEY), sharedKey);
        String collectorId = db.getSettingsValue(Constants.ZEBRA_WALLET_GOOGLE_COLLECTOR_ID);
        // Google needs both a key and a collector id; with a key alone no Google config is added,
        // and with no usable keys the list comes back empty.
        if (googleKey != null && Utils.checkStringNotEmpty(collectorId)) {
            SmartTapVasConfig google = new SmartTapVasConfig();
            google.setCollectorID(collectorId);
            google.setPrivateKey(googleKey);
            configs.add(google);
        }
        return configs;
    }

    private static String firstNotEmpty(String first, String second) {
        // Returns first when it passes checkStringNotEmpty, else second when it does, else null.
        if (Utils.checkStringNotEmpty(first)) return first;
        if (Utils.checkStringNotEmpty(second)) return second;
        return null;
    }

    private static void post(Object event) {
        // Whatever thread calls this, the bus gets the event on the main thread after the current
        // main-thread work; a new Handler is made for each post.
        new Handler(Looper.getMainLooper()).post(() -> MposApp.getEventBus().post(event));
    }
}
