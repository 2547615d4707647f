/*
 * Looks up the payment screen's views in a root view and stores them in fields of the fragment,
 * then clears those fields again in unbind. The constructor does every lookup at once, and unbind
 * must follow it exactly once, because a second call throws. Between the two calls, the fragment's
 * ten view fields point into the source hierarchy.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;

public class ValetPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also treats it as the already-cleared flag: null means the
   * fields were reset.
   */
  private ValetPaymentFragment target;

  public ValetPaymentFragment_ViewBinding(ValetPaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and any fields set on earlier lines stay set.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tvTicketNo, "field 'tvTicketNo'", TextView.class);
    target.tvVehSpec = Utils.findRequiredViewAsType(source, R.id.tvVehSpec, "field 'tvVehSpec'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The field name and the id differ here and on the next line, so a renamed layout id must be
    // changed in the id argument, not the field.
    target.tvPaymentOk = Utils.findRequiredViewAsType(source, R.id.tv_payment_ok, "field 'tvPaymentOk'", TextView.class);
    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.buttonOkay = Utils.findRequiredViewAsType(source, R.id.buttonOkay, "field 'buttonOkay'", CardView.class);
  }

  @Override
  public void unbind() {
    ValetPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, so the fragment no longer holds views from the old
    // hierarchy.
    target.mPager = null;
    target.mTabLayout = null;
    target.tvAmount = null;
    target.tv_date_time = null;
    target.tvTicketNo = null;
    target.tvVehSpec = null;
    target.tvName = null;
    target.tvPaymentOk = null;
    target.ivVehicleImage = null;
    target.buttonOkay = null;
  }
}
