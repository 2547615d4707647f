/*
 * Binds the tool_tip_window_menu_item layout, a CardView root with 24 required children: 18
 * LinearLayout rows and 6 CustomTextView labels. Either inflate overload builds the tree and hands
 * it to bind. bind resolves every child id in a fixed order and stores the views in public final
 * fields that callers read directly. The first id that cannot be found aborts bind with a
 * NullPointerException, so a constructed binding never holds a null view.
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
import com.valvator.androidmpos.fonts.CustomTextView;

public final class ToolTipWindowMenuItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to CardView only
   * after all 24 lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field refers to a view inside the one tree given to bind; binding another inflated
   * tree gives a separate instance whose fields point at that tree's views.
   */
  @NonNull
  public final LinearLayout activityLogLayout;

  @NonNull
  public final LinearLayout cashoutLayout;

  @NonNull
  public final LinearLayout connectionLayout;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final LinearLayout dbUploadLayout;

  @NonNull
  public final LinearLayout logoffLayout;

  @NonNull
  public final CustomTextView logout;

  @NonNull
  public final LinearLayout pdStatusLayout;

  @NonNull
  public final LinearLayout permitLayout;

  @NonNull
  public final LinearLayout printSettingLayout;

  @NonNull
  public final LinearLayout printZipTicketsLayout;

  @NonNull
  public final LinearLayout pullRequestsLayout;

  @NonNull
  public final LinearLayout rePrintReceiptLayout;

  @NonNull
  public final LinearLayout rePrintTicketLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout reservationSearchLayout;

  @NonNull
  public final LinearLayout resyncLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout ticketsLayout;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvPrintZipTickets;

  @NonNull
  public final CustomTextView tvReprintReceipt;

  @NonNull
  public final CustomTextView tvReprintTicket;

  @NonNull
  public final LinearLayout valetLayout;

  /**
   * Private, so instances come only from bind, which passes no null argument. Many parameters
   * share a type, so the parameter order must match the argument order in bind's return; a swap
   * would still compile and attach a view to the wrong field.
   */
  private ToolTipWindowMenuItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout activityLogLayout, @NonNull LinearLayout cashoutLayout,
      @NonNull LinearLayout connectionLayout, @NonNull CustomTextView customTextView,
      @NonNull LinearLayout dbUploadLayout, @NonNull LinearLayout logoffLayout,
      @NonNull CustomTextView logout, @NonNull LinearLayout pdStatusLayout,
      @NonNull LinearLayout permitLayout, @NonNull LinearLayout printSettingLayout,
      @NonNull LinearLayout printZipTicketsLayout, @NonNull LinearLayout pullRequestsLayout,
      @NonNull LinearLayout rePrintReceiptLayout, @NonNull LinearLayout rePrintTicketLayout,
      @NonNull LinearLayout refundLayout, @NonNull LinearLayout reservationSearchLayout,
      @NonNull LinearLayout resyncLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout ticketsLayout, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvPrintZipTickets, @NonNull CustomTextView tvReprintReceipt,
      @NonNull CustomTextView tvReprintTicket, @NonNull LinearLayout valetLayout) {
    this.rootView = rootView;
    this.activityLogLayout = activityLogLayout;
    this.cashoutLayout = cashoutLayout;
    this.connectionLayout = connectionLayout;
    this.customTextView = customTextView;
    this.dbUploadLayout = dbUploadLayout;
    this.logoffLayout = logoffLayout;
    this.logout = logout;
    this.pdStatusLayout = pdStatusLayout;
    this.permitLayout = permitLayout;
    this.printSettingLayout = printSettingLayout;
    this.printZipTicketsLayout = printZipTicketsLayout;
    this.pullRequestsLayout = pullRequestsLayout;
    this.rePrintReceiptLayout = rePrintReceiptLayout;
    this.rePrintTicketLayout = rePrintTicketLayout;
    this.refundLayout = refundLayout;
    this.reservationSearchLayout = reservationSearchLayout;
    this.resyncLayout = resyncLayout;
    this.settingsLayout = settingsLayout;
    this.ticketsLayout = ticketsLayout;
    this.tvCount = tvCount;
    this.tvPrintZipTickets = tvPrintZipTickets;
    this.tvReprintReceipt = tvReprintReceipt;
    this.tvReprintTicket = tvReprintTicket;
    this.valetLayout = valetLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ToolTipWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTipWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only lets the inflater build layout
    // params for the CardView root. Attaching is done by addView below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tool_tip_window_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fields' alphabetical order, so when several ids are missing the reported
   * one is the first in that order. For example, with both refund_layout and valet_layout absent,
   * the message names refund_layout.
   */
  @NonNull
  public static ToolTipWindowMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the return needs every lookup to succeed; any break leaves id at the failing
    // lookup's value and jumps straight to the throw after the block.
    missingId: {
      id = R.id.activity_log_layout;
      // findChildViewById is generic, so the LinearLayout type comes from this assignment; a view
      // of another class under activity_log_layout fails here with ClassCastException rather than
      // the missing-view exception.
      LinearLayout activityLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLogLayout == null) {
        break missingId;
      }

      id = R.id.cashout_layout;
      LinearLayout cashoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashoutLayout == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      LinearLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      // This id is spelled customTextView, in camel case unlike its neighbours; the R.id constant
      // follows the name used in the layout, so renaming it there changes what this line must
      // reference.
      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.db_upload_layout;
      LinearLayout dbUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (dbUploadLayout == null) {
        break missingId;
      }

      id = R.id.logoff_layout;
      LinearLayout logoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoffLayout == null) {
        break missingId;
      }

      // If the layout holds more than one view with the same id, only the first one the search
      // reaches is bound, so each id checked here should appear once within the card.
      id = R.id.logout;
      CustomTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.pd_status_layout;
      LinearLayout pdStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdStatusLayout == null) {
        break missingId;
      }

      id = R.id.permit_layout;
      LinearLayout permitLayout = ViewBindings.findChildViewById(rootView, id);
      if (permitLayout == null) {
        break missingId;
      }

      id = R.id.print_setting_layout;
      LinearLayout printSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (printSettingLayout == null) {
        break missingId;
      }

      id = R.id.print_zip_tickets_layout;
      LinearLayout printZipTicketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (printZipTicketsLayout == null) {
        break missingId;
      }

      id = R.id.pull_requests_layout;
      LinearLayout pullRequestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRequestsLayout == null) {
        break missingId;
      }

      id = R.id.re_print_receipt_layout;
      LinearLayout rePrintReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (rePrintReceiptLayout == null) {
        break missingId;
      }

      id = R.id.re_print_ticket_layout;
      LinearLayout rePrintTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (rePrintTicketLayout == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.reservation_search_layout;
      LinearLayout reservationSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationSearchLayout == null) {
        break missingId;
      }

      id = R.id.resync_layout;
      LinearLayout resyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (resyncLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.tickets_layout;
      LinearLayout ticketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLayout == null) {
        break missingId;
      }

      // tv_count and the four lookups after it expect CustomTextView; if the layout declares a
      // plain TextView under one of these ids, the assignment fails with ClassCastException.
      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_print_zip_tickets;
      CustomTextView tvPrintZipTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintZipTickets == null) {
        break missingId;
      }

      id = R.id.tv_reprint_receipt;
      CustomTextView tvReprintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReprintReceipt == null) {
        break missingId;
      }

      id = R.id.tv_reprint_ticket;
      CustomTextView tvReprintTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvReprintTicket == null) {
        break missingId;
      }

      // valet_layout is the last of the 24 lookups; only after it succeeds is the root cast and
      // the binding built.
      id = R.id.valet_layout;
      LinearLayout valetLayout = ViewBindings.findChildViewById(rootView, id);
      if (valetLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast to CardView happens here, after all
      // children are found, so a wrong root type shows up only once every child exists.
      return new ToolTipWindowMenuItemBinding((CardView) rootView, activityLogLayout, cashoutLayout,
          connectionLayout, customTextView, dbUploadLayout, logoffLayout, logout, pdStatusLayout,
          permitLayout, printSettingLayout, printZipTicketsLayout, pullRequestsLayout,
          rePrintReceiptLayout, rePrintTicketLayout, refundLayout, reservationSearchLayout,
          resyncLayout, settingsLayout, ticketsLayout, tvCount, tvPrintZipTickets, tvReprintReceipt,
          tvReprintTicket, valetLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which entry is missing, for example one ending in id/tickets_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
