/*
 * Binds valet ticket search results into RecyclerView rows and passes a tapped ticket to
 * ValetTicketFragment. Each row shows ticket number, color, customer name and an optional lot name
 * looked up through DBManager. It loads the vehicle image with Glide and shows an open or closed
 * label based on whether the ticket has an end date. Drop-off and end times show as "Today" plus
 * the time or as a month and date, and are hidden otherwise. Because rows are recycled, every bind
 * resets each visibility and the click listener for its own position.
 */
package com.valvator.androidmpos.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.valet.searchresult.ValetTicketFragment;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class ValetTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TicketInfo> ticketInfoList;
    /**
     * Taps are reported to this fragment's onItemSelected, which receives the TicketInfo of the
     * tapped row.
     */
    private ValetTicketFragment callBack;

    public interface CallBack {
        void onItemSelected(TicketInfo ticketInfo);
    }

    public ValetTicketAdapter(List<TicketInfo> ticketInfoList, ValetTicketFragment callBack) {
        this.ticketInfoList = ticketInfoList;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_valet_ticket_new, parent, false);
        return new ValetTicketAdapter.ViewItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ValetTicketAdapter.ViewItem viewItem = (ValetTicketAdapter.ViewItem) holder;
        final TicketInfo ticketInfo = ticketInfoList.get(position);
        //set ticket no
        viewItem.getTvTicketNo().setText(ticketInfo.getTicket() != null ? ticketInfo.getTicket() : "");
        //set make and model
        viewItem.getTvMakeModel().setText(ticketInfo.getColor() != null ? ticketInfo.getColor() : "");
        //set name
        viewItem.getTvUser().setText(ticketInfo.getName() != null ? ticketInfo.getName() : "");
        //set lot name
        if (ticketInfo.getLotId() != null && !ticketInfo.getLotId().isEmpty()) {
            // The lot id is kept as a string; a non-empty value is parsed to an int and resolved
            // to a lot name through DBManager. A null or empty id hides the lot line.
            viewItem.getLotID().setVisibility(View.VISIBLE);
            viewItem.getLotID().setText(DBManager.getInstance().getParkLotName(Integer.parseInt(ticketInfo.getLotId())).getLot_name());
        } else {
            viewItem.getLotID().setVisibility(View.GONE);
        }
        //set vehicle image
        Glide.with(MposApp.getAppContext())
                .load(ticketInfo.getVehicleImage())
                .placeholder(R.drawable.ic_directions_car)
                .crossFade()
                .into(viewItem.getVehicleImage());

        //set licence tag
        if (ticketInfo.getEndDate() == null) {
            // A null end date marks the ticket as open. The label's format string gets a single
            // space when the state is null and an empty string otherwise.
            viewItem.getTvLicenceTag().setText(Utils.fromHtml(
                    Utils.getString(
                            R.string.valet_licence, ticketInfo.getState() == null ? " " : "",
                            Utils.getString(R.string.open_ticket)
                    )
            ));
        } else {
            // A ticket with an end date uses the closed-ticket format and the closed-ticket text.
            viewItem.getTvLicenceTag().setText(Utils.fromHtml(
                    Utils.getString(
                            R.string.valet_licence_close, ticketInfo.getState() == null ? " " : "",
                            Utils.getString(R.string.closed_ticket)
                    )
            ));
        }

        //set start date
        viewItem.getStartDate().setVisibility(View.VISIBLE);
        // Both date views are first made visible because a recycled row may have hidden one for an
        // earlier ticket.
        viewItem.getEndDate().setVisibility(View.VISIBLE);
        // A result of 0 from checkIfToday means today. The drop-off is then parsed with the
        // yyyy-MM-dd'T'HH:mm:ss pattern and shown as "Today " plus the h:mm a time, such as "Today
        // 9:05 PM".
        int result = Utils.checkIfToday(ticketInfo.getDrop_Off());
        if (result == 0) {
            viewItem.getStartDate().setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1) { //past date
            viewItem.getStartDate().setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
        } else {
            viewItem.getStartDate().setVisibility(View.GONE);
        }

        //set end date
        result = Utils.checkIfToday(ticketInfo.getEndDate());
        if (result == 0) {
            viewItem.getEndDate().setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1) { //past date
            viewItem.getEndDate().setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
        } else {
            viewItem.getEndDate().setVisibility(View.GONE);
        }

        //on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketInfo != null) {
                    callBack.onItemSelected(ticketInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, read directly on each call.
        return ticketInfoList.size();
    }

    /**
     * View holder
     */
    private class ViewItem extends RecyclerView.ViewHolder {
        private TextView tvTicketNo, tvLicenceTag, tvMakeModel, tvUser, tvStartDate, tvEndDate, tvLot;
        private ImageView imgTicketPic;

        ViewItem(final View rowView) {
            super(rowView);
            tvTicketNo = (TextView) rowView.findViewById(R.id.tv_ticket_no);
            tvLicenceTag = (TextView) rowView.findViewById(R.id.tv_licence_tag);
            tvMakeModel = (TextView) rowView.findViewById(R.id.tv_make_model);
            tvUser = (TextView) rowView.findViewById(R.id.tv_user);
            tvStartDate = (TextView) rowView.findViewById(R.id.tv_start_date);
            tvEndDate = (TextView) rowView.findViewById(R.id.tv_end_date);
            tvLot = (TextView) rowView.findViewById(R.id.tv_lot);
            imgTicketPic = (ImageView) rowView.findViewById(R.id.img_ticket_pic);
        }

        TextView getTvTicketNo() {
            return tvTicketNo;
        }

        TextView getTvLicenceTag() {
            return tvLicenceTag;
        }

        TextView getTvMakeModel() {
            return tvMakeModel;
        }

        TextView getTvUser() {
            return tvUser;
        }

        TextView getStartDate() {
            return tvStartDate;
        }

        TextView getEndDate() {
            return tvEndDate;
        }

        TextView getLotID() {
            return tvLot;
        }

        ImageView getVehicleImage() {
            return imgTicketPic;
        }
    }
}
