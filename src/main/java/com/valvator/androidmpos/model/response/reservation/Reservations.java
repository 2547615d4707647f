/*
 * Holds one reservation record as plain mutable fields, each with a getter and a setter. Text
 * values start as empty strings and numeric ids start at zero, so a freshly built instance reads
 * as blank rather than null. Dates and times are kept as unparsed strings, and no method here
 * checks or converts any value.
 */
package com.valvator.androidmpos.model.response.reservation;

public class Reservations
{
	/**
	 * The reservation id is text, not a number, so leading zeros or letters survive exactly as
	 * given.
	 */
	private String res_id = "";
	private String firstName = "";
	private String lastName = "";
	private String emailAddress = "";
	private String vehicle_tagnum = "";
	/**
	 * These int ids default to 0, so an id that was never set can't be told apart from an explicit
	 * zero.
	 */
	private int location_id;
	private int vehiclemake_id;
	private int vehiclecolor_id;
	private int creditcardtype_id;
	/**
	 * ccMask is stored exactly as given; this class applies no formatting to it.
	 */
	private String ccMask = "";
	/**
	 * Drop-off keeps separate date and time strings, while pickup has only a date; none of them is
	 * parsed or validated.
	 */
	private String dropoffDate = "";
	private String dropoffTime = "";
	private String pickupDate = "";
	private String dateReserved = "";
	/**
	 * Another int id that defaults to 0, unlike the string ids that follow it.
	 */
	private int overrideuser_id;
	private String xaction_id = "";
	/**
	 * eventId, lotId and zoneId are strings here although location_id is an int, so comparing them
	 * with int ids needs a parse first.
	 */
	private String eventId = "";
	private String lotId = "";
	private String zoneId = "";
	/**
	 * The external update date stays raw text; externalSourceReported is an int that defaults to
	 * 0, next to the externalSource string.
	 */
	private String externalUpdateDate = "";
	private int externalSourceReported;
	private String externalSource = "";
	private String updated = "";
	/**
	 * validationId is the only int after the string block, and it reads 0 while unset.
	 */
	private int validationId;
	private String groupingId = "";

    public String getRes_id() {
        return res_id;
    }

    /**
     * Each setter assigns directly with no check, so passing null replaces the empty default.
     */
    public void setRes_id(String res_id) {
        this.res_id = res_id;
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

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getVehicle_tagnum() {
        return vehicle_tagnum;
    }

    public void setVehicle_tagnum(String vehicle_tagnum) {
        this.vehicle_tagnum = vehicle_tagnum;
    }

    public int getLocation_id() {
        return location_id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public int getVehiclemake_id() {
        return vehiclemake_id;
    }

    public void setVehiclemake_id(int vehiclemake_id) {
        this.vehiclemake_id = vehiclemake_id;
    }

    public int getVehiclecolor_id() {
        return vehiclecolor_id;
    }

    public void setVehiclecolor_id(int vehiclecolor_id) {
        this.vehiclecolor_id = vehiclecolor_id;
    }

    public int getCreditcardtype_id() {
        return creditcardtype_id;
    }

    public void setCreditcardtype_id(int creditcardtype_id) {
        this.creditcardtype_id = creditcardtype_id;
    }

    public String getCcMask() {
        return ccMask;
    }

    public void setCcMask(String ccMask) {
        this.ccMask = ccMask;
    }

    public String getDropoffDate() {
        return dropoffDate;
    }

    public void setDropoffDate(String dropoffDate) {
        this.dropoffDate = dropoffDate;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(String dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getDateReserved() {
        return dateReserved;
    }

    public void setDateReserved(String dateReserved) {
        this.dateReserved = dateReserved;
    }

    public int getOverrideuser_id() {
        return overrideuser_id;
    }

    public void setOverrideuser_id(int overrideuser_id) {
        this.overrideuser_id = overrideuser_id;
    }

    public String getXaction_id() {
        return xaction_id;
    }

    public void setXaction_id(String xaction_id) {
        this.xaction_id = xaction_id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getExternalUpdateDate() {
        return externalUpdateDate;
    }

    public void setExternalUpdateDate(String externalUpdateDate) {
        this.externalUpdateDate = externalUpdateDate;
    }

    public int getExternalSourceReported() {
        return externalSourceReported;
    }

    public void setExternalSourceReported(int externalSourceReported) {
        this.externalSourceReported = externalSourceReported;
    }

    public String getExternalSource() {
        return externalSource;
    }

    public void setExternalSource(String externalSource) {
        this.externalSource = externalSource;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public int getValidationId() {
        return validationId;
    }

    public void setValidationId(int validationId) {
        this.validationId = validationId;
    }

    /**
     * groupingId starts empty, so a reservation built without calling setGroupingId reports an
     * empty string.
     */
    public String getGroupingId() {
        return groupingId;
    }

    public void setGroupingId(String groupingId) {
        this.groupingId = groupingId;
    }
}
