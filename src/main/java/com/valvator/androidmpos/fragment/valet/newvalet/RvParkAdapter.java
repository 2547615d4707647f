/*
 * Shows a list of ParkHistoryInfo records in a RecyclerView, one rv_item_park_pull_info row per
 * record. onCreateViewHolder inflates the row using the callback object as the Context, and
 * ParkAdapter looks up the five TextViews once per row. onBindViewHolder then fills in lot, space,
 * user name and entry time, and hides each field that ends up blank. The list is held by reference
 * and swapped through setList, and getItemCount reads its size on every call.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.valet.ParkHistoryInfo;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class RvParkAdapter extends RecyclerView.Adapter<RvParkAdapter.ParkAdapter> {
    private static final String TAG = RvParkAdapter.class.getSimpleName();
    /**
     * Used only as a Context for inflation, so the object passed in must also be a Context or the
     * cast in onCreateViewHolder throws ClassCastException.
     */
    private MainActivityCallBack callBack;
    private List<ParkHistoryInfo> parkHistoryList;

    RvParkAdapter(
            MainActivityCallBack callBack,
            List<ParkHistoryInfo> parkHistoryList) {
        this.callBack = callBack;
        this.parkHistoryList = parkHistoryList;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so rows change only after
     * the caller triggers a notify call.
     */
    public void setList(List<ParkHistoryInfo> parkHistoryList) {
        this.parkHistoryList = parkHistoryList;
    }

    @NonNull
    @Override
    public ParkAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from((Context) callBack).inflate(R.layout.rv_item_park_pull_info, parent, false);
        return new ParkAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkAdapter holder, int i) {
        Log.d(TAG, "onBindViewHolder: i = " + i);
        ParkHistoryInfo parkHistoryInfo = parkHistoryList.get(i);
        holder.tv_lot.setText(Utils.checkStringNull(parkHistoryInfo.getLotName()));
        // Space is shown only when it is non-null and not blank after trimming; the text is
        // cleared in the else branch so a recycled row does not keep an earlier record's space.
        if (parkHistoryInfo.getSpaces() != null && !parkHistoryInfo.getSpaces().trim().equalsIgnoreCase("")) {
            holder.tv_space.setText(Utils.checkStringNull(parkHistoryInfo.getSpaces()));
            holder.tv_space.setVisibility(View.VISIBLE);
        } else {
            holder.tv_space.setText("");
            holder.tv_space.setVisibility(View.GONE);
        }
        holder.tv_name.setText(Utils.getUserNameFormatted(parkHistoryInfo.getZipUserName()));
        holder.tv_date.setText(
                Utils.convertDateTimeFormat(parkHistoryInfo.getEntryTime(),
                        "yyyy-MM-dd HH:mm:ss", "M/dd h:mm a"));

        // Visibility is decided from the text already set on each view, and both branches set it
        // because holders are reused between positions.
        if (holder.tv_lot.getText().toString().trim().isEmpty()) {
            holder.tv_lot.setVisibility(View.GONE);
        } else {
            holder.tv_lot.setVisibility(View.VISIBLE);
        }

        // The lot-space view is shown only when both lot and space have text; for example, a
        // filled lot with a blank space leaves lot visible and both space and lot-space gone.
        if (holder.tv_lot.getText().toString().trim().isEmpty()
                || holder.tv_space.getText().toString().trim().isEmpty()) {
            holder.tv_lot_space.setVisibility(View.GONE);
        } else {
            holder.tv_lot_space.setVisibility(View.VISIBLE);
        }

        if (holder.tv_name.getText().toString().trim().isEmpty()) {
            holder.tv_name.setVisibility(View.GONE);
        } else {
            holder.tv_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: size = " + parkHistoryList.size());
        return parkHistoryList.size();

    }

    static class ParkAdapter extends RecyclerView.ViewHolder {

        TextView tv_lot;
        TextView tv_lot_space;
        TextView tv_space;
        TextView tv_name;
        TextView tv_date;

        ParkAdapter(@NonNull View itemView) {
            super(itemView);
            tv_lot = itemView.findViewById(R.id.tv_lot);
            tv_lot_space = itemView.findViewById(R.id.tv_lot_space);
            tv_space = itemView.findViewById(R.id.tv_space);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
