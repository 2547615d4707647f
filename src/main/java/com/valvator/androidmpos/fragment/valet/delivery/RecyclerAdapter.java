/*
 * Adapts the delivery item list to a RecyclerView with two row kinds, headers and children, and
 * also supplies the rows to the sticky layout through getAdapterData. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in header
 * titles.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arun.stickyrecycler.exposed.StickyHeader;
import com.arun.stickyrecycler.exposed.StickyHeaderHandler;
import com.valvator.androidmpos.R;

import java.util.List;

 final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderHandler {

    /**
     * Stored by reference from the constructor; no copy is made.
     */
    private final List<DeliveryItem> data;

    RecyclerAdapter(final List<DeliveryItem> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder vh;

        // Type 0 inflates the header layout; every other type gets a child row.
        switch (type) {
            case 0: {
                final View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.header_delivery_view, parent, false);
                vh = new HeaderHolder(itemView);
                break;
            }
            default: {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_delivery_view, parent, false);
                vh = new ChildHolder(itemView);
                break;
            }
        }
        return vh;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;
        public HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        public ChildHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows show the item's title, for example Requested (4) at position 0.
        final DeliveryItem item = data.get(position);

        switch (holder.getItemViewType()) {
            case 0: {
                final HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.tvHeader.setText(item.getTitle());

                break;
            }
            case 2: {
                final ChildHolder childHolder = (ChildHolder) holder;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows instead of throwing.
        return data != null? data.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // HeaderItem rows implement StickyHeader and map to 0; all other rows map to 1.
        return (data.get(position) instanceof StickyHeader) ? 0 : 1;
    }

    @Override
    public List<?> getAdapterData() {
        // Supplies the rows that the sticky layout manager inspects for StickyHeader instances.
        return data;
    }
}
