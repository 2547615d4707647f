package com.telvitia.zcpaymentapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <code>PayTransactionRequestBase</code> is the transaction specific implementation class.
 * <p>
 * The class keeps three transaction parameters:
 * <ol>
 * <li><b>Type</b> - The transaction type.</li>
 * <li><b>Amount</b> - The amount to be used in the transaction.</li>
 * <li><b>Reference</b> - The transaction reference.</li>
 * </ol>
 */
public class PayTransactionRequestBase extends PayRequestBase {

    /** Basic <code>Parcelable.Creator</code> implementation to create the parcelable instance from an incoming parcel. */
    public static final Parcelable.Creator<PayTransactionRequestBase> CREATOR = new Parcelable.Creator<PayTransactionRequestBase>() {
        // Rebuilds a PayTransactionRequestBase, so the receiver sees the Transaction request type.
        @Override
        public PayTransactionRequestBase createFromParcel(Parcel in) {
            return new PayTransactionRequestBase(in);
        }

        @Override
        public PayTransactionRequestBase[] newArray(int size) {
            return new PayTransactionRequestBase[size];
        }
    };

    /* Method : Constructor. */
    /**
     * Creates an empty transaction request object.
     */
    public PayTransactionRequestBase() {
    }//constructor

    /* Method : Constructor. */
    /**
     * Creates a transaction request object with the specified amount, a transaction type of "0.00"
     * and an empty reference.
     *
     * @param amount The amount for the transaction to perform.
     */
    public PayTransactionRequestBase(String amount) {
        this("0.00", amount, "");
    }//constructor

    /* Method : Constructor. */
    /**
     * Creates a new transaction request information with the specified amount, uses the specified transaction type and reference of transaction.
     *
     * @param type The initial transaction type.
     * @param amount The initial transaction amount.
     * @param reference The transaction reference number.
     */
    public PayTransactionRequestBase( String type, String amount, String reference ) {
        // After this constructor all three keys are present, even with null values. The empty
        // constructor leaves them absent, so the getters return "".
        this.addRequestParam("zc_request_transaction_type", type);
        this.addRequestParam("zc_transaction_amount", amount);
        // This is the key getReference reads.
        this.addRequestParam("zc_request_reference", reference);
    }//constructor

    /**
     * Constructor for the transactions.
     * @param in The parcel to instantiate parameters from.
     */
    protected PayTransactionRequestBase(Parcel in) {
        // Only the request parameters travel in the parcel; the type comes from this class.
        super(in);
    }//constructor

    /* Method : getAmount. */
    /**
     * Returns the current transaction amount.
     *
     * @return The amount set for this transaction request object, as a String.
     */
    public String getAmount(){
        // The amount stays text with no parsing, e.g. "12.50" comes back as "12.50".
        return this.getRequestParam("zc_transaction_amount");
    }//getAmount

    /* Method : setAmount. */
    /**
     * Sets the amount of the transaction.
     *
     * @param amount The monetary amount to set of the transaction.
     */
    public void setAmount(String amount){
        this.addRequestParam("zc_transaction_amount", amount);
    }//setAmount

    /* Method : getTransactionType. */
    /**
     * Gets the type of transaction represented by this object.
     *
     * @return The type of transaction of this PayTransactionRequestBase object.
     */
    public String getTransactionType(){
        return this.getRequestParam("zc_request_transaction_type");
    }//getTransactionType

    /* Method : setTransactionType. */
    /**
     * Sets the transaction type for this request object.
     *
     * @param type The type of transaction of this PayTransactionRequestBase object.
     */
    public void setTransactionType(String type) {
        this.addRequestParam("zc_request_transaction_type", type);
    }//setTransactionType

    /* Method : getRequestType. */
    /**
     * Returns the Transaction value from the enum of possible types.
     *
     * @return The transaction enumeration value of the transaction request.
     */
    @Override
    public IExtensibleEnum getRequestType() {
        // The type is fixed by the class and is not stored in the parameters or the parcel.
        return ERequestType.Transaction;
    }//getRequestType
}
