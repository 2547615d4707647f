package com.valvator.androidmpos.fragment.events.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG;

    private FvVehicleUiModel fvDetailVehicle;
    private View fvVehicleDetailPanel;
    private View fvEventTotalDueCard;
    private TextView tvFvImageLoadingInline;
    private ProgressBar progressFvImageLoadingInline;
    private ImageView ivFvVehicleMainInline;
    private ImageView ivFvVehiclePlateInline;
    private TextView tvFvDetailBadgeInline;
    private TextView tvFvVehicleMetaInline;
    private TextView tvFvDetailVehicleValue;
    private TextView tvFvDetailColorValue;
    private TextView tvFvDetailTimeValue;
    private Button btnFvProcessVehicleInline;
    private Button btnFvSkipVehicleInline;
    private ImageView ivFvEventVehicleMain;
    private ImageView ivFvEventVehiclePlate;
    private ProgressBar progressFvEventImageLoading;
    private TextView tvFvEventVehicleStatus;
    private View viewFvDetailColorSwatch;
    private TextView tvFvEventVehicleValue;
    private TextView tvFvEventColorValue;
    private TextView tvFvEventTimeValue;
    private View viewFvEventColorSwatch;
    private TextView txtAmount;
    private TextView tvFvSummaryPrimaryLabel;
    private TextView tvFvSummaryPrimaryAmount;
    private TextView tvFvSummaryTaxLabel;
    private TextView tvFvSummarySubtotalAmount;
    private TextView tvFvSummaryTaxAmount;
    private TextView tvFvSummaryTotalAmount;
    private boolean fvDarkModeEnabled = false;

    private void bindVehicleMonitorDetails(FvVehicleUiModel vehicle) {
        // When any of these three views is missing nothing changes, not even fvDetailVehicle, so
        // the current selection survives until the views exist.
        if (tvFvDetailBadgeInline == null || tvFvVehicleMetaInline == null || fvVehicleDetailPanel == null) return;

        // A null vehicle clears the selection, hides the panel and hides both action buttons.
        if (vehicle == null) {
            fvDetailVehicle = null;
            fvVehicleDetailPanel.setVisibility(View.GONE);
            updateFvDetailActionButtons(null);
            return;
        }

        fvDetailVehicle = vehicle;
        fvVehicleDetailPanel.setVisibility(View.VISIBLE);
        Log.d("FV_MONITOR", "bind monitor encounter=" + vehicle.getEncounterId()
                + " mainUrl=" + vehicle.getMainImageUrl()
                + " plateUrl=" + vehicle.getPlateImageUrl()
                + " mainBitmap=" + (vehicle.getMainImageBitmap() != null)
                + " plateBitmap=" + (vehicle.getPlateImageBitmap() != null));
        if (vehicle.isPaid()) {
            tvFvDetailBadgeInline.setText(R.string.fv_status_paid);
            tvFvDetailBadgeInline.setBackgroundResource(R.drawable.fv_detail_status_paid_bg);
        } else {
            tvFvDetailBadgeInline.setText(R.string.fv_status_unpaid);
            tvFvDetailBadgeInline.setBackgroundResource(R.drawable.fv_detail_status_unpaid_bg);
        }

        String meta = getString(R.string.fv_detail_meta_template,
                getDisplayVehicleColor(vehicle.getColor()),
                getDisplayVehicleField(vehicle.getMake()),
                getDisplayVehicleField(vehicle.getModel()),
                vehicle.getDetectedAt());
        tvFvVehicleMetaInline.setText(meta);
        if (tvFvDetailVehicleValue != null) {
            tvFvDetailVehicleValue.setText(getDisplayVehicleName(vehicle));
        }
        if (tvFvDetailColorValue != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            tvFvDetailColorValue.setText(colorText);
            tvFvDetailColorValue.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (tvFvDetailTimeValue != null) {
            tvFvDetailTimeValue.setText(vehicle.getDetectedAt());
        }
        updateFvDetailActionButtons(vehicle);
        if (viewFvDetailColorSwatch != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            viewFvDetailColorSwatch.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
            if (!colorText.isEmpty()) {
                viewFvDetailColorSwatch.setBackgroundColor(resolveVehicleColor(colorText));
            }
        }
        // The loading-state updates run after the inline binds so the visibility they choose is
        // the last one applied to the inline images.
        bindFvBitmap(ivFvVehicleMainInline, vehicle.getMainImageBitmap(), vehicle.getMainImageUrl(), 0);
        bindFvBitmap(ivFvVehiclePlateInline, vehicle.getPlateImageBitmap(), vehicle.getPlateImageUrl(), 0);
        updateFvMonitorImageLoadingState(vehicle);
        updateFvEventImageLoadingState(vehicle);

        bindFvBitmap(ivFvEventVehicleMain, vehicle.getMainImageBitmap(), vehicle.getMainImageUrl(), 0);
        bindFvBitmap(ivFvEventVehiclePlate, vehicle.getPlateImageBitmap(), vehicle.getPlateImageUrl(), 0);
        if (tvFvEventVehicleStatus != null) {
            // Locale.US keeps the upper-casing of the status text the same on every device locale.
            tvFvEventVehicleStatus.setText(vehicle.isPaid() ? getString(R.string.fv_status_paid).toUpperCase(Locale.US) : getString(R.string.fv_status_unpaid).toUpperCase(Locale.US));
            tvFvEventVehicleStatus.setBackgroundResource(vehicle.isPaid() ? R.drawable.fv_detail_status_paid_bg : R.drawable.fv_detail_status_unpaid_bg);
        }
        maybeAdvancePaidVehicle();
        if (tvFvEventVehicleValue != null) {
            tvFvEventVehicleValue.setText(getDisplayVehicleName(vehicle));
        }
        if (tvFvEventColorValue != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            tvFvEventColorValue.setText(colorText);
            tvFvEventColorValue.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (tvFvEventTimeValue != null) {
            tvFvEventTimeValue.setText(vehicle.getDetectedAt());
        }
        if (viewFvEventColorSwatch != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            viewFvEventColorSwatch.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
            if (!colorText.isEmpty()) {
                viewFvEventColorSwatch.setBackgroundColor(resolveVehicleColor(colorText));
            }
        }
    }

    private String getDisplayVehicleName(FvVehicleUiModel vehicle) {
        String make = getDisplayVehicleField(vehicle.getMake());
        String model = getDisplayVehicleField(vehicle.getModel());
        // "FORD" and "F150" give "FORD F150"; if either part is empty the other is returned alone,
        // and both empty give "".
        if (make.isEmpty()) {
            return model;
        }
        return model.isEmpty() ? make : (make + " " + model);
    }

    private String getDisplayVehicleColor(String color) {
        return getDisplayVehicleField(color);
    }

    private String getDisplayVehicleField(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        // "NA" in any case is treated like a missing value; for example "  ford " becomes "FORD"
        // and " na " becomes "".
        if (trimmed.isEmpty() || "NA".equalsIgnoreCase(trimmed)) {
            return "";
        }
        return trimmed.toUpperCase(Locale.US);
    }

    private void updateFvDetailActionButtons(FvVehicleUiModel vehicle) {
        // In monitor-only mode both buttons stay hidden whatever the vehicle's paid state.
        if (isFvMonitorOnlyMode()) {
            if (btnFvProcessVehicleInline != null) {
                btnFvProcessVehicleInline.setVisibility(View.GONE);
            }
            if (btnFvSkipVehicleInline != null) {
                btnFvSkipVehicleInline.setVisibility(View.GONE);
            }
            return;
        }
        // Process and skip appear only for an unpaid vehicle, and skip additionally needs the skip
        // setting.
        int buttonsVisibility = vehicle == null || vehicle.isPaid() ? View.GONE : View.VISIBLE;
        if (btnFvProcessVehicleInline != null) {
            btnFvProcessVehicleInline.setVisibility(buttonsVisibility);
        }
        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setVisibility(buttonsVisibility == View.VISIBLE && isVisionSkipAllowed()
                    ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isVisionSkipAllowed() {
        String value = DBManager.getInstance().getSettingsValue(Constants.VISION_ALLOW_SKIP);
        if (!Utils.checkStringNotEmpty(value)) {
            // A missing or empty setting allows skipping; otherwise only "1" or "true" in any case
            // allows it, so "0" or any other text turns the skip button off.
            return true;
        }
        return "1".equalsIgnoreCase(value) || Boolean.parseBoolean(value);
    }

    private void bindFvBitmap(ImageView imageView, Bitmap bitmap, String imageUrl, int placeholderRes) {
        if (imageView == null) return;
        // Without a bitmap the view is handed to loadFvImage with the URL and nothing below runs.
        if (bitmap == null) {
            loadFvImage(imageView, imageUrl, placeholderRes);
            return;
        }
        imageView.setTag(imageUrl);
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
        // A ready main bitmap hides the event spinner straight away.
        if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
            progressFvEventImageLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The vehicle must be non-null. The message follows a fixed order: no URL at all, then a
     * failed load, then still loading.
     */
    private void updateFvMonitorImageLoadingState(FvVehicleUiModel vehicle) {
        if (tvFvImageLoadingInline == null) return;

        boolean hasImage = hasFvMonitorImage(vehicle);
        if (hasImage) {
            tvFvImageLoadingInline.setVisibility(View.GONE);
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            if (ivFvVehicleMainInline != null) {
                ivFvVehicleMainInline.setVisibility(View.VISIBLE);
            }
            if (ivFvVehiclePlateInline != null) {
                // INVISIBLE rather than GONE keeps the plate's space in the layout when only the
                // main image is ready.
                ivFvVehiclePlateInline.setVisibility(vehicle.getPlateImageBitmap() != null ? View.VISIBLE : View.INVISIBLE);
            }
            return;
        }

        if (ivFvVehicleMainInline != null) {
            ivFvVehicleMainInline.setVisibility(View.INVISIBLE);
        }
        if (ivFvVehiclePlateInline != null) {
            ivFvVehiclePlateInline.setVisibility(View.INVISIBLE);
        }
        tvFvImageLoadingInline.setVisibility(View.VISIBLE);

        if (!Utils.checkStringNotEmpty(vehicle.getMainImageUrl())
                && !Utils.checkStringNotEmpty(vehicle.getPlateImageUrl())) {
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            tvFvImageLoadingInline.setText("Image unavailable");
            return;
        }

        if (vehicle.isImageLoadFailed()) {
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            tvFvImageLoadingInline.setText("Could not load image");
            Log.w("FV_MONITOR", "bind monitor failed image: encounter=" + vehicle.getEncounterId());
            return;
        }

        if (progressFvImageLoadingInline != null) {
            progressFvImageLoadingInline.setVisibility(View.VISIBLE);
        }
        tvFvImageLoadingInline.setText("Loading image…");
        Log.d("FV_MONITOR", "bind monitor waiting for image: encounter=" + vehicle.getEncounterId()
                + ", attempt=" + vehicle.getImageLoadAttempt());
    }

    private void updateFvEventImageLoadingState(FvVehicleUiModel vehicle) {
        if (progressFvEventImageLoading == null) return;

        // The spinner depends only on the main image; the plate image has no effect on it.
        boolean showLoading = vehicle.getMainImageBitmap() == null
                && Utils.checkStringNotEmpty(vehicle.getMainImageUrl())
                && !vehicle.isImageLoadFailed();
        progressFvEventImageLoading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    private int resolveVehicleColor(String colorText) {
        if (colorText == null) {
            return Color.parseColor("#1B56B2");
        }
        // The display text arrives upper-cased, so it is lowered before matching; unknown names,
        // blue and null all share one fallback color.
        switch (colorText.toLowerCase(Locale.US)) {
            case "red":
                return Color.parseColor("#C32222");
            case "white":
                return Color.parseColor("#DADADA");
            case "black":
                return Color.parseColor("#222222");
            case "silver":
            case "gray":
                return Color.parseColor("#9AA1AE");
            case "blue":
            default:
                return Color.parseColor("#1B56B2");
        }
    }

    private void applySummaryPanelTheme() {
        // Labels, primary amounts and the total share one color pair, while the tax label,
        // subtotal and tax amount share a second pair.
        if (tvFvSummaryPrimaryLabel != null) {
            tvFvSummaryPrimaryLabel.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (tvFvSummaryPrimaryAmount != null) {
            tvFvSummaryPrimaryAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (tvFvSummaryTaxLabel != null) {
            tvFvSummaryTaxLabel.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummarySubtotalAmount != null) {
            tvFvSummarySubtotalAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummaryTaxAmount != null) {
            tvFvSummaryTaxAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummaryTotalAmount != null) {
            tvFvSummaryTotalAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (fvEventTotalDueCard != null) {
            fvEventTotalDueCard.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_summary_card_bg);
        }
    }

    private void updateTabletSummaryPanel(EventTransaction transaction) {
        // Only this view is checked; the other five summary views are dereferenced below and are
        // expected to be bound whenever this one is.
        if (tvFvSummaryPrimaryLabel == null) {
            return;
        }
        if (transaction == null) {
            return;
        }

        PrintReceipt printReceipt = new PrintReceipt();
        List feeReport = printReceipt.getFeeReportRows(transaction);
        List<String> labels = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        boolean hasGrossCharge = false;
        String subtotal = null;
        String taxLabel = null;
        String taxAmount = null;
        String totalAmount = null;
        if (feeReport != null) {
            // Rows are read as LinkedHashMap keyed by the localized print_description and
            // print_amount strings, so a row of any other type fails the cast here and the lookups
            // depend on the current locale's resources.
            for (LinkedHashMap row : (List<LinkedHashMap>) feeReport) {
                String description = (String) row.get(Utils.getString(R.string.print_description));
                String amount = (String) row.get(Utils.getString(R.string.print_amount));
                // Rows with neither a description nor an amount are skipped, so they add no blank
                // line to the joined list.
                if (TextUtils.isEmpty(description) && TextUtils.isEmpty(amount)) {
                    continue;
                }
                if (Utils.getString(R.string.gross_charge).equals(description)) {
                    // Line items after the gross charge row are not listed separately
                    hasGrossCharge = true;
                } else if (Utils.getString(R.string.amount).equals(description)
                        || Utils.getString(R.string.taxable_subtotal).equals(description)) {
                    // The amount and taxable subtotal rows both feed the subtotal; when both
                    // appear, whichever comes later in the report wins.
                    subtotal = normalizeReceiptAmount(amount);
                } else if (description != null && description.startsWith(Utils.getString(R.string.tax))) {
                    taxLabel = description;
                    taxAmount = normalizeReceiptAmount(amount);
                } else if (Utils.getString(R.string.TOTAL_CHARGES).equals(description)) {
                    totalAmount = normalizeReceiptAmount(amount);
                } else if (!Utils.getString(R.string.balance_due).equals(description)
                        && !Utils.getString(R.string.change_due).equals(description)) {
                    if (!hasGrossCharge) {
                        labels.add(description);
                        amounts.add(normalizeReceiptAmount(amount));
                    }
                }
            }
        }

        // When no item rows were collected, one "Parking Fee" line is shown using the rate amount
        // if it is positive, otherwise the validation amount; a rate of 0 with a validation amount
        // of 5 shows the 5.
        if (labels.isEmpty()) {
            double fallbackAmount = transaction.getRateAmount() > 0 ? transaction.getRateAmount()
                    : transaction.getValidationAmount();
            labels.add("Parking Fee");
            amounts.add(Utils.getString(R.string.amount_dollar, Utils.formatDecimal(fallbackAmount)));
        }
        // The total falls back first to the amount view's text and then to zero, so the total view
        // is never left blank.
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = normalizeReceiptAmount(txtAmount == null ? "" : txtAmount.getText().toString());
        }
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = Utils.getString(R.string.amount_dollar, "0.00");
        }
        // With no subtotal row the subtotal mirrors the total, which matches a receipt with no
        // tax.
        if (TextUtils.isEmpty(subtotal)) {
            subtotal = totalAmount;
        }
        if (TextUtils.isEmpty(taxLabel)) {
            taxLabel = getFvSummaryTaxLabel();
        }
        if (TextUtils.isEmpty(taxAmount)) {
            taxAmount = Utils.getString(R.string.amount_dollar, "0.00");
        }

        Log.d(TAG, "fv summary render: labels=" + TextUtils.join(" | ", labels)
                + ", amounts=" + TextUtils.join(" | ", amounts)
                + ", subtotal=" + subtotal
                + ", tax=" + taxAmount
                + ", total=" + totalAmount);

        tvFvSummaryPrimaryLabel.setText(TextUtils.join("\n", labels));
        tvFvSummaryPrimaryAmount.setText(TextUtils.join("\n", amounts));
        tvFvSummaryTaxLabel.setText(taxLabel);
        tvFvSummarySubtotalAmount.setText(subtotal);
        tvFvSummaryTaxAmount.setText(taxAmount);
        tvFvSummaryTotalAmount.setText(totalAmount);

        Log.d(TAG, "fv summary applied: labelView=" + tvFvSummaryPrimaryLabel.getText()
                + ", amountView=" + tvFvSummaryPrimaryAmount.getText());
    }

}
