/*
 * Binds the receipt_layout layout to a holder exposing a plain TextView and a CustomTextView under
 * a RelativeLayout root. The inflate overloads create the views and hand the root to bind. bind
 * checks tvReceipt first and tvReceiptheader second, and builds the holder only when both exist.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ReceiptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final CustomTextView tvReceiptheader;

  private ReceiptLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReceipt,
      @NonNull CustomTextView tvReceiptheader) {
    this.rootView = rootView;
    this.tvReceipt = tvReceipt;
    this.tvReceiptheader = tvReceiptheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; with false, the parent only contributes
    // layout parameters. The root is added below instead, so the same path serves both attached
    // and detached use.
    View root = inflater.inflate(R.layout.receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReceipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tvReceiptheader;
      CustomTextView tvReceiptheader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptheader == null) {
        break missingId;
      }

      return new ReceiptLayoutBinding((RelativeLayout) rootView, tvReceipt, tvReceiptheader);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. So a layout lacking
    // tvReceiptheader produces a message ending in id/tvReceiptheader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
