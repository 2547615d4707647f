/*
 * Reads external ticket source configuration rows from the ExternalSource table through the app's
 * content provider. The static names and the create statement define the schema, and source_id is
 * unique, so re-inserting an id replaces the old row. Each reader opens a cursor on
 * Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE filtered by one column, copies columns into a model
 * or a single value, and closes the cursor in a finally block after the result is built. Lookups
 * by id return null or false when no row matches, while the lookup by name returns 0.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.TmSession;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableExternalSource {

    public static final String TABLE_EXTERNAL_SOURCE = "ExternalSource";
    private static final String SOURCE_ID = "source_id";
    private static final String SOURCE_NAME = "source_name";
    private static final String SOURCE_TYPE = "source_type";
    private static final String URL = "url";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String FACILITY_ID = "FACILITY_ID";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String EXTRA_1 = "extra_1";
    private static final String EXTRA_2 = "extra_2";
    private static final String CREATE_VOUCHER = "create_voucher";

    /**
     * Column names in schema order, handed to callers as a projection through getField.
     */
    private static final String[] field = { SOURCE_ID, SOURCE_NAME, SOURCE_TYPE,
            URL, USER_NAME, PASSWORD, AUTH_TOKEN, FACILITY_ID, EXTRA_1, EXTRA_2, CREATE_VOUCHER};

    public static String[] getField() {
        return field;
    }

    /**
     * ON CONFLICT REPLACE on source_id means inserting a row whose id already exists deletes the
     * old row first, so every source_id appears at most once and the id-keyed lookups below get
     * zero or one row.
     */
    public static final String DATABASE_CREATE_TABLE_EXTERNAL_SOURCE = "create table "
            + TABLE_EXTERNAL_SOURCE
            + "("
            + SOURCE_ID + " INTEGER , "
            + SOURCE_NAME + " TEXT , "
            + SOURCE_TYPE + " TEXT , "
            + URL + " TEXT , "
            + USER_NAME + " TEXT , "
            + PASSWORD + " TEXT , "
            + AUTH_TOKEN + " TEXT,"
            + FACILITY_ID+ " TEXT,"
            + EXTRA_1+ " TEXT,"
            + EXTRA_2+ " TEXT,"
            + CREATE_VOUCHER+ " INTEGER,"
            +"UNIQUE("+SOURCE_ID+")" + " ON CONFLICT REPLACE);";

    /**
     * Returns one ExternalSource per row whose source_type equals the argument, in provider order,
     * or an empty list when none match or the cursor is null. Every column, including credentials
     * and create_voucher, is copied. The return inside try still runs the finally, so the cursor
     * closes only after the list is filled.
     */
    public List<ExternalSource> getExternalSourceByType(String sourceType) {
         List<ExternalSource> source = new ArrayList<ExternalSource>();
        Cursor cursor = null;
        try{
        cursor = MposApp.getAppContext().
                getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE,
                        null, SOURCE_TYPE+"=?", new String[]{sourceType}, null);
        while (cursor != null && cursor.moveToNext())
      {
          ExternalSource externalSource = new ExternalSource();
          externalSource.setSourceId(CursorUtil.getInt(SOURCE_ID,cursor));
          externalSource.setSourceName(CursorUtil.getString(SOURCE_NAME, cursor));
          externalSource.setSourceType(CursorUtil.getString(SOURCE_TYPE,cursor));
          externalSource.setUrl(CursorUtil.getString(URL,cursor));
          externalSource.setUserName(CursorUtil.getString(USER_NAME, cursor));
          externalSource.setPassword(CursorUtil.getString(PASSWORD, cursor));
          externalSource.setFacilityId(CursorUtil.getString(FACILITY_ID, cursor));
          externalSource.setAuthToken(CursorUtil.getString(AUTH_TOKEN, cursor));
          externalSource.setExtra1(CursorUtil.getString(EXTRA_1, cursor));
          externalSource.setExtra2(CursorUtil.getString(EXTRA_2, cursor));
          externalSource.setCreateVoucher(CursorUtil.getInt(CREATE_VOUCHER, cursor));
          source.add(externalSource);
      }
        return source;
            }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * Builds a map from source_id to TmSession for rows whose type is the TMOnline enum name,
     * reusing the generic columns: facility_id becomes the venue id, auth_token the API key, and
     * extra_1, parsed with Utils.tryParseInt, the validation id. Because source_id is unique in
     * the table, each key gets one session, and an empty map means no such source is stored.
     */
    public Map<Integer, TmSession> getTmSourceByType() {
        Map<Integer, TmSession> source = new HashMap<>();
        Cursor cursor = null;
        try{
            cursor = MposApp.getAppContext().
                    getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE,
                    null, SOURCE_TYPE+"=?", new String[]{ExternalSourceType.TMOnline.name()}, null);
            while (cursor != null && cursor.moveToNext())
            {
                TmSession externalSource = new TmSession();
                externalSource.setUrl(CursorUtil.getString(URL, cursor));
                externalSource.setVenueId(CursorUtil.getString(FACILITY_ID, cursor));
                externalSource.setApiKey(CursorUtil.getString(AUTH_TOKEN, cursor));
                externalSource.setValidationId(Utils.tryParseInt(CursorUtil.getString(EXTRA_1, cursor)));
                externalSource.setSourceId(CursorUtil.getInt(SOURCE_ID,cursor));
                // The source_id column is read again as the map key, so each key equals the
                // session's own id.
                source.put(CursorUtil.getInt(SOURCE_ID,cursor),externalSource);
            }
            return source;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * Matches on source_name, which has no unique constraint, so if several rows share a name the
     * last one read wins; 0 comes back when none match.
     */
    public int getSourceId(String sourceName)
    {
        int sourceId = 0;
        Cursor cursor = null;
        try{
            ContentResolver contentResolver = MposApp.getAppContext().getContentResolver();
            cursor = contentResolver.query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE, null, SOURCE_NAME+"=?", new String[]{sourceName}, null);
            while (cursor != null && cursor.moveToNext()){
           sourceId = CursorUtil.getInt(SOURCE_ID,cursor);
        }
        return sourceId;
           }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * The id arrives as a string bound to the placeholder. Returns extra_1 of the matching row, or
     * null when there is no row.
     */
    public String getExtra1(String sourceId)
    {
        String externalSourceId = null;
        Cursor cursor = null;
        try{
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE, null, SOURCE_ID+"=?", new String[]{sourceId}, null);
            while (cursor != null && cursor.moveToNext())
            externalSourceId = CursorUtil.getString(EXTRA_1,cursor);
        return externalSourceId;
           }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }



    /**
     * Returns the stored source_type text, such as the TMOnline enum name used above, or null when
     * no row has this id.
     */
    public String getSourceType(String sourceId)
    {
        String externalSourceType = null;
        Cursor cursor = null;
        try{
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE, null, SOURCE_ID+"=?", new String[]{sourceId}, null);
            while (cursor != null && cursor.moveToNext())
                externalSourceType = CursorUtil.getString(SOURCE_TYPE,cursor);
            return externalSourceType;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * Only a stored value of exactly 1 enables vouchers; 0, any other number and a missing row all
     * give false.
     */
    public boolean isCreateVoucherEnabled(int sourceId)
    {
        boolean createVoucher = false;
        Cursor cursor = null;
        try{
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE, null, SOURCE_ID+"=?", new String[]{String.valueOf(sourceId)}, null);
            while (cursor != null && cursor.moveToNext())
            {
                // the last matching row decides
                createVoucher = CursorUtil.getInt(CREATE_VOUCHER,cursor) == 1;
            }
            return createVoucher;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }
}
