/*
 * Request for picking up a ticket: ticket number, machine and user ids, five mode flags, a printer
 * target and a ski data flag. Gson writes fields rather than getters. The ticket number and
 * printer fields go out under their @SerializedName keys, and the rest go out under raw field
 * names such as isRunnerStub.
 */
package com.valvator.androidmpos.model.valet.pickup;

import com.google.gson.annotations.SerializedName;

public class PickUpTicketRequest {
    @SerializedName("TicketNumber")
    private String ticketNumber;
    /**
     * The ids are Integer and start as null, while the boolean flags start false.
     */
    private Integer machineid;
    private Integer userid;
    private boolean isLogin;
    private boolean isPrePayRefund;
    private boolean isRunnerStub;
    private boolean isButtonRetrieval;
    private boolean isFeatureJockeyConsole;

    /**
     * The printer fields default to "", "" and 0, so an unset printer still serializes with those
     * values.
     */
    @SerializedName("PrinterName")
    private String printerName = "";
    @SerializedName("PrinterURL")
    private String printerURL = "";
    @SerializedName("PrinterPort")
    private Integer printerPort = 0;
    /**
     * Goes out under the key afIsFeatureSkiData.
     */
    private boolean afIsFeatureSkiData;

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
     * Boxes the primitive flag, so this getter never returns null.
     */
    public Boolean getLogin() {
        return isLogin;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException here. The other flag
     * setters follow the same rule.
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
}
