package com.valvator.androidmpos.tktprovider.galaxy;

import com.valvator.androidmpos.tktprovider.ExtTicketDetails;

/**
 * Notifies the status of operation performed by GalaxyController
 */
public interface GalaxyCallBack {
    /**
     * Runs after the ticket has been written to the local external ticket table.
     */
    void onGalaxyEntrySuccess(ExtTicketDetails ticket);

    /**
     * Also used for no network and for transport errors, not only for rejected passes.
     */
    void onGalaxyFailure(GalaxyError error);
}
