/*
 * Describes one vehicle with its tag number, location, make, type, colour, damage flag, customer
 * and account number. Gson's @SerializedName ties each snake-case JSON key to a camel-case field,
 * so renaming a field leaves parsing intact while changing an annotation value breaks it. toString
 * joins the customer names and account number for display.
 */
package com.valvator.androidmpos.model.response.valet;

import com.google.gson.annotations.SerializedName;

public class VehicleLocTagDetails {

    /**
     * Ids are primitive ints, so a key missing from the JSON leaves the field at 0 rather than
     * null.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_active")
    private int vehicleActive;

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("vehicle_tagnum")
    private String vehicleTagnum;

    @SerializedName("customer_id")
    private int customerId;

    @SerializedName("vehiclemake_id")
    private int vehiclemakeId;

    @SerializedName("vehicletype_id")
    private int vehicletypeId;

    @SerializedName("vehiclecolor_id")
    private int vehiclecolorId;

    /**
     * noDamage is an int flag; the values it takes are not fixed here.
     */
    @SerializedName("noDamage")
    private int noDamage;

    @SerializedName("customer_firstname")
    private String customerFirstName;

    @SerializedName("customer_lastname")
    private String customerLastName;

    @SerializedName("mp_accountnumber")
    private String mpAccountNumber;

    /**
     * locationCode has no annotation, so under Gson's default naming it is matched to a JSON key
     * spelled exactly locationCode.
     */
    private String locationCode;

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public int getVehicleActive() {
        return vehicleActive;
    }

    public void setVehicleActive(int vehicleActive) {
        this.vehicleActive = vehicleActive;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getVehicleTagnum() {
        return vehicleTagnum;
    }

    public void setVehicleTagnum(String vehicleTagnum) {
        this.vehicleTagnum = vehicleTagnum;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getVehiclemakeId() {
        return vehiclemakeId;
    }

    public void setVehiclemakeId(int vehiclemakeId) {
        this.vehiclemakeId = vehiclemakeId;
    }

    public int getVehicletypeId() {
        return vehicletypeId;
    }

    public void setVehicletypeId(int vehicletypeId) {
        this.vehicletypeId = vehicletypeId;
    }

    public int getVehiclecolorId() {
        return vehiclecolorId;
    }

    public void setVehiclecolorId(int vehiclecolorId) {
        this.vehiclecolorId = vehiclecolorId;
    }

    public int getNoDamage() {
        return noDamage;
    }

    public void setNoDamage(int noDamage) {
        this.noDamage = noDamage;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getMpAccountNumber() {
        return mpAccountNumber;
    }

    public void setMpAccountNumber(String mpAccountNumber) {
        this.mpAccountNumber = mpAccountNumber;
    }

    /**
     * String concatenation renders any null part as the text null; for example first name X, last
     * name Y and account 42 give "X, Y - 42".
     */
    public String toString() {
        return customerFirstName + ", " + customerLastName + " - " + mpAccountNumber;
    }
}
