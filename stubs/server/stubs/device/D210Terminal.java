/*
 * Stand-in of the D210 payment and receipt terminal (not the real device): a Robolectric shadow of
 * BluetoothAdapter that notes the Bluetooth listeners the app opens (the telvitia library's ECR
 * service), and a terminal that connects to that listener and speaks the library's framing
 * (STX "000" ... FS ... ETX LRC EOT, ACK and EOT hand-shakes). Use it with
 * @Config(shadows = {D210Terminal.class, D210Terminal.Link.class}), then D210Terminal.connect().
 * Link gives the Bluetooth sockets byte queues that any thread may read and write (the library
 * reads and writes from short-lived threads, which piped streams refuse). A sale (command 210) is
 * approved when the presented card's number is valid and its funds cover the amount, declined
 * otherwise, and not completed when no card is presented; a print (command 400) keeps its lines.
 */
package stubs.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(BluetoothAdapter.class)
public class D210Terminal extends ShadowBluetoothAdapter {

    public static final String MAC = "00:07:80:D2:10:01";
    private static final UUID ECR = UUID.fromString("44E5F847-A677-44b9-BF30-BE8C516891F8");
    private static final byte STX = 2, ETX = 3, EOT = 4, ACK = 6, FS = 28;

    private static final Map<UUID, BluetoothServerSocket> listeners = new ConcurrentHashMap<>();
    private static final List<String> printed = new ArrayList<>();
    private static final List<String> commands = new ArrayList<>();
    private static volatile String[] card;
    private static volatile long fundsMinor;
    private static int invoice = 1000;

    @Implementation
    protected BluetoothServerSocket listenUsingInsecureRfcommWithServiceRecord(String name, UUID uuid) {
        BluetoothServerSocket server = super.listenUsingInsecureRfcommWithServiceRecord(name, uuid);
        listeners.put(uuid, server);
        return server;
    }

    /** The card the customer holds to the terminal for the next sale: number, brand, funds. */
    public static void presentCard(String pan, String brand, long funds) {
        card = new String[]{pan, brand};
        fundsMinor = funds;
    }

    /** The lines printed so far, each with its N (normal) or B (bold) mark. */
    public static synchronized List<String> printed() {
        return new ArrayList<>(printed);
    }

    /** The command codes taken so far (210 sale, 400 print). */
    public static synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    public static synchronized void reset() {
        listeners.clear();
        printed.clear();
        commands.clear();
        card = null;
    }

    /** Waits for the app's ECR listener and connects the terminal to it. */
    public static void connect(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!listeners.containsKey(ECR)) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("the app opened no ECR listener");
            Thread.sleep(20);
        }
        ShadowBluetoothServerSocket server = Shadow.extract(listeners.remove(ECR));
        BluetoothSocket socket = server.deviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        Link link = Shadow.extract(socket);
        Thread terminal = new Thread(() -> serve(link.fromApp.in, link.toApp.out), "D210 terminal");
        terminal.setDaemon(true);
        terminal.start();
    }

    private static void serve(InputStream fromApp, OutputStream toApp) {
        try {
            // channel check that the library expects first on the ECR link
            toApp.write(1);
            toApp.flush();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            boolean inFrame = false, awaitingAck = false;
            while (!Thread.currentThread().isInterrupted()) {
                if (fromApp.available() == 0) {
                    Thread.sleep(20);
                    continue;
                }
                int b = fromApp.read();
                if (!inFrame) {
                    if (b == STX) {
                        inFrame = true;
                        frame.reset();
                    } else if (b == ACK && awaitingAck) {
                        awaitingAck = false;
                        toApp.write(EOT);
                        toApp.flush();
                    }
                    // a lone ACK while idle is the library's readiness probe: left unanswered
                    continue;
                }
                if (b != EOT) {
                    frame.write(b);
                    continue;
                }
                inFrame = false;
                byte[] body = frame.toByteArray();
                toApp.write(ACK);
                toApp.flush();
                // kept apart from the ACK, which the library reads on its own
                Thread.sleep(600);
                toApp.write(answer(new String(body, 0, Math.max(0, body.length - 2), StandardCharsets.ISO_8859_1)));
                toApp.flush();
                awaitingAck = true;
            }
        } catch (IOException | InterruptedException e) {
            // the app closed the link
        }
    }

    /** body: "000" seq cmd resp FS "Z." first-field FS field FS ... (ETX and LRC removed). */
    private static byte[] answer(String body) {
        String sequence = body.substring(3, 5);
        String command = body.substring(5, 8);
        String[] fields = body.substring(body.indexOf((char) FS) + 1).split(String.valueOf((char) FS));
        synchronized (D210Terminal.class) {
            commands.add(command);
        }
        List<String> out = new ArrayList<>();
        if ("400".equals(command)) {
            synchronized (D210Terminal.class) {
                for (String line : fields) {
                    String text = line.startsWith("Z.") ? line.substring(2) : line;
                    if (!text.isEmpty()) printed.add(text);
                }
            }
        } else {
            out.addAll(sale(fields));
        }
        return frame("000" + sequence + command + "000", out);
    }

    private static List<String> sale(String[] fields) {
        long amount = 0;
        for (String field : fields) {
            if (field.startsWith("B")) amount = Long.parseLong(field.substring(1));
        }
        String[] presented = card;
        card = null;
        String now = new SimpleDateFormat("yyMMdd HHmmss", Locale.US).format(new Date());
        List<String> out = new ArrayList<>();
        String status;
        if (presented == null) status = "N";
        else if (luhn(presented[0]) && amount > 0 && amount <= fundsMinor) status = "A";
        else status = "D";
        int number;
        synchronized (D210Terminal.class) {
            number = ++invoice;
        }
        out.add("Z." + status);
        out.add("*DS" + number);
        out.add("B" + amount);
        if (presented != null) {
            out.add("q" + "************" + presented[0].substring(presented[0].length() - 4));
            out.add("RC" + presented[1]);
            out.add("605");
        }
        if ("A".equals(status)) out.add("F" + String.format(Locale.US, "%06d", number));
        out.add("d" + now.substring(0, 6));
        out.add("t" + now.substring(7));
        out.add("T" + ("A".equals(status) ? "APPROVED" : "D".equals(status) ? "DECLINED" : "NO CARD"));
        return out;
    }

    /** The Bluetooth socket's two directions as byte queues. */
    @Implements(BluetoothSocket.class)
    public static class Link extends ShadowBluetoothSocket {
        final BytePipe toApp = new BytePipe();
        final BytePipe fromApp = new BytePipe();

        @Implementation
        @Override
        protected InputStream getInputStream() {
            return toApp.in;
        }

        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            return fromApp.out;
        }
    }

    /** Bytes written on one side, read on the other, by any threads. */
    static final class BytePipe {
        private final java.util.ArrayDeque<Integer> bytes = new java.util.ArrayDeque<>();
        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                synchronized (bytes) {
                    while (bytes.isEmpty()) {
                        try {
                            bytes.wait();
                        } catch (InterruptedException e) {
                            throw new java.io.InterruptedIOException();
                        }
                    }
                    return bytes.poll();
                }
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (len == 0) return 0;
                b[off] = (byte) read();
                int n = 1;
                synchronized (bytes) {
                    while (n < len && !bytes.isEmpty()) b[off + n++] = (byte) (int) bytes.poll();
                }
                return n;
            }

            @Override
            public int available() {
                synchronized (bytes) {
                    return bytes.size();
                }
            }
        };
        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (bytes) {
                    bytes.add(b & 0xff);
                    bytes.notifyAll();
                }
            }
        };
    }

    private static byte[] frame(String header, List<String> fields) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(header.getBytes(StandardCharsets.ISO_8859_1));
        data.write(FS);
        for (String field : fields) {
            data.writeBytes(field.getBytes(StandardCharsets.ISO_8859_1));
            data.write(FS);
        }
        data.write(ETX);
        byte lrc = 0;
        for (byte b : data.toByteArray()) lrc ^= b;
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(STX);
        packet.writeBytes(data.toByteArray());
        packet.write(lrc);
        packet.write(EOT);
        return packet.toByteArray();
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (digit < 0 || digit > 9) return false;
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return pan.length() >= 12 && sum % 10 == 0;
    }
}
