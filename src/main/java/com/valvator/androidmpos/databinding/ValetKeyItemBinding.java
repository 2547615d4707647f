/*
 * Binds the four CustomTextView fields of the valet_key_item layout, which is rooted in a
 * LinearLayout. Callers either inflate the layout, which then runs bind on the new tree, or bind a
 * tree they already hold. bind checks tvName, tvTicketNo, tvTime and tvVehSpec in that order and
 * throws for the first one not found.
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

public final class ValetKeyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTicketNo;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvVehSpec;

  private ValetKeyItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvTicketNo, @NonNull CustomTextView tvTime,
      @NonNull CustomTextView tvVehSpec) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTicketNo = tvTicketNo;
    this.tvTime = tvTime;
    this.tvVehSpec = tvVehSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when given, only shapes the root's layout params, and
    // attaching below calls addView on it, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.valet_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetKeyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      // findChildViewById returns null when no view under the root carries the ID, and that null
      // triggers the break.
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      CustomTextView tvTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVehSpec;
      CustomTextView tvVehSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvVehSpec == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new ValetKeyItemBinding((LinearLayout) rootView, tvName, tvTicketNo, tvTime,
          tvVehSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
