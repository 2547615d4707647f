/*
 * Holds a ticket id and an only-unique flag for a manual ticket check.
 */
package com.valvator.androidmpos.model.request;

import android.util.Log;

public class ValidateManualTicketRequest {

    private static final String TAG = "ValidateManualTicketRequest";

    private String asTicketId;

    private boolean lfOnlyUnique;

    public void setAsTicketId(String aiTicketId) {
        // Logs each ticket id at debug level before storing it.
        Log.d(TAG, "setAsTicketId: asTicketId = " + aiTicketId);
        asTicketId = aiTicketId;
    }

    public void setLfOnlyUnique(boolean lfOnlyUnique) {
        this.lfOnlyUnique = lfOnlyUnique;
    }
}
