/*
 * Shows one ticket's details and lets the user confirm a refund for it. Network work and printing
 * go to a RefundConfirmPresenter, which answers through the RefundConfirmView methods here. The
 * ticket arrives as a Serializable in the fragment arguments, the presenter is built in
 * onCreateView, and onStart then checks whether a refund has already finished. Later steps come
 * from presenter callbacks: failure or success child fragments, dialogs for a merchant copy or a
 * printer error, and finally callBack.onRefundComplete(). The fragment is on the app event bus
 * only between onStart and onStop, where reprint events start printing again.
 */
package com.valvator.androidmpos.fragment.refund.confirm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.FragmentRefundBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.event.RePrintWithType;
import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class RefundFragment extends Fragment implements RefundConfirmPresenter.RefundConfirmView {

    private FragmentRefundBinding binding;
    private MainActivityCallBack callBack;
    private TicketDetails ticketDetails;
    private RefundConfirmPresenter presenter;

    /**
     * Reuses the fragment already registered under REFUND_FRAG_TAG, if any. A new instance has no
     * arguments, so the caller must set a Bundle holding TICKET_DETAILS before onCreate, or
     * ticketDetails stays null.
     */
    public static RefundFragment newInstance(FragmentManager fm) {
        RefundFragment fragment = (RefundFragment) fm.findFragmentByTag("REFUND_FRAG_TAG");
        return (fragment != null) ? fragment : new RefundFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments ticketDetails stays null, and updateUI then leaves every field
            // blank.
            ticketDetails = (TicketDetails) getArguments().getSerializable("TICKET_DETAILS");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the status check, so events posted from here until onStop
        // reach the subscribers below. onStop undoes it, which keeps each register/unregister pair
        // balanced.
        MposApp.getEventBus().register(this);
        checkLastRefundStatus();
    }

    private void checkLastRefundStatus() {
        // Depends on presenter, which onCreateView has already set because Android calls
        // onCreateView before onStart. When the presenter reports a finished refund, it is reset
        // before the success view appears, and the activity is told 1500 ms later.
        if (presenter.isRefundComplete()) {
            presenter.reset();
            showSuccessMessage("");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBack.onRefundComplete();
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement MainActivityCallBack, the cast failure is recorded
            // and logged rather than thrown, and callBack stays null.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefundBinding.inflate(getLayoutInflater());
        callBack.updateTitleBar(14, Utils.getString(R.string.refund));
        updateUI();
        // The presenter is created after updateUI because showing the ticket needs only the
        // arguments. It must exist before onStart runs checkLastRefundStatus.
        presenter = new RefundConfirmPresenterImpl(this);
        binding.btnRefund.setOnClickListener(view -> {
            // A tap counts only when ClickManager allows it within its 1000 ms guard. The button
            // is then disabled until the presenter calls enableRefundButton, so each attempt sends
            // a single refund.
            if (ClickManager.getInstance().isClickable(1000)) {
                presenter.initiateRefund(ticketDetails.getMachineId(), ticketDetails.getMachineSeq());
                binding.btnRefund.setEnabled(false);
            }
        });

        return binding.getRoot();
    }

    private void updateUI() {
        if (ticketDetails != null) {
            binding.tvTicketNo.setText(String.format("%d-%d", ticketDetails.getMachineId(), ticketDetails.getMachineSeq()));
            // The amount is stored as text and parsed here, so it must hold a number
            // Double.parseDouble accepts, for example "12.5", before Utils.formatDecimal formats
            // it.
            binding.tvAmount.setText(Utils.formatDecimal(Double.parseDouble(ticketDetails.getAmount())));
            binding.tvCard.setText(ticketDetails.getCardNumber());
            binding.tvMethod.setText(ticketDetails.getMethod());
            binding.tvXactionTime.setText(ticketDetails.getTime());
        }
    }

    @Override
    public Context getFragmentContext() {
        return getActivity();
    }

    @Override
    public void showFailureMessage(String message) {
        if (!Utils.isActivityFinishing(getActivity())) {
            Utils.showFailureFragment(getChildFragmentManager().beginTransaction(),
                    message);
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        if (!Utils.isActivityFinishing(getActivity())) {
            Utils.showSuccessFragment(getChildFragmentManager().beginTransaction());
        }
    }

    @Override
    public void popBackStack() {
        //pop refund details fragment for handling back press
        if (!Utils.isActivityFinishing(getActivity())) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void enableRefundButton() {
        binding.btnRefund.setEnabled(true);
    }

    @Override
    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }

    @Override
    public void showPrinterError(boolean bluetoothPopUp) {
        if (!Utils.isActivityFinishing(getActivity())) {
            // bluetoothPopUp picks the message: true shows print_failed and false shows
            // print_failed_pair. Try again reruns presenter.print(), the printer-edit button calls
            // setPrinterAddress(true, true), and Cancel finishes the refund flow.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
            builder.setMessage(Utils.getString(
                    bluetoothPopUp ? R.string.print_failed : R.string.print_failed_pair))
                    .setTitle(R.string.printing_failed_dialog_title)
                    .setCancelable(false)
                    .setNeutralButton(Utils.getString(R.string.bold_try_again),
                            (dialog, id) -> presenter.print())
                    .setNegativeButton(Utils.getString(R.string.printer_edit),
                            (dialog, id) -> DeviceManager.getInstance().setPrinterAddress(true, true)
                    )
                    .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), (dialog, id) -> {
                        dialog.cancel();
                        callBack.onRefundComplete();
                    });

            AlertDialog alert = builder.create();
            alert.show();
            // AlertDialog creates its buttons only during show(), so the colours can be set only
            // after that call.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
            // The printer-edit button is hidden when the saved receipt printer model is "Epson" or
            // when bluetoothPopUp is true, leaving only Try again and Cancel.
            if (PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Epson") || bluetoothPopUp) {
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMerchantCopyConfirm() {
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        // Yes prints the merchant copy through the presenter. No skips printing and completes the
        // refund right away.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setTitle(Utils.getString(R.string.merchant_copy_confirm))
                .setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.yes),
                        (dialog, id) -> {
                            dialog.cancel();
                            presenter.print();
                        }
                )
                .setNegativeButton(Utils.getString(R.string.no), (dialog, id) -> {
                    dialog.cancel();
                    callBack.onRefundComplete();
                });

        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    @Override
    public void refundJobCompleted() {
        // The 1000 ms delay runs before the progress dialog is dismissed. The activity is checked
        // inside the Runnable because it may begin finishing during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isActivityFinishing(getActivity())) {
                    ProgressDialogs.getInstance().dissmiss();
                    callBack.onRefundComplete();
                }
            }
        }, 1000);
    }

    public void onPrintComplete(PrintBusData b) {
        presenter.onPrintComplete(b);
    }

    /* Event bus subscribers that trigger a reprint */
    @Subscribe
    public void RePrint(RePrint p) {
        // Both subscribers ignore the event's contents and just print again, and they fire only
        // while the fragment is started.
        presenter.print();
    }

    @Subscribe
    public void rePrintWithType(RePrintWithType r){
        presenter.print();
    }
}
