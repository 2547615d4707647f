/*
 * One DCC choice, made Parcelable by hand, with its fields written and read in a fixed order.
 */
package com.adyen.ipp.api.internal.payment.model

/**
 * DCC option containing option index number and option name (human-readable string)
 */
data class DccOption(
    val name: String,
    val index: Int
) : android.os.Parcelable {
    override fun describeContents(): Int = 0
    
    /**
     * Writes name then index; createFromParcel reads them in this same order, so both must change
     * together.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(index)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<DccOption> {
            override fun createFromParcel(parcel: android.os.Parcel) = DccOption(
                parcel.readString()!!,
                parcel.readInt()
            )
            
            override fun newArray(size: Int) = arrayOfNulls<DccOption>(size)
        }
    }
}
