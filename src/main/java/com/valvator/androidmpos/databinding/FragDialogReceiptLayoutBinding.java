/*
 * Binds the frag_dialog_receipt_layout views. inflate builds the tree under a RelativeLayout root,
 * and bind finds the done button, the receipt text and the receipt header below that root. bind
 * throws with the resource name of the first one missing.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragDialogReceiptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDone;

  @NonNull
  public final TextView tvReceipt;

  /**
   * Typed as the app's CustomTextView, while tvReceipt is a plain TextView. Each view must be
   * found as its declared class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvReceiptheader;

  /**
   * Called only from bind once all three views are found, so the public fields are never null.
   */
  private FragDialogReceiptLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btDone,
      @NonNull TextView tvReceipt, @NonNull CustomTextView tvReceiptheader) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.tvReceipt = tvReceipt;
    this.tvReceiptheader = tvReceiptheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDialogReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDialogReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_dialog_receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDialogReceiptLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_done;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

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

      // The RelativeLayout cast runs only after all three lookups succeed. A root of another class
      // throws ClassCastException here.
      return new FragDialogReceiptLayoutBinding((RelativeLayout) rootView, btDone, tvReceipt,
          tvReceiptheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
