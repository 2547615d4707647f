/*
 * Shows detected vehicles as rows in a RecyclerView and reports taps to a listener. submitList
 * replaces the rows and the selected encounter id, and setDarkModeEnabled switches the theme; both
 * redraw every row. onBindViewHolder styles each row from its paid flag, its selection and the
 * dark-mode flag, in that order of priority. The private helpers tidy make, color, model and
 * location text before display.
 */
package com.valvator.androidmpos.activity.fv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FvVehicleAdapter extends RecyclerView.Adapter<FvVehicleAdapter.VehicleViewHolder> {

    public interface OnVehicleClickListener {
        void onVehicleClicked(FvVehicleUiModel vehicle);
    }

    /**
     * Called with the bound row's model on each tap; it is taken as given, so a null listener
     * fails only on the first tap.
     */
    private final OnVehicleClickListener clickListener;
    /**
     * The adapter's own list, so later changes to the caller's list show only after another
     * submitList; the models inside are the same objects.
     */
    private final List<FvVehicleUiModel> vehicles = new ArrayList<>();
    /**
     * Compared with each row's encounter id; null or an id not in the list leaves every row
     * unselected.
     */
    private String selectedEncounterId;
    private boolean darkModeEnabled;

    public FvVehicleAdapter(OnVehicleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Precondition: data must be non-null, since addAll would fail on null. Clearing first means
     * no rows from an earlier call survive.
     */
    public void submitList(List<FvVehicleUiModel> data, String selectedEncounterId) {
        vehicles.clear();
        vehicles.addAll(data);
        this.selectedEncounterId = selectedEncounterId;
        notifyDataSetChanged();
    }

    public void setDarkModeEnabled(boolean darkModeEnabled) {
        this.darkModeEnabled = darkModeEnabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_fv_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        // Holders are recycled, so every visual property set here is set on both branches;
        // otherwise a row would keep the look of whatever vehicle used that holder before.
        FvVehicleUiModel vehicle = vehicles.get(position);
        holder.tvPlate.setText(vehicle.getPlate());
        holder.tvMeta.setText(buildVehicleDisplay(vehicle));
        String sourceLocation = cleanVehicleField(vehicle.getSourceLocationName());
        holder.tvSourceLocation.setText(sourceLocation);
        // INVISIBLE rather than GONE keeps the row height the same whether or not a location is
        // known.
        holder.tvSourceLocation.setVisibility(sourceLocation.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        holder.tvDetectedAt.setText(vehicle.getDetectedAt());

        boolean paid = vehicle.isPaid();
        holder.tvCheck.setVisibility(paid ? View.VISIBLE : View.GONE);
        holder.vStatusDot.setVisibility(paid ? View.GONE : View.VISIBLE);
        holder.vColorSwatch.setVisibility(View.GONE);
        holder.vColorSwatch.setBackgroundColor(resolveVehicleColor(vehicle.getColor()));
        // Called on the row's encounter id, so that id must be non-null or binding throws; a null
        // selectedEncounterId just gives false.
        boolean selected = vehicle.getEncounterId().equals(selectedEncounterId);
        int backgroundRes;
        // Paid outranks selected: a paid row keeps the paid background even when selected, and
        // only paid rows have a dark variant.
        if (paid) {
            backgroundRes = darkModeEnabled
                ? R.drawable.fv_vehicle_row_paid_dark_bg
                : R.drawable.fv_vehicle_row_paid_bg;
        } else if (selected) {
            backgroundRes = R.drawable.fv_vehicle_row_unpaid_selected_bg;
        } else {
            backgroundRes = R.drawable.fv_vehicle_row_unpaid_bg;
        }
        holder.itemView.setBackgroundResource(backgroundRes);
        // Black text only for paid rows in light mode; every other case, including unpaid rows in
        // light mode, uses white.
        int textColor = ContextCompat.getColor(holder.itemView.getContext(),
            paid && !darkModeEnabled ? android.R.color.black : android.R.color.white);
        holder.tvPlate.setTextColor(textColor);
        holder.tvMeta.setTextColor(textColor);
        holder.tvSourceLocation.setTextColor(textColor);
        holder.tvDetectedAt.setTextColor(textColor);
        holder.itemView.setSelected(selected);
        // INVISIBLE keeps the arrow's space, so selecting a row does not shift its text.
        holder.ivSelectionArrow.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected) {
            holder.ivSelectionArrow.setImageResource(paid
                ? darkModeEnabled
                ? R.drawable.fv_vehicle_row_arrow_paid_dark
                : R.drawable.fv_vehicle_row_arrow_paid
                : R.drawable.fv_vehicle_row_arrow_unpaid);
        }

        holder.itemView.setOnClickListener(v -> clickListener.onVehicleClicked(vehicle));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * Unlike vehicles.get, returns null for an out-of-range position, e.g. -1 or size().
     */
    public FvVehicleUiModel getItem(int position) {
        if (position < 0 || position >= vehicles.size()) {
            return null;
        }
        return vehicles.get(position);
    }

    /**
     * Example: make "TOYOTA", color "silver", model "NA" gives "Toyota" then a newline, then
     * "Silver". With no make the result is just color and model, and it is "" when all three are
     * empty.
     */
    private String buildVehicleDisplay(FvVehicleUiModel vehicle) {
        String make = toInitialCaps(cleanVehicleField(vehicle.getMake()));
        String colorAndModel = joinNonEmpty(
            toInitialCaps(cleanVehicleField(vehicle.getColor())),
            toInitialCaps(cleanVehicleField(vehicle.getModel()))
        );
        if (make.isEmpty()) return colorAndModel;
        if (colorAndModel.isEmpty()) return make;
        return make + "\n" + colorAndModel;
    }

    private String joinNonEmpty(String a, String b) {
        if (a.isEmpty()) return b;
        if (b.isEmpty()) return a;
        return a + " " + b;
    }

    /**
     * Null, blank and "NA" in any case all become "", so callers only test isEmpty().
     */
    private String cleanVehicleField(String value) {
        if (value == null) return "";
        String trimmed = value.trim();
        return (trimmed.isEmpty() || "NA".equalsIgnoreCase(trimmed)) ? "" : trimmed;
    }

    /**
     * Splitting on whitespace runs joins the words with single spaces: "  dark   blue " becomes
     * "Dark Blue". Empty input yields "".
     */
    private String toInitialCaps(String value) {
        if (value == null) return "";
        String[] parts = value.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(toInitialCapsWord(part));
        }
        return out.toString();
    }

    /**
     * Example: "f-150" splits into "f" and "150"; "f" is lowercase so it becomes "F", "150" holds
     * a digit so stays upper, giving "F-150". "BMW" stays "BMW", but "bmw" becomes "Bmw". Inner
     * empty segments keep their hyphens ("a--b" gives "A--B"), while split drops trailing ones
     * ("a-" gives "A").
     */
    private String toInitialCapsWord(String value) {
        String[] segments = value.split("-");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) out.append('-');
            String segment = segments[i];
            if (segment.isEmpty()) continue;

            // Short segments are kept upper only when already all upper, so the check works on the
            // original case, before lowering.
            boolean shouldForceAllCaps = segment.matches(".*\\d.*")
                || (segment.length() <= 3 && segment.equals(segment.toUpperCase(Locale.US)));

            if (shouldForceAllCaps) {
                out.append(segment.toUpperCase(Locale.US));
                continue;
            }

            String lower = segment.toLowerCase(Locale.US);
            out.append(lower.substring(0, 1).toUpperCase(Locale.US));
            if (lower.length() > 1) out.append(lower.substring(1));
        }
        return out.toString();
    }

    /**
     * Matching is on trimmed, upper-cased text, so " grey " and "Gray" give the same value as
     * "SILVER". Null, blank or unlisted colors fall to the default.
     */
    private int resolveVehicleColor(String color) {
        String c = color == null ? "" : color.trim().toUpperCase(Locale.US);
        switch (c) {
            case "BLACK": return 0xFF111111;
            case "BLUE": return 0xFF1976D2;
            case "BROWN": return 0xFF795548;
            case "GRAY":
            case "GREY": return 0xFF9E9E9E;
            case "GREEN": return 0xFF2E7D32;
            case "ORANGE": return 0xFFF57C00;
            case "RED": return 0xFFD32F2F;
            case "SILVER": return 0xFF9E9E9E;
            case "WHITE": return 0xFFFFFFFF;
            case "YELLOW": return 0xFFFBC02D;
            default: return 0xFF808080;
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPlate;
        final TextView tvMeta;
        final TextView tvSourceLocation;
        final TextView tvDetectedAt;
        final TextView tvCheck;
        final android.view.View vStatusDot;
        final android.view.View vColorSwatch;
        final ImageView ivSelectionArrow;

        VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tv_fv_plate);
            tvMeta = itemView.findViewById(R.id.tv_fv_meta);
            tvSourceLocation = itemView.findViewById(R.id.tv_fv_source_location);
            tvDetectedAt = itemView.findViewById(R.id.tv_fv_detected_at);
            tvCheck = itemView.findViewById(R.id.tv_fv_check);
            vStatusDot = itemView.findViewById(R.id.view_fv_status_dot);
            vColorSwatch = itemView.findViewById(R.id.view_fv_color_swatch);
            ivSelectionArrow = itemView.findViewById(R.id.iv_fv_selection_arrow);
        }
    }
}
