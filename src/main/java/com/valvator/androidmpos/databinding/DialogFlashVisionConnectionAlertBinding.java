/*
 * Binds the dialog_flash_vision_connection_alert layout, whose LinearLayout root holds an OK
 * button and title and message text views. inflate builds the views and passes the root to bind,
 * which checks the three child ids in order and throws, naming the first one missing. The root is
 * stored twice, as rootView for getRoot and in the public llFvConnectionAlertRoot field, so both
 * refer to the same view.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogFlashVisionConnectionAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFvConnectionAlertOk;

  @NonNull
  public final LinearLayout llFvConnectionAlertRoot;

  @NonNull
  public final TextView tvFvConnectionAlertMessage;

  @NonNull
  public final TextView tvFvConnectionAlertTitle;

  private DialogFlashVisionConnectionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFvConnectionAlertOk, @NonNull LinearLayout llFvConnectionAlertRoot,
      @NonNull TextView tvFvConnectionAlertMessage, @NonNull TextView tvFvConnectionAlertTitle) {
    this.rootView = rootView;
    this.btnFvConnectionAlertOk = btnFvConnectionAlertOk;
    this.llFvConnectionAlertRoot = llFvConnectionAlertRoot;
    this.tvFvConnectionAlertMessage = tvFvConnectionAlertMessage;
    this.tvFvConnectionAlertTitle = tvFvConnectionAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashVisionConnectionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashVisionConnectionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_flash_vision_connection_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashVisionConnectionAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The check order is button, message, title; if the button id is found but the message id is
    // not, the exception names tv_fv_connection_alert_message and the title is never looked up.
    missingId: {
      id = R.id.btn_fv_connection_alert_ok;
      Button btnFvConnectionAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnFvConnectionAlertOk == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so id keeps the button's id until the
      // next assignment, and this view can never be the one reported missing.
      LinearLayout llFvConnectionAlertRoot = (LinearLayout) rootView;

      id = R.id.tv_fv_connection_alert_message;
      TextView tvFvConnectionAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFvConnectionAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_fv_connection_alert_title;
      TextView tvFvConnectionAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFvConnectionAlertTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, cast to LinearLayout.
      return new DialogFlashVisionConnectionAlertBinding((LinearLayout) rootView,
          btnFvConnectionAlertOk, llFvConnectionAlertRoot, tvFvConnectionAlertMessage,
          tvFvConnectionAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
