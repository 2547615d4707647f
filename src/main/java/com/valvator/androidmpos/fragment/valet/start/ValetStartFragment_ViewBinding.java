/*
 * Connects eighteen views found in a source view to fields of ValetStartFragment. These are action
 * rows, ticket and vehicle labels, a licence-tag view, an edit label, an image and three pull-step
 * rows. The constructor fills every field, and unbind nulls the same fields. unbind must be called
 * once, after construction.
 */
package com.valvator.androidmpos.fragment.valet.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.ButtonFont;
import com.valvator.androidmpos.fonts.CustomTextView;

public class ValetStartFragment_ViewBinding implements Unbinder {
  private ValetStartFragment target;

  /**
   * source must be the root that holds all eighteen ids. A missing id or a view of another class
   * makes the lookup throw, and the fields after it stay unbound.
   */
  public ValetStartFragment_ViewBinding(ValetStartFragment target, View source) {
    this.target = target;

    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llKeyInOut = Utils.findRequiredViewAsType(source, R.id.ll_key_in_out, "field 'llKeyInOut'", LinearLayout.class);
    target.parkPull = Utils.findRequiredViewAsType(source, R.id.ll_park_pull, "field 'parkPull'", LinearLayout.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.ll_park, "field 'park'", LinearLayout.class);
    target.requestDelivary = Utils.findRequiredViewAsType(source, R.id.ll_request_delivary, "field 'requestDelivary'", LinearLayout.class);
    target.payClose = Utils.findRequiredViewAsType(source, R.id.ll_pay_close, "field 'payClose'", LinearLayout.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_make_model, "field 'tvMakeModel'", TextView.class);
    // tvLicenceTag is typed as ButtonFont, not TextView, so the view at this id must be a
    // ButtonFont. tv_edit_view below likewise needs CustomTextView.
    target.tvLicenceTag = Utils.findRequiredViewAsType(source, R.id.tv_licence_tag, "field 'tvLicenceTag'", ButtonFont.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLot = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'tvLot'", TextView.class);
    target.tv_edit_view = Utils.findRequiredViewAsType(source, R.id.tv_edit_view, "field 'tv_edit_view'", CustomTextView.class);
    // The field and id names differ here, as they do for parkPull, park, requestDelivary and
    // payClose.
    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.llRequestPull = Utils.findRequiredViewAsType(source, R.id.ll_request_pull, "field 'llRequestPull'", LinearLayout.class);
    target.llStartPull = Utils.findRequiredViewAsType(source, R.id.ll_start_pull, "field 'llStartPull'", LinearLayout.class);
    target.llFinishPull = Utils.findRequiredViewAsType(source, R.id.ll_finish_pull, "field 'llFinishPull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ValetStartFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.llEdit = null;
    target.llKeyInOut = null;
    target.parkPull = null;
    target.park = null;
    target.requestDelivary = null;
    target.payClose = null;
    target.tvTicketNo = null;
    target.tvUser = null;
    target.tvMakeModel = null;
    target.tvLicenceTag = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLot = null;
    target.tv_edit_view = null;
    target.ivVehicleImage = null;
    target.llRequestPull = null;
    target.llStartPull = null;
    target.llFinishPull = null;
  }
}
