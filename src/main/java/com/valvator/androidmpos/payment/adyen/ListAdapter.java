/*
 * Shows payment devices in a list, one text row per DeviceInfo holding its id, and finds the row
 * of the device saved in preferences.
 */
package com.valvator.androidmpos.payment.adyen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.payment.adyen.model.terminal.DeviceInfo;
import com.valvator.androidmpos.util.PreferenceManager;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    /**
     * Kept by reference as passed in, not copied.
     */
    private List<DeviceInfo> deviceInfoList;

    public ListAdapter(List<DeviceInfo> deviceInfoList) {
        super();
        this.deviceInfoList = deviceInfoList;
    }

    @Override
    public int getCount() {
        return deviceInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the device id string, not the DeviceInfo itself.
        return deviceInfoList.get(position).getId();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceInfo hashMap = deviceInfoList.get(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.selnebex_hashmap_adapter_item,
                    parent, false);
        }
        TextView tx = convertView.findViewById(R.id.selnebex_hashmap_adapter_text);

        tx.setText(hashMap.getId());

        return convertView;
    }

    /**
     * Case-insensitive match against the saved device, returning the first match. With ids [A, B,
     * C] and a saved "b", it returns 1; with no match it returns -1.
     */
    public int getPosition() {
        int pos = 0;
        for(DeviceInfo deviceInfo : deviceInfoList) {
            if(deviceInfo.getId().equalsIgnoreCase(PreferenceManager.getAdyenDevice())) {
                return pos;
            }
            pos++;
        }
        return -1;
    }
}
