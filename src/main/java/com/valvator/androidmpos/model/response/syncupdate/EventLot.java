/*
 * Links an event to a lot with a rate, an active flag and a few integer settings. It can be built
 * empty and filled through setters, or filled all at once through the full constructor. acceptCash
 * is the only field without a setter, so code here never changes it after construction.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class EventLot {
    private int eventLotId;
    private int eventId;
    private int lotId;
    /**
     * This is a boxed Double, so it stays null until set, and unboxing it while unset throws
     * NullPointerException.
     */
    private Double rateAmount;
    private boolean Active;
    private int payFee;
    private int skiDataRateId;
    /**
     * It starts at 1 for instances from the no-argument constructor; the full constructor
     * overwrites it with its argument.
     */
    private int acceptCash = 1;

    public EventLot() {
    }

    public EventLot(int eventLotId, int eventId, int lotId, Double rateAmount,
                    boolean active, int payFee, int skiDataRateId, int acceptCash) {
        super();
        this.eventLotId = eventLotId;
        this.eventId = eventId;
        this.lotId = lotId;
        this.rateAmount = rateAmount;
        Active = active;
        this.payFee = payFee;
        this.skiDataRateId = skiDataRateId;
        this.acceptCash = acceptCash;
    }

    public int getEventLotId() {
        return eventLotId;
    }

    public void setEventLotId(int eventLotId) {
        this.eventLotId = eventLotId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public Double getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(Double rateAmount) {
        this.rateAmount = rateAmount;
    }

    /**
     * Converts the boolean flag to 1 or 0, so setActive(true) followed by isActive() gives 1;
     * callers get an int despite the is prefix.
     */
    public int isActive() {
        return Active ? 1 : 0;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public int getPayFee() {
        return payFee;
    }

    public void setPayFee(int payFee) {
        this.payFee = payFee;
    }

    public int getSkiDataRateId() {
        return skiDataRateId;
    }

    public void setSkiDataRateId(int skiDataRateId) {
        this.skiDataRateId = skiDataRateId;
    }

    public int getAcceptCash() {
        return acceptCash;
    }

}
