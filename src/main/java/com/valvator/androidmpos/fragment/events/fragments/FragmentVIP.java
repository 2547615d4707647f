/*
 * Shows the current event's VIPs from DBManager as a single-select checkbox list with a search
 * box, and reports each selection over the app event bus. Checking a VIP posts
 * CalculateValidationAmount with the loaded exceptions. When the license plate setting is "1",
 * that post waits until a plate dialog is confirmed, and the plate goes out as LicensePlateData.
 * Unchecking or cancelling posts the clearing variants. The adapter shows vipList, while tempVips
 * holds the full set the filter rebuilds from; previousClicked is shared by the adapter, filter
 * and refreshVipList. onCreate must receive the "event_object" argument before onCreateView,
 * because populateList reads event.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.AdmittedListAdapter;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.VipSearchCancelEvent;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.vip.EventVIP;
import com.valvator.androidmpos.model.response.vip.EventVIPAdmitted;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;
import com.valvator.androidmpos.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentVIP extends Fragment {

    private View rootView;
    private View vipParentView;
    private List<EventVIP> vipList;
    private FragVIPAdapter mFragVIPAdapter;
    /**
     * Index in vipList of the selected row, or -1 when none; it is only meaningful for the current
     * contents of vipList, so filter and refreshVipList reset it.
     */
    private int previousClicked = -1;
    private EditText myFilter;
    private ImageView ivCancel;
    /**
     * True only while refreshVipList empties the search box, so the TextWatcher skips the filter
     * call that this programmatic change would otherwise trigger.
     */
    private boolean mClearing = false;
    /**
     * Set by the row arrow's click just before showDialogAdmittedDetails reads it, together with
     * vipDescription.
     */
    private String vipName;
    private String vipDescription;
    private ListView vipListView;
    /**
     * EventVIPId of the last VIP whose selection was posted; refreshVipList writes the new admit
     * status to this id.
     */
    private int vipId;
    private boolean isAnyClicked;
    private static final String ZERO = "0";
    private Context mContext;
    /**
     * Parsed from the "VIPValidationID" setting in populateList, with 0 when the setting is empty;
     * onCreateView uses it to load exceptions.
     */
    private int VIPValidationID;
    Exceptions exceptions;
    // Unfiltered copy of the VIP list, used by the search filter
    private ArrayList<EventVIP> tempVips;

    Event event;

    public FragmentVIP() {
        // Required empty public constructor
    }

    public static FragmentVIP newInstance() {
        return new FragmentVIP();
    }

    private class MyFocusChangeListener implements View.OnFocusChangeListener {

        public void onFocusChange(View v, boolean hasFocus) {

            if (v.getId() == R.id.vip_filter && !hasFocus) {

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain disabled, the fragment is rebuilt with its activity, so the list and
        // selection are reloaded rather than kept.
        setRetainInstance(false);
        mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            args.getInt("lot_id");
            args.getInt("lane_id");
            // populateList and refreshVipList call event.getEventId(), so the fragment must be
            // given this argument.
            event = (Event) args.getSerializable("event_object");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        // Must run first: it creates mFragVIPAdapter, set as the adapter below, and sets
        // VIPValidationID, which the exceptions lookup reads.
        populateList();
        vipListView = rootView.findViewById(R.id.listvip);
        vipListView.setTextFilterEnabled(true);
        exceptions = DBManager.getInstance().getExceptions(VIPValidationID);
        vipListView.setAdapter(mFragVIPAdapter);
        myFilter = rootView.findViewById(R.id.vip_filter);
        ivCancel = rootView.findViewById(R.id.ivCancel);
        vipParentView = rootView.findViewById(R.id.vip_parent);

        myFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters live. Clearing through ivCancel also passes here with mClearing
                // false, so filter("") restores the full list.
                if (!mClearing) {
                    mFragVIPAdapter.filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        myFilter.setOnFocusChangeListener(new MyFocusChangeListener());

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFilter.setText("");
                // After the text is cleared, the keyboard is hidden and VipSearchCancelEvent tells
                // other listeners that the search was dropped.
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                MposApp.getEventBus().post(new VipSearchCancelEvent());
            }
        });
        applyFvTheme();
        return rootView;
    }

    private void populateList() {
        String value = DBManager.getInstance().getSettingsValue("VIPValidationID");
        // An empty setting becomes 0; any non-numeric value makes parseInt throw.
        VIPValidationID = Integer.parseInt(value.isEmpty() ? "0" : value);
        tempVips = new ArrayList<EventVIP>();
        // vipList and tempVips start with the same EventVIP objects, so a selection flag set
        // through one list shows in the other.
        vipList = DBManager.getInstance().getVipsForEvent(event.getEventId());
        tempVips.addAll(vipList);
        // The adapter holds this same vipList instance, so the later clear/addAll calls on vipList
        // change what it displays.
        mFragVIPAdapter = new FragVIPAdapter(getActivity(), vipList);
    }

    private void showDialogAdmittedDetails(List<EventVIPAdmitted> list) {
        final Dialog mdialog = new Dialog(getActivity());
        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mdialog.setContentView(R.layout.dialog_vip_detail);
        TextView name = mdialog.findViewById(R.id.name);
        TextView description = mdialog.findViewById(R.id.description);
        TextView okBtn = mdialog.findViewById(R.id.okBtn);
        MyListView lvDetailsList = mdialog.findViewById(R.id.lvDetailsList);




        name.setText("Name :" + vipName);
        description.setText(vipDescription);

        // With no admitted records, no adapter is set and the dialog's list stays empty.
        if (list.size() > 0) {
            AdmittedListAdapter admittedListAdapter = new AdmittedListAdapter(mContext, list);
            lvDetailsList.setAdapter(admittedListAdapter);
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        // Skips showing when the activity is finishing, since a dialog cannot be shown on a window
        // that is going away.
        if (Utils.isActivityFinishing(getActivity())) return;
        mdialog.show();


    }

    /**
     * Only a setting of "1" (in any case) makes the plate dialog appear before a selection is
     * reported.
     */
    public boolean isLicensePlateMandatory() {
        return DBManager.getInstance()
                .getSettingsValue(Constants.VIP_LICENCE_PLATE_MANDATORY)
                .equalsIgnoreCase("1");
    }

    /**
     * A VIP counts as used when single entry is enabled and its admit status is "1"; getView
     * disables such rows.
     */
    private boolean isVipAlreadyUsed(EventVIP vip) {
        return isVipSingleEntryEnabled()
                && "1".equals(vip.getAdmitStatus());
    }

    /**
     * A setting of "0" turns single entry off everywhere. Any other value defers to the event's
     * flag, and a null event counts as enabled.
     */
    private boolean isVipSingleEntryEnabled() {
        if ("0".equalsIgnoreCase(
                DBManager.getInstance().getSettingsValue(Constants.VIP_SINGLE_ENTRY))) {
            return false;
        }
        return event == null || event.isVipSingleEntry();
    }

    private interface LicensePlateListener {
        void onLicensePlateEnter(String stateId, String licensePlate);

        void onCanceled();
    }

    /**
     * The dialog is not cancelable, so only OK or Cancel closes it. It uses the VIP's location id
     * as the default state when that id is positive, and otherwise the quick menu default when
     * that is positive. For example, location 0 and a quick default of 5 look up the name for
     * state 5 and select it by its index in allLicenseName.
     */
    public void showLicenseDialog(EventVIP eventVIP, final LicensePlateListener listener) {
        if (Utils.isActivityFinishing(getActivity())) return;
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_license_plate);
        dialog.setCancelable(false);

        final EditText etLicensePlate = dialog.findViewById(R.id.etLicensePlate);
        // AllCaps uppercases the plate as it is typed; the OK handler also trims and uppercases
        // the value before use.
        etLicensePlate.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
        final TextInputLayout licensePlateLayout = dialog.findViewById(R.id.ll_state);
        final TextView okBtn = dialog.findViewById(R.id.okBtn);
        final TextView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        EditText spinnerLicensePlateState = dialog.findViewById(R.id.spinnerLicensePlateState);

        ArrayList<String> allLicenseName = DBManager.getInstance().getAllLicenseName();
        final CustomSpinner spinnerLPState = new CustomSpinner<>(
                getActivity(), allLicenseName, spinnerLicensePlateState);

        int defaultStateId = 0;
        if (eventVIP.getLocationId() > 0) {
            defaultStateId = eventVIP.getLocationId();
        } else {
            QuickMenu quickMenu = Utils.getQuickMenu();
            if (allLicenseName != null && quickMenu != null
                    && quickMenu.getQuickStateDefault() > 0) {
                defaultStateId = quickMenu.getQuickStateDefault();
            }
        }
        if (defaultStateId > 0) {
            spinnerLPState.setSelectedItemByIndex(allLicenseName.indexOf(
                    DBManager.getInstance().getStateName(defaultStateId)));
        }
        etLicensePlate.setText(eventVIP.getLicensePlate());


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String licensePlate = etLicensePlate.getText().toString()
                        .trim().toUpperCase();
                String stateId = getStateId(spinnerLPState);
                // "0" is what getStateId returns when no state is picked, so the dialog stays open
                // until a state is chosen.
                if (stateId.equals(ZERO)) {
                    Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_lic_plate_state));
                    return;
                }
                // The dialog closes and notifies the listener only when both a state and a
                // non-empty plate are given; an empty plate shows a field error instead.
                if (!TextUtils.isEmpty(licensePlate)) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onLicensePlateEnter(stateId, licensePlate);
                    }
                } else {
                    etLicensePlate.setError(Utils.getString(R.string._license_number_can_not_empty));
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCanceled();
                }
            }
        });
        if (!Utils.isActivityFinishing(getActivity()))
            dialog.show();
    }

    /**
     * Returns "0" when the spinner has no selected text, otherwise the id DBManager maps to the
     * state name.
     */
    public String getStateId(CustomSpinner<String> spinnerLPState) {
        String spinnerSelectedState = Utils.spinnerNullCheck(spinnerLPState);
        String stateId = ZERO;
        if (!TextUtils.isEmpty(spinnerSelectedState)) {
            stateId = DBManager.getInstance().getLicenceStateId(spinnerSelectedState);
        }
        return stateId;
    }

    /**
     * Resets the search text with mClearing set so the watcher does not filter. It then reloads
     * both lists from the database and, if a row was selected, stores vipStatus for vipId both in
     * the database and on the matching entries. tempVips is indexed with the same i as vipList,
     * which relies on both loads returning VIPs in the same order.
     */
    public void refreshVipList(int vipStatus) {
        if (myFilter != null) {
            mClearing = true;
            myFilter.setText("");
            mClearing = false;
            vipList.clear();
            tempVips.clear();
            vipList.addAll(DBManager.getInstance().getVipsForEvent(event.getEventId()));
            tempVips.addAll(DBManager.getInstance().getVipsForEvent(event.getEventId()));
            if (vipList != null) {
                // Runs only when a valid selection index exists; updateAdmitStatus is then called
                // with vipId from the last posted selection.
                if (previousClicked < vipList.size() && previousClicked != -1) {
                    // update item if validation contains event_vip_id
                    DBManager.getInstance().updateAdmitStatus(
                            vipId, vipStatus);
                    for (int i = 0; i < vipList.size(); i++) {
                        if (vipList.get(i).getEventVIPId() == vipId) {
                            vipList.get(i)
                                    .setAdmitStatus(String.valueOf(vipStatus));
                            vipList.get(i).setIsSelected(false);
                            tempVips.get(i)
                                    .setAdmitStatus(String.valueOf(vipStatus));
                        }
                    }
                    // The selected row was cleared above, so the index is reset to match.
                    previousClicked = -1;
                }
            }

            mFragVIPAdapter.notifyDataSetChanged();
            // Reclaiming and invalidating the views makes every row rebind, so rows whose admit
            // status changed are redrawn as enabled or disabled.
            vipListView.reclaimViews(new ArrayList<View>());
            vipListView.invalidateViews();
        }
    }

    /**
     * Restores the full list and clears previousClicked through filter("").
     */
    public void clearFilter() {
        if (mFragVIPAdapter != null) {
            mFragVIPAdapter.filter("");
        }
    }

    /**
     * Does nothing unless the event theme is on. notifyDataSetChanged makes getView reapply the
     * themed row colors and checkbox tints.
     */
    public void applyFvTheme() {
        if (!EventFragment.isFvEventThemeEnabled()) {
            return;
        }

        boolean darkMode = EventFragment.isFvEventDarkMode();
        if (vipParentView != null) {
            vipParentView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }
        if (vipListView != null) {
            vipListView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }
        if (myFilter != null) {
            myFilter.setBackgroundColor(Color.parseColor(darkMode ? "#1F1F1F" : "#FFFFFF"));
            myFilter.setTextColor(Color.parseColor(darkMode ? "#F1F4F8" : "#1E1E1E"));
            myFilter.setHintTextColor(Color.parseColor(darkMode ? "#A8B0BC" : "#808080"));
        }
        if (mFragVIPAdapter != null) {
            mFragVIPAdapter.notifyDataSetChanged();
        }
    }

    //////////////CheckBox Adapter ///////////
    class FragVIPAdapter extends BaseAdapter {

        private Context mcontex;
        private List<EventVIP> vips = new ArrayList<>();

        private int lastClicked;

        private final LayoutInflater inflater;

        public FragVIPAdapter(Context context, List<EventVIP> vips_list) {
            // Keeps the passed list itself rather than a copy, so changes to vipList in the
            // fragment show up here.
            this.vips = vips_list;
            this.mcontex = context;
            inflater = (LayoutInflater) mcontex
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return vips.size();
        }

        @Override
        public Object getItem(int position) {
            return vips.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            final EventVIP vip = vips.get(position);
            // A new row view is built only when none is recycled; the holder keeps its child views
            // so a reused row skips findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_list_vip_item,
                        null);
                holder = new ViewHolder();
                holder.mName = convertView.findViewById(R.id.name);
                holder.mCeckbox = convertView
                        .findViewById(R.id.checkBox);
                holder.arrow = convertView
                        .findViewById(R.id.chevron);
                holder.arrow.setVisibility(View.VISIBLE);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mName.setText(vip.getVipName());

            // Both branches set the box from isSelected. Binding a selected row also records its
            // position, so previousClicked follows the row that is shown as selected.
            if (vip.isSelected()) {
                holder.mCeckbox.setChecked(vip.isSelected());
                previousClicked = position;
            } else {
                holder.mCeckbox.setChecked(vip.isSelected());
            }

            final boolean fvEventTheme = EventFragment.isFvEventThemeEnabled();
            final boolean fvDarkMode = EventFragment.isFvEventDarkMode();
            final boolean alreadyUsed = isVipAlreadyUsed(vip);
            // Used VIPs get a disabled name and checkbox with gray text, so they cannot be
            // selected again. Unused rows are re-enabled because recycled views may carry the
            // disabled state.
            if (alreadyUsed) {
                holder.mName.setEnabled(false);
                holder.mCeckbox.setEnabled(false);
                holder.mName.setTextColor(Color.parseColor(
                        fvEventTheme && fvDarkMode ? "#80868E" : "#8A8A8A"));
            } else {
                holder.mName.setEnabled(true);
                holder.mCeckbox.setEnabled(true);
                holder.mName.setTextColor(Color.parseColor(
                        fvEventTheme && fvDarkMode ? "#F1F4F8" : "#000000"));
            }
            // Clears any background left on the name view of a recycled row.
            holder.mName.setBackgroundColor(0);
            if (fvEventTheme) {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                CompoundButtonCompat.setButtonTintList(holder.mCeckbox,
                        ColorStateList.valueOf(Color.parseColor(alreadyUsed
                                ? (fvDarkMode ? "#5C6571" : "#B9C2CD")
                                : "#1F4B96")));
            } else {
                // A null tint restores the default checkbox color on rows recycled from the themed
                // state.
                CompoundButtonCompat.setButtonTintList(holder.mCeckbox, null);
            }

            final ViewHolder finalHolder = holder;

            // Tapping the name toggles the checkbox and runs its click listener, the same as
            // tapping the box.
            holder.mName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    finalHolder.mCeckbox.performClick();
                }
            });

            holder.arrow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // These fields must be set before the dialog is built, because
                    // showDialogAdmittedDetails reads them rather than taking parameters.
                    vipName = vip.getVipName();
                    vipDescription = vip.getVipDetails();
                    showDialogAdmittedDetails(DBManager.getInstance()
                            .getVipAdmittedForLot(vip.getEventVIPId()));
                }
            });


            holder.mCeckbox.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    if (((CheckBox) v).isChecked()) {

                        // Keeps the list single-select. For example, with row 2 selected, checking
                        // row 5 clears row 2's flag and leaves previousClicked at 5.
                        if ((previousClicked != position) && (previousClicked != -1)) {
                            vipList.get(previousClicked).setIsSelected(false);
                        }

                        previousClicked = position;
                        vip.setIsSelected(true);
                        notifyDataSetChanged();


                        final CheckBox cb = (CheckBox) v;
                        // With a mandatory plate, CalculateValidationAmount is posted only after
                        // the dialog is confirmed. The row stays checked while the dialog is open,
                        // and Cancel unchecks it.
                        if (isLicensePlateMandatory()) {
                            showLicenseDialog(vip, new LicensePlateListener() {
                                @Override
                                public void onLicensePlateEnter(String stateId, String licensePlate) {
                                    // vipId is set only once the selection is actually posted, so
                                    // refreshVipList later updates the VIP that was reported.
                                    vipId = vip.getEventVIPId();
                                    MposApp.getEventBus().post(new CalculateValidationAmount(exceptions, vipId, true));
                                    MposApp.getEventBus().post(new LicensePlateData(stateId, licensePlate));
                                }

                                @Override
                                public void onCanceled() {
                                    cb.setChecked(false);
                                    vip.setIsSelected(false);
                                    notifyDataSetChanged();
                                    // The clearing variant carries null exceptions, id 0 and
                                    // false; an empty LicensePlateData follows to drop any plate.
                                    MposApp.getEventBus().post(new CalculateValidationAmount(null, 0, false));
                                    MposApp.getEventBus().post(new LicensePlateData());
                                }
                            });
                        } else {
                            vipId = vip.getEventVIPId();
                            MposApp.getEventBus()
                                    .post(new CalculateValidationAmount(exceptions, vipId, true));
                        }

                    } else {
                        vip.setIsSelected(false);
                        MposApp.getEventBus().post(new CalculateValidationAmount(null, 0, false));
                        notifyDataSetChanged();
                        // A plate is only posted when plates are mandatory, so an empty one is
                        // sent to clear it only in that case.
                        if(isLicensePlateMandatory()){
                            MposApp.getEventBus().post(new LicensePlateData());
                        }
                    }
                    // Hides the soft keyboard after any checkbox change, checked or not.
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            });

            return convertView;
        }

        private class ViewHolder {
            TextView mName;
            CheckBox mCeckbox;
            LinearLayout arrow;
        }

        /**
         * Rebuilds vipList from tempVips by a case-insensitive substring match on the VIP name.
         * For example, "jo" keeps "John" and "JOAN". VIPs that are filtered out are deselected so
         * no hidden row stays selected. previousClicked is reset because the row indexes change,
         * and empty text restores every VIP.
         */
        public void filter(String text) {

            previousClicked = -1;
            text = text.toLowerCase();
            vipList.clear();
            if (text.length() == 0) {
                vipList.addAll(tempVips);
            } else {
                for (int i = 0; i < tempVips.size(); i++) {
                    EventVIP venue = tempVips.get(i);
                    if (venue.getVipName().toLowerCase().contains(text)) {
                        vipList.add(venue);
                    } else {
                        venue.setIsSelected(false);
                    }
                }
            }
            notifyDataSetChanged();

        }
    }
}
