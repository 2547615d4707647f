/*
 * Lets the user fetch a batch of ticket texts from the server for a chosen parking lot and print
 * them one by one on the configured ticket printer. A press on the print button reads the quantity
 * and checks the printer setup. Then it asks DeviceManager to connect, and the work moves on
 * through event-bus callbacks: a CONNECTED status sends the ticket request, the returned String[]
 * starts printing, and each success or failure status prints the next entry, retries or shows a
 * dialog. The printData array and the printCount field are shared across these callbacks:
 * printCount counts the entries still to print and also picks which entry is printed next.
 */
package com.valvator.androidmpos.fragment.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.ActivityZipTicketsPrintBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.ZipTicketRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinnerWithCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

public class ZipTicketsPrintFragment extends Fragment implements View.OnClickListener,
        CustomSpinnerWithCallback.OnSpinnerSelected {

    private static final String TAG = "ZipTicketsPrintFragment";

    private Gson gson;
    private static final String ZERO = "0";
    Button bt_print;
    private String[] printData = new String[0];
    private int printCount = 0;
    private MainActivityCallBack callBack;
    private CustomSpinnerWithCallback<String> spinnerParkingName;

    private ActivityZipTicketsPrintBinding binding;

    public ZipTicketsPrintFragment() {
        // Required empty public constructor
    }

    /**
     * Reuses the fragment already held by the manager under the "ZIP_TICKET_FRAG_TAG" tag, and
     * only creates a new one when none is found.
     */
    public static ZipTicketsPrintFragment newInstance(FragmentManager mFragmentManager) {

        ZipTicketsPrintFragment fragment = null;
        fragment = (ZipTicketsPrintFragment) mFragmentManager.findFragmentByTag("ZIP_TICKET_FRAG_TAG");

        if (fragment == null) {
            fragment = new ZipTicketsPrintFragment();
        }

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.d(TAG, "onAttach: start");
        super.onAttach(context);
        try {
            // Registration comes before the cast, so the @Subscribe methods get events while
            // attached even if the cast fails. In that case the exception is recorded and callBack
            // stays null.
            MposApp.getEventBus().register(this);
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here matches the registration in onAttach, so status events stop reaching
        // a detached fragment.
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityZipTicketsPrintBinding.inflate(getLayoutInflater());
        bt_print = binding.btPrint;
        gson = new GsonBuilder().disableHtmlEscaping().create();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callBack.updateTitleBar(9, getString(R.string.print_zip_tickets));

        bt_print.setOnClickListener(this);

        // The spinner must exist before getZipTicketsAPI reads the lot ID from it.
        setUpParkingLotSpinner();
    }

    /**
     * Builds the request from the printer setting, the machine and user IDs, the quantity field
     * and the selected lot. It shows a progress dialog and sends the request as JSON; the reply is
     * handled in getZipTickets.
     */
    private void getZipTicketsAPI() throws JSONException {

        String lotID = Utils.getParkingId(ZERO, spinnerParkingName);
        Log.d(TAG, "getZipTicketsAPI: lotID = " + lotID);

        Log.d(TAG, "getZipTicketsAPI: start");
        ZipTicketRequest zipTicketRequest = new ZipTicketRequest();

        String printer = PreferenceManager.getPrinterModel(PrinterType.TICKET);
        // A printer stored as Epson is reported to the server as Zebra; any other model name is
        // sent unchanged.
        zipTicketRequest.setPrinterName("Epson".equalsIgnoreCase(printer) ? "Zebra" : printer);
        zipTicketRequest.setMachineId(Utils.getMachineID());
        zipTicketRequest.setUserId(Utils.getZipUserID());
        zipTicketRequest.setNumberOfTickets(getTicketCount());
        // When no lot ID comes back, "0" is sent.
        zipTicketRequest.setParkingId(lotID != null ? lotID : ZERO);

        ProgressDialogs.getInstance().show(
                (Context) callBack,
                getResources().getString(R.string.accessing_ziptickets)
        );

        RequestManager.getInstance().getZipTickets(gson.toJson(zipTicketRequest));
    }

    /**
     * Shows a failure dialog that cannot be dismissed by tapping outside. Pass true for
     * dontShowTryAgain to leave out the retry button, as is done when no printer is paired.
     */
    private void showDialogTitle(String msg, boolean dontShowTryAgain) {
        Log.d(TAG, "showDialogTitle: dontShowTryAgain = " + dontShowTryAgain);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.TICKET).
                equalsIgnoreCase("Intermec");

        builder.setMessage(msg)
                .setTitle(R.string.printing_failed_dialog_title)
                .setCancelable(false);

        if (!dontShowTryAgain) {
            builder.setNeutralButton(
                    Utils.getString(R.string.bold_try_again),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // If a batch has already been received, retry reprints the current
                            // entry with isTryAgain set. Otherwise the whole flow restarts from
                            // the connection check.
                            if (printData.length != 0) {
                                initializePrintCounter(printCount, true);
                            } else {
                                printProcess();
                            }

                            dialog.cancel();
                        }
                    });
        }

        builder.setPositiveButton(
                Utils.getString(R.string.bold_caps_cancel),
                (dialog, id) -> dialog.cancel());

        Log.d(TAG, "ShowLastPrintStatus: isIntermec = " + isIntermec);

        // The edit-printer button is only offered for non-Intermec printers, which connect by
        // Bluetooth address.
        if (!isIntermec)
            builder.setNegativeButton(
                    Utils.getString(R.string.printer_edit),
                    (dialog, id) ->
                            DeviceManager.getInstance().setPrinterAddress(false, false)
            );

        AlertDialog alert = builder.create();
        // The dialog is built but not shown when the activity is finishing.
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        alert.show();
        Utils.hideKeyboard(getActivity());
        Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getActivity().getResources().getColor(R.color.dark_blue));
        Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getActivity().getResources().getColor(R.color.dark_blue));
        Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setTextColor(getActivity().getResources().getColor(R.color.dark_blue));
    }

    /**
     * An empty field counts as 0. Any other non-numeric text would make parseInt throw
     * NumberFormatException.
     */
    private int getTicketCount() {
        String count_str = binding.etCount.getText().toString();
        if (count_str.isEmpty()) {
            count_str = ZERO;
        }
        return Integer.parseInt(count_str);
    }

    private void setUpParkingLotSpinner() {
        ArrayList<String> itemNames = DBManager.getInstance().getAllParkingNames();
        // A blank entry is put first unless one is already in the list, so the spinner starts with
        // no lot chosen rather than with a real lot.
        if (!itemNames.contains("")) {
            itemNames.add(0, "");
        }
        spinnerParkingName = new CustomSpinnerWithCallback<>((Context) callBack, itemNames, binding.spinnerParkingID, this);
        spinnerParkingName.setSelectedItem(itemNames.get(0));
    }

    /**
     * Text that is null or only whitespace is not sent to the printer. The user gets the
     * turn_on_stubs message instead.
     */
    private void printZipTickets(String printData, boolean isTryAgain) {
        if (isPrintDataValid(printData)) {
            ProgressDialogs.getInstance().show(
                    (Context) callBack,
                    getResources().getString(R.string.printing_ziptickets));

            DeviceManager.getInstance().printReceiptTicket("receipt_conditions_direct",
                    printData, isTryAgain, null, PrinterType.TICKET);
        } else {
            Utils.showDialogTitle(
                    getActivity(),
                    "",
                    getResources().getString(R.string.turn_on_stubs));
        }
    }

    /**
     * Returns the text repeated count times, with three newlines between copies. For count 1 or
     * less, or for invalid text, it returns the input unchanged.
     */
    private String appendTickets(int count, String printData) {
        String ticket = printData;
        StringBuilder sb;
        if (isPrintDataValid(printData)) {
            sb = new StringBuilder(printData);
            for (int i = 0; i < count - 1; i++) {
                // blank lines separate the repeated tickets
                sb.append(String.format("\n\n\n%s", ticket));
            }
            ticket = sb.toString();
        }
        return ticket;
    }

    private boolean isPrintDataValid(String printData) {
        return printData != null && !printData.trim().equals("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_print: {
                // Clearing the previous batch makes a later try-again restart the whole flow
                // instead of reprinting stale tickets.
                printData = new String[0];
                printCount = getTicketCount();
                // A quantity of 0, including an empty field, only marks the field with an error
                // and prints nothing.
                if (printCount != 0) {
                    printProcess();
                } else {
                    binding.etCount.setError(getResources().getString(R.string.quantity_cant_be_zero));
                }
                break;
            }
        }
    }

    /**
     * Checks that the printer settings allow a connection, then asks DeviceManager to connect. A
     * CONNECTED status arriving in ShowLastPrintStatus continues the flow.
     */
    private void printProcess() {
        Log.d(TAG, "printProcess: start");
        Utils.hideKeyboard(getActivity());
        String printer = PreferenceManager.getPrinterModel(PrinterType.TICKET);

        // With "No Printer" configured, only a toast is shown and no progress dialog is opened.
        if (printer.equalsIgnoreCase("No Printer")) {

            Toast.makeText(getActivity(), R.string.no_printer, Toast.LENGTH_SHORT).show();

        } else {
            ProgressDialogs.getInstance().show(
                    (Context) callBack,
                    getResources().getString(R.string.checking_connection));

            if (!printer.equalsIgnoreCase("Intermec")) {

                // Without a saved Bluetooth address, the progress dialog is closed and a dialog
                // without a retry button asks the user to pair.
                if (!TextUtils.isEmpty(PreferenceManager.getBluetoothAddressKey(PrinterType.TICKET))) {
                    DeviceManager.getInstance().checkConnectionTryConnect(PrinterType.TICKET);
                } else {
                    ProgressDialogs.getInstance().dissmiss();
                    showDialogTitle(
                            Utils.getString(R.string.printer_not_paired_please_pair),
                            true
                    );
                }

            } else {
                // Intermec printers are reached by IP address. Without a saved address, a plain
                // dialog points to the settings.
                if (!TextUtils.isEmpty(PreferenceManager.getIpAddressKey(PrinterType.TICKET))) {
                    DeviceManager.getInstance().checkConnectionTryConnect(PrinterType.TICKET);
                } else {
                    ProgressDialogs.getInstance().dissmiss();
                    Utils.showDialogTitle(
                            getActivity(),
                            Utils.getString(R.string.printing_failed_dialog_title),
                            Utils.getString(R.string.printer_ip_not_saved_please_save_it_in_settings));
                }
            }
        }
    }

    private void callZipTicketsAPI() {
        try {
            getZipTicketsAPI();
        } catch (JSONException e) {
            // The progress dialog opened during the connection check or the fetch is closed, so it
            // is not left on screen after the error.
            ProgressDialogs.getInstance().dissmiss();
            Toast.makeText((Context) callBack, getResources().getString(R.string.failed_to_get_ziptickets),
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getZipTickets(String[] printData) {
        // Handles the server reply: it stores the batch and prints its first entry. An empty array
        // only shows a toast and leaves printCount at 0.
        Log.d(TAG, "getZipTickets: printData = " + Arrays.toString(printData));
        ProgressDialogs.getInstance().dissmiss();
        this.printData = printData;
        // The batch is the tickets the server issued, whatever the quantity field shows by now.
        printCount = printData.length;
        if (this.printData.length != 0) {
            initializePrintCounter(printCount, false);
        } else {
            Toast.makeText((Context) callBack, Utils.getString(R.string.print_data_received_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the remaining count, not an index, so a counter larger than printData.length, or a
     * counter of 0, would fall outside the array.
     */
    private void initializePrintCounter(int counter, boolean isTryAgain) {
        Log.d(TAG, "initializePrintCounter: count = " + counter + ", getTicketCount() = " + getTicketCount());
        // The index is the number of tickets received minus the remaining count, so with 3
        // tickets the counts 3, 2 and 1 print entries 0, 1 and 2.
        printZipTickets(printData[printData.length - counter], isTryAgain);
    }

    @Subscribe
    public void ShowLastPrintStatus(PrintBusData busData) {
        Log.d(TAG, "ShowLastPrintStatus: data = " + busData.message);
        ProgressDialogs.getInstance().dissmiss();
        // On failure, a description containing "malformed" reprints the same entry at once without
        // asking the user. Any other failure opens the dialog with retry, cancel and, for
        // non-Intermec printers, edit-printer buttons.
        if (busData.message.equalsIgnoreCase("failure")) {
            Log.d(TAG, "ShowLastPrintStatus: failure");
            boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.TICKET).
                    equalsIgnoreCase("Intermec");
            if (busData.description.toLowerCase().contains("malformed")) {
                initializePrintCounter(printCount, true);
            } else {
                showDialogTitle(Utils.getString(isIntermec ? R.string.print_failed : R.string.print_failed_pair),
                        false);
            }
        } else if (busData.message.equalsIgnoreCase("success")) {
            Log.d(TAG, "ShowLastPrintStatus: success count = " + printCount);
            // With 3 tickets, success at count 3 prints entry 1 and success at count 2 prints
            // entry 2. Success at count 1 means the last ticket is done, so the screen is closed
            // through the activity's back handling.
            if (printCount == 1) {
                Utils.hideKeyboard(getActivity());
                ((MainActivity) callBack).onBackPressed();
            }
            if (printCount > 1) {
                printCount--;
                initializePrintCounter(printCount, false);
            }
        } else if (busData.message.equalsIgnoreCase("CONNECTED")) {
            // Tickets are only requested once the printer connection is confirmed, so no batch is
            // fetched that could not be printed.
            callZipTicketsAPI();
        } else if (busData.message.equalsIgnoreCase("CONTINUE_PRINT")) {
            Log.d(TAG, "ShowLastPrintStatus: printCount = " + printCount + ", printData.length = " + printData.length);
            // The increment and decrement cancel out, so this reprints the current entry. For
            // example, count 2 goes to 3 and back to 2, and entry length-2 is printed again. At
            // count 0 the count ends at 1 and nothing is printed.
            printCount++;
            if (printCount > 1 && printData.length != 0) {
                printCount--;
                initializePrintCounter(printCount, false);
            }
        }
    }

    @Override
    public void spinnerSelected() {

    }
}
