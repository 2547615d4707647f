/*
 * Shows the sales items of one event lot in a RecyclerView and keeps track of the units sold from
 * it. onCreate reads the lot id and Event from the arguments and loads the items through
 * DBManager, and onCreateView then attaches the adapter built from them. salesList holds one row
 * per item along with its quantity, while salesAdtList holds one local-table entry per sold unit.
 * Reservations and the row quantity menu change these lists, and valueUpdated sums the quantities
 * into the count label and hands salesAdtList to a callback or the app event bus.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.SalesItemEventListner;
import com.valvator.androidmpos.interfaces.ValidationCallBack;
import com.valvator.androidmpos.menu.QuantityUpdateListner;
import com.valvator.androidmpos.menu.salesListQuantityMenu;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentSales extends Fragment implements QuantityUpdateListner {
    private static final String TAG = "FragmentSales";
    private RecyclerView salesListView;
    private SalesAdapter fragSalesAdapter;
    private Context mContext;
    /**
     * The adapter holds this same list instance, so the in-place clear and addAll calls show up
     * after notifyDataSetChanged.
     */
    private List<SalesItem> salesList;
    /**
     * One entry per sold unit: an item sold three times appears three times. This list is what
     * listeners and the quantity menu receive.
     */
    private List<SalesItem> salesAdtList;
    private Event event;
    /**
     * Stays 0 when no arguments bundle is supplied.
     */
    private int lotId;
    private View rootView;
    private TextView tvSaleCount;
    private View listDivider;

    public static FragmentSales newInstance() {
        return new FragmentSales();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not retained, so on recreation the lists are reloaded from the database
        // and any units in salesAdtList are lost.
        setRetainInstance(false);
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle!=null){
            lotId = bundle.getInt("lot_id");
            event = (Event)bundle.getSerializable("event_object");
        }

        // Runs before onCreateView, so fragSalesAdapter already exists when it is set on the
        // RecyclerView there.
        populateList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sales, container, false);
        salesListView = rootView.findViewById(R.id.listsales);
        tvSaleCount = rootView.findViewById(R.id.sale_item_count);
        listDivider = rootView.findViewById(R.id.lv_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        salesListView.setLayoutManager(layoutManager);
        // This is null when no event was passed, and the list then shows nothing.
        salesListView.setAdapter(fragSalesAdapter);
        applyFvTheme();
        return rootView;
    }

    protected void populateList() {
        salesAdtList = new ArrayList < SalesItem > ();
        // Without an event, both lists are empty and no adapter is created, which the refresh
        // guards below rely on.
        if (event == null) {
            salesList = new ArrayList < SalesItem > ();
            return;
        }

        salesList = DBManager.getInstance().getAllSalesItem(lotId, event.getEventId());
        fragSalesAdapter = new SalesAdapter(getActivity(), salesList);
    }

    public void refreshSalesList() {
        if (event == null) return;
        // This covers the case where populateList returned early and left no adapter.
        if (salesList == null || salesAdtList == null || fragSalesAdapter == null) return;
        salesList.clear();
        // A full refresh discards every sold unit, and the quantities shown are whatever
        // getAllSalesItem returns.
        salesAdtList.clear();
        salesList.addAll(DBManager.getInstance().getAllSalesItem(lotId, event.getEventId()));
        fragSalesAdapter.notifyDataSetChanged();
        valueUpdated();
    }

    public void refreshSalesListForSync() {
        if (event == null) return;
        if (salesList == null || salesAdtList == null || fragSalesAdapter == null) return;

        // The sync variant keeps sold units whose items still exist and rebuilds the quantities
        // from them.
        List<SalesItem> localSalesList = DBManager.getInstance().getAllSalesItem(lotId, event.getEventId());
        removeUnavailableSelectedSalesItems(localSalesList);

        salesList.clear();
        salesList.addAll(localSalesList);
        restoreSelectedQuantities();
        fragSalesAdapter.notifyDataSetChanged();
        valueUpdated();
    }

    private void removeUnavailableSelectedSalesItems(List<SalesItem> localSalesList) {
        // The ids collected here from the fresh database list decide which sold units survive.
        Set<Integer> availableSalesItemIds = new HashSet<>();
        for (SalesItem localSalesItem : localSalesList) {
            availableSalesItemIds.add(localSalesItem.getSalesItemID());
        }

        // The loop walks backwards so that removing by index does not shift and skip the next
        // element.
        for (int index = salesAdtList.size() - 1; index >= 0; index--) {
            if (!availableSalesItemIds.contains(salesAdtList.get(index).getSalesItemID())) {
                salesAdtList.remove(index);
            }
        }
    }

    private void restoreSelectedQuantities() {
        // Each item's quantity becomes the number of sold units with its id. For example, two
        // units with id 7 give item 7 a quantity of 2, and items with no units get 0.
        for (SalesItem salesItem : salesList) {
            int selectedQuantity = 0;
            for (SalesItem selectedSalesItem : salesAdtList) {
                if (selectedSalesItem.getSalesItemID() == salesItem.getSalesItemID()) {
                    selectedQuantity++;
                }
            }
            salesItem.setQuantity(selectedQuantity);
        }
    }

    public void updateSalesItemOnReservation(int salesItemId, String reservationId, ValidationCallBack callBack) {
        Log.d(TAG, "updateSalesItemOnReservation: \nsalesItemId = " + salesItemId + ", \nreservationId = " + reservationId);
        // Non-positive ids are ignored without logging.
        if (salesItemId <= 0) {
            return;
        }
        // Coollection filters by calling getSalesItemID reflectively on each row, and only the
        // first match is used.
        List<SalesItem> inMemItem = Coollection.from(salesList).where("getSalesItemID", Coollection.eq(salesItemId)).all();
        if (inMemItem.isEmpty()) {
            // An unknown id is recorded in the local exception table instead of failing.
            Utils.addExceptionToLocalTable("updateSalesItemOnReservation: salesItemId not found = " + salesItemId, "Scan cycle", getClass().getSimpleName(), true);
            return;
        }
        SalesItem salesItem = inMemItem.get(0);
        // The entry added to salesAdtList comes from the local table, while the displayed row
        // keeps its own fields.
        SalesItem localTableItem = DBManager.getInstance().getSalesItem(salesItemId);
        final int inMemItemIndex = salesList.indexOf(salesItem);
        if (inMemItemIndex < 0) return;

        localTableItem.setPassUsed(reservationId);
        // Items with a non-zero account id get a new sales barcode and take the account name and
        // expiration date from the in-memory row.
        if (localTableItem.getAccountId() != 0) {
            localTableItem.setBarcode(Utils.getSalesBarcode());
            localTableItem.setAccountName(salesItem.getAccountName());
            localTableItem.setExpirationDate(salesItem.getExpirationDate());
        }

        salesAdtList.add(localTableItem);
        // The row is removed and reinserted at the same index with the quantity raised by one, for
        // example from 2 to 3, so its position does not change.
        int quantity = salesList.get(inMemItemIndex).getQuantity();
        salesList.remove(inMemItemIndex);
        salesItem.setQuantity(quantity + 1);
        salesList.add(inMemItemIndex, salesItem);

        fragSalesAdapter.notifyDataSetChanged();

        // With a callback the result goes to the caller directly, and without one it is posted on
        // the event bus.
        if (callBack != null) {
            valueUpdated(callBack);
        } else {
            valueUpdated();
        }
    }

    /**
     * Sums every row's quantity, so rows of 2 and 3 give 5. The cast relies on salesAdtList being
     * the ArrayList created in populateList.
     */
    public void valueUpdated(ValidationCallBack callBack) {
        int totalSoldQuantity = 0;
        for (SalesItem localSales : salesList) {
            totalSoldQuantity += localSales.getQuantity();
        }
        tvSaleCount.setText(Utils.getString(R.string.total_sales_count, totalSoldQuantity));
        callBack.onSalesValidationSuccess(new SalesItemEventListner((ArrayList<SalesItem>)salesAdtList));
    }

    @Override
    public void valueUpdated() {
        int totalSoldQuantity = 0;
        for (SalesItem localSales : salesList) {
            totalSoldQuantity += localSales.getQuantity();
        }
        tvSaleCount.setText(Utils.getString(R.string.total_sales_count, totalSoldQuantity));
        MposApp.getEventBus().post(new SalesItemEventListner((ArrayList<SalesItem>) salesAdtList));
    }

    public void applyFvTheme() {
        // When the theme is off, the colors from the layout are left untouched.
        if (!EventFragment.isFvEventThemeEnabled()) {
            return;
        }
        boolean darkMode = EventFragment.isFvEventDarkMode();

        // Each view is null-checked because this public method can run before onCreateView has
        // created the views.
        if (rootView != null) {
            rootView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }
        if (salesListView != null) {
            salesListView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }
        if (tvSaleCount != null) {
            tvSaleCount.setTextColor(Color.parseColor(darkMode ? "#D8DDE5" : "#303030"));
        }
        if (listDivider != null) {
            listDivider.setBackgroundColor(Color.parseColor(darkMode ? "#2A313C" : "#D8D8D8"));
        }
        // Rebinding lets every row pick up the theme colors set in onBindViewHolder.
        if (fragSalesAdapter != null) {
            fragSalesAdapter.notifyDataSetChanged();
        }
    }

    public class SalesAdapter extends RecyclerView.Adapter < RecyclerView.ViewHolder > {
        /**
         * The constructor replaces this empty default with the fragment's salesList.
         */
        private List < SalesItem > sales = new ArrayList < > ();
        private Context mcontext;
        public SalesAdapter(Context mcontext, List < SalesItem > sales) {
            this.sales = sales;
            this.mcontext = mcontext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int pos) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.fragment_list_sales_item,
                parent, false);
            return new ViewItem(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
            final int pos) {
            final ViewItem items = (ViewItem) holder;
            final SalesItem item = sales.get(pos);
            // The theme flags are read on every bind, so rows reflect the current setting after
            // notifyDataSetChanged.
            boolean fvThemeEnabled = EventFragment.isFvEventThemeEnabled();
            boolean fvDarkModeEnabled = EventFragment.isFvEventDarkMode();
            StringBuilder name = new StringBuilder();
            name.append(item.getName());
            // The label is the name followed by the price, with a dollar sign and "ea" added when
            // the theme is on.
            if (fvThemeEnabled) {
                name.append(" / $").append(Utils.formatDecimal(item.getDefaultPrice().doubleValue())).append(" ea");
            } else {
                name.append(" / ").append(Utils.formatDecimal(item.getDefaultPrice().doubleValue()));
            }

            items.mCount.setText(String.valueOf(item.getQuantity()));
            items.mName.setText(name.toString());
            // Light text is used only when both the theme and dark mode are on, and black is used
            // otherwise.
            items.mCount.setTextColor(Color.parseColor(fvThemeEnabled && fvDarkModeEnabled ? "#F1F4F8" : "#000000"));
            items.mName.setTextColor(Color.parseColor(fvThemeEnabled && fvDarkModeEnabled ? "#F1F4F8" : "#000000"));
            if (fvThemeEnabled) {
                items.lv_layout.setBackgroundColor(Color.TRANSPARENT);
            }

            items.lv_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come sooner than ClickManager allows for a 1000 interval are
                    // ignored, which stops duplicate menus from opening.
                    if (!ClickManager.getInstance().isClickable(1000)) return;
                    // The menu receives the shared salesAdtList and this fragment as its
                    // QuantityUpdateListner, so its changes feed back through valueUpdated.
                    new salesListQuantityMenu(mcontext,FragmentSales.this).showToolTip(items.mName, items.mCount, item, salesAdtList);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sales.size();
        }

        /**
         * Holds the name, count and row layout views looked up once when the row is created.
         */
        class ViewItem extends RecyclerView.ViewHolder {
            private TextView mName;
            private TextView mCount;
            private LinearLayout lv_layout;
            public ViewItem(View view) {
                super(view);

                mName = view.findViewById(R.id.name);
                mCount = view.findViewById(R.id.count);
                lv_layout = view.findViewById(R.id.lv_layout);
            }
        }
    }
}
