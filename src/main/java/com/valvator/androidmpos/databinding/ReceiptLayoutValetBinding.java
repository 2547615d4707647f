/*
 * Binds the receipt_layout_valet layout, a RelativeLayout root with one TextView, to a holder
 * whose tvReceipt field is resolved once by bind. The single-argument inflate passes a null parent
 * and no attachment. The view therefore comes back detached, and the caller must add getRoot to a
 * container itself.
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

public final class ReceiptLayoutValetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReceipt;

  private ReceiptLayoutValetBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReceipt) {
    this.rootView = rootView;
    this.tvReceipt = tvReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptLayoutValetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptLayoutValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_layout_valet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptLayoutValetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReceipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // Reaching this line means the TextView was found. The root is then cast to RelativeLayout,
      // which throws ClassCastException if the layout's root is another type.
      return new ReceiptLayoutValetBinding((RelativeLayout) rootView, tvReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
