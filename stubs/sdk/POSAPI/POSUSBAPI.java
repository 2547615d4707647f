/*
 * Stand-in for the POSAPI classes of the USB receipt printer's vendor library, which no registry
 * serves; written for running the app here. The printer is the USB device with vendor and product
 * id 5455 in the UsbManager's list (a test attaches one, with permission, through Robolectric's
 * UsbManager); OpenDevice fails when it is absent or not permitted. The printer records every
 * byte it is sent (receivedBytes). Its cash drawer opens on the drawer kick command (ESC p) and
 * stays open until a test closes it (closeDrawer); a status request (DLE EOT 1) is answered with
 * a status byte whose bit 2 is set while the drawer is closed.
 */
package POSAPI;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

public class POSUSBAPI implements POSInterfaceAPI {

    public static final int POS_SUCCESS = 1000;
    public static final int ERR_NO_DEVICE = 1001;

    private static final int VENDOR_ID = 5455;
    private static final int PRODUCT_ID = 5455;

    /** The printer itself, shared by every link to it. */
    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();
    private static final ArrayDeque<Byte> ANSWERS = new ArrayDeque<>();
    private static boolean drawerOpen;

    private final Context context;
    private boolean open;

    public POSUSBAPI(Context context) {
        this.context = context;
    }

    /** Every byte the printer has been sent. */
    public static synchronized byte[] receivedBytes() {
        return RECEIVED.toByteArray();
    }

    public static synchronized void clearReceivedBytes() {
        RECEIVED.reset();
    }

    /** A person pushes the cash drawer shut. */
    public static synchronized void closeDrawer() {
        drawerOpen = false;
    }

    @Override
    public int OpenDevice() {
        UsbManager manager = context == null ? null
                : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (device.getVendorId() == VENDOR_ID && device.getProductId() == PRODUCT_ID
                        && manager.hasPermission(device)) {
                    open = true;
                    return POS_SUCCESS;
                }
            }
        }
        return ERR_NO_DEVICE;
    }

    @Override
    public int CloseDevice() {
        open = false;
        return POS_SUCCESS;
    }

    @Override
    public int WriteBuffer(byte[] buffer, int offset, int length, int timeout) {
        if (!open) return -1;
        synchronized (POSUSBAPI.class) {
            RECEIVED.write(buffer, offset, length);
            for (int i = offset; i + 1 < offset + length; i++) {
                if (buffer[i] == 0x1B && buffer[i + 1] == 0x70) { // ESC p: drawer kick
                    drawerOpen = true;
                } else if (buffer[i] == 0x10 && buffer[i + 1] == 0x04
                        && i + 2 < offset + length && buffer[i + 2] == 1) { // DLE EOT 1: status
                    ANSWERS.add((byte) (0x12 | (drawerOpen ? 0 : 0x04)));
                }
            }
        }
        return length;
    }

    @Override
    public int ReadBuffer(byte[] buffer, int offset, int length, int timeout) {
        if (!open) return -1;
        synchronized (POSUSBAPI.class) {
            int n = 0;
            while (n < length && !ANSWERS.isEmpty()) {
                buffer[offset + n++] = ANSWERS.poll();
            }
            return n;
        }
    }
}
