/*
 * Opens ticket 100101's actions through a ValetSession that is created before the test and stopped
 * after it, moves to the park screen, fills it in and saves. It then checks both the backend
 * record and that the park screen has closed.
 */
package com.valvator.androidmpos.fragment.valet.park;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fragment.valet.ValetSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Park a car: from a ticket's actions, the park screen (with the jockeys the server lists)
 * records the car's new space and its key (ParkVehicle) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ValetNewParkFragmentTest {
    private ValetSession session;

    @Before
    public void openValet() throws Exception {
        session = new ValetSession();
        session.openValet();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theCarIsParkedInItsNewSpace() {
        View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
        click(actions.findViewById(R.id.ll_park));
        View park = session.screen("VALET_NEW_PARK_FRAG_TAG").getView();
        EditText attendant = park.findViewById(R.id.et_attendant);
        // Editing waits until the attendant field has been filled, which shows that the jockey
        // list has loaded into the screen.
        waitFor(() -> attendant.getText().length() > 0);

        ((EditText) park.findViewById(R.id.et_space)).setText("D07");
        ((CheckBox) park.findViewById(R.id.cb_key_returned)).setChecked(true);
        click(park.findViewById(R.id.btn_save));

        // Success is judged in two steps: the valetTickets record for 100101 must show space D07,
        // and then the VALET_NEW_PARK_FRAG_TAG screen must no longer be found.
        waitFor(() -> "D07".equals(session.record("valetTickets", "xactionid", "100101").get("space").getAsString()));
        waitFor(() -> session.screen("VALET_NEW_PARK_FRAG_TAG") == null);
    }
}
