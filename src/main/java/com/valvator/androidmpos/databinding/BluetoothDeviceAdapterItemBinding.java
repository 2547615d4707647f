/*
 * Wraps the bluetooth_device_adapter_item layout, a LinearLayout root with one CustomTextView, for
 * use as a single list row. Each inflate call produces a fresh row view and binding. bind finds
 * the text view beneath the root and throws a NullPointerException naming
 * bluetooth_device_adapter_text if it is not there.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class BluetoothDeviceAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project text view class; the layout must use this exact type under this ID, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView bluetoothDeviceAdapterText;

  private BluetoothDeviceAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bluetoothDeviceAdapterText) {
    this.rootView = rootView;
    this.bluetoothDeviceAdapterText = bluetoothDeviceAdapterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row LayoutParams that fit the parent without
    // adding it.
    View root = inflater.inflate(R.layout.bluetooth_device_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bluetooth_device_adapter_text;
      CustomTextView bluetoothDeviceAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceAdapterText == null) {
        break missingId;
      }

      return new BluetoothDeviceAdapterItemBinding((LinearLayout) rootView,
          bluetoothDeviceAdapterText);
    }
    // Reached only after the single lookup failed, so the name resolved here is always
    // bluetooth_device_adapter_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
