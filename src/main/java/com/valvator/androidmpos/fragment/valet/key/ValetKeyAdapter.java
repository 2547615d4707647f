/*
 * Shows valet ticket keys in a RecyclerView, one valet_key_item row per TicketKey with its ticket
 * number, vehicle description, user name and time. onCreateViewHolder inflates a row,
 * onBindViewHolder fills it from the list entry at its position, and a tap on a row passes that
 * row's TicketKey to the CallBack given at construction.
 */
package com.valvator.androidmpos.fragment.valet.key;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.valet.key.TicketKey;

import java.util.List;

public class ValetKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TicketKey> ticketKeyList;
    private CallBack callBack;

    /**
     * Keeps the caller's list itself, so a holder that changes that list must call
     * notifyDataSetChanged for the rows to follow; the Context argument is not stored.
     */
    public ValetKeyAdapter(Context ctx, List<TicketKey> ticketList, CallBack callBack) {
        this.ticketKeyList = ticketList;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate
                (R.layout.valet_key_item, viewGroup, false);
        return new ValetKeyAdapter.ViewItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewItem vh = (ViewItem) viewHolder;
        TicketKey ticket = ticketKeyList.get(i);
        vh.getTvTicketNo().setText(ticket.getTicket());
        vh.getTvVehSpec().setText(ticket.getVehicle_spec());
        vh.getTvUser().setText(ticket.getName());
        vh.getTvTime().setText(ticket.getTime());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemSelected(ticket);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the shared list, so an empty list shows no rows.
        return ticketKeyList.size();
    }

    /**
     * Looks up the four TextViews once per inflated row so binding does not search the layout
     * again.
     */
    private class ViewItem extends RecyclerView.ViewHolder {
        private TextView tvTicketNo;
        private TextView tvVehSpec;
        private TextView tvTime;
        private TextView tvName;

        ViewItem(View view) {
            super(view);
            tvTicketNo = view.findViewById(R.id.tvTicketNo);
            tvVehSpec = view.findViewById(R.id.tvVehSpec);
            tvTime = view.findViewById(R.id.tvTime);
            tvName = view.findViewById(R.id.tvName);
        }

        TextView getTvTicketNo() {
            return tvTicketNo;
        }

        TextView getTvVehSpec() {
            return tvVehSpec;
        }

        TextView getTvTime() {
            return tvTime;
        }

        /**
         * Returns the name view; onBindViewHolder puts the ticket's user name here.
         */
        TextView getTvUser() {
            return tvName;
        }
    }

    /**
     * Implemented by the owner of the adapter to react to a row tap.
     */
    public interface CallBack {
        void onItemSelected(TicketKey ticketKey);
    }
}
