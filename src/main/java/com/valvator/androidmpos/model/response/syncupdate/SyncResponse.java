/*
 * Carries one sync reply as fifteen lists, one per kind of changed record, each filled by Gson
 * from the JSON key that matches its field name. Callers read the lists through getters, and only
 * event has a setter. A null list means the key was absent and an empty list means the key was
 * present with no rows, so every consumer must null-check a list before iterating it.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import java.util.List;

/**
 * GetAllSyncUpdates reply: what changed since the last sync, read by Gson. A list is null when its
 * key is absent.
 */
public class SyncResponse {
    private List<Event> event;
    private List<EventLot> eventLot;
    /**
     * The JSON key is exception, from the field name, while the element type is Exceptions.
     */
    private List<Exceptions> exception;
    private List<EventValidation> eventValidation;
    private List<Lane> lane;
    private List<ParkingLot> parkingLot;
    private List<SalesItem> salesItem;
    /**
     * The key is salesItemEventLot, but each element is a SalesItemEvent.
     */
    private List<SalesItemEvent> salesItemEventLot;
    private List<Services> services;
    private List<Zone> zone;
    private List<TibaReservation> tibaReservations;
    private List<ReservationsSetting> reservationSettings;
    /**
     * The key comes from this field name, while each element is a DeletedMonthlyPlans.
     */
    private List<DeletedMonthlyPlans> deletedUpdatedEventMonthlyParkers;
    private List<ReservationVoid> reservationsVoid;
    private List<ExpiredMonthyParker> expiredMonthlyParkers;

    public List<Event> getEvent() {
        return event;
    }

    /**
     * The only setter in the class, so event is the one list that code can replace after parsing.
     */
    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public List<EventLot> getEventLot() {
        return eventLot;
    }

    public List<Exceptions> getException() {
        return exception;
    }

    public List<EventValidation> getEventValidation() {
        return eventValidation;
    }

    public List<Lane> getLane() {
        return lane;
    }

    public List<ParkingLot> getParkingLot() {
        return parkingLot;
    }

    public List<SalesItem> getSalesItem() {
        return salesItem;
    }

    public List<SalesItemEvent> getSalesItemEventLot() {
        return salesItemEventLot;
    }

    public List<Services> getServices() {
        return services;
    }

    public List<Zone> getZone() {
        return zone;
    }

    public List<TibaReservation> getTibaReservations() {
        return tibaReservations;
    }

    public List<ReservationsSetting> getReservationSettings() {
        return reservationSettings;
    }

    public List<DeletedMonthlyPlans> getDeletedUpdatedEventMonthlyParkers() {
        return deletedUpdatedEventMonthlyParkers;
    }

    public List<ReservationVoid> getReservationsVoid() {
        return reservationsVoid;
    }

    public List<ExpiredMonthyParker> getExpiredMonthlyParkers() {
        return expiredMonthlyParkers;
    }
}
