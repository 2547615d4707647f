/*
 * Defines the contract between the payment status screen and its presenter. The presenter handles
 * the log upload, and the view supplies context, back navigation and the upload result toast.
 */
package com.valvator.androidmpos.fragment.payment;

import android.app.Activity;
import android.content.Context;

public interface PaymentStatusPresenter {
    void uploadLogFile(Activity activity);
    void getStatus();

    interface PaymentSettingsView {
        Context getFragmentContext();
        void popBackStack();
        void showToast(boolean isSuccess);
    }
}
