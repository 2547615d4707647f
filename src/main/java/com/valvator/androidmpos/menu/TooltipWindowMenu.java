/*
 * Builds and shows a popup menu and forwards each tapped row to a ToolTipListener as an int code.
 * Which rows show depends on a condition code, the user's roles, app settings and the printer
 * models. The constructor runs setToolTipUi(0) at once, so the popup and its views exist before
 * showToolTip is first called; each later setToolTipUi call dismisses and replaces the whole
 * popup. The context is cast to MainActivity to read the zip-ticket setting, ticket counts and
 * payment-screen state, so it must be that activity.
 */
package com.valvator.androidmpos.menu;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fonts.CustomTextView;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class TooltipWindowMenu implements View.OnClickListener {
    private static final String TAG = TooltipWindowMenu.class.getSimpleName();
    /**
     * Set in setToolTipUi. It scales the popup width and the measure size used in showToolTip.
     */
    private float density;
    private Context mContext;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout re_print_receipt_layout, print_zip_tickets_layout,print_setting_layout, valet_layout, permit_layout,reservation_search_layout, cashout_layout,
            resync_layout, connection_layout, settings_layout, activityLogLayout, db_upload_layout, llLogOut,
            pull_requests_layout, tickets_layout, refund_layout;
    private LinearLayout re_print_ticket_layout;
    private CustomTextView tvReprintReceipt, tvReprintTicket;
    private TextView tv_count;
    private PopupWindow mPopupWindow;
    private ToolTipListener toolTipListener;
    private LinearLayout pd_status_layout;

    public TooltipWindowMenu(Context context, ToolTipListener toolTipListener) {
        Log.d(TAG, "TooltipWindowMenu: start");
        this.mContext = context;
        this.toolTipListener = toolTipListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setToolTipUi(0);
    }

    public void showToolTip(View anchor) {
        Log.d(TAG, "showToolTip: start");
        // This is refreshed on every show because the payment-screen state can change after the
        // menu was built. When the setting is not 1, the row keeps whatever visibility
        // setToolTipUi gave it.
        if (reservation_search_layout != null && mContext instanceof MainActivity) {
            if (DBManager.getInstance().getSettingsValue("Reservations").equalsIgnoreCase("1")) {
                reservation_search_layout.setVisibility(((MainActivity) mContext).isMainEventPaymentScreenVisible() ? View.VISIBLE : View.GONE);
            }
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                + anchor.getHeight());
        // The cast applies to density alone, so a density of 2.75 becomes 2 and the width passed
        // is 700 rather than 962.
        contentView.measure((int) density * 350, (int) density * 450);
        // Despite its name, this holds the popup width fixed in setToolTipUi, which is 200 dp in
        // pixels, not the screen width.
        int screenWidth = mPopupWindow.getWidth();
        // Centres the popup on the anchor. For example, an anchor at x 600 with width 80 has
        // centre 640; a popup width of 400 gives xPos 440.
        int xPos = anchorRect.centerX()
                - (screenWidth / 2);
        // Puts the popup's top at the anchor's vertical centre; an anchor from y 100 to 160 gives
        // a yPos of 130.
        int yPos = anchorRect.bottom - anchorRect.height() / 2;

        try {
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
        } catch (NullPointerException e) {
            Log.e(TAG, "showToolTip: ", e);
        }
    }

    /**
     * Rebuilds the popup from scratch for a condition code: it dismisses any popup already
     * showing, inflates a fresh layout, rewires every row's click listener and then adjusts row
     * visibility. Because the view is new each time, any row a branch leaves untouched keeps the
     * visibility from the layout file, not the one set by the previous condition.
     */
    public void setToolTipUi(int condition) {
        Log.d(TAG, "setToolTipUi: condition = " + condition);
        if (mPopupWindow != null) {
            try {
                mPopupWindow.dismiss();
            } catch (NullPointerException e) {
                Log.e(TAG, "setToolTipUi: ", e);
            }
        }
        mPopupWindow = new PopupWindow(mContext);
        contentView = inflater.inflate(R.layout.tool_tip_window_menu_item, null);
        resync_layout = contentView.findViewById(R.id.resync_layout);
        valet_layout = contentView.findViewById(R.id.valet_layout);
        permit_layout = contentView.findViewById(R.id.permit_layout);
        reservation_search_layout = contentView.findViewById(R.id.reservation_search_layout);
        connection_layout = contentView.findViewById(R.id.connection_layout);
        settings_layout = contentView.findViewById(R.id.settings_layout);
        print_setting_layout = contentView.findViewById(R.id.print_setting_layout);
        re_print_receipt_layout = contentView.findViewById(R.id.re_print_receipt_layout);
        re_print_ticket_layout = contentView.findViewById(R.id.re_print_ticket_layout);
        tvReprintReceipt = contentView.findViewById(R.id.tv_reprint_receipt);
        tvReprintTicket = contentView.findViewById(R.id.tv_reprint_ticket);
        cashout_layout = contentView.findViewById(R.id.cashout_layout);
        llLogOut = contentView.findViewById(R.id.logoff_layout);
        activityLogLayout = contentView.findViewById(R.id.activity_log_layout);
        db_upload_layout = contentView.findViewById(R.id.db_upload_layout);
        pull_requests_layout = contentView.findViewById(R.id.pull_requests_layout);
        tv_count = contentView.findViewById(R.id.tv_count);
        tickets_layout = contentView.findViewById(R.id.tickets_layout);
        print_zip_tickets_layout=contentView.findViewById(R.id.print_zip_tickets_layout);
        refund_layout = contentView.findViewById(R.id.refund_layout);
        pd_status_layout = contentView.findViewById(R.id.pd_status_layout);

        activityLogLayout.setOnClickListener(this);
        llLogOut.setOnClickListener(this);
        cashout_layout.setOnClickListener(this);
        re_print_receipt_layout.setOnClickListener(this);
        re_print_ticket_layout.setOnClickListener(this);
        print_setting_layout.setOnClickListener(this);
        settings_layout.setOnClickListener(this);
        connection_layout.setOnClickListener(this);
        permit_layout.setOnClickListener(this);
        reservation_search_layout.setOnClickListener(this);
        valet_layout.setOnClickListener(this);
        resync_layout.setOnClickListener(this);
        db_upload_layout.setOnClickListener(this);
        pull_requests_layout.setOnClickListener(this);
        tickets_layout.setOnClickListener(this);
        print_zip_tickets_layout.setOnClickListener(this);
        refund_layout.setOnClickListener(this);
        pd_status_layout.setOnClickListener(this);

        // Sets the badge from the unattended ticket count. Branches that later call
        // pullrequestsTicketsVisibility overwrite it with MainActivity.currentReqCount, so only
        // conditions 9, 1 and 2 keep this value.
        setCountMenu(((MainActivity) mContext).getUnattendedTicketCount());

        // Density is read here before the width below, which is 200 dp times density; a density of
        // 2 gives 400 pixels.
        density = mContext.getResources().getDisplayMetrics().density;
        mPopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth((int) (200 * density));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // The Tech Admin role can only turn these two rows on; without the role they keep the
        // layout default.
        if (Utils.checkRoleActive("Tech Admin")) {
            settings_layout.setVisibility(View.VISIBLE);
            connection_layout.setVisibility(View.VISIBLE);
        }
        // Each branch shows or hides its own set of rows. Condition 9 touches only the zip-ticket
        // row. Any code not listed falls to the else branch, which hides the pull-request, tickets
        // and zip-ticket rows.
        if (condition == 0) {
            permit_layout.setVisibility(View.GONE);
            print_setting_layout.setVisibility(View.VISIBLE);
            setRePrintReceiptVisible(false);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            setRefundLayout(true);
            // With the Jockey role the pull-request row is shown; the tickets row stays hidden
            // either way.
            if(Utils.checkRoleActive("Jockey")) {
                pullrequestsTicketsVisibility(true, false);
            }
            else {
                pullrequestsTicketsVisibility(false, false);
            }
        } else if (condition == 9) {
            // The value is logged before and after because the freshly inflated row starts from
            // the layout default.
            Log.d(TAG, "setToolTipUi: zipTickets visible = " + (print_zip_tickets_layout.getVisibility() == View.VISIBLE));
            setPrintZipTickets(false);
            Log.d(TAG, "setToolTipUi: zipTickets visible = " + (print_zip_tickets_layout.getVisibility() == View.VISIBLE));
        } else if (condition == 1) {
            valet_layout.setVisibility(View.GONE);
            permit_layout.setVisibility(View.GONE);
            setRePrintReceiptVisible(false);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            setRefundLayout(true);
        } else if (condition == 2) {
            if (DBManager.getInstance().getSettingsValue("Reservations").equalsIgnoreCase("1")) {
                permit_layout.setVisibility(View.VISIBLE);
                reservation_search_layout.setVisibility(((MainActivity) mContext).isMainEventPaymentScreenVisible() ? View.VISIBLE : View.GONE);
            } else {
                permit_layout.setVisibility(View.GONE);
                reservation_search_layout.setVisibility(View.GONE);
            }
            print_setting_layout.setVisibility(View.VISIBLE);
            valet_layout.setVisibility(View.GONE);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            setRefundLayout(true);
            setRePrintReceiptVisible(true);
        } else if (condition == 3) {
            valetCommonMenu(false);

        } else if (condition == 12) {
            // The permit row is shown after valetCommonMenu has hidden it, so this order of calls
            // matters.
            valetCommonMenu(false);
            permit_layout.setVisibility(View.VISIBLE);
        } else if (condition == 81) {
            // Condition 81 is the only valet condition that asks for zip-ticket printing, and the
            // row still depends on the activity's setting.
            valetCommonMenu(true);
        } else if (condition == 82) {
            valetCommonMenu(false);
        } else if (condition == 7) {
            valetCommonMenu(false);
        } else if (condition == 6) {
            permit_layout.setVisibility(View.GONE);
            setRePrintReceiptVisible(false);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            // In this branch, Jockey users see the tickets row instead of the pull-request row.
            if(Utils.checkRoleActive("Jockey")) {
                pullrequestsTicketsVisibility(false, true);
            }
            else {
                pullrequestsTicketsVisibility(false, false);
            }
        } else if (condition == 42) {
            // Conditions 42, 43 and 41 all show the pull-request row whatever the user's role.
            // They differ only in which reprint rows they request, and each reprint row still
            // needs the Reprinter role to appear.
            setRePrintReceiptVisible(true);
            setRePrintTicketVisible(true);
            setPrintZipTickets(false);
            pullrequestsTicketsVisibility(true, false);
        }
        else if (condition == 43) {
            setRePrintReceiptVisible(true);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            pullrequestsTicketsVisibility(true, false);
        }
        else if (condition == 41) {
            setRePrintReceiptVisible(false);
            setRePrintTicketVisible(false);
            setPrintZipTickets(false);
            pullrequestsTicketsVisibility(true, false);

        }
        else if (condition == 4) {
            setPrintZipTickets(false);
            setRePrintReceiptVisible(true);
            pullrequestsTicketsVisibility(false, false);
        }else {
            Log.d(TAG, "setToolTipUi: else");
            pullrequestsTicketsVisibility(false, false);
            setPrintZipTickets(false);
        }
        // This runs after every branch, so it overrides any branch that showed print settings: the
        // row stays only if the receipt or ticket printer model is Zebra.
        if (!PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Zebra")
                && !PreferenceManager.getPrinterModel(PrinterType.TICKET).equals("Zebra")) {
                print_setting_layout.setVisibility(View.GONE);
        }
        mPopupWindow.setContentView(contentView);
    }

    /**
     * True shows the refund row only for users with the Refunds role and otherwise leaves its
     * current visibility; false always hides it.
     */
    private void setRefundLayout(boolean refunds) {
        if (!refunds) {
            refund_layout.setVisibility(View.GONE);
        } else {
            if (Utils.checkRoleActive("Refunds")) {
                refund_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared layout for conditions 3, 12, 81, 82 and 7. It hides the permit, reprint, valet and
     * refund rows, shows print settings, activity log, cash-out and log-off, and shows the
     * pull-request row only for Jockey users.
     */
    private void valetCommonMenu(boolean zipTickets) {
        permit_layout.setVisibility(View.GONE);
        setRePrintReceiptVisible(false);
        setRePrintTicketVisible(false);
        print_setting_layout.setVisibility(View.VISIBLE);
        activityLogLayout.setVisibility(View.VISIBLE);
        valet_layout.setVisibility(View.GONE);
        cashout_layout.setVisibility(View.VISIBLE);
        llLogOut.setVisibility(View.VISIBLE);
        setPrintZipTickets(zipTickets);
        if(Utils.checkRoleActive("Jockey")) {
            pullrequestsTicketsVisibility(true, false);
        }
        else {
            pullrequestsTicketsVisibility(false, false);
        }
        setRefundLayout(false);
    }

    /**
     * The row is shown only when it is requested and the user also has the Reprinter role;
     * setRePrintReceiptVisible uses the same rule.
     */
    private void setRePrintTicketVisible(boolean isVisible) {
        re_print_ticket_layout.setVisibility(isVisible && Utils.checkRoleActive("Reprinter") ? View.VISIBLE : View.GONE);
    }

    private void setRePrintReceiptVisible(boolean isVisible) {
        re_print_receipt_layout.setVisibility(isVisible && Utils.checkRoleActive("Reprinter") ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs both the caller's flag and the activity's zip-tickets setting; if either is false the
     * row is hidden.
     */
    private void setPrintZipTickets(boolean isVisible) {
        boolean zipTickets = ((MainActivity) mContext).getZipTicketsSetting();
        print_zip_tickets_layout.setVisibility(zipTickets && isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Also refreshes the badge from the static MainActivity.currentReqCount, replacing any count
     * set earlier in setToolTipUi.
     */
    private void pullrequestsTicketsVisibility(boolean pullReq, boolean tickets) {
        Log.d(TAG, "pullrequestsTicketsVisibility: pullReq = " + pullReq + ", tickets = " + tickets);
        pull_requests_layout.setVisibility(pullReq ? View.VISIBLE : View.GONE);
        tickets_layout.setVisibility(tickets ? View.VISIBLE : View.GONE);
        setCountMenu(MainActivity.currentReqCount);
    }

    public boolean isTooltipShown() {
        Log.d(TAG, "isTooltipShown: start");
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismissTooltip() {
        Log.d(TAG,"dismissTooltip: start");
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismiss();
            } catch (NullPointerException e) {
                Log.e(TAG, "dismissTooltip: ", e);
            }
        }
    }

    /**
     * Matches the tapped view against each row's id and passes that row's fixed code to the
     * listener. These codes are separate from the condition codes setToolTipUi takes. Any tap,
     * matched or not, then closes the popup.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG,"onClick: menu = " + v + " toolTipListener = " + toolTipListener);
        if (v.getId() == resync_layout.getId()) {
            toolTipListener.ToolTipFunction(1);
        } else if (v.getId() == valet_layout.getId()) {
            toolTipListener.ToolTipFunction(3);
        } else if (v.getId() == permit_layout.getId()) {
            toolTipListener.ToolTipFunction(2);
        } else if (v.getId() == reservation_search_layout.getId()) {
            toolTipListener.ToolTipFunction(16);
        } else if (v.getId() == settings_layout.getId()) {
            toolTipListener.ToolTipFunction(6);
        } else if (v.getId() == print_setting_layout.getId()) {
            toolTipListener.ToolTipFunction(5);
        } else if (v.getId() == connection_layout.getId()) {
            toolTipListener.ToolTipFunction(7);
        } else if (v.getId() == re_print_receipt_layout.getId()) {
            toolTipListener.ToolTipFunction(81);
        } else if (v.getId() == cashout_layout.getId()) {
            toolTipListener.ToolTipFunction(4);
        } else if (v.getId() == llLogOut.getId()) {
            toolTipListener.ToolTipFunction(9);
        } else if (v.getId() == activityLogLayout.getId()) {
            toolTipListener.ToolTipFunction(10);
        } else if (v.getId() == db_upload_layout.getId()) {
            toolTipListener.ToolTipFunction(11);
        } else if (v.getId() == pull_requests_layout.getId()) {
            toolTipListener.ToolTipFunction(12);
        } else if (v.getId() == tickets_layout.getId()) {
            toolTipListener.ToolTipFunction(13);
        } else if (v.getId() == re_print_ticket_layout.getId()) {
            toolTipListener.ToolTipFunction(82);
        }else if (v.getId() == print_zip_tickets_layout.getId()) {
            toolTipListener.ToolTipFunction(83);
        }else if (v.getId() == refund_layout.getId()) {
            toolTipListener.ToolTipFunction(14);
        } else if(v.getId() == pd_status_layout.getId()) {
            toolTipListener.ToolTipFunction(15);
        } else {
            Log.d(TAG,"onClick: else");
        }
        dismissTooltip();
    }

    /**
     * Zero hides the badge; any other value, including a negative one, is shown as text.
     */
    public void setCountMenu(int prCount) {
        Log.d(TAG,"setCountMenu: tv_count = " + tv_count);
        tv_count.setText(String.valueOf(prCount));
        tv_count.setVisibility(prCount == 0 ? View.GONE : View.VISIBLE);
    }
}
