/*
 * Read-only record of one vehicle tied to an account: owner name, make, color, type, tag and
 * state, several id and status fields, and error texts. No setter or constructor assigns its
 * fields, so they stay null or 0 unless filled reflectively, and toString gives a short label for
 * the vehicle.
 */
package com.valvator.androidmpos.model.valet.account;

public class QuickVehicles {
    private int accountID;
    private String firstName;
    private String lastName;
    private String  make;
    private String  color;
    private String  type;
    private String  tag;
    private String  state;
    /**
     * vehicleID and vehicle_id are distinct fields, each read under its own name. Nothing in this
     * class keeps them equal.
     */
    private int vehicleID;
    private String vehiclemake_id;
    private String vehiclecolor_id;
    private String vehicletype_id;
    private int vehicle_id;
    private int location_id;
    private String customer_id;
    private String vehicle_active;
    private int unknownStatus;
    private String vehicleIdentification;
    /**
     * The error texts are plain Strings and stay null when the source leaves them out.
     */
    private String error;
    private String criticalError;

    public int getAccountID() {
        return accountID;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public String getTag() {
        return tag;
    }

    public String getState() {
        return state;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMake() {
        return make;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public int getLocation_id() {
        return location_id;
    }

    public String getVehicleIdentification() {
        return vehicleIdentification;
    }

    public int getUnknownStatus() {
        return unknownStatus;
    }

    public String getVehicle_active() {
        return vehicle_active;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getVehiclemake_id() {
        return vehiclemake_id;
    }

    public String getVehiclecolor_id() {
        return vehiclecolor_id;
    }

    public String getVehicletype_id() {
        return vehicletype_id;
    }

    public String getError() {
        return error;
    }

    public String getCriticalError() {
        return criticalError;
    }

    /**
     * Builds "first, last - tag". With firstName "A", lastName "B" and tag "X1" it returns "A, B -
     * X1". A null part prints as "null".
     */
    @Override
    public String toString() {
        return firstName + ", " + lastName + " - " + tag;
    }
}
