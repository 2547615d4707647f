/*
 * Gson-mapped reply that lists vehicle status records, together with a success flag, an error
 * message and a server UTC time string. isSuccess reads a boolean, a number or text the same way
 * as the other responses here. Each Status maps the reply's capitalized keys onto fields through
 * @SerializedName.
 */
package com.valvator.androidmpos.activity.fv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FvVehicleStatusResponse {
    private Object success;
    private String errorMsg;
    private String serverTimeUtc;
    private List<Status> statuses;

    public boolean isSuccess() {
        if (success instanceof Boolean) {
            return (Boolean) success;
        }
        if (success instanceof Number) {
            return ((Number) success).intValue() != 0;
        }
        return success != null && "true".equalsIgnoreCase(success.toString());
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getServerTimeUtc() {
        return serverTimeUtc;
    }

    public List<Status> getStatuses() {
        return statuses;
    }

    /**
     * One status record: event, lane, encounter, plate, status text, reservation, machine, user,
     * sequence number, action source, device and update time. The int fields read as 0 when their
     * key is absent, because Gson leaves primitive fields at their default.
     */
    public static class Status {
        @SerializedName("EventId")
        private int eventId;

        @SerializedName("LaneId")
        private int laneId;

        @SerializedName("EncounterId")
        private String encounterId;

        @SerializedName("LicensePlate")
        private String licensePlate;

        @SerializedName("Status")
        private String status;

        @SerializedName("ReservationId")
        private String reservationId;

        @SerializedName("MachineId")
        private int machineId;

        @SerializedName("ZipUserId")
        private int zipUserId;

        /**
         * Boxed so that an absent or null value stays null instead of becoming 0.
         * isUnvalidatedAutomaticMatch depends on telling those apart, and there is no getter.
         */
        @SerializedName("MachineSequenceNumber")
        private Integer machineSequenceNumber;

        @SerializedName("ActionSource")
        private String actionSource;

        @SerializedName("DeviceId")
        private String deviceId;

        @SerializedName("UpdatedAt")
        private String updatedAt;

        public int getEventId() {
            return eventId;
        }

        public int getLaneId() {
            return laneId;
        }

        public String getEncounterId() {
            return encounterId;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getStatus() {
            return status;
        }

        public String getReservationId() {
            return reservationId;
        }

        public int getMachineId() {
            return machineId;
        }

        public int getZipUserId() {
            return zipUserId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getActionSource() {
            return actionSource;
        }

        /**
         * True only when the action source equals "automatic_reservation" ignoring case and no
         * sequence number came back. A null actionSource gives false, because
         * equalsIgnoreCase(null) is false.
         */
        public boolean isUnvalidatedAutomaticMatch() {
            return "automatic_reservation".equalsIgnoreCase(actionSource)
                && machineSequenceNumber == null;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
