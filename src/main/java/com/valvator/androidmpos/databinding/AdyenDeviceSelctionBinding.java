/*
 * Wraps the adyen_device_selction layout: a RelativeLayout root holding one Spinner for choosing a
 * device model. inflate leads into bind, which creates the binding only if device_model is found
 * and throws a NullPointerException naming it otherwise.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class AdyenDeviceSelctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the spinner-named fields elsewhere, this one is a real Spinner, so adapter and
   * selection APIs apply.
   */
  @NonNull
  public final Spinner deviceModel;

  private AdyenDeviceSelctionBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner deviceModel) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdyenDeviceSelctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdyenDeviceSelctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adyen_device_selction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdyenDeviceSelctionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be device_model when the block is left early, so the error
    // message always names that ID.
    missingId: {
      id = R.id.device_model;
      Spinner deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      return new AdyenDeviceSelctionBinding((RelativeLayout) rootView, deviceModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
