/*
 * Holds one valet ticket's record as plain string fields: transaction and drop-off data, vehicle
 * details, fee and balance amounts, four numbered service slots, flight details and customer
 * details. Each getter returns its field as stored, and each setter replaces it with no parsing or
 * checks. No field is linked to another, so callers may set them in any order. Every field starts
 * non-null, as either an empty string or "0", so a getter on a fresh object never returns null.
 */
package com.valvator.androidmpos.model.response.valet;

/**
 * Nothing here is final or synchronized, so any holder of a reference can change any field at any
 * time.
 */
public class ZQuick {
    /**
     * The identifying fields default to the empty string, so an unset one reads as "" rather than
     * null or "0".
     */
    private String xactionid = "";
    private String dropoffdate = "";
    private String dropoffuserid = "";
    private String parkingid = "";
    private String monthlyParkerID = "";
    private String customerID = "";

    /**
     * Stored and returned exactly as given; nothing in this class reads or interprets its value.
     */
    private String unknownStatus = "";

    /**
     * The vehicle and placement fields are kept as strings, so any numeric use needs parsing by
     * the caller. The empty default would make Integer.parseInt throw NumberFormatException.
     */
    private String vehicleid = "";
    private String locationid = "";
    private String lotid = "";
    private String space = "";
    private String vehiclecolorid = "";
    private String vehiclemakeid = "";
    private String vehicletypeid = "";
    private String vehicleroom = "";

    /**
     * Money amounts are held as text with empty defaults. A caller that adds two of them, for
     * example changeDue and totalPay, must convert each one and decide what an empty value counts
     * as.
     */
    private String changeDue = "";
    private String feeReportChange = "";
    private String feeReportDue = "";
    private String feeReportTendered = "";

    /**
     * The three balance variants are separate fields; nothing here derives one from another or
     * keeps them consistent when one is set.
     */
    private String balanceDue = "";
    private String balanceDueWithPayments = "";
    private String balanceDueNoAdjWithPayments = "";
    private String totalPay = "";

    /**
     * These are free-form values with empty defaults; the class attaches no meaning to what they
     * contain.
     */
    private String altException = "";
    private String noDamage = "";

    /**
     * Each series has four numbered slots. Slot n of serviceID, servicedByID, soldByID, soldDateID
     * and serviceDateID are independent fields, so keeping them aligned is left to whoever sets
     * them.
     */
    private String serviceID0 = "";
    private String serviceID1 = "";
    private String serviceID2 = "";
    private String serviceID3 = "";

    private String servicedByID0 = "";
    private String servicedByID1 = "";
    private String servicedByID2 = "";
    private String servicedByID3 = "";

    private String soldByID0 = "";
    private String soldByID1 = "";
    private String soldByID2 = "";
    private String soldByID3 = "";

    /**
     * Dates are plain strings with no enforced format, so whatever text a setter receives comes
     * back unchanged.
     */
    private String soldDateID0 = "";
    private String soldDateID1 = "";
    private String soldDateID2 = "";
    private String soldDateID3 = "";

    private String serviceDateID0 = "";
    private String serviceDateID1 = "";
    private String serviceDateID2 = "";
    private String serviceDateID3 = "";

    /**
     * The outbound and inbound flight fields mirror each other field for field, and each is set on
     * its own.
     */
    private String outboundAirlineId = "";
    private String outboundFlightNo = "";
    private String outboundEstDate = "";

    private String inboundAirlineId = "";
    private String inboundFlightNo = "";
    private String inboundEstDate = "";

    /**
     * These three default to "0" rather than empty. Code that tests only for an empty string would
     * treat an unset value here as set.
     */
    private String hotelCheckInCheckOutId = "0";
    private String reservationId = "0";
    private String overrideUserId = "0";

    private String estimatedpickup = "";
    /**
     * Defaults in this block are mixed: accountnumber and odometer start at "0", while
     * estimatedpickup, tag and both names start empty.
     */
    private String accountnumber = "0";
    private String tag = "";
    private String odometer = "0";
    private String lastname = "";
    private String firstname = "";

    /**
     * Defaults to "0", like the id fields above, not to the empty string used by most fields.
     */
    private String externalCardNumber = "0";

    /**
     * Both default to "0"; an unset amount therefore reads as "0" rather than "".
     */
    private String validation = "0";
    private String Amount = "0";

    public String getXactionid() {
        return xactionid;
    }

    /**
     * Like every setter here, it replaces the value outright, even with null, which then overrides
     * the non-null default.
     */
    public void setXactionid(String xactionid) {
        this.xactionid = xactionid;
    }

    public String getDropoffdate() {
        return dropoffdate;
    }

    public void setDropoffdate(String dropoffdate) {
        this.dropoffdate = dropoffdate;
    }

    public String getDropoffuserid() {
        return dropoffuserid;
    }

    public void setDropoffuserid(String dropoffuserid) {
        this.dropoffuserid = dropoffuserid;
    }

    public String getParkingid() {
        return parkingid;
    }

    public void setParkingid(String parkingid) {
        this.parkingid = parkingid;
    }

    public String getMonthlyParkerID() {
        return monthlyParkerID;
    }

    public void setMonthlyParkerID(String monthlyParkerID) {
        this.monthlyParkerID = monthlyParkerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getUnknownStatus() {
        return unknownStatus;
    }

    public void setUnknownStatus(String unknownStatus) {
        this.unknownStatus = unknownStatus;
    }

    /**
     * Returns "0" until a setter is called, not an empty string.
     */
    public String getExternalCardNumber() {
        return externalCardNumber;
    }

    public void setExternalCardNumber(String externalCardNumber) {
        this.externalCardNumber = externalCardNumber;
    }

    // Vehicle
    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getLocationid() {
        return locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public String getLotid() {
        return lotid;
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getVehiclecolorid() {
        return vehiclecolorid;
    }

    public void setVehiclecolorid(String vehiclecolorid) {
        this.vehiclecolorid = vehiclecolorid;
    }

    public String getVehiclemakeid() {
        return vehiclemakeid;
    }

    public void setVehiclemakeid(String vehiclemakeid) {
        this.vehiclemakeid = vehiclemakeid;
    }

    public String getVehicletypeid() {
        return vehicletypeid;
    }

    public void setVehicletypeid(String vehicletypeid) {
        this.vehicletypeid = vehicletypeid;
    }

    public String getVehicleroom() {
        return vehicleroom;
    }

    public void setVehicleroom(String vehicleroom) {
        this.vehicleroom = vehicleroom;
    }

    // Fee
    public String getChangeDue() {
        return changeDue;
    }

    public void setChangeDue(String changeDue) {
        this.changeDue = changeDue;
    }

    public String getFeeReportChange() {
        return feeReportChange;
    }

    public void setFeeReportChange(String feeReportChange) {
        this.feeReportChange = feeReportChange;
    }

    public String getFeeReportDue() {
        return feeReportDue;
    }

    public void setFeeReportDue(String feeReportDue) {
        this.feeReportDue = feeReportDue;
    }

    public String getFeeReportTendered() {
        return feeReportTendered;
    }

    public void setFeeReportTendered(String feeReportTendered) {
        this.feeReportTendered = feeReportTendered;
    }

    public String getBalanceDue() {
        return balanceDue;
    }

    public void setBalanceDue(String balanceDue) {
        this.balanceDue = balanceDue;
    }

    public String getBalanceDueWithPayments() {
        return balanceDueWithPayments;
    }

    public void setBalanceDueWithPayments(String balanceDueWithPayments) {
        this.balanceDueWithPayments = balanceDueWithPayments;
    }

    public String getBalanceDueNoAdjWithPayments() {
        return balanceDueNoAdjWithPayments;
    }

    public void setBalanceDueNoAdjWithPayments(String balanceDueNoAdjWithPayments) {
        this.balanceDueNoAdjWithPayments = balanceDueNoAdjWithPayments;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * Returns "0" when never set, unlike the fee fields above, which return "".
     */
    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getAmount() {
        return Amount;
    }

    /**
     * The field name Amount is capitalised and the parameter name differs only in case, so no
     * this. prefix is needed to reach the field.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAltException() {
        return altException;
    }

    public void setAltException(String altException) {
        this.altException = altException;
    }

    public String getNoDamage() {
        return noDamage;
    }

    public void setNoDamage(String noDamage) {
        this.noDamage = noDamage;
    }

    /**
     * Returns "0" until set, so a caller testing whether a reservation is present must compare
     * against "0", not only against empty.
     */
    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * Also defaults to "0"; the same comparison rule applies.
     */
    public String getOverrideUserId() {
        return overrideUserId;
    }

    public void setOverrideUserId(String overrideUserId) {
        this.overrideUserId = overrideUserId;
    }

    public String getEstimatedpickup() {
        return estimatedpickup;
    }

    public void setEstimatedpickup(String estimatedpickup) {
        this.estimatedpickup = estimatedpickup;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * Slot 0 of the service series. The numbered accessors repeat this pattern through slot 3,
     * with no array or index-based access.
     */
    public String getServiceID0() {
        return serviceID0;
    }

    public void setServiceID0(String serviceID0) {
        this.serviceID0 = serviceID0;
    }

    public String getServiceID1() {
        return serviceID1;
    }

    public void setServiceID1(String serviceID1) {
        this.serviceID1 = serviceID1;
    }

    public String getServiceID2() {
        return serviceID2;
    }

    public void setServiceID2(String serviceID2) {
        this.serviceID2 = serviceID2;
    }

    public String getServiceID3() {
        return serviceID3;
    }

    public void setServiceID3(String serviceID3) {
        this.serviceID3 = serviceID3;
    }

    /**
     * Setting a servicedBy slot has no effect on the matching service, sold-by or date slot.
     */
    public String getServicedByID0() {
        return servicedByID0;
    }

    public void setServicedByID0(String servicedByID0) {
        this.servicedByID0 = servicedByID0;
    }

    public String getServicedByID1() {
        return servicedByID1;
    }

    public void setServicedByID1(String servicedByID1) {
        this.servicedByID1 = servicedByID1;
    }

    public String getServicedByID2() {
        return servicedByID2;
    }

    public void setServicedByID2(String servicedByID2) {
        this.servicedByID2 = servicedByID2;
    }

    public String getServicedByID3() {
        return servicedByID3;
    }

    public void setServicedByID3(String servicedByID3) {
        this.servicedByID3 = servicedByID3;
    }

    public String getSoldByID0() {
        return soldByID0;
    }

    public void setSoldByID0(String soldByID0) {
        this.soldByID0 = soldByID0;
    }

    public String getSoldByID1() {
        return soldByID1;
    }

    public void setSoldByID1(String soldByID1) {
        this.soldByID1 = soldByID1;
    }

    public String getSoldByID2() {
        return soldByID2;
    }

    public void setSoldByID2(String soldByID2) {
        this.soldByID2 = soldByID2;
    }

    public String getSoldByID3() {
        return soldByID3;
    }

    public void setSoldByID3(String soldByID3) {
        this.soldByID3 = soldByID3;
    }

    /**
     * Sold dates, like the service dates, are unformatted text returned as given.
     */
    public String getSoldDateID0() {
        return soldDateID0;
    }

    public void setSoldDateID0(String soldDateID0) {
        this.soldDateID0 = soldDateID0;
    }

    public String getSoldDateID1() {
        return soldDateID1;
    }

    public void setSoldDateID1(String soldDateID1) {
        this.soldDateID1 = soldDateID1;
    }

    public String getSoldDateID2() {
        return soldDateID2;
    }

    public void setSoldDateID2(String soldDateID2) {
        this.soldDateID2 = soldDateID2;
    }

    public String getSoldDateID3() {
        return soldDateID3;
    }

    public void setSoldDateID3(String soldDateID3) {
        this.soldDateID3 = soldDateID3;
    }

    public String getServiceDateID0() {
        return serviceDateID0;
    }

    public void setServiceDateID0(String serviceDateID0) {
        this.serviceDateID0 = serviceDateID0;
    }

    public String getServiceDateID1() {
        return serviceDateID1;
    }

    public void setServiceDateID1(String serviceDateID1) {
        this.serviceDateID1 = serviceDateID1;
    }

    public String getServiceDateID2() {
        return serviceDateID2;
    }

    public void setServiceDateID2(String serviceDateID2) {
        this.serviceDateID2 = serviceDateID2;
    }

    public String getServiceDateID3() {
        return serviceDateID3;
    }

    public void setServiceDateID3(String serviceDateID3) {
        this.serviceDateID3 = serviceDateID3;
    }

    /**
     * Returns "" until set; the inbound getters behave the same way.
     */
    public String getOutboundAirlineId() {
        return outboundAirlineId;
    }

    public void setOutboundAirlineId(String outboundAirlineId) {
        this.outboundAirlineId = outboundAirlineId;
    }

    public String getOutboundFlightNo() {
        return outboundFlightNo;
    }

    public void setOutboundFlightNo(String outboundFlightNo) {
        this.outboundFlightNo = outboundFlightNo;
    }

    public String getOutboundEstDate() {
        return outboundEstDate;
    }

    public void setOutboundEstDate(String outboundEstDate) {
        this.outboundEstDate = outboundEstDate;
    }

    public String getInboundAirlineId() {
        return inboundAirlineId;
    }

    public void setInboundAirlineId(String inboundAirlineId) {
        this.inboundAirlineId = inboundAirlineId;
    }

    public String getInboundFlightNo() {
        return inboundFlightNo;
    }

    public void setInboundFlightNo(String inboundFlightNo) {
        this.inboundFlightNo = inboundFlightNo;
    }

    public String getInboundEstDate() {
        return inboundEstDate;
    }

    public void setInboundEstDate(String inboundEstDate) {
        this.inboundEstDate = inboundEstDate;
    }

    /**
     * Returns "0" until set, unlike the neighbouring flight fields, which default to "".
     */
    public String getHotelCheckInCheckOutId() {
        return hotelCheckInCheckOutId;
    }

    public void setHotelCheckInCheckOutId(String hotelCheckInCheckOutId) {
        this.hotelCheckInCheckOutId = hotelCheckInCheckOutId;
    }
}
