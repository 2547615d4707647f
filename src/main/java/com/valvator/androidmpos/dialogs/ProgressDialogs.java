/*
 * Keeps one shared indeterminate, non-cancelable progress dialog for the app, created lazily as a
 * singleton. Each show first dismisses any current dialog, so at most one is tracked, then raises
 * the IdlingResource counter. dissmiss lowers the counter only when a dialog is held.
 */
package com.valvator.androidmpos.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.valvator.androidmpos.util.IdlingResource;
import com.valvator.androidmpos.util.Utils;

public class ProgressDialogs {
    private final static String TAG = ProgressDialogs.class.getSimpleName();

    private static volatile ProgressDialogs instance;
    private ProgressDialog dialog;
    /**
     * Volatile flag for double-checked creation: the lock is taken only until the first instance
     * exists.
     */
    private static volatile boolean flag = false;

    public static ProgressDialogs getInstance() {
        if (!flag) {
            synchronized (ProgressDialogs.class) {
                if (!flag) {
                    instance = new ProgressDialogs();
                    flag = true;
                }
            }
        }
        return instance;
    }

    public void show(Context context, String message) {
        Log.d(TAG, "show: message = " + message);

        // Dismissing first keeps one dialog tracked and balances the counter for the dialog it
        // replaces.
        dissmiss();
        // Raised before the null check, so a call with a null context still counts but creates no
        // dialog.
        IdlingResource.getInstance().getIdlingResource().increment();

        if (context != null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(message);
            // When the activity is finishing, the dialog is kept but not shown, and a later
            // dissmiss still lowers the counter for it.
            if (Utils.isActivityFinishing(context))
                return;

            dialog.show();
        }

    }

    public void dissmiss() {
        Log.d(TAG, "dissmiss: start");
        if (dialog != null) {
            IdlingResource.getInstance().getIdlingResource().decrement();
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
