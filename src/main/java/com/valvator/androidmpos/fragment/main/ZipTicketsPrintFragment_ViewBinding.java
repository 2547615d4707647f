/*
 * Finds the count field, the parking-id field with its surrounding layout, and the print button in
 * an inflated root view, and writes them into the fragment's fields. A later call to unbind sets
 * those fields back to null.
 */
package com.valvator.androidmpos.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;

public class ZipTicketsPrintFragment_ViewBinding implements Unbinder {
  private ZipTicketsPrintFragment target;

  public ZipTicketsPrintFragment_ViewBinding(ZipTicketsPrintFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text only names the field in that error.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.spinnerParkingIDLayout = Utils.findRequiredViewAsType(source, R.id.spinnerParkingIDLayout, "field 'spinnerParkingIDLayout'", TextInputLayout.class);
    target.spinnerParkingID = Utils.findRequiredViewAsType(source, R.id.spinnerParkingID, "field 'spinnerParkingID'", EditText.class);
    target.bt_print = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'bt_print'", Button.class);
  }

  @Override
  public void unbind() {
    ZipTicketsPrintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    target.etCount = null;
    target.spinnerParkingIDLayout = null;
    target.spinnerParkingID = null;
    target.bt_print = null;
  }
}
