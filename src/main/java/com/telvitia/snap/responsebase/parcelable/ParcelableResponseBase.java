/*
 * Lets a ResponseBase cross an Android Parcel by packing its code, message, type name and
 * exception into one Bundle. Subclasses call the parcel constructor first, which reads that
 * Bundle, and then read their own payload written after it.
 */
package com.telvitia.snap.responsebase.parcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.telvitia.snap.responsebase.ResponseBase;

public class ParcelableResponseBase implements Parcelable {
	public static final Parcelable.Creator<ParcelableResponseBase> CREATOR = new Parcelable.Creator<ParcelableResponseBase>()
    {
        public ParcelableResponseBase createFromParcel(Parcel in) 
        {
            return new ParcelableResponseBase(in);
        }

        public ParcelableResponseBase[] newArray(int size) 
        {
            return new ParcelableResponseBase[size];
        }
    };
    
	private ResponseBase mValue = null;
	
	protected ParcelableResponseBase (Parcel in) {
		readFromParcel(in);
	}
	
	public ParcelableResponseBase (ResponseBase response) {
		// getResultMessage returns the standard text when the message is empty, so a response with
		// code -5 and message "" is stored with "Database Error".
		mValue = new ResponseBase(response.getResultType(),
								  response.getResultCode(),
								  response.getResultMessage(),
								  response.getResultException());
	}
	
	public ResponseBase getResponseBaseObject() {
		return mValue;
	}
	
	@Override
    public int describeContents() {
        return 0;
    }
	 
	@Override
    public void writeToParcel(Parcel dest, int flags) {
		// Nothing is written when there is no wrapped response.
		if (mValue != null) {
			Bundle bundle = new Bundle();
			bundle.putInt ("resultcode", mValue.getResultCode());
			bundle.putString ("resultmessage", mValue.getResultMessage());
			// The enum name is stored as text and turned back into the enum by valueOf when
			// reading.
			bundle.putString ("resulttype", mValue.getResultType().toString());
			bundle.putSerializable("resultexception", mValue.getResultException());
			dest.writeBundle (bundle);
		}
    }
	
	public void readFromParcel (Parcel source) {
		if (source != null) {
			// Expects a Bundle at the parcel's current position, where writeToParcel puts it.
			Bundle bundle = source.readBundle();
			int code = bundle.getInt("resultcode");
			String msg = bundle.getString("resultmessage");
			String type = bundle.getString("resulttype");
			Exception excep = (Exception)bundle.getSerializable("resultexception");
			
			ResponseBase.EResultType success = ResponseBase.EResultType.Error;
			
			// unknown or missing type falls back to Error
			try {
				success = ResponseBase.EResultType.valueOf(type);
			} catch (Exception e) {
			}
			
			mValue = new ResponseBase(success, code, msg, excep);
		}
	}
}
