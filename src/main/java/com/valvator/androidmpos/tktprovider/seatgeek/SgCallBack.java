/*
 * Receives the result of a scan: ticket details when entry is accepted, or an error describing the
 * rejection.
 */
package com.valvator.androidmpos.tktprovider.seatgeek;

import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.seatgeek.model.SgError;

public interface SgCallBack {
    void onSgEntrySuccess(ExtTicketDetails ticketDetails);

    void onSgScanFailure(SgError sgError);
}
