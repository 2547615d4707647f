/*
 * Fills the refund confirmation fragment's five text fields and its refund button from an inflated
 * view, and drops those references again on unbind.
 */
package com.valvator.androidmpos.fragment.refund.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    this.target = target;

    // The lookups run in order. The first missing or wrongly typed view throws, and every field
    // after it stays unset.
    target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tvTicketNo'", TextView.class);
    target.tvXactionTime = Utils.findRequiredViewAsType(source, R.id.tv_xaction_time, "field 'tvXactionTime'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btnRefund, "field 'btnRefund'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this binder forget the fragment before the fields are
    // cleared. A null copy means unbind has already run.
    RefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketNo = null;
    target.tvXactionTime = null;
    target.tvMethod = null;
    target.tvCard = null;
    target.tvAmount = null;
    target.btnRefund = null;
  }
}
