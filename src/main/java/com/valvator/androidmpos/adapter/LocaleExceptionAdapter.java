/*
 * Shows locally recorded exceptions in a RecyclerView, one row per LocalException with its date
 * and message. onCreateViewHolder inflates the row layout into a ViewItem holding the two text
 * views. onBindViewHolder fills those views from the exception at the bound position. The row
 * count follows the list given to the constructor, which is held by reference.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.defaults.LocalException;

import java.util.List;

public class LocaleExceptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LocalException> exceptions;

    private LayoutInflater inflater;

    private Context context;

    public LocaleExceptionAdapter(Context context, List<LocalException> exceptions) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.exceptions = exceptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_exception, parent, false);

        return new ViewItem(v, this.context);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewItem viewHolder = (ViewItem) holder;
        final LocalException exception = exceptions.get(position);
        // The date is shown exactly as getExcetptionDate returns it; no formatting is applied
        // here.
        viewHolder.getTvExceptionTime().setText(exception.getExcetptionDate());
        viewHolder.getTvExceptionName().setText(exception.getMessage());

    }

    @Override
    public int getItemCount() {
        return exceptions.size();
    }

    /**
     * Looks up the name and time views once per inflated row, so each bind only sets text.
     */
    class ViewItem extends RecyclerView.ViewHolder {

        private TextView tvExceptionName;

        private TextView tvExceptionTime;

        public ViewItem(View itemView, final Context context) {
            super(itemView);
            this.tvExceptionName = (TextView) itemView.findViewById(R.id.tvExceptionName);
            this.tvExceptionTime = (TextView) itemView.findViewById(R.id.tvExceptionTime);

        }

        public TextView getTvExceptionName() {
            return tvExceptionName;
        }

        public TextView getTvExceptionTime() {
            return tvExceptionTime;
        }


    }
}
