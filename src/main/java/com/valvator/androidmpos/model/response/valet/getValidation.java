/*
 * Carries the inputs for a validation request as mutable fields: ticket and parking identifiers,
 * machine and user, adjustment and balance values, time strings and a few boolean switches. Each
 * getter returns its field as stored, and each setter overwrites it with no checks or derived
 * values. Unlike ZQuick, no field has an initializer.
 */
package com.valvator.androidmpos.model.response.valet;

public class getValidation {
    /**
     * String fields start as null, so a caller that reads one before setting it gets null, not an
     * empty string.
     */
    private String TicketNumber;
    /**
     * Boolean fields start false, so an unset flag cannot be told apart from one set to false.
     */
    private boolean isPickup;
    private boolean isPrePayRefund;

    private boolean isLogin;
    private String machineid;
    private String userid;
    private String Adjustment;
    private String BalanceDueNoAdj;
    /**
     * Times are plain strings with no enforced format. Nothing here compares StartTime, EndTime
     * and CloseTime or checks their order.
     */
    private String StartTime;
    private String EndTime;
    private String CloseTime;
    private String ParkingID;
    private String ValidationID;
    private boolean afIsFeatureSkiData;
    private String aiAltRate;

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    /**
     * The accessor names drop the is prefix of the field, giving isPickup and setPickup, the
     * JavaBeans pattern for a boolean.
     */
    public boolean isPickup() {
        return isPickup;
    }

    public void setPickup(boolean isPickup) {
        this.isPickup = isPickup;
    }

    public boolean isPrePayRefund() {
        return isPrePayRefund;
    }

    public void setPrePayRefund(boolean isPrePayRefund) {
        this.isPrePayRefund = isPrePayRefund;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getMachineid() {
        return machineid;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAdjustment() {
        return Adjustment;
    }

    public void setAdjustment(String adjustment) {
        Adjustment = adjustment;
    }

    public String getBalanceDueNoAdj() {
        return BalanceDueNoAdj;
    }

    public void setBalanceDueNoAdj(String balanceDueNoAdj) {
        BalanceDueNoAdj = balanceDueNoAdj;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getParkingID() {
        return ParkingID;
    }

    public void setParkingID(String parkingID) {
        ParkingID = parkingID;
    }

    public String getValidationID() {
        return ValidationID;
    }

    public void setValidationID(String validationID) {
        ValidationID = validationID;
    }

    /**
     * Here the getter keeps the full field name after an extra is prefix, so its naming differs
     * from isPickup.
     */
    public boolean isAfIsFeatureSkiData() {
        return afIsFeatureSkiData;
    }

    public void setAfIsFeatureSkiData(boolean afIsFeatureSkiData) {
        this.afIsFeatureSkiData = afIsFeatureSkiData;
    }

    public String getAiAltRate() {
        return aiAltRate;
    }

    public void setAiAltRate(String aiAltRate) {
        this.aiAltRate = aiAltRate;
    }
}
