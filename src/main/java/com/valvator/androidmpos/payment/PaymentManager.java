/*
 * Builds the payment device for the current screen from the MPOSPaymentDevice setting, which is
 * matched case-insensitively, so "adyen" selects ADYEN.
 */
package com.valvator.androidmpos.payment;

import android.content.Context;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.payment.adyen.AdyenPayment;
import com.valvator.androidmpos.payment.selnebex.SelnebexDevice;

public class PaymentManager {

    public static PaymentDevice getPaymentDevice(Context activityContext) {
        String paymentDeviceName = DBManager.getInstance().getSettingsValue("MPOSPaymentDevice");
        PaymentDevice paymentDevice;
        // ADYEN and ICMP produce a new object on each call, built with the passed context. Any
        // other value returns the one shared ZebraPayPrintAPI.
        switch (paymentDeviceName.toUpperCase()) {
            case "ADYEN":
                paymentDevice = new AdyenPayment(activityContext);
                break;
            case "ICMP":
                paymentDevice = new SelnebexDevice(activityContext);
                break;
            default:
                // The shared instance is rebound to the caller's context, but its wallet NFC
                // reader only binds when that context is an Activity.
                paymentDevice = ZebraPayPrintAPI.getInstance();
                if (paymentDevice instanceof ZebraPayPrintAPI) {
                    ((ZebraPayPrintAPI) paymentDevice).bindContext(activityContext);
                }
                break;
        }
        return paymentDevice;
    }
}
