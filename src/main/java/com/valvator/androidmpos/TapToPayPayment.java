/*
 * PaymentDevice that runs tap-to-pay transactions through TapToPayPaymentHelper, a fragment added
 * without a view; most interface methods do nothing. init, also reached through
 * connectPaymentDevice, triggers the warm-up and finds or adds the helper fragment.
 * createTransaction and voidFailedTransactions then use that fragment, so init or
 * connectPaymentDevice must run first. createTransaction checks NFC first; when it is off, it
 * sends an NFC_DISABLED error response instead of starting a payment.
 */
package com.valvator.androidmpos;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.payment.adyen.AdyenUtil;
import com.valvator.androidmpos.util.Utils;

/** Implementation of {@link PaymentDevice} that handles payment transactions that use the
 * Adyen Tap-to-Pay Payment SDK
 */
public class TapToPayPayment implements PaymentDevice {

    /**
     * Must be an AppCompatActivity, because getPaymentHelper casts it to reach the support
     * fragment manager.
     */
    private final Context context;
    private TapToPayPaymentHelper tapToPayPaymentHelper;
    private static final String T2P_DIAG = "T2P_DIAG";

    public TapToPayPayment(Context c){
        context = c;
    }

    /*
     The following PaymentDevice methods are implemented as NoOps.
     */
    @Override
    public void updateConfig(int timeout) { }

    @Override
    public void getAuthNumber(String txnID) { }

    @Override
    public void cancelTransaction() { }

    @Override
    public void syncStoreAndFwd() { }

    @Override
    public void onResume() { }

    @Override
    public void getStoreAndFwdTxns() { }

    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        // Always returns null, so callers must cope with a missing list.
        return null;
    }

    @Override
    public void connectPaymentDevice() {
        init();
    }

    @Override
    public void init() {
        TapToPayWarmUp.INSTANCE.warmUpIfConfigured();
        getPaymentHelper();
    }

    @Override
    public void createTransaction(PaymentRequest paymentRequest) {
        // NFC is checked on each transaction, since it can be switched off between payments. A
        // device with no NFC adapter also takes the error path.
        if (isNFCEnabled()) {
            Utils.addActivityLog("t2p createTransaction: order=" + paymentRequest.getOrderNumber()
                    + ", nfcEnabled=true", T2P_DIAG);
            tapToPayPaymentHelper.startPayment(paymentRequest);
        } else {
            Utils.addActivityLog("t2p createTransaction blocked: order=" + paymentRequest.getOrderNumber()
                    + ", nfcEnabled=false", T2P_DIAG);
            AdyenUtil.sendPaymentResponse(
                    AdyenUtil.getErrorResponse(
                            "NFC is disabled",
                            paymentRequest.getOrderNumber(),
                            "NFC_DISABLED")
            );
        }
    }

    private void getPaymentHelper() {

        // Looking up the tag first reuses a helper already in this activity, so repeated init
        // calls add only one fragment. executePendingTransactions attaches a new fragment before
        // it is used.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        tapToPayPaymentHelper = (TapToPayPaymentHelper) fragmentManager.findFragmentByTag("tap_to_pay_fragment");
        if(tapToPayPaymentHelper == null) {
            tapToPayPaymentHelper = new TapToPayPaymentHelper();
            fragmentManager.beginTransaction().add(tapToPayPaymentHelper, "tap_to_pay_fragment").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    private boolean isNFCEnabled() {
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void voidFailedTransactions(String orderNumber) {
        // tapToPayPaymentHelper is only set by init, so init or connectPaymentDevice must run
        // before this.
        tapToPayPaymentHelper.voidFailedTransactions(orderNumber);
    }
}
