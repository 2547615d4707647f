/*
 * Moves a DataResponseBase holding PayResultsBase data through an Android Parcel. The base class
 * writes the result status as a Bundle, and this class writes the payload after it. The parcel
 * constructor must therefore read the status first and the payload second. The getter here shadows
 * the base getter and returns the typed response.
 */
package com.telvitia.responsebase.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.parcelable.ParcelableResponseBase;
import com.telvitia.zcpaymentapi.PayResultsBase;

public class ParcelableResultsResponseBase extends ParcelableResponseBase {

	public static final Parcelable.Creator<ParcelableResultsResponseBase> CREATOR = new Parcelable.Creator<ParcelableResultsResponseBase>()
    {
        public ParcelableResultsResponseBase createFromParcel(Parcel in) 
        {
            return new ParcelableResultsResponseBase(in);
        }

        public ParcelableResultsResponseBase[] newArray(int size) 
        {
            return new ParcelableResultsResponseBase[size];
        }
    };
    
	private DataResponseBase<PayResultsBase> mValue = null;
	
	private ParcelableResultsResponseBase(Parcel source) {
		super(source);
		
		if (source != null) {
			// The super. prefix is required, because the overriding getter would return this
			// class's field, which is still null at this point.
			mValue = new DataResponseBase<PayResultsBase>(super.getResponseBaseObject());
			
			PayResultsBase list = source.readParcelable(PayResultsBase.class.getClassLoader());
			if (list != null) {
				mValue.setData(list);
			}
		}
	}

	public ParcelableResultsResponseBase(DataResponseBase<PayResultsBase> value) {
		super(value);
		
		if (value != null) {
			mValue = value;
			if (mValue.getData() != null) {
				// When data is present, a new response and a new PayResultsBase are built from the
				// caller's. With no data, the caller's object is held as is.
				mValue = new DataResponseBase<PayResultsBase>(value);
				mValue.setData (new PayResultsBase (value.getData()));
			}
			
		}
	}
	
	public DataResponseBase<PayResultsBase> getResponseBaseObject() {
		return mValue;
	}
	
	@Override
    public int describeContents() {
        return 0;
    }
	 
	@Override
    public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeParcelable(mValue != null ? mValue.getData() : null, flags);
    }
}
