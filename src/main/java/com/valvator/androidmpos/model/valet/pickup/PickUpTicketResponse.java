/*
 * Bundles a pickup result as four lists: detail records, lane images, receipts and ticket
 * receipts. Each list is null if it is not filled, and each getter returns the held list.
 */
package com.valvator.androidmpos.model.valet.pickup;

import java.util.List;

public class PickUpTicketResponse {

    List<PickUpZQuick> zQuick;
    List<LaneImages> laneImages;
    List<Receipt> receipt;
    List<Ticket> ticketReceipt;

    public List<PickUpZQuick> getzQuick() {
        return zQuick;
    }

    public List<LaneImages> getLaneImages() {
        return laneImages;
    }

    public List<Receipt> getReceipt() {
        return receipt;
    }

    public List<Ticket> getTicketReceipt() {
        return ticketReceipt;
    }
}
