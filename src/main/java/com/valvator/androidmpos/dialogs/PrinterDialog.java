/*
 * Collects a printer address in a modal dialog: an IP address in Intermec mode, a Bluetooth
 * address otherwise. It saves that address in PreferenceManager under the printer type and pair
 * mode, then reports back through DialogDismissListner. For Bluetooth with a printer object, the
 * address is checked on a worker thread while a progress dialog shows; otherwise the result is
 * reported at once. Every report goes through a main-looper handler, so the listener and the
 * progress dismissal run on the UI thread. The isInterMec field is shared by show, isInterMecType,
 * setPrinterAddress and the click handler, so the mode can change while the dialog is open; a
 * listener must be set before pair or cancel is tapped.
 */
package com.valvator.androidmpos.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class PrinterDialog {

    private final static String TAG = PrinterDialog.class.getSimpleName();

    private DialogDismissListner dismissListner;
    private Dialog dialog;
    private TextView pairBtn, cancelBtn;
    private Context context;
    private EditText printerMac;
    private boolean isInterMec;
    /**
     * Bound to the main looper so that runnables posted by onConnectionResult run on the UI
     * thread, even when posted from startPrinterConnection; handleMessage itself only logs.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "handleMessage: msg = " + msg);
            super.handleMessage(msg);
        }
    };

    /**
     * Same as the full overload with PairMode.SINGLE.
     */
    public void show(Context context, Printer printer, boolean isInterMec, PrinterType printerType) {
        show(context, printer, isInterMec, printerType, PairMode.SINGLE);
    }

    public void show(Context context, final Printer printer, final boolean isInterMec, final PrinterType printerType, PairMode pairMode) {
        Log.d(TAG, "show: printer = " + printer  +
                ", isIntermec = " + isInterMec + ", printerType = " + printerType);
        synchronized (this) {
            // Only one dialog at a time: while one is showing, the call is ignored along with its
            // isInterMec, printer and printerType arguments.
            if (dialog == null || !dialog.isShowing()) {

                dialog = new Dialog(context);
                this.isInterMec = isInterMec;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_printer_setup);
                dialog.setCancelable(false);

                printerMac = dialog.findViewById(R.id.printerMac);
                pairBtn = dialog.findViewById(R.id.pairBtn);
                cancelBtn = dialog.findViewById(R.id.cancelBtn);

                printerMac.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                // Prefills with the address saved for this printerType, upper-cased for display;
                // the AllCaps filter keeps typed text upper case too.
                printerMac.setText(isInterMec ? PreferenceManager.getIpAddressKey(printerType).toUpperCase() :
                        PreferenceManager.getBluetoothAddressKey(printerType).toUpperCase());

                // With no saved address the pair button starts disabled and grey, and the text
                // watcher enables it once text is typed.
                if (printerMac.getText().toString().isEmpty()) {
                    pairBtn.setEnabled(false);
                    pairBtn.setTextColor(ContextCompat.getColor(context, R.color.amount_bg));
                }
                this.context = context;

                pairBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d(TAG, "onClick: isIntermec = " + isInterMec);
                        if (ClickManager.getInstance().isClickable(2000)) {
                            // Stored lower case although shown upper case, so field text "AB12" is
                            // saved as "ab12".
                            String mac = printerMac.getText().toString().toLowerCase();

                            if (Utils.checkStringNotEmpty(mac)) {
                                Log.d(TAG, "onClick: mac = " + mac);
                                // the current mode may have been changed through isInterMecType
                                if (PrinterDialog.this.isInterMec) {
                                    // The save uses the pairMode given to this show call and
                                    // happens before any connection attempt, so the address is
                                    // kept even if the check fails.
                                    PreferenceManager.setIpAddressKey(mac, printerType, pairMode);
                                } else {
                                    PreferenceManager.setBluetoothAddressKey(mac, printerType, pairMode);
                                }

                                Log.d(TAG, "onClick: printer = " + String.valueOf(printer));
                                // This choice uses the isInterMec passed to show, not the field.
                                // IP mode, or a null printer, reports at once. Otherwise a
                                // progress dialog shows and the worker thread reports when its
                                // check is done.
                                if (printer == null || isInterMec) {
                                    Log.d(TAG, "onClick: before onConnectionResult");
                                    onConnectionResult(printer, printerType);
                                } else {
                                    ProgressDialogs.getInstance().show(context, Utils.getString(R.string.looking_printer_progress_msg));
                                    new PrinterDialog.startPrinterConnection(printer, mac, printerType).start();
                                }

                                // The setup dialog closes without waiting for the worker thread;
                                // the progress dialog stays until onConnectionResult dismisses it.
                                dialog.dismiss();
                                dismissKeyboard();
                            } else {
                                // The error text follows the mode, asking for an IP address or a
                                // MAC address.
                                if (isInterMec) {
                                    printerMac.setError(Utils.getString(R.string.ip_message));
                                } else
                                    printerMac.setError(Utils.getString(R.string.mac_message));
                            }
                        }

                        // Runs on every pair tap, including taps ClickManager rejects and taps
                        // with empty input.
                        if (DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
                            DeviceManager.getScanner().setRequestCode(1235);
                        }
                    }
                });


                TextWatcher textWatcher = createTextWatcher();
                printerMac.addTextChangedListener(textWatcher);

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: cancel start");
                        // Notifies the listener, closes the dialog and keyboard, then nulls the
                        // field so the next show builds a fresh dialog.
                        synchronized (this) {
                            if (dialog != null) {
                                dismissListner.onCanceled();
                                dissmiss();
                                dismissKeyboard();


                                if (DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
                                    DeviceManager.getScanner().setRequestCode(1235);
                                }

                                dialog = null;
                            }
                        }
                    }
                });

                // If the activity is finishing, the dialog is never shown and the hint and button
                // label below are left unset.
                if (Utils.isActivityFinishing(context)) {
                    return;
                }

                dialog.show();

                // The hint and button label follow the mode: an IP hint with OK, or a Bluetooth
                // hint with Pair.
                if (isInterMec) {
                    printerMac.setHint(R.string.printer_ip_address);
                    pairBtn.setText(R.string.bold_caps_ok);
                } else {
                    printerMac.setHint(R.string.printer_bt_address);
                    pairBtn.setText(R.string.bold_caps_pair);
                }
            }
        }
    }

    private void dismissKeyboard() {
        if (context instanceof Activity) {
            Utils.hideKeyboard((Activity) context);
        }
    }

    /**
     * Each text change enables the pair button and colours it dark blue when the field has text,
     * and disables and greys it when the field is empty.
     */
    private TextWatcher createTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s.toString())) {
                    pairBtn.setEnabled(false);
                    pairBtn.setTextColor(ContextCompat.getColor(context, R.color.amount_bg));
                } else {
                    pairBtn.setEnabled(true);
                    pairBtn.setTextColor(ContextCompat.getColor(context, R.color.dark_blue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        return textWatcher;
    }

    /**
     * Needs show to have run, since it writes into printerMac. An empty or null macAddress falls
     * back to the address saved for the current mode and printerType.
     */
    public void setPrinterAddress(String macAddress, PrinterType printerType) {
        Log.d(TAG, "setPrinterAddress: macAddress = " + macAddress + ", printerType = " + printerType);
        String macAddr = macAddress;

        if (isInterMec) {
            if (TextUtils.isEmpty(macAddr)) {
                macAddr = PreferenceManager.getIpAddressKey(printerType);
            }
        } else {
            if (TextUtils.isEmpty(macAddr)) {
                macAddr = PreferenceManager.getBluetoothAddressKey(printerType);
            }
        }

        Log.d(TAG, "setPrinterAddress: macAddr = " + macAddr);

        // Clearing first makes the watcher see the empty text and then the new address, so the
        // button state ends matching the final text.
        printerMac.setText("");

        printerMac.setText(macAddr.toUpperCase());
    }

    /**
     * Leaves the dialog field set, unlike cancel, so isShowing then depends on Dialog.isShowing.
     */
    public void dissmiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setDialogDismissListner(DialogDismissListner dialogDismissListner) {
        this.dismissListner = dialogDismissListner;
    }


    /**
     * Runs the blocking address check off the UI thread, then reports through onConnectionResult.
     */
    private class startPrinterConnection extends Thread {
        private final PrinterType printerType;
        Printer printer;
        String mac;

        public startPrinterConnection(Printer printer, String mac, PrinterType printerType) {
            Log.d(TAG, "startPrinterConnection: printer = " + printer);
            this.printer = printer;
            this.mac = mac;
            this.printerType = printerType;
        }

        @Override
        public void run() {
            super.run();

            Log.d(TAG, "run: start");
            // Prepares a looper on this worker thread so a Handler can be created on it below.
            Looper.prepare();
            boolean status = printer.checkMacAddress(mac);

            Log.d(TAG, "run: status = " + status);
            onConnectionResult(printer, printerType);

            // The quit is posted before loop() starts, so loop() handles it and returns and the
            // thread can end instead of waiting forever.
            final Looper looper = Looper.myLooper();
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    looper.quit();
                }
            });
            Looper.loop();
            Looper.myLooper().quit();
        }
    }

    /**
     * Posts to the main-thread handler, which closes the progress dialog and passes the current
     * isInterMec field to the listener.
     */
    private void onConnectionResult(final Printer printer, final PrinterType printerType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: onConnectionResult");
                ProgressDialogs.getInstance().dissmiss();
                dismissListner.onDismiss(isInterMec, printer, printerType);
            }
        });
    }

    /**
     * Changes the mode used for saving and for setPrinterAddress; the hint, button label and
     * connection branch fixed at show time stay as they were.
     */
    public void isInterMecType(boolean isInterMec) {
        this.isInterMec = isInterMec;
    }

    public interface DialogDismissListner {
        public void onDismiss(boolean isIntermec, Printer printer, PrinterType printerType);

        public void onCanceled();
    }
}
