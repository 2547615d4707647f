/*
 * Shows the receipt text passed in the "RECEIPT_DATA" argument inside a dialog sized to 90% of the
 * screen in each direction, closed with a Done button. On every dismissal it posts the
 * reciept_done_press string on the app event bus, so String subscribers learn that the receipt was
 * closed.
 */
package com.valvator.androidmpos.fragment.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.Utils;

public class ReceiptDialogFragment extends DialogFragment {

    private String mReceipt;


    public static ReceiptDialogFragment newInstance() {
        return new ReceiptDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        // The style has to be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If there is no activity, the metrics stay zero and the window is set to 0 by 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // The int cast truncates; for example, a 1080x1920 display gives a 972 by 1728 window.
        int height = (int) (displayMetrics.heightPixels * 0.90);
        int width = (int) (displayMetrics.widthPixels * 0.90);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_dialog_receipt_layout, container, false);
        if (getArguments() != null) {
            // The receipt text is read here rather than in onCreate, so it is taken each time the
            // view is created.
            mReceipt = getArguments().getString("RECEIPT_DATA");
        }

        //dismiss the dialog
        Button button = v.findViewById(R.id.bt_done);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing triggers onDismiss, which posts the done event.
                dismissAllowingStateLoss();
            }
        });
        TextView tvReceipt = v.findViewById(R.id.tvReceipt);
        tvReceipt.setText(mReceipt);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posting from onDismiss covers the Done button and any other way the dialog closes; the
        // payload is a plain String, so subscribers must accept String.
        MposApp.getEventBus().post(Utils.getString(R.string.reciept_done_press));
    }

}
