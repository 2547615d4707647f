package com.valvator.androidmpos.fragment.events.fragments;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.SoftKeyBoardListnerLayout;
import com.valvator.androidmpos.widget.slideview.OnFinishListener;
import com.valvator.androidmpos.widget.slideview.SlideView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Event screen that builds a tab pager from the lot's sales, validation, VIP and receipt sections.
 * It also runs cash transactions and handles wallet NFC reads. It receives callbacks from the
 * ticket providers.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView,
        TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG = EventFragment.class.getSimpleName();

    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private TabLayout tabsStrip;
    private Button btCash;
    private Validation validation;
    private TransactionController xActionCtrl;
    private EventTransaction eventTransaction;
    private FvVehicleUiModel fvTransactionVehicle;

    /**
     * Tab positions are recomputed by setAdapter; -1 marks a tab that is not shown. The initial
     * values only hold until setAdapter runs.
     */
    private int SALES_POS = 0, VALIDATION_POS = 0, VIP_POS = -1, RECEIPT_POS = 2;
    private LinearLayout mainLayout;
    private boolean isSalesAllowed = false,
            hasValidationTab = true, isVipEnabled = false;
    private View fvEventPage;
    private ReservationController reservationController;
    private EditText etScan;

    private MainActivityCallBack callBack;
    private String mVisibleFrag;
    protected CardView cvCredit;
    private StringBuilder monthlyParkerIds;
    private String scannedReservation = "0";
    private List<Fragment> fragmentList;
    private boolean passScanDisabledAfterBalanceWarning;
    private SlideView cashSlider;
    private Dialog walletNfcDialog;
    private boolean walletNfcInProgress = false;
    private boolean walletTokenValidationActive = false;
    private boolean fvProcessingUnseenVehicle = false;
    private int fvProcessingMode = 0;

    private String getFvSummaryTaxLabel() {
        String taxRate = DBManager.getInstance().getSettingsValue("TaxRate");
        if (!TextUtils.isEmpty(taxRate)) {
            return Utils.getString(R.string.tax) + " (" + taxRate + "%)";
        }
        return Utils.getString(R.string.tax);
    }

    /**
     * For example, "$ 12.50" becomes "$12.50"; null gives "".
     */
    private String normalizeReceiptAmount(String amount) {
        if (amount == null) {
            return "";
        }
        return amount.replace("$ ", "$").trim();
    }

    /**
     * Initials come from the logged-in user's first and last names, for example "Ann" and "Lee"
     * give "AL". Otherwise they are the first two characters of fallbackName, or the whole name if
     * it is one character.
     */
    private String getFvUserInitials(String fallbackName) {
        LoginResponse loginResponse = Utils.getLoginDetails();
        if (loginResponse != null && loginResponse.getZipUser() != null && !loginResponse.getZipUser().isEmpty()
                && loginResponse.getZipUser().get(0) != null) {
            ZipUser user = (ZipUser) loginResponse.getZipUser().get(0);
            String first = getInitial(user.getZipuser_fname());
            String last = getInitial(user.getZipuser_lname());
            if (!TextUtils.isEmpty(first + last)) {
                return (first + last).toUpperCase(Locale.US);
            }
        }

        if (TextUtils.isEmpty(fallbackName)) {
            return "";
        }
        if (fallbackName.length() >= 2) {
            return fallbackName.substring(0, 2).toUpperCase(Locale.US);
        }
        return fallbackName.toUpperCase(Locale.US);
    }

    private String getInitial(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Trimming makes whitespace-only names yield no initial.
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        return trimmed.substring(0, 1);
    }

    /**
     * Focus is not restored while pass scanning is disabled after a balance warning. Focusing the
     * scan field does not raise the soft keyboard.
     */
    private void setEtScanFocus() {
        if (passScanDisabledAfterBalanceWarning) {
            return;
        }
        etScan.setText("");
        etScan.requestFocus();
        etScan.setShowSoftInputOnFocus(false);

    }

    private void showWalletNfcScreen() {
        // The wallet screen opens only with TM pass validation and SafeTix both on and the
        // activity still running.
        if (!reservationController.isTmPassValidationEnabled()
                || !isTicketmasterSafeTixEnabled()
                || Utils.isActivityFinishing(getActivity())) {
            return;
        }
        // If the screen is already open, start another read instead of building a second dialog.
        if (walletNfcDialog != null && walletNfcDialog.isShowing()) {
            triggerWalletNfcRead();
            return;
        }

        walletNfcDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        walletNfcDialog.setContentView(R.layout.dialog_wallet_nfc);
        walletNfcDialog.setCancelable(true);
        walletNfcDialog.setCanceledOnTouchOutside(false);

        View retryButton = walletNfcDialog.findViewById(R.id.btn_wallet_retry);
        retryButton.setOnClickListener(v -> triggerWalletNfcRead());

        View closeButton = walletNfcDialog.findViewById(R.id.btn_wallet_close);
        closeButton.setOnClickListener(v -> closeWalletNfcScreen());

        // Dismissing by back, close or after a token arrives always ends the in-progress state.
        walletNfcDialog.setOnDismissListener(dialog -> {
            walletNfcInProgress = false;
            Utils.addActivityLog("wallet screen dismissed", "WALLET_DIAG");
        });
        walletNfcDialog.show();
        walletNfcInProgress = true;
        Utils.addActivityLog("wallet screen opened", "WALLET_DIAG");
        triggerWalletNfcRead();
    }

    private void triggerWalletNfcRead() {
        walletNfcInProgress = true;
        Utils.addActivityLog("wallet read requested from wallet screen", "WALLET_DIAG");
        DeviceManager.getInstance().walletNfcScan();
    }

    private void closeWalletNfcScreen() {
        if (walletNfcDialog != null && walletNfcDialog.isShowing()) {
            walletNfcDialog.dismiss();
        }
    }

    private boolean isTicketmasterSafeTixEnabled() {
        String value = DBManager.getInstance().getSettingsValue(Constants.TM_SAFE_TIX_ENABLED);
        // The setting counts as on for "1" or "true" in any letter case.
        return "1".equalsIgnoreCase(value) || "TRUE".equalsIgnoreCase(value);
    }

    private void processPendingWalletToken() {
        String walletToken = Utils.getPrefData("WALLET_PENDING_TOKEN");
        if (!Utils.checkStringNotEmpty(walletToken)) {
            return;
        }
        // The pending token is cleared before use so each stored token is processed once.
        Utils.setPrefData("WALLET_PENDING_TOKEN", "");
        // Tokens longer than 8 characters log only their first and last 4, for example
        // "ABCDEFGHIJKL" logs as "ABCD...IJKL". Shorter tokens log as "****".
        String maskedToken = walletToken.length() > 8 ? walletToken.substring(0, 4) + "..." + walletToken.substring(walletToken.length() - 4) : "****";
        Utils.addActivityLog("processing pending wallet token: token=" + maskedToken + ", length=" + walletToken.length(), "WALLET_DIAG");
        closeWalletNfcScreen();
        // The flag is set before the permit lookup so the result is handled as a wallet
        // validation.
        walletTokenValidationActive = true;
        getPermitResult(new PermitResponse(walletToken, Utils.getString(R.string.scan_enter)));
        setEtScanFocus();
    }

    private void setCashView(View view) {
        btCash = (Button) view.findViewById(R.id.btnCash);
        cashSlider = view.findViewById(R.id.cashSlider);
        setPrimaryActionTextSize(btCash);
        boolean useSlideToCash = isCashSliderEnabledForUi("setCashView");
        Log.d(TAG, "setCashView: btnCashFound=" + (btCash != null) + ", cashSliderFound=" + (cashSlider != null));
        // The plain cash button and the slide-to-cash control are mutually exclusive; only one is
        // visible.
        if (!useSlideToCash) {
            btCash.setVisibility(View.VISIBLE);
            btCash.setText("CASH");
            cashSlider.setVisibility(View.GONE);
            btCash.setOnClickListener(onClickListener);
            logCashButtonState("setCashView-disabled");
            return;
        }
        btCash.setVisibility(View.GONE);
        cashSlider.setVisibility(View.VISIBLE);
        logCashButtonState("setCashView-enabled");
        cashSlider.setOnFinishListener(new OnFinishListener() {
            @Override
            public void onFinish() {
                resetTryAgain();
                Utils.addTransactionLog("onclick: Cash button clicked", TAG);
                startCashTransaction();
                // The slider is reset after starting the transaction so it can be slid again.
                cashSlider.reset();
            }
        });
    }

    private void startCashTransaction() {
        showLicenceDialog("SaveTransactionReservation");
        // The VIP list and VIP validation are reset only when a VIP was selected.
        if (validation.getVIPId() > 0) {
            ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS))
                    .refreshVipList(1);
            validation.clearVipValidation();
        }
    }

    /**
     * Credit is hidden when the payment device is ICMP with no device identifier, or ADYEN with no
     * paired device. Any other setting shows it.
     */
    private void setCreditButtonVisibility() {
        String value = DBManager.getInstance().getSettingsValue("MPOSPaymentDevice");
        if ("ICMP".equalsIgnoreCase(value)
                && PreferenceManager.getDeviceIdentifier() == null) {
            cvCredit.setVisibility(View.GONE);
        } else if ("ADYEN".equalsIgnoreCase(value)
                && PreferenceManager.getAdyenDevice() == null) {
            cvCredit.setVisibility(View.GONE);
        } else {
            cvCredit.setVisibility(View.VISIBLE);
        }
    }

    private void setkeyBoardListner(View rootView) {

        SoftKeyBoardListnerLayout listnerLayout = (SoftKeyBoardListnerLayout) rootView.findViewById(R.id.rootLayout);

        listnerLayout.addSoftKeyboardLsner(new SoftKeyBoardListnerLayout.SoftKeyboardLsner() {
            @Override
            public void onSoftKeyboardShow() {
                Log.d(TAG, "onSoftKeyboardShow: mainLayout = " + mainLayout);
                // mainLayout is looked up on first keyboard event if not already set.
                if (mainLayout == null) {
                    mainLayout = rootView.findViewById(R.id.mainLayout);
                }
                callBack.hideTitleBar(true); //Hide title bar
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }

                // The VIP filter is cleared 200 ms after the keyboard appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVipEnabled) {
                            ((FragmentVIP) fragmentList.get(VIP_POS)).clearFilter();
                        }
                    }
                }, 200);
            }

            @Override
            public void onSoftKeyboardHide() {
                Log.d(TAG, "onSoftKeyboardHide: mainLayout = " + mainLayout);
                if (mainLayout == null) {
                    mainLayout = rootView.findViewById(R.id.mainLayout);
                }
                callBack.hideTitleBar(false); //Show title bar
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setAdapter() {

        fragmentList = new ArrayList<>();
        ArrayList<String> fragmentTitle = new ArrayList<>();
        int position = 0;
        // Tabs are added in a fixed order (Sales, Validations, VIPs, Receipt), each taking the
        // next position. For example, with no sales, validations and VIPs on, and portrait, the
        // positions are VALIDATION_POS=0, VIP_POS=1 and RECEIPT_POS=2.
        SALES_POS = -1;

        // The sales tab needs both sales permission and at least one sales item for this lot and
        // event.
        isSalesAllowed = xActionCtrl.checkSalesAllowed() && hasSalesSection();

        hasValidationTab = hasValidationSection();

        isVipEnabled = xActionCtrl.isVipEnabled();

        if (isSalesAllowed) {
            SALES_POS = position;
            fragmentList.add(FragmentSales.newInstance());
            fragmentTitle.add("Sales");
            position++;
        }

        if (hasValidationTab) {
            if (!reservationController.isEventMultipleValidation())
                fragmentList.add(FragmentValidation.newInstance());
            else
                fragmentList.add(FragmentMultipleValidation.newInstance());

            fragmentTitle.add("Validations");

            VALIDATION_POS = position;
            position++;
        } else VALIDATION_POS = -1;

        if (isVipEnabled) {
            fragmentList.add(FragmentVIP.newInstance());
            fragmentTitle.add("VIPs");
            VIP_POS = position;
            position++;
        } else VIP_POS = -1;

        // The receipt tab is added only when the stored orientation equals this exact string.
        if (PreferenceManager.getScreenOrientation().equals("Portait")) {
            // Add Receipt Fragment in portrait orientation
            fragmentList.add(ReceiptFragment.newInstance());

            fragmentTitle.add("Receipt");
            RECEIPT_POS = position;
        } else RECEIPT_POS = -1;

        adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList,
                fragmentTitle, getArguments());

    }

    private void setViewpager() {

        viewPager.setAdapter(adapter);
        tabsStrip.setupWithViewPager(viewPager);
        // A limit of 4 keeps every tab (at most four) alive. This lets instantiateItem and
        // fragmentList.get return the live VIP fragment.
        viewPager.setOffscreenPageLimit(4);

        // The preferred visible fragment is validation, then sales, then vip, even though Sales
        // sits first in the pager. If none apply, mVisibleFrag keeps its previous value.
        if (hasValidationTab) mVisibleFrag = "validation";
        else if (isSalesAllowed) mVisibleFrag = "sales";
        else if (isVipEnabled) mVisibleFrag = "vip";

        tabsStrip.setTabMode(TabLayout.MODE_FIXED);
        tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);

        int tabCount = adapter.getCount();
        // The tab strip is hidden only with one or no tabs and FlashVision off.
        tabsStrip.setVisibility(tabCount <= 1 && !isFlashVisionEnabled() ? View.GONE : View.VISIBLE);

        viewPager.addOnPageChangeListener(this);
    }

    public boolean isPaymentScreenVisible() {
        // A missing FlashVision page counts as the payment screen being visible.
        return fvEventPage == null || fvEventPage.getVisibility() == View.VISIBLE;
    }

    public boolean shouldBackReturnToLocations() {
        return isFlashVisionEnabled()
                && isFvPaymentOnlyMode()
                && isPaymentScreenVisible();
    }

    /**
     * A lookup failure hides the sales tab, unlike the validation lookup below.
     */
    private boolean hasSalesSection() {
        try {
            List<SalesItem> salesItems = DBManager.getInstance().getAllSalesItem(getLotId(), getEventId());
            return salesItems != null && !salesItems.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private boolean hasValidationSection() {
        try {
            List<Exceptions> exceptions = DBManager.getInstance().getAllExceptions();
            return exceptions != null && !exceptions.isEmpty();
        } catch (Exception e) {
            // keep the validation tab when the lookup fails
            return true;
        }
    }

    private boolean hasVipSection() {
        try {
            List<?> vipAdmitted =
                    DBManager.getInstance().getVipsForEvent(getEventId());
            return vipAdmitted != null && !vipAdmitted.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private void SaveTransaction(String ccNumberEncrypt, int ccType) {

        Utils.addTransactionLog("SaveTransaction: transaction object created", TAG);

        Log.d(TAG, "SaveTransaction: start");

        int credential = 0;

        String tibaCredential = "";

        String topBarcodedTibaReceipt = DBManager.getInstance()
                .getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);

        // Barcoded TIBA receipts apply only when the setting is exactly "1".
        if (topBarcodedTibaReceipt != null && topBarcodedTibaReceipt.equals("1")) {

            String tiba = DBManager.getInstance()
                    .getTopMostUnusedTibaCredential(getEventId());

            // With no unused credential, credential stays 0 and tibaCredential stays "". The
            // update below is still called with that empty value.
            if (tiba != null) {

                credential = DBManager.getInstance()
                        .getCredentialID(tiba);
                tibaCredential = tiba;
            }

            Log.d(TAG, "SaveTransaction: tibaCredential = " + tibaCredential +
                    ", credential = " + credential);
        }

        eventTransaction = getTransactionObject(ccNumberEncrypt, ccType,
                tibaCredential, credential);
        // An unseen vehicle being processed attaches no FlashVision vehicle.
        fvTransactionVehicle = fvProcessingUnseenVehicle ? null : getActiveFvVehicle();

        // The same sequence number is stored on the transaction and on the TIBA credential,
        // linking the two.
        int newMachineSequenceNum = getCurrentMachineSeqNum();

        eventTransaction.setMachineSequenceNumber(newMachineSequenceNum);

        DBManager.getInstance()
                .updateTibaCredentialXActionId(tibaCredential, String.valueOf(newMachineSequenceNum));
    }

    private EventTransaction getTransactionObject(String ccNumberEncrypt, int ccType, String tibaCredential,
                                                  int credential) {
        Log.d(TAG, "getTransactionObject: tibaCredential = " + tibaCredential +
                ", Credential = " + credential);

        EventTransaction transaction = new EventTransaction();
        transaction.setEventId(getEventId());
        transaction.setLotId(getLotId());
        transaction.setLaneId(getLaneId());
        transaction.setRateAmount(getEffectiveRateAmount());
        transaction.setCCRawEncrypted("");
        transaction.setCCMask("");
        transaction.setCCExpDate(Utils.getCCExpDate());
        transaction.setCCEncrypted(ccNumberEncrypt);
        transaction.setCCType(ccType);
        transaction.setReservationId(scannedReservation);
        applyFlashVisionReservationPlate(transaction);
        transaction.setTibaCredential(tibaCredential);
        transaction.setCredential(credential);
        // Validation name and id are cleared when nothing was clicked. The exception branch below
        // may set them again.
        if (!validation.isAnyClicked()) {
            transaction.setValidationName("");
            transaction.setValidationId(0);
        }
        // The plate is taken from validation data. The VIP branch may set it again from the same
        // source.
        if (xActionCtrl.isLicensePlateCaptureEnabled()) {
            LicensePlateData licensePlateData = validation.getLicensePlateData();
            if (licensePlateData != null) {
                transaction.setLicenseState(licensePlateData.getLocationId());
                transaction.setLicensePlate(licensePlateData.getLicensePlateNumber());
            }
        }

        if (Utils.checkStringNotEmpty(xActionCtrl.getVoucherBarcode())) {
            transaction.setVoucherBarcode(xActionCtrl.getVoucherBarcode());
        }
        transaction.setProcessingMode(fvProcessingMode);
        Exceptions exception = validation.getExceptions();
        // In multiple-validation mode, or with no exception, only the total amount is set. Name
        // and id keep whatever was set above.
        if (reservationController.isEventMultipleValidation() || exception == null) {
            transaction.setValidationAmount(validation.getTotalAmount());
        } else {
            if (validation.getVIPId() != 0) {
                transaction.setValidationName(exception.getException_name());
                // The VIP validation id comes from settings; Integer.valueOf throws if the setting
                // is missing or not numeric.
                transaction.setValidationId(Integer.valueOf(DBManager.getInstance().getSettingsValue("VIPValidationID")));
                // Flat validations are stored as given; any other type is negated, so a value of 5
                // is stored as -5.
                if (exception.getException_type()
                        .equals("Flat Validation")) {
                    transaction.setValidationAmount(validation.getValidationValue());
                } else {
                    transaction.setValidationAmount(validation.getValidationValue() * (-1));
                }
                if (xActionCtrl.isVipLicensePlateMandatory()) {
                    LicensePlateData licensePlateData = validation.getLicensePlateData();
                    if (licensePlateData != null) {
                        transaction.setLicenseState(licensePlateData.getLocationId());
                        transaction.setLicensePlate(licensePlateData.getLicensePlateNumber());
                    }
                }
            } else {
                transaction.setValidationName(exception.getException_name());
                transaction.setValidationId(exception.getException_id());
                if (exception.getException_type()
                        .equals("Flat Validation")) {
                    transaction.setValidationAmount(validation.getValidationValue());
                } else {
                    transaction.setValidationAmount(validation.getValidationValue() * (-1));
                }
            }
        }

        transaction.setFirstName(xActionCtrl.getFirstName());
        transaction.setLastName(xActionCtrl.getLastName());

        transaction.setTransactionUserId(xActionCtrl.getZipUserId());
        transaction.setUserId(xActionCtrl.getZipUserId());

        transaction.setColorId(0);
        transaction.setMakeId(0);
        transaction.setStateId(0);

        // An empty tag is normalised to "" rather than left unset.
        if (!Utils.checkStringNotEmpty(transaction.getTag())) {
            transaction.setTag("");
        }
        transaction.setSales("");
        transaction.setMachineId(xActionCtrl.getMachineId());
        // The server time has its space replaced by "T" to give yyyy-MM-ddTkk:mm:ss.
        transaction.setTransactionDateTime(Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss")
                                                   .replace(" ", "T"));

        transaction.setSelectedValidations("");
        transaction.setReadyToSync(1);
        transaction.setEventVipAdmittedId(validation.getVIPId());
        transaction.setSalesItems(validation.getSalesItem());
        if (reservationController.isEventMultipleValidation()) {
            transaction.setValidationList(validation.getValidationList());
        }
        // Monthly parker ids are set only once something has created the builder.
        if (monthlyParkerIds != null) {
            transaction.setMonthlyParkerIds(monthlyParkerIds.toString());
        }
        return transaction;
    }


}
