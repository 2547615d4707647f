/*
 * Looks up five views in a given root view and stores them on ValetTicketFragment: a scan icon, a
 * ticket entry field, a clear icon, a sort-type label and a floating action button. unbind
 * releases those references and drops the link to the fragment, so the fragment holds no views
 * after its layout is gone.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvator.androidmpos.R;

public class ValetTicketFragment_ViewBinding implements Unbinder {
  private ValetTicketFragment target;

  public ValetTicketFragment_ViewBinding(ValetTicketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there has another class, so
    // the layout must hold all five ids.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ticketEdittext = Utils.findRequiredViewAsType(source, R.id.ticket_editText, "field 'ticketEdittext'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.fabNewValet = Utils.findRequiredViewAsType(source, R.id.fab_valet, "field 'fabNewValet'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ValetTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this binding's own reference before the fields makes any later unbind fail fast.
    this.target = null;

    target.ivScan = null;
    target.ticketEdittext = null;
    target.iv_clear = null;
    target.tvSortType = null;
    target.fabNewValet = null;
  }
}
