package com.prinevia.api.v5;

/**
 * Outcome of a login attempt. NONE means no error; every other constant names one reason the login
 * failed.
 */
public enum ZLoginError {

    /**
     * Operation completed without errors.
     */
    NONE,

    /**
     * The client is unable to log into the service.
     */
    CLIENT_ERROR,

    /**
     * The licence under which the client is attempting to log in has expired.
     */
    LICENSE_EXPIRED,

    /**
     * The licence under which the client is attempting to log in is invalid.
     */
    LICENSE_INVALID,

    /**
     * An error occurred while attempting to connect to the server.
     */
    CONNECTION_ERROR,

    /**
     * The licence limit has already been reached.
     */
    LICENSE_LIMITED,

    /**
     * An issue with the server has caused the login to fail.
     */
    SERVER_ERROR,

}
