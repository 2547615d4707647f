/*
 * Shows a dialog that cannot be dismissed by tapping outside it, with a spinner of terminals built
 * from the given DeviceInfo list. Each selection records the chosen item's text in deviceId, and
 * OK saves that value through PreferenceManager.setAdyenDevice before closing. Both OK and Cancel
 * close the dialog and then call the DismissAdyenDialog callback, so the caller learns of the
 * close either way.
 */
package com.valvator.androidmpos.payment.adyen;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.payment.adyen.model.terminal.DeviceInfo;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class AdyenDeviceSelectionDialog {

    /**
     * Holds the spinner item's toString() text from the latest selection callback; OK saves it as
     * the chosen terminal.
     */
    private String deviceId;
    public void show(final Context context, List<DeviceInfo> deviceInfos, DismissAdyenDialog callback) {
        LayoutInflater dialogInflater = LayoutInflater.from(context);
        View dialogView = dialogInflater.inflate(R.layout.adyen_device_selction, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        alertDialogBuilder.setView(dialogView);

        ListAdapter listAdapter = new ListAdapter(deviceInfos);
        Spinner deviceModelSpinner = dialogView.findViewById(R.id.device_model);
        deviceModelSpinner.setAdapter(listAdapter);
        // Preselects the position that the adapter reports instead of leaving the spinner at its
        // first item.
        deviceModelSpinner.setSelection(listAdapter.getPosition());

        deviceModelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item's string form is stored, not its position or id, and that string is
                // what gets persisted.
                deviceId = deviceModelSpinner.getSelectedItem()
                        .toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // store the selected terminal
                        PreferenceManager.setAdyenDevice(deviceId);
                        // The dialog is closed before the callback runs, on both buttons.
                        dialog.cancel();
                        callback.onDismiss();
                    }
                })
                .setNegativeButton(Utils.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                callback.onDismiss();
                            }
                        });

        AlertDialog selectorDialog = alertDialogBuilder.create();
        // When the hosting activity is finishing, the dialog is never shown, so neither button can
        // fire and the callback is not called.
        if (Utils.isActivityFinishing(context))
            return;
        selectorDialog.show();
    }

    /**
     * Takes no result, so a caller that needs the chosen terminal reads it back from preferences.
     */
    public interface DismissAdyenDialog {
        public void onDismiss();
    }
}
