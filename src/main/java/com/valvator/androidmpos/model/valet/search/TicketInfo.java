/*
 * Serializable record for one valet ticket in search results: ticket number, position, drop-off
 * and end times, vehicle details, and the users, lot and location tied to fetching and delivering
 * the car. Gson @SerializedName annotations map several response keys that contain spaces or
 * symbols onto plain field names. The remaining fields bind under their own names, and the setters
 * let code build or update a ticket by hand.
 */
package com.valvator.androidmpos.model.valet.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketInfo implements Serializable {
    /**
     * With no annotation, these bind to keys spelled exactly "ticket" and "postion".
     */
    private String ticket, postion;

    private String parkingSpace;
    public String getParkingSpace() {
        return parkingSpace;
    }

    public void setParkingSpace(String parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    /**
     * The response key holds a space, so the annotation is the only link between "drop Off" and
     * this field.
     */
    @SerializedName("drop Off")
    private String drop_Off ;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Filled from the combined "state-Tag" key, so it can hold more than a state name.
     */
    @SerializedName("state-Tag")
    private String state;

    /**
     * Filled from "color & Make"; getColor trims this text on every read.
     */
    @SerializedName("color & Make")
    private String color ;

    private String name;
    private String vehicleImage;

    /**
     * Primitive ints default to 0 when the key is absent, so 0 cannot be told apart from a missing
     * id.
     */
    private int fetchUserId;
    private String fetchUserName;

    private int deliveryUserId;

    private String deliveryUserName;

    /**
     * Separate from the String lotId below; each is set and read on its own, and nothing keeps the
     * two in step.
     */
    private int parkingLotId; // lot id

    private String parkingLotName;//lot name

    private int deliveryLocationId; // location id

    private String deliveryLocationName; //location name

    /**
     * Pull times are stored as text as received; no parsing or ordering check is done here.
     */
    private String pullStartedTime, pullFinishedTime, pullRequestTime;

    /**
     * A long that defaults to 0 until set.
     */
    private long reqTimeMillis ;

    public long getReqTimeMillis() {
        return reqTimeMillis;
    }

    public void setReqTimeMillis(long reqTimeMillis) {
        this.reqTimeMillis = reqTimeMillis;
    }


    public String getDeliveryLocationName() {
        return deliveryLocationName;
    }

    public void setDeliveryLocationName(String deliveryLocationName) {
        this.deliveryLocationName = deliveryLocationName;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPullStartedTime() {
        return pullStartedTime;
    }

    public void setPullStartedTime(String pullStartedTime) {
        this.pullStartedTime = pullStartedTime;
    }

    public String getPullFinishedTime() {
        return pullFinishedTime;
    }

    public void setPullFinishedTime(String pullFinishedTime) {
        this.pullFinishedTime = pullFinishedTime;
    }

    public String getPullRequestTime() {
        return pullRequestTime;
    }

    public void setPullRequestTime(String pullRequestTime) {
        this.pullRequestTime = pullRequestTime;
    }

    private String lotId, pullStatus;

    public String getFetchUserName() {
        return fetchUserName;
    }

    public void setFetchUserName(String fetchUserName) {
        this.fetchUserName = fetchUserName;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public void setDeliveryUserName(String deliveryUserName) {
        this.deliveryUserName = deliveryUserName;
    }

    public int getFetchUserId() {
        return fetchUserId;
    }

    public void setFetchUserId(int fetchUserId) {
        this.fetchUserId = fetchUserId;
    }

    public int getDeliveryUserId() {
        return deliveryUserId;
    }

    public void setDeliveryUserId(int deliveryUserId) {
        this.deliveryUserId = deliveryUserId;
    }

    public int getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(int parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public int getDeliveryLocationId() {
        return deliveryLocationId;
    }

    public void setDeliveryLocationId(int deliveryLocationId) {
        this.deliveryLocationId = deliveryLocationId;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getPullStatus() {
        return pullStatus;
    }

    public void setPullStatus(String pullStatus) {
        this.pullStatus = pullStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTicket() {
        return ticket;
    }

    public String getDrop_Off() {
        return drop_Off;
    }

    public String getState() {
        return state;
    }

    /**
     * Trims leading and trailing whitespace, so " Red Honda " comes back as "Red Honda"; color
     * must be set first, since trim is called on it directly.
     */
    public String getColor() {
        return color.trim();
    }

    public String getName() {
        return name;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setDrop_Off(String drop_Off) {
        this.drop_Off = drop_Off;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
