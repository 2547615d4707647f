/*
 * Binds R.layout.open_close_ticket_list, whose LinearLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and a CustomTextView. inflate creates the root and passes it to bind. bind
 * finds the three children by id and returns a holder with all of them, or throws a
 * NullPointerException naming the first id in lookup order that it could not find.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class OpenCloseTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvTicketResult;

  private OpenCloseTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTickets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvTicketResult) {
    this.rootView = rootView;
    this.rvTickets = rvTickets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTicketResult = tvTicketResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCloseTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is added before bind runs, so a failed
   * bind leaves it attached.
   */
  @NonNull
  public static OpenCloseTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_close_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCloseTicketListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order rv_tickets, swipeRefreshLayout, tv_ticket_result decides which id is reported
      // when more than one is absent.
      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ticket_result;
      CustomTextView tvTicketResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketResult == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here, and
      // only after all three lookups have succeeded.
      return new OpenCloseTicketListBinding((LinearLayout) rootView, rvTickets, swipeRefreshLayout,
          tvTicketResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
