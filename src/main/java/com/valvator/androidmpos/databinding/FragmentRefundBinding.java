/*
 * Binds the refund screen: a ConstraintLayout root with a refund Button, one Guideline and five
 * TextViews for amount, card, method, ticket number and transaction time. inflate creates the
 * views and passes the root to bind, which can also be called on an existing tree. bind resolves
 * the seven children by id in declaration order and throws on the first absent one, so a returned
 * binding has no null field.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class FragmentRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefund;

  /**
   * A Guideline is an invisible ConstraintLayout helper that positions other views. It is bound
   * like any other child, so it must exist under this id.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvXactionTime;

  private FragmentRefundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRefund,
      @NonNull Guideline guideline7, @NonNull TextView tvAmount, @NonNull TextView tvCard,
      @NonNull TextView tvMethod, @NonNull TextView tvTicketNo, @NonNull TextView tvXactionTime) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.guideline7 = guideline7;
    this.tvAmount = tvAmount;
    this.tvCard = tvCard;
    this.tvMethod = tvMethod;
    this.tvTicketNo = tvTicketNo;
    this.tvXactionTime = tvXactionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without attaching. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so the id left after a break always belongs
    // to the view that was not found. With tv_card absent, for example, tv_method, tv_ticket_no
    // and tv_xaction_time are never searched.
    missingId: {
      id = R.id.btnRefund;
      Button btnRefund = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_xaction_time;
      TextView tvXactionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXactionTime == null) {
        break missingId;
      }

      // The root is cast directly, not looked up. A root of any other type raises
      // ClassCastException instead of the missing-view error.
      return new FragmentRefundBinding((ConstraintLayout) rootView, btnRefund, guideline7, tvAmount,
          tvCard, tvMethod, tvTicketNo, tvXactionTime);
    }
    // Only reached by a break. getResourceName converts the stored int id into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
