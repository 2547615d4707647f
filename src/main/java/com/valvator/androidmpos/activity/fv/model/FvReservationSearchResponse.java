/*
 * Holds the reply to a reservation search: a success flag, an error message and a list of matched
 * items, each with an id, name, plate and first and last names. Nothing here sets the fields; they
 * are only read.
 */
package com.valvator.androidmpos.activity.fv.model;

import java.util.List;

public class FvReservationSearchResponse {
    private Object success;
    private String errorMsg;
    private List<Item> reservations;

    /**
     * success is an Object so it can hold a boolean, a number or text. Numbers count as true when
     * their int value is non-zero, so 1 is true but 0.5 truncates to 0 and is false. Text is true
     * only when it is "true" in any case, and null is false.
     */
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

    public List<Item> getReservations() {
        return reservations;
    }

    public static class Item {
        private String reservationId;
        private String name;
        private String plate;
        private String firstName;
        private String lastName;

        public String getReservationId() {
            return reservationId;
        }

        public String getName() {
            return name;
        }

        public String getPlate() {
            return plate;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
