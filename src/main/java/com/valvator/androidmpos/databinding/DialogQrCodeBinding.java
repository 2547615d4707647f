/*
 * Binds the QR code dialog's views: an ImageView and two Buttons under a RelativeLayout root.
 * inflate builds R.layout.dialog_qr_code and delegates to bind, which looks up iv_qr, okBtn and
 * printBtn in that order. The object is created only when all three are found; otherwise a
 * NullPointerException carries the missing view's resource name.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button printBtn;

  /**
   * Reached only through bind, so every reference passed in has already been found.
   */
  private DialogQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull Button okBtn, @NonNull Button printBtn) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.okBtn = okBtn;
    this.printBtn = printBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller adds the root to a container itself if it needs one.
   */
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent.addView does so, and parent
   * must then be non-null.
   */
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report the missing ID.
    int id;
missingId:
    {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // If printBtn is absent, both earlier lookups have passed, id is R.id.printBtn, and the
      // exception names that view.
      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException at this cast.
      return new DialogQrCodeBinding((RelativeLayout) rootView, ivQr, okBtn, printBtn);
    }
    // Gets the resource name of the failing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
