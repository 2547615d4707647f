/*
 * Describes one lane in a lot through ids, a device id, a display name, a reader id and a camera
 * address. It is built empty or through the full constructor and kept current with setters, and
 * printing it shows only its name.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class Lane {
    private int laneId;
    private int lot_id;
    private String deviceId = "";
    private String laneName = "";
    private int readerId;
    /**
     * The camera address is held as an unvalidated string; nothing here checks its format.
     */
    private String cameraIpAddress = "";

    public Lane() {
    }

    /**
     * Assigns every field from its argument; unlike the field defaults, null arguments are stored
     * as null.
     */
    public Lane(int laneId, int lot_id, String deviceId, String laneName,
                int readerId, String cameraIpAddress) {
        super();
        this.laneId = laneId;
        this.lot_id = lot_id;
        this.deviceId = deviceId;
        this.laneName = laneName;
        this.readerId = readerId;
        this.cameraIpAddress = cameraIpAddress;
    }

    public int getLaneId() {
        return laneId;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
    }

    public int getLot_id() {
        return lot_id;
    }

    public void setLot_id(int lot_id) {
        this.lot_id = lot_id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public int getReaderId() {
        return readerId;
    }

    public void setReaderId(int readerId) {
        this.readerId = readerId;
    }

    public String getCameraIpAddress() {
        return cameraIpAddress;
    }

    public void setCameraIpAddress(String cameraIpAddress) {
        this.cameraIpAddress = cameraIpAddress;
    }

    /**
     * Returns laneName alone, so two lanes with the same name print identically even though their
     * ids differ.
     */
    @Override
    public String toString() {
        return laneName;
    }
}
