/*
 * Stand-in for MagTek's card reader library (com.magtek.mobile.android.mtlib), which no registry
 * serves; written for running the app here. One reader at the address set: openDevice connects
 * it and closeDevice disconnects it, each state sent to the handler (message 0, an
 * MTConnectionState). It reports no card unless a test swipes one with swipe(track2Masked):
 * the connected readers then send DataReady (message 1, an MTCardDataState) and the card data
 * (message 2, an IMTCardData) and answer getTrack2Masked with it.
 */
package com.magtek.mobile.android.mtlib;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MTSCRA {

    private static final int MSG_CONNECTION_STATE = 0;
    private static final int MSG_CARD_DATA_STATE = 1;
    private static final int MSG_CARD_DATA = 2;

    /** The readers that are connected. */
    private static final List<MTSCRA> CONNECTED = new CopyOnWriteArrayList<>();

    private final Handler handler;
    private MTConnectionType connectionType;
    private String address;
    private String track2Masked = "";

    public MTSCRA(Context context, Handler handler) {
        this.handler = handler;
    }

    /** A card swiped on the connected readers, as its masked track 2 reads. */
    public static void swipe(final String track2Masked) {
        for (MTSCRA reader : CONNECTED) {
            reader.track2Masked = track2Masked;
            reader.send(MSG_CARD_DATA_STATE, MTCardDataState.DataReady);
            reader.send(MSG_CARD_DATA, new IMTCardData() { });
        }
    }

    public void setConnectionType(MTConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The stand-in connects at once or not at all, so there is nothing to retry. */
    public void setConnectionRetry(boolean connectionRetry) {
    }

    /** Connects to the reader at the address set; with no address it fails with Error. */
    public void openDevice() {
        send(MSG_CONNECTION_STATE, MTConnectionState.Connecting);
        if (address == null || address.isEmpty() || connectionType == null) {
            send(MSG_CONNECTION_STATE, MTConnectionState.Error);
            return;
        }
        CONNECTED.add(this);
        send(MSG_CONNECTION_STATE, MTConnectionState.Connected);
    }

    public void closeDevice() {
        if (CONNECTED.remove(this)) {
            send(MSG_CONNECTION_STATE, MTConnectionState.Disconnecting);
        }
        send(MSG_CONNECTION_STATE, MTConnectionState.Disconnected);
    }

    /** The masked track 2 of the last card swiped, or "" when none was. */
    public String getTrack2Masked() {
        return track2Masked;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }
}
