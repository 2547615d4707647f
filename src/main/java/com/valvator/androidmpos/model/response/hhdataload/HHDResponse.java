/*
 * Collects one data-load response as a set of lists, one per kind of reference record, from
 * locations, lanes and vehicle data to plans, services, printer receipts, scanners and payment
 * accounts. Under Gson each list is read from the JSON key equal to its field name, except
 * merchantAccounts and balanceAccounts, whose keys are set by annotation. No field has an
 * initialiser, so a key missing from the JSON leaves its list null and any getter can return null;
 * check for null before iterating.
 */
package com.valvator.androidmpos.model.response.hhdataload;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.model.response.login.Stub;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.valet.pickup.Receipt;
import com.valvator.androidmpos.payment.adyen.model.ba.BalanceAccount;
import com.valvator.androidmpos.payment.mcaccount.MerchantAccount;

import java.util.List;

public class HHDResponse {
    private List<Stub> stub;
    private List<Exceptions> exception;
    private List<Location> location;
    private List<Lane> lane;
    private List<VehicleColor> vehicleColor;
    private List<VehicleType> vehicleType;
    private List<ZipUser> zipUser;
    private List<ZoneLot> zoneLot;
    private List<Settings> settings;
    private List<VehicleMake> vehicleMake;
    private List<Time> time;
    private List<MonthlyPlan> monthlyPlan;
    /**
     * This field has the same name as its element type, so the JSON key is EventAccountPlan with a
     * capital E; inside the getter and setter the bare name means the field, not the class.
     */
    private List<EventAccountPlan> EventAccountPlan;
    private List<Services> services;
    private List<AutoIDDataFormat> autoIDDataFormat;
    /**
     * Elements use the Receipt type from the valet pickup package.
     */
    private List<Receipt> printerReceipts;
    private List<MachineScanner> machineScanners;
    private List<ExternalSourceLot> externalSourceLots;
    private List<ExternalSource> externalSourceDetails;
    private List<NonEventReservation> nonEventReservations;
    /**
     * The JSON key is dtMerchantAccounts, not the field name; the field can be renamed freely, but
     * editing the annotation value stops this list from being filled.
     */
    @SerializedName("dtMerchantAccounts")
    private List<MerchantAccount> merchantAccounts;
    /**
     * Same rule with the key dtBalanceAccounts; this list has only a getter.
     */
    @SerializedName("dtBalanceAccounts")
    private List<BalanceAccount> balanceAccounts;

    public List<Stub> getStub() {
        return stub;
    }

    /**
     * Each setter stores the list reference it receives without copying, so later changes to the
     * caller's list show through this object, and null is accepted.
     */
    public void setStub(List<Stub> stub) {
        this.stub = stub;
    }

    public List<Exceptions> getException() {
        return exception;
    }

    public void setException(List<Exceptions> exception) {
        this.exception = exception;
    }

    public List<Location> getLocation() {
        return location;
    }

    public void setLocation(List<Location> location) {
        this.location = location;
    }

    public List<Lane> getLane() {
        return lane;
    }

    public void setLane(List<Lane> lane) {
        this.lane = lane;
    }

    public List<VehicleColor> getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(List<VehicleColor> vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(List<VehicleType> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<ZipUser> getZipUser() {
        return zipUser;
    }

    public void setZipUser(List<ZipUser> zipUser) {
        this.zipUser = zipUser;
    }

    public List<ZoneLot> getZoneLot() {
        return zoneLot;
    }

    public void setZoneLot(List<ZoneLot> zoneLot) {
        this.zoneLot = zoneLot;
    }

    /**
     * settings, time, monthlyPlan, machineScanners, externalSourceLots, externalSourceDetails and
     * balanceAccounts have getters but no setters, so only reflection-based loading such as Gson
     * fills them.
     */
    public List<Settings> getSettings() {
        return settings;
    }

    public List<VehicleMake> getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(List<VehicleMake> vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    /**
     * Each Time element holds one server time string, read from the key timeFromSQL.
     */
    public List<Time> getTime() {
        return time;
    }

    public List<AutoIDDataFormat> getAutoIDDataFormat() {
        return autoIDDataFormat;
    }

    public void setAutoIDDataFormat(List<AutoIDDataFormat> autoIDDataFormat) {
        this.autoIDDataFormat = autoIDDataFormat;
    }

    public List<EventAccountPlan> getEventAccountPlan() {
        return EventAccountPlan;
    }

    public void setEventAccountPlan(List<EventAccountPlan> eventAccountPlan) {
        EventAccountPlan = eventAccountPlan;
    }

    public List<Services> getServices() {
        return services;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }

    public List<MonthlyPlan> getMonthlyPlan() {
        return monthlyPlan;
    }

    public List<Receipt> getPrinterReceipts() {
        return printerReceipts;
    }

    public void setPrinterReceipts(List<Receipt> printerReceipts) {
        this.printerReceipts = printerReceipts;
    }

    public List<MachineScanner> getMachineScanners() {
        return machineScanners;
    }

    public List<ExternalSourceLot> getExternalSourceLots() {
        return externalSourceLots;
    }

    public List<ExternalSource> getExternalSourceDetails() {
        return externalSourceDetails;
    }

    public List<NonEventReservation> getNonEventReservations() {
        return nonEventReservations;
    }

    public void setNonEventReservations(List<NonEventReservation> nonEventReservations) {
        this.nonEventReservations = nonEventReservations;
    }

    public List<MerchantAccount> getMerchantAccounts() {
        return merchantAccounts;
    }

    public void setMerchantAccounts(List<MerchantAccount> merchantAccounts) {
        this.merchantAccounts = merchantAccounts;
    }

    public List<BalanceAccount> getBalanceAccounts() {
        return balanceAccounts;
    }
}
