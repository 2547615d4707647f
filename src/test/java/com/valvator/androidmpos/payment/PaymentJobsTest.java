package com.valvator.androidmpos.payment;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.selnebex.uniterm.service.UnitermService;
import com.telvitia.zcpaymentapi.Device;
import com.telvitia.zcpaymentapi.commIO.BluetoothListener;
import com.telvitia.zcpaymentapi.commIO.ICommIO;
import com.telvitia.zcpaymentapi.zcpaymentapi_msclib.ZCPaymentAPI_MSCLib;
import com.valvator.androidmpos.TapToPayPayment;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.database.manager.TableStoreAndFwd;
import com.valvator.androidmpos.device.DeviceHost;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.device.Jobs;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.payment.adyen.AdyenVoidAPI;
import com.valvator.androidmpos.payment.selnebex.api.TransafeAPI;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwdController;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.device.D210Terminal;
import stubs.device.UnitermTerminal;
import stubs.server.AdyenTerminalServer;
import stubs.server.BackendServer;
import stubs.server.TransafeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: card payments through the terminal API, the D210 and Uniterm, and tap-to-pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {D210Terminal.class, D210Terminal.Link.class, UnitermTerminal.class}, instrumentedPackages = "com.selnebex.uniterm.service")
public class PaymentJobsTest {

    private static final String TERMINAL = "V400m-346403161";
    private static final String VISA = "4111111111111111";
    private final Jobs jobs = new Jobs();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        BackendServer.trustInThisJvm();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceManager.setPrinterModel("No Printer", PrinterType.RECEIPT);
        PreferenceManager.setPrinterModel("No Printer", PrinterType.TICKET);
        D210Terminal.reset();
        UnitermTerminal.reset();
        jobs.listen();
    }

    /** The devices outlive a screen, as on the phone: each test ends by shutting them down. */
    @After
    public void tearDown() {
        DeviceManager.getInstance().shutdownPaymentService();
    }

    private static PaymentRequest sale(double amount, String order) {
        PaymentRequest request = new PaymentRequest();
        request.setTotalAmount(amount);
        request.setOrderNumber(order);
        return request;
    }

    private AdyenTerminalServer adyenTerminal() throws Exception {
        AdyenTerminalServer terminal = new AdyenTerminalServer("terminal-api-key", TERMINAL);
        terminal.start(BackendServer.serverSslContext());
        Jobs.setting("MPOSPaymentDevice", "ADYEN");
        Jobs.setting("MPOSPaymentDeviceURL", terminal.url("/sync"));
        Jobs.setting("MPOSPaymentDeviceManagementURL", terminal.url("/terminals"));
        Jobs.setting("AdyenApiKey", Base64.encodeToString("terminal-api-key".getBytes(), Base64.NO_WRAP));
        Jobs.setting("AdyenMerchantID", "ValetParkingPOS");
        Jobs.setting("AdyenStoreID", "ST1");
        Jobs.setting("AdyenCurrency", "USD");
        Jobs.setting("AdyenTransactionTimeout", "30");
        Jobs.setting("EnableCcVoid", "1");
        PreferenceManager.setAdyenDevice(TERMINAL);
        return terminal;
    }

    @Test
    public void terminalApiApprovesAndDeclinesFromAmountAndCard() throws Exception {
        AdyenTerminalServer terminal = adyenTerminal();
        try {
            Robolectric.buildActivity(DeviceHost.class).setup();
            terminal.presentCard(TERMINAL, new AdyenTerminalServer.Card(VISA, "visa", 5000));
            DeviceManager.getInstance().startPayment(sale(12.50, "7-0101"));
            PaymentResponse approved = jobs.await(PaymentResponse.class, 10000);
            assertEquals("success", approved.message);
            assertEquals("12.50", approved.creditCardDetails.getAuthAmount());
            assertEquals("1111", approved.creditCardDetails.getCcLastFour());

            jobs.events.clear();
            terminal.presentCard(TERMINAL, new AdyenTerminalServer.Card(VISA, "visa", 1000));
            DeviceManager.getInstance().startPayment(sale(12.50, "7-0102"));
            PaymentResponse declined = jobs.await(PaymentResponse.class, 10000);
            assertEquals("failure", declined.message);
            assertEquals("REFUSAL", declined.creditCardDetails.getErrorCode());
            assertEquals("Not enough balance", declined.creditCardDetails.getErrorMessage());
        } finally {
            terminal.stop();
        }
    }

    @Test
    public void uncertainTerminalPaymentIsLookedUpAndVoided() throws Exception {
        AdyenTerminalServer terminal = adyenTerminal();
        try {
            Robolectric.buildActivity(DeviceHost.class).setup();
            terminal.presentCard(TERMINAL, new AdyenTerminalServer.Card(VISA, "visa", 5000));
            DeviceManager.getInstance().startPayment(sale(20.00, "7-0201"));
            String transactionId = jobs.await(PaymentResponse.class, 10000).creditCardDetails.getResponseCode();

            // the app did not record the sale: its failure row, older than the recovery grace time
            ContentValues failure = new ContentValues();
            failure.put("order_num", "70201");
            failure.put("reason", "Payment started");
            failure.put("auth_amount", "20.0");
            failure.put("retry_count", 0);
            failure.put("sync_progress", 0);
            failure.put("success_reported", 0);
            failure.put("mc_acc_id", 0);
            failure.put("created_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZ", Locale.US).format(new Date(System.currentTimeMillis() - 600_000)));
            app.getContentResolver().insert(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, failure);

            AdyenVoidAPI.getInstance().init();
            AdyenVoidAPI.getInstance().checkFailedTransactions();
            Jobs.until(() -> terminal.isReversed(transactionId), 10000);

            assertTrue(terminal.categories().contains("TransactionStatus"));
            assertTrue(terminal.isReversed(transactionId));
            Jobs.until(() -> new TablePaymentFailure().getCount() == 0, 3000);
            assertEquals(0, new TablePaymentFailure().getCount());
        } finally {
            terminal.stop();
        }
    }

    @Test
    public void d210TerminalTakesTheSaleAndPrintsTheReceipt() throws Exception {
        Jobs.setting("MPOSPaymentDevice", "D210");
        PreferenceManager.setPrinterModel("D210", PrinterType.RECEIPT);
        Robolectric.buildActivity(DeviceHost.class).setup();
        D210Terminal.connect(5000);
        Jobs.until(() -> false, 1500);

        D210Terminal.presentCard(VISA, "VISA", 5000);
        DeviceManager.getInstance().startPayment(sale(12.50, "7-0301"));
        PaymentResponse payment = jobs.await(PaymentResponse.class, 20000);
        assertTrue(payment.creditCardDetails.isStatus());
        assertEquals("************1111", payment.creditCardDetails.getCCMask());

        jobs.events.clear();
        DeviceManager.getInstance().printReceiptTicket("SaveTransactionCredit", "BPARKING\nNVISA 1111 12.50", false, null, PrinterType.RECEIPT);
        Jobs.until(() -> D210Terminal.printed().size() >= 2, 20000);
        assertTrue(D210Terminal.printed().toString(), D210Terminal.printed().contains("NVISA 1111 12.50"));
    }

    @Test
    public void d210TerminalTakesOneSaleWhenPayIsPressedTwice() throws Exception {
        Jobs.setting("MPOSPaymentDevice", "D210");
        Robolectric.buildActivity(DeviceHost.class).setup();
        D210Terminal.connect(5000);
        Jobs.until(() -> false, 1500);

        D210Terminal.presentCard(VISA, "VISA", 5000);
        DeviceManager.getInstance().startPayment(sale(12.50, "7-0302"));
        DeviceManager.getInstance().startPayment(sale(12.50, "7-0302"));
        assertTrue(jobs.await(PaymentResponse.class, 20000).creditCardDetails.isStatus());
        Jobs.until(() -> false, 3000);
        assertEquals(D210Terminal.commands().toString(), 1, D210Terminal.commands().size());
    }

    /** Binds the app's UnitermService, run by Robolectric, with the terminal behind it. */
    private void unitermService() {
        UnitermService service = Robolectric.buildService(UnitermService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, UnitermService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UnitermService.class), binder);
    }

    @Test
    public void unitermSaleGoesOnlineOrIsStoredAndForwarded() throws Exception {
        TransafeServer gateway = new TransafeServer("valet:pos", "s3cret");
        String host = gateway.start(BackendServer.serverSslContext());
        int port = Integer.parseInt(host.substring(host.indexOf(':') + 1));
        Jobs.setting("MPOSPaymentDevice", "ICMP");
        Jobs.setting("MPOSPaymentDeviceURL", host);
        Jobs.setting("MPOSPaymentDeviceUserName", "valet:pos");
        Jobs.setting("MPOSPaymentDevicePassword", "s3cret");
        Jobs.setting("StoreAndFwdEnabled", "1");
        Jobs.setting("StoreAndFwdAuthPrefix", "SF");
        Jobs.setting("StoreAndFwdImmediateCheckInterval", "1");
        PreferenceManager.setDeviceType("d180");
        PreferenceManager.setDeviceIdentifier("BT:" + UnitermTerminal.READER_MAC + ",1");
        PreferenceManager.setPaymentDeviceKey(UnitermTerminal.READER_NAME);
        unitermService();
        try {
            Robolectric.buildActivity(DeviceHost.class).setup();
            Jobs.until(() -> host.equals(UnitermTerminal.config().get("payment_server.host")), 10000);

            UnitermTerminal.presentCard(VISA, "VISA");
            DeviceManager.getInstance().startPayment(sale(15.00, "7-0401"));
            PaymentResponse online = jobs.await(PaymentResponse.class, 10000);
            assertEquals("success", online.message);
            assertEquals("AUTH", gateway.sale(online.creditCardDetails.getResponseCode()).code);

            // the gateway goes away: the reader approves offline and the app keeps the sale
            gateway.stop();
            jobs.events.clear();
            UnitermTerminal.presentCard(VISA, "VISA");
            DeviceManager.getInstance().startPayment(sale(9.00, "7-0402"));
            assertEquals("success", jobs.await(PaymentResponse.class, 10000).message);
            assertEquals(1, new TableStoreAndFwd().getPendingCount());

            // back online: the reader sends it on and the app's row takes the gateway's answer
            gateway.start(BackendServer.serverSslContext(), port);
            // as the cash-out screen does: send now, then read the outcomes after the check interval
            DeviceManager.getInstance().syncStoreAndFwd();
            Jobs.until(() -> false, StoreAndFwdController.getInstance().getImmediateSyncInterval());
            DeviceManager.getInstance().getStoreAndFwdTxns();
            Jobs.until(() -> new TableStoreAndFwd().getPendingCount() == 0, 10000);
            assertEquals(0, new TableStoreAndFwd().getPendingCount());
        } finally {
            gateway.stop();
        }
    }

    @Test
    public void unitermChargesOfAnOrderRecordedAsFailedAreAllVoided() throws Exception {
        TransafeServer gateway = new TransafeServer("valet:pos", "s3cret");
        String host = gateway.start(BackendServer.serverSslContext());
        try {
            Jobs.setting("MPOSPaymentDeviceURL", host);
            Jobs.setting("MPOSPaymentDeviceUserName", "valet:pos");
            Jobs.setting("MPOSPaymentDevicePassword", "s3cret");
            Jobs.setting("EnableCcVoid", "1");
            // the reader took the card twice for one order, and the app recorded no sale
            TransafeServer.Sale first = gateway.sell("70601", "9.00", VISA, "VISA");
            TransafeServer.Sale second = gateway.sell("70601", "9.00", VISA, "VISA");
            new TablePaymentFailure().insertFailure("70601", "Payment started", "9.0");

            TransafeAPI.getInstance().init();
            TransafeAPI.getInstance().checkFailedTransactions();
            Jobs.until(() -> "VOID".equals(gateway.sale(first.ttid).status) && "VOID".equals(gateway.sale(second.ttid).status), 10000);

            assertEquals("VOID", gateway.sale(first.ttid).status);
            assertEquals("VOID", gateway.sale(second.ttid).status);
            Jobs.until(() -> new TablePaymentFailure().getCount() == 0, 3000);
            assertEquals(0, new TablePaymentFailure().getCount());
        } finally {
            gateway.stop();
        }
    }

    @Test
    public void tapToPayChecksNfcThenHandsThePaymentToTheSdk() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        DeviceHost screen = Robolectric.buildActivity(DeviceHost.class).setup().get();
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(screen);
        TapToPayPayment tapToPay = new TapToPayPayment(screen);
        tapToPay.init();

        ((ShadowNfcAdapter) Shadow.extract(nfc)).setEnabled(false);
        tapToPay.createTransaction(sale(5.00, "7-0501"));
        assertEquals("NFC_DISABLED", jobs.await(PaymentResponse.class, 3000).creditCardDetails.getErrorCode());

        // With NFC on, the payment goes to InPersonPayments, which runs until it first needs the
        // SDK's native core (ipp_c), not in the tree: its UnsatisfiedLinkError is the SDK's answer.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        java.util.concurrent.atomic.AtomicReference<Throwable> fromSdk = new java.util.concurrent.atomic.AtomicReference<>();
        main.setUncaughtExceptionHandler((thread, e) -> fromSdk.set(e));
        try {
            jobs.events.clear();
            ((ShadowNfcAdapter) Shadow.extract(nfc)).setEnabled(true);
            tapToPay.createTransaction(sale(5.00, "7-0502"));
            Jobs.until(() -> fromSdk.get() != null, 10000);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        Throwable cause = fromSdk.get();
        while (cause.getCause() != null) cause = cause.getCause();
        assertTrue(cause instanceof UnsatisfiedLinkError);
        assertTrue(cause.getMessage().contains("ipp_c"));
        assertTrue(jobs.events.stream().noneMatch(e -> e instanceof PaymentResponse));
    }

    @Test
    public void zebraPayInitAfterTheEcrPeerDisconnectsListensOnceForIt() {
        Device device = new Device();
        device.CommType = ICommIO.ECommType.BT;
        ZCPaymentAPI_MSCLib payLib = new ZCPaymentAPI_MSCLib(device, null, null);
        payLib.Init(new Bundle());
        try {
            payLib.onDisconnected();
            payLib.Init(new Bundle());
            assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof BluetoothListener
                    && "ZCPaymentAPI_MSCSvc_ECR".equals(((BluetoothListener) t).getServicName())).count());
        } finally {
            payLib.shutdown();
        }
    }

    @Test
    public void warmUpRunsWhenTheAppComesToTheFront() {
        Jobs.setting("TapToPaySessionUrl", "https://127.0.0.1:9/sessions");
        Jobs.setting("AdyenApiKey", Base64.encodeToString("k".getBytes(), Base64.NO_WRAP));
        Jobs.setting("AdyenMerchantID", "ValetParkingPOS");
        Robolectric.buildActivity(DeviceHost.class).setup();
        Jobs.until(() -> warmUpLogged(), 5000);
        assertTrue(warmUpLogged());
    }

    private static boolean warmUpLogged() {
        for (LocalException e : DBManager.getInstance().getLocalExceptions()) {
            if (String.valueOf(e.getMessage()).startsWith("t2p warm-up")) return true;
        }
        return false;
    }
}
