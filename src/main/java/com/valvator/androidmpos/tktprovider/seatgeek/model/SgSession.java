/*
 * Holds one source's credentials, addresses and current token in mutable fields set one by one;
 * the only logic is the token check, which needs both the token text and its expiry time to be
 * set.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

/**
 * One configured SeatGeek source: its client credentials, the device id it registers, the auth
 * and access-control addresses, and the token it holds with the time that token expires.
 */
public class SgSession {

    /**
     * Both ids read 0 until a setter assigns them.
     */
    private int sourceId, validationId;
    private String clientId, clientSecret, provider, deviceId, authBaseUrl, accessControlBaseUrl, accessToken;
    /**
     * Has a setter but no getter, so it is read only through hasValidToken; it starts at 0, so no
     * token counts as valid at any positive time.
     */
    private long accessTokenExpiresAtMs;
    /**
     * False until setDeviceRegistered(true) is called.
     */
    private boolean deviceRegistered;

    /**
     * True when a token is held and it is still valid at the given time (in ms).
     */
    public boolean hasValidToken(long atMs) {
        // An empty token counts as none, and the comparison is strict: with an expiry of 5000, a
        // check at 4999 passes and one at 5000 fails.
        return accessToken != null && !accessToken.isEmpty() && accessTokenExpiresAtMs > atMs;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getValidationId() {
        return validationId;
    }

    public void setValidationId(int validationId) {
        this.validationId = validationId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAuthBaseUrl() {
        return authBaseUrl;
    }

    public void setAuthBaseUrl(String authBaseUrl) {
        this.authBaseUrl = authBaseUrl;
    }

    public String getAccessControlBaseUrl() {
        return accessControlBaseUrl;
    }

    public void setAccessControlBaseUrl(String accessControlBaseUrl) {
        this.accessControlBaseUrl = accessControlBaseUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenExpiresAtMs(long accessTokenExpiresAtMs) {
        this.accessTokenExpiresAtMs = accessTokenExpiresAtMs;
    }

    public boolean isDeviceRegistered() {
        return deviceRegistered;
    }

    public void setDeviceRegistered(boolean deviceRegistered) {
        this.deviceRegistered = deviceRegistered;
    }
}
