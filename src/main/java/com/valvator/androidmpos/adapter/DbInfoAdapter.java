/*
 * Binds DbInfo entries, each a table name with a row count, to the rows of a RecyclerView.
 * onCreateViewHolder inflates one row layout and wraps it in a ViewItem, which looks up the two
 * text views once. onBindViewHolder then fills those views from the entry at the bound position.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.defaults.DbInfo;

import java.util.List;

public class DbInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DbInfo> dbInfos;

    private LayoutInflater inflater;

    private Context context;

    public DbInfoAdapter(Context context, List<DbInfo> dbInfos) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dbInfos = dbInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dbinfo, parent, false);

        return new ViewItem(v, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewItem viewHolder = (ViewItem) holder;
        final DbInfo dbInfo = dbInfos.get(position);
        viewHolder.getTvCount().setText(dbInfo.getCount());
        viewHolder.getTvName().setText(dbInfo.getTableName());
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference from the constructor, so a caller's later changes to it
        // appear only after the adapter is notified.
        return dbInfos.size();
    }

    /**
     * Caches the name and count views found in the row, so binding sets text without repeating
     * findViewById.
     */
    class ViewItem extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvCount;

        public ViewItem(View itemView, final Context context) {
            super(itemView);
            this.tvName = (TextView) itemView.findViewById(R.id.tvDbName);
            this.tvCount = (TextView) itemView.findViewById(R.id.tvRowCount);
        }

        public TextView getTvName() {
            return tvName;
        }

        public TextView getTvCount() {
            return tvCount;
        }
    }
}
