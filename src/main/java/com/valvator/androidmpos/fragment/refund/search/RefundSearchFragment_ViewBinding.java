/*
 * Binds the search and scan buttons and the two machine entry fields of the refund search screen
 * into the fragment, and nulls them on unbind.
 */
package com.valvator.androidmpos.fragment.refund.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class RefundSearchFragment_ViewBinding implements Unbinder {
  private RefundSearchFragment target;

  public RefundSearchFragment_ViewBinding(RefundSearchFragment target, View source) {
    this.target = target;

    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    // Field names differ from their ids here, for example etMachineId is found under machineId.
    // Only the id drives the lookup, while the field name appears only in the error text.
    target.etMachineId = Utils.findRequiredViewAsType(source, R.id.machineId, "field 'etMachineId'", EditText.class);
    target.etMachineSeqNumber = Utils.findRequiredViewAsType(source, R.id.machineSeqNumber, "field 'etMachineSeqNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.btnScan = null;
    target.etMachineId = null;
    target.etMachineSeqNumber = null;
  }
}
