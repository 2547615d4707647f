package com.valvator.androidmpos.payment;

import okio.ByteString;

/**
 * Helpers for DAL (Digital Application Loading) / wallet NFC payloads.
 */
public final class WalletNfcUtil {

    private WalletNfcUtil() {
    }

    public static String encodePayload(byte[] payload) {
        // Null and empty input both give an empty string.
        if (payload == null || payload.length == 0) {
            return "";
        }
        // Standard Base64 with padding; for example, bytes {1, 2, 3} give "AQID".
        return ByteString.of(payload).base64();
    }

    // A non-empty payload is treated as coming from an Android device, otherwise iOS.
    public static String detectWalletDeviceOs(byte[] payload) {
        return payload != null && payload.length > 0 ? "Android" : "iOS";
    }
}
