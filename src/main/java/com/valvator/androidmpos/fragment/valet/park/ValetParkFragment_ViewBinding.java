/*
 * Binds three text labels from the valet park view into the fragment and clears them again on
 * unbind.
 */
package com.valvator.androidmpos.fragment.valet.park;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class ValetParkFragment_ViewBinding implements Unbinder {
  private ValetParkFragment target;

  public ValetParkFragment_ViewBinding(ValetParkFragment target, View source) {
    this.target = target;

    // Here the ids match the field names exactly. Each view must be a TextView or the lookup
    // throws.
    target.tvVehSpec = Utils.findRequiredViewAsType(source, R.id.tvVehSpec, "field 'tvVehSpec'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tvTicketNo, "field 'tvTicketNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ValetParkFragment target = this.target;
    // Throws if unbind is called again after the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehSpec = null;
    target.tvName = null;
    target.tvTicketNo = null;
  }
}
