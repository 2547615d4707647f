/*
 * Backs an Android list or spinner with a map's keys sorted alphabetically, each row showing its
 * key and getItem returning the key's value. When asked, a "Select Payment Device" entry mapped to
 * an empty string goes first; the passed map itself is changed by this.
 */
package com.valvator.androidmpos.payment.selnebex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.PreferenceManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HashMapAdapter extends BaseAdapter {
    private HashMap<String, String> mData;
    private String[] mKeys;

    public HashMapAdapter(HashMap<String, String> data, boolean addMessage) {
        // Removed before sorting so the placeholder is never sorted among the real keys or counted
        // twice.
        data.remove("Select Payment Device");
        mData = data;
        mKeys = mData.keySet().toArray(new String[mData.size()]);
        Arrays.sort(mKeys);
        if(addMessage) {
            // Adding the placeholder to the map makes getCount include it and makes tmpKeys one
            // slot longer than the sorted keys, which shift down by one.
            mData.put("Select Payment Device", "");
            String[] tmpKeys = new String[mData.size()];
            tmpKeys[0] = "Select Payment Device";
            for(int i=1; i < tmpKeys.length; i++) {
                tmpKeys[i] = mKeys[i-1];
            }
            mKeys = tmpKeys;
        }

    }

    public int getCount() {
        return(mData.size());
    }

    public Object getItem(int position) {
        return(mData.get(mKeys[position]));
    }

    public long getItemId(int position) {
        return(position);
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        String key = mKeys[pos];
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reuses the recycled row view when one is given and inflates a new one only otherwise.
        if(convertView == null) {
            view = inflater.inflate(R.layout.selnebex_hashmap_adapter_item, parent, false);
        }
        else {
            view = convertView;
        }

        TextView valueTV = view.findViewById(R.id.selnebex_hashmap_adapter_text);
        valueTV.setText(key);

        return(view);
    }

    /**
     * Returns the index of the stored device identifier among the keys, counting the placeholder,
     * or -1 when it is absent.
     */
    public int getPosition() {
        String currentDevice = PreferenceManager.getDeviceIdentifierKey();
        List<String> keyList = Arrays.asList(mKeys);
        return keyList.indexOf(currentDevice);
    }

    public String getKey(int pos) { return(mKeys[pos]); }
}
