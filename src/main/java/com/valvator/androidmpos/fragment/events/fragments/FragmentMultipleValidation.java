/*
 * Lists validation types (Exceptions rows from the local database) with a count per row and a
 * running total, and collects the validations applied in this session. exceptionsList backs the
 * adapter and holds the displayed quantities. validationList holds rows read again from the
 * database by id, each stamped with its pass code. Applying a reservation raises the matching
 * row's count and removing one lowers it; each change recounts the total and publishes a
 * MultipleValidation built on validationList, either to a caller's callback or on the app event
 * bus. Both lists are created lazily, so the methods work before the view exists.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.interfaces.ValidationCallBack;
import com.valvator.androidmpos.menu.QuantityUpdateListner;
import com.valvator.androidmpos.menu.ValidationQuantityMenu;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentMultipleValidation extends BaseValidationFragment implements QuantityUpdateListner {

    private static final String TAG = FragmentMultipleValidation.class.getSimpleName();
    private RecyclerView validationListView;
    private MultipleValidationAdapter validationAdapter;
    private View rootView, listDivider;
    /**
     * exceptionsList is the same list object the adapter reads, so it must be changed in place and
     * followed by notifyDataSetChanged. validationList holds the applied validations.
     */
    private List<Exceptions> exceptionsList, validationList;
    private TextView tvTotalVldn;
    private CheckBox checkBox;

    public FragmentMultipleValidation() {}

    public static FragmentMultipleValidation newInstance() {
        return new FragmentMultipleValidation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);

        Bundle extras = getArguments();
        if (extras != null) {
            int lotId = extras.getInt("lot_id");
            int laneId = extras.getInt("lane_id");

            Event event = (Event) extras.getSerializable("event_object");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the sales layout, which is why the list and total views are looked up by the
        // sales ids.
        rootView = inflater.inflate(R.layout.fragment_sales, container,
                false);

        validationListView = rootView.findViewById(R.id.listsales);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        validationListView.setLayoutManager(manager);
        validationListView.setHasFixedSize(true);

        tvTotalVldn = rootView.findViewById(R.id.sale_item_count);

        listDivider = rootView.findViewById(R.id.lv_line);

        // init must come after the view lookups because it attaches the adapter to
        // validationListView.
        init();

        // Dark/light mode handling
        applyFvTheme();

        return rootView;
    }

    private void init() {

        List<Exceptions> exceptions = getOrLoadExceptionsList();
        List<Exceptions> validation = getOrCreateValidationList();

        validationAdapter = new MultipleValidationAdapter(getActivity(), exceptions);
        validationListView.setAdapter(validationAdapter);
    }

    private List<Exceptions> getOrLoadExceptionsList(){
        if (exceptionsList == null){
            exceptionsList = new ArrayList<>();
        }

        // The database is queried only while the list is empty, so counts already held in memory
        // survive repeated calls. An empty database result means every call queries again.
        if (exceptionsList.isEmpty()) {
            // Load from the database when nothing is loaded yet
            List<Exceptions> allExceptions = DBManager.getInstance().getAllExceptions();
            if (allExceptions != null){
                exceptionsList.addAll(allExceptions);
            }
        }
        return exceptionsList;
    }

    private List<Exceptions> getOrCreateValidationList(){
        if (validationList == null){
            validationList = new ArrayList<>();
        }
        return validationList;
    }

    /**
     * Discards all counts and applied validations by reloading rows from the database and clearing
     * validationList, then announces the zero state on the event bus.
     */
    public void refreshValidationList() {

        List<Exceptions> exceptions = getOrLoadExceptionsList();

        // Cleared in place rather than replaced, because the adapter keeps a reference to this
        // exact list.
        exceptions.clear();
        List<Exceptions> allExceptions = DBManager.getInstance().getAllExceptions();
        if (allExceptions != null) {
            exceptions.addAll(allExceptions);
        }

        List<Exceptions> validation = getOrCreateValidationList();
        validation.clear();

        if (validationAdapter != null) {
            validationAdapter.notifyDataSetChanged();
        }

        valueUpdated();
    }

    @Override
    public void updateValidationOnReservation(final int vldnId, String reservationId, final ValidationCallBack callBack) {

        Log.d(TAG, "updateValidationOnReservation: " +
                "\nvalidationId = " + vldnId +
                ", \npassId = " + reservationId);

        List<Exceptions> exceptions = getOrLoadExceptionsList();
        List<Exceptions> validation = getOrCreateValidationList();

        // Coollection filters by calling getException_id on each row and comparing it with vldnId;
        // only the first match is used.
        List<Exceptions> vldnInDb = Coollection.from(exceptions)
                .where("getException_id", Coollection.eq(vldnId))
                .all();

        // For an unknown id, the user sees a dialog and the error is logged, but the callback is
        // never invoked.
        if (vldnInDb == null || vldnInDb.isEmpty()){
            String title = getString(R.string.validation_not_found),
                    message = getString(R.string.validation_not_found_msg, vldnId);
            Utils.showDialogTitle(getActivity(), title, message);
            Utils.addExceptionToLocalTable("updateValidationOnReservation: validation" +
                            "Id not found = "+vldnId,
                    "Scan cycle", getClass().getSimpleName(), true);
            return;
        }

        Exceptions exception = vldnInDb.get(0);
        // A separate database row is stamped with the pass code and stored in validationList,
        // while the in-memory row only receives the new quantity.
        Exceptions exceptions_list = DBManager.getInstance().getExceptions(vldnId);

        int position = exceptions.indexOf(exception);
        // If the database lookup returns null, nothing changes and the callback is not called.
        if (position >= 0 && exceptions_list != null) {
            exceptions_list.setPassUsed(reservationId);

            validation.add(exceptions_list);

            // For example, a row at position 2 showing 1 becomes 2, and the callback receives
            // every validation applied so far.
            updateExceptionList(position, exception, true, callBack);
        }

    }

    /**
     * Undoes at most one applied validation per call: the first one whose pass code is "0". It
     * lowers the matching row's count and reports through the event bus, since no callback is
     * passed.
     */
    public void removeValidationList(){

        List<Exceptions> validation = getOrCreateValidationList();
        List<Exceptions> exceptions = getOrLoadExceptionsList();

        List<Exceptions> vldn = Coollection.from(validation)
                .where("getPassUsed", Coollection.eq("0"))
                .all();

        if (vldn == null || vldn.isEmpty()) return;

        Exceptions exception = vldn.get(0);
        int position = validation.indexOf(exception);
        if (position >= 0) {
            validation.remove(position);

            // The matching displayed row is found by id, because validationList holds different
            // objects from exceptionsList.
            List<Exceptions> vldnInDb = Coollection.from(exceptions)
                    .where("getException_id", Coollection.eq(exception.getException_id()))
                    .all();

            if (vldnInDb != null && !vldnInDb.isEmpty()){
                Exceptions vldnFound = vldnInDb.get(0);
                int position_list = exceptions.indexOf(vldnFound);
                if (position_list >= 0) {
                    updateExceptionList(position_list, vldnFound, false, null);
                }
            }
        }

    }

    /**
     * Takes the quantity from the row currently at position, adds or subtracts one, writes the
     * result into the given exception and puts that object back in the same slot. The callers pass
     * the row found at that position. An out-of-range position changes nothing and sends no
     * update.
     */
    private void updateExceptionList(int position, Exceptions exception, boolean isAdd, ValidationCallBack callBack) {

        List<Exceptions> exceptions = getOrLoadExceptionsList();

        if (position >= 0 && position < exceptions.size()) {
            Exceptions old_exception = exceptions.get(position);
            int qty = old_exception.getQuantity();
            if (isAdd) {
                qty++;
            } else {
                qty--;
            }
            exceptions.remove(position);
            exception.setQuantity(qty);
            exceptions.add(position, exception);
            if (validationAdapter != null) {
                validationAdapter.notifyDataSetChanged();
            }
            if (callBack != null) {
                valueUpdated(callBack);
            } else {
                valueUpdated();
            }
        }
    }

    /**
     * Sums all row quantities, for example 2 + 0 + 3 = 5, shows the sum, then hands the applied
     * list to the given callback, which must not be null.
     */
    public void valueUpdated(ValidationCallBack callBack) {
        int totalCount = 0;

        List<Exceptions> exceptions = getOrLoadExceptionsList();
        for (Exceptions exception : exceptions) {
            totalCount += exception.getQuantity();
        }

        // The total view may still be null when this runs before onCreateView, for example from
        // updateValidationOnReservation.
        if(tvTotalVldn != null)
            tvTotalVldn.setText(Utils.getString(R.string.total_sales_count, totalCount));

        List<Exceptions> validation = getOrCreateValidationList();
        callBack.onMultipleValidationSuccess(new MultipleValidation(validation));

    }

    /**
     * Same recount as the callback version, but the result is posted on the app event bus so that
     * subscribers pick up the update.
     */
    @Override
    public void valueUpdated(){
        int totalCount = 0;

        List<Exceptions> exceptions = getOrLoadExceptionsList();
        for (Exceptions exception : exceptions) {
            totalCount += exception.getQuantity();
        }

        if(tvTotalVldn != null)
            tvTotalVldn.setText(Utils.getString(R.string.total_sales_count, totalCount));

        List<Exceptions> validation = getOrCreateValidationList();
        MposApp.getEventBus().post(new MultipleValidation(validation));
    }

    // METHOD FOR SETTING FV THEME DYNAMICALLY
    public void applyFvTheme(){
        // With the FV theme off, the layout's own colours stay. Otherwise black or white
        // backgrounds are chosen by dark mode, and the rows are refreshed so onBindViewHolder
        // reapplies their colours.
        boolean fvEventThemeEnabled = EventFragment.isFvEventThemeEnabled();
        if(fvEventThemeEnabled){
            boolean fvEventDarkMode = EventFragment.isFvEventDarkMode();
            if(rootView != null){
                rootView.setBackgroundColor(Color.parseColor(fvEventDarkMode ? "#000000" : "#FFFFFF"));
            }
            if(validationListView != null){
                validationListView.setBackgroundColor(Color.parseColor(fvEventDarkMode ? "#000000" : "#FFFFFF"));
            }
            if(tvTotalVldn != null){
                tvTotalVldn.setTextColor(Color.parseColor(fvEventDarkMode ? "#D8DDE5" : "#303030"));
            }
            if(listDivider != null){
                listDivider.setBackgroundColor(Color.parseColor(fvEventDarkMode ? "#2A313C" : "#D8D8D8"));
            }
            if(validationAdapter != null){
                validationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds each validation type to a row. Rows whose manual flag is 0 are greyed out and their
     * itemView is disabled. A tap on a row opens the quantity menu with the fragment's
     * validationList.
     */
    public class MultipleValidationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<Exceptions> exceptionList;
        private ValidationQuantityMenu quantityMenu;
        /**
         * Starts at -1; here it is only stored and returned through getPreviousPos and
         * setPreviousPos.
         */
        private int previousClicked = -1;

        public MultipleValidationAdapter(Context context, List<Exceptions> exceptionList) {
            this.exceptionList = exceptionList;
            this.context = context;
            // The menu receives the enclosing fragment as its QuantityUpdateListner.
            quantityMenu = new ValidationQuantityMenu(this.context, FragmentMultipleValidation.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_multiple_validation, parent, false);
            return new ViewItem(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            final ViewItem item = (ViewItem)viewHolder;
            final Exceptions exception = exceptionList.get(pos);

            boolean fvEventThemeEnabled = EventFragment.isFvEventThemeEnabled();
            boolean fvEventDarkMode = EventFragment.isFvEventDarkMode();

            item.mName.setText(exception.getException_name());
            item.tvCount.setText(String.valueOf(exception.getQuantity()));

            // The manual flag decides both the colour and the enabled state. Dark-mode shades are
            // used only when the theme is enabled and dark mode is on.
            if(exception.getException_manual() == 0){
                item.mName.setTextColor(Color.parseColor(fvEventThemeEnabled && fvEventDarkMode ? "#80868E" : "#8A8A8A"));
                item.tvCount.setTextColor(Color.parseColor(fvEventThemeEnabled && fvEventDarkMode ? "#80868E" : "#8A8A8A"));
                item.itemView.setEnabled(false);
            }else {
                item.mName.setTextColor(Color.parseColor(fvEventThemeEnabled && fvEventDarkMode ? "#F1F4F8" : "#000000"));
                item.tvCount.setTextColor(Color.parseColor(fvEventThemeEnabled && fvEventDarkMode ? "#F1F4F8" : "#000000"));
                item.itemView.setEnabled(true);
            }
            if(fvEventThemeEnabled){
                item.itemLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            // The listener sits on itemLayout and captures this position's exception, so each
            // rebind replaces it with the current row.
            item.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The menu opens only when ClickManager.isClickable(1000) returns true.
                    if (ClickManager.getInstance().isClickable(1000)) {
                        quantityMenu.showToolTip(item.mName,
                                item.tvCount, exception, validationList);

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return exceptionList.size();
        }

        public int getPreviousPos() {
            return previousClicked;
        }

        public void setPreviousPos(int previousClicked) {
            this.previousClicked = previousClicked;
        }


        /**
         * Caches the name, count and tappable layout views of one row, so binding does not repeat
         * the findViewById lookups.
         */
        class ViewItem extends RecyclerView.ViewHolder {
            TextView mName, tvCount;
            LinearLayout itemLayout;

            public ViewItem(View v) {
                super(v);

                mName = v.findViewById(R.id.name);
                tvCount = v.findViewById(R.id.count);
                itemLayout = v.findViewById(R.id.lv_layout);
            }
        }

    }


}
