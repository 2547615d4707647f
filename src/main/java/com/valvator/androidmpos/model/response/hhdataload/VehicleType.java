/*
 * Holds a vehicle type's id and name, both as text.
 */
package com.valvator.androidmpos.model.response.hhdataload;

/**
 * A vehicle type (HHDataLoad "vehicleType" list; VehicleType table).
 */
public class VehicleType {

    /**
     * The snake-case names appear in the fields and in the accessors alike, and the id is a
     * String, not an int.
     */
    private String vehicletype_id;
    private String vehicletype_name;

    public String getVehicletype_id() {
        return vehicletype_id;
    }

    public void setVehicletype_id(String vehicletype_id) {
        this.vehicletype_id = vehicletype_id;
    }

    public String getVehicletype_name() {
        return vehicletype_name;
    }

    public void setVehicletype_name(String vehicletype_name) {
        this.vehicletype_name = vehicletype_name;
    }

}
