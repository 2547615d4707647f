/*
 * Opens ticket 100101's actions screen and then its keys screen through a ValetSession that is
 * created and opened before each test and stopped after it. The test passes once that ticket's row
 * appears in the keys list. keyRow is the only helper: it lays out the list and searches the rows
 * it built.
 */
package com.valvator.androidmpos.fragment.valet.key;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fragment.valet.ValetSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Keys in and out: from a ticket's actions, the keys screen lists the tickets whose keys the
 * valet holds, as SearchTickets returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class ValetKeytFragmentTest {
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
    public void theKeysScreenListsTheTickets() {
        View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
        click(actions.findViewById(R.id.ll_key_in_out));
        RecyclerView keys = session.screen("VALET_KEY_FRAG_TAG").getView().findViewById(R.id.rvKeys);
        waitFor(() -> keyRow(keys, "100101") != null);
    }

    /**
     * Forces a measure and layout pass at an exact 480 by 1600 size before reading children,
     * because a RecyclerView has child views only for rows it has laid out. Rows beyond that
     * height are not searched. Returns null when no row's tvTicketNo text equals the ticket, so
     * the waiting condition stays false.
     */
    private static View keyRow(RecyclerView list, String ticket) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tvTicketNo);
            if (ticket.contentEquals(number.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
