/*
 * Declares scanner setting descriptors as static fields shared across this package, built once
 * when the class is first loaded. Most are plain SettingImpl values typed as list, integer or
 * boolean. The two MSI settings are choice settings whose options are given as alternating label
 * and value entries. The class also names the USB GET_DESCRIPTOR request code for use in control
 * transfers.
 */
package com.valvator.androidmpos.scanning.snapi_driver;

import com.fenrozo.epx.scanning.api.Constants;
import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.internal.SettingImpl;

import java.io.Serializable;

public class SnapiConstants {

    /**
     * Each plain setting is built from a fixed long, a key string equal to the field name, a
     * display label, a null fourth argument and a Constants.Types value type.
     */
    static Setting READ_LENGTHS_LIST = new SettingImpl(939663029172343980L, "READ_LENGTHS_LIST", "Set Acceptable Lengths", (String) null, Constants.Types.LIST);
    static Setting FNC1_CHAR = new SettingImpl(-1585706543334954708L, "FNC1_CHAR", "FNC1 Ouput Character", (String) null, Constants.Types.INTEGER);
    static Setting SEND_GTIN = new SettingImpl(5940273429367306890L, "SEND_GTIN", "Transmit GTIN", (String) null, Constants.Types.BOOLEAN);
    static Setting CLSI_SYSTEM = new SettingImpl(-769967921776474623L, "CLSI_SYSTEM", "CLSI Library System", (String) null, Constants.Types.BOOLEAN);
    static Setting READ_MIRRORED = new SettingImpl(5053359311594055343L, "READ_MIRRORED", "Read Mirrored Codes", (String) null, Constants.Types.BOOLEAN);
    static Setting RUNES = new SettingImpl(-6533290992120086566L, "RUNES", "Enable Aztec Runes", (String) null, Constants.Types.BOOLEAN);
    static Setting VERIFY_CONCAT = new SettingImpl(986700638966429237L, "VERIFY_CONCAT", "Verify Concatenation", (String) null, Constants.Types.BOOLEAN);
    static Setting CONCAT_MODE = new SettingImpl(-7940903479891770706L, "CONCAT_MODE", "Concatenation Mode", (String) null, Constants.Types.INTEGER);
    static Setting FORMAT = new SettingImpl(-6440533374719406100L, "FORMAT", "Format", (String) null, Constants.Types.INTEGER);

    /**
     * The option array alternates a display string and its Integer value, so "1" maps to 0 and "2"
     * maps to 1; the MSI algorithm choice below maps "Mod 11" to 0 and "Mod 10" to 1.
     */
    static Setting MSI_CHECK_DIGITS = new SettingImpl.ChoiceImpl(4586395922548969587L, "MSI_CHECK_DIGITS", "Check Digits", "Check Digits", new Serializable[]{"1", Integer.valueOf(0), "2", Integer.valueOf(1)});
    static Setting MSI_CHECK_DIGIT_ALG = new SettingImpl.ChoiceImpl(5257509821518840041L, "MSI_CHECK_DIGIT_ALG", "2nd Check Digit Algorithm", "2nd Check Digit", new Serializable[]{"Mod 11", Integer.valueOf(0), "Mod 10", Integer.valueOf(1)});

    static Setting CENTER_SCAN = new SettingImpl(5698360325106404104L, "CENTER_SCAN", "Center Scan", (String) null, Constants.Types.BOOLEAN);

    /**
     * The USB standard GET_DESCRIPTOR request, which the platform's UsbConstants does not name.
     */
    static final int USB_REQUEST_GET_DESCRIPTOR = 0x06;


}
