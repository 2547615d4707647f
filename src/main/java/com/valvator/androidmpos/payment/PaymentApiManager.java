package com.valvator.androidmpos.payment;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.payment.adyen.AdyenVoidAPI;
import com.valvator.androidmpos.payment.selnebex.api.TransafeAPI;

/**
 * Provides the payment API that matches the configured payment device.
 */
public class PaymentApiManager {

    private static PaymentAPI paymentAPI;

    public static void init(){
        String paymentDeviceName = DBManager.getInstance().getSettingsValue("MPOSPaymentDevice");
        // Cleared first, so an unrecognised device name leaves no API selected.
        paymentAPI = null;
        // The setting is matched without regard to case.
        switch (paymentDeviceName.toUpperCase()) {
            case "ICMP":
                paymentAPI = TransafeAPI.getInstance();
                break;
            case "ADYEN":
                paymentAPI = AdyenVoidAPI.getInstance();
                break;
        }
        // The picked API reads its settings and checks the last transaction.
        if (paymentAPI != null) {
            paymentAPI.init();
        }
    }

    public static PaymentAPI getPaymentApi() {
        // An unrecognised device name keeps this null, so every call reads the setting again.
        if (paymentAPI == null) {
            init();
        }
        return paymentAPI;
    }
}
