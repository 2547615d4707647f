/*
 * Robolectric tests that drive the DeviceManager singleton and the settings screen against stub
 * printers, scanners, card readers and servers. setUp grants Bluetooth permissions, enables the
 * adapter, sets the ticket printer to "No Printer" and registers a Jobs listener on the event bus,
 * so each test can wait for the events the devices post. Each test apart from the two settings
 * ones stores its preferences or setting rows, builds a DeviceHost, acts on a stub, then polls
 * with Jobs.until or Jobs.await while the main looper runs. tearDown shuts the payment service
 * down because the manager singleton outlives each activity.
 */
package com.valvator.androidmpos.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.nfc.NfcAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.symbol.emdk.barcode.Scanner;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.SettingsActivity;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.WalletTokenData;
import com.valvator.androidmpos.playercard.PcCallBack;
import com.valvator.androidmpos.playercard.PcController;
import com.valvator.androidmpos.playercard.models.EntryDetails;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.magtek.mobile.android.mtlib.MTSCRA;
import com.zebra.nfcvas.VasType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import POSAPI.POSUSBAPI;
import stubs.device.BluetoothPrinter;
import stubs.device.TcpPrinter;
import stubs.device.ZebraVasService;
import stubs.server.BackendServer;
import stubs.server.PlayersCardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: device settings, printing, the cash drawer, scanning, player card and wallet pass. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * Bluetooth address stored as the receipt printer in the Bluetooth test and used again to read
     * back what the BluetoothPrinter stub received at that address.
     */
    private static final String PRINTER_MAC = "AC:3F:A4:11:22:33";
    /**
     * JUnit makes a new test instance for each test, so this events list starts empty in every
     * test.
     */
    private final Jobs jobs = new Jobs();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        BackendServer.trustInThisJvm();
        // Granted for every test, before any host is built, for the Bluetooth paths that check
        // these runtime permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Every test starts with the ticket printer set to "No Printer"; the printing tests change
        // only the RECEIPT model.
        PreferenceManager.setPrinterModel("No Printer", PrinterType.TICKET);
        // Registered before any device starts, so no event posted during the test is missed by the
        // listener.
        jobs.listen();
    }

    /** The devices outlive a screen, as on the phone: each test ends by shutting them down. */
    @After
    public void tearDown() {
        DeviceManager.getInstance().shutdownPaymentService();
    }

    private ActivityController<DeviceHost> host() {
        // setup() takes the activity through create, start and resume, so DeviceHost has passed
        // both onCreate and onResume to the DeviceManager when this returns.
        return Robolectric.buildActivity(DeviceHost.class).setup();
    }

    @Test
    public void deviceSettingsAreKept() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spinner receiptPrinter = settings.findViewById(R.id.sp_printer_type);
        // Selects the item by its label rather than by index; if no item reads "Intermec", nothing
        // changes and the later assertion fails.
        for (int i = 0; i < receiptPrinter.getCount(); i++) {
            if ("Intermec".equals(String.valueOf(receiptPrinter.getItemAtPosition(i)))) receiptPrinter.setSelection(i);
        }
        ((CheckBox) settings.findViewById(R.id.cb_emdk_scan)).setChecked(true);
        ((EditText) settings.findViewById(R.id.etMachineName)).setText("HH01");
        settings.findViewById(R.id.bt_save).performClick();
        // A condition that is never true makes until a fixed wait: it idles the main looper every
        // 25 ms for the full 300 ms, giving the save time to finish.
        Jobs.until(() -> false, 300);

        // A second, fresh screen loads its widgets from storage, so these checks pass only if the
        // save was stored.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Intermec", String.valueOf(((Spinner) again.findViewById(R.id.sp_printer_type)).getSelectedItem()));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_emdk_scan)).isChecked());
    }

    @Test
    public void theCreditCardChoiceIsKept() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.rg_cc_processing)).check(R.id.c_bypass);
        ((EditText) settings.findViewById(R.id.etMachineName)).setText("HH01");
        settings.findViewById(R.id.bt_save).performClick();
        Jobs.until(() -> false, 300);

        // Checks the stored preference as well as the reloaded screen: choosing the R.id.c_bypass
        // button is stored as the string "Credit Bypass".
        assertEquals("Credit Bypass", PreferenceManager.getCreditCardDevice());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.c_bypass, ((RadioGroup) again.findViewById(R.id.rg_cc_processing)).getCheckedRadioButtonId());
    }

    @Test
    public void intermecReceiptPrintsOverTcp() throws Exception {
        // try-with-resources closes the TCP stub even when an assertion throws.
        try (TcpPrinter printer = new TcpPrinter()) {
            PreferenceManager.setPrinterModel("Intermec", PrinterType.RECEIPT);
            PreferenceManager.setIpAddressKey("127.0.0.1", PrinterType.RECEIPT, PairMode.SINGLE);
            // The stub's port is known only at run time, so it is read from the stub and stored as
            // a string preference.
            PreferenceManager.setPort(String.valueOf(printer.port()), PrinterType.RECEIPT);
            host();
            DeviceManager.getInstance().checkConnectionTryConnect(PrinterType.RECEIPT);
            DeviceManager.getInstance().printReceiptTicket("cashout", "CASH REPORT\nTOTAL 12.50\n", false, false, PrinterType.RECEIPT);

            // Waits up to five seconds for a job at the stub; the list's text is the assertion
            // message, so a failure shows what did arrive.
            List<String> printed = printer.awaitJob(5000);
            assertTrue(printed.toString(), printed.contains("CASH REPORT\nTOTAL 12.50\n"));
            // The success event may come after the bytes reach the stub, so it is polled for up to
            // three seconds.
            Jobs.until(() -> jobs.events.stream().anyMatch(e -> e instanceof PrintBusData && "success".equals(((PrintBusData) e).message)), 3000);
        }
    }

    @Test
    public void zebraReceiptOverBluetoothOpensTheCashDrawer() throws Exception {
        PreferenceManager.setPrinterModel("Zebra", PrinterType.RECEIPT);
        PreferenceManager.setBluetoothAddressKey(PRINTER_MAC, PrinterType.RECEIPT, PairMode.SINGLE);
        PreferenceManager.setCashDrawer(true);
        attachUsbPrinter();
        // Cleared before the host starts, so only bytes sent during this test are searched.
        POSUSBAPI.clearReceivedBytes();
        host();

        // The fourth argument is true here and false in the TCP test; with setCashDrawer(true)
        // above, this print is expected to be followed by the drawer sequence on USB.
        DeviceManager.getInstance().printReceiptTicket("SaveTransaction", "! U1 SETLP 0 0 12\nPARKING 10.00\n", false, true, PrinterType.RECEIPT);
        PrintBusData done = jobs.await(PrintBusData.class, 5000);

        assertEquals("success", done.message);
        assertTrue(BluetoothPrinter.received(PRINTER_MAC).contains("PARKING 10.00"));
        // The drawer bytes may arrive after the print's success event, so they are polled for;
        // until returns without failing on timeout, hence the assertion that follows.
        Jobs.until(() -> contains(POSUSBAPI.receivedBytes(), new byte[]{0x1b, 0x70, 0x00}), 3000);
        assertTrue("drawer kick sent", contains(POSUSBAPI.receivedBytes(), new byte[]{0x1b, 0x70, 0x00}));
    }

    @Test
    public void emdkScanReachesTheScreenThatWaits() {
        PreferenceManager.setEmdkBarcodeScanner(true);
        PreferenceManager.setCameraBarcodeScanner(false);
        PreferenceManager.setMposBarcodeScanner(false);
        host();
        DeviceManager.getInstance().startScan();
        // Calls deliverScan again every 25 ms while it returns false, for up to three seconds,
        // idling the main looper between tries.
        Jobs.until(() -> Scanner.deliverScan("PASS-0042"), 3000);

        // The scanned text reaches the test as the permit of a PermitResponse event.
        assertEquals("PASS-0042", jobs.await(PermitResponse.class, 3000).getPermit());
    }

    @Test
    public void playerCardSwipeIsLookedUp() throws Exception {
        // The stub expects the same user and password that the settings rows below hand to the
        // app.
        PlayersCardServer players = new PlayersCardServer("valet-pos", "s3cret");
        players.addPlayer("6011000990139424", "Gold");
        // start returns the server's base URL; the token and entry paths are appended to it for
        // the settings.
        String base = players.start(BackendServer.serverSslContext());
        Jobs.setting("EnablePlayersCard", "1");
        Jobs.setting("PlayersCardUsername", "valet-pos");
        Jobs.setting("PlayersCardPassword", "s3cret");
        Jobs.setting("PlayersCardTokenUrl", base + "/token");
        Jobs.setting("PlayersCardEntryUrl", base + "/players");
        // the card format the data load brings: the account is the track's number
        android.content.ContentValues format = new android.content.ContentValues();
        format.put("id", 1);
        format.put("sequence", 1);
        // matchRegex accepts a track of the form ;digits=digits? and idRegex captures the digits
        // before '='; for the swipe below the captured account is 6011000990139424.
        format.put("matchRegex", ";\\d+=\\d+\\?");
        format.put("idRegex", ";(\\d+)=");
        format.put("note", "players card");
        app.getContentResolver().insert(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_AUTO_IDDATA_FORMAT, format);
        // The server is stopped in finally, so it stops even when an await or assertion throws.
        try {
            DeviceHost screen = host().get();
            PcController.getInstance().init();
            com.valvator.androidmpos.util.Utils.setPrefData("PLAYER_CARD_DEVICE_ADDRESS", "00:11:22:33:44:55");
            PcController.getInstance().initDevice(screen);
            // The swipe enters through the card reader stub; the account the format extracts
            // reaches the test as PlayerCardData.
            MTSCRA.swipe(";6011000990139424=2812101000?");
            String account = jobs.await(PlayerCardData.class, 3000).getScannedData();

            // Carries the callback's answer to the polling loop below; null means no answer yet.
            AtomicReference<String> rank = new AtomicReference<>();
            PcController.getInstance().entry(account, new PcCallBack() {
                @Override public void onEntrySuccess(EntryDetails details) { rank.set(details.getPlanName()); }
                // A failure stores a non-null text, so the wait ends at once and the assertion
                // shows the failed id.
                @Override public void onFailure(String scannedId) { rank.set("failed " + scannedId); }
            });
            Jobs.until(() -> rank.get() != null, 5000);
            assertEquals("Gold", rank.get());
        } finally {
            players.stop();
        }
    }

    @Test
    public void walletPassIsReadThroughTheNfcReader() {
        // Set before the host is built, so NfcAdapter.getDefaultAdapter below finds NFC hardware
        // and returns an adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        Jobs.setting("MPOSPaymentDevice", "D210");
        Jobs.setting("ZebraWalletApplePrivateKey", "apple-key");
        Jobs.setting("ZebraWalletApplePassTypeIds", "pass.com.example.parking");
        ZebraVasService vas = new ZebraVasService();
        // The intent, resolve info and bind mapping below make a bindService on this intent reach
        // the in-process ZebraVasService stub.
        Intent vasIntent = new Intent("com.zebra.nfcvas.IZNFCVAService").setPackage("com.zebra.nfcvas");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.zebra.nfcvas";
        info.serviceInfo.name = "com.zebra.nfcvas.VasService";
        info.serviceInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.serviceInfo.applicationInfo.packageName = "com.zebra.nfcvas";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(vasIntent, info);
        ZebraVasService.installSigned(app, info.serviceInfo.applicationInfo);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.zebra.nfcvas", "com.zebra.nfcvas.VasService"), vas);

        DeviceHost screen = host().get();
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(screen);
        ((ShadowNfcAdapter) Shadow.extract(nfc)).setEnabled(true);
        DeviceManager.getInstance().walletNfcScan();
        // Waits until the scan has put the adapter in reader mode; a tag dispatched before then
        // would reach no reader callback.
        Jobs.until(() -> ((ShadowNfcAdapter) Shadow.extract(nfc)).isInReaderMode(), 3000);
        // The pass is queued on the stub before the tag is dispatched.
        vas.presentPass(VasType.APPLE_VAS, "pass.com.example.parking", "TICKET-778812");
        ((ShadowNfcAdapter) Shadow.extract(nfc)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());

        WalletTokenData token = jobs.await(WalletTokenData.class, 3000);
        // The token arrives Base64-encoded; decoding it gives back the pass value handed to the
        // stub.
        assertEquals("TICKET-778812", new String(Base64.getDecoder().decode(token.getToken())));
    }

    private void attachUsbPrinter() {
        // A UsbDevice made without calling its constructor; its name, vendor id and product id are
        // then set by reflection.
        UsbDevice printer = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(printer, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(printer, "mVendorId", 5455);
        ReflectionHelpers.setField(printer, "mProductId", 5455);
        // The true argument tells the shadow UsbManager that the app holds permission for this
        // device.
        shadowOf((UsbManager) app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(printer, true);
    }

    /**
     * Tries each start i where the needle still fits and compares byte by byte, jumping to the
     * next i on the first mismatch. Example: haystack {1, 0x1b, 0x70, 0x00} matches the three-byte
     * needle at i = 1. An empty needle matches at i = 0, and a needle longer than the haystack
     * returns false without looping.
     */
    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= haystack.length; i++) {
            for (int j = 0; j < needle.length; j++) if (haystack[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }
}
