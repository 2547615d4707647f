/*
 * Shows a full-screen dialog with a QR code drawn from the "QR_CODE_DATA" argument, and lets the
 * user close it or reprint the last stored receipt. onCreate sets the full-screen style, onStart
 * stretches the window, and onCreateView draws the code and wires the OK and print buttons.
 * Printing parses the last receipt saved in preferences, shows a progress dialog and sends the
 * text to the receipt printer under the tag "receipt_digital". onPrintComplete then hides the
 * progress dialog, and for a result with that tag whose message is not "success" it offers retry,
 * printer change or cancel.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.BarcodeUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class DigitalReceiptQRFragment extends DialogFragment {


    public DigitalReceiptQRFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is routed to dismissAllowingStateLoss, so the dialog still closes when the
        // fragment's state has already been saved.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    public static DigitalReceiptQRFragment newInstance() {
        return new DigitalReceiptQRFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        setRetainInstance(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window only exists once the dialog is shown, so the size is applied here in onStart
        // rather than in onCreateDialog; the style alone may not fill the screen.
        if (dialog != null) {
            Window window=dialog.getWindow();
            if (window!=null){
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        String qrAlinkEvents = null;
        if (getArguments() != null) {
            qrAlinkEvents = getArguments().getString("QR_CODE_DATA");
        }
        View view = inflater.inflate(R.layout.dialog_qr_code, container, false);
        (view.findViewById(R.id.okBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        ImageView qrIv = view.findViewById(R.id.iv_qr);
        // A missing or empty argument leaves the ImageView blank. A failure while building the
        // bitmap is written to the local exception table instead of escaping from view creation.
        if(Utils.checkStringNotEmpty(qrAlinkEvents)){
            try {
                qrIv.setImageBitmap(BarcodeUtil.generateQRCodeImage(qrAlinkEvents));
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "119 - Error while generating digital receipt", Log.getStackTraceString(e), true);
            }
        }
        Button printBtn = view.findViewById(R.id.printBtn);
        printBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               printReceipt();
            }
        });

        // The print button is hidden when no Bluetooth address is stored for the receipt printer.
        String printerAddress = PreferenceManager.getBluetoothAddressKey(PrinterType.RECEIPT);
        if(!Utils.checkStringNotEmpty(printerAddress)){
            printBtn.setVisibility(View.GONE);
        }

        return view;
    }

    private void printReceipt(){
        String receiptTxn =PreferenceManager.getLastReceipt();
        // With no saved receipt, nothing happens and no progress dialog is shown.
        if(receiptTxn != null){
            EventTransaction receiptTrans = MposApp.getGson().fromJson(receiptTxn, EventTransaction.class);
            ProgressDialogs.getInstance().show(getActivity(), Utils.getString(R.string.printing_progress));
            String text = new PrintReceipt().PrintReceiptLocal(receiptTrans,true,false);
            // The "receipt_digital" tag must match the check in onPrintComplete, or failures will
            // not raise the error dialog.
            DeviceManager.getInstance().printReceiptTicket("receipt_digital", text, false,false, PrinterType.RECEIPT);
        }
    }

    /**
     * The progress dialog is dismissed for every print result, including results from other
     * sources; only a failed result with this fragment's tag shows the error.
     */
    public void onPrintComplete(PrintBusData data) {
        ProgressDialogs.getInstance().dissmiss();
        if(data.from.equals("receipt_digital") && !data.message.equals("success")){
            showPrinterError();
        }
    }

    public void showPrinterError() {
        // Returns early so that no dialog is attached to an activity that is going away.
        if (Utils.isActivityFinishing(getActivity())) return;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        String printerError = Utils.getString(R.string.print_failed_pair);
        // Neutral retries the same printReceipt path, negative opens the printer address setting,
        // and positive only closes the alert. The alert is not cancelable, so one of these must be
        // chosen.
        alertBuilder.setMessage(printerError).setTitle(R.string.printing_failed_dialog_title).setCancelable(false)
                .setNeutralButton(Utils.getString(R.string.bold_try_again), (dialog, i) -> printReceipt())
                .setNegativeButton(Utils.getString(R.string.printer_edit), (dialog, i) -> DeviceManager.getInstance().setPrinterAddress(true, true))
                .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), (dialog, i) -> dialog.cancel());
        AlertDialog alert = alertBuilder.create();
        alert.show();

        // AlertDialog buttons are only available after show(), so the colours are set after it.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(this.getResources().getColor(R.color.dark_blue));
    }

}
