/*
 * Listener for one scan outcome: the stored ticket details on success, or an error report on
 * failure.
 */
package com.valvator.androidmpos.tktprovider.axs;

import com.valvator.androidmpos.tktprovider.ExtTicketDetails;

public interface AxsCallBack {
    void onAxsEntrySuccess(ExtTicketDetails axsTicketDetails);

    void onAxsFailure(AxsError error);
}
