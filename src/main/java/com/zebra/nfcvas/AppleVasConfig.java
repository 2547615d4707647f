package com.zebra.nfcvas;

import java.security.InvalidParameterException;

/**
 * Defaults are the full VAS protocol and VAS-only terminal mode. No setter here changes either.
 */
public class AppleVasConfig extends VasConfig{
    private static final String TAG = "AppleVasConfig";

    /**
     * Protocol being used to perform the VAS transaction.
     */
    private ZebraNfcVas.VasProtocol protocol;


    /**
     * Terminal mode.
     */
    private ZebraNfcVas.TerminalMode terminalMode;


    public AppleVasConfig() {
        super(VasType.APPLE_VAS);
        protocol = ZebraNfcVas.VasProtocol.FullVASProtocol;
        terminalMode = ZebraNfcVas.TerminalMode.VasOnly;
    }
    /**
     * Null until setPassTypeIds is called.
     */
    private String[] passTypeIds=null;

    /**
     * Stays 0 until setFilter is called. setFilterNone does not reset it.
     */
    private int filterType;
    private byte[] filter=null;

    /**
     * Set to null if not used
     */
    private String merchantURL=null;

    private byte[][] merchantIds=null;

    /**
     * Sets the VAS configuration's list of PassTypeIds
     *
     * @param passTypeIds An array of strings containing the PassTypeIds you will filter against
     */
    public void setPassTypeIds(String[] passTypeIds) throws InvalidParameterException {

        if(passTypeIds == null)
        {
            throw new InvalidParameterException("The PassTypeId array must not be null");
        }

        this.passTypeIds = passTypeIds;
        // Each call replaces merchantIds with a fresh array of empty slots, one per pass type ID.
        merchantIds = new byte[passTypeIds.length][];
    }

    /**
     * Sets the VAS configuration's filter and the filter type.
     *
     * @param filter An array of 4 bytes for the filter.
     * @param filterType The type of filter that will be applied.
     */
    public void setFilter(byte[] filter, ZebraNfcVas.FilterType filterType) {

        if(filter == null) {
            throw new InvalidParameterException("Filter must not be null");
        }

        // Only the length is checked. The array is kept as given, not copied.
        if(filter.length != 4) {
            throw new InvalidParameterException("Filter must be exactly 4 bytes long");
        }

        // Stored as the enum ordinal, so reordering FilterType's constants changes this number.
        this.filterType = filterType.ordinal();
        this.filter = filter;
    }

    /**
     * @return The configuration's filter type
     */
    public int getFilterType() {
        return filterType;
    }

    /**
     * Removes the filter
     */
    public void setFilterNone() {
        // Leaves filterType at its last value; getFilter then returns null.
        this.filter = null;
    }

    /**
     * Sets the VAS configuration's Merchant URL.
     *
     * @param merchantURL An https:// URL of at most 64 characters, or null.
     */
    public void setMerchantURL(String merchantURL) {
        if (merchantURL != null) {
            String lowerURL = merchantURL.toLowerCase();
            if ((lowerURL.indexOf("https://") != 0)  || (merchantURL.length() > 64)){
                throw new InvalidParameterException("URL is too long or does not begin with https://");
            }
        }
        this.merchantURL = merchantURL;
    }

    public String[] getPassTypeIds() {
        return passTypeIds;
    }

    public byte[] getFilter() {
        return filter;
    }

    public String getMerchantURL() {
        return merchantURL;
    }

    public byte[][] getMerchantIds() {
        return merchantIds;
    }

    public ZebraNfcVas.TerminalMode getTerminalMode() {
        return terminalMode;
    }

    protected ZebraNfcVas.VasProtocol getProtocol() {
        return this.protocol;
    }
}
