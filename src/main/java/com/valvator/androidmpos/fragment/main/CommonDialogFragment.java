/*
 * Shows a full-screen dialog whose layout and behaviour depend on the "success" argument. It can
 * be a failure screen with a close button, a warning screen with an OK button, or a success screen
 * that closes itself after SUCCESS_FRAGMENT_TIME. onCreate reads the "success" and "MESSAGE"
 * arguments, and onCreateView later uses them to pick the layout, so the arguments must be set
 * before the fragment is added. When the dialog closes it posts a CommonDialogDismissCallback
 * carrying the same "success" value on the app event bus, so listeners can tell which kind of
 * dialog ended.
 */
package com.valvator.androidmpos.fragment.main;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.CommonDialogDismissCallback;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Delay in milliseconds before the success dialog dismisses itself: 1000 ms, one second.
     */
    private static final int SUCCESS_FRAGMENT_TIME = 1000;
    /**
     * Mode string compared against R.string.failure, the literal "warning" and R.string.success;
     * onCreateView calls equals on it, so the "success" argument must be supplied.
     */
    private String mSuccess;
    private String mMessage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A Dialog subclass is returned so the back key can be handled per mode.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A warning can only be closed with its OK button, so back is ignored here.
                if ("warning".equals(mSuccess)) {
                    return;
                }
                // For every other mode, back posts the dismiss event first and then closes without
                // the state-loss check.
                postDismissCallback();
                dismissAllowingStateLoss();
            }
        };
    }


    public static CommonDialogFragment newInstance() {
        return new CommonDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSuccess = getArguments().getString("success");
            mMessage = getArguments().getString("MESSAGE");
        }

        // The style has to be set in onCreate, before the dialog is created, or it does not apply.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        setRetainInstance(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Both dimensions are MATCH_PARENT, so the window fills the screen; this runs in
            // onStart because the window exists by then.
            if (window != null) window.setLayout(width, height);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Checks run in this order: failure, then "warning", then success. Any other value leaves
        // view null, so the dialog shows no content.
        if (mSuccess.equals(getString(R.string.failure))) {
            view = inflater.inflate(R.layout.dialog_transparent_fail, container, false);
            Button button = view.findViewById(R.id.failure);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postDismissCallback();
                    dismissAllowingStateLoss();
                }
            });
            TextView textView = view.findViewById(R.id.message);
            textView.setText(mMessage);
        } else if ("warning".equals(mSuccess)) {
            view = inflater.inflate(R.layout.dialog_reservation_balance_warning, container, false);
            TextView textView = view.findViewById(R.id.message);
            textView.setText(mMessage);
            Button button = view.findViewById(R.id.warning_ok);
            button.setOnClickListener(v -> {
                postDismissCallback();
                dismissAllowingStateLoss();
            });
        } else if (mSuccess.equals(getString(R.string.success))) {
            // The success layout has no button; the delayed task below closes it.
            view = inflater.inflate(R.layout.dialog_transparent_success, container, false);
            //closing success dialog after 1 second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The event is posted only while the dialog still exists, but
                    // dismissAllowingStateLoss runs either way.
                    if (getDialog() != null) {
                        postDismissCallback();
                    }
                    dismissAllowingStateLoss();
                }
            }, SUCCESS_FRAGMENT_TIME);
        }

        return view;
    }

    /**
     * Sends the mode string with the dismiss event, so subscribers can react differently to
     * failure, warning or success.
     */
    private void postDismissCallback() {
        MposApp.getEventBus().post(new CommonDialogDismissCallback(mSuccess));

    }

}
