/*
 * Binds the popup_flash_vision_paid_retention layout to a holder exposing its LinearLayout root, a
 * SeekBar, a SwitchMaterial and a TextView as final fields. Callers go through inflate, which
 * inflates, optionally attaches and then delegates to bind, or they call bind directly on an
 * existing root. Either way, the three lookups happen once, in seek bar, switch, text order.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvator.androidmpos.R;

public final class PopupFlashVisionPaidRetentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekFvPaidRetention;

  @NonNull
  public final SwitchMaterial switchFvPaidRetentionIndefinite;

  @NonNull
  public final TextView tvFvPaidRetentionValue;

  private PopupFlashVisionPaidRetentionBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekFvPaidRetention,
      @NonNull SwitchMaterial switchFvPaidRetentionIndefinite,
      @NonNull TextView tvFvPaidRetentionValue) {
    this.rootView = rootView;
    this.seekFvPaidRetention = seekFvPaidRetention;
    this.switchFvPaidRetentionIndefinite = switchFvPaidRetentionIndefinite;
    this.tvFvPaidRetentionValue = tvFvPaidRetentionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlashVisionPaidRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlashVisionPaidRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_flash_vision_paid_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlashVisionPaidRetentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seek_fv_paid_retention;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to SeekBar at this assignment, so a view with this ID but of
      // another type fails with a ClassCastException rather than returning null.
      SeekBar seekFvPaidRetention = ViewBindings.findChildViewById(rootView, id);
      if (seekFvPaidRetention == null) {
        break missingId;
      }

      id = R.id.switch_fv_paid_retention_indefinite;
      SwitchMaterial switchFvPaidRetentionIndefinite = ViewBindings.findChildViewById(rootView, id);
      if (switchFvPaidRetentionIndefinite == null) {
        break missingId;
      }

      id = R.id.tv_fv_paid_retention_value;
      TextView tvFvPaidRetentionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFvPaidRetentionValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new PopupFlashVisionPaidRetentionBinding((LinearLayout) rootView, seekFvPaidRetention,
          switchFvPaidRetentionIndefinite, tvFvPaidRetentionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
