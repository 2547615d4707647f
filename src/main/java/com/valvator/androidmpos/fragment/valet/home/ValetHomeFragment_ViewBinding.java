/*
 * Fills ValetHomeFragment's four @BindView fields from views in the inflated layout, and clears
 * them again on unbind.
 */
package com.valvator.androidmpos.fragment.valet.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class ValetHomeFragment_ViewBinding implements Unbinder {
  private ValetHomeFragment target;

  @UiThread
  public ValetHomeFragment_ViewBinding(ValetHomeFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type; the quoted field
    // name labels the error if it does not.
    target.cvFindTicket = Utils.findRequiredViewAsType(source, R.id.cvFindTicket, "field 'cvFindTicket'", CardView.class);
    target.cvDeliveries = Utils.findRequiredViewAsType(source, R.id.cvDeliveries, "field 'cvDeliveries'", CardView.class);
    target.fabNewValet = Utils.findRequiredViewAsType(source, R.id.fab_valet, "field 'fabNewValet'", FloatingActionButton.class);
    target.etTicket = Utils.findRequiredViewAsType(source, R.id.ticket_editText, "field 'etTicket'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValetHomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvFindTicket = null;
    target.cvDeliveries = null;
    target.fabNewValet = null;
    target.etTicket = null;
  }
}
