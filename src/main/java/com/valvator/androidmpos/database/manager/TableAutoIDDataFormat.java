/*
 * Turns a scanned barcode into an id using regex rules stored in the autoIDDataFormat table.
 * getMatchBarcodePattern walks the stored rules in cursor order and has checkPatternMatches apply
 * each one. The first rule whose result differs from the input wins; if none does, the barcode
 * comes back unchanged.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableAutoIDDataFormat {

    private static final String AUTO_IDDATA_FORMAT_ID = "id";
    private static final String AUTO_IDDATA_SEQUENCE = "sequence";
    private static final String AUTO_IDDATA_MATCHREGEX = "matchRegex";
    private static final String AUTO_IDDATA_IDREGEX = "idRegex";
    private static final String AUTO_IDDATA_NOTE = "note";

    public static final String TABLE_AUTO_IDDATA_FORMAT = "autoIDDataFormat";

    public static final String DATABASE_CREATE_TABLE_AUTO_IDDATA_FORMAT = "create table "
            + TABLE_AUTO_IDDATA_FORMAT + "("
            + AUTO_IDDATA_FORMAT_ID + " INTEGER" + " , "
            + AUTO_IDDATA_SEQUENCE + " INTEGER" + " , "
            + AUTO_IDDATA_MATCHREGEX + " INTEGER" + " , "
            + AUTO_IDDATA_IDREGEX + " INTEGER" + " , "
            + AUTO_IDDATA_NOTE + " TEXT"

            + ",UNIQUE(" + AUTO_IDDATA_FORMAT_ID + ") ON CONFLICT REPLACE" + ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_AUTO_IDDATA_FORMAT;

    private static final String[] field = {AUTO_IDDATA_FORMAT_ID, AUTO_IDDATA_SEQUENCE, AUTO_IDDATA_MATCHREGEX, AUTO_IDDATA_IDREGEX,
                                            AUTO_IDDATA_NOTE};

    public static String[] getField() {
        return field;
    }



    public String getMatchBarcodePattern(String barcode) {

        String matchingBarcode = barcode;
        Cursor cursor = null;

        try {

            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_AUTO_IDDATA_FORMAT, field, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {

                // A rule that returns the barcode itself looks the same as no match, so the loop
                // moves on to the next rule.
                matchingBarcode = checkPatternMatches(barcode, cursor.getString(cursor.getColumnIndex(AUTO_IDDATA_MATCHREGEX)), cursor.getString(cursor.getColumnIndex(AUTO_IDDATA_IDREGEX)));
                if(!matchingBarcode.equals(barcode)) {
                    return matchingBarcode;
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return matchingBarcode;
    }


    public String checkPatternMatches(String barcode, String matchRegex, String idRegex) {

        // Both patterns are compiled before the empty check. A null regex throws
        // NullPointerException and a malformed one throws PatternSyntaxException; an empty one
        // compiles.
        Pattern pattern = Pattern.compile(matchRegex);
        Pattern barcodePattern = Pattern.compile(idRegex);

        // An empty matchRegex skips the rule and the barcode is returned as is.
        if(!matchRegex.isEmpty()) {

            Matcher barcodeMatcher = pattern.matcher(barcode);

            // matchRegex must cover the whole barcode (matches), while idRegex only needs to occur
            // somewhere in it (find).
            if (barcodeMatcher.matches()) {
                Matcher patternMatcher = barcodePattern.matcher(barcode);

                if (patternMatcher.find()) {

                    // For example, barcode "AB1234" with idRegex "AB(\\d+)" has one group, so
                    // "1234" is returned. With zero groups or more than one, group 0 of the full
                    // match is returned, which equals the whole barcode because matches()
                    // succeeded.
                    if (patternMatcher.groupCount() == 1) {
                        return patternMatcher.group(1);
                    } else {
                        return barcodeMatcher.toMatchResult().group(0);
                    }

                }
            }

        }

        return barcode;
    }


}
