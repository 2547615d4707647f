/*
 * Holds typed references to the four LinearLayout rows of the valet_window_menu_item layout, whose
 * root is a CardView. inflate builds the layout and passes its root to bind. bind looks up each
 * row by id and returns a binding only when all four are found; otherwise it throws, naming the
 * missing id.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ValetWindowMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPopEndDate;

  @NonNull
  public final LinearLayout llPopLastName;

  @NonNull
  public final LinearLayout llPopStartDate;

  @NonNull
  public final LinearLayout llPopTicket;

  /**
   * All four row arguments are LinearLayout, so only their position tells them apart; bind must
   * pass them in this exact order.
   */
  private ValetWindowMenuItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llPopEndDate,
      @NonNull LinearLayout llPopLastName, @NonNull LinearLayout llPopStartDate,
      @NonNull LinearLayout llPopTicket) {
    this.rootView = rootView;
    this.llPopEndDate = llPopEndDate;
    this.llPopLastName = llPopLastName;
    this.llPopStartDate = llPopStartDate;
    this.llPopTicket = llPopTicket;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params without
    // adding the view twice when attachToParent is true.
    View root = inflater.inflate(R.layout.valet_window_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetWindowMenuItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after an early break it holds the id that returned
    // null; with ll_pop_start_date missing, the message names ll_pop_start_date and ll_pop_ticket
    // is never searched.
    int id;
    missingId: {
      id = R.id.ll_pop_end_date;
      LinearLayout llPopEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llPopEndDate == null) {
        break missingId;
      }

      id = R.id.ll_pop_last_name;
      LinearLayout llPopLastName = ViewBindings.findChildViewById(rootView, id);
      if (llPopLastName == null) {
        break missingId;
      }

      id = R.id.ll_pop_start_date;
      LinearLayout llPopStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llPopStartDate == null) {
        break missingId;
      }

      id = R.id.ll_pop_ticket;
      LinearLayout llPopTicket = ViewBindings.findChildViewById(rootView, id);
      if (llPopTicket == null) {
        break missingId;
      }

      // The cast to CardView happens only once all four rows are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ValetWindowMenuItemBinding((CardView) rootView, llPopEndDate, llPopLastName,
          llPopStartDate, llPopTicket);
    }
    // Converts the id that failed into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
