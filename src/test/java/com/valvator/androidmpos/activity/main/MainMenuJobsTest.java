/*
 * Stands in for a network printer with a ServerSocket on loopback, whose listener thread appends
 * every byte it receives to one shared buffer. setUp points both the receipt and the ticket
 * printer at that socket. The first test makes a cash sale, prints two zip tickets for the second
 * lot offered in the spinner, then cashes out, checking the printed text at each step. The second
 * test changes the quantity right after Print and checks that the issued tickets still print.
 * Printing happens off the test thread, so checks on printed text are polled with waitFor. Between
 * menu actions, idle() runs the main looper and waits for progress dialogs to close.
 */
package com.valvator.androidmpos.activity.main;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Zip tickets and cash out from the main menu, with the printers an Intermec on the network (a
 * listener on this machine takes what it prints): a cash sale's receipt prints, zip tickets print
 * the tickets the server issues for the lot chosen, and cash out prints the cashier report (the
 * sale as cash, no validation) and logs off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MainMenuJobsTest {
    /**
     * StringBuffer's methods are synchronized, which matters because the listener thread appends
     * while the test thread reads in waitFor.
     */
    private final StringBuffer printed = new StringBuffer();
    private ServerSocket printer;
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getLocalPort for the
        // printer settings. The socket has a backlog of 5 and is bound to loopback only.
        printer = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread listener = new Thread(() -> {
            // There is one connection per print job, and jobs are taken one after another until
            // tearDown closes the socket. At that point accept throws and the thread returns.
            while (!printer.isClosed()) {
                try (Socket job = printer.accept(); InputStream in = job.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // The loop reads until the sender closes the connection, when read returns -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        printed.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                    }
                } catch (IOException closed) {
                    return;
                }
            }
        });
        // A daemon thread blocked in accept cannot keep the JVM alive after the tests.
        listener.setDaemon(true);
        listener.start();
        session = new EventSession(seed -> {
            EventSession.eventLots(seed);
            EventSession.setting(seed, "EnableCustomReceipt", "1");
        });
        // Both printer types get the same host, port and model, so receipts and tickets land in
        // one buffer.
        for (PrinterType type : new PrinterType[]{PrinterType.RECEIPT, PrinterType.TICKET}) {
            PreferenceManager.setPrinterModel("Intermec", type);
            PreferenceManager.setIpAddressKey("127.0.0.1", type, PairMode.BOTH);
            PreferenceManager.setPort(String.valueOf(printer.getLocalPort()), type);
        }
    }

    @After
    public void tearDown() throws IOException {
        session.close();
        // Closing the socket makes the pending accept throw, which ends the listener thread.
        printer.close();
    }

    @Test
    public void zipTicketsAndCashOutPrintFromTheMenu() {
        MainActivity main = session.open("ADMIN", "admin123");
        View screen = session.chooseLane(0, 0).getView();

        screen.findViewById(R.id.btnCash).performClick();
        // The cash sale's receipt has reached the listener once this text appears.
        waitFor(() -> printed.toString().contains("TICKET 7-1"));

        idle();
        main.ToolTipFunction(83);
        View zip = main.getSupportFragmentManager().findFragmentByTag("ZIP_TICKET_FRAG_TAG").getView();
        ((EditText) zip.findViewById(R.id.etCount)).setText("2");
        // An ACTION_UP touch opens the spinner's dialog, and the click on position 1 then picks
        // the second lot in its list.
        zip.findViewById(R.id.spinnerParkingID).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        zip.findViewById(R.id.bt_print).performClick();
        // With a quantity of 2, this test expects the numbers 100201 and 100202. Waiting for the
        // second one means both tickets have printed.
        waitFor(() -> printed.toString().contains("Ticket: 100202"));
        assertTrue(session.backend.table("zipTickets").contains("100201"));
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the exact
        // number of matches: two tickets give three pieces, hence 2.
        assertEquals(2, printed.toString().split("Parking: North Lot", -1).length - 1);

        idle();
        main.ToolTipFunction(4);
        // The cash out confirmation is the newest dialog, and its positive button starts the
        // report and the log off.
        AlertDialog cashOut = (AlertDialog) ShadowDialog.getLatestDialog();
        cashOut.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging off finishes MainActivity, so isFinishing marks the end of cash out.
        waitFor(() -> main.isFinishing());
        // The report must show the one cash sale of this test and no validations.
        assertTrue(printed.toString().contains("Cash: 1  $25.00") && printed.toString().contains("Validations: 0  $0.00"));
    }

    /** Zip tickets print each ticket the server issues, though the quantity is changed after Print. */
    @Test
    public void zipTicketsPrintEachIssuedTicketWhenTheQuantityChangesMeanwhile() {
        MainActivity main = session.open("ADMIN", "admin123");
        session.chooseLane(0, 0);
        idle();
        main.ToolTipFunction(83);
        View zip = main.getSupportFragmentManager().findFragmentByTag("ZIP_TICKET_FRAG_TAG").getView();
        EditText count = zip.findViewById(R.id.etCount);
        count.setText("2");
        zip.findViewById(R.id.bt_print).performClick();
        // The field changes to 3 right after Print. The test then waits for 100203 on the backend
        // and for both the first and the last issued numbers in the printout.
        count.setText("3");
        waitFor(() -> session.backend.table("zipTickets").contains("100203"));
        waitFor(() -> printed.toString().contains("Ticket: 100201") && printed.toString().contains("Ticket: 100203"));
    }

    private static void idle() {
        // This advances the main looper by 3 seconds of simulated time, so that posted work and
        // delayed steps run. It then waits until no progress dialog shows before the next menu
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !ProgressDialogs.getInstance().isShowing());
    }
}
