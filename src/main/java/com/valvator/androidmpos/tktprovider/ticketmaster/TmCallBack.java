/*
 * Receives an entry success with ticket details, a failure as a TmError, or a device config
 * signal.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

public interface TmCallBack {

    void onTmEntrySuccess(TmTicketDetails tmTicketDetails);

    void onTmFailure(TmError error);

    void onDeviceConfigResponse();
}
