/*
 * Fetches the thirteen views of the new valet parking form and writes them into the fragment's
 * fields: an image, text labels, entry fields for lot, space and attendant, a key checkbox and a
 * save button. The constructor needs an already inflated root. Unbind nulls every one of these
 * fields and may run only once.
 */
package com.valvator.androidmpos.fragment.valet.park;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.ButtonFont;

public class ValetNewParkFragment_ViewBinding implements Unbinder {
  private ValetNewParkFragment target;

  public ValetNewParkFragment_ViewBinding(ValetNewParkFragment target, View source) {
    this.target = target;

    // Ids do not always match field names; for example, ivVehicleImage is found under
    // img_ticket_pic.
    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_make_model, "field 'tvMakeModel'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // tvLicenceTag is typed as ButtonFont, not TextView, so the view at tv_licence_tag must be a
    // ButtonFont or the lookup throws.
    target.tvLicenceTag = Utils.findRequiredViewAsType(source, R.id.tv_licence_tag, "field 'tvLicenceTag'", ButtonFont.class);
    target.tvLot = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'tvLot'", TextView.class);
    // tvLot and etLot are two distinct views, tv_lot and et_lot, and both must exist in the
    // layout.
    target.etLot = Utils.findRequiredViewAsType(source, R.id.et_lot, "field 'etLot'", EditText.class);
    target.etSpace = Utils.findRequiredViewAsType(source, R.id.et_space, "field 'etSpace'", EditText.class);
    target.etAttendant = Utils.findRequiredViewAsType(source, R.id.et_attendant, "field 'etAttendant'", EditText.class);
    target.cbKeyReturned = Utils.findRequiredViewAsType(source, R.id.cb_key_returned, "field 'cbKeyReturned'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    ValetNewParkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here too, so a field added there needs a
    // matching line here.
    target.ivVehicleImage = null;
    target.tvTicketNo = null;
    target.tvUser = null;
    target.tvMakeModel = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLicenceTag = null;
    target.tvLot = null;
    target.etLot = null;
    target.etSpace = null;
    target.etAttendant = null;
    target.cbKeyReturned = null;
    target.btnSave = null;
  }
}
