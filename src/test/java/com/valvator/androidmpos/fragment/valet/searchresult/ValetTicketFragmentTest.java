/*
 * Each test starts from the valet ticket list, which is opened through a ValetSession and kept in
 * the list field once its adapter reports more than one item. From there, a test types a number,
 * takes the activity through the background and back, or posts a scan on the app's event bus. The
 * session is stopped after each test.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.dialogWithMessage;
import static com.valvator.androidmpos.fragment.valet.ValetSession.idle;
import static com.valvator.androidmpos.fragment.valet.ValetSession.pause;
import static com.valvator.androidmpos.fragment.valet.ValetSession.row;
import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Find valet tickets: the valet screen lists the open tickets (SearchTickets), a typed number
 * narrows the list to that ticket, and a scanned ticket the server does not know
 * (ValidateManualTicket) is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ValetTicketFragmentTest {
    private ValetSession session;
    private RecyclerView list;

    @Before
    public void openValet() throws Exception {
        session = new ValetSession();
        session.openValet();
        ValetTicketFragment tickets = (ValetTicketFragment) session.screen("VALET_TICKET_FRAG_TAG");
        list = tickets.getView().findViewById(R.id.rv_tickets);
        // More than one item is required so that the typed-number test can tell a list narrowed to
        // one ticket apart from the initial load.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void aTypedTicketNumberFindsThatTicket() {
        EditText number = session.activity.findViewById(R.id.ticket_editText);
        number.setText("100101");
        // The screen searches once typing has paused (its check reads the wall clock).
        pause(600);
        idle();
        // The item count dropping to exactly one is the sign that the typed search has run.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measure specs of zero mean unspecified, and the fixed layout then gives the list a 480
        // by 800 area, so the first row has a child view to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = list.getChildAt(0).findViewById(R.id.tv_ticket_no);
        assertEquals("100101", row.getText().toString());
    }

    /** Back from the background, the closed tab still lists the closed tickets. */
    @Test
    public void theClosedTabLoadsAfterTheAppReturnsFromTheBackground() {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // The activity goes through pause, stop, restart, start and resume, the order the platform
        // uses when an app leaves the foreground and returns.
        device.callActivityOnPause(session.activity);
        device.callActivityOnStop(session.activity);
        device.callActivityOnRestart(session.activity);
        device.callActivityOnStart(session.activity);
        device.callActivityOnResume(session.activity);
        idle();
        Fragment tickets = session.screen("VALET_TICKET_FRAG_TAG");
        ((ViewPager) tickets.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // The closed page is found among the ticket screen's child fragments by its type, and its
        // own rv_tickets list is searched for ticket 100103.
        RecyclerView closed = tickets.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CloseTicketFragment).findFirst().get()
                .getView().findViewById(R.id.rv_tickets);
        waitFor(() -> row(closed, "100103") != null);
    }

    @Test
    public void aScannedTicketTheServerDoesNotKnowIsRefused() {
        // The unknown number 999999 is posted as a scan, and the refusal is the dialog carrying
        // the invalid ticket format message.
        MposApp.getEventBus().post(new PermitResponse("999999", Utils.getString(R.string.scan_enter)));
        waitFor(() -> dialogWithMessage(Utils.getString(R.string.invalid_ticket_format)) != null);
    }
}
