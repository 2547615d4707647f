/*
 * Wraps the reservation balance warning dialog: a CustomTextView message and a Button under a
 * RelativeLayout root. inflate builds R.layout.dialog_reservation_balance_warning and passes it to
 * bind, which requires both children and throws with the missing ID's resource name if either is
 * absent. An instance holds final references to the one tree it was bound to.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class DialogReservationBalanceWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final Button warningOk;

  /**
   * Only bind constructs instances, after both views have been found.
   */
  private DialogReservationBalanceWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView message, @NonNull Button warningOk) {
    this.rootView = rootView;
    this.message = message;
    this.warningOk = warningOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, leaving the root detached for the caller to place.
   */
  @NonNull
  public static DialogReservationBalanceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView rather than through the inflater, so a null parent together
   * with attachToParent true is not allowed.
   */
  @NonNull
  public static DialogReservationBalanceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reservation_balance_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationBalanceWarningBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a null result can be reported by name after the block.
    int id;
missingId:
    {
      id = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // If warning_ok is missing, id is R.id.warning_ok at the break even though message was
      // found, so the error names the button.
      id = R.id.warning_ok;
      Button warningOk = ViewBindings.findChildViewById(rootView, id);
      if (warningOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another type throws
      // ClassCastException.
      return new DialogReservationBalanceWarningBinding((RelativeLayout) rootView, message,
          warningOk);
    }
    // Resolves the missing ID to its resource name, which ends up in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
