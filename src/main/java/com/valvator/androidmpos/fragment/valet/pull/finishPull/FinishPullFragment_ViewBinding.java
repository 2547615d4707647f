/*
 * Binds the finish-pull screen's nineteen views from a root view into fields of the fragment, and
 * releases them in unbind. The constructor runs the lookups in order, and each one needs its id to
 * be present in source with the stated type. Unbind nulls the same fields once and rejects a
 * second call, so code that reads these fields after unbind sees null.
 */
package com.valvator.androidmpos.fragment.valet.pull.finishPull;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.ButtonFont;

public class FinishPullFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what the guard checks to detect a repeated call.
   */
  private FinishPullFragment target;

  public FinishPullFragment_ViewBinding(FinishPullFragment target, View source) {
    this.target = target;

    target.ivVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_ticket_pic, "field 'ivVehicleImage'", ImageView.class);
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_make_model, "field 'tvMakeModel'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // tvLicenceTag is typed as ButtonFont from the app's fonts package, so the view at this id
    // must be that class or a subclass, not just any TextView.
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
    // The id btn_start_finish is also used by the start-pull binding, which stores it in btnStart;
    // here the same id goes into btnFinish.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_start_finish, "field 'btnFinish'", Button.class);
    target.ctvStartedVal = Utils.findRequiredViewAsType(source, R.id.ctv_started_val, "field 'ctvStartedVal'", TextView.class);
    // Only the reference is stored; starting or stopping the chronometer is left to the fragment.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    FinishPullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second call fails at the check above instead
    // of running the resets again.
    this.target = null;

    // The reset lines match the bound fields one for one, so a field added to the constructor
    // needs its own line here.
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
    target.btnFinish = null;
    target.ctvStartedVal = null;
    target.chronometer = null;
  }
}
