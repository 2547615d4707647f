/*
 * Binds the popup_flash_vision_notifications layout to a holder with one final field per view: a
 * LinearLayout root, two SwitchMaterial toggles and a title TextView. Both inflate overloads end
 * in bind, which resolves every child once and then either returns a fully populated holder or
 * throws. As a result, no field of a returned holder is null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvator.androidmpos.R;

public final class PopupFlashVisionNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchFvNotifyPaid;

  @NonNull
  public final SwitchMaterial switchFvNotifyUnpaid;

  @NonNull
  public final TextView tvFvNotificationsTitle;

  private PopupFlashVisionNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchFvNotifyPaid, @NonNull SwitchMaterial switchFvNotifyUnpaid,
      @NonNull TextView tvFvNotificationsTitle) {
    this.rootView = rootView;
    this.switchFvNotifyPaid = switchFvNotifyPaid;
    this.switchFvNotifyUnpaid = switchFvNotifyUnpaid;
    this.tvFvNotificationsTitle = tvFvNotificationsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlashVisionNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlashVisionNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the parent only supplies layout parameters. The
    // explicit addView below does the attaching, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_flash_vision_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlashVisionNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block, the
    // thrown message names the first missing view. For example, if both switches are absent, the
    // message names switch_fv_notify_paid, because that lookup runs first.
    int id;
    missingId: {
      id = R.id.switch_fv_notify_paid;
      SwitchMaterial switchFvNotifyPaid = ViewBindings.findChildViewById(rootView, id);
      if (switchFvNotifyPaid == null) {
        break missingId;
      }

      id = R.id.switch_fv_notify_unpaid;
      SwitchMaterial switchFvNotifyUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (switchFvNotifyUnpaid == null) {
        break missingId;
      }

      id = R.id.tv_fv_notifications_title;
      TextView tvFvNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFvNotificationsTitle == null) {
        break missingId;
      }

      return new PopupFlashVisionNotificationsBinding((LinearLayout) rootView, switchFvNotifyPaid,
          switchFvNotifyUnpaid, tvFvNotificationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
