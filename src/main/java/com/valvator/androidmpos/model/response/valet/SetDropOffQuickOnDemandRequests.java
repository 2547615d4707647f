/*
 * Carries the inputs for a quick on-demand drop-off: machine and user ids, printer address, port
 * and name, a list of key-value inputs, and a set of feature flags. The flags are strings holding
 * "true" or "false", given defaults when the object is created, so a caller sets only the ones it
 * wants to change. isNew is a plain boolean that starts false.
 */
package com.valvator.androidmpos.model.response.valet;

import com.valvator.androidmpos.model.request.KeyValueObject;

import java.util.List;

public class SetDropOffQuickOnDemandRequests {

    /**
     * These are boxed Integers, so machineId, userid and PrinterPort stay null until set, and
     * unboxing one into an int before then throws NullPointerException.
     */
    private Integer machineId;
    private Integer userid;
    /**
     * The capitalised fields are assigned in their setters without this, which works only because
     * each parameter name differs from the field in case.
     */
    private String PrinterURL;
    private Integer PrinterPort;
    private String PrinterName;
    /**
     * The setter stores the given list reference, so later changes to that list show through
     * getDsIn.
     */
    private List<KeyValueObject> dsIn;
    /**
     * Flags are strings, not booleans; the setters store any string as given, so a caller must
     * pass exactly "true" or "false" to keep the expected form.
     */
    private String isFeaturePayProcessing = "false";
    private String isFeaturePrepay = "true";
    private String doSave = "true";
    private String forceSave = "false";
    private String isStartChanged = "true";
    private String isManualTickets = "true";
    private String afIsFeatureAirport = "false";
    /**
     * isNew starts false; its accessors follow the JavaBeans boolean form isNew and setNew.
     */
    private boolean isNew;


    public Integer getMachineId() {
        return machineId;
    }

    public void setMachineId(Integer machineId) {
        this.machineId = machineId;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getPrinterURL() {
        return PrinterURL;
    }

    public void setPrinterURL(String printerUrl) {
        PrinterURL = printerUrl;
    }

    public Integer getPrinterPort() {
        return PrinterPort;
    }

    public void setPrinterPort(Integer printerPort) {
        PrinterPort = printerPort;
    }

    public List<KeyValueObject> getDsIn() {
        return dsIn;
    }

    public void setDsIn(List<KeyValueObject> dsIn) {
        this.dsIn = dsIn;
    }

    public String getIsFeaturePayProcessing() {
        return isFeaturePayProcessing;
    }

    public void setIsFeaturePayProcessing(String isFeaturePayProcessing) {
        this.isFeaturePayProcessing = isFeaturePayProcessing;
    }

    public String getIsFeaturePrepay() {
        return isFeaturePrepay;
    }

    public void setIsFeaturePrepay(String isFeaturePrepay) {
        this.isFeaturePrepay = isFeaturePrepay;
    }

    public String getDoSave() {
        return doSave;
    }

    public void setDoSave(String doSave) {
        this.doSave = doSave;
    }

    public String getForceSave() {
        return forceSave;
    }

    public void setForceSave(String forceSave) {
        this.forceSave = forceSave;
    }

    public String getIsStartChanged() {
        return isStartChanged;
    }

    public void setIsStartChanged(String isStartChanged) {
        this.isStartChanged = isStartChanged;
    }

    public String getIsManualTickets() {
        return isManualTickets;
    }

    public void setIsManualTickets(String isManualTickets) {
        this.isManualTickets = isManualTickets;
    }

    public String getAfIsFeatureAirport() {
        return afIsFeatureAirport;
    }

    public void setAfIsFeatureAirport(String afIsFeatureAirport) {
        this.afIsFeatureAirport = afIsFeatureAirport;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }
}
