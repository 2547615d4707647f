/*
 * Holds one ticket provider source: its id and name, its endpoint, its credentials, and extra
 * values and options. Setters fill it and getters read it, and nothing checks the values.
 * MachineScanner rows point to a source through the same sourceId.
 */
package com.valvator.androidmpos.model.response.hhdataload;

/**
 * A ticket provider source and its credentials (HHDataLoad "externalSourceDetails"; ExternalSource
 * table). sourceType names an ExternalSourceType.
 */
public class ExternalSource {

    /**
     * The numeric key of the source; it is 0 until it is set.
     */
    private int sourceId;
    private String sourceName;
    private String sourceType;
    /**
     * The endpoint is kept as text, and nothing here checks its form.
     */
    private String url;
    private String userName;
    private String password;
    private String authToken;
    /**
     * The facility id is text, unlike the int sourceId.
     */
    private String facilityId;
    /**
     * extra1 and extra2 are plain text slots with no meaning given in this class.
     */
    private String extra1;
    private String extra2;
    /**
     * Held as an int rather than a boolean; it is 0 until it is set.
     */
    private int createVoucher;

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public int getCreateVoucher() {
        return createVoucher;
    }

    public void setCreateVoucher(int createVoucher) {
        this.createVoucher = createVoucher;
    }

}
