/*
 * Machine id and sequence, kept as text, that RefundSearchPresenterImpl turns into the JSON body
 * of the ticket search.
 */
package com.valvator.androidmpos.fragment.refund.models;

public class SearchTicketRequest {

    private String machineId;

    private String machineSeqNumber;

    public SearchTicketRequest(String machineId, String machineSeqNumber) {
        this.machineId = machineId;
        this.machineSeqNumber = machineSeqNumber;
    }
}
