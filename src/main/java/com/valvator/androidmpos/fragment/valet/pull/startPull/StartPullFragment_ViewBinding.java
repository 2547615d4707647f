/*
 * Binds the start-pull screen's twenty views from a root view into fields of the fragment, and
 * releases them in unbind. The ids largely match those of the finish-pull binding, so both
 * fragments can read the same ticket and route fields. This binding also takes ctvStarted and a
 * ConstraintLayout Group. The constructor sets each field in order and throws on a missing or
 * mistyped view. Unbind must run once after it.
 */
package com.valvator.androidmpos.fragment.valet.pull.startPull;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.ButtonFont;

public class StartPullFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses the null to reject a second call.
   */
  private StartPullFragment target;

  public StartPullFragment_ViewBinding(StartPullFragment target, View source) {
    this.target = target;

    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_make_model, "field 'tvMakeModel'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLicenceTag = Utils.findRequiredViewAsType(source, R.id.tv_licence_tag, "field 'tvLicenceTag'", ButtonFont.class);
    target.tvLot = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'tvLot'", TextView.class);
    target.ctvRequestedVal = Utils.findRequiredViewAsType(source, R.id.ctv_requested_val, "field 'ctvRequestedVal'", TextView.class);
    target.ctvToVal = Utils.findRequiredViewAsType(source, R.id.ctv_to_val, "field 'ctvToVal'", TextView.class);
    target.ctvTo = Utils.findRequiredViewAsType(source, R.id.ctv_to, "field 'ctvTo'", TextView.class);
    target.customTextView6 = Utils.findRequiredViewAsType(source, R.id.customTextView6, "field 'customTextView6'", TextView.class);
    target.ctvFromVal = Utils.findRequiredViewAsType(source, R.id.ctv_from_val, "field 'ctvFromVal'", TextView.class);
    target.customTextView4 = Utils.findRequiredViewAsType(source, R.id.customTextView4, "field 'customTextView4'", TextView.class);
    target.ctv_from = Utils.findRequiredViewAsType(source, R.id.ctv_from, "field 'ctv_from'", TextView.class);
    target.etAttendant = Utils.findRequiredViewAsType(source, R.id.et_attendant, "field 'etAttendant'", EditText.class);
    // The finish-pull binding has only ctvStartedVal, while this one also binds the ctvStarted
    // label.
    target.ctvStarted = Utils.findRequiredViewAsType(source, R.id.ctv_started, "field 'ctvStarted'", TextView.class);
    target.ctvStartedVal = Utils.findRequiredViewAsType(source, R.id.ctv_started_val, "field 'ctvStartedVal'", TextView.class);
    // The same btn_start_finish id that the finish-pull binding stores in btnFinish is stored here
    // as btnStart.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start_finish, "field 'btnStart'", Button.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so this field lets
    // the fragment show or hide them together.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  public void unbind() {
    StartPullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset here, including group and ctvStarted, so nothing from the released
    // hierarchy stays reachable through the fragment.
    target.ivVehicleImage = null;
    target.tvTicketNo = null;
    target.tvUser = null;
    target.tvMakeModel = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLicenceTag = null;
    target.tvLot = null;
    target.ctvRequestedVal = null;
    target.ctvToVal = null;
    target.ctvTo = null;
    target.customTextView6 = null;
    target.ctvFromVal = null;
    target.customTextView4 = null;
    target.ctv_from = null;
    target.etAttendant = null;
    target.ctvStarted = null;
    target.ctvStartedVal = null;
    target.btnStart = null;
    target.group = null;
  }
}
