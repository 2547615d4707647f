/*
 * Binds the payment status screen: a RelativeLayout root holding three Buttons for device status,
 * transaction status and log upload, a CardView log area, a top LinearLayout and a status
 * CustomTextView. inflate creates the tree and passes it to bind. bind resolves the six children
 * by id in declaration order and throws on the first one missing, so a returned binding has every
 * view set.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceStatus;

  @NonNull
  public final Button btnTxnStatus;

  @NonNull
  public final Button btnUploadLog;

  @NonNull
  public final CardView logView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomTextView tvStatusText;

  private FragmentPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceStatus, @NonNull Button btnTxnStatus, @NonNull Button btnUploadLog,
      @NonNull CardView logView, @NonNull LinearLayout topLayout,
      @NonNull CustomTextView tvStatusText) {
    this.rootView = rootView;
    this.btnDeviceStatus = btnDeviceStatus;
    this.btnTxnStatus = btnTxnStatus;
    this.btnUploadLog = btnUploadLog;
    this.logView = logView;
    this.topLayout = topLayout;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent. If
    // attachToParent is true, a non-null parent is required for the addView call below.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it holds the absent view's id at that point. If btnTxnStatus is
    // missing, for example, btnUploadLog and later views are never searched.
    missingId: {
      id = R.id.btnDeviceStatus;
      Button btnDeviceStatus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceStatus == null) {
        break missingId;
      }

      id = R.id.btnTxnStatus;
      Button btnTxnStatus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTxnStatus == null) {
        break missingId;
      }

      id = R.id.btnUploadLog;
      Button btnUploadLog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLog == null) {
        break missingId;
      }

      // Layout ids in snake case, such as log_view, map to camel-case fields such as logView.
      id = R.id.log_view;
      CardView logView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (logView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      CustomTextView tvStatusText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentPaymentStatusBinding((RelativeLayout) rootView, btnDeviceStatus, btnTxnStatus,
          btnUploadLog, logView, topLayout, tvStatusText);
    }
    // getResourceName yields the full "package:id/entry" string for the id, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
