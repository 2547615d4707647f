/*
 * Lets the user change the quantity of one sales item and keeps a list of per-unit sales entries
 * in step with it. showToolTip records the item and its quantity label. Depending on
 * isTabletQuantitySelectorEnabled, it then opens either a keypad dialog or a popup list of
 * quantities 0 to 99 next to the anchor view. Both paths set the new quantity, clear the pass used
 * and update the label. They then add clones or remove matching entries by the difference and
 * notify the listener. Each showToolTip call replaces the item and label fields, which the
 * callbacks read later.
 */
package com.valvator.androidmpos.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.util.EventUiPolicy;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class salesListQuantityMenu {
    private static final String TAG = salesListQuantityMenu.class.getSimpleName();
    private Context mContext;
    /**
     * A single PopupWindow made in the constructor and reused for every popup showing, so the
     * status and dismiss methods can always check it.
     */
    private PopupWindow mPopupWindow;
    private View contentView;
    private ListView mListView;
    private TextView tvQuantity;
    private LayoutInflater inflater;
    private float density;
    /**
     * Item being edited; set in showToolTip, then read and updated by the selection callbacks
     * afterwards.
     */
    private SalesItem salesItem;
    /**
     * Null until the keypad path runs once; each keypad showing creates a new dialog here.
     */
    private AlertDialog quantityDialog;
    /**
     * The keypad display's text holds the quantity being typed until Enter parses it.
     */
    private TextView tvQuantityValue;
    private QuantityUpdateListner updateListner;

    public salesListQuantityMenu(Context context, QuantityUpdateListner listener) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        updateListner = listener;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must run before any callback fires, since the callbacks read tvQuantity and salesItem.
     * isTabletQuantitySelectorEnabled is evaluated twice here, once for the log line and once for
     * the branch.
     */
    public void showToolTip(View anchorView, TextView tvQuantity, SalesItem salesItem, List<SalesItem> salesAdtList) {
        this.tvQuantity = tvQuantity;
        this.salesItem = salesItem;
        Log.d(TAG, "showToolTip: item=" + salesItem.getName()
                + ", quantity=" + salesItem.getQuantity()
                + ", smallestWidthDp=" + mContext.getResources().getConfiguration().smallestScreenWidthDp
                + ", useTabletDialog=" + isTabletQuantitySelectorEnabled());

        if (isTabletQuantitySelectorEnabled()) {
            showQuantityDialog(salesAdtList);
            return;
        }

        contentView = inflater.inflate(R.layout.sales_item_menu, null);
        mListView = contentView.findViewById(R.id.list_view);

        populateList(salesAdtList);
        density = mContext.getResources().getDisplayMetrics().density;
        // Resource values are in dp and are scaled to pixels by the density; for example, 250 at
        // density 1.5 becomes 375 px.
        mPopupWindow.setHeight((int) (mContext.getResources().getInteger(R.integer.popup_window_height) * density));
        mPopupWindow.setWidth((int) (mContext.getResources().getInteger(R.integer.popup_window_width) * density));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(contentView);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);


// The popup is centered horizontally on anchorView, starting at its vertical middle
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchorView.getWidth(), location[1]
                + anchorView.getHeight());

        contentView.measure(
                ((int) density * 350),
                ((int) density * 450));


        int popupWidth = mPopupWindow.getWidth();

        // Worked example: an anchor spanning x=40 to x=440 has centerX 240, so a 400 px popup
        // starts at x=40; an anchor with top 100 and height 60 gives y=130.
        int location_x = anchorRect.centerX() - (popupWidth / 2);
        int location_y = anchorRect.bottom - anchorRect.height() / 2;
        try {
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location_x,
                    location_y);
        } catch (NullPointerException n) {
            Log.e(TAG, "showToolTip: ", n);
        }
    }

    /**
     * Builds the keypad dialog. Digit buttons append through appendDigit, and Clear resets the
     * display to 0. Cancel closes without touching the item. Enter reads the display, applies it
     * through applyQuantity and closes. The log line treats a null list as a count of 0.
     */
    private void showQuantityDialog(List<SalesItem> salesAdtList) {
        Log.d(TAG, "showQuantityDialog: item=" + salesItem.getName()
                + ", currentQuantity=" + salesItem.getQuantity()
                + ", adtSalesCount=" + (salesAdtList == null ? 0 : salesAdtList.size()));
        View dialogView = inflater.inflate(R.layout.dialog_sales_quantity, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_qty_title);
        tvQuantityValue = dialogView.findViewById(R.id.tv_qty_value);
        Button btnCancel = dialogView.findViewById(R.id.btn_qty_cancel);
        Button btnClear = dialogView.findViewById(R.id.btn_qty_clear);
        Button btnEnter = dialogView.findViewById(R.id.btn_qty_enter);

        if (tvTitle != null) {
            tvTitle.setText("Enter quantity of " + salesItem.getName());
        }
        tvQuantityValue.setText(String.valueOf(salesItem.getQuantity()));

        int[] numberButtonIds = new int[]{
                R.id.btn_qty_0, R.id.btn_qty_1, R.id.btn_qty_2, R.id.btn_qty_3, R.id.btn_qty_4,
                R.id.btn_qty_5, R.id.btn_qty_6, R.id.btn_qty_7, R.id.btn_qty_8, R.id.btn_qty_9
        };
        for (int buttonId : numberButtonIds) {
            View button = dialogView.findViewById(buttonId);
            if (button != null) {
                // Each digit button sends its own label text, so the layout labels must be the
                // digits themselves.
                button.setOnClickListener(v -> appendDigit(((Button) v).getText().toString()));
            }
        }

        btnClear.setOnClickListener(v -> tvQuantityValue.setText("0"));
        btnCancel.setOnClickListener(v -> dismissTooltip());
        btnEnter.setOnClickListener(v -> {
            // The display holds either the starting quantity or up to three typed digits, which
            // Utils.tryParseInt turns into the new quantity.
            final int newQuantity = Utils.tryParseInt(tvQuantityValue.getText().toString());
            Log.d(TAG, "showQuantityDialog: enter tapped, item=" + salesItem.getName()
                    + ", previousQuantity=" + salesItem.getQuantity()
                    + ", newQuantity=" + newQuantity);
            // applyQuantity updates the item, the list and the listener before dismissTooltip
            // closes the dialog.
            applyQuantity(newQuantity, salesAdtList);
            dismissTooltip();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MaterialDialogTheme);
        builder.setView(dialogView);
        quantityDialog = builder.create();
        // Outside taps do not close the dialog, so partial input survives until Cancel or Enter.
        quantityDialog.setCanceledOnTouchOutside(false);
        quantityDialog.show();

        Window dialogWindow = quantityDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setGravity(Gravity.CENTER);
            // The dialog is fixed at 560 dp wide in pixels, and its height wraps the content.
            int dialogWidth = (int) (560 * mContext.getResources().getDisplayMetrics().density);
            dialogWindow.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Any of three tests raises the large-screen signal: smallest width of at least 600 dp, the
     * smaller current dimension at least 600 dp, or a large-or-bigger size class. For example,
     * 1200x1920 px at density 2.0 is 600x960 dp and passes. EventUiPolicy.useModernPaymentUi
     * combines the signal with the stored legacy payment screen preference.
     */
    private boolean isTabletQuantitySelectorEnabled() {
        final Configuration configuration = mContext.getResources().getConfiguration();
        final int smallestWidthDp = configuration.smallestScreenWidthDp;
        final float density = mContext.getResources().getDisplayMetrics().density;
        final int widthDp = (int) (mContext.getResources().getDisplayMetrics().widthPixels / density);
        final int heightDp = (int) (mContext.getResources().getDisplayMetrics().heightPixels / density);
        final int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        final boolean useTabletSignal = smallestWidthDp >= 600 || Math.min(widthDp, heightDp) >= 600 || screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return EventUiPolicy.useModernPaymentUi(useTabletSignal, PreferenceManager.getFlashVisionLegacyPaymentScreen());
    }

    /**
     * Rows are labelled with their index and the item name, so the tapped position is the new
     * quantity; only 0 to 99 can be chosen here.
     */
    private void populateList(List<SalesItem> salesAdtList) {
        Log.d(TAG, "populateList: using popup list selector for item=" + salesItem.getName()
                + ", currentQuantity=" + salesItem.getQuantity());
        int i = 0;
        List<String> quantityList = new ArrayList<>();
        String itemName = salesItem.getName();
        while (i < 100) {
            quantityList.add(i + "      " + itemName);
            i++;
        }


        //populate the list
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_spinner, quantityList);
        mListView.setAdapter(arrayAdapter);
        // Uses the current quantity as the row position to bring that row into view.
        mListView.smoothScrollToPosition(salesItem.getQuantity());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                // Worked example: with current quantity 4, tapping row 2 gives -2, so two entries
                // with the same sales item id are removed; tapping row 7 gives 3 and adds three
                // clones.
                final int quantityDiff = position - salesItem.getQuantity();

                salesItem.setQuantity(position);
                salesItem.setPassUsed(null);

                tvQuantity.setText(String.valueOf(position));

                addtoSaleslist(salesAdtList, quantityDiff);
                dismissTooltip();
                updateListner.valueUpdated();
            }
        });
    }

    /**
     * A display of exactly 0 is replaced instead of prefixed, and input is capped at three digits:
     * 0 then 9 gives 9, 45 then 6 gives 456, and a further digit is dropped.
     */
    private void appendDigit(String digit) {
        String current = tvQuantityValue.getText().toString();
        if ("0".equals(current)) {
            current = "";
        }
        if (current.length() >= 3) {
            return;
        }
        tvQuantityValue.setText(current + digit);
    }

    /**
     * The difference is computed before setQuantity overwrites the old value; for example, old 5
     * and new 2 give -3, so three entries are removed.
     */
    private void applyQuantity(int newQuantity, List<SalesItem> salesAdtList) {
        final int quantityDiff = newQuantity - salesItem.getQuantity();
        Log.d(TAG, "applyQuantity: item=" + salesItem.getName()
                + ", oldQuantity=" + salesItem.getQuantity()
                + ", newQuantity=" + newQuantity
                + ", quantityDiff=" + quantityDiff);
        salesItem.setQuantity(newQuantity);
        salesItem.setPassUsed(null);
        tvQuantity.setText(String.valueOf(newQuantity));
        addtoSaleslist(salesAdtList, quantityDiff);
        updateListner.valueUpdated();
    }

    /**
     * Grows the list by quantityDiff clones or shrinks it by removing matching entries; a diff of
     * zero does nothing.
     */
    private void addtoSaleslist(List<SalesItem> salesAdtList, int quantityDiff) {
        //checks if the item was increased or decreased
        if (quantityDiff > 0) {
            //add items
            for (int x = 0; x < quantityDiff; x++) {
                // Each added unit is a separate clone of the edited item, so the per-unit fields
                // set below can differ between entries.
                SalesItem tempSalesItem = salesItem.clone();

                // An account id of 0 skips the monthly plan lookup. Otherwise, when DBManager
                // returns a plan for that id, the clone gets a barcode from Utils.getSalesBarcode,
                // the plan description as account name, and an expiration date computed from its
                // expiration days. With no plan, the clone is added as it is.
                if(tempSalesItem.getAccountId() != 0) {
                    MonthlyPlan monthlyPlan = DBManager.getInstance().getMonthlyPlan(tempSalesItem.getAccountId());
                    if(monthlyPlan != null) {
                        tempSalesItem.setBarcode(Utils.getSalesBarcode());
                        tempSalesItem.setAccountName(monthlyPlan.getMpDesc());
                        tempSalesItem.setExpirationDate(Utils.calculateExpirationDate(tempSalesItem.getExpirationDays()));
                    }
                }
                salesAdtList.add(tempSalesItem);
            }

        } else if (quantityDiff < 0) {
            //remove items
            int itemsToRemove = -quantityDiff;
            int removedCount = 0;
            // Walks from the front and removes entries with the same sales item id until -diff are
            // gone; for example, diff -2 with three matches removes the first two. Removing
            // through the iterator keeps the walk valid while deleting.
            Iterator<SalesItem> iterator = salesAdtList.iterator();
            while (iterator.hasNext() && removedCount < itemsToRemove) {
                SalesItem adtItem = iterator.next();
                if (adtItem.getSalesItemID() == salesItem.getSalesItemID()) {
                    iterator.remove();
                    removedCount++;
                }
            }
            // When there are fewer matches than requested, every entry with that id has been
            // removed and only a warning is logged; the item's quantity was already set
            // regardless.
            if (removedCount < itemsToRemove) {
                Log.w(TAG, "addtoSaleslist: requested removal of " + itemsToRemove
                        + " items for salesItemId=" + salesItem.getSalesItemID()
                        + " but only found " + removedCount);
            }
        }
    }

    /**
     * True when either the keypad dialog or the popup is on screen.
     */
    public boolean isTooltipShown() {
        if (quantityDialog != null && quantityDialog.isShowing()) {
            return true;
        }

        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Closes whichever of the two views is showing and does nothing when neither is.
     */
    public void dismissTooltip() {
        if (quantityDialog != null && quantityDialog.isShowing()) {
            quantityDialog.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismiss();
            } catch (NullPointerException n) {
                Log.e(TAG, "dismissTooltip: ", n);
            }
        }
    }
}
