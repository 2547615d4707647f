/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: the barcode feature of a
 * Zebra handheld with its built-in camera scanner and 2D imager (in the order the device lists
 * them). See EMDKManager and Scanner.
 */
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarcodeManager {

    public enum ConnectionState { CONNECTED, DISCONNECTED }

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    private static final List<ScannerInfo> DEVICES = Arrays.asList(
            new ScannerInfo("Camera Scanner"), new ScannerInfo("2D Barcode Imager"));

    /**
     * Kept for a scanner that is plugged in or out; the built-in ones never are, so nothing is
     * told here.
     */
    private final List<ScannerConnectionListener> connectionListeners = new ArrayList<>();
    private final List<Scanner> scanners = new ArrayList<>();

    public void addConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public List<ScannerInfo> getSupportedDevicesInfo() {
        return new ArrayList<>(DEVICES);
    }

    /** A scanner of the given device, disabled until enable(). */
    public Scanner getDevice(ScannerInfo scannerInfo) {
        Scanner scanner = new Scanner(scannerInfo);
        scanners.add(scanner);
        return scanner;
    }

    /** Releases the scanners this manager gave out (EMDKManager.release). */
    public void release() {
        for (Scanner scanner : scanners) {
            scanner.release();
        }
        scanners.clear();
    }
}
