/*
 * Holds quick-menu settings as raw ints and exposes most of them as booleans. There are seventeen
 * display flags, each paired with a matching Required flag, plus one standalone isQuick flag. Each
 * boolean getter passes its field through isTrue, so only the exact value 1 reads as true. The
 * three Default values are returned as raw ints without conversion. No setters exist, so a new
 * instance reads every flag as false and every default as 0.
 */
package com.valvator.androidmpos.model.response.login;

/**
 * Quick menu flags returned from the server; a value of 1 means the field is shown or required.
 */
public class QuickMenu {

    /**
     * One display flag per quick-entry field, from parking ID through external card system. Each
     * has a Required counterpart in the block starting at isQuickParkingIDRequired.
     */
    private int isQuickParkingID;
    private int isQuickAccountNumber;
    private int isQuickTicketNumber;
    private int isQuickDropOffTime;
    private int isQuickState;
    private int isQuickTag;
    private int isQuickVehicleColor;
    private int isQuickVehicleMake;
    private int isQuickVehicleType;
    private int isQuickLotSpace;
    private int isQuickOdometer;
    private int isQuickLastName;
    private int isQuickFirstName;
    private int isQuickEstimatedPickupTime;
    private int isQuickHotelRoom;
    private int isQuickDropOffUser;
    private int isQuickExternalCardSystem;
    /**
     * The three Default fields are plain ints, not flags; their getters return them unchanged, so
     * values other than 0 and 1 reach callers as they are.
     */
    private int quickParkingIDDefault;
    private int quickStateDefault;
    private int quickEstimatedPickupDefault;

    /**
     * isQuick has no matching Required field, unlike each display flag below.
     */
    private int isQuick;
    /**
     * Required flags are read separately from the display flags, so a field can be marked required
     * while its display flag is 0; this class does not check the two against each other.
     */
    private int isQuickParkingIDRequired;
    private int isQuickAccountNumberRequired;
    private int isQuickTicketNumberRequired;
    private int isQuickDropOffTimeRequired;
    private int isQuickStateRequired;
    private int isQuickTagRequired;
    private int isQuickVehicleColorRequired;
    private int isQuickVehicleMakeRequired;
    private int isQuickVehicleTypeRequired;
    private int isQuickLotSpaceRequired;
    private int isQuickOdometerRequired;
    private int isQuickLastNameRequired;
    private int isQuickFirstNameRequired;
    private int isQuickEstimatedPickupTimeRequired;
    private int isQuickHotelRoomRequired;
    private int isQuickDropOffUserRequired;
    private int isQuickExternalCardSystemRequired;

    /**
     * Getters use a get prefix but return boolean. Renaming one means checking every caller that
     * uses the current name.
     */
    public boolean getIsQuick() {
        return isTrue(isQuick);
    }

    public boolean getIsQuickParkingID() {
        return isTrue(isQuickParkingID);
    }

    public boolean getIsQuickAccountNumber() {
        return isTrue(isQuickAccountNumber);
    }

    public boolean getIsQuickTicketNumber() {
        return isTrue(isQuickTicketNumber);
    }

    public boolean getIsQuickDropOffTime() {
        return isTrue(isQuickDropOffTime);
    }

    public boolean getIsQuickState() {
        return isTrue(isQuickState);
    }

    public boolean getIsQuickTag() {
        return isTrue(isQuickTag);
    }

    public boolean getIsQuickVehicleColor() {
        return isTrue(isQuickVehicleColor);
    }

    public boolean getIsQuickVehicleMake() {
        return isTrue(isQuickVehicleMake);
    }

    public boolean getIsQuickVehicleType() {
        return isTrue(isQuickVehicleType);
    }

    public boolean getIsQuickLotSpace() {
        return isTrue(isQuickLotSpace);
    }

    public boolean getIsQuickOdometer() {
        return isTrue(isQuickOdometer);
    }

    public boolean getIsQuickLastName() {
        return isTrue(isQuickLastName);
    }

    public boolean getIsQuickFirstName() {
        return isTrue(isQuickFirstName);
    }

    public boolean getIsQuickEstimatedPickupTime() {
        return isTrue(isQuickEstimatedPickupTime);
    }

    public boolean getIsQuickHotelRoom() {
        return isTrue(isQuickHotelRoom);
    }

    public boolean getIsQuickDropOffUser() {
        return isTrue(isQuickDropOffUser);
    }

    public boolean getIsQuickExternalCardSystem() {
        return isTrue(isQuickExternalCardSystem);
    }

    public boolean getIsQuickParkingIDRequired() {
        return isTrue(isQuickParkingIDRequired);
    }

    public boolean getIsQuickAccountNumberRequired() {
        return isTrue(isQuickAccountNumberRequired);
    }

    public boolean getIsQuickTicketNumberRequired() {
        return isTrue(isQuickTicketNumberRequired);
    }

    public boolean getIsQuickDropOffTimeRequired() {
        return isTrue(isQuickDropOffTimeRequired);
    }

    public boolean getIsQuickStateRequired() {
        return isTrue(isQuickStateRequired);
    }

    public boolean getIsQuickTagRequired() {
        return isTrue(isQuickTagRequired);
    }

    public boolean getIsQuickVehicleColorRequired() {
        return isTrue(isQuickVehicleColorRequired);
    }

    public boolean getIsQuickVehicleMakeRequired() {
        return isTrue(isQuickVehicleMakeRequired);
    }

    public boolean getIsQuickVehicleTypeRequired() {
        return isTrue(isQuickVehicleTypeRequired);
    }

    public boolean getIsQuickLotSpaceRequired() {
        return isTrue(isQuickLotSpaceRequired);
    }

    public boolean getIsQuickOdometerRequired() {
        return isTrue(isQuickOdometerRequired);
    }

    public boolean getIsQuickLastNameRequired() {
        return isTrue(isQuickLastNameRequired);
    }

    public boolean getIsQuickFirstNameRequired() {
        return isTrue(isQuickFirstNameRequired);
    }

    public boolean getIsQuickEstimatedPickupTimeRequired() {
        return isTrue(isQuickEstimatedPickupTimeRequired);
    }

    public boolean getIsQuickHotelRoomRequired() {
        return isTrue(isQuickHotelRoomRequired);
    }

    public boolean getIsQuickDropOffUserRequired() {
        return isTrue(isQuickDropOffUserRequired);
    }

    public boolean getIsQuickExternalCardSystemRequired() {
        return isTrue(isQuickExternalCardSystemRequired);
    }

    /**
     * Unlike the flag getters, this returns the stored int, so a value of 2 stays 2 rather than
     * becoming false.
     */
    public int getQuickParkingIDDefault() {
        return quickParkingIDDefault;
    }

    public int getQuickStateDefault() {
        return quickStateDefault;
    }

    public int getQuickEstimatedPickupDefault() {
        return quickEstimatedPickupDefault;
    }

    /**
     * Any value other than exactly 1 gives false, so 0, 2 and -1 all read as not shown or not
     * required.
     */
    private static boolean isTrue(int value) {
        return (value == 1);
    }
}
