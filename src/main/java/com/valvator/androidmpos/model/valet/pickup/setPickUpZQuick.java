/*
 * Read-only holder for the details of one pickup transaction: vehicle, customer and lot
 * identifiers, balances, the exit machine and fee report values. It has no setters and no
 * constructor, so every field stays null unless something writes private fields directly, as
 * reflection-based JSON binding such as the Gson used by GsonRequest does. Callers read the values
 * only through the getters.
 */
package com.valvator.androidmpos.model.valet.pickup;

/**
 * Field names are also the JSON keys a reflective binder would match, so renaming a field changes
 * which incoming key fills it.
 */
public class setPickUpZQuick{
  private String altException;
  private String noDamage;

  public String getError() {
    return error;
  }

  private String error;
   private String xactionid;
   private String dropoffdate;
    private String dropoffuserid;
    private String parkingid;
     /**
      * Identifiers are kept as Strings, not numbers, so any numeric use needs parsing by the
      * caller.
      */
     private String monthlyParkerID, customerID,accountnumber,unknownStatus,externalCardNumber;
     private String vehicleid,locationid,lotid,space,tag,vehiclecolorid,vehiclemakeid,vehicletypeid;
    private String odometer,lastname,firstname;
  /**
   * Declared as Object, so its runtime type follows the incoming value; with Gson an untyped field
   * becomes a String, Double, Boolean, list or map depending on the JSON.
   */
  private Object  estimatedpickup;
    /**
     * Money amounts are kept as text exactly as received; nothing here parses, rounds or compares
     * them.
     */
    private  String  balanceDue,
  balanceDueNoAdj ,
  balanceDueWithPayments,
  balanceDueNoAdjWithPayments ,
  totalDue,
  vehicleColor,
  vehicleMake,
  vehicleRoom,
  state ,
  machineSeqNumC ,
  vehicleStateAbbrev ,
  endTime,
  exitZipUserID,
  exitMachineID;
    /**
     * Object like estimatedpickup, so callers must check its runtime type before treating it as a
     * flag.
     */
    private Object isClosing;
  private String validation;
  private String adjustment;
  private String adjustmentReason;

  private String changeDue;
  /**
   * The three fee report values are untyped Objects, so their shape depends on the response that
   * filled them.
   */
  private Object feeReportChange;
  private Object feeReportDue;
  private Object feeReportTendered;

  public String getAltException() {
    return altException;
  }

  public String getNoDamage() {
    return noDamage;
  }

  public String  getXactionid(){ return xactionid ; } ;
 public String  getDropoffdate(){  return  dropoffdate  ; };
 public String  getDropoffuserid(){  return  dropoffuserid  ;} ;
 public String  getParkingid(){  return  parkingid  ;} ;
 public String  getMonthlyParkerID(){  return  monthlyParkerID ;} ;
 public String    getCustomerID(){  return  customerID ;} ;
  public String  getAccountnumber() { return accountnumber;}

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

  public Object getEstimatedpickup() {
    return estimatedpickup;
  }

  public String getBalanceDue() {
    return balanceDue;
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

  public String getState() {
    return state;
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

  public Object getIsClosing() {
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

  public Object getFeeReportChange() {
    return feeReportChange;
  }

  public Object getFeeReportDue() {
    return feeReportDue;
  }

  public Object getFeeReportTendered() {
    return feeReportTendered;
  }
}
