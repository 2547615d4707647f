/*
 * RecyclerView adapter that lists vehicle tag records as "state-tag" rows and reports a tapped
 * record to a callback. The list is stored by reference. Each bind formats the row text with the
 * state code from DBManager and attaches a click listener that captures the record at that
 * position.
 */
package com.valvator.androidmpos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;

import java.util.List;

public class LicenseSuggestionAdapter extends RecyclerView.Adapter<LicenseSuggestionAdapter.MyViewHolder> {

    private List<VehicleLocTagDetails> locTagDetailses;

    private OnLicenseTagSelected callback;

    public LicenseSuggestionAdapter(List<VehicleLocTagDetails> locTagDetailses, OnLicenseTagSelected callback) {
        this.locTagDetailses = locTagDetailses;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_dropdown_item_2line, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VehicleLocTagDetails locTagDetails = this.locTagDetailses.get(position);
        holder.tvTag.setText(String.format("%s-%s", DBManager.getInstance().getStateCode(locTagDetails.getLocationId()), locTagDetails.getVehicleTagnum()));

        // A new listener is set on every bind so that a recycled row reports the record now bound
        // to it, not the one it showed earlier.
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is used without a null check, so it must be supplied to the
                // constructor; it receives the record itself rather than its position.
                callback.onItemClick(locTagDetails);
            }
        });
    }

    @Override
    public int getItemCount() {
        return locTagDetailses.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;

        MyViewHolder(View itemView) {
            super(itemView);
            this.tvTag = (TextView) itemView.findViewById(R.id.tvTag);
        }
    }

    /**
     * Implemented by the owner to receive the record whose row text was tapped.
     */
    public interface OnLicenseTagSelected {
        void onItemClick(VehicleLocTagDetails locTagDetails);
    }

}
