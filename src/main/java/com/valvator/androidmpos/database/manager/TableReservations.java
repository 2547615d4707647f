/*
 * Reads and writes a local reservations table through the app's content provider. Reservations are
 * found by id, by event and id, or by a normalised vehicle tag, and each lookup fills a
 * Reservations model from cursor columns. Rows sharing a groupingId form a group, and both
 * getXactionId overloads search the whole group for a usable transaction id. res_id is unique and
 * a repeated res_id replaces the earlier row; updateXactionId, deleteReservation and clear are the
 * methods that change stored rows.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableReservations {

	/* Reservations */

	/*
	 * Table Name
	 */
	public static final String TABLE_RESERVATIONS = "Reservations";

	/*
	 * Table Column Name
	 */

	private static final String RESERVE_ID = "res_id";
	private static final String RESERVE_FIRST_NAME = "firstname";
	private static final String RESERVE_LAST_NAME = "lastname";
	private static final String RESERVE_EMAIL = "emailaddress";
	private static final String RESERVE_VEH_TAG_NUM = "vehicle_tagnum";
	private static final String RESERVE_LOC_ID = "location_id";
	private static final String RESERVE_VEH_MAKE_ID = "vehiclemake_id";
	private static final String RESERVE_VEH_COLOR_ID = "vehiclecolor_id";
	private static final String RESERVE_CREDIT_CARD_TYPE_ID = "creditcardtype_id";
	private static final String RESERVE_CC_MASK = "ccmask";
	private static final String RESERVE_DROP_OFF_DATE = "dropoffdate";
	private static final String RESERVE_DROP_OFF_TIME = "dropofftime";
	private static final String RESERVE_PICKUP_DATE = "pickupdate";
	private static final String RESERVE_DATE_RESERV = "datereserved";
	private static final String RESERVE_OVERRIDE_USER_ID = "overrideuser_id";
	private static final String RESERVE_XACTION_ID = "xaction_id";
	/**
	 * EventId, LotId and ZoneId are TEXT columns, so event filters compare text, and the plate
	 * search accepts NULL, blank and '0' alongside the given event id.
	 */
	private static final String RESERVE_EVNT_ID = "EventId";
	private static final String RESERVE_LOT_ID = "LotId";
	private static final String RESERVE_ZONE_ID = "ZoneId";
	private static final String RESERVE_EXT_UPDATE_DATE = "ExternalUpdateDate";
	private static final String RESERVE_EXT_SRC_DATED = "ExternalSourceReported";
	private static final String RESERVE_EXT_SRC = "ExternalSource";
	private static final String RESERVE_UPDATED = "Updated";
	private static final String RESERVE_VALID_ID = "ValidationId";
	private static final String RESERVE_GROUPING_ID = "groupingId";

	/**
	 * Lists all 25 columns in the same order as the CREATE TABLE statement; the table has no _id
	 * column.
	 */
	private static final String[] field = { RESERVE_ID, RESERVE_FIRST_NAME, RESERVE_LAST_NAME,
			RESERVE_EMAIL, RESERVE_VEH_TAG_NUM, RESERVE_LOC_ID,

	RESERVE_VEH_MAKE_ID, RESERVE_VEH_COLOR_ID, RESERVE_CREDIT_CARD_TYPE_ID, RESERVE_CC_MASK,
			RESERVE_DROP_OFF_DATE,

	RESERVE_DROP_OFF_TIME, RESERVE_PICKUP_DATE, RESERVE_DATE_RESERV, RESERVE_OVERRIDE_USER_ID,
			RESERVE_XACTION_ID,

	RESERVE_EVNT_ID, RESERVE_LOT_ID, RESERVE_ZONE_ID, RESERVE_EXT_UPDATE_DATE,
			RESERVE_EXT_SRC_DATED, RESERVE_EXT_SRC, RESERVE_UPDATED, RESERVE_VALID_ID, RESERVE_GROUPING_ID };

	public static String[] getField() {
		return field;
	}

	/*
	 * Create Table
	 */

	public static final String DATABASE_CREATE_TABLE_RESERVATIONS =

	"create table " + TABLE_RESERVATIONS + "(" + RESERVE_ID + " TEXT, " + RESERVE_FIRST_NAME + " TEXT, "
			+ RESERVE_LAST_NAME + " TEXT, " + RESERVE_EMAIL + " TEXT, " + RESERVE_VEH_TAG_NUM + " TEXT, "
			+ RESERVE_LOC_ID + " INTEGER, " + RESERVE_VEH_MAKE_ID + " INTEGER, " + RESERVE_VEH_COLOR_ID
			+ " INTEGER, " + RESERVE_CREDIT_CARD_TYPE_ID + " INTEGER, " + RESERVE_CC_MASK + " TEXT, "
			+ RESERVE_DROP_OFF_DATE + " TEXT" + " , " + RESERVE_DROP_OFF_TIME + " TEXT" + ", "
			+ RESERVE_PICKUP_DATE + " TEXT" + ", " + RESERVE_DATE_RESERV + " TEXT" + ", "
			+ RESERVE_OVERRIDE_USER_ID + " TEXT" + ", " + RESERVE_XACTION_ID + " VARCHAR(500)" + ", "
			+ RESERVE_EVNT_ID + " TEXT" + ", " + RESERVE_LOT_ID + " TEXT" + ", " + RESERVE_ZONE_ID
			+ " TEXT" + ", " + RESERVE_EXT_UPDATE_DATE + " TEXT" + ", " + RESERVE_EXT_SRC_DATED
			+ " INTEGER" + ", " + RESERVE_EXT_SRC + " TEXT" + ", " + RESERVE_UPDATED + " TEXT" + ", "
			+ RESERVE_VALID_ID + " INTEGER" + ", " + RESERVE_GROUPING_ID + " TEXT" + "," + "UNIQUE(res_id) ON CONFLICT REPLACE"
			+ ");";

	/**
	 * Finds the row with this event and res_id, takes its groupingId, and scans xaction_id across
	 * every row sharing that group. Example: rows A and B share groupingId g, A holds "0" and B
	 * holds "55"; looking up A returns "55". An empty res_id, no match, or a NULL groupingId
	 * returns null, since NULL IN (...) is never true.
	 */
	public String getXactionId(int eventID, String res_id) {
		if (!Utils.checkStringNotEmpty(res_id)) {
			return null;
		}

		Cursor cur = null;
		String xactionId = null;

		try {
			String where = RESERVE_GROUPING_ID + " in ( SELECT " + RESERVE_GROUPING_ID + " FROM " + TABLE_RESERVATIONS +
					" where " + RESERVE_EVNT_ID + "=? and " + RESERVE_ID + "=?)";
			String[] params = new String[] {
					String.valueOf(eventID),
					res_id
			};

			// No sort order is passed, so when several rows in a group hold usable ids, the one
			// returned depends on the order in which the provider yields rows.
			cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
					new String[]{RESERVE_XACTION_ID}, where, params, null, null);

			// Stops at the first usable id; otherwise the last row's value is kept
			while (cur != null && cur.moveToNext()) {
				String xaction_id = cur.getString(cur.getColumnIndex(RESERVE_XACTION_ID));
				xactionId = xaction_id;
				if(Utils.checkStringNotEmpty(xaction_id) && !"0".equals(xaction_id)){
					break;
				}
			}
		} finally {
			if (cur != null)
				cur.close();
		}
		return xactionId;
	}

	/**
	 * Same group search as the overload above, but the subquery matches res_id in any event; since
	 * res_id is unique, the only difference is that the reservation need not belong to a given
	 * event.
	 */
	public String getXactionId(String res_id) {
		if (!Utils.checkStringNotEmpty(res_id)) {
			return null;
		}

		Cursor cur = null;
		String xactionId = null;

		try {
			String where = RESERVE_GROUPING_ID + " in ( SELECT " + RESERVE_GROUPING_ID + " FROM " + TABLE_RESERVATIONS +
					" where " + RESERVE_ID + "=?)";
			String[] params = new String[] {res_id };

			cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
					new String[]{RESERVE_XACTION_ID}, where, params, null, null);
			// Stops at the first usable id; otherwise the last row's value is kept
			while (cur != null && cur.moveToNext()) {
				String xaction_id = cur.getString(cur.getColumnIndex(RESERVE_XACTION_ID));
				xactionId = xaction_id;
				if(Utils.checkStringNotEmpty(xaction_id) && !"0".equals(xaction_id)){
					break;
				}
			}
		} finally {
			if (cur != null)
				cur.close();
		}
		return xactionId;
	}

	/**
	 * Returns ExternalSource for this res_id, or null when no row matches; res_id is unique, so
	 * the loop sees at most one row.
	 */
	public String getExtSource(String res_id) {
		String extSource = null;
		Cursor cur = null;
		try {
			String where = RESERVE_ID + "=?";
			String[] param = new String[] { res_id };
			cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS, null, where, param, null);
			while (cur != null && cur.moveToNext()) {
				extSource = CursorUtil.getString(RESERVE_EXT_SRC, cur);
			}
		} finally {
			if (cur != null)
				cur.close();
		}
		return extSource;
	}

	public Reservations getReservation(int eventID, String res_id) {
		Cursor cur = null;
		try {
			// eventID is an int, so putting it straight into the clause cannot break the SQL;
			// res_id goes in as a bound parameter.
			String where = RESERVE_EVNT_ID + "=" + eventID + " and " + RESERVE_ID + "=?";
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
                    TableReservations.getField(), where, new String[]{String.valueOf(res_id)},
                    null, null);
			// The finally block closes the cursor after the private helper has read it, so the
			// helper must not close it itself.
			return getReservation(cur);
		} finally {
			if (cur != null)
				cur.close();
		}
	}

	/**
	 * Always returns a non-null object: with no rows it is an empty Reservations, and if several
	 * rows matched, the last row's values would win. Only the id, event, xaction, lot, zone,
	 * validation and grouping columns are copied.
	 */
	private Reservations getReservation(Cursor cur) {
		Reservations reservations = new Reservations();
		while (cur != null && cur.moveToNext()) {
			reservations.setRes_id(cur.getString(cur.getColumnIndex(RESERVE_ID)));
			reservations.setEventId(cur.getString(cur
					.getColumnIndex(RESERVE_EVNT_ID)));
			reservations.setXaction_id(cur.getString(cur
					.getColumnIndex(RESERVE_XACTION_ID)));
			reservations.setLotId(cur.getString(cur.getColumnIndex(RESERVE_LOT_ID)));
			reservations.setZoneId(cur.getString(cur.getColumnIndex(RESERVE_ZONE_ID)));
			reservations.setValidationId(cur.getInt(cur.getColumnIndex(RESERVE_VALID_ID)));
			reservations.setGroupingId(cur.getString(cur.getColumnIndex(RESERVE_GROUPING_ID)));
        }
        return reservations;
    }

    /**
     * Looks up res_id in any event; a null res_id becomes the text "null" through String.valueOf,
     * and an unknown id yields an empty Reservations rather than null.
     */
    public Reservations getReservationForId(String res_id) {
        Cursor cur = null;
        try {
            String where = RESERVE_ID + "=?";
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
                    TableReservations.getField(), where, new String[]{String.valueOf(res_id)},
                    null, null);
            return getReservation(cur);
        } finally {
            if (cur != null)
                cur.close();
        }
    }

    public Reservations getReservationForPlate(int eventID, String plate) {
        List<Reservations> reservations = getReservationsForPlate(eventID, plate);
        // Returns the first-ranked match from the single-event plate search, or an empty
        // Reservations when none match, never null.
        return reservations.isEmpty() ? new Reservations() : reservations.get(0);
    }

    public List<Reservations> getReservationsForPlate(int eventID, String plate) {
        return getReservationsForPlate(eventID, plate, false);
    }

    /**
     * Plate matching strips spaces and hyphens from both the stored tag and the input and compares
     * them without regard to case. Example: input " ab-12 3" trims to "ab-12 3" and becomes
     * "ab123", which matches a stored "AB 123" once REPLACE turns it into "AB123". A null plate
     * becomes "" and matches only tags that are empty after stripping.
     */
    public List<Reservations> getReservationsForPlate(int eventID, String plate, boolean isMultiEventEnable) {
        List<Reservations> lstReservations = new ArrayList<>();
        Cursor cur = null;
        try {
            String where = "";
            // Outside multi-event mode a row must belong to eventID or carry NULL, blank or '0' as
            // its event; in multi-event mode the event filter is dropped and the plate is the only
            // condition.
            if (!isMultiEventEnable) {
                where = "(" + RESERVE_EVNT_ID + "=? OR " + RESERVE_EVNT_ID + " IS NULL OR TRIM(" + RESERVE_EVNT_ID + ")='' OR TRIM(" + RESERVE_EVNT_ID + ")='0')" +
                        " AND ";
            }
            where += "REPLACE(REPLACE(" + RESERVE_VEH_TAG_NUM + ", \' \', \'\'), \'-\', \'\')=? COLLATE NOCASE";

            String[] param;
            // The parameters must line up with the ? placeholders: the plate alone, or the event
            // id first and then the plate.
            if (isMultiEventEnable) {
                param = new String[] { plate != null ? plate.trim().replace(" ", "").replace("-", "") : "" };
            } else {
                param = new String[] { String.valueOf(eventID), plate != null ? plate.trim().replace(" ", "").replace("-", "") : "" };
            }
            // Rows of eventID come first, then newer dropoffdate values compared as text, then
            // res_id ascending; this order decides which row getReservationForPlate returns, even
            // in multi-event mode.
            String sortBy = "CASE WHEN " + RESERVE_EVNT_ID + "=" + eventID + " THEN 0 ELSE 1 END, " + RESERVE_DROP_OFF_DATE + " DESC, " + RESERVE_ID + " ASC";
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
                    TableReservations.getField(), where, param, sortBy);

            while (cur != null && cur.moveToNext()) {
                Reservations reservations = new Reservations();

                reservations.setRes_id(CursorUtil.getString(RESERVE_ID, cur));
                reservations.setEventId(CursorUtil.getString(RESERVE_EVNT_ID, cur));
                reservations.setXaction_id(CursorUtil.getString(RESERVE_XACTION_ID, cur));
                reservations.setLotId(CursorUtil.getString(RESERVE_LOT_ID, cur));
                reservations.setZoneId(CursorUtil.getString(RESERVE_ZONE_ID, cur));
                reservations.setValidationId(cur.getInt(cur.getColumnIndex(RESERVE_VALID_ID)));
                reservations.setGroupingId(CursorUtil.getString(RESERVE_GROUPING_ID, cur));
                reservations.setVehicle_tagnum(CursorUtil.getString(RESERVE_VEH_TAG_NUM, cur));
                reservations.setExternalSource(CursorUtil.getString(RESERVE_EXT_SRC, cur));
                lstReservations.add(reservations);
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return lstReservations;
    }

	/**
	 * Returns the number of rows changed: 0 when no reservation has this id, and at most 1 because
	 * res_id is unique.
	 */
	public int updateXactionId(int xactionId, String reservationId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(RESERVE_XACTION_ID, xactionId);
		String where = RESERVE_ID + "=?";
        return MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_RESERVATIONS,
                contentValues, where, new String[]{String.valueOf(reservationId)});
    }

    public int getReservationCount() {
        Cursor cur = null;
        try {
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESERVATIONS,
                    new String[]{"count(*) AS count"}, null, null, null);
            cur.moveToFirst();
            return cur.getInt(0);
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

	public void deleteReservation(String groupingId, String eventId) {
		// Deleting by group and event is handed to MposDao; this class builds no SQL for it.
		MposDao.getInstance().deleteReservation(groupingId, eventId);
	}

	public void clear() {
		// A null selection with null arguments deletes every reservation row.
		MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_RESERVATIONS, null, null);
	}
}
