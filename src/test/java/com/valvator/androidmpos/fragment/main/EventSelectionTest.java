/*
 * Seeds the backend with lot-specific entrances on, the first lot in Event mode, and a second
 * event (102, Matinee Show) with its own event-lot row. It then drives MainActivity from the lot
 * list to that lot's event list and on to the event screen. A second test calls
 * DBManager.checkNewEventAvailable with lists of event ids. Each test gets a new EventSession from
 * setUp, closed in tearDown.
 */
package com.valvator.androidmpos.fragment.main;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.fragments.EventFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choose lot, lane and event: with lot specific entrances on, MainActivity lists the lots with
 * their lanes; choosing a lane of the event lot lists its two events, and choosing one opens it
 * on the event screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EventSelectionTest {
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        // The lambda edits the seed JSON before the session starts. The event and event-lot rows
        // are deepCopy clones, so setting new ids and a name on them leaves row 0 of each array
        // unchanged.
        session = new EventSession(seed -> {
            EventSession.setting(seed, "LotSpecificEntrances", "1");
            // Lot 0 is the one whose lane the test clicks, so it is the lot switched to Event
            // mode.
            seed.getAsJsonArray("parkingLot").get(0).getAsJsonObject().addProperty("lsEmode", "Event");
            JsonObject matinee = seed.getAsJsonArray("event").get(0).deepCopy().getAsJsonObject();
            matinee.addProperty("eventId", 102);
            matinee.addProperty("eventName", "Matinee Show");
            seed.getAsJsonArray("event").add(matinee);
            // The cloned event-lot row gets its own id, 12, and points at event 102, so the lot
            // ends up with two event-lot rows: the original one and this one.
            JsonObject lot = seed.getAsJsonArray("eventLot").get(0).deepCopy().getAsJsonObject();
            lot.addProperty("eventLotId", 12);
            lot.addProperty("eventId", 102);
            seed.getAsJsonArray("eventLot").add(lot);
        });
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aLaneOfTheLotListsItsEventsAndOneOpensOnTheEventScreen() {
        MainActivity main = session.open("ADMIN", "admin123");
        LocationListFragment locations = (LocationListFragment) main.getSupportFragmentManager().findFragmentByTag("LOCATION_FRAG_TAG");
        ExpandableListView lots = locations.getView().findViewById(R.id.expandableList);
        assertEquals("North Lot", ((TextView) lots.getExpandableListAdapter()
                .getGroupView(0, false, null, lots).findViewById(R.id.tvGroup)).getText().toString());
        lots.expandGroup(0);
        // performItemClick takes a flat position. With group 0 expanded, position 0 is its header
        // and position 1 is child 0, the first lane.
        lots.performItemClick(lots.getExpandableListAdapter().getChildView(0, 0, true, null, lots), 1, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("EVENT_LIST_FRAG_TAG") != null);

        ListView events = main.getSupportFragmentManager().findFragmentByTag("EVENT_LIST_FRAG_TAG").getView().findViewById(R.id.detaild_listView);
        assertEquals(2, events.getAdapter().getCount());
        // The order of the two events is not fixed, so the test reads row 0's name. If that name
        // is Matinee Show the index is 0, otherwise it is 1.
        int matinee = ((TextView) events.getAdapter().getView(0, null, events).findViewById(R.id.event_name_list))
                .getText().toString().equals("Matinee Show") ? 0 : 1;
        events.performItemClick(events.getAdapter().getView(matinee, null, events), matinee, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG") != null);

        EventFragment event = (EventFragment) main.getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG");
        assertTrue(event.isVisible());
        // The title is looked up on the activity, not inside the event fragment.
        assertEquals("Matinee Show", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aNewEventIsToldApartFromTheStoredOnes() {
        session.open("ADMIN", "admin123");
        // The two calls differ only by an extra id, 103, and a count one higher. Only the second
        // call is expected to report a new event.
        assertFalse(DBManager.getInstance().checkNewEventAvailable("101,102", 2));
        assertTrue(DBManager.getInstance().checkNewEventAvailable("101,102,103", 3));
    }
}
