/*
 * Collects the settings for a Google Smart Tap VAS read: the collector ID, service types, POS
 * capability bytes and four optional NDEF records, on top of the private key kept by VasConfig.
 * Public setters check their input and store it. Protected getters hand the values on as byte
 * arrays or records to code in the same package. The setters may be called in any order and
 * repeatedly, and each call replaces the earlier value. The nested enums map service types and
 * terminal modes to their one-byte codes.
 */
package com.zebra.nfcvas;

import android.nfc.NdefRecord;
import android.util.Log;

import java.security.InvalidParameterException;

public class SmartTapVasConfig extends VasConfig {
    private static final String TAG = "SmartTapConfig";
    /**
     * Three views of one collector ID: the string as given, the eight-digit uppercase hex of its
     * int value, and the int itself. All stay null or 0 until setCollectorID runs.
     */
    private String collectorId;
    private String collectorIDHexStr;
    private int collectorIDInt;

    /**
     * Each record stays null until its setter runs. The setters refuse null, so a record that has
     * been set can't be cleared again.
     */
    private NdefRecord storeLocationIdNdefRecord = null;
    private NdefRecord terminalIdNdefRecord = null;
    private NdefRecord merchantNameNdefRecord = null;
    private NdefRecord merchantCategoryNdefRecord = null;


    /**
     * Used when setServiceTypes is never called: one entry, AllExceptPPSE, whose code is 0x01.
     */
    private ServiceType[] serviceTypes = new ServiceType[] {
            ServiceType.AllExceptPPSE};

    private byte posCapSystem =	(byte) 9;
    private byte posCapUI =	(byte) 4;
    private byte posCapCheckout = (byte) 0;
    private byte posCapCVM = (byte) 0;
    private byte posCapTap = TerminalMode.PassOnly.getValue();

    /**
     * getPOSCapabilitiesAsByteArray returns null until setPosCapabilitiesArray sets this flag,
     * whatever the byte fields above hold.
     */
    private boolean posCapDoSet = false;

    public SmartTapVasConfig() {
        super(VasType.GOOGLE_SMART_TAP);
    }

    /**
     * Sets the collector ID, expected as a decimal number.
     *
     * @param collectorId the collector ID
     */
    public void setCollectorID(String collectorId) {
        if(collectorId == null || collectorId.isEmpty()) {
            throw new InvalidParameterException("collectorId must not be null or empty string");
        }

        // The raw string is stored before parsing, so it is kept even when parsing fails.
        this.collectorId = collectorId;
        try
        {
            // Example: "255" gives "000000FF" and 255, and "-1" gives "FFFFFFFF" because %X prints
            // an int's two's-complement bits. Non-decimal text, or a value beyond int range such
            // as "3000000000", throws NumberFormatException.
            this.collectorIDHexStr = String.format("%08X", Integer.parseInt(collectorId));
            this.collectorIDInt = Integer.parseInt(this.collectorId);
        }
        catch (NumberFormatException fex)
        {
            // On a parse failure only the hex string is cleared; collectorIDInt keeps its previous
            // value, which is 0 if it was never set.
            Log.i(TAG, "The CollectorID must be a decimal number, the provided value does not appear to be a decimal number");
            this.collectorIDHexStr = null;
        }

        catch (Exception ex)
        {
            Log.i(TAG, ex.getMessage());
            this.collectorIDHexStr = null;
        }
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up in
     * getServiceTypesAsByteArray.
     */
    public void setServiceTypes(ServiceType[] serviceTypes) throws InvalidParameterException {
        if(serviceTypes == null || serviceTypes.length == 0) {
            throw new InvalidParameterException("service type array must not be null or empty");
        }

        this.serviceTypes = serviceTypes;
    }

    /**
     * Sets the POS capabilities array.
     *
     * @param posCaps A 5-element array holding the system, UI, checkout, CVM and tap capabilities, in that order.
     */

    public void setPosCapabilitiesArray(byte[] posCaps) {
        if(posCaps == null || posCaps.length != 5) {
            throw new InvalidParameterException("The posCaps array must not be null and must be exactly 5 bytes");
        }
        // The array's positions are fixed: 0 system, 1 UI, 2 checkout, 3 CVM, 4 tap. The getter
        // returns them in the same order.
        this.posCapDoSet = true;
        this.posCapSystem =	posCaps[0];
        this.posCapUI =	posCaps[1];
        this.posCapCheckout = posCaps[2];
        this.posCapCVM = posCaps[3];
        this.posCapTap = posCaps[4];
    }

    public void setStoreLocationIdNdefRecord(NdefRecord storeLocationIdNdefRecord) {
        if(storeLocationIdNdefRecord == null) {
            throw new InvalidParameterException("storeLocationIdNdefRecord must not be null");
        }

        this.storeLocationIdNdefRecord = storeLocationIdNdefRecord;
    }

    public void setTerminalIdNdefRecord(NdefRecord terminalIdNdefRecord) {
        if(terminalIdNdefRecord == null) {
            throw new InvalidParameterException("terminalIdNdefRecord must not be null");
        }

        this.terminalIdNdefRecord = terminalIdNdefRecord;
    }

    public void setMerchantNameNdefRecord(NdefRecord merchantNameNdefRecord) {
        if(merchantNameNdefRecord == null) {
            throw new InvalidParameterException("merchantNameNdefRecord must not be null");
        }

        this.merchantNameNdefRecord = merchantNameNdefRecord;
    }

    public void setMerchantCategoryNdefRecord(NdefRecord merchantCategoryNdefRecord) {
        if(merchantCategoryNdefRecord == null) {
            throw new InvalidParameterException("merchantCategoryNdefRecord must not be null");
        }

        this.merchantCategoryNdefRecord = merchantCategoryNdefRecord;
    }

    public ServiceType[] getServiceType() { return serviceTypes; }

    public String getCollectorIDs() { return collectorId; }

    public String getCollectorIDHexStr() { return collectorIDHexStr; }

    public int getCollectorIDInt() { return collectorIDInt; }



    /**
     * Builds a new array on each call. Example: after setPosCapabilitiesArray({9,4,0,0,1}) it
     * returns {9,4,0,0,1}; before any such call, null.
     */
    protected byte[] getPOSCapabilitiesAsByteArray() {
        if (posCapDoSet) {
            return new byte[]{posCapSystem, posCapUI, posCapCheckout, posCapCVM, posCapTap};
        }
        else {
            return null;
        }
    }

    /**
     * One byte per service type, in array order. Example: {Loyalty, WalletCustomer} gives {0x03,
     * 0x40}, and the default gives {0x01}.
     */
    protected byte[] getServiceTypesAsByteArray() {

        byte[] byteArray = new byte[serviceTypes.length];
        int j = 0;

        for (ServiceType s : serviceTypes) {
            byteArray[j++] = s.getValue();
        }
        return byteArray;
    }

    protected NdefRecord getStoreLocationIdNdefRecord() {
        return storeLocationIdNdefRecord;
    }

    protected NdefRecord getTerminalIdNdefRecord() {
        return terminalIdNdefRecord;
    }

    protected NdefRecord getMerchantNameNdefRecord() {
        return merchantNameNdefRecord;
    }

    protected NdefRecord getMerchantCategoryNdefRecord() {
        return merchantCategoryNdefRecord;
    }


    /**
     * Each mode is a single bit (1, 2, 4 or 8), so narrowing it to a byte in getValue loses
     * nothing.
     */
    public enum TerminalMode {
        PassOnly(0x01),
        PaymentOnly(0x02),
        PassAndPayment(0x04),
        PassOverPayment(0x08);

        private final int mode;

        TerminalMode(int mode) {
            this.mode = mode;
        }

        public byte getValue() {
            return (byte) this.mode;
        }
    }

    /**
     * Codes are written in hex: CloudBasedWallet 0x10 is 16 and WalletCustomer 0x40 is 64.
     * toString returns the descriptor text, not the constant name.
     */
    public enum ServiceType {
        AllServices("All Services", 0x00),
        AllExceptPPSE("All Excpet PPSE", 0x01),
        Loyalty("Loyalty", 0x03),
        Offer("Offer", 0x04),
        GiftCard("Gift Card", 0x05),
        PrivateLabelCard("Private Label Card", 0x06),
        EventTicket("Event Ticket", 0x07),
        Flight("Flight", 0x08),
        Transit("Transit", 0x09),
        CloudBasedWallet("Cloud Based Wallet", 0x10),
        MobileMarketingPlatform("Mobile Marketing Platform", 0x11),
        Generic("Generic", 0x12),
        GenericPrivatePass("Generic Private Pass", 0x13),
        WalletCustomer("Wallet Customer", 0x40);

        private final String descriptor;
        private final int value;

        ServiceType(String descriptor, int value) {
            this.descriptor = descriptor;
            this.value = value;
        }

        @Override
        public String toString() {
            return descriptor;
        }

        public byte getValue() { return (byte) this.value; }
    }
}
