/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: one scanner of the device.
 * It is enabled, reads and is cancelled as the EMDK's scanner is, reporting its states (IDLE,
 * WAITING for the hardware trigger, SCANNING for a soft trigger, DISABLED) to its status
 * listeners; a barcode comes only from a test, through deliverScan, which hands it to every
 * enabled scanner with a read pending. Listeners are called on the main thread.
 */
package com.symbol.emdk.barcode;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scanner {

    public enum TriggerType { HARD, SOFT_ONCE, SOFT_ALWAYS }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    /** The scanners that exist and are not released, across managers. */
    private static final List<Scanner> OPEN = new CopyOnWriteArrayList<>();

    public TriggerType triggerType = TriggerType.HARD;

    private final ScannerInfo scannerInfo;
    private final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled;
    private boolean readPending;
    private boolean released;

    Scanner(ScannerInfo scannerInfo) {
        this.scannerInfo = scannerInfo;
        OPEN.add(this);
    }

    /**
     * A barcode read by the device: it goes to every enabled scanner with a read pending, which
     * reports it to its data listeners and goes back to IDLE. Returns whether one took it.
     */
    public static boolean deliverScan(String barcode) {
        boolean taken = false;
        for (Scanner scanner : OPEN) {
            if (scanner.enabled && scanner.readPending) {
                scanner.readPending = false;
                ArrayList<ScanDataCollection.ScanData> data = new ArrayList<>();
                data.add(new ScanDataCollection.ScanData(barcode));
                scanner.sendData(new ScanDataCollection(ScannerResults.SUCCESS, data));
                scanner.sendStatus(StatusData.ScannerStates.IDLE);
                taken = true;
            }
        }
        return taken;
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void enable() throws ScannerException {
        checkNotReleased();
        enabled = true;
        sendStatus(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        checkNotReleased();
        enabled = false;
        readPending = false;
        sendStatus(StatusData.ScannerStates.DISABLED);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Arms one read: it waits for the trigger (HARD) or scans at once (soft triggers). */
    public void read() throws ScannerException {
        checkNotReleased();
        if (!enabled) {
            throw new ScannerException("The scanner is not enabled");
        }
        if (readPending) {
            throw new ScannerException("A read is already pending");
        }
        readPending = true;
        sendStatus(triggerType == TriggerType.HARD
                ? StatusData.ScannerStates.WAITING : StatusData.ScannerStates.SCANNING);
    }

    public void cancelRead() throws ScannerException {
        checkNotReleased();
        if (readPending) {
            readPending = false;
            sendStatus(StatusData.ScannerStates.IDLE);
        }
    }

    public boolean isReadPending() {
        return readPending;
    }

    public ScannerConfig getConfig() throws ScannerException {
        checkNotReleased();
        return config;
    }

    public void setConfig(ScannerConfig config) throws ScannerException {
        checkNotReleased();
        this.config = config;
    }

    public void release() {
        released = true;
        enabled = false;
        readPending = false;
        dataListeners.clear();
        statusListeners.clear();
        OPEN.remove(this);
    }

    private void checkNotReleased() throws ScannerException {
        if (released) {
            throw new ScannerException("The scanner has been released");
        }
    }

    private void sendData(final ScanDataCollection collection) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DataListener listener : dataListeners) {
                    listener.onData(collection);
                }
            }
        });
    }

    private void sendStatus(StatusData.ScannerStates state) {
        final StatusData statusData = new StatusData(state, scannerInfo.getFriendlyName());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (StatusListener listener : statusListeners) {
                    listener.onStatus(statusData);
                }
            }
        });
    }
}
