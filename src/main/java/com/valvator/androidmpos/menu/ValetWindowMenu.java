/*
 * Shows a small popup with four rows, forwards a tapped row to a ToolTipListener as a code from 0
 * to 3, and then closes. The PopupWindow is created once in the constructor and reused. Its
 * content view exists only after setToolTipUi has run, so that call must come before showToolTip,
 * which measures the view. Each setToolTipUi call inflates a fresh layout, so rows hidden under an
 * earlier condition appear again.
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

import com.valvator.androidmpos.R;

public class ValetWindowMenu implements View.OnClickListener {
    private static final String TAG = ValetWindowMenu.class.getSimpleName();
    private float density;
    private Context mContext;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout pop_ticket, pop_start_date, pop_end_date, pop_last_name;
    private PopupWindow mPopupWindow;
    private ToolTipListener toolTipListener;

    public ValetWindowMenu(Context context, ToolTipListener toolTipListener) {
        this.mContext = context;
        mPopupWindow = new PopupWindow(mContext);
        this.toolTipListener = toolTipListener;

    }

    /**
     * Places the popup the same way as the main menu: centred on the anchor horizontally, with its
     * top at the anchor's vertical middle. Here the measure uses AT_MOST specs capped at 350 by
     * 450 dp.
     */
    public void showToolTip(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                + anchor.getHeight());
        contentView.measure(View.MeasureSpec.makeMeasureSpec((int) (density * 350), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((int) (density * 450), View.MeasureSpec.AT_MOST));
        // Holds the 200 dp popup width set in setToolTipUi, not the screen width.
        int screenWidth = mPopupWindow.getWidth();
        int xPos = anchorRect.centerX()
                - (screenWidth / 2);
        int yPos = anchorRect.bottom - anchorRect.height() / 2;
        try {
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

        } catch (NullPointerException e) {
            Log.e(TAG, "showToolTip: ", e);
        }
    }


    /**
     * Condition 3 hides the last-name row and condition 2 hides the end-date row; any other value
     * shows all four rows.
     */
    public void setToolTipUi(int condition) {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.valet_window_menu_item, null);
        pop_ticket = contentView.findViewById(R.id.ll_pop_ticket);
        pop_start_date = contentView.findViewById(R.id.ll_pop_start_date);
        pop_end_date = contentView.findViewById(R.id.ll_pop_end_date);
        pop_last_name = contentView.findViewById(R.id.ll_pop_last_name);

        pop_ticket.setOnClickListener(this);
        pop_start_date.setOnClickListener(this);
        pop_end_date.setOnClickListener(this);
        pop_last_name.setOnClickListener(this);


        density = mContext.getResources().getDisplayMetrics().density;
        mPopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth((int) (200 * density));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Replacing the content on the reused popup is what makes the newly inflated rows take
        // effect.
        mPopupWindow.setContentView(contentView);
        if (condition == 3)
            pop_last_name.setVisibility(View.GONE);
        else if (condition == 2)
            pop_end_date.setVisibility(View.GONE);
    }

    public boolean isTooltipShown() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismissTooltip() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismiss();
            } catch (NullPointerException e) {
                Log.e(TAG, "dismissTooltip: ", e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares against resource ids directly, so the codes are fixed: ticket 0, start date 1,
        // end date 2, last name 3.
        if (v.getId() == R.id.ll_pop_ticket) {
            toolTipListener.ToolTipFunction(0);
        } else if (v.getId() == R.id.ll_pop_start_date) {
            toolTipListener.ToolTipFunction(1);
        } else if (v.getId() == R.id.ll_pop_end_date) {
            toolTipListener.ToolTipFunction(2);
        } else if (v.getId() == R.id.ll_pop_last_name) {
            toolTipListener.ToolTipFunction(3);
        }
        // Closes the popup after every tap, including taps that match no row.
        dismissTooltip();
    }
}
