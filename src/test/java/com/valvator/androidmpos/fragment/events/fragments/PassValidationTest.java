package com.valvator.androidmpos.fragment.events.fragments;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.fragment.main.CommonDialogFragment;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.zebra.nfcvas.VasType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Base64;
import java.util.Set;

import stubs.device.ZebraVasService;
import stubs.server.AdyenTerminalServer;
import stubs.server.BackendServer;
import stubs.server.PlayersCardServer;
import stubs.server.TicketProviders;

/**
 * Validate passes: a reservation of the app's database typed in the menu's permit dialog, and a
 * pass of each ticket provider scanned into the event screen, are admitted; each admission is a
 * transaction that names its pass. Ticketmaster, AXS and Universe passes are asked of the providers
 * in the app's order; SeatGeek, Galaxy and Parkonect passes are reservations synced from their
 * source, asked of that source (Parkonect's at check-in). A pass scanned a second time is refused.
 * A players card read at the terminal is looked up at the players-card service and admitted on the
 * player's plan; a wallet pass read at the NFC reader is admitted through Ticketmaster.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PassValidationTest {
    private static final String[][] PASSES = {{"tm", "TM-4410", "TmTickets"}, {"axs", "AXS-5520", "AsxTickets"},
            {"universe", "UNI-6630", "UniverseTickets"}, {"sg", "SG-7740", "SeatGeekTickets"},
            {"galaxy", "GAL-8850", "GalaxyTickets"}, {"parkonect", "PK-9960", "ParkonectTickets"}};
    private TicketProviders providers;
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        // a new process for each test: the app's tap debounce and Ticketmaster's sessions start afresh
        ClickManager.mInstance = null;
        ReflectionHelpers.setStaticField(TmController.class, "instance", null);
        providers = new TicketProviders();
        providers.start();
        for (String[] pass : PASSES) {
            providers.addPass(pass[0], pass[1]);
        }
        session = new EventSession(seed -> {
            EventSession.eventLots(seed);
            EventSession.setting(seed, "EnableTicketmasterPresenceAPI", "1");
            EventSession.setting(seed, "EnableAXSAccessControlAPI", "1");
            EventSession.setting(seed, "EnableSeatGeek", "1");
            EventSession.setting(seed, "SeatGeekBaseUrl", providers.url("sg"));
            EventSession.setting(seed, "EnableGalaxy", "1");
            EventSession.setting(seed, "GalaxyURL", providers.url("galaxy"));
            EventSession.setting(seed, "GalaxyApiKey", "galaxy-key");
            EventSession.setting(seed, "GalaxyDefaultAccountPlan", "1");
            JsonArray sources = seed.getAsJsonArray("externalSourceDetails");
            sources.add(source(21, "TMOnline", providers.url("tm"), "", "", "tm-key", "V1"));
            sources.add(source(27, "TMOnline", providers.url("tm"), "", "", "tm-key-2", "V2"));
            sources.add(source(22, "AXS", providers.url("axs"), "", "", "axs-key", ""));
            sources.add(source(23, "UNIVERSE", providers.url("universe"), "", "", "universe-key", ""));
            sources.add(source(24, "SG", providers.url("sg"), "sg-client", "sg-secret", "", ""));
            sources.add(source(25, "PK", providers.url("parkonect"), "", "", "pk-key", "F1"));
            sources.add(source(26, "GA", providers.url("galaxy"), "", "", "", ""));
            reservation(seed, "SG-7740", 24);
            reservation(seed, "GAL-8850", 26);
            reservation(seed, "PK-9960", 25);
        });
        PreferenceManager.setPrinterModel("No Printer", PrinterType.RECEIPT);
        PreferenceManager.setPrinterModel("No Printer", PrinterType.TICKET);
    }

    @After
    public void tearDown() {
        DeviceManager.getInstance().shutdownPaymentService();
        session.close();
        providers.stop();
    }

    @Test
    public void theDatabasesReservationAndEachProvidersPassAreAdmitted() {
        MainActivity main = session.open("ADMIN", "admin123");
        EventFragment event = session.chooseLane(0, 0);
        View screen = event.getView();

        main.ToolTipFunction(2);
        AlertDialog permit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) permit.findViewById(R.id.permitnum)).setText("R1001");
        permit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        admit(screen, 1);
        assertEquals("R1001", transaction(0).get("ReservationId").getAsString());

        for (int i = 0; i < PASSES.length; i++) {
            scan(screen, PASSES[i][1]);
            admit(screen, i + 2);
            assertTrue(PASSES[i][0] + " admitted", providers.isUsed(PASSES[i][0], PASSES[i][1]));
            assertTrue(transaction(i + 1).get(PASSES[i][2]).getAsString().contains(PASSES[i][1]));
        }

        scan(screen, "AXS-5520");
        waitFor(() -> failure(event) != null);
        assertEquals("Ticket already used (pass AXS-5520)", failure(event).getText().toString());
        assertEquals(PASSES.length + 1, transactions());
    }

    /** The players-card button reads the card at the terminal; the player's plan admits the car. */
    @Test
    public void aPlayersCardOfAPlanIsAdmitted() throws Exception {
        PlayersCardServer players = new PlayersCardServer("valet-pos", "s3cret");
        players.addPlayer("6011000990139424", "Gold");
        String base = players.start(BackendServer.serverSslContext());
        AdyenTerminalServer terminal = new AdyenTerminalServer("terminal-api-key", "V400m-1");
        terminal.start(BackendServer.serverSslContext());
        try {
            String[][] settings = {{"EnablePlayersCard", "1"}, {"PlayersCardUsername", "valet-pos"}, {"PlayersCardPassword", "s3cret"},
                    {"PlayersCardTokenUrl", base + "/token"}, {"PlayersCardEntryUrl", base + "/players"}, {"MPOSPaymentDevice", "ADYEN"},
                    {"MPOSPaymentDeviceURL", terminal.url("/sync")}, {"MPOSPaymentDeviceManagementURL", terminal.url("/terminals")},
                    {"AdyenApiKey", Base64.getEncoder().encodeToString("terminal-api-key".getBytes())}};
            for (String[] setting : settings) {
                session.backend.setSetting(setting[0], setting[1]);
            }
            // the plan that the players service names as the player's rank
            session.backend.setField("monthlyPlan", "monthlyplan_desc", "GOLD");
            PreferenceManager.setAdyenDevice("V400m-1");
            session.open("ADMIN", "admin123");
            EventFragment event = session.chooseLane(0, 0);
            View screen = event.getView();
            terminal.presentCard("V400m-1", new AdyenTerminalServer.Card("6011000990139424", "discover", 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen.findViewById(R.id.btnPc).performClick();
            // the terminal's card reply arrives on its own thread; the sale waits for the player's entry
            waitFor(() -> !"0".equals(ReflectionHelpers.getField(event, "scannedPlayerCard")));
            admit(screen, 1);

            assertEquals(1, transaction(0).get("ValidationId").getAsInt());
            waitFor(() -> session.backend.table("reservationScans").contains("6011000990139424"));
            assertTrue(session.backend.table("reservationScans").contains("ENTRY"));

            // a player whose rank names no plan is refused
            players.addPlayer("6011000990130000", "Silver");
            terminal.presentCard("V400m-1", new AdyenTerminalServer.Card("6011000990130000", "discover", 0));
            screen.findViewById(R.id.btnPc).performClick();
            waitFor(() -> failure(event) != null);
            assertEquals(event.getString(R.string.player_card_no_matching_plan, "Silver"), failure(event).getText().toString());
        } finally {
            terminal.stop();
            players.stop();
        }
    }

    /** Once Ticketmaster's device configuration is in, the wallet button reads a pass at the NFC reader. */
    @Test
    public void aWalletPassIsAdmittedFromTheWalletButton() {
        String token = Base64.getEncoder().encodeToString("TM-WALLET-1".getBytes());
        providers.addPass("tm", token);
        session.backend.setSetting("TicketmasterSafeTix", "1");
        session.backend.setSetting("ZebraWalletApplePrivateKey", "apple-key");
        session.backend.setSetting("ZebraWalletApplePassTypeIds", "pass.com.example.parking");
        Application app = RuntimeEnvironment.getApplication();
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ResolveInfo vasApp = new ResolveInfo();
        vasApp.serviceInfo = new ServiceInfo();
        vasApp.serviceInfo.applicationInfo = new ApplicationInfo();
        vasApp.serviceInfo.packageName = vasApp.serviceInfo.name = vasApp.serviceInfo.applicationInfo.packageName = "com.zebra.nfcvas";
        Intent vasIntent = new Intent("com.zebra.nfcvas.IZNFCVAService").setPackage("com.zebra.nfcvas");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(vasIntent, vasApp);
        ZebraVasService.installSigned(app, vasApp.serviceInfo.applicationInfo);
        ZebraVasService vas = new ZebraVasService();
        ComponentName vasService = new ComponentName("com.zebra.nfcvas", "com.zebra.nfcvas");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(vasIntent).setComponent(vasService), vasService, vas);
        MainActivity main = session.open("ADMIN", "admin123");
        View screen = session.chooseLane(0, 0).getView();
        ShadowNfcAdapter nfc = Shadow.extract(NfcAdapter.getDefaultAdapter(main));
        nfc.setEnabled(true);

        waitFor(() -> screen.findViewById(R.id.cv_wallet).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btnWalletNfc).performClick();
        waitFor(nfc::isInReaderMode);
        vas.presentPass(VasType.APPLE_VAS, "pass.com.example.parking", "TM-WALLET-1");
        nfc.dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
        admit(screen, 1);
        assertTrue(providers.isUsed("tm", token));
        assertTrue(transaction(0).get("TmTickets").getAsString().contains(token));
    }

    /** Passes admitted offline for two Ticketmaster sources are each uploaded to their own source. */
    @Test
    public void offlinePassesAreUploadedToTheirOwnTicketmasterSource() {
        session.open("ADMIN", "admin123");
        for (int source : new int[]{21, 27}) {
            TmTicketDetails pass = new TmTicketDetails();
            pass.setTicket("TM-OFF-" + source);
            pass.setSourceId(source);
            DBManager.getInstance().insertTmTicket(pass);
        }
        session.chooseLane(0, 0);
        waitFor(() -> !ProgressDialogs.getInstance().isShowing());
        assertEquals(Set.of("TM-OFF-21"), providers.tmUploaded("tm-key"));
        assertEquals(Set.of("TM-OFF-27"), providers.tmUploaded("tm-key-2"));
    }

    /** A reservation of the seed's event, sold through the external source. */
    private static void reservation(JsonObject seed, String id, int source) {
        JsonObject r = seed.getAsJsonArray("reservations").get(0).deepCopy().getAsJsonObject();
        r.addProperty("res_id", id);
        r.addProperty("groupingId", id);
        r.addProperty("externalSource", String.valueOf(source));
        seed.getAsJsonArray("reservations").add(r);
    }

    private static JsonObject source(int id, String type, String url, String user, String password, String token, String facility) {
        JsonObject s = new JsonObject();
        s.addProperty("sourceId", id);
        s.addProperty("sourceName", type);
        s.addProperty("sourceType", type);
        s.addProperty("url", url);
        s.addProperty("userName", user);
        s.addProperty("password", password);
        s.addProperty("authToken", token);
        s.addProperty("facilityId", facility);
        s.addProperty("extra1", "0");
        s.addProperty("extra2", "");
        s.addProperty("createVoucher", 0);
        return s;
    }

    /** The pass arrives in the scan field, as a scanner in keyboard mode types it. */
    private static void scan(View screen, String pass) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) screen.findViewById(R.id.et_scan)).setText(pass);
    }

    /** Once the pass is taken, the sale is completed (by the admit or cash button if need be). */
    private void admit(View screen, int transactions) {
        TextView cash = screen.findViewById(R.id.btnCash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> !ProgressDialogs.getInstance().isShowing() && cash.isEnabled());
        // A pass that covers the whole amount completes the sale by itself.
        if (transactions() < transactions) {
            cash.performClick();
        }
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                // Any question on the way (e.g. a Parkonect check-in that failed) is answered
                // with its first choice, continue.
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return transactions() == transactions;
        });
        // The screen finishes the sale (success, then a clean page) before the next car.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !ProgressDialogs.getInstance().isShowing());
    }

    /** The message of the failure dialog that the event screen shows last, or null. */
    private static TextView failure(EventFragment event) {
        TextView message = null;
        for (Fragment f : event.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment && f.getView() != null && f.getView().findViewById(R.id.failure) != null) {
                message = f.getView().findViewById(R.id.message);
            }
        }
        return message;
    }

    private int transactions() {
        return JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray().size();
    }

    private JsonObject transaction(int index) {
        JsonArray all = JsonParser.parseString(session.backend.table("transactions")).getAsJsonArray();
        return all.get(index).getAsJsonObject();
    }
}
