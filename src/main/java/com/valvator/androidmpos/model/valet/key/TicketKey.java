/*
 * Fixed after construction: the constructor sets all four fields once, and they are only read
 * through getters.
 */
package com.valvator.androidmpos.model.valet.key;

import com.google.gson.annotations.SerializedName;

public class TicketKey {
    private String ticket;

    /**
     * Gson maps vehicle_spec to the key "drop Off", time to "state-Tag" and name to "color &
     * Make". The ticket field keeps its own field name as its key.
     */
    @SerializedName("drop Off")
    private String vehicle_spec;

    @SerializedName("state-Tag")
    private String time;

    @SerializedName("color & Make")
    private String name;

    public TicketKey(String ticket, String vehicle_spec, String time, String name) {
        this.ticket = ticket;
        this.vehicle_spec = vehicle_spec;
        this.time = time;
        this.name = name;
    }

    public String getTicket() {
        return ticket;
    }

    public String getVehicle_spec() {
        return vehicle_spec;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
