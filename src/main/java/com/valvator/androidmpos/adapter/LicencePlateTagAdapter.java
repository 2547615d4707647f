/*
 * Drop-down adapter that lists vehicle tag records as "state-tag" text. It keeps its own list
 * rather than the ArrayAdapter's storage, and getCount, getItem and getView all read that list.
 * updateList replaces the list wholesale and then notifies observers. Each row's state code comes
 * from the DBManager singleton, looked up by the record's location id at bind time.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;

import java.util.ArrayList;
import java.util.List;

public class LicencePlateTagAdapter extends ArrayAdapter {

    /**
     * Starts empty, so the adapter reports no rows until updateList is called.
     */
    private List<VehicleLocTagDetails> locTagDetailses = new ArrayList<>();

    private LayoutInflater inflater;

    public LicencePlateTagAdapter(final Context context) {
        super(context, R.layout.simple_dropdown_item_2line);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return locTagDetailses.size();
    }

    @Override
    public Object getItem(int position) {
        return locTagDetailses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VehicleLocTagDetails locTagDetails = locTagDetailses.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.simple_dropdown_item_2line, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For example, state code "XY" with tag number "ABC123" is shown as "XY-ABC123".
        viewHolder.getTvTag().setText(String.format("%s-%s", DBManager.getInstance().getStateCode(locTagDetails.getLocationId()), locTagDetails.getVehicleTagnum()));

        return convertView;
    }

    public void updateList(final List<VehicleLocTagDetails> list) {
        // Clearing and then adding copies the given list's elements into this adapter's own list,
        // so later changes to the caller's list are not shown until updateList runs again.
        locTagDetailses.clear();
        locTagDetailses.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {

        private final TextView tvTag;

        ViewHolder(View convertView) {
            this.tvTag = (TextView) convertView.findViewById(R.id.tvTag);
        }

        TextView getTvTag() {
            return this.tvTag;
        }

    }
}
