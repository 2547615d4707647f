/*
 * Encodes text with ZXing's MultiFormatWriter into a bit matrix, then draws it pixel by pixel into
 * an ARGB bitmap; getBase64String turns a bitmap into single-line PNG text.
 */
package com.valvator.androidmpos.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.io.ByteArrayOutputStream;

/**
 * Barcode pictures of the digital receipt: a Code 128 barcode of a ticket's code, a QR code of the
 * receipt's link, and a picture as Base64 PNG text.
 */
public class BarcodeUtil {
    /**
     * These sizes go to the encoder as hints; toBitmap draws at the matrix's own width and height.
     */
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 150;
    private static final int QR_SIZE = 400;

    /**
     * Throws WriterException when the encoder cannot encode the text.
     */
    public static Bitmap generateBarcodeImage(String data) throws WriterException {
        return toBitmap(new MultiFormatWriter().encode(data, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT));
    }

    public static Bitmap generateQRCodeImage(String data) throws WriterException {
        return toBitmap(new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE));
    }

    public static String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are stored row by row: at width 600, pixel (5, 2) sits at index 2*600+5 = 1205.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each set module becomes opaque black and every other pixel opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
