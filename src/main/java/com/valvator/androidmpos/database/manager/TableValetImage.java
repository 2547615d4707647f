/*
 * Records vehicle photos for a transaction in the ValetImage table and reads them back through the
 * app's content provider. createValetImage inserts one row per photo. getValetImageList and
 * getValetImageListCount read every row. getValetImageUri fetches one stored URI by _id, and
 * deleteValetImage removes a row by _id. The _id values come from SQLite when rows are inserted,
 * and callers get them from getValetImageList to use with the lookup and delete methods.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.model.defaults.ValetImage;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableValetImage {

    public static final String TABLE_VALET_IMG = "ValetImage";

    private static final String TX_ID = "txId";
    private static final String _ID = "_id";
    private static final String VLT_FILE_NAME = "fileName";
    private static final String VLT_DATE_STR = "dateStr";
    private static final String VLT_PIC_NUM = "picNum";
    private static final String VLT_LANE_KEY = "laneActivityKey";
    private static final String VLT_ZIP_USERID = "zipUserId";
    private static final String VLT_IMG_URI = "imgUri";

    /**
     * _id is an INTEGER PRIMARY KEY, so it aliases the SQLite rowid and is assigned automatically;
     * createValetImage never supplies it.
     */
    public static final String DATABASE_CREATE_TABLE_VALET_IMG =
            "create table " + TABLE_VALET_IMG + "(" + _ID + " INTEGER PRIMARY KEY, "
                    + TX_ID + " TEXT , "+ VLT_FILE_NAME + " TEXT , "+ VLT_DATE_STR + " TEXT , "
                    + VLT_PIC_NUM + " INTEGER , "+ VLT_LANE_KEY + " TEXT , "+ VLT_ZIP_USERID
                    + " TEXT , "+ VLT_IMG_URI + " TEXT ,"
                    + "UNIQUE(" + TableValetImage._ID +") ON CONFLICT REPLACE);";

    /**
     * Leaves out _id. getValetImageList therefore queries with a null projection so it can read
     * _id back.
     */
    private static final String[] field =  { "txId",
            "fileName",
            "dateStr",
            "picNum",
            "laneActivityKey",
            "zipUserId",
            "imgUri"};

    public static String[] getField() {
        return field;
    }

    /**
     * Counts every row in the table; the result stays 0 when the provider returns no cursor.
     */
    public int getValetImageListCount() {
        int result = 0;

        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_VALET_IMG, field, null, null, null, null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Maps each row, in the provider's order, to a ValetImage, including its _id. Returns an empty
     * list when the table is empty.
     */
    public ArrayList<ValetImage> getValetImageList() {
        ArrayList<ValetImage> valetList = new ArrayList<ValetImage>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_VALET_IMG, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ValetImage valetImg = new ValetImage();
                valetImg.setTxId(cursor.getString(cursor.getColumnIndex(TableValetImage.TX_ID)));
                valetImg.set_id(cursor.getInt(cursor.getColumnIndex(TableValetImage._ID)));
                valetImg.setFileName(cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_FILE_NAME)));
                valetImg.setDateStr(cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_DATE_STR)));
                valetImg.setPicNum(cursor.getInt(cursor.getColumnIndex(TableValetImage.VLT_PIC_NUM)));
                valetImg.setLaneActivityKey(cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_LANE_KEY)));
                valetImg.setZipUserId(cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_ZIP_USERID)));
                valetImg.setImgUri(cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_IMG_URI)));
                valetList.add(valetImg);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return valetList;
    }

    /**
     * Returns "" when no row has that _id. SQLite applies the column's integer affinity to the
     * quoted literal, so '5' matches _id 5. The primary key allows at most one matching row.
     */
    public String getValetImageUri(int id) {
    	String imgURI = "";

        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_VALET_IMG, new String[]{TableValetImage.VLT_IMG_URI},
                            TableValetImage._ID + " = '" + id + "'", null, null, null);
            while (cursor != null && cursor.moveToNext()) {
            	imgURI = cursor.getString(cursor.getColumnIndex(TableValetImage.VLT_IMG_URI));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    	return imgURI;
    }

    /**
     * Removes only the table row; the file that imgUri points to is left as it is. An unknown id
     * deletes nothing.
     */
    public void deleteValetImage(int id) {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_VALET_IMG,
                TableValetImage._ID + " = '" + id + "'", null);
    }

    /**
     * Inserts one row per photo, and all rows share txID, laneKey and userId; picNum is always 1.
     * One ContentValues object is reused, and every key is put again on each pass, so no value
     * carries over from the previous photo. An empty list inserts nothing.
     */
    public void createValetImage(List<VehiclePhoto> vehiclePhotoList, String txID, int laneKey, int userId) {

        ContentValues values = new ContentValues();

        for (VehiclePhoto vehiclePhoto : vehiclePhotoList) {
            String dateStr = Utils.createValetTime( vehiclePhoto.getCaptureTimestamp() );

            String fileName = "";
            String uri = vehiclePhoto.getFullSizeUri();
            // The file name is the last path segment. For example, ".../DCIM/img_01.jpg" gives
            // "img_01.jpg", and a URI with no '/' is used whole.
            String[] filepath = uri.split("/");
            if (filepath != null)
                fileName = filepath[filepath.length-1];

            values.put(TableValetImage.TX_ID, txID);
            values.put(TableValetImage.VLT_FILE_NAME, fileName);
            values.put(TableValetImage.VLT_DATE_STR, dateStr);
            values.put(TableValetImage.VLT_PIC_NUM, 1);
            values.put(TableValetImage.VLT_LANE_KEY, laneKey);
            values.put(TableValetImage.VLT_ZIP_USERID, userId);
            values.put(TableValetImage.VLT_IMG_URI, uri);


            MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_VALET_IMG, values);

        }

    }
}
