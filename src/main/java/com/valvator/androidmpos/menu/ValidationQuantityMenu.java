/*
 * Lets the user change the quantity of one exception entry and keeps a shared list of entries in
 * step with it. showToolTip records the entry and its quantity label. On large screens, as decided
 * by isTabletQuantitySelectorEnabled, it then opens a keypad dialog; otherwise it opens a popup
 * list of quantities 0 to 99 beside the anchor view. Either path sets the new quantity, clears the
 * pass used and updates the label. It then adds or removes references to the entry in the list by
 * the difference and calls the listener. Each showToolTip call overwrites the entry and label
 * fields, which the callbacks read later.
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

import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.util.EventUiPolicy;
import com.valvator.androidmpos.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ValidationQuantityMenu {
    private static final String TAG = ValidationQuantityMenu.class.getSimpleName();
    /**
     * Entry being edited; set by showToolTip, then read and mutated by the list and keypad
     * callbacks afterwards.
     */
    private Exceptions exceptions;
    private Context mContext;
    /**
     * Created once in the constructor and reused for every popup, so isTooltipShown and
     * dismissTooltip can check it even before any popup has been shown.
     */
    private PopupWindow mPopupWindow;
    private View contentView;
    private ListView mListView;
    private TextView tvQuantity;
    private LayoutInflater inflater;
    private float density;
    /**
     * Null until the keypad path runs once; each later keypad showing replaces it with a fresh
     * dialog.
     */
    private AlertDialog quantityDialog;
    /**
     * The keypad display's text is the only store of the quantity being typed until Enter parses
     * it.
     */
    private TextView tvQuantityValue;
    private QuantityUpdateListner updateListner;

    public ValidationQuantityMenu(Context context, QuantityUpdateListner listener) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        updateListner = listener;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must be called before any callback fires, since the callbacks read the tvQuantity and
     * exceptions fields set here.
     */
    public void showToolTip(View anchorView, TextView tvQuantity, Exceptions exception, List<Exceptions> validationList) {
        this.tvQuantity = tvQuantity;
        this.exceptions = exception;
        if (isTabletQuantitySelectorEnabled()) {
            showQuantityDialog(validationList);
            return;
        }
        contentView = inflater.inflate(R.layout.sales_item_menu, null);
        mListView = contentView.findViewById(R.id.list_view);

        populateList(validationList);
        density = mContext.getResources().getDisplayMetrics().density;
        // Popup size comes from integer resources in dp, scaled to pixels by the display density;
        // for example a value of 300 at density 2.0 gives 600 px.
        mPopupWindow.setHeight((int) (mContext.getResources().getInteger(R.integer.popup_window_height) * density));
        mPopupWindow.setWidth((int) (mContext.getResources().getInteger(R.integer.popup_window_width) * density));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background drawable set, outside touches dismiss the popup, so tapping elsewhere
        // closes it without choosing a quantity.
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

        // Worked example: an anchor at x=100 with width 200 has centerX 200, so a 300 px wide
        // popup starts at x=50; an anchor with top 400 and height 80 gives y=440.
        int location_x = anchorRect.centerX() - (popupWidth / 2);
        int location_y = anchorRect.bottom - anchorRect.height() / 2;
        try {
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location_x,
                    location_y);
        }catch (NullPointerException n){
            Log.e(TAG,"showToolTip: ",n);
        }
    }

    /**
     * Builds the keypad dialog. The display starts at the current quantity and digit buttons
     * append through appendDigit. Clear resets the display to 0, and Cancel closes without
     * changing anything. Enter parses the display, applies it through applyQuantity and then
     * closes.
     */
    private void showQuantityDialog(List<Exceptions> validationList) {
        View dialogView = inflater.inflate(R.layout.dialog_sales_quantity, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_qty_title);
        tvQuantityValue = dialogView.findViewById(R.id.tv_qty_value);
        Button btnCancel = dialogView.findViewById(R.id.btn_qty_cancel);
        Button btnClear = dialogView.findViewById(R.id.btn_qty_clear);
        Button btnEnter = dialogView.findViewById(R.id.btn_qty_enter);

        if (tvTitle != null) {
            tvTitle.setText("Enter quantity of " + exceptions.getException_name());
        }
        tvQuantityValue.setText(String.valueOf(exceptions.getQuantity()));

        int[] numberButtonIds = new int[]{
                R.id.btn_qty_0, R.id.btn_qty_1, R.id.btn_qty_2, R.id.btn_qty_3, R.id.btn_qty_4,
                R.id.btn_qty_5, R.id.btn_qty_6, R.id.btn_qty_7, R.id.btn_qty_8, R.id.btn_qty_9
        };
        for (int buttonId : numberButtonIds) {
            View button = dialogView.findViewById(buttonId);
            if (button != null) {
                // Each digit button passes its own label text, so the layout's button labels must
                // be the digits themselves.
                button.setOnClickListener(v -> appendDigit(((Button) v).getText().toString()));
            }
        }

        btnClear.setOnClickListener(v -> tvQuantityValue.setText("0"));
        btnCancel.setOnClickListener(v -> dismissTooltip());
        btnEnter.setOnClickListener(v -> {
            // The display holds either the starting quantity or up to three typed digits, so a
            // typed value lies between 0 and 999.
            applyQuantity(Integer.parseInt(tvQuantityValue.getText().toString()), validationList);
            dismissTooltip();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MaterialDialogTheme);
        builder.setView(dialogView);
        quantityDialog = builder.create();
        // Outside taps are ignored, so a half-typed quantity is not lost; the Cancel and Enter
        // buttons close the dialog.
        quantityDialog.setCanceledOnTouchOutside(false);
        quantityDialog.show();

        Window dialogWindow = quantityDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setGravity(Gravity.CENTER);
            // Width is fixed at 560 dp converted to pixels, and the height follows the content.
            int dialogWidth = (int) (560 * mContext.getResources().getDisplayMetrics().density);
            dialogWindow.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each row is labelled with its index followed by the entry name, so the row position equals
     * the chosen quantity; quantities above 99 cannot be picked from this list.
     */
    private void populateList(List<Exceptions> validationList) {

        int i = 0;
        List<String> exceptionList = new ArrayList<>();
        String exceptionName = exceptions.getException_name();
        while (i < 100) {
            exceptionList.add(i + "      " + exceptionName);
            i++;
        }


        //populate the list
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_spinner, exceptionList);
        mListView.setAdapter(arrayAdapter);
        // The current quantity doubles as the row position, so this brings the row for the current
        // value into view.
        mListView.smoothScrollToPosition(exceptions.getQuantity());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                // Worked example: with current quantity 3, tapping row 5 gives a diff of 2 and two
                // references are added; tapping row 1 gives -2 and two matching entries are
                // removed.
                final int quantityDiff = position - exceptions.getQuantity();

                exceptions.setQuantity(position);
                exceptions.setPassUsed("");

                tvQuantity.setText(position + "");

                addtoValidationlist(validationList, quantityDiff);

                dismissTooltip();
                updateListner.valueUpdated();
            }
        });
    }


    /**
     * A positive diff appends the same entry object diff times. A negative diff collects every
     * list item with the same exception id and removes the first -diff of them; each removal uses
     * List.remove(Object), which drops the first element equal to the given one. A diff of zero
     * leaves the list unchanged.
     */
    private void addtoValidationlist(List<Exceptions> validationList, int quantityDiff) {
        //checks if the item was increased or decreased
        if (quantityDiff > 0) {
            // add items
            for (int x = 0; x < quantityDiff; x++) {
                validationList.add(exceptions);
            }
        } else if (quantityDiff < 0) {
            //remove items

            //fetch the items to be removed
            List<Exceptions> exceptionsToRemove = Coollection.from(validationList).where("getException_id", Coollection.eq(exceptions.getException_id())).all();

            final int validationListSize = validationList.size();
            //remove the items from the validation list
            for (int x = 1; x <= quantityDiff * -1; x++) {
                validationList.remove(exceptionsToRemove.get(x - 1));
            }
        }
    }

    /**
     * A display of exactly 0 is replaced rather than prefixed, and input stops at three digits. So
     * 0 then 7 gives 7, 12 then 3 gives 123, and a fourth digit is ignored.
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
     * The difference is taken before the quantity is overwritten, because addtoValidationlist
     * needs the old and new values; for example, an old value of 2 and a new value of 6 add four
     * references.
     */
    private void applyQuantity(int newQuantity, List<Exceptions> validationList) {
        int quantityDiff = newQuantity - exceptions.getQuantity();
        exceptions.setQuantity(newQuantity);
        exceptions.setPassUsed("");
        tvQuantity.setText(String.valueOf(newQuantity));
        addtoValidationlist(validationList, quantityDiff);
        updateListner.valueUpdated();
    }

    /**
     * Any one of three tests raises the large-screen signal: smallest width of at least 600 dp,
     * the smaller of the current width and height at least 600 dp, or a screen size class of large
     * or bigger. For example, 2560x1600 px at density 2.0 is 1280x800 dp, which passes the second
     * test. EventUiPolicy.useModernPaymentUi combines this signal with the stored legacy payment
     * screen preference to give the result.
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
            }catch (NullPointerException n){
                Log.e(TAG,"dismissTooltip: ",n);
            }
        }
    }
}
