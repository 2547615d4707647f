/*
 * Finds the search fragment's ticket text field, two checkboxes and search button by resource id
 * in a source view and stores them on the fragment. unbind later sets those fields back to null.
 * The constructor must run before unbind.
 */
package com.valvator.androidmpos.fragment.valet.search;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class ValetSearchFragment_ViewBinding implements Unbinder {
  private ValetSearchFragment target;

  public ValetSearchFragment_ViewBinding(ValetSearchFragment target, View source) {
    this.target = target;

    target.etTicket = Utils.findRequiredViewAsType(source, R.id.ticket_editText, "field 'etTicket'", EditText.class);
    target.cbClosed = Utils.findRequiredViewAsType(source, R.id.bt_closed, "field 'cbClosed'", CheckBox.class);
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'cbOpen'", CheckBox.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  public void unbind() {
    ValetSearchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTicket = null;
    target.cbClosed = null;
    target.cbOpen = null;
    target.btnSearch = null;
  }
}
