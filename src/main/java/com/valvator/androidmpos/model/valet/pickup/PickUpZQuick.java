/*
 * Holds one ticket's pickup details: transaction and drop-off data, owner and vehicle description,
 * parking place, several balance figures, exit and fee report values, four numbered service slots,
 * flight details and a hotel id. Every field is a String, including money amounts and ids, so
 * callers must parse them before doing arithmetic. Only lotid, estimatedpickup and balanceDue have
 * setters, so a caller can overwrite just those three after the object is filled. Fields stay null
 * unless filled reflectively, except the service slot fields, which start as empty strings.
 */
package com.valvator.androidmpos.model.valet.pickup;

public class PickUpZQuick {
    private String error;
    private String xactionid;
    private String dropoffdate;
    private String dropoffuserid;
    private String parkingid;
    private String monthlyParkerID;
    private String customerID;
    private String accountnumber;
    private String unknownStatus;
    private String externalCardNumber;
    private String vehicleid;
    private String locationid;
    private String lotid;
    private String space;
    private String tag;
    private String state;
    private String vehiclecolorid;
    private String vehiclemakeid;
    private String vehicletypeid;
    /**
     * The odometer is kept as text like every other field, so a number must be parsed from it.
     */
    private String odometer;
    private String lastname;
    private String firstname;
    private String estimatedpickup;
    /**
     * Four balance variants are kept side by side: with or without adjustments, and with or
     * without payments applied. This class derives none of them from another.
     */
    private String balanceDue;
    private String balanceDueNoAdj;
    private String balanceDueWithPayments;
    private String balanceDueNoAdjWithPayments;
    /**
     * Stored as given. It is not computed from the balance fields.
     */
    private String totalDue;
    private String vehicleColor;
    private String vehicleMake;
    private String vehicleRoom;
    /**
     * Receipt text carried on this record. It is separate from the Receipt list held by
     * PickUpTicketResponse.
     */
    private String receiptText;
    private String machineSeqNumC;
    private String vehicleStateAbbrev;
    //----- Additional Fields
    private String endTime;
    /**
     * Exit user and machine ids, plus validation, adjustment and fee report values, are all stored
     * as text.
     */
    private String exitZipUserID;
    private String exitMachineID;
    /**
     * A String, not a boolean, so any test against it has to compare strings.
     */
    private String isClosing;
    private String validation;
    private String adjustment;
    private String adjustmentReason;
    private String changeDue;
    /**
     * The change, due and tendered figures for the fee report are three independent strings.
     * Nothing here checks that they agree with each other.
     */
    private String feeReportChange;
    private String feeReportDue;
    private String feeReportTendered;
    private String altException;
    private String noDamage;
    /**
     * Service data sits in five groups (service id, serviced-by, sold-by, sold date and service
     * date), each numbered 0 to 3 by a digit suffix. All start as "", so their getters return
     * empty strings, not null, when a slot is never filled.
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
    private String soldDateID0 = "";
    private String soldDateID1 = "";
    private String soldDateID2 = "";
    private String soldDateID3 = "";
    private String serviceDateID0 = "";
    private String serviceDateID1 = "";
    private String serviceDateID2 = "";
    private String serviceDateID3 = "";

    //Airport
    private String outboundAirlineId;
    /**
     * The outbound and inbound flights each hold an airline id, a flight number and an estimated
     * date, all as strings that stay null unless filled.
     */
    private String outboundFlightNo;
    private String outboundEstDate;
    private String inboundAirlineId;
    private String inboundFlightNo;
    private String inboundEstDate;

    /**
     * Hotel check-in/check-out id, null unless filled.
     */
    private String hotelCheckInCheckOutId;

    public String getError() {
        return error;
    }

    public String getXactionid() {
        return xactionid;
    }

    public String getDropoffdate() {
        return dropoffdate;
    }

    public String getDropoffuserid() {
        return dropoffuserid;
    }

    public String getParkingid() {
        return parkingid;
    }

    public String getMonthlyParkerID() {
        return monthlyParkerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getUnknownStatus() {
        return unknownStatus;
    }

    public String getExternalCardNumber() {
        return externalCardNumber;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public String getLocationid() {
        return locationid;
    }

    public String getLotid() {
        return lotid;
    }

    /**
     * One of the three setters. It lets a caller replace the lot id after the object has been
     * filled.
     */
    public void setLotid(String lotid) {
        this.lotid = lotid;
    }

    public String getSpace() {
        return space;
    }

    public String getTag() {
        return tag;
    }

    public String getVehiclecolorid() {
        return vehiclecolorid;
    }

    public String getVehiclemakeid() {
        return vehiclemakeid;
    }

    public String getVehicletypeid() {
        return vehicletypeid;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getEstimatedpickup() {
        return estimatedpickup;
    }

    /**
     * Overwrites the estimated pickup value in place.
     */
    public void setEstimatedpickup(String estimatedpickup) {
        this.estimatedpickup = estimatedpickup;
    }

    public String getBalanceDue() {
        return balanceDue;
    }

    /**
     * Overwrites balanceDue only. The other balance variants and totalDue keep their earlier
     * values.
     */
    public void setBalanceDue(String balanceDue) {
        this.balanceDue = balanceDue;
    }

    public String getBalanceDueNoAdj() {
        return balanceDueNoAdj;
    }

    public String getBalanceDueWithPayments() {
        return balanceDueWithPayments;
    }

    public String getBalanceDueNoAdjWithPayments() {
        return balanceDueNoAdjWithPayments;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getVehicleRoom() {
        return vehicleRoom;
    }

    /**
     * Returns the state text. vehicleStateAbbrev is a separate field with its own getter.
     */
    public String getState() {
        return state;
    }

    public String getReceiptText() {
        return receiptText;
    }

    public String getMachineSeqNumC() {
        return machineSeqNumC;
    }

    public String getVehicleStateAbbrev() {
        return vehicleStateAbbrev;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExitZipUserID() {
        return exitZipUserID;
    }

    public String getExitMachineID() {
        return exitMachineID;
    }

    public String getIsClosing() {
        return isClosing;
    }

    public String getValidation() {
        return validation;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public String getAdjustmentReason() {
        return adjustmentReason;
    }

    public String getChangeDue() {
        return changeDue;
    }

    public String getFeeReportChange() {
        return feeReportChange;
    }

    public String getFeeReportDue() {
        return feeReportDue;
    }

    public String getFeeReportTendered() {
        return feeReportTendered;
    }

    public String getAltException() {
        return altException;
    }

    public String getNoDamage() {
        return noDamage;
    }

    /**
     * Returns "" rather than null when slot 0 was never filled. The other slot getters behave the
     * same way.
     */
    public String getServiceID0() {
        return serviceID0;
    }

    public String getServiceID1() {
        return serviceID1;
    }

    public String getServiceID2() {
        return serviceID2;
    }

    public String getServiceID3() {
        return serviceID3;
    }

    public String getServicedByID0() {
        return servicedByID0;
    }

    public String getServicedByID1() {
        return servicedByID1;
    }

    public String getServicedByID2() {
        return servicedByID2;
    }

    public String getServicedByID3() {
        return servicedByID3;
    }

    public String getSoldByID0() {
        return soldByID0;
    }

    public String getSoldByID1() {
        return soldByID1;
    }

    public String getSoldByID2() {
        return soldByID2;
    }

    public String getSoldByID3() {
        return soldByID3;
    }

    public String getSoldDateID0() {
        return soldDateID0;
    }

    public String getSoldDateID1() {
        return soldDateID1;
    }

    public String getSoldDateID2() {
        return soldDateID2;
    }

    public String getSoldDateID3() {
        return soldDateID3;
    }

    public String getServiceDateID0() {
        return serviceDateID0;
    }

    public String getServiceDateID1() {
        return serviceDateID1;
    }

    public String getServiceDateID2() {
        return serviceDateID2;
    }

    public String getServiceDateID3() {
        return serviceDateID3;
    }

    /**
     * Returns the outbound airline id as text, null when no flight data was filled.
     */
    public String getOutboundAirlineId() {
        return outboundAirlineId;
    }


    public String getOutboundFlightNo() {
        return outboundFlightNo;
    }

    public String getOutboundEstDate() {
        return outboundEstDate;
    }

    public String getInboundAirlineId() {
        return inboundAirlineId;
    }

    public String getInboundFlightNo() {
        return inboundFlightNo;
    }

    public String getInboundEstDate() {
        return inboundEstDate;
    }

    public String getHotelCheckInCheckOutId() {
        return hotelCheckInCheckOutId;
    }
}
