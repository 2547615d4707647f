/*
 * Binds the rv_item_park_pull_info layout, a ConstraintLayout root with five CustomTextView fields
 * and one plain View, to a holder. inflate creates the views, optionally attaches the root and
 * calls bind. bind resolves the six children in a fixed order and throws on the first one it
 * cannot find, so a returned holder always has every field set.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class RvItemParkPullInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvLot;

  @NonNull
  public final CustomTextView tvLotSpace;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSpace;

  /**
   * view5 is held as a plain View, so the binding places no type requirement on it beyond being
   * found.
   */
  @NonNull
  public final View view5;

  private RvItemParkPullInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvLot, @NonNull CustomTextView tvLotSpace,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvSpace, @NonNull View view5) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLot = tvLot;
    this.tvLotSpace = tvLotSpace;
    this.tvName = tvName;
    this.tvSpace = tvSpace;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemParkPullInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemParkPullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens below. If attachToParent is true and the parent is null, the call fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_park_pull_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemParkPullInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      CustomTextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tv_lot_space;
      CustomTextView tvLotSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLotSpace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_space;
      CustomTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // This is the last lookup, so a missing view5 is reported only once all five text views have
      // been found. If tv_name and view5 are both absent, the message names tv_name.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new RvItemParkPullInfoBinding((ConstraintLayout) rootView, tvDate, tvLot, tvLotSpace,
          tvName, tvSpace, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
