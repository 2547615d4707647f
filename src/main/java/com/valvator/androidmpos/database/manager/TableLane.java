/*
 * Reads lane rows from the Lane table through the content provider and turns them into Lane
 * models. Each reader asks for the columns in the order of field and then reads them by position,
 * so the field order and the Lane constructor's argument order must stay in step. getLane is the
 * single-row reader that getLaneCameraIpAddress builds on, and getAllLaneSettings wraps the
 * lot-filtered list with an extra first entry.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.Lane;

import java.util.ArrayList;
import java.util.List;

public class TableLane {

    public static final String TABLE_LANE = "Lane";

    private static final String LANE_ID = "LaneId";

    private static final String LANE_LOT_ID = "Lot_id";

    private static final String LANE_DEV_ID = "DeviceId";

    private static final String LANE_NAME = "LaneName";

    private static final String LANE_READER_ID = "ReaderId";
    private static final String LANE_CAMERA_IP_ADDRESS = "CameraIpAddress";


    /**
     * These positions are the indexes read below: 0 LaneId, 1 Lot_id, 2 DeviceId, 3 LaneName, 4
     * ReaderId, 5 CameraIpAddress. Reordering this array changes what each getInt or getString
     * call returns.
     */
    private static final String[] field = {LANE_ID, LANE_LOT_ID, LANE_DEV_ID, LANE_NAME, LANE_READER_ID, LANE_CAMERA_IP_ADDRESS};


    public static String[] getField() {
        return field;
    }

    /**
     * LaneId is unique with ON CONFLICT REPLACE, so inserting a lane whose id is already stored
     * overwrites the old row.
     */
    public static final String DATABASE_CREATE_TABLE_LANE = "create table "
            + TABLE_LANE
            + "("
            + LANE_ID + " INTEGER , "
            + LANE_LOT_ID + " INTEGER , "
            + LANE_DEV_ID + " VARCHAR(20) , "
            + LANE_NAME + " VARCHAR(50) , "
            + LANE_READER_ID +" INTEGER, "
            + LANE_CAMERA_IP_ADDRESS +" TEXT,"
            +"UNIQUE("+LANE_ID+")" + " ON CONFLICT REPLACE);";


    /**
     * Returns every lane in provider order, or an empty list if there are none.
     */
    public List<Lane> getAllLane() {
        List<Lane> laneList = new ArrayList<Lane>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LANE, field, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                Lane lane = new Lane(cursor.getInt(0), cursor.getInt(1),
                        cursor.getString(2), cursor.getString(3),cursor.getInt(4),cursor.getString(5));
                laneList.add(lane);
            }
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return laneList;
    }


    /**
     * Puts a placeholder lane with id 0 and the name Ask User at index 0, ahead of the lot's
     * lanes. With three lanes the result has four entries, and the real lanes start at index 1.
     */
    public List<Lane> getAllLaneSettings(int lotId) {
        List<Lane> laneList = new ArrayList<Lane>();

        laneList = getAllLane(lotId);
        Lane lane = new Lane();
        lane.setLaneId(0);
        lane.setLaneName("Ask User");
        laneList.add(0, lane);

        return laneList;
    }

    /**
     * Returns only lanes whose Lot_id equals lotId, sorted by LaneName ascending.
     */
    public List<Lane> getAllLane(int lotId) {
        List<Lane> laneList = new ArrayList<Lane>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LANE, field, LANE_LOT_ID + "=" + lotId, null, LANE_NAME + " ASC ", null);
            while (cursor != null && cursor.moveToNext()) {
                Lane lane = new Lane(cursor.getInt(0), cursor.getInt(1),
                        cursor.getString(2), cursor.getString(3),cursor.getInt(4),cursor.getString(5));
                laneList.add(lane);
            }

        }  finally {
            if(cursor!=null)
                cursor.close();
        }
        return laneList;
    }


    /**
     * Reads column 3 (LaneName) and returns an empty string, not null, when no lane has this id.
     */
    public String getLaneName(int laneId) {
        String laneName = "";
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LANE, field, LANE_ID + "=" + laneId, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                laneName = cursor.getString(3);
            }

        }  finally {
            if(cursor!=null)
                cursor.close();
        }
        return laneName;
    }

    /**
     * Returns null when the id is unknown. Since LaneId is unique, only the first row is read.
     */
    public Lane getLane(int laneId){
        Lane lane = null;
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LANE, field, LANE_ID + "=" + laneId, null, null, null);
            if(cursor !=null && cursor.moveToFirst()){
                lane =  new Lane(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getInt(4),cursor.getString(5));
            }
        }finally {
            if(cursor!=null)
                cursor.close();
        }

        return lane;
    }

    /**
     * Never returns null: an unknown lane or a null address gives an empty string.
     */
    public String getLaneCameraIpAddress(int laneId){
        String ipAddress = "";
        Lane lane = getLane(laneId);
        if(lane!=null && lane.getCameraIpAddress()!=null){
            //trim space if any!
            ipAddress = lane.getCameraIpAddress().trim();
        }
        return ipAddress;
    }
}
