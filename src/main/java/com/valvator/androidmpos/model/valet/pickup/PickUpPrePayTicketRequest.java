/*
 * Request for picking up a prepaid ticket: ticket number, machine and user ids, mode flags, a
 * printer target and a prepay marker. It has the same fields as PickUpTicketRequest plus isPrepay,
 * which is a String rather than a boolean. Gson serializes fields, not getters, so each JSON key
 * comes from @SerializedName or from the field name (for example isLogin, not login).
 */
package com.valvator.androidmpos.model.valet.pickup;

import com.google.gson.annotations.SerializedName;

public class PickUpPrePayTicketRequest {
    @SerializedName("TicketNumber")
    private String ticketNumber;
    /**
     * The Integer ids start as null, while the boolean flags start false.
     */
    private Integer machineid;
    private Integer userid;
    private boolean isLogin;
    private boolean isPrePayRefund;
    private boolean isRunnerStub;
    private boolean isButtonRetrieval;
    private boolean isFeatureJockeyConsole;

    /**
     * The printer target defaults to an empty name, an empty URL and port 0, and is serialized in
     * that form when no setter is called.
     */
    @SerializedName("PrinterName")
    private String printerName = "";
    @SerializedName("PrinterURL")
    private String printerURL = "";
    @SerializedName("PrinterPort")
    private Integer printerPort = 0;
    /**
     * Serialized under its field name afIsFeatureSkiData.
     */
    private boolean afIsFeatureSkiData;
    /**
     * Free-text prepay marker, null until set. This class does not check its value.
     */
    private String isPrepay;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Integer getMachineid() {
        return machineid;
    }

    public void setMachineid(Integer machineid) {
        this.machineid = machineid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /**
     * Each flag getter boxes the primitive into a Boolean, so it never returns null.
     */
    public Boolean getLogin() {
        return isLogin;
    }

    /**
     * Each flag setter takes a Boolean and unboxes it, so passing null throws
     * NullPointerException.
     */
    public void setLogin(Boolean login) {
        this.isLogin = login;
    }

    public Boolean getPrePayRefund() {
        return isPrePayRefund;
    }

    public void setPrePayRefund(Boolean prePayRefund) {
        isPrePayRefund = prePayRefund;
    }

    public Boolean getRunnerStub() {
        return isRunnerStub;
    }

    public void setRunnerStub(Boolean runnerStub) {
        this.isRunnerStub = runnerStub;
    }

    public Boolean getButtonRetrieval() {
        return isButtonRetrieval;
    }

    public void setButtonRetrieval(Boolean buttonRetrieval) {
        this.isButtonRetrieval = buttonRetrieval;
    }

    public Boolean getFeatureJockeyConsole() {
        return isFeatureJockeyConsole;
    }

    public void setFeatureJockeyConsole(Boolean featureJockeyConsole) {
        this.isFeatureJockeyConsole = featureJockeyConsole;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterURL() {
        return printerURL;
    }

    public void setPrinterURL(String printerURL) {
        this.printerURL = printerURL;
    }

    public Integer getPrinterPort() {
        return printerPort;
    }

    public void setPrinterPort(Integer printerPort) {
        this.printerPort = printerPort;
    }

    public Boolean getAfIsFeatureSkiData() {
        return afIsFeatureSkiData;
    }

    public void setAfIsFeatureSkiData(Boolean afIsFeatureSkiData) {
        this.afIsFeatureSkiData = afIsFeatureSkiData;
    }

    public String getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(String isPrepay) {
        this.isPrepay = isPrepay;
    }
}
