/*
 * Listener for a Universe entry check: one method receives the ticket details on success, the
 * other an UniverseError.
 */
package com.valvator.androidmpos.tktprovider.universe;

import com.valvator.androidmpos.tktprovider.ExtTicketDetails;

public interface UniverseCallBack {
    void onUniverseEntrySuccess(ExtTicketDetails ticket);

    void onUniverseFailure(UniverseError error);
}
