/*
 * Fills the rows of a RecyclerView of valet pull tickets in one of three modes, fixed when the
 * adapter is built: requested, in progress or finished. Every row uses one layout. Binding loads
 * the vehicle photo, ticket number and lot, then a minutes figure for the mode, coloured by
 * warning and critical limits read from static fields of PullRequestsFragment. Requested and
 * in-progress rows show minutes since the pull request and pass clicks to CallBack along with the
 * mode, while finished rows show minutes from request to finish and take no clicks. sendList
 * replaces the list, and the caller must then notify the adapter.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class RVRequestedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = RVRequestedListAdapter.class.getSimpleName();
    private List<TicketInfo> ticketInfoList;
    private CallBack callBack;
    /**
     * The one mode this adapter renders: REQUESTED, IN_PROGRESS or FINISHED. It is not the
     * RecyclerView item view type, which stays at its default because getItemViewType is not
     * overridden.
     */
    private int viewType;
    static final int REQUESTED = 0, IN_PROGRESS = 1, FINISHED = 2;

    /**
     * callBack must be a Fragment as well as a CallBack, because the colour lookup casts it to
     * Fragment to reach its resources.
     */
    RVRequestedListAdapter(List<TicketInfo> list, CallBack callBack, int type) {
        viewType = type;
        ticketInfoList = list;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: start");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_valet_ticket_new, parent, false);
        return new ViewItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        Log.d(TAG, "onBindViewHolder: pos = " + pos);
        Log.d(TAG, "onBindViewHolder: viewType = " + viewType);
        // The choice uses the mode of the whole adapter, so every row of one adapter is bound the
        // same way; an unknown mode leaves the holder untouched.
        switch (viewType) {
            case REQUESTED:
                setRequestedView(holder, pos);
                break;
            case IN_PROGRESS:
                setInProgressView(holder, pos);
                break;
            case FINISHED:
                setFinishedView(holder, pos);
                break;
        }
    }

    /**
     * Finished rows set no click listener; because one adapter only ever binds one mode, a
     * recycled holder never carries a listener from another mode.
     */
    private void setFinishedView(RecyclerView.ViewHolder holder, int pos) {
        ViewItem viewItem = (ViewItem) holder;
        final TicketInfo ticketInfo = ticketInfoList.get(pos);
        setCommonViewsData(ticketInfo, viewItem);
        setTimeTakenToFinish(ticketInfo, viewItem);
        // Finished and in-progress rows put the fetching user's name in the make/model field,
        // while requested rows show the vehicle colour there.
        viewItem.getTvMakeModelAttendant().setText(ticketInfo != null ? ticketInfo.getFetchUserName() : "");
        Log.d(TAG, "setFinishedView: make/attend" + viewItem.tvMakeModelAttendant.getText());
    }

    private void setTimeTakenToFinish(TicketInfo ticketInfo, ViewItem viewItem) {
        // Measures from request to finish, so the figure stays fixed once a ticket is finished,
        // unlike setElapsedTime.
        long elapsedMins = calculateMinsBetween(ticketInfo.getPullRequestTime(), ticketInfo.getPullFinishedTime());
        Log.d(TAG, "setTimeTakenToFinish: elapsedmins = " + elapsedMins);
        viewItem.tvElapsedTime.setTextColor(getColorBasedOnCriticalTime(elapsedMins));
        // Text is capped at 60, so 75 shows "60m+" and 12 shows "12"; a finish time earlier than
        // the request gives a negative number, shown as it is.
        viewItem.tvElapsedTime.setText(elapsedMins >= 60 ? "60m+" : String.valueOf(elapsedMins));
    }

    private int getColorBasedOnCriticalTime(long elapsedMins) {
        Log.d(TAG, "getColorBasedOnCriticalTime: crit & warn = " + PullRequestsFragment.criticalSecs + " & " + PullRequestsFragment.warningSecs);
        // The limits arrive as counts of seconds in strings and become whole minutes by integer
        // division: the defaults "180" and "120" give 3 and 2, and "150" would give 2.
        final int CRITICAL_TIME = Integer.parseInt(PullRequestsFragment.criticalSecs != null ? PullRequestsFragment.criticalSecs : "180") / 60;
        final int WARNING_TIME = Integer.parseInt(PullRequestsFragment.warningSecs != null ? PullRequestsFragment.warningSecs : "120") / 60;
        // Tested from the highest limit down: with the defaults, 3 or more minutes is red, 2 is
        // yellow, and 0 or 1 is green.
        if (elapsedMins >= CRITICAL_TIME)
            return ((Fragment) callBack).getResources().getColor(R.color.red);
        else if (elapsedMins >= WARNING_TIME)
            return ((Fragment) callBack).getResources().getColor(R.color.yellow);
        else
            return ((Fragment) callBack).getResources().getColor(R.color.green);
    }

    private void setInProgressView(final RecyclerView.ViewHolder holder, final int pos) {
        final ViewItem viewItem = (ViewItem) holder;
        final TicketInfo ticketInfo = ticketInfoList.get(pos);
        setCommonViewsData(ticketInfo, viewItem);
        setElapsedTime(ticketInfo, viewItem);
        viewItem.getTvMakeModelAttendant().setText(ticketInfo != null ? ticketInfo.getFetchUserName() : "");
        Log.d(TAG, "setFinishedView: make/attend" + viewItem.tvMakeModelAttendant.getText());
        // The listener is set on every bind and captures this position's ticket, replacing
        // whatever ticket a recycled holder was bound to before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketInfo != null) {
                    callBack.onItemSelected(ticketInfo, IN_PROGRESS);
                }
            }
        });
    }

    private void setRequestedView(final RecyclerView.ViewHolder holder, final int pos) {
        final ViewItem viewItem = (ViewItem) holder;
        final TicketInfo ticketInfo = ticketInfoList.get(pos);
        setCommonViewsData(ticketInfo, viewItem);
        setElapsedTime(ticketInfo, viewItem);
        viewItem.getTvMakeModelAttendant().setText(ticketInfo.getColor() != null ? ticketInfo.getColor() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketInfo != null) {
                    callBack.onItemSelected(ticketInfo, REQUESTED);
                }
            }
        });
    }

    private void setCommonViewsData(TicketInfo ticketInfo, final ViewItem viewItem) {
        Log.d(TAG, "setCommonViewsData: start url = " + ticketInfo.getVehicleImage());
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than the fragment's; the placeholder shows until the image arrives.
        Glide
                .with(MposApp.getAppContext())
                .load(Utils.checkStringNull(ticketInfo.getVehicleImage()))
                .placeholder(R.drawable.ic_directions_car)
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide still puts the result or the
                    // placeholder on the view itself; the listener only logs.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.e(TAG, "onException: ", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.d(TAG, "onResourceReady: glide ");
                        return false;
                    }
                })
                .into(viewItem.getVehicleImage())
        ;
        viewItem.getTvTicketNo().setText(ticketInfo.getTicket() != null ? ticketInfo.getTicket() : "");
        viewItem.getTvLot().setText(Utils.checkStringNull(ticketInfo.getDeliveryLocationName()));
    }

    private void setElapsedTime(TicketInfo ticketInfo, ViewItem viewItem) {
        long elapsedMins = calculateElapsedMins(ticketInfo.getPullRequestTime());
        Log.d(TAG, "setElapsedTime: elapsedmins = " + elapsedMins);
        viewItem.tvElapsedTime.setTextColor(getColorBasedOnCriticalTime(elapsedMins));
        viewItem.tvElapsedTime.setText(elapsedMins >= 60 ? "60m+" : String.valueOf(elapsedMins));
    }

    /**
     * Adds the stored server time offset to the millisecond difference that Utils returns for the
     * start time, then converts the sum to whole minutes; returns 0 when the time is null or fails
     * to parse.
     */
    private long calculateElapsedMins(String reqTimeStr) {
        Log.d(TAG, "calculateElapsedMins: reqTimeStr = " + reqTimeStr);
        long minsDiff = 0;
        if (reqTimeStr != null) {
            // Server timestamps may have a "T" between date and time; replacing it lets the single
            // space-separated pattern below parse both forms.
            reqTimeStr = reqTimeStr.replace("T", " ");
            Date startDate;
            try {
                startDate = Utils.getDate(reqTimeStr, "yyyy-MM-dd HH:mm:ss");
                minsDiff = Utils.getCurrentDiffInmiliSeconds(startDate.getTime());
                long serverTimeDiff = PreferenceManager.getServerTimeDiff();
                minsDiff += serverTimeDiff;
                // Integer division truncates, so 179000 ms gives 2 minutes.
                minsDiff = minsDiff / (1000 * 60);
            } catch (ParseException e) {
                Log.d(TAG, "calculateElapsedMins: " + e.getMessage());
                e.printStackTrace();
            }
        }
        Log.d(TAG, "calculateElapsedMins: returns = " + minsDiff);
        return minsDiff;
    }

    /**
     * Gives whole minutes from startTime to endTime, truncated toward zero. The result is negative
     * if endTime is earlier, and 0 if either is null or unparsable.
     */
    private long calculateMinsBetween(String startTime, String endTime) {
        if (startTime == null || endTime == null) {
            return 0;
        }
        startTime = startTime.replace("T", " ");
        endTime = endTime.replace("T", " ");
        Date startDate, endDate;
        long minsDiff = 0;
        try {
            startDate = Utils.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
            endDate = Utils.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
            // Start 10:05:00 and end 10:47:30 on the same day differ by 2550000 ms, which gives 42
            // after the division below.
            minsDiff = endDate.getTime() - startDate.getTime();
            minsDiff = minsDiff / (1000 * 60);
        } catch (ParseException e) {
            Log.d(TAG, "calculateMinsBetween: " + e.getMessage());
            e.printStackTrace();
        }
        return minsDiff;
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: size = " + ticketInfoList.size());
        return ticketInfoList.size();
    }

    /**
     * Swaps the reference only and does not notify, so the caller must call notifyDataSetChanged
     * afterwards, as updateTickets does.
     */
    void sendList(List<TicketInfo> ticketInfoList) {
        Log.d(TAG, "sendList: size = " + ticketInfoList.size());
        this.ticketInfoList = ticketInfoList;
    }

    private class ViewItem extends RecyclerView.ViewHolder {
        private TextView tvTicketNo;
        private TextView tvMakeModelAttendant;
        private TextView tvLot;
        private ImageView imgTicketPic;
        private final LinearLayout llTicketDetail;
        private final LinearLayout llTicketDetail2;
        private final LinearLayout llTextViews;
        private TextView tvElapsedTime;

        ViewItem(View itemView) {
            super(itemView);
            tvTicketNo = itemView.findViewById(R.id.tv_ticket_no2);
            tvMakeModelAttendant = itemView.findViewById(R.id.tv_make_model_attendant);
            tvLot = itemView.findViewById(R.id.tv_lot2);
            imgTicketPic = itemView.findViewById(R.id.img_ticket_pic);
            llTicketDetail = itemView.findViewById(R.id.ll_ticket_detail);
            llTicketDetail2 = itemView.findViewById(R.id.ll_ticket_detail2);
            llTextViews = itemView.findViewById(R.id.ll_text_views);
            tvElapsedTime = itemView.findViewById(R.id.tv_elapsed_time);
            // The shared row layout has several detail sections; this adapter hides two of them
            // and shows the compact second detail block and the elapsed-time label.
            llTicketDetail.setVisibility(View.GONE);
            llTextViews.setVisibility(View.GONE);
            llTicketDetail2.setVisibility(View.VISIBLE);
            tvElapsedTime.setVisibility(View.VISIBLE);

        }

        TextView getTvTicketNo() {
            return tvTicketNo;
        }

        TextView getTvMakeModelAttendant() {
            return tvMakeModelAttendant;
        }

        TextView getTvLot() {
            return tvLot;
        }

        ImageView getVehicleImage() {
            return imgTicketPic;
        }
    }

    /**
     * Implemented by the fragment passed in as callBack; viewType carries the adapter's mode,
     * which from this adapter is REQUESTED or IN_PROGRESS.
     */
    public interface CallBack {
        void onItemSelected(TicketInfo ticketInfo, int viewType);
    }
}
