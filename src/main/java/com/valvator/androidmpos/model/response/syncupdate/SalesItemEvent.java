/*
 * Holds one sales-item price for one event lot in plain fields with getters and setters, filled
 * from the sync reply's salesItemEventLot list.
 */
package com.valvator.androidmpos.model.response.syncupdate;

/**
 * The price of a sales item at an event lot (GetAllSyncUpdates "salesItemEventLot" list; SalesItemEventLot
 * table).
 */
public class SalesItemEvent {

    /**
     * Gson matches these ids to JSON keys by field name, so renaming a field breaks the mapping
     * unless a serialized name is added.
     */
    private int eventLotId;
    private int salesItemID;
    private double price;
    /**
     * An int rather than a boolean; an absent key leaves it 0 and leaves updated null.
     */
    private int active;
    private String updated;

    public int getEventLotId() {
        return eventLotId;
    }

    public void setEventLotId(int eventLotId) {
        this.eventLotId = eventLotId;
    }

    public int getSalesItemID() {
        return salesItemID;
    }

    public void setSalesItemID(int salesItemID) {
        this.salesItemID = salesItemID;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

}
