/*
 * Wires DeliveryListFragment's RecyclerView and filter TextView to views in the inflated layout
 * and releases them on unbind.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class DeliveryListFragment_ViewBinding implements Unbinder {
  private DeliveryListFragment target;

  @UiThread
  public DeliveryListFragment_ViewBinding(DeliveryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.rvDelivery = Utils.findRequiredViewAsType(source, R.id.rvDelivery, "field 'rvDelivery'", RecyclerView.class);
    target.btFilter = Utils.findRequiredViewAsType(source, R.id.bt_filter, "field 'btFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDelivery = null;
    target.btFilter = null;
  }
}
