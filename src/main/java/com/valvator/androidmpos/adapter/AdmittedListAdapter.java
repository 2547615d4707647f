/*
 * Supplies ListView rows that describe VIP admissions, one row per EventVIPAdmitted. Rows reuse
 * recycled views through a ViewHolder stored as the view's tag. Each bound row shows a resource
 * string built from the admission date, time, lot name and admitting user. The lot name is looked
 * up from the DBManager singleton on every bind.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.vip.EventVIPAdmitted;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class AdmittedListAdapter extends BaseAdapter {

    private List<EventVIPAdmitted> admittedList;

    private LayoutInflater inflater;

    public AdmittedListAdapter(Context context, List<EventVIPAdmitted> admittedList) {
        this.admittedList = admittedList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return admittedList.size();
    }

    @Override
    public EventVIPAdmitted getItem(int position) {
        return admittedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each admission record's own id, so they stay stable across list
        // changes as long as those ids are unique.
        return admittedList.get(position).getEventVIPAdmittedId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_admit_user_detail, parent, false);
            viewHolder.tvDescription = (TextView) view.findViewById(R.id.detail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        EventVIPAdmitted admitted = getItem(position);

        // The text is cleared first, so rows with a null or empty admitted-on value show no
        // text from a recycled view's last use.
        viewHolder.tvDescription.setText("");
        if (admitted.getAdmittedOn() != null && Utils.checkStringNotEmpty(admitted.getAdmittedOn())) {
            // The converted value is split at its first space only, so a result such as "A B C"
            // becomes "A" and "B C"; a result with no space fails the length check below and
            // leaves the row blank.
            String dateTime = Utils.convertDateTimeFormat(admitted.getAdmittedOn(), "yyyy-MM-dd HH:mm:ss.SSS", null);
            String dateTimeParts[] = dateTime.split(" ", 2);
            if (dateTimeParts.length > 1) { // checking if dateTime string is splittable
                // getParkLotName's result is dereferenced directly, so a lot record must exist for
                // admitted.getLotId(); the resource string receives date, time, lot name and user
                // in that order.
                viewHolder.tvDescription.setText(Utils.getString(R.string.admit_detail, dateTimeParts[0], dateTimeParts[1], DBManager.getInstance().getParkLotName(admitted.getLotId()).getLot_name(), admitted.getAdmittedByUser()));
            }
        }
        return view;
    }

    private class ViewHolder {
        TextView tvDescription;
    }
}
