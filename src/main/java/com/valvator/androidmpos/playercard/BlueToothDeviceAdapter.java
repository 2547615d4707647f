/*
 * A RecyclerView adapter that shows one row for each Bluetooth device in the given list, with the
 * device name as the row text.
 */
package com.valvator.androidmpos.playercard;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;

import java.util.List;

public class BlueToothDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so the row count and
     * names follow later changes to that list.
     */
    private List<BluetoothDevice> devices;
    private Context context;

    public BlueToothDeviceAdapter(Context context, List<BluetoothDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_device_adapter_item, parent, false);
        // Every holder is a ViewItem, which is what makes the cast in onBindViewHolder hold.
        return new ViewItem(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewItem vi = (ViewItem) holder;
        final BluetoothDevice bluetoothDevice = devices.get(position);
        vi.getTvDeviceName().setText(bluetoothDevice.getName());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Looks up the name TextView once per inflated row so that binding only sets its text.
     */
    class ViewItem extends RecyclerView.ViewHolder {

        private TextView tvDeviceName;

        public TextView getTvDeviceName() {
            return tvDeviceName;
        }

        public ViewItem(View v, final Context context) {
            super(v);
            tvDeviceName = v.findViewById(R.id.bluetooth_device_adapter_text);
        }
    }
}
