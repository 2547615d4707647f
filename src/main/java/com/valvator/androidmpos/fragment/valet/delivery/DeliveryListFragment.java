/*
 * Shows the valet delivery list as a RecyclerView with sticky section headers and offers a filter
 * dialog. onCreateView binds the views, builds a RecyclerAdapter over a fixed item list and hands
 * that adapter to TopSnappedStickyLayoutManager, which queries it for header rows. The filter
 * button routes through onClick to onFilterClick, which shows a radio-group dialog whose choice is
 * only echoed in a toast.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryListFragment extends Fragment implements View.OnClickListener {

    private MainActivityCallBack callBack;

    private Context mContext;

    @BindView(R.id.rvDelivery)
    RecyclerView rvDelivery;

    @BindView(R.id.bt_filter)
    TextView btFilter;

    public static DeliveryListFragment newInstance(FragmentManager manager) {
        // Reuses a fragment already registered under this tag so that showing the list again does
        // not add a second instance; otherwise a new one is made.
        DeliveryListFragment fragment = (DeliveryListFragment) manager.findFragmentByTag("VALET_DELIVERY_LIST_FRAG_TAG");
        if (fragment == null) {
            fragment = new DeliveryListFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept across configuration changes, so the views and the adapter are
        // rebuilt each time.
        setRetainInstance(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_list, container, false);
        // Binding must come before the view fields are used below; ButterKnife throws if either id
        // is missing from delivery_list.
        ButterKnife.bind(this, view);

        final RecyclerAdapter adapter = new RecyclerAdapter(getDeliveryItems());
        // The same adapter object serves as the data source and as the header handler that the
        // layout manager asks which rows are headers.
        final TopSnappedStickyLayoutManager layoutManager = new TopSnappedStickyLayoutManager(getActivity(), adapter);

        rvDelivery.setLayoutManager(layoutManager);
        rvDelivery.setAdapter(adapter);

        btFilter.setOnClickListener(this);
        return view;
    }

    public void onFilterClick() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
        View parentView = layoutInflaterAndroid.inflate(R.layout.dialog_delivary_filter, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setView(parentView);
        builder.setTitle(getString(R.string.filter_deliveries));

        final RadioGroup radioGroup = parentView.findViewById(R.id.rg_filter);
        // Starts every dialog with no filter option selected.
        radioGroup.clearCheck();

        // Not cancelable, so the dialog closes only through OK or Cancel, and both of them cancel
        // it.
        builder.setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        int selectedId = radioGroup.getCheckedRadioButtonId();
                        RadioButton selectedButton = radioGroup.findViewById(selectedId);
                        // Nothing is checked when OK is pressed without a selection
                        if (selectedButton != null) {
                            Toast.makeText(getActivity(), selectedButton.getText(), Toast.LENGTH_SHORT).show();
                        }

                        dialog.cancel();
                    }
                })
                .setNegativeButton(Utils.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        AlertDialog alertDialogAndroid = builder.create();
        alertDialogAndroid.show();
    }

    private List<DeliveryItem> getDeliveryItems() {
        // Builds fifteen placeholder rows: three headers, each followed by its rows (4, 6 and 2),
        // so the headers land at positions 0, 5 and 12.
        final List<DeliveryItem> items = new ArrayList<>();

        items.add(new HeaderItem("Requested (4)"));
        for (int i=0; i < 4; i++) {
            items.add(new DeliveryItem("1"));
        }

        items.add(new HeaderItem("In Progress (6)"));
            for (int i=0; i < 6; i++) {
                items.add(new DeliveryItem("6"));
        }

        items.add(new HeaderItem("Completed (2)"));
        for (int i=0; i < 2; i++) {
            items.add(new DeliveryItem("3"));
        }
        return items;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host activity does not implement MainActivityCallBack, the failure is
            // recorded in the local exception table and logged, and callBack stays null instead of
            // the attach crashing.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener",
                    e);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the filter button is registered with this listener; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.bt_filter:
                onFilterClick();
                break;
        }
    }
}
