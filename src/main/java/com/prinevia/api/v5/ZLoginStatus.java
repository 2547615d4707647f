package com.prinevia.api.v5;

/**
 * Represents different statuses of a login state.
 */
public enum ZLoginStatus {

    /**
     * No authentication is in place, neither completed nor in progress.
     */
    LOGGED_OUT,

    /**
     * Successful authentication completion.
     */
    LOGGED_IN,

    /**
     * Signals that an authentication is taking place.
     */
    IN_PROGRESS

}
