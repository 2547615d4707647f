/*
 * Moves a DataResponseBase with String data through a Parcel. The base writes the status Bundle,
 * then this class writes the string, and the parcel constructor reads both back in that order.
 */
package com.telvitia.snap.responsebase.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvitia.snap.responsebase.DataResponseBase;

public class ParcelableStringResponseBase extends ParcelableResponseBase {

	public static final Parcelable.Creator<ParcelableStringResponseBase> CREATOR = new Parcelable.Creator<ParcelableStringResponseBase>()
    {
        public ParcelableStringResponseBase createFromParcel(Parcel in) 
        {
            return new ParcelableStringResponseBase(in);
        }

        public ParcelableStringResponseBase[] newArray(int size) 
        {
            return new ParcelableStringResponseBase[size];
        }
    };
    
	private DataResponseBase<String> mValue = null;
	
	private ParcelableStringResponseBase(Parcel source) {
		super(source);
		
		if (source != null) {
			// The super. prefix reaches the status the base just read, whereas the overriding
			// getter would return this class's null field.
			mValue = new DataResponseBase<String>(super.getResponseBaseObject());
			mValue.setData(source.readString());
		}
	}

	public ParcelableStringResponseBase(DataResponseBase<String> value) {
		super(value);
		mValue = value;
	}
	
	public DataResponseBase<String> getResponseBaseObject() {
		return mValue;
	}
	
	@Override
    public int describeContents() {
        return 0;
    }
	 
	@Override
    public void writeToParcel(Parcel dest, int flags) {
		// With no response held, neither the status nor the string is written.
		if (mValue != null) {
			super.writeToParcel(dest, flags);
			dest.writeString(mValue.getData());
		}
    }

}
