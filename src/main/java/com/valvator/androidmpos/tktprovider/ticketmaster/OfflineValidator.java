/*
 * Checks a barcode offline by recomputing an HMAC-SHA224 over its decoded payload with a hex
 * secret key and comparing the result with the signature carried in the barcode. Empty, short,
 * non-Base64 or too-short decoded input is rejected before the key is used, and a rejected
 * algorithm or key gives false, not an exception.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

import android.util.Base64;

import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OfflineValidator {

    private static final String TAG = OfflineValidator.class.getSimpleName();
    private static final String ALGORITHM = "HmacSHA224";
    private static final String EMPTY = "";

    public static boolean isValidTmTicket(String barcode, String secretKey) {
        if (barcode == null || barcode.isEmpty()) {
            return false;
        }
        // Only the text before the first "::" is checked; "ABC::extra" keeps "ABC", and a barcode
        // with no "::" is kept whole.
        barcode = barcode.split("::", 2)[0];
        if (barcode.length() <= 60) {
            return false;
        }

        final byte[] barcodeBytes = barcode.getBytes(StandardCharsets.UTF_8);
        if (!BinaryUtils.isBase64(barcodeBytes)) {
            return false;
        }
        // decoded data: 20-byte payload followed by a 28-byte HMAC-SHA224 signature
        final byte[] barcodeData = Base64.decode(barcodeBytes, Base64.DEFAULT);
        if (barcodeData.length < (20 + 28)) {
            return false;
        }
        try {
            final Mac mac = Mac.getInstance(ALGORITHM);
            // Dashes are removed before hex decoding, so a key written in dash-separated groups
            // decodes to the same bytes.
            final byte[] secretBytes = BinaryUtils.decodeHex(secretKey.replace("-", EMPTY));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, ALGORITHM);
            mac.init(secretKeySpec);
            mac.update(Arrays.copyOfRange(barcodeData, 0, 20));
            // Only bytes 0 to 19 are signed and bytes 20 to 47 compared, so any decoded bytes from
            // index 48 on are ignored.
            return Arrays.equals(mac.doFinal(), Arrays.copyOfRange(barcodeData, 20, 20 + 28));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            LogUtil.LOGE(TAG, "Failed to validate", e.getCause());
            Utils.addExceptionToLocalTable("Ticket master exception occured during offline validation", TAG, e.getMessage(), true);
        }
        return false;
    }

}
