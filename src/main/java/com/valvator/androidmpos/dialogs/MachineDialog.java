/*
 * Shows a non-cancelable modal dialog for editing the machine name stored in PreferenceManager,
 * prefilled with the current value. OK saves a trimmed, upper-cased, non-empty name and closes the
 * dialog. Cancel notifies an optional listener and then closes without saving.
 */
package com.valvator.androidmpos.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class MachineDialog {


    private Dialog dialog;
    private EditText etMachineName;
    private DialogDismissListner dismissListner;

    /**
     * Each call builds a new Dialog and replaces the field, so a dialog already on screen is not
     * reused.
     */
    public void show(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_machine_name);
        dialog.setCancelable(false);

        etMachineName = dialog.findViewById(R.id.etMachineName);
        etMachineName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        TextView okBtn = dialog.findViewById(R.id.okBtn);
        TextView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        etMachineName.setText(PreferenceManager.getMachineName());
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming runs before the empty check, so input of only spaces is rejected; "
                // ab1 " is saved as "AB1".
                String machineName = etMachineName.getText().toString().trim().toUpperCase();
                if (!TextUtils.isEmpty(machineName)) {
                    PreferenceManager.setMachineName(machineName);
                    // Unlike cancel, this leaves the dialog field set and does not call the
                    // listener.
                    dialog.dismiss();
                } else {
                    etMachineName.setError(Utils.getString(R.string.inavlid_machine_name));
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListner != null) {
                    dismissListner.onDismiss();
                }
                dissmiss();
            }
        });


        // When the activity is finishing the dialog is built but never shown.
        if (Utils.isActivityFinishing(context))
            return;

        dialog.show();

    }

    /**
     * Clears the field after dismissing, so isShowing reports false and a repeat call does
     * nothing.
     */
    public void dissmiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setDialogDismissListner(DialogDismissListner dialogDismissListner) {
        this.dismissListner = dialogDismissListner;
    }

    public interface DialogDismissListner {
        public void onDismiss();
    }
}
