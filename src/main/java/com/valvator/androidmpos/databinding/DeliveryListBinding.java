/*
 * Binds the delivery_list layout, a LinearLayout root holding a filter CustomTextView and a
 * RecyclerView, to two public fields. inflate turns the layout into views and passes the root to
 * bind, which finds both children by id and throws if either is absent.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class DeliveryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btFilter;

  @NonNull
  public final RecyclerView rvDelivery;

  private DeliveryListBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btFilter,
      @NonNull RecyclerView rvDelivery) {
    this.rootView = rootView;
    this.btFilter = btFilter;
    this.rvDelivery = rvDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides the root's layout params; the actual attach happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // bt_filter is checked before rvDelivery, so if both are missing the message names bt_filter.
    missingId: {
      id = R.id.bt_filter;
      CustomTextView btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.rvDelivery;
      RecyclerView rvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvDelivery == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException before a
      // binding exists.
      return new DeliveryListBinding((LinearLayout) rootView, btFilter, rvDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
