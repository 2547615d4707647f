/*
 * Logs in, opens the first lane of the first lot, switches the event screen's pager to the page
 * titled VIPs, ticks the first VIP row and pays in cash, then checks the sale saved in the
 * backend's transactions table. The session built in setUp is used by the test and closed in
 * tearDown.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * VIPs: the event's VIP ticked on the VIP page is admitted with the VIP validation, and the
 * transaction saved names the VIP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class VipAdmitTest {
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        session = new EventSession(EventSession::eventLots);
        // Both the receipt and the ticket printer are set to "No Printer" before any screen opens.
        PreferenceManager.setPrinterModel("No Printer", PrinterType.RECEIPT);
        PreferenceManager.setPrinterModel("No Printer", PrinterType.TICKET);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aVipTickedOnTheVipPageIsAdmitted() {
        session.open("ADMIN", "admin123");
        View screen = session.chooseLane(0, 0).getView();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        // Every page title is checked and there is no break, so if two pages were titled VIPs the
        // last one would be selected. If none matches, the pager stays where it is and the wait
        // below never succeeds.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            if ("VIPs".contentEquals(pages.getAdapter().getPageTitle(i))) {
                pages.setCurrentItem(i);
            }
        }
        // The VIP list exists only once that page's view is built, so the lookup waits for it.
        waitFor(() -> screen.findViewById(R.id.listvip) != null);
        ListView vips = screen.findViewById(R.id.listvip);
        // Row 0 is built straight from the adapter, with no recycled view, rather than taken from
        // the list's laid-out children.
        View jordan = vips.getAdapter().getView(0, null, vips);
        assertEquals("Jordan Price", ((TextView) jordan.findViewById(R.id.name)).getText().toString());
        jordan.findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.btnCash).performClick();

        // The wait matches on the table's raw JSON text. The parse then takes record 0, so the
        // test relies on the cash sale being the first stored transaction.
        waitFor(() -> session.backend.table("transactions").contains("EventVIPId"));
        JsonObject sale = JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, sale.get("EventVIPId").getAsInt());
        assertEquals(2, sale.get("ValidationId").getAsInt());
    }
}
