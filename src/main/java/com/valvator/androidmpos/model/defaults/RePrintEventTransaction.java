/*
 * Holds the data for one event transaction to be printed again: lot, lane, rate, card, validation,
 * vehicle, customer and machine details. It has no annotations and no logic, so every value goes
 * in and out through a matching getter and setter pair. String fields start as empty strings and
 * numeric fields as zero, so getters on a fresh instance return empty text or zero rather than
 * null unless a setter is given null.
 */
package com.valvator.androidmpos.model.defaults;

public class RePrintEventTransaction {

    private int rePrintEventTransactionId;
    private int eventId;
    private int lotId;
    private int laneId;
    /**
     * Stored as a double, but its setter takes a float, so values arrive with float precision.
     */
    private double rateAmount;
    /**
     * These card strings start empty rather than null, so callers can test their length without a
     * null check.
     */
    private String ccEncrypted = "";
    private String ccRawEncrypted = "" ;
    private String ccMask = "";
    /**
     * Card type code as a plain int; it is zero on a fresh instance, so zero is what an unset type
     * reads as.
     */
    private int ccType;
    private String validationName = "";
    private double validationAmount;
    private int validationId;
    /**
     * Kept as text, not a number, unlike the other ids here.
     */
    private String reservationId = "";
    private String firstName = "";
    private String lastName = "";
    private String tag = "";
    private String sales = "";
    /**
     * Colour, make and state are held as ids, not names; this class holds no lookup to turn them
     * into text.
     */
    private int colorId;
    private int makeId;
    private int stateId;
    private int machineId;
    private int machineSequenceNumber;
    private int transactionUserId;
    /**
     * Date and time are held as a string; the class does not parse or check the format.
     */
    private String transactionDateTime = "";
    /**
     * The name is plural but the value is a single String, and this class imposes no format on its
     * contents.
     */
    private String selectedValidations = "";
    /**
     * Expiry date as free text; no format is enforced.
     */
    private String ccExpDate = "";
    private int eventVIPAdmittedId;

    /**
     * The no-arg constructor relies only on the field initialisers above.
     */
    public RePrintEventTransaction(){};

    public int getRePrintEventTransactionId() {
        return rePrintEventTransactionId;
    }

    public void setRePrintEventTransactionId(int rePrintEventTransactionId) {
        this.rePrintEventTransactionId = rePrintEventTransactionId;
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

    public int getLaneId() {
        return laneId;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
    }

    public double getRateAmount() {
        return rateAmount;
    }

    /**
     * The float is widened to double on store, so the getter returns the float's exact value:
     * passing 0.1f reads back as 0.10000000149011612.
     */
    public void setRateAmount(float rateAmount) {
        this.rateAmount = rateAmount;
    }

    public String getCcEncrypted() {
        return ccEncrypted;
    }

    public void setCcEncrypted(String ccEncrypted) {
        this.ccEncrypted = ccEncrypted;
    }

    public String getCcRawEncrypted() {
        return ccRawEncrypted;
    }

    public void setCcRawEncrypted(String ccRawEncrypted) {
        this.ccRawEncrypted = ccRawEncrypted;
    }

    public String getCcMask() {
        return ccMask;
    }

    public void setCcMask(String ccMask) {
        this.ccMask = ccMask;
    }

    public int getCcType() {
        return ccType;
    }

    public void setCcType(int ccType) {
        this.ccType = ccType;
    }

    public String getValidationName() {
        return validationName;
    }

    public void setValidationName(String validationName) {
        this.validationName = validationName;
    }

    public double getValidationAmount() {
        return validationAmount;
    }

    /**
     * This setter widens float to double the same way as setRateAmount, so a 2.5f validation reads
     * back exactly as 2.5, but 0.1f does not stay 0.1.
     */
    public void setValidationAmount(float validationAmount) {
        this.validationAmount = validationAmount;
    }

    public int getValidationId() {
        return validationId;
    }

    public void setValidationId(int validationId) {
        this.validationId = validationId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public int getMachineSequenceNumber() {
        return machineSequenceNumber;
    }

    /**
     * This number is set independently of machineId; nothing here ties the two together or
     * increments it.
     */
    public void setMachineSequenceNumber(int machineSequenceNumber) {
        this.machineSequenceNumber = machineSequenceNumber;
    }

    public int getTransactionUserId() {
        return transactionUserId;
    }

    public void setTransactionUserId(int transactionUserId) {
        this.transactionUserId = transactionUserId;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getSelectedValidations() {
        return selectedValidations;
    }

    public void setSelectedValidations(String selectedValidations) {
        this.selectedValidations = selectedValidations;
    }

    public String getCcExpDate() {
        return ccExpDate;
    }

    public void setCcExpDate(String ccExpDate) {
        this.ccExpDate = ccExpDate;
    }

    public int getEventVIPAdmittedId() {
        return eventVIPAdmittedId;
    }

    public void setEventVIPAdmittedId(int eventVIPAdmittedId) {
        this.eventVIPAdmittedId = eventVIPAdmittedId;
    }

}
