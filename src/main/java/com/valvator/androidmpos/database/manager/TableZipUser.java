/*
 * Defines the ZipUser table and builds the list of active users together with the list index of
 * one given user id. The table holds text columns keyed by a unique id, and a row with an existing
 * id replaces the old one.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.hhdataload.ZipUser;
import com.valvator.androidmpos.util.ArrayListWithPosition;

import java.util.ArrayList;

public class TableZipUser {

    public static final String TABLE_ZIP_USER = "ZipUser";

    //Attributes
    private static final String ZIPUSER_ID = "zipuser_id";
    private static final String ZIPUSER_ACTIVE = "zipuser_active";
    private static final String ZIPUSER_LNAME = "zipuser_lname";
    private static final String ZIPUSER_FNAME = "zipuser_fname";
    private static final String ZIPUSER_USERNAME = "zipuser_username";
    private static final String ZIPUSER_PASSWORD = "zipuser_password";
    private static final String ZIPUSER_BADGE = "zipuser_badge";

    private static final String[] field = {
                ZIPUSER_ID,ZIPUSER_ACTIVE,ZIPUSER_LNAME,ZIPUSER_FNAME,ZIPUSER_USERNAME,ZIPUSER_PASSWORD,ZIPUSER_BADGE
            };

    public static String[] getField() {
        return field;
    }
    
    //Create table query
    public static final String DATABASE_CREATE_TABLE_ZIPUSER = "create table "
                + TABLE_ZIP_USER + "("
                + ZIPUSER_ID + " TEXT , "
                + ZIPUSER_ACTIVE + " TEXT , "
                + ZIPUSER_LNAME + " TEXT , "
                + ZIPUSER_FNAME + " TEXT , "
                + ZIPUSER_USERNAME + " TEXT , "
                + ZIPUSER_PASSWORD + " TEXT , "
                + ZIPUSER_BADGE + " TEXT,"
                + "UNIQUE(" + ZIPUSER_ID + ") ON CONFLICT REPLACE);";

    public ArrayListWithPosition getParkingListWithPos(int selectedid){
        ArrayListWithPosition ret = new ArrayListWithPosition();
        ArrayList<ZipUser> result = new ArrayList<>();
        Cursor cursor = null;
        ZipUser zipUser;
        int pose = 0;
        try {
            // Only rows whose active column equals 1 are read. Each row becomes a ZipUser carrying
            // username, first and last name and id, while active, password and badge are left
            // unset.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_ZIP_USER, field, TableZipUser.ZIPUSER_ACTIVE + " = 1", null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                zipUser = new ZipUser();
                zipUser.setZipuser_username(cursor.getString(cursor.getColumnIndex(ZIPUSER_USERNAME)));
                zipUser.setZipuser_fname(cursor.getString(cursor.getColumnIndex(ZIPUSER_FNAME)));
                zipUser.setZipuser_lname(cursor.getString(cursor.getColumnIndex(ZIPUSER_LNAME)));
                String id = cursor.getString(cursor.getColumnIndex(ZIPUSER_ID));
                zipUser.setZipuser_id(id);
                result.add(zipUser);

                // pose is the row's index in result, so a match records where the selected user
                // sits in the list; e.g. ids 4, 7, 9 with selectedid 7 give position 1. The id
                // column is unique, so at most one row matches.
                if (zipUser.getZipuser_id().equals(String.valueOf(selectedid)))
                    ret.setPosition(pose);
                pose++;
            }
        }
        finally {
            // When the cursor is null or empty, this attaches an empty list.
            ret.setParkingAttendantList(result);

            if (cursor != null) {
                cursor.close();

            }
        }
        return ret;
    }
}
