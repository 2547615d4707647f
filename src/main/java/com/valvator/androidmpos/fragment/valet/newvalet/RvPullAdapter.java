/*
 * Shows a list of PullHistoryInfo records in the same rv_item_park_pull_info row layout used for
 * park history, but binds that row's views to different content. onBindViewHolder derives a status
 * from which timestamps are set, then routes to one of three logic methods. Each of those picks a
 * timestamp and a user name and hands them, with the delivery location, to the shared
 * setDateAndStatus, setName and setLocation helpers. Every helper sets visibility in both branches
 * so a recycled row never keeps the previous record's state, and a record with no timestamps gets
 * its whole row hidden.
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
import com.valvator.androidmpos.model.response.valet.PullHistoryInfo;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class RvPullAdapter extends RecyclerView.Adapter<RvPullAdapter.PullAdapter> {
    private static final String TAG = RvPullAdapter.class.getSimpleName();
    /**
     * Cast to Context both for inflation and for reading the status strings, so the object passed
     * in must also be a Context.
     */
    private MainActivityCallBack callBack;
    private List<PullHistoryInfo> pullHistoryList;

    RvPullAdapter(
            MainActivityCallBack callBack,
            List<PullHistoryInfo> pullHistoryList) {
        this.callBack = callBack;
        this.pullHistoryList = pullHistoryList;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter before the rows update.
     */
    public void setList(List<PullHistoryInfo> pullHistoryList) {
        this.pullHistoryList = pullHistoryList;
    }

    @NonNull
    @Override
    public PullAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from((Context) callBack).
                inflate(R.layout.rv_item_park_pull_info, parent, false);
        return new PullAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PullAdapter holder, int i) {
        // Resets the row to visible first, because the unmatched-status branch below hides it and
        // holders are reused across positions.
        holder.itemView.setVisibility(View.VISIBLE);
        Log.d(TAG, "onBindViewHolder: i = " + i);
        PullHistoryInfo pullHistoryInfo = pullHistoryList.get(i);
        if (pullHistoryInfo != null) {
            String pullStatus = getPullStatus(pullHistoryInfo);
            Log.d(TAG, "onBindViewHolder: pullStatus = " + pullStatus + ": i = " + i);
            if (pullStatus.equalsIgnoreCase("Requested")) {
                requestedLogic(pullHistoryInfo, holder);
            } else if (pullStatus.equalsIgnoreCase("In Progress")) {
                startedLogic(pullHistoryInfo, holder);
            } else if (pullStatus.equalsIgnoreCase("Delivered")) {
                deliveredLogic(pullHistoryInfo, holder);
            } else {
                // Reached when getPullStatus returns the empty string, meaning none of the three
                // timestamps is set.
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    private void deliveredLogic(PullHistoryInfo pullHistoryInfo, PullAdapter holder) {
        String finDate = getFormattedDate(pullHistoryInfo.getPullFinishedTime());
        setDateAndStatus(holder, finDate, ((Context) callBack).getString(R.string.delivered));
        String deliveryUserName = Utils.getUserNameFormatted(pullHistoryInfo.getDeliveryUserName());
        setName(holder, deliveryUserName);
        setLocation(pullHistoryInfo, holder);
    }

    private void startedLogic(PullHistoryInfo pullHistoryInfo, PullAdapter holder) {
        String startedDate = getFormattedDate(pullHistoryInfo.getPullStartedTime());
        setDateAndStatus(holder, startedDate, ((Context) callBack).getString(R.string.in_progress));
        String startedUser = Utils.getUserNameFormatted(pullHistoryInfo.getFetchUserName());
        setName(holder, startedUser);
        setLocation(pullHistoryInfo, holder);
    }

    private void requestedLogic(PullHistoryInfo pullHistoryInfo, PullAdapter holder) {
        String requestDate = getFormattedDate(pullHistoryInfo.getPullRequestTime());
        setDateAndStatus(holder, requestDate, ((Context) callBack).getString(R.string.requested));
        // A requested pull shows no user name; passing the empty string makes setName hide the
        // name view.
        String requestUser = "";
        setName(holder, requestUser);
        setLocation(pullHistoryInfo, holder);
    }

    private void setDateAndStatus(PullAdapter holder, String date, String status) {
        // Date, separator and status show or hide together, keyed on the formatted date being
        // non-blank after trimming.
        if (!date.trim().equalsIgnoreCase("")) {
            holder.tv_date.setText(date);
            holder.tv_status.setText(status);
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_lot_space.setVisibility(View.VISIBLE);
            holder.tv_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_date.setVisibility(View.GONE);
            holder.tv_lot_space.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.GONE);
        }
    }

    private void setName(PullAdapter holder, String requestUser) {
        Log.d(TAG, "setName: name = " + requestUser);
        if (!requestUser.trim().equalsIgnoreCase("")) {
            holder.tv_name.setText(requestUser);
            holder.tv_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setVisibility(View.GONE);
        }
    }

    private void setLocation(PullHistoryInfo pullHistoryInfo, PullAdapter holder) {
        String deliveryLocName = pullHistoryInfo.getDeliveryLocationName();
        if (deliveryLocName != null && !deliveryLocName.trim().
                equalsIgnoreCase("")) {
            holder.tv_delivery_loc.setText(deliveryLocName);
            holder.tv_delivery_loc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delivery_loc.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a time from the "yyyy-MM-dd HH:mm:ss" pattern to "M/dd h:mm a" for display.
     */
    private String getFormattedDate(String requestDate) {
        return
                Utils.convertDateTimeFormat(requestDate,
                        "yyyy-MM-dd HH:mm:ss", "M/dd h:mm a");
    }

    /**
     * Picks the furthest stage by checking timestamps from finished back to requested, so a record
     * with both a start and a finish time counts as Delivered. Only null is tested, so an
     * empty-string timestamp still selects its stage.
     */
    private String getPullStatus(PullHistoryInfo pullHistoryInfo) {
        if (pullHistoryInfo.getPullFinishedTime() != null) {
            Log.d(TAG, "getPullStatus: Delivered");
            return "Delivered";
        } else if (pullHistoryInfo.getPullStartedTime() != null) {
            Log.d(TAG, "getPullStatus: In Progress");
            return "In Progress";
        } else if (pullHistoryInfo.getPullRequestTime() != null) {
            Log.d(TAG, "getPullStatus: Requested");
            return "Requested";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: size = " + pullHistoryList.size());
        return pullHistoryList.size();

    }

    static class PullAdapter extends RecyclerView.ViewHolder {

        TextView tv_date;
        TextView tv_lot_space;
        TextView tv_status;
        TextView tv_name;
        TextView tv_delivery_loc;

        /**
         * Field names differ from the layout ids: the date goes into tv_lot, the status into
         * tv_space and the delivery location into tv_date of the shared layout.
         */
        PullAdapter(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_lot);
            tv_lot_space = itemView.findViewById(R.id.tv_lot_space);
            tv_status = itemView.findViewById(R.id.tv_space);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_delivery_loc = itemView.findViewById(R.id.tv_date);
        }
    }
}
