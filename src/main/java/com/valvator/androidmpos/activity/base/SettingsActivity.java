/*
 * Builds a settings screen that loads saved preferences and database settings into widgets, lets
 * the operator choose printers, lot, lane, scanner and payment device, and stores the choices when
 * Save is pressed before calling logOutPressed. onCreate binds the views, starts a scanner, wires
 * the click handlers and then calls initializeUi, whose helpers fill each section in turn. Printer
 * addresses are entered through one shared PrinterDialog, either opened directly or after a
 * barcode scan whose result returns through onScannerResultData. The selectedLotId and
 * selectedLaneId strings are shared state: the lot and lane spinner listeners update them and
 * saveSettings persists them. Registration on the app event bus between onStart and onStop lets
 * onLogOutResponse receive the logout reply.
 */
package com.valvator.androidmpos.activity.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.PrinterDialog;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.model.response.defaults.Logout;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.payment.adyen.AdyenDeviceSelectionDialog;
import com.valvator.androidmpos.payment.selnebex.HashMapAdapter;
import com.valvator.androidmpos.playercard.PcController;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.scanning.ScannerManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the dismiss listener of its PrinterDialog, the result and status listener of the
 * scanner from ScannerManager, and the view that PcController reports player card device selection
 * to.
 */
public class SettingsActivity extends BaseActivity implements PrinterDialog.DialogDismissListner, Scanner.ResultListener, Scanner.StatusListener, PcController.PcView {
    private static final String TAG = SettingsActivity.class.getSimpleName();
    /*UI references.*/
    private EditText etMachineName, receiptPrinterAddress, ticketPrinterAddress;
    private Button btSave, btnUnPairReceipt, btnUnPairTicket;
    private Context mContext;
    private RadioButton rbCCprocess, rbScreen;
    private RadioGroup screenOrientation, ccProcessing;
    private CheckBox cbFeeDisplay, cbCashdrawer, cbMposScanner, cbCamBasedScan, cbEmdkScan, cbSafeTixOnThisDevice
            , cbFlashVisionLegacyPaymentScreen;
    private Spinner receiptPrinterTypeScanner, ticketPrinterTypeScanner;

    private List<ParkingLot> lotList = null;
    private List<Lane> laneList = null;

    private Spinner spLot, spLane, spPaymentDevice, spPaymentDeviceType;

    /**
     * Both ids are strings that are later parsed with Integer.parseInt or Integer.valueOf, so they
     * must hold digits; "0" is read as no lot by ticketVisibilityLogic and as no lane by
     * getSelectedLaneCameraIpAddress.
     */
    private String selectedLotId = "0";
    private String selectedLaneId = "0";

    /**
     * Kept as a field because the lot listener refills laneList in place and then notifies this
     * adapter, so laneList must stay the same list object the adapter was built on.
     */
    private ArrayAdapter<Lane> laneAdapter;

    private LinearLayout li_lane_specific, li_lot_specific;

    private TextView receiptPort, ticketPort, tv_receipt_type, tv_ticket_type, tvSpMpDevice;
    private LinearLayout ll_ticket_type, ll_receipt_type, lv_select_scaner;
    private TextInputLayout til_port1, til_port2, til_ip1, til_ip2;
    private TextInputLayout tilFlashVisionCameraIp;
    private EditText etFlashVisionCameraIp;

    private EditText etAdyenDeviceSN;

    private boolean isFirstTime = false;
    private PrinterDialog dialog;
    private Scanner scanner;
    private int scannerIndex = 0;

    /**
     * Weak reference to this activity, handed to the scanner factory, the printer dialog and the
     * progress dialogs instead of a strong reference.
     */
    private WeakReference<Context> weakCtx;

    private EditText etPlayerCardDeviceName;
    private DeviceManager mDevManger;
    private Spinner spinnerScannerDevices;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        mContext = this;
        // Must be set before startScanner runs below, because the scanner is created from
        // weakCtx.get().
        weakCtx = new WeakReference<>(mContext);

        TextView txtTitle = (TextView) findViewById(R.id.title_text);
        LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_back);

        ImageView btnmemu = (ImageView) findViewById(R.id.btn_menu);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText(Utils.getString(R.string.settings));
        btnmemu.setVisibility(View.GONE);

        receiptPrinterTypeScanner = (Spinner) findViewById(R.id.sp_printer_type);
        ticketPrinterTypeScanner = (Spinner) findViewById(R.id.sp_printer_type2);

        receiptPort = (TextView) findViewById(R.id.port1);
        ticketPort = (TextView) findViewById(R.id.port2);

        tv_receipt_type = (TextView) findViewById(R.id.tv_receipt_type);
        tv_ticket_type = (TextView) findViewById(R.id.tv_ticket_type);
        ll_ticket_type = (LinearLayout) findViewById(R.id.ll_ticket_type);
        ll_receipt_type = (LinearLayout) findViewById(R.id.ll_receipt_type);

        til_port1 = (TextInputLayout) findViewById(R.id.til_port1);
        til_port2 = (TextInputLayout) findViewById(R.id.til_port2);
        til_ip1 = (TextInputLayout) findViewById(R.id.til_ip1);
        til_ip2 = (TextInputLayout) findViewById(R.id.til_ip2);

        spPaymentDevice = (Spinner) findViewById(R.id.sp_payment_device);
        spPaymentDeviceType = (Spinner) findViewById(R.id.sp_payment_device_type);
        tvSpMpDevice = (TextView) findViewById(R.id.tv_sp_mp_device);
        etAdyenDeviceSN = (EditText) findViewById(R.id.etAdyenDeviceSN);
        spLot = (Spinner) findViewById(R.id.sp_lot);
        spLane = (Spinner) findViewById(R.id.sp_lane);

        screenOrientation = (RadioGroup) findViewById(R.id.rg_screen_orientation);
        ccProcessing = (RadioGroup) findViewById(R.id.rg_cc_processing);

        cbFeeDisplay = (CheckBox) findViewById(R.id.cb_fee_display);
        cbCashdrawer = (CheckBox) findViewById(R.id.cb_cashdrawer);
        cbMposScanner = (CheckBox) findViewById(R.id.cb_mpos_scanner);
        cbCamBasedScan = (CheckBox) findViewById(R.id.cb_cam_based_scan);
        cbEmdkScan = (CheckBox) findViewById(R.id.cb_emdk_scan);
        cbSafeTixOnThisDevice = (CheckBox) findViewById(R.id.cb_safetix_on_this_device);
        cbFlashVisionLegacyPaymentScreen = (CheckBox) findViewById(R.id.cb_flash_vision_legacy_payment_screen);
        lv_select_scaner = (LinearLayout) findViewById(R.id.lv_select_scaner);
        tilFlashVisionCameraIp = (TextInputLayout) findViewById(R.id.tilFlashVisionCameraIp);
        etFlashVisionCameraIp = (EditText) findViewById(R.id.etFlashVisionCameraIp);

        // Ticking the box only shows or hides the scanner picker; the EMDK preference itself
        // changes only when saveSettings runs.
        cbEmdkScan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lv_select_scaner.setVisibility(View.VISIBLE);
                } else {
                    lv_select_scaner.setVisibility(View.GONE);
                }
            }
        });
        receiptPrinterAddress = (EditText) findViewById(R.id.printerMac);
        ticketPrinterAddress = (EditText) findViewById(R.id.printerMac2);
        etMachineName = (EditText) findViewById(R.id.etMachineName);

        li_lot_specific = (LinearLayout) findViewById(R.id.li_lot_specific);
        li_lane_specific = (LinearLayout) findViewById(R.id.li_lane_specific);

        spinnerScannerDevices = (Spinner) findViewById(R.id.spinnerScannerDevices);

        etPlayerCardDeviceName = (EditText) findViewById(R.id.etPlayerCardDeviceName);

        // One dialog serves both printer types; registering as its dismiss listener routes the
        // outcome of every address entry to onDismiss.
        dialog = new PrinterDialog();
        dialog.setDialogDismissListner(this);
        startScanner();
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        // request code 1233: receipt printer address scan
        receiptPrinterAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: getCameraBarcodeScanner = " + PreferenceManager.getCameraBarcodeScanner());
                Log.d(TAG, "onClick: getEmdkBarcodeScanner = " + PreferenceManager.getEmdkBarcodeScanner());
                // Camera scanning is used only when the camera preference is on and EMDK is off:
                // the scan starts, the handler returns, and the dialog opens later from
                // onScannerResultData. Otherwise the request code is set on the scanner so a
                // hardware scan made while the dialog is open is routed to the receipt printer,
                // and the dialog opens at once.
                if (PreferenceManager.getCameraBarcodeScanner() && !PreferenceManager.getEmdkBarcodeScanner() && scanner != null) {
                    scanner.scan(Constants.REQUEST_RECEIPT_PRINTER_ADDRESS);
                    return;
                } else if (scanner != null) {
                    scanner.setRequestCode(Constants.REQUEST_RECEIPT_PRINTER_ADDRESS);
                }

                // Intermec mode comes from the spinner's current model, not the saved one;
                // getSelectedPrinter also writes that model to preferences before the printer is
                // fetched.
                boolean isInterMec = getSelectedPrinterModel(PrinterType.RECEIPT).equals("Intermec");
                dialog.show(weakCtx.get(), getSelectedPrinter(PrinterType.RECEIPT), isInterMec, PrinterType.RECEIPT);
            }
        });

        // request code 1234: ticket printer address scan
        ticketPrinterAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceManager.getCameraBarcodeScanner() && !PreferenceManager.getEmdkBarcodeScanner() && scanner != null) {
                    scanner.scan(Constants.REQUEST_TICKET_PRINTER_ADDRESS);
                    return;
                } else if (scanner != null) {
                    scanner.setRequestCode(Constants.REQUEST_TICKET_PRINTER_ADDRESS);
                }
                boolean isInterMec = getSelectedPrinterModel(PrinterType.TICKET).equals("Intermec");
                dialog.show(weakCtx.get(), getSelectedPrinter(PrinterType.TICKET), isInterMec, PrinterType.TICKET);
            }
        });

        // Has to run before initializeUi, because the address setters it calls change the
        // visibility of both unpair buttons and would dereference null fields otherwise.
        initUnpairBtn();

        initializeUi();

        if (PreferenceManager.getEmdkBarcodeScanner()) {
            lv_select_scaner.setVisibility(View.VISIBLE);
            // The device list is a comma separated preference, so "A,B" gives two items; if the
            // saved scanner name is not among them, indexOf returns -1 and that value is passed to
            // setSelection.
            String preScaner = Utils.getPrefData("scanner_devices");
            String[] strings = preScaner.split(",");
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strings); //selected item will look like a spinner set from XML
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            String selectedScanner = Utils.getPrefData(Utils.getString(R.string.which_scanner));
            List<String> selectedScannerList = new ArrayList<>(Arrays.asList(strings));
            spinnerScannerDevices.setAdapter(spinnerArrayAdapter);
            spinnerScannerDevices.setSelection(selectedScannerList.indexOf(selectedScanner));
        } else {
            lv_select_scaner.setVisibility(View.GONE);
        }
    }

    /**
     * Each unpair button stores an empty Bluetooth address for its printer in SINGLE pair mode and
     * then refreshes the address text; the refresh hides the button again and shows it only for a
     * Zebra model with a non-empty address.
     */
    private void initUnpairBtn() {
        btnUnPairReceipt = (Button) findViewById(R.id.bt_unpair_receipt);
        btnUnPairTicket = (Button) findViewById(R.id.bt_unpair_ticket);

        btnUnPairTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManager.setBluetoothAddressKey("", PrinterType.TICKET, PairMode.SINGLE);
                btnUnPairTicket.setVisibility(View.GONE);
                setTicketPrinterAddress();
            }
        });
        btnUnPairReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManager.setBluetoothAddressKey("", PrinterType.RECEIPT, PairMode.SINGLE);
                btnUnPairReceipt.setVisibility(View.GONE);
                setReceiptPrinterAddress();
            }
        });
    }

    /**
     * Positions both model spinners on the saved models by their index in R.array.printer_list,
     * and attaches listeners that show the IP and port fields only for Zebra or Intermec.
     */
    private void initPrinterDetails() {
        List<String> printerList = Arrays.asList(MposApp.getAppContext().getResources()
                .getStringArray(R.array.printer_list));

        receiptPrinterTypeScanner.setSelection(
                printerList.indexOf(PreferenceManager.getPrinterModel(PrinterType.RECEIPT)));
        receiptPrinterTypeScanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (receiptPrinterTypeScanner.getItemAtPosition(i).toString().equals("Zebra")
                        || receiptPrinterTypeScanner.getItemAtPosition(i).toString().equals("Intermec")) {
                    showReceiptIpPortAddress(true);

                } else
                    showReceiptIpPortAddress(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ticketPrinterTypeScanner.setSelection(printerList.indexOf(PreferenceManager
                .getPrinterModel(PrinterType.TICKET)));
        ticketPrinterTypeScanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (ticketPrinterTypeScanner.getItemAtPosition(i).toString().equals("Zebra")
                        || ticketPrinterTypeScanner.getItemAtPosition(i).toString().equals("Intermec")) {
                    showTicketIpPortAddress(true);
                } else
                    showTicketIpPortAddress(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Hides the address fields up front when the saved model is neither Zebra nor Intermec;
        // for example a saved "None" leaves the receipt IP and port fields gone.
        if (!PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Zebra")) {
            if (!PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Intermec")) {
                showReceiptIpPortAddress(false);
            }
        }

        if (!PreferenceManager.getPrinterModel(PrinterType.TICKET).equals("Zebra")) {
            if (!PreferenceManager.getPrinterModel(PrinterType.TICKET).equals("Intermec")) {
                showTicketIpPortAddress(false);
            }
        }
    }

    /**
     * Any previous scanner is released before it is replaced. ScannerManager may return null, and
     * every use of scanner in this class checks for null first, so the screen works without one.
     */
    private void startScanner() {
        Log.d(TAG, "startScanner: start " + scanner);
        if (scanner != null) scanner.release();
        scanner = ScannerManager.getScanner(weakCtx.get());
        if (scanner != null) {
            scanner.setResultListener(this);
            scanner.setStatusListener(this);
        }
    }

    /**
     * Saves the on-screen model first, so the stored model matches the spinner before
     * PrinterManager.getPrinter is asked for this type; this happens even if Save is never
     * pressed.
     */
    private Printer getSelectedPrinter(PrinterType printerType) {
        persistSelectedPrinterModel(printerType);
        return PrinterManager.getPrinter(this, printerType);
    }

    private void persistSelectedPrinterModel(PrinterType printerType) {
        String printerModel = getSelectedPrinterModel(printerType);
        if (!TextUtils.isEmpty(printerModel)) {
            PreferenceManager.setPrinterModel(printerModel, printerType);
        }
    }

    /**
     * Falls back to the saved model when the spinner has no selection, as with an empty adapter.
     */
    private String getSelectedPrinterModel(PrinterType printerType) {
        Spinner spinner = printerType == PrinterType.TICKET ? ticketPrinterTypeScanner : receiptPrinterTypeScanner;
        Object selected = spinner.getSelectedItem();
        if (selected == null) {
            return PreferenceManager.getPrinterModel(printerType);
        }
        return selected.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanner activity follows the activity lifecycle: resumed here and paused in onPause.
        if (scanner != null) {
            scanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so a logout reply posted while the screen is stopped is
        // not handled here.
        MposApp.getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop: start");
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        // Closes any progress dialog still open, such as the player card device search, so it does
        // not outlive the screen.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
        // Unless camera scanning is on, the request code is set back to REQUEST_PERMIT so later
        // hardware scans are no longer tagged as printer address requests.
        if (scanner != null && !PreferenceManager.getCameraBarcodeScanner()) {
            scanner.setRequestCode(Constants.REQUEST_PERMIT);
        }
    }

    /**
     * Nothing is stored unless the machine name is non-empty after trimming; the name is
     * uppercased, so " lot a " is saved as "LOT A". Preferences are written first, then ports and
     * scanner choice, and logOutPressed is called last.
     */
    private void saveSettings() {
        int selectedId = screenOrientation.getCheckedRadioButtonId();
        rbScreen = (RadioButton) findViewById(selectedId);

        int selectedCCId = ccProcessing.getCheckedRadioButtonId();
        rbCCprocess = (RadioButton) findViewById(selectedCCId);

        String machineName = etMachineName.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(machineName)) {
            etMachineName.setError(Utils.getString(R.string.inavlid_machine_name));
            etMachineName.requestFocus();
            return;
        }

        // The radio button label itself is saved; setScreenOrientation checks a button only when
        // the saved text equals one of its case labels.
        PreferenceManager.setScreenOrientation(rbScreen.getText().toString());
        PreferenceManager.setCreditCardType(rbCCprocess.getText().toString());
        PreferenceManager.setMachineName(machineName);

        PreferenceManager.setFeeDisplay(cbFeeDisplay.isChecked());
        PreferenceManager.setCashDrawer(cbCashdrawer.isChecked());
        PreferenceManager.setMposBarcodeScanner(cbMposScanner.isChecked());
        PreferenceManager.setCameraBarcodeScanner(cbCamBasedScan.isChecked());
        PreferenceManager.setEmdkBarcodeScanner(cbEmdkScan.isChecked());
        PreferenceManager.setSafeTixOnThisDevice(cbSafeTixOnThisDevice.isChecked());
        PreferenceManager.setFlashVisionLegacyPaymentScreen(cbFlashVisionLegacyPaymentScreen.isChecked());

        // The models saved here are whatever the spinners show, overriding anything
        // persistSelectedPrinterModel stored earlier.
        PreferenceManager.setPrinterModel(receiptPrinterTypeScanner.getSelectedItem().toString(), PrinterType.RECEIPT);
        PreferenceManager.setPrinterModel(ticketPrinterTypeScanner.getSelectedItem().toString(), PrinterType.TICKET);

        PreferenceManager.setSelectedLotId(selectedLotId);

        PreferenceManager.setSelectedLaneId(selectedLaneId);

        // isShown is false when the field or any ancestor is hidden, so a port that is not on
        // screen leaves the saved port unchanged.
        savePort();

        // Reads the EMDK preference just saved. The scanner spinner gets an adapter only in
        // onCreate when EMDK was already on, so if the box was ticked during this visit
        // getSelectedItem returns null and the scanner choice is skipped.
        if (PreferenceManager.getEmdkBarcodeScanner() && spinnerScannerDevices.getSelectedItem() != null) {
            Log.d(TAG, "saveSettings: " + spinnerScannerDevices.getSelectedItem().toString());
            Utils.setPrefData(Utils.getString(R.string.which_scanner), spinnerScannerDevices.getSelectedItem().toString());
        }
        // The reply to this call arrives as a Logout event in onLogOutResponse.
        logOutPressed();
    }

    private void savePort() {
        if (receiptPort.isShown()) PreferenceManager.setPort(receiptPort.getText().toString(), PrinterType.RECEIPT);

        if (ticketPort.isShown()) PreferenceManager.setPort(ticketPort.getText().toString(), PrinterType.TICKET);
    }

    /**
     * Order matters: setCheckBoxes runs while selectedLaneId still holds its initial "0", so the
     * camera IP field starts hidden until a lane selection refreshes it, and ticketVisibilityLogic
     * runs after initializeLotLane because it needs the saved lot id.
     */
    private void initializeUi() {
        setScreenOrientation();
        setCCType();
        setCheckBoxes();
        etMachineName.setText(PreferenceManager.getMachineName());
        setMacAddress();
        initPrinterDetails();

        initializeLotLane();
        initializePaymentUI();
        ticketVisibilityLogic();
        initializePlayerCard();
    }

    /**
     * Only when player cards are enabled; registering as listener lets onPlayerCardDeviceSelection
     * fill in the chosen name. A click asks for permission first if needed, otherwise it shows a
     * search progress dialog and starts device setup.
     */
    private void initializePlayerCard() {
        if (PcController.getInstance().isPlayerCardEnabled()) {
            PcController.getInstance().setListener(this);
            etPlayerCardDeviceName.setVisibility(View.VISIBLE);
            etPlayerCardDeviceName.setText(Utils.getPrefData("PLAYER_CARD_DEVICE_NAME"));
            etPlayerCardDeviceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PcController.getInstance().permissionRequired()) {
                        PcController.getInstance().requestPermission(mContext);
                    } else {
                        ProgressDialogs.getInstance().show(weakCtx.get(), "Searching devices ...");
                        PcController.getInstance().setupPlayerCard();
                    }
                }
            });
        }

    }


    /**
     * A lot id of "" or "0" shows the ticket printer setup. Otherwise the lot's lseMode decides:
     * "Event" hides it, while "Both", "Valet" and any other value show it. The id must be numeric,
     * since Integer.valueOf throws on other text.
     */
    private void ticketVisibilityLogic() {
        Log.d(TAG, "ticketVisibilityLogic: selectedlot = " + selectedLotId);
        if (selectedLotId.isEmpty() || selectedLotId.equalsIgnoreCase("0")) {
            showTicketSetUp(true);
            return;
        }
        ParkingLot lot = DBManager.getInstance().getParkLotName(Integer.valueOf(selectedLotId));
        String lseMode = lot.getLseMode();
        switch (lseMode) {
            case "Event":
                showTicketSetUp(false);
                break;
            case "Both":
            case "Valet":
            default:
                showTicketSetUp(true);
                break;
        }
    }

    /**
     * The label, the spinner and the address row are always shown or hidden together.
     */
    private void showTicketSetUp(boolean show) {
        tv_ticket_type.setVisibility(show ? View.VISIBLE : View.GONE);
        ticketPrinterTypeScanner.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_ticket_type.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The IP field follows show, the port field shows only for Intermec, and the address text is
     * refreshed for the new model.
     */
    private void showReceiptIpPortAddress(boolean show) {
        til_ip1.setVisibility(show ? View.VISIBLE : View.GONE);
        String printerType = receiptPrinterTypeScanner.getSelectedItem().toString();
        boolean isIntermac = printerType.equalsIgnoreCase("Intermec");
        Log.d(TAG, "showReceiptIpPortAddress: receiptPort show = " + isIntermac);
        // Example: Zebra passes show as true but is not Intermec, so the IP layout appears and the
        // port layout stays hidden; Intermec shows both.
        til_port1.setVisibility(show && isIntermac ? View.VISIBLE : View.GONE);
        setReceiptPrinterAddress();
    }

    /**
     * Ticket counterpart of showReceiptIpPortAddress, using the second IP and port layouts and the
     * ticket address text.
     */
    private void showTicketIpPortAddress(boolean show) {
        til_ip2.setVisibility(show ? View.VISIBLE : View.GONE);
        String printerType = ticketPrinterTypeScanner.getSelectedItem().toString();
        boolean isIntermac = printerType.equalsIgnoreCase("Intermec");
        Log.d(TAG, "showTicketIpPortAddress: ticketPort show = " + isIntermac);
        til_port2.setVisibility(show && isIntermac ? View.VISIBLE : View.GONE);
        setTicketPrinterAddress();
    }

    /**
     * The MPOSPaymentDevice setting picks the branch: ICMP uses device and type lists from the
     * launching intent's "MP_DEVICE" extra, ADYEN uses a serial number field with a selection
     * dialog, and any other value leaves these widgets as they are.
     */
    private void initializePaymentUI() {
        String paymentDevice = DBManager.getInstance().getSettingsValue("MPOSPaymentDevice");
        updateSafeTixOnThisDeviceVisibility(paymentDevice);
        if ("ICMP".equalsIgnoreCase(paymentDevice)) {

            PaymentDeviceList deviceList = (PaymentDeviceList) getIntent().getSerializableExtra("MP_DEVICE");
            final HashMap<String, String> mapData = deviceList.getDeviceList();
            HashMap<String, String> deviceTypes = deviceList.getTypeList();

            // The label and both spinners are made visible only after this check, so missing lists
            // leave the ICMP section hidden.
            if (mapData == null || deviceTypes == null)
                return;

            tvSpMpDevice.setVisibility(View.VISIBLE);
            spPaymentDevice.setVisibility(View.VISIBLE);
            spPaymentDeviceType.setVisibility(View.VISIBLE);
            final HashMapAdapter deviceAdapter = new HashMapAdapter(mapData, true);
            HashMapAdapter typeAdapter = new HashMapAdapter(deviceTypes, false);

            spPaymentDevice.setAdapter(deviceAdapter);
            spPaymentDeviceType.setAdapter(typeAdapter);

            spPaymentDeviceType.setSelection(Utils.getDeviceTypePos(deviceTypes, PreferenceManager.getDeviceType()));
            // The saved device is restored only when both identifier and key are stored; a
            // position of 0 is left as the spinner's default first item.
            if (PreferenceManager.getDeviceIdentifier() != null && PreferenceManager.getDeviceIdentifierKey() != null) {
                int position = deviceAdapter.getPosition();
                if (position > 0)
                    spPaymentDevice.setSelection(position);
            }
            // Unlike most settings on this screen, device type and device are written to
            // preferences as soon as they are selected, not by saveSettings.
            spPaymentDeviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "onItemSelected: setdevicetype");
                    PreferenceManager.setDeviceType(spPaymentDeviceType.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spPaymentDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The identifier is the spinner's display text and the key is looked up in the
                    // adapter at the same position, so the two stay paired.
                    PreferenceManager.setDeviceIdentifier(spPaymentDevice.getSelectedItem().toString());
                    PreferenceManager.setPaymentDeviceKey(deviceAdapter.getKey(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if ("ADYEN".equalsIgnoreCase(paymentDevice)) {
            tvSpMpDevice.setVisibility(View.VISIBLE);
            etAdyenDeviceSN.setVisibility(View.VISIBLE);
            String adyenDevice = PreferenceManager.getAdyenDevice();
            etAdyenDeviceSN.setText(adyenDevice);
            etAdyenDeviceSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    "AMS1,S1E2L".split(",");
                    // Without a payment device there is no list to choose from, so the click does
                    // nothing.
                    if (DeviceManager.paymentDevice == null) {
                        return;
                    }
                    new AdyenDeviceSelectionDialog()
                            .show(mContext, DeviceManager.paymentDevice.getDeviceList(), new AdyenDeviceSelectionDialog.DismissAdyenDialog() {
                                @Override
                                public void onDismiss() {
                                    // After the dialog closes, the field shows whatever Adyen
                                    // device is now saved; paymentDevice is checked again because
                                    // it may have changed while the dialog was open.
                                    String adyenDevice = PreferenceManager.getAdyenDevice();
                                    etAdyenDeviceSN.setText(adyenDevice);
                                    if (DeviceManager.paymentDevice != null) {
                                        DeviceManager.paymentDevice.refresh();
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * The SafeTix checkbox appears only for ADYEN, compared case-insensitively; the null check
     * keeps the method harmless if the view was not found.
     */
    private void updateSafeTixOnThisDeviceVisibility(String paymentDevice) {
        if (cbSafeTixOnThisDevice == null) {
            return;
        }
        boolean isAdyen = "ADYEN".equalsIgnoreCase(paymentDevice);
        cbSafeTixOnThisDevice.setVisibility(isAdyen ? View.VISIBLE : View.GONE);
    }

    private void initializeLotLane() {
        final String isLotSE = DBManager.getInstance().getSettingsValue(Constants.LOT_SPECIFIC_ENTRANCES);
        final String isLaneSE = DBManager.getInstance().getSettingsValue(Constants.LANE_SPECIFIC_ENTRANCES);
        // The lot section appears only when the lot-specific setting is "1", case-insensitively;
        // the lane section's visibility is decided later in the lot listener.
        if (isLotSE != null) {
            if (isLotSE.equalsIgnoreCase("1")) {
                li_lot_specific.setVisibility(View.VISIBLE);
            }
        }

        selectedLotId = PreferenceManager.getSelectedLotId();
        selectedLaneId = PreferenceManager.getSelectedLaneId();

        lotList = new ArrayList<>();
        laneList = new ArrayList<>();
        lotList = DBManager.getInstance().getAllParkingLotSettings();
        // Lanes are loaded for the saved lot, and Integer.parseInt requires the saved id to be
        // numeric.
        laneList = DBManager.getInstance().getAllLaneSettings(Integer.parseInt(selectedLotId));

        ArrayAdapter<ParkingLot> lotAdapter = new ArrayAdapter<ParkingLot>(this, R.layout.item_spinner, lotList);
        spLot.setAdapter(lotAdapter);
        // getIndexofLotId returns 0 for an unknown id, so a lot that no longer exists selects the
        // first item; false turns off the selection animation.
        spLot.setSelection(getIndexofLotId(Integer.parseInt(selectedLotId)), false);

        laneAdapter = new ArrayAdapter<Lane>(this, R.layout.item_spinner, laneList);
        spLane.setAdapter(laneAdapter);
        spLane.setSelection(getIndexofLaneId(Integer.parseInt(selectedLaneId)), false);

        spLot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ParkingLot parkingLot = lotList.get(i);
                int lotId = parkingLot.getLot_id();

                // The lane list is refilled in place instead of replaced, because laneAdapter
                // still wraps this same list object.
                laneList.clear();
                laneList.addAll(DBManager.getInstance().getAllLaneSettings(lotId));
                laneAdapter.notifyDataSetChanged();

                if (isLaneSE != null && isLaneSE.equalsIgnoreCase("1")) {
                    // With lane-specific entrances on and more than one lane, the lane section
                    // shows; exactly two lanes select index 1, more select index 0. For example
                    // lanes [A, B] pick B and [A, B, C] pick A.
                    if (laneList.size() > 1) {
                        li_lane_specific.setVisibility(View.VISIBLE);
                        if (laneList.size() == 2) {
                            spLane.setSelection(1);
                        } else {
                            spLane.setSelection(0);
                        }
                    } else {
                        li_lane_specific.setVisibility(View.GONE);
                        // Runs before selectedLotId is updated below, so it compares the new lot
                        // with the previous one and drops a lane that belonged to another lot.
                        clearLaneOfOtherLot(lotId);
                    }
                } else {
                    li_lane_specific.setVisibility(View.GONE);
                    clearLaneOfOtherLot(lotId);
                }
                // Must stay after the clearLaneOfOtherLot calls above, since they read the
                // previous lot id.
                selectedLotId = String.valueOf(lotId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spLane.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                Lane mLane = laneList.get(i);
                int Id = mLane.getLaneId();

                // Each lane choice also refreshes the FlashVision camera field, because its IP
                // belongs to the lane.
                selectedLaneId = String.valueOf(Id);
                updateFlashVisionVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });
    }

    /**
     * A lane id kept from another lot is set back to "0", no lane.
     */
    private void clearLaneOfOtherLot(int lotId) {
        if (!String.valueOf(lotId).equals(selectedLotId)) {
            selectedLaneId = "0";
        }
    }

    /**
     * Refreshes the address text of both printers; the overload below refreshes only the given
     * type.
     */
    private void setMacAddress() {
        setReceiptPrinterAddress();
        setTicketPrinterAddress();
    }

    private void setMacAddress(PrinterType printerType) {
        if (printerType == PrinterType.RECEIPT) {
            setReceiptPrinterAddress();
        } else {
            setTicketPrinterAddress();
        }
    }

    /**
     * The unpair button is hidden first and shown again only for Zebra with a saved Bluetooth
     * address, shown uppercased. Intermec shows the saved IP, and "None" or any other model leaves
     * the current text unchanged.
     */
    private void setTicketPrinterAddress() {
        btnUnPairTicket.setVisibility(View.GONE);
        String ticketMac = PreferenceManager.getBluetoothAddressKey(PrinterType.TICKET);
        String str = ticketPrinterTypeScanner.getSelectedItem().toString();
        switch (str) {
            case "Zebra":
                Log.d(TAG, "setTicketPrinterAddress: Ticket ZEBRA");
                if (Utils.checkStringNotEmpty(ticketMac)) {
                    ticketPrinterAddress.setText(ticketMac.toUpperCase());
                    btnUnPairTicket.setVisibility(View.VISIBLE);
                } else {
                    ticketPrinterAddress.setText("Status: Not paired");
                }
                break;
            case "Intermec":
                Log.d(TAG, "setTicketPrinterAddress: Ticket INTERMEC");
                ticketPrinterAddress.setText(PreferenceManager.getIpAddressKey(PrinterType.TICKET));
                break;
            case "None":
            default:
                Log.d(TAG, "setTicketPrinterAddress: Ticket NONE");
                break;
        }
    }

    /**
     * Receipt counterpart of setTicketPrinterAddress with the same cases.
     */
    private void setReceiptPrinterAddress() {
        btnUnPairReceipt.setVisibility(View.GONE);
        String receiptMac = PreferenceManager.getBluetoothAddressKey(PrinterType.RECEIPT);
        String str = receiptPrinterTypeScanner.getSelectedItem().toString();
        switch (str) {
            case "Zebra":
                Log.d(TAG, "setTicketPrinterAddress: Receipt ZEBRA");
                if (Utils.checkStringNotEmpty(receiptMac)) {
                    receiptPrinterAddress.setText(receiptMac.toUpperCase());
                    btnUnPairReceipt.setVisibility(View.VISIBLE);
                } else {
                    receiptPrinterAddress.setText("Status: Not paired");
                }
                break;
            case "Intermec":
                Log.d(TAG, "setTicketPrinterAddress: Receipt INTERMEC");
                receiptPrinterAddress.setText(PreferenceManager.getIpAddressKey(PrinterType.RECEIPT));
                break;
            case "None":
            default:
                Log.d(TAG, "setTicketPrinterAddress: Receipt NONE");
                break;
        }
    }

    /**
     * Checks a button only for the exact saved labels "Landscape" or "Portait"; any other value
     * leaves the group as the layout set it.
     */
    public void setScreenOrientation() {
        String screen_Prefriences = PreferenceManager.getScreenOrientation();
        switch (screen_Prefriences) {
            case "Landscape":
                screenOrientation.check(R.id.rb_landscape);
                break;
            case "Portait":
                screenOrientation.check(R.id.rb_portrait);
                break;
        }

    }

    /**
     * Matches the saved device against three labels; an unmatched value leaves no button changed,
     * and saveSettings later reads whichever button is checked.
     */
    private void setCCType() {
        String pref_key_value = PreferenceManager.getCreditCardDevice();
        switch (pref_key_value) {
            case "D210":
                ccProcessing.check(R.id.d210);
                break;
            case "None":
                ccProcessing.check(R.id.none);
                break;
            case "Credit Bypass":
                ccProcessing.check(R.id.c_bypass);
                break;
        }

    }

    /**
     * Checkbox states mirror saved preferences; the FlashVision call here sees the initial lane
     * id, as noted in initializeUi.
     */
    private void setCheckBoxes() {
        cbFeeDisplay.setChecked(PreferenceManager.getFeeDisplay());
        cbCashdrawer.setChecked(PreferenceManager.getCashDrawer());
        cbMposScanner.setChecked(PreferenceManager.getMposBarcodeScanner());
        cbCamBasedScan.setChecked(PreferenceManager.getCameraBarcodeScanner());
        cbEmdkScan.setChecked(PreferenceManager.getEmdkBarcodeScanner());
        cbSafeTixOnThisDevice.setChecked(PreferenceManager.getSafeTixOnThisDevice());
        cbFlashVisionLegacyPaymentScreen.setChecked(PreferenceManager.getFlashVisionLegacyPaymentScreen());
        updateFlashVisionVisibility();
    }

    /**
     * The camera IP field is visible only when the selected lane has a non-empty camera IP;
     * otherwise its text is cleared so no stale IP remains.
     */
    private void updateFlashVisionVisibility() {
        String ipAddress = getSelectedLaneCameraIpAddress();
        boolean showCamera = isFlashVisionEnabled(ipAddress);
        tilFlashVisionCameraIp.setVisibility(showCamera ? View.VISIBLE : View.GONE);
        if (showCamera) {
            etFlashVisionCameraIp.setText(ipAddress);
        } else {
            etFlashVisionCameraIp.setText("");
        }
    }

    private boolean isFlashVisionEnabled(String ipAddress) {
        return Utils.checkStringNotEmpty(ipAddress);
    }

    /**
     * Lane ids of zero or below return "" without a database lookup; for example the initial "0"
     * gives "", so the camera field stays hidden.
     */
    private String getSelectedLaneCameraIpAddress() {
        int laneId = Utils.tryParseInt(selectedLaneId);
        if (laneId <= 0) {
            return "";
        }
        return DBManager.getInstance().getLaneCameraIpAddress(laneId);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Otto delivers this while the activity is registered; the progress dialog closes on any
     * reply, but the page logs out only when the logout flag is 1.
     */
    @Subscribe
    public void onLogOutResponse(Logout logout) {
        ProgressDialogs.getInstance().dissmiss();
        if (logout.getLogout() == 1) {
            logoutFromPage();
        }

    }

    /**
     * Returns the index of the first lot with this id, or 0 when none matches or the list is
     * empty, so callers always get a valid first position for a non-empty list.
     */
    public int getIndexofLotId(int lot_id) {
        int id = 0;
        for (ParkingLot lot : lotList) {
            if (lot.getLot_id() == lot_id) {
                return lotList.indexOf(lot);
            }
        }
        return id;
    }

    /**
     * Same lookup for lanes: the first match's index, otherwise 0.
     */
    public int getIndexofLaneId(int lane_id) {
        int id = 0;
        for (Lane lane : laneList) {
            if (lane.getLaneId() == lane_id) {
                return laneList.indexOf(lane);
            }
        }
        return id;
    }

    @Override
    public void onDismiss(boolean isInterMec, Printer currentPrinter, PrinterType printerType) {
        Log.d(TAG, "onDismiss: isInterMec = " + isInterMec + ", isDestroyed = " + isDestroyed()
                + ", isFinishing = " + isFinishing() + ", IPAddress = " + PreferenceManager.getIpAddressKey(printerType));

        // A connected printer refreshes both address fields and confirms the save. A failed
        // non-Intermec printer refreshes only its own field, reopens the dialog with a printer
        // from PrinterManager and shows a wrong-address message; a failed Intermec printer only
        // writes its saved IP back into the field.
        if (currentPrinter.getPrinterConnectionStatus()) {
            setMacAddress();
            Utils.showDialogTitle(weakCtx.get(), Utils.getString(R.string.printer_saved), null);
        } else {
            if (!isInterMec) {
                setMacAddress(printerType);
                dialog.show(weakCtx.get(), PrinterManager.getPrinter(this, printerType), isInterMec, printerType);
                Utils.showDialogTitle(this, Utils.getString(R.string.wrong_address), null);
            } else {
                if (printerType == PrinterType.RECEIPT)
                    receiptPrinterAddress.setText(PreferenceManager.getIpAddressKey(printerType));
                else
                    ticketPrinterAddress.setText(PreferenceManager.getIpAddressKey(printerType));
            }
        }

    }

    /**
     * The scanner sees results first; super receives only those the scanner does not consume, and
     * every result when there is no scanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (scanner == null || !scanner.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onScannerResultData(final String result, final int requestCode) {
        Log.d(TAG, "onScannerResultData: result = " + result + ", requestCode = " + requestCode);
        // Scanner callbacks may arrive off the main thread, so the work is posted to the main
        // looper before any view or dialog is touched. Null results and request codes other than
        // the two printer codes are ignored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) return;
                if (requestCode == Constants.REQUEST_RECEIPT_PRINTER_ADDRESS) {
                    boolean isInterMec = getSelectedPrinterModel(PrinterType.RECEIPT).equals("Intermec");
                    scannerResultProcess(result, isInterMec, PrinterType.RECEIPT);
                } else if (requestCode == Constants.REQUEST_TICKET_PRINTER_ADDRESS) {
                    boolean isInterMec = getSelectedPrinterModel(PrinterType.TICKET).equals("Intermec");
                    scannerResultProcess(result, isInterMec, PrinterType.TICKET);
                }
            }
        });
    }

    /**
     * Opens the dialog for this printer type when it is not showing, which also persists the
     * on-screen model through getSelectedPrinter, and puts the scanned address into the dialog.
     */
    private void scannerResultProcess(String result, boolean isInterMec, PrinterType printerType) {
        Log.d(TAG, "scannerResultProcess: result = " + result + ", isIntermec = " + isInterMec + ", printerType = " + printerType);
        if (!dialog.isShowing()) {
            dialog.show(weakCtx.get(), getSelectedPrinter(printerType), isInterMec, printerType);
        } else {
            dialog.setPrinterAddress(result, printerType);
        }
        if (TextUtils.isEmpty(result)) {
            dialog.setPrinterAddress("", printerType);
        } else {
            dialog.setPrinterAddress(result, printerType);
        }
    }

    @Override
    public void onScannerStatusUpdate(final String message) {
        Log.d(TAG, "onScannerStatusUpdate: status = " + message);
        ((Activity) weakCtx.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    @Override
    public Context getActivityContext() {
        return mContext;
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onPlayerCardDeviceSelection() {
        // Closes the device search progress dialog and shows the name saved under
        // "PLAYER_CARD_DEVICE_NAME".
        ProgressDialogs.getInstance().dissmiss();
        etPlayerCardDeviceName.setText(Utils.getPrefData("PLAYER_CARD_DEVICE_NAME"));
    }
}
