/*
 * Gathers the inputs for a pickup ticket call: the printer target, boolean switches for save and
 * prepay options, payment and validation lists, and dsIn key-value pairs. No field has an
 * initializer, so lists and strings are null and booleans false until set. Setters keep the list
 * that is passed in rather than a copy, so later changes by the caller show through the getters.
 */
package com.valvator.androidmpos.model.response.valet;

import com.valvator.androidmpos.fragment.valet.payment.TibaValetPass;
import com.valvator.androidmpos.model.request.GetSelectedValidation;

import java.util.ArrayList;
import java.util.List;

public class setPickupTicket {
    private boolean isLogin;
    private String PrinterName;
    private String PrinterURL;
    private String PrinterPort;

    private boolean isPrePayRefund;
    /**
     * The field and its element type share the name Payments. Java resolves type names and
     * variable names by context, so the generic argument still names the type.
     */
    private ArrayList<Payments> Payments;
    private String asValidations;

    public String getAsValidations() {
        return asValidations;
    }

    public void setAsValidations(String asValidations) {
        this.asValidations = asValidations;
    }

    /**
     * These accessors come before the declaration of aiAltException, which Java allows because
     * member order does not affect access.
     */
    public String getAiAltException() {
        return aiAltException;
    }

    public void setAiAltException(String aiAltException) {
        this.aiAltException = aiAltException;
    }

    private String aiAltException;

    /**
     * doSave and forceSave are separate flags; nothing here relates them, so their combined
     * meaning is left to whoever reads them.
     */
    private boolean doSave;
    private boolean forceSave;
    private boolean isButtonRetrieval;
    private boolean isRunnerStub;
    private boolean isFeaturePayProcessing;
    private boolean isFeatureJockeyConsole;
    private boolean afIsFeatureSkiData;

    /**
     * PrePay
     */
    private boolean isPrePay;	// Check if this is prepay enabled
    /**
     * The field dsIn has the same name as its element type dsIn, and Java resolves each by
     * context, as with Payments.
     */
    private ArrayList<dsIn> dsIn;
    /**
     * Both lists stay null until set, so a caller that iterates them must check for null first.
     */
    private List<GetSelectedValidation> validationList;
    private List<TibaValetPass> tibaValetPass;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getPrinterURL() {
        return PrinterURL;
    }

    public void setPrinterURL(String printerURL) {
        PrinterURL = printerURL;
    }

    public String getPrinterPort() {
        return PrinterPort;
    }

    public void setPrinterPort(String printerPort) {
        PrinterPort = printerPort;
    }

    public boolean isPrePayRefund() {
        return isPrePayRefund;
    }

    public void setPrePayRefund(boolean isPrePayRefund) {
        this.isPrePayRefund = isPrePayRefund;
    }

    public boolean isDoSave() {
        return doSave;
    }

    public void setDoSave(boolean doSave) {
        this.doSave = doSave;
    }

    public boolean isForceSave() {
        return forceSave;
    }

    public void setForceSave(boolean forceSave) {
        this.forceSave = forceSave;
    }

    public boolean isButtonRetrieval() {
        return isButtonRetrieval;
    }

    public void setButtonRetrieval(boolean isButtonRetrieval) {
        this.isButtonRetrieval = isButtonRetrieval;
    }

    public boolean isRunnerStub() {
        return isRunnerStub;
    }

    public void setRunnerStub(boolean isRunnerStub) {
        this.isRunnerStub = isRunnerStub;
    }

    public boolean isFeaturePayProcessing() {
        return isFeaturePayProcessing;
    }

    public void setFeaturePayProcessing(boolean isFeaturePayProcessing) {
        this.isFeaturePayProcessing = isFeaturePayProcessing;
    }

    public boolean isFeatureJockeyConsole() {
        return isFeatureJockeyConsole;
    }

    public void setFeatureJockeyConsole(boolean isFeatureJockeyConsole) {
        this.isFeatureJockeyConsole = isFeatureJockeyConsole;
    }

    public boolean isAfIsFeatureSkiData() {
        return afIsFeatureSkiData;
    }

    public void setAfIsFeatureSkiData(boolean afIsFeatureSkiData) {
        this.afIsFeatureSkiData = afIsFeatureSkiData;
    }

    public ArrayList<dsIn> getDsIn() {
        return dsIn;
    }

    public void setDsIn(ArrayList<dsIn> dsIn) {
        this.dsIn = dsIn;
    }

    public ArrayList<Payments> getPayments() {
        return Payments;
    }

    /**
     * Stores the caller's list reference. The getter returns the same list, so either side can
     * change its contents.
     */
    public void setPayments(ArrayList<Payments> payments) {
        Payments = payments;
    }

    public List<GetSelectedValidation> getValidationList() {
        return validationList;
    }

    public void setValidationList(List<GetSelectedValidation> validationList) {
        this.validationList = validationList;
    }

    public boolean isPrePay() {
        return isPrePay;
    }

    public void setPrePay(boolean isPrePay) {
        this.isPrePay = isPrePay;
    }

    public List<TibaValetPass> getTibaValetPass() {
        return tibaValetPass;
    }

    public void setTibaValetPass(List<TibaValetPass> tibaValetPass) {
        this.tibaValetPass = tibaValetPass;
    }
}
