/*
 * Builds a SearchTicketRequest from the current values in a ValetSearchView and passes it back to
 * that view's onSubmit. The state, color and make names are turned into ids through DBManager. The
 * open/closed toggles are turned into a numeric ticket type. Every call reads the view again, so
 * each request reflects the form as it is at that moment.
 */
package com.valvator.androidmpos.fragment.valet.search;

import android.text.TextUtils;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;

public class ValetSearchImpl implements ValetSearch {

    /**
     * Value sent for any state, color or make that is null or empty.
     */
    private String ZERO ="0";
    private ValetSearchView mSearchView;

    public ValetSearchImpl(ValetSearchView searchView) {
        this.mSearchView = searchView;
    }

    @Override
    public void createRequest() {

        SearchTicketRequest searchTicketRequest = new SearchTicketRequest();
        searchTicketRequest.setState(getState());
        searchTicketRequest.setColor(getColor());
        searchTicketRequest.setMake(getMake());
        searchTicketRequest.setTicketType(getTicketType());
        searchTicketRequest.setTicket(mSearchView.getTicket());
        mSearchView.onSubmit(searchTicketRequest);
    }

    /**
     * TextUtils.isEmpty covers both null and "", so a missing selection returns "0" without a DB
     * lookup.
     */
    private String getState() {
        String state = mSearchView.getState();
        String licencePlateStateId = "0";
        if (!TextUtils.isEmpty(state))
            licencePlateStateId = DBManager.getInstance().getLicenceStateId(state);
        else
            return ZERO;
        return licencePlateStateId;
    }

    private String getColor() {
        String color = mSearchView.getColor();
        String colorID = "";
        if (!TextUtils.isEmpty(color))
            colorID = DBManager.getInstance().getVehColor(color);
        else
            return ZERO;
        return colorID;
    }

    private String getMake() {
        String make = mSearchView.getMake();
        String makeID = "";
        if (!TextUtils.isEmpty(make))
            makeID = DBManager.getInstance().getVehMake(make);
        else
            return ZERO;
        return makeID;
    }

    /**
     * Maps the toggle pair to a type: both checked gives 0, only open gives 1, only closed gives
     * 2, and neither checked falls through to 0.
     */
    private int getTicketType() {
        if (mSearchView.checkedOpen() && mSearchView.checkedClosed())
            return 0;
        else if (mSearchView.checkedOpen() && !mSearchView.checkedClosed())
            return 1;
        else if (!mSearchView.checkedOpen() && mSearchView.checkedClosed())
            return 2;
        return 0;
    }
}
