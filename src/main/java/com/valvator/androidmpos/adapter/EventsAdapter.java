/*
 * Supplies one ListView row per Event, showing only the event name. getView inflates a row when no
 * recycled view is given, stores a ViewHolder in its tag and reuses that holder afterwards. Row
 * ids are the events' own ids.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.response.syncupdate.Event;

import java.util.List;

public class EventsAdapter extends BaseAdapter {

    private List<Event> events;

    private LayoutInflater inflater;

    private Context context;

    public EventsAdapter(Context context, List<Event> events) {
        this.events = events;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Event getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return events.get(position).getEventId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A non-null convertView must have come from this method, since its tag is cast to
        // ViewHolder without a check.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.event_list_item, parent, false);
            viewHolder.tx_event_name = (TextView) view.findViewById(R.id.event_name_list);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        Event event = getItem(position);

        viewHolder.tx_event_name.setText(event.getEventName());

        return view;
    }

    private class ViewHolder {
        TextView tx_event_name;
    }
}
