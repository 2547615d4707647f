/*
 * Entry scan response with an EntryInfo payload, plus a pass test based on the result status.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.entry;

import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;

import java.util.Arrays;
import java.util.List;

public class EntryResponse extends BaseResponse<EntryInfo> {

    /**
     * These statuses count as a failed entry. Any other status counts as a pass, and so does null,
     * because null is not in the list.
     */
    private static final List<String> messages = Arrays.asList("NOT_FOUND", "BAD_REQUEST", "INVALID_TICKET", "BAD_TOKEN", "GENERAL_ERROR");

    public boolean isTmPass() {
        return !(messages.contains(getResult().getStatus()));
    }

}
