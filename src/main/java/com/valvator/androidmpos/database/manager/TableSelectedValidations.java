/*
 * Stores the validations chosen for a transaction, keyed by xActionId, and reads them back as
 * GetSelectedValidation objects. createSelectedValidation inserts one row per call through the
 * content provider, getSelectedValidations returns all rows for a transaction, and
 * deleteSelectedValidations removes them. Amounts are written into TEXT columns and read back with
 * getDouble, which relies on SQLite converting numeric text.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.request.GetSelectedValidation;

import java.util.ArrayList;

public class TableSelectedValidations {

	private static final String _ID = "_id";
	private static final String X_ACTION_ID = "xActionId";
	private static final String SELECTED_VALIDATION_ID = "selectedValidationId";
	private static final String DESCRIPTION = "Description";
	private static final String AMOUNT = "amount";
	private static final String APPLIED_AMOUNT = "appliedAmount";
	private static final String IS_COUPON_TYPE = "IsCouponType";
	private static final String ORDER_OF_APPLICATION = "OrderOfApplication";
	private static final String TYPE_OF_VALIDATION = "typeOfValidation";
	private static final String PCT_AMOUNT_APPLIED = "pctAmountApplied";
	private static final String PASS_USED = "passUsed";

	public static final String TABLE_SELECTED_VALIDATION = "selectedValidations";
	/**
	 * _id comes from AUTOINCREMENT and is never set on insert, so the UNIQUE(_id) REPLACE clause
	 * never merges rows: inserting the same validation twice for a transaction stores two rows.
	 */
	public static final String DATABASE_CREATE_TABLE_SELECTED_VALIDATION = "create table " + TABLE_SELECTED_VALIDATION +
            "(" 
		  + _ID    + " INTEGER PRIMARY KEY AUTOINCREMENT, "
          + X_ACTION_ID    + " INTEGER , "
          + SELECTED_VALIDATION_ID       + " INTEGER , " 
          + DESCRIPTION     + " TEXT , "
          + AMOUNT    + " TEXT , "
          + APPLIED_AMOUNT    + " TEXT , "		
          + IS_COUPON_TYPE + " INTEGER , " 
          + ORDER_OF_APPLICATION + " INTEGER , "
          + TYPE_OF_VALIDATION + " INTEGER , " 
          + PCT_AMOUNT_APPLIED + " TEXT , " 
          + PASS_USED + " TEXT " 
          +",UNIQUE("+_ID+") ON CONFLICT REPLACE);";	
	
	private static final String[] field = { _ID,X_ACTION_ID,SELECTED_VALIDATION_ID,DESCRIPTION,AMOUNT,APPLIED_AMOUNT,IS_COUPON_TYPE,ORDER_OF_APPLICATION,TYPE_OF_VALIDATION, PCT_AMOUNT_APPLIED,PASS_USED };

    public static String[] getField() { return field; }
    
	/**
	 * The coupon flag is stored as 1 or 0 because the column is INTEGER; getSelectedValidations
	 * turns only 1 back into true.
	 */
	public void createSelectedValidation(GetSelectedValidation selectedValidation) {
		ContentValues values = new ContentValues(); 
		values.put(X_ACTION_ID, selectedValidation.getxActionId());
		values.put(SELECTED_VALIDATION_ID, selectedValidation.getId());
		values.put(DESCRIPTION, selectedValidation.getDescription());
		values.put(AMOUNT, selectedValidation.getAmount());
		values.put(APPLIED_AMOUNT, selectedValidation.getAppliedAmount());
		values.put(IS_COUPON_TYPE, selectedValidation.getIsCouponType()?1:0);
		values.put(ORDER_OF_APPLICATION, selectedValidation.getOrderOfApplication());
		values.put(TYPE_OF_VALIDATION, selectedValidation.getTypeOfValidation());
		values.put(PCT_AMOUNT_APPLIED, selectedValidation.getPctAmountApplied());
		values.put(PASS_USED, selectedValidation.getPassUsed());
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.insert(Provider.CONTENT_URI_TABLE_SELECTED_VALIDATION, values);
	}
	
    public  ArrayList<GetSelectedValidation> getSelectedValidations(int xActionId) {
		ArrayList<GetSelectedValidation> response = new ArrayList<GetSelectedValidation>();
		Cursor cursor = null;
		// xActionId is quoted as text, but the column's INTEGER affinity makes SQLite compare the
		// literal as a number, so '12' still matches rows stored as 12.
		String whereClause = X_ACTION_ID  + " = '"+xActionId+"'";
		try {
			ContentResolver cr = MposApp.getAppContext().getContentResolver();
			cursor = cr.query(Provider.CONTENT_URI_TABLE_SELECTED_VALIDATION,
					field, whereClause, null, null, null);
			// Each row becomes a new object appended in cursor order; no sort order is requested
			// from the query.
			while (cursor != null && cursor.moveToNext()) {
				GetSelectedValidation res = new GetSelectedValidation();
				res.setId(cursor.getInt(cursor.getColumnIndex(SELECTED_VALIDATION_ID)));
				res.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
				res.setIsCouponType(cursor.getInt(cursor.getColumnIndex(IS_COUPON_TYPE)) == 1 ? true:false);
				res.setPassUsed(cursor.getString(cursor.getColumnIndex(PASS_USED)));
				res.setTypeOfValidation(cursor.getInt(cursor.getColumnIndex(TYPE_OF_VALIDATION)));
				res.setOrderOfApplication(cursor.getInt(cursor.getColumnIndex(ORDER_OF_APPLICATION)));
				res.setAmount(cursor.getDouble(cursor.getColumnIndex(AMOUNT)));
				res.setAppliedAmount(cursor.getDouble(cursor.getColumnIndex(APPLIED_AMOUNT)));
				res.setPctAmountApplied(cursor.getDouble(cursor.getColumnIndex(PCT_AMOUNT_APPLIED)));
				response.add(res);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return response;
	}
    
    /**
     * Removes every stored validation for the transaction. The id is bound as an argument, so it
     * needs no quoting here.
     */
    public void deleteSelectedValidations(String xActionId) {
    	ContentResolver cr = MposApp.getAppContext().getContentResolver();
		String whereClause = X_ACTION_ID  + " = ?";
		cr.delete(Provider.CONTENT_URI_TABLE_SELECTED_VALIDATION, whereClause, new String[] {String.valueOf(xActionId)});
    }
}
