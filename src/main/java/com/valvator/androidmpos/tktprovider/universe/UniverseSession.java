/*
 * Plain holder for one Universe source's settings, filled through setters. No value is checked or
 * defaulted, so the ints start at 0 and the strings at null until they are set, and callers must
 * handle those unset values themselves.
 */
package com.valvator.androidmpos.tktprovider.universe;

/**
 * One configured Universe source: its check-in endpoint, the bearer token (and the refresh token,
 * kept as apiKey), the client credentials and the validation its accepted tickets get.
 */
public class UniverseSession {

    /**
     * Both ints stay 0 until set; nothing here distinguishes an unset id from an id of 0.
     */
    private int sourceId, validationId;
    private String checkInUrl, authToken, apiKey, clientId, clientSecret;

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

    public String getCheckInUrl() {
        return checkInUrl;
    }

    public void setCheckInUrl(String checkInUrl) {
        this.checkInUrl = checkInUrl;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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
}
