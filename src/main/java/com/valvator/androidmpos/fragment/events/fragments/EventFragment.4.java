package com.valvator.androidmpos.fragment.events.fragments;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.activity.fv.model.FvReservationSearchRequest;
import com.valvator.androidmpos.activity.fv.model.FvReservationSearchResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.event.FvReservationSearchRequested;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView,
        TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG = EventFragment.class.getSimpleName();

    private int SALES_POS = 0;
    private int VALIDATION_POS = 0;
    private int VIP_POS = -1;

    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private ReservationController reservationController;

    private boolean isSalesAllowed = false;

    // Keeps track if the reservation data is VIP data or not
    private boolean isVipEnabled;

    private Map<String, String> barcodeMap;

    private StringBuilder monthlyParkerIds, accountResIds;

    // Stores the scanned Reservation ID for validator and station
    private String scannedReservation = "0", scannedPlayerCard = "0";

    // Stores the reservationId from Redemption
    private String tempResId;

    private Validation validation;

    private AtomicBoolean creditTxnInProgress = new AtomicBoolean(false);
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);

    private AtomicBoolean isPrintInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);

    private View fvMonitorPage;
    private View fvEventPage;
    private SwitchMaterial switchFvShowPaidInline;
    private TextView tvFvEmptyState;
    private FvVehicleAdapter fvVehicleAdapter;
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private List<FvVehicleUiModel> fvVisibleVehicles = new ArrayList<>();
    private boolean fvDetailPanelDismissed = true;
    private int fvProcessingMode = 0;
    private boolean fvDarkModeEnabled = false;
    private boolean fvSoundAlertsEnabled = true;
    private boolean fvUnpaidNotificationsEnabled = true;
    private boolean fvPaidNotificationsEnabled = true;
    private final Handler fvMainHandler = new Handler(android.os.Looper.getMainLooper());

    private void setMonitorPageVisible(boolean visible) {
        // The monitor can only be shown while FlashVision is enabled. The event page is always the
        // inverse of the monitor.
        boolean showMonitor = isFlashVisionEnabled() && visible;

        if (fvMonitorPage != null) {
            fvMonitorPage.setVisibility(showMonitor ? View.VISIBLE : View.GONE);
        }
        if (fvEventPage != null) {
            fvEventPage.setVisibility(showMonitor ? View.GONE : View.VISIBLE);
        }

        // Warm up the receipt printer only when switching back to the event page, where payment
        // can happen.
        if (!showMonitor) {
            warmUpReceiptPrinterIfPaymentScreenVisible();
        }

        syncPermitScannerAvailability();
        applyEventVehiclePanelVisibility(showMonitor);
        updateFvMonitorLayoutState();

        if (showMonitor) {
            // Posted rather than called directly, so deferred paid-vehicle handling runs after the
            // visibility and layout changes above take effect.
            fvMainHandler.post(this::processDeferredPaidFvVehicle);
        }

    }

    private void warmUpReceiptPrinterIfPaymentScreenVisible() {
        // Only warm up while the fragment is resumed and the payment screen is visible. It also
        // requires a receipt printer of this model with a stored Bluetooth address.
        if (!isResumed() || !isPaymentScreenVisible()) {
            return;
        }
        String binding = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        String address = PreferenceManager.getBluetoothAddressKey(PrinterType.RECEIPT);
        if ("Zebra".equalsIgnoreCase(binding) && !TextUtils.isEmpty(address)) {
            Log.d(TAG, "Warming receipt printer for event payment screen");
            DeviceManager.getInstance().warmUpPrinterConnection(PrinterType.RECEIPT);
        }
    }

    /**
     * Returns every per-transaction field, list and in-progress flag to its starting state, then
     * refocuses the scan field.
     */
    private void resetFvCurrentSession() {
        fvProcessingMode = 0;
        scannedReservation = "0";
        clearPassScanDisablement();
        scannedPlayerCard = "0";
        monthlyParkerIds = new StringBuilder();
        accountResIds = new StringBuilder();

        resetAndEventSwitch();

        // Validation is reinitialised before the page lists are refreshed and before the amounts
        // are reset.
        validation.initialize();
        barcodeMap = new HashMap<>();
        tempResId = null;

        resetTryAgain();

        if (VALIDATION_POS >= 0) {
            // instantiateItem returns the adapter's fragment at that position. Which class to cast
            // to depends on whether multiple validation is enabled, and the wrong cast throws.
            if (!reservationController.isEventMultipleValidation())
                ((FragmentValidation)adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
            else
                ((FragmentMultipleValidation)adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
        }
        // VIP_POS starts at -1, so this is reached only when VIP data is enabled.
        if (isVipEnabled) {
            ((FragmentVIP)adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
        }
        if (isSalesAllowed) {
            ((FragmentSales)adapter.instantiateItem(viewPager, SALES_POS)).refreshSalesList();
            validation.resetSaleAmount();
        }
        validation.setInitialAmount();

        // Each guard is cleared so the next scan, print or card transaction is not blocked by one
        // left over from the aborted session.
        reservationInProgress.compareAndSet(true, false);
        isPrintInProgress.compareAndSet(true, false);
        creditTxnInProgress.compareAndSet(true, false);
        creditProcessingInProgress.compareAndSet(true, false);

        setEtScanFocus();

        ParkonectController.getInstance().reset();
    }

    private void seedVehicleMonitorRows() {
        fvAllVehicles.clear();
        addVehicleToMonitor(new FvVehicleUiModel("enc-001", "TEX1234", "TX-Texas", "Ford", "F150", "Blue", "5 mins ago", false), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-002","R2D2", "NV-Nevada", "Chevy", "Silverado", "White", "4 mins ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-003","C3P0", "AZ-Arizona", "Toyota", "Forerunner", "Gray", "3 mins ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-004","LMNOP", "TX-Texas", "Mazda", "626", "Silver", "2 mins ago", false), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-005","ABC123", "TX-Texas", "Mercedes", "S-Class", "Black", "1 min ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-006","FLASH1", "TX-Texas", "Genesis", "GV70", "White", "just now", true), false);
    }

    /**
     * Nothing is rendered until both the adapter and the paid toggle are bound.
     */
    private void renderVehicleMonitorList() {
        if (fvVehicleAdapter == null || switchFvShowPaidInline == null) {
            return;
        }

        // Relative times are refreshed first so the visible rows show current ages.
        refreshFvRelativeTimes();

        fvVisibleVehicles.clear();
        boolean showPaid = switchFvShowPaidInline.isChecked();
        int unpaidCount = 0;
        int paidCount = 0;

        // The paid and unpaid counts cover all vehicles, including paid ones hidden by the toggle.
        for (FvVehicleUiModel item : fvAllVehicles) {
            if (item.isPaid()) {
                paidCount++;
            } else {
                unpaidCount++;
            }

            if (showPaid || !item.isPaid()) {
                fvVisibleVehicles.add(item);
            }
        }

        // The active vehicle is resolved before submitting the list so the adapter highlights the
        // correct encounter. An empty id means no row is highlighted.
        syncFvActiveVehicle();
        fvVehicleAdapter.submitList(fvVisibleVehicles, getActiveFvVehicle() != null ? getActiveFvVehicle().getEncounterId() : "");
        fvVehicleAdapter.setDarkModeEnabled(fvDarkModeEnabled);

        if (tvFvEmptyState != null) {
            tvFvEmptyState.setVisibility(fvVisibleVehicles.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // A dismissed detail panel is bound with null, which empties the details and their
        // actions.
        bindVehicleMonitorDetails(fvDetailPanelDismissed ? null : getActiveFvVehicle());
        updateFvDetailActionButtons(fvDetailPanelDismissed ? null : getActiveFvVehicle());
        updateFvMonitorLayoutState();
        // Runs last, after the list, details and layout reflect the current data.
        maybeAdvancePaidVehicle();

        String topLabel = fvVisibleVehicles.isEmpty() ? "none" : fvVisibleVehicles.get(0).getPlate() + "/" + fvVisibleVehicles.get(0).getEncounterId();
        Log.d("FV_MONITOR", "monitor render: total=" + fvAllVehicles.size()
                + ", visible=" + fvVisibleVehicles.size()
                + ", unpaid=" + unpaidCount
                + ", paid=" + paidCount
                + ", showPaid=" + showPaid
                + ", detailDismissed=" + fvDetailPanelDismissed
                + ", top=" + topLabel);
    }

    private void updateSoundToggleUi(ImageButton button) {
        if (button == null) {
            return;
        }
        button.setImageResource(fvSoundAlertsEnabled ? R.drawable.ic_fv_speaker_on : R.drawable.ic_fv_speaker_off);
    }

    private void showFvNotificationOptions(ImageButton anchor) {
        if (getActivity() == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.popup_flash_vision_notifications, null);

        SwitchMaterial unpaidSwitch = contentView.findViewById(R.id.switch_fv_notify_unpaid);
        SwitchMaterial paidSwitch = contentView.findViewById(R.id.switch_fv_notify_paid);

        unpaidSwitch.setChecked(fvUnpaidNotificationsEnabled);
        paidSwitch.setChecked(fvPaidNotificationsEnabled);

        // One listener reads both switches, so the sound flag is always derived from their
        // combined state.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            fvUnpaidNotificationsEnabled = unpaidSwitch.isChecked();
            fvPaidNotificationsEnabled = paidSwitch.isChecked();
            // Sound stays on while at least one notification type is enabled.
            fvSoundAlertsEnabled = fvUnpaidNotificationsEnabled || fvPaidNotificationsEnabled;
            updateSoundToggleUi(anchor);
        };

        unpaidSwitch.setOnCheckedChangeListener(listener);
        paidSwitch.setOnCheckedChangeListener(listener);

        // A focusable popup with a background drawable is dismissed by touches outside it.
        PopupWindow popupWindow = new PopupWindow(contentView,
                dpToPx(310),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        // The -2 dp offset tucks the popup slightly under the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, -dpToPx(2));
    }

    private void showFvPaymentOverflowMenu(View anchor) {
        if (getActivity() == null) {
            return;
        }

        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);

        TextView searchItem = new TextView(getActivity());
        searchItem.setText("Reservation Search");
        searchItem.setTextColor(Color.parseColor("#214D95"));
        searchItem.setTextSize(18);
        searchItem.setGravity(Gravity.CENTER_VERTICAL);
        searchItem.setPadding(dpToPx(18), 0, dpToPx(18), 0);
        contentView.addView(searchItem, new LinearLayout.LayoutParams(
                dpToPx(245),
                dpToPx(54)));

        PopupWindow popupWindow = new PopupWindow(contentView,
                dpToPx(245),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        searchItem.setOnClickListener(v -> {
            popupWindow.dismiss();
            showFvReservationSearchDialog();
        });
        // The popup starts 210 dp left of the anchor's left edge, so only 35 dp of its 245 dp
        // width extends to the right of that edge.
        popupWindow.showAsDropDown(anchor, -dpToPx(210), 0);
    }

    private void showFvReservationSearchDialog() {
        if (getActivity() == null || Utils.isActivityFinishing(getActivity())) {
            return;
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_flash_vision_reservation_search, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Show the keyboard at once and resize the window for it, so the results and the
            // Validate button stay above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = dpToPx(720);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // The height is capped at 560 dp but always leaves a 24 dp margin on short screens. On
            // a 500 dp tall screen the dialog gets 476 dp.
            params.height = Math.min(dpToPx(560), screenHeight - dpToPx(24));
            window.setAttributes(params);
        }

        EditText etSearch = dialogView.findViewById(R.id.et_fv_reservation_search);
        ScrollView svBody = dialogView.findViewById(R.id.sv_fv_reservation_search_body);
        ScrollView svResults = dialogView.findViewById(R.id.sv_fv_reservation_results);
        LinearLayout llResults = dialogView.findViewById(R.id.ll_fv_reservation_results);
        TextView tvStatus = dialogView.findViewById(R.id.tv_fv_reservation_search_status);
        TextView btnClose = dialogView.findViewById(R.id.tv_fv_reservation_search_close);
        Button btnValidate = dialogView.findViewById(R.id.btn_fv_reservation_validate);
        // One-element arrays act as mutable holders that the lambdas and the anonymous TextWatcher
        // can share and reassign, since captured locals must be effectively final.
        FvReservationSearchResponse.Item[] selectedItem = new FvReservationSearchResponse.Item[1];
        Runnable[] searchRunnable = new Runnable[1];

        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnValidate.setOnClickListener(v -> {
            if (selectedItem[0] != null && Utils.checkStringNotEmpty(selectedItem[0].getReservationId())) {
                dialog.dismiss();
                // Dismiss first, then feed the chosen reservation id into the same permit path a
                // scan uses, labelled with the "reservation-search" source.
                getPermitResult(new PermitResponse(selectedItem[0].getReservationId(), "reservation-search"));
            }
        });

        // Debounce: search only after typing pauses
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchRunnable[0] != null) {
                    fvMainHandler.removeCallbacks(searchRunnable[0]);
                }
                searchRunnable[0] = () -> searchFvReservations(
                        s.toString(),
                        llResults,
                        tvStatus,
                        btnValidate,
                        selectedItem);
                // Debounce: each keystroke cancels the pending search and schedules a new one, so
                // only text left unchanged for 250 ms reaches the server. Typing "abc" quickly
                // sends one request for "abc", not three.
                fvMainHandler.postDelayed(searchRunnable[0], 250);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener((focusedView, hasFocus) ->
                setFvReservationSearchKeyboardMode(svResults, hasFocus));

        dialog.setOnShowListener(dialogInterface -> {
            etSearch.requestFocus();
            setFvReservationSearchKeyboardMode(svResults, true);
            // An empty keyword runs the first search as soon as the dialog appears, so results
            // show before anything is typed.
            searchFvReservations("", llResults, tvStatus, btnValidate, selectedItem);
        });
        dialog.show();
    }

    private void setFvReservationSearchKeyboardMode(View resultsView, boolean keyboardVisible) {
        ViewGroup.LayoutParams layoutParams = resultsView.getLayoutParams();
        // The results area is 150 dp while the keyboard is up and 220 dp otherwise. The layout is
        // only reassigned when the height actually changes, which avoids needless relayouts on
        // repeated focus events.
        int targetHeight = dpToPx(keyboardVisible ? 150 : 220);
        if (layoutParams != null && layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            resultsView.setLayoutParams(layoutParams);
        }
    }

    private void hideKeyboardFromView(View view) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Subscribe
    public void onFvReservationSearchRequested(FvReservationSearchRequested event) {
        // The bus event is ignored unless FlashVision is enabled and the event page, not the
        // monitor, is on screen.
        if (!isFlashVisionEnabled()) {
            return;
        }
        if (fvEventPage != null && fvEventPage.getVisibility() == View.VISIBLE) {
            showFvReservationSearchDialog();
        }
    }

    private void searchFvReservations(String keyword, LinearLayout llResults, TextView tvStatus, Button btnValidate,
                                      FvReservationSearchResponse.Item[] selectedItem) {
        tvStatus.setText("Searching...");
        // Clear the selection and disable Validate before every search, so Validate can never act
        // on a row from an earlier result list.
        selectedItem[0] = null;
        btnValidate.setEnabled(false);

        // The server is asked for at most 25 matches for the current event.
        FvReservationSearchRequest request = new FvReservationSearchRequest(getEventId(), keyword, 25);
        String url = Utils.getBaseUrl("SearchFlashVisionReservations");
        String requestJson = MposApp.getGson().toJson(request);
        Utils.addActivityLog("fv reservation search start: url=" + url
                + ", eventId=" + getEventId()
                + ", query=" + keyword, "FV_DIAG");
        Log.d("FV_MONITOR", "reservation search request url=" + url + " body=" + requestJson);

        NetworkRequest<FvReservationSearchResponse> networkRequest =
                new NetworkRequest<FvReservationSearchResponse>(
                        Request.Method.POST,
                        url,
                        FvReservationSearchResponse.class,
                        requestJson,
                        (method, response) -> runFvOnMainThread(() -> {
                            // A response counts as success only if it is non-null and reports
                            // success. Otherwise the old rows are cleared and the server's error
                            // message, or a generic text, is shown.
                            boolean success = response != null && response.isSuccess();
                            List<FvReservationSearchResponse.Item> reservations =
                                    response == null ? null : response.getReservations();
                            Utils.addActivityLog("fv reservation search response: success="
                                    + success
                                    + ", error=" + (response == null ? "null_response" : response.getErrorMsg())
                                    + ", count=" + (reservations == null ? 0 : reservations.size()), "FV_DIAG");
                            if (!success) {
                                llResults.removeAllViews();
                                tvStatus.setText(response == null ? "Search failed" : response.getErrorMsg());
                                return;
                            }
                            renderFvReservationSearchRows(reservations, llResults, tvStatus, btnValidate, selectedItem);
                        }),
                        (method, error) -> runFvOnMainThread(() -> {
                            llResults.removeAllViews();
                            String errorDetails = getVolleyErrorDetails(error);
                            Utils.addActivityLog("fv reservation search failed: " + errorDetails, "FV_DIAG");
                            Log.e("FV_MONITOR", "reservation search failed: " + errorDetails, error);
                            tvStatus.setText("Search failed" + (errorDetails.isEmpty() ? "" : " (" + errorDetails + ")"));
                        })
                );
        // The tag groups these requests under one name in RequestManager.
        RequestManager.getInstance().addRequestWithTag(networkRequest, "fv-reservation-search");
    }

    private String getVolleyErrorDetails(VolleyError error) {
        if (error == null) {
            return "unknown";
        }
        StringBuilder details = new StringBuilder();
        if (error.networkResponse != null) {
            details.append("status=").append(error.networkResponse.statusCode);
            if (error.networkResponse.data != null && error.networkResponse.data.length > 0) {
                // The body is flattened to one line and cut to 300 characters so it fits in a
                // single log or status entry. It is decoded with the platform default charset.
                String bodyPreview = new String(error.networkResponse.data).replace('\n', ' ').replace('\r', ' ');
                if (bodyPreview.length() > 300) {
                    bodyPreview = bodyPreview.substring(0, 300);
                }
                details.append(", body=").append(bodyPreview);
            }
        }
        if (Utils.checkStringNotEmpty(error.getMessage())) {
            if (details.length() > 0) {
                details.append(", ");
            }
            details.append(error.getMessage());
        }
        // With no status, body or message, fall back to the error's class name, for example
        // "TimeoutError", so the result is never empty.
        if (details.length() == 0) {
            return error.getClass().getSimpleName();
        }
        return details.toString();
    }

    private void renderFvReservationSearchRows(List<FvReservationSearchResponse.Item> reservations, LinearLayout llResults,
                                               TextView tvStatus, Button btnValidate,
                                               FvReservationSearchResponse.Item[] selectedItem) {
        llResults.removeAllViews();
        if (reservations == null || reservations.isEmpty()) {
            tvStatus.setText("No reservations found");
            return;
        }

        tvStatus.setText("");
        for (FvReservationSearchResponse.Item itemData : reservations) {
            LinearLayout row = createFvReservationSearchRow(itemData, false);
            row.setOnClickListener(v -> {
                selectedItem[0] = itemData;
                btnValidate.setEnabled(true);
                // The row listener captures only the results list, so the search field and scroll
                // views are looked up through the dialog's root view. Any of them may be missing,
                // hence the null and type checks.
                View dialogRoot = llResults.getRootView();
                View etSearch = dialogRoot.findViewById(R.id.et_fv_reservation_search);
                View svBody = dialogRoot.findViewById(R.id.sv_fv_reservation_search_body);
                View svReservationResults = dialogRoot.findViewById(R.id.sv_fv_reservation_results);
                if (etSearch != null) {
                    etSearch.clearFocus();
                    hideKeyboardFromView(etSearch);
                }
                if (svReservationResults != null) {
                    setFvReservationSearchKeyboardMode(svReservationResults, false);
                }
                // Highlight the selected row, reset the others
                for (int i = 0; i < llResults.getChildCount(); i++) {
                    View child = llResults.getChildAt(i);
                    // The selected row is found by identity against the tag set on each row when
                    // it is added. The highlight is correct only while each row's tag is the exact
                    // item object from this render.
                    boolean selected = child.getTag() == itemData;
                    child.setBackgroundResource(selected ? R.drawable.fv_reservation_search_selected : android.R.color.white);
                    setFvReservationRowTextColor((ViewGroup) child, selected ? Color.WHITE : Color.BLACK);
                }
                if (svBody instanceof ScrollView) {
                    // The delay lets the keyboard hide and the results view shrink before
                    // scrolling. Scrolling at once would measure the old layout and could stop
                    // short of the Validate button.
                    fvMainHandler.postDelayed(() -> ((ScrollView) svBody).fullScroll(View.FOCUS_DOWN), 150);
                }
            });
            row.setTag(itemData);
            llResults.addView(row);
        }
    }

}
