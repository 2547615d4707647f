package com.telvitia.zcpaymentapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <code>PayPrintRequestBase</code> is the base implementation class for
 * performing a standard print request.
 */
public class PayPrintRequestBase extends PayRequestBase {

    /** Basic <code>Parcelable.Creator</code> implementation to create the parcelable instance from an incoming parcel. */
    public static final Parcelable.Creator<PayPrintRequestBase> CREATOR = new Parcelable.Creator<PayPrintRequestBase>() {
        // Rebuilds a PayPrintRequestBase, so the receiver sees the Print request type.
        @Override
        public PayPrintRequestBase createFromParcel(Parcel in) {
            return new PayPrintRequestBase(in);
        }

        @Override
        public PayPrintRequestBase[] newArray(int size) {
            return new PayPrintRequestBase[size];
        }
    };

    /* Method : Constructor. */
    public PayPrintRequestBase() {
    }//constructor

    /* Method : Constructor. */
    /**
     * Parcelable creation constructor.
     *
     * @param in The parcel to read and instantiate the class into.
     */
    public PayPrintRequestBase(Parcel in) {
        // A print request has no state beyond the request parameters read by the base class.
        super(in);
    }//constructor

    /* Method : setPrintLines. */
    /**
     * Adds the printlines send to the device for printing
     *
     * @param sPrintlines the lines to print that will be send to the device.
     */
    public void setPrintLines( String sPrintlines ) {
        // Calling again replaces the previous lines under the same key.
        this.addRequestParam( "zc_request_printLines", sPrintlines );
    }//setPrintLines

    /* Method : getRequestType. */
    /**
     * Gets the print request type.
     *
     * @return The request type of a PrintRequest object.
     */
    @Override
    public IExtensibleEnum getRequestType() {
        // The type is fixed by the class and is not stored in the parameters or the parcel.
        return ERequestType.Print;
    }//getRequestType

}
