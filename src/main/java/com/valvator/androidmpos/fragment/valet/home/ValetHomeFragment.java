/*
 * Valet landing screen that sends each tap on its two cards and floating button to the host
 * activity through MainActivityCallBack. A ticket can be entered with the keyboard's send action.
 * It can also arrive as a PermitResponse on the app event bus, which fills the field from the
 * database's barcode pattern match. The host must implement MainActivityCallBack, because onAttach
 * stores it and onClick calls it. Bus registration lasts as long as the view, from onCreateView to
 * onDestroyView.
 */
package com.valvator.androidmpos.fragment.valet.home;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

public class ValetHomeFragment extends Fragment implements View.OnClickListener {

    private MainActivityCallBack callBack;
    private Context mContext;

    static {
        // Runs once when the class loads, before any instance exists, and lets AppCompat load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.cvFindTicket) CardView cvFindTicket;
    @BindView(R.id.cvDeliveries) CardView cvDeliveries;
    @BindView(R.id.fab_valet) FloatingActionButton fabNewValet;
    @BindView(R.id.ticket_editText) EditText etTicket;

    public static ValetHomeFragment newInstance() {
        return new ValetHomeFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is not retained, so it is rebuilt along with its activity on a
        // configuration change.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.valet_home, container, false);
        mContext = getActivity();
        // Binding has to come before the listener calls below, because it fills the four annotated
        // view fields from rootView.
        ButterKnife.bind(this, rootView);

        fabNewValet.setOnClickListener(this);
        cvFindTicket.setOnClickListener(this);
        cvDeliveries.setOnClickListener(this);

        etTicket.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed; returning false for other actions leaves them
                // to the editor's default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    createRequest();
                    handled = true;
                }
                return handled;
            }
        });

        // Registered once per created view and unregistered in onDestroyView, so getValetTicket
        // runs only while etTicket exists.
        MposApp.getEventBus().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MposApp.getEventBus().unregister(this);
    }


    /**
     * Called by the bus with a permit. The permit is matched against the stored barcode pattern
     * and written into the ticket field, then the same request step as the keyboard send action
     * runs.
     */
    @Subscribe
    public void getValetTicket(PermitResponse val){
        String ticketText = DBManager.getInstance().getMatchBarcodePattern(val.getPermit());
        etTicket.setText(ticketText);
        createRequest();
    }

    private void createRequest(){
        String ticket = etTicket.getText().toString().trim();

        SearchTicketRequest request = new SearchTicketRequest();
        request.setTicket(ticket);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the error is written to the local
            // exception table and logged instead of being thrown.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvFindTicket:
                callBack.showValetSearch();
                break;
            case R.id.cvDeliveries:
                callBack.showDeliveryList();
                break;
            case R.id.fab_valet:
                // Opens the valet page in new-ticket mode, passing an empty string, two zeros and
                // null.
                callBack.showValetPage("NEW_TICKET","",0,0, null);
                break;
        }
    }

}
