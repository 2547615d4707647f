package com.valvator.androidmpos.fragment.events.fragments;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.backsync.Sync;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.widget.slideview.SlideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.device.D210Terminal;
import stubs.server.AdyenTerminalServer;
import stubs.server.BackendServer;

import java.time.Duration;

/**
 * Sell event parking for cash: one Event Parking from the sales page makes a $25.00 total, the
 * cash slider slid to its end saves the sale (SaveEventXaction holds it) and clears the screen.
 * With nothing chosen, a card sale is refused with the app's low-amount message. Paid by card
 * (terminal API or D210), the terminal's answer reaches the screen, which saves the sale with the
 * card; with voids on, a charge whose answer was lost is reversed by the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class CashSaleTest {
    private static final String TERMINAL = "V400m-346403161";
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        // a new process for each test: the app's tap debounce starts afresh
        ClickManager.mInstance = null;
        session = new EventSession(seed -> {
            EventSession.eventLots(seed);
            EventSession.setting(seed, "CashSliderEnabled", "1");
            // No rate of its own: the lot's cars pay only for what is sold to them.
            seed.getAsJsonArray("eventLot").get(0).getAsJsonObject().addProperty("rateAmount", 0);
        });
        PreferenceManager.setPrinterModel("No Printer", PrinterType.RECEIPT);
        PreferenceManager.setPrinterModel("No Printer", PrinterType.TICKET);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void oneParkingSoldForCashIsSavedAndReceipted() {
        MainActivity main = session.open("ADMIN", "admin123");
        EventFragment event = session.chooseLane(0, 0);
        View screen = event.getView();

        screen.findViewById(R.id.btnCredit).performClick();
        assertEquals(main.getString(R.string.low_amount), latestMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // The app takes a second tap on the screen only after a while (ClickManager).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sellParking(screen, 1);

        SlideView cash = screen.findViewById(R.id.cashSlider);
        slide(cash);
        waitFor(() -> session.backend.table("transactions").contains("\"MachineSequenceNumber\""));
        JsonObject sale = JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(25.0, sale.get("ValidationAmount").getAsDouble(), 0.001);
        assertEquals("", sale.get("CCEncrypted").getAsString());
        assertEquals("Event Parking", sale.getAsJsonArray("salesItems").get(0).getAsJsonObject().get("name").getAsString());
        // The screen is ready for the next car.
        assertEquals("$0.00", ((TextView) screen.findViewById(R.id.amount)).getText().toString());
    }

    /** The card terminal's API, named by the settings that the data load hands out. */
    private AdyenTerminalServer adyenTerminal() throws Exception {
        AdyenTerminalServer terminal = new AdyenTerminalServer("terminal-api-key", TERMINAL);
        terminal.start(BackendServer.serverSslContext());
        session.backend.setSetting("MPOSPaymentDevice", "ADYEN");
        session.backend.setSetting("MPOSPaymentDeviceURL", terminal.url("/sync"));
        session.backend.setSetting("MPOSPaymentDeviceManagementURL", terminal.url("/terminals"));
        session.backend.setSetting("AdyenApiKey", Base64.encodeToString("terminal-api-key".getBytes(), Base64.NO_WRAP));
        session.backend.setSetting("AdyenMerchantID", "ValetParkingPOS");
        session.backend.setSetting("AdyenStoreID", "ST1");
        session.backend.setSetting("AdyenCurrency", "USD");
        PreferenceManager.setAdyenDevice(TERMINAL);
        return terminal;
    }

    /** Paid by card at the terminal, the sale is saved with the card's answer. */
    @Test
    public void oneParkingSoldByCardIsSavedWithTheCard() throws Exception {
        AdyenTerminalServer terminal = adyenTerminal();
        try {
            session.open("ADMIN", "admin123");
            EventFragment event = session.chooseLane(0, 0);
            View screen = event.getView();
            sellParking(screen, 1);

            terminal.presentCard(TERMINAL, new AdyenTerminalServer.Card("4111111111111111", "visa", 10000));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen.findViewById(R.id.btnCredit).performClick();
            waitFor(() -> session.backend.table("transactions").contains("\"MachineSequenceNumber\""));
            JsonObject sale = JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray().get(0).getAsJsonObject();
            assertTrue(sale.get("CCEncrypted").getAsString().startsWith("1111"));
            // the custom receipt shows the card and its auth code from the terminal's answer
            PreferenceManager.setPrinterModel("Intermec", PrinterType.RECEIPT);
            String[] card = sale.get("CCEncrypted").getAsString().split("\\|");
            String receipt = new PrintReceipt().getPrintOutReceipt(ReflectionHelpers.<EventTransaction>getField(event, "eventTransaction"), "$25.00");
            assertTrue(receipt, receipt.contains("Card: ... " + card[0] + " Auth: " + card[1]));
        } finally {
            terminal.stop();
        }
    }

    /**
     * With voids on, a card whose answer the terminal lost fails and leaves its failure row; the
     * sync's recovery pass finds the charge at the terminal and reverses it.
     */
    @Test
    public void aCardChargeTheAppNeverHeardOfIsReversedByTheSync() throws Exception {
        AdyenTerminalServer terminal = adyenTerminal();
        try {
            session.backend.setSetting("EnableCcVoid", "1");
            MainActivity main = session.open("ADMIN", "admin123");
            EventFragment event = session.chooseLane(0, 0);
            sellParking(event.getView(), 1);
            terminal.presentCard(TERMINAL, new AdyenTerminalServer.Card("4111111111111111", "visa", 10000));
            terminal.loseNextAnswer();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            event.getView().findViewById(R.id.btnCredit).performClick();
            waitFor(() -> event.getChildFragmentManager().findFragmentByTag("txn_tag") != null);
            assertEquals(1, new TablePaymentFailure().getCount());

            ReflectionHelpers.<Sync>getField(main, "sync").triggerRefresh();
            waitFor(() -> new TablePaymentFailure().getCount() == 0);
            assertTrue(terminal.categories().contains("Reversal"));
        } finally {
            terminal.stop();
        }
    }

    /** Paid on the D210, two parkings are saved with the card; a declined card shows the error. */
    @Test
    @Config(shadows = {D210Terminal.class, D210Terminal.Link.class})
    public void twoParkingsPaidOnTheD210AreSavedWithTheCard() throws Exception {
        D210Terminal.reset();
        session.backend.setSetting("MPOSPaymentDevice", "D210");
        session.open("ADMIN", "admin123");
        D210Terminal.connect(5000);
        EventFragment event = session.chooseLane(0, 0);
        View screen = event.getView();
        sellParking(screen, 2);

        D210Terminal.presentCard("4111111111111111", "VISA", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btnCredit).performClick();
        waitFor(() -> event.getChildFragmentManager().findFragmentByTag("txn_tag") != null);
        assertEquals("failure", event.getChildFragmentManager().findFragmentByTag("txn_tag").getArguments().getString("success"));

        // the declined sale is cleared from the screen: the two parkings are sold again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sellParking(screen, 2);
        D210Terminal.presentCard("4111111111111111", "VISA", 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btnCredit).performClick();
        waitFor(() -> session.backend.table("transactions").contains("\"MachineSequenceNumber\""));
        JsonObject sale = JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(sale.get("CCEncrypted").getAsString().startsWith("************1111"));
        assertEquals(2, sale.getAsJsonArray("salesItems").size());
    }

    /** Event Parkings chosen on the sales page: $25.00 each. */
    private static void sellParking(View screen, int quantity) {
        waitFor(() -> screen.findViewById(R.id.listsales) != null);
        RecyclerView sales = screen.findViewById(R.id.listsales);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(0);
        waitFor(() -> sales.findViewHolderForAdapterPosition(0) != null);
        sales.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_layout).performClick();
        ListView quantities = EventSession.inWindows(R.id.list_view);
        quantities.performItemClick(quantities.getAdapter().getView(quantity, null, quantities), quantity, quantity);
        assertEquals("$" + 25 * quantity + ".00", ((TextView) screen.findViewById(R.id.amount)).getText().toString());
    }

    private static String latestMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** A finger on the slider's left end, moved past its right end and lifted. */
    private static void slide(View slider) {
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() + 20, 10, 0));
    }
}
