/*
 * Carries the machine, user, ticket, close time and a set of boolean flags for a quick drop-off
 * request. Values come in through the setters or through the eight-argument constructor.
 */
package com.valvator.androidmpos.model.request;

public class DropOffQuickRequest {

    private String ticketNumber;
    private int machineid;
    private int userid;
    private boolean isFirstTime;
    private boolean isPrePay;
    /**
     * A String despite the boolean-style getter name isCloseTime, which returns this text as it
     * is.
     */
    private String CloseTime;
    private boolean isLogin;
    private boolean isPrePayRefund;
    private boolean afIsFeatureAirport;


    /**
     * All flags are false, the ids are 0, and ticketNumber and CloseTime are null.
     */
    public DropOffQuickRequest(){

    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public int getMachineid() {
        return machineid;
    }

    public void setMachineid(int machineid) {
        this.machineid = machineid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public boolean isFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public boolean isPrePay() {
        return isPrePay;
    }

    public void setIsPrePay(boolean isPrePay) {
        this.isPrePay = isPrePay;
    }

    public String isCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin = login;
    }

    public boolean isPrePayRefund() {
        return isPrePayRefund;
    }

    public void setIsPrePayRefund(boolean isPrePayRefund) {
        this.isPrePayRefund = isPrePayRefund;
    }

    public boolean isAfIsFeatureAirport() {
        return afIsFeatureAirport;
    }

    public void setAfIsFeatureAirport(boolean afIsFeatureAirport) {
        this.afIsFeatureAirport = afIsFeatureAirport;
    }

    /**
     * Five of the eight arguments are booleans, four of them adjacent, so a swapped flag compiles
     * without error; ticketNumber is not a parameter and stays null until setTicketNumber runs.
     * Example: new DropOffQuickRequest(7, false, false, true, false, null, true, 3) sets machineid
     * 7, isLogin and isFirstTime true, and userid 3.
     */
    public DropOffQuickRequest(int machineid, boolean afIsFeatureAirport, boolean isPrePayRefund, boolean isLogin, boolean isPrePay, String closeTime, boolean isFirstTime, int userid){


        this.machineid = machineid;
        this.afIsFeatureAirport = afIsFeatureAirport ;
        this.isPrePayRefund = isPrePayRefund;
        this.isLogin = isLogin;
        this.isPrePay = isPrePay;
        CloseTime  = closeTime;
        this.isFirstTime = isFirstTime;
        this.userid = userid;
    }
}
