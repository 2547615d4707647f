/*
 * Adds a no-argument notification to CustomSpinner: after a dialog choice is stored and displayed,
 * the callback is told, and it can read the new value through getSelectedItem.
 */
package com.valvator.androidmpos.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class CustomSpinnerWithCallback<T> extends CustomSpinner<T>
{
    private static final String TAG = "CustomSpinnerWithCallback";

    private OnSpinnerSelected callback;

    public CustomSpinnerWithCallback(@NonNull final Context ctx, @NonNull final List<T> itemList, TextView editText, @NonNull OnSpinnerSelected callback)
    {
        super(ctx, itemList, editText);
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Calling super first means the selection and text are already updated when the callback
        // runs. Selections made through setSelectedItem or setSelectedItemByIndex do not notify.
        super.onClick(dialog, which);

        // A null callback is logged with a new exception for its stack trace, but nothing is
        // thrown.
        if(callback != null)
            callback.spinnerSelected();
        else
            Log.e(TAG, "onClick: ", new RuntimeException("OnSpinnerSelected callback instance is null"));
    }

    /**
     * Provides a callback event that fires after an spinner selection is made.
     */
    public interface OnSpinnerSelected
    {
        /**
         * Fire when a spinner selection is made
         */
        void spinnerSelected();
    }
}
