/*
 * Stand-in of the Intermec network printer (not the real device): a listener on a free port of
 * 127.0.0.1 that takes each connection the app's own socket code opens (port 9100 on a real
 * printer; the app's printer settings point it here) and keeps the bytes of each print job.
 */
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TcpPrinter implements AutoCloseable {

    private final ServerSocket server;
    private final List<String> jobs = new ArrayList<>();

    public TcpPrinter() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "printer listener");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The jobs printed so far, one per connection that sent data. */
    public synchronized List<String> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Waits up to timeoutMs for a job. */
    public synchronized List<String> awaitJob(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (jobs.isEmpty() && System.currentTimeMillis() < end) wait(50);
        return new ArrayList<>(jobs);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> read(client), "printer connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** One connection: its bytes up to the close are one job. */
    private void read(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream()) {
            ByteArrayOutputStream job = new ByteArrayOutputStream();
            in.transferTo(job);
            if (job.size() > 0) {
                synchronized (this) {
                    jobs.add(job.toString(StandardCharsets.UTF_8));
                    notifyAll();
                }
            }
        } catch (IOException e) {
            // dropped
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
