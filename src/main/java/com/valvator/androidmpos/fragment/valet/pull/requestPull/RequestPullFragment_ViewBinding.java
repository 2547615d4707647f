/*
 * Binds the request-pull screen's eleven views into fields of the fragment. These are the ticket
 * details, the delivery entry and the request button. The constructor fills every field from
 * source in one pass and throws on the first id that is missing or has the wrong type. Unbind
 * resets all eleven fields to null and may be called only once, because the cleared target makes a
 * repeat call throw.
 */
package com.valvator.androidmpos.fragment.valet.pull.requestPull;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.ButtonFont;

public class RequestPullFragment_ViewBinding implements Unbinder {
  private RequestPullFragment target;

  public RequestPullFragment_ViewBinding(RequestPullFragment target, View source) {
    this.target = target;

    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_make_model, "field 'tvMakeModel'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // As in the other pull screens, the licence tag must be a ButtonFont view, not just a
    // TextView.
    target.tvLicenceTag = Utils.findRequiredViewAsType(source, R.id.tv_licence_tag, "field 'tvLicenceTag'", ButtonFont.class);
    target.tvLot = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'tvLot'", TextView.class);
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.et_delivery, "field 'etDelivery'", EditText.class);
    // The input layout and the delivery EditText are bound separately, so the fragment can reach
    // the edit text directly and the layout around it on its own.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btnRequest'", Button.class);
  }

  @Override
  public void unbind() {
    RequestPullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.ivVehicleImage = null;
    target.tvTicketNo = null;
    target.tvUser = null;
    target.tvMakeModel = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLicenceTag = null;
    target.tvLot = null;
    target.etDelivery = null;
    target.textInputLayout = null;
    target.btnRequest = null;
  }
}
