/*
 * Plain result of CheckInResponseParser: the reply's Message text plus an Info record holding
 * every other known CheckIn field as an unparsed string.
 */
package com.valvator.androidmpos.tktprovider.parkonect;

/**
 * Encapsulates CheckInInfo Model
 */

public class CheckInResult{
    public String message;
    /**
     * The parser assigns a new Info before reading any XML, so parsed results never have it null;
     * a CheckInResult built directly starts with it null.
     */
    public Info info;

    /**
     * Response model for CheckIn API
     */
    public static class Info {
        /**
         * Text of the Status element, copied verbatim.
         */
        public String status;
        public String vendor;
        public String type;
        public String barcode;
        public String licensePlate;
        public String firstName;
        public String lastName;
        public String phone;
        public String folioNumber;
        public String purchasedStartTime;
        public String purchasedEndTime;
        public String groupName;
        public String overageFee;
        public String overageDuration;
        public String reservationID;
        public String earlyEntryFee;
        public String earlyDuration;
        public String rebillValue;
        public String actualStartTime;
        public String actualEndTime;
        public String grossTicketAmount;
    }

}
