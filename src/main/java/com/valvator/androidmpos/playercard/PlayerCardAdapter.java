/*
 * Feeds a Spinner from a name-to-device map, listing a "Select Device" entry mapped to null first
 * and the device names after it in sorted order. Positions index into the mKeys array, and getItem
 * looks each key up in the map. The constructor adds the placeholder to the map it is given.
 */
package com.valvator.androidmpos.playercard;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvator.androidmpos.R;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerCardAdapter extends BaseAdapter {
    private HashMap<String, BluetoothDevice> mData;
    private String[] mKeys;

    public PlayerCardAdapter(HashMap<String, BluetoothDevice> data) {
        // Removing any earlier placeholder first keeps it out of the sort and prevents a second
        // copy when an adapter is built again on the same map.
        data.remove("Select Device");
        this.mData = data;
        mKeys = mData.keySet().toArray(new String[mData.size()]);
        Arrays.sort(mKeys);
        //now inserting "Select Device" in the key set
        mData.put("Select Device", null);//putting the value
        String[] keys = new String[mData.size()];//specifying the key array
        // Example: a map with B and A gives keys Select Device, A, B; getCount is 3 and getItem(0)
        // is null.
        keys[0] = "Select Device";
        for (int i = 1; i< keys.length;i++){
            keys[i] = mKeys[i-1];
        }
        mKeys = keys;
    }

    @Override
    public int getCount() {
        // Equals the mKeys length, since the placeholder was added to both the map and the key
        // array.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(mKeys[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String key = mKeys[position];
        if (convertView == null) {
            // Inflated once per recycled row; later calls only replace the text.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selnebex_hashmap_adapter_item, parent, false);
        }

        // populate the reuseable outlet with new data
        TextView textView = convertView.findViewById(R.id.selnebex_hashmap_adapter_text);
        textView.setText(key);

        return convertView;
    }

    //if you need the key associated with the item
    public String getKey(int position) {
        return mKeys[position];
    }

}
