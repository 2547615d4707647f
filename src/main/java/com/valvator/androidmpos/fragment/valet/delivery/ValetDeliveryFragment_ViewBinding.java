/*
 * Connects ValetDeliveryFragment's three TextViews to views in the source layout and clears them
 * on unbind.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class ValetDeliveryFragment_ViewBinding implements Unbinder {
  private ValetDeliveryFragment target;

  @UiThread
  public ValetDeliveryFragment_ViewBinding(ValetDeliveryFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, and the message
    // names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tvTicketNo, "field 'tvTicketNo'", TextView.class);
    target.tvVehSpec = Utils.findRequiredViewAsType(source, R.id.tvVehSpec, "field 'tvVehSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValetDeliveryFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so updateValetDetails must not run then.
    target.tvName = null;
    target.tvTicketNo = null;
    target.tvVehSpec = null;
  }
}
