package com.valvator.androidmpos.fragment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.androidmpos.R;

public class PaymentStatusFragment_ViewBinding implements Unbinder {
  private PaymentStatusFragment target;

  public PaymentStatusFragment_ViewBinding(PaymentStatusFragment target, View source) {
    this.target = target;

    // Binds three buttons and a status label from an inflated payment-status view into the
    // fragment, and clears them on unbind so the fragment no longer refers to those views.
    target.btnDeviceStatus = Utils.findRequiredViewAsType(source, R.id.btnDeviceStatus, "field 'btnDeviceStatus'", Button.class);
    target.btnTxnStatus = Utils.findRequiredViewAsType(source, R.id.btnTxnStatus, "field 'btnTxnStatus'", Button.class);
    target.btnUploadLog = Utils.findRequiredViewAsType(source, R.id.btnUploadLog, "field 'btnUploadLog'", Button.class);
    // The id tv_status_text is spelled differently from the field tvStatusText. Only the id drives
    // the lookup.
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentStatusFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeviceStatus = null;
    target.btnTxnStatus = null;
    target.btnUploadLog = null;
    target.tvStatusText = null;
  }
}
