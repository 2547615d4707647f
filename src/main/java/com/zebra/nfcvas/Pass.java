/*
 * Holds the outcome of one VAS tap (result code, pass type, status word, payload bytes and related
 * identifiers) and carries it across Android process boundaries as a Parcelable. The public
 * constructors chain from fewest to most arguments, each adding fields on top of the shorter one.
 * The result and pass type are also kept as ordinal ints, and those ints, not the enum fields, are
 * what gets parcelled and what getResultCode and getPassType decode. That is why those getters
 * still work on a copy rebuilt through CREATOR. writeToParcel and the Parcel constructor must
 * handle fields in the same order.
 */
package com.zebra.nfcvas;

import android.nfc.Tag;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A Pass holds the data extracted from the tap event.
 */
public class Pass implements Parcelable {

    public enum Type
    {
        AppleVas
    }

    /**
     * Declaration order matters: getResultCode maps the stored ordinal back by position, so
     * reordering or inserting constants here must be mirrored there.
     */
    public enum Result
    {
        /**
         * The transaction was successful.
         */
        Success,
        /**
         * The transaction failed.
         */
        Failure,
        /**
         * The tapped card is not a VAS card.
         */
        NotVas,
        IncorrectPrivateKey,
        NoPrivateKey,
        VasNotActive,
        DecryptionFailure,
        /**
         * After the card has been detected and before the transaction completes, the tag went out of the RF field.
         */
        TagLostFailure
    }

    private Date mPayloadDate = null;
    private byte[] mPayload = null;
    private String mPassTypeId = null;
    private byte[] mMerchantId = null;
    /**
     * Starts at 0 rather than null; only the seven-argument constructor replaces it.
     */
    private Integer mCollectorID = 0;
    private byte[] mRawPayload = null;
    /**
     * Set only by the public constructors; a Pass rebuilt from a Parcel leaves this and mPassType
     * null, which is why the getters read the int copies below.
     */
    private Result mResultCode = null;
    private VasType mPassType = null;
    private String mStatusWord = null;
    private boolean mIsDecrypted = false;
    private Tag mTag = null;
    /**
     * Ordinal copies of mResultCode and mPassType; these are what travel through the parcel.
     */
    private int mResultCodeInt;
    private int mPassTypeInt;

    /**
     * Every other public constructor reaches this one. The ordinal() calls mean a null passType or
     * result throws NullPointerException here. Example: GOOGLE_SMART_TAP with NotVas gives
     * mPassTypeInt 1 and mResultCodeInt 2.
     */
    public Pass(VasType passType, Result result)
    {
        mResultCode = result;
        mPassType = passType;
        mIsDecrypted = false;

        mResultCodeInt = mResultCode.ordinal();
        mPassTypeInt = mPassType.ordinal();

    }

    public Pass(VasType passType, Result result, String statusWord)
    {
        // After the chained call the status word is still unset, so the passed value is taken as
        // is, null included.
        this(passType, result);
        if (mStatusWord == null)
            mStatusWord = statusWord;
    }

    public Pass(VasType passType, Result result, String statusWord, byte[] payload)
    {
        this(passType, result, statusWord);
        if (payload != null)
            mPayload = payload;

    }

    /**
     * passTypeId and merchantId are kept as given, without copying.
     */
    public Pass(VasType passType, Result result, String statusWord, byte[] payload, String passTypeId, byte[] merchantId)
    {
        this(passType, result, statusWord, payload);
        mPassTypeId = passTypeId;
        mMerchantId = merchantId;
    }

    public Pass(VasType passType, Result result, String statusWord, byte[] payload, String passTypeId, byte[] merchantId, Date dt, boolean isDecrypted)
    {
        // Sets the payload date and replaces the false decrypted flag set by the base constructor.
        this(passType, result, statusWord, payload, passTypeId, merchantId);
        mPayloadDate = dt;
        mIsDecrypted = isDecrypted;
    }

    /**
     * Fills the raw payload that getPayloadNDEFMessage returns, plus the collector ID; passTypeId
     * and merchantId stay null on this path.
     */
    public Pass(VasType type, Result result, String statusWord, byte[] payload, byte[] rawPayload, Integer collectorID, boolean isDecrypted)
    {
        this(type, result, statusWord, payload);
        mRawPayload = rawPayload;
        mCollectorID = collectorID;
        mIsDecrypted = isDecrypted;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Only the result and pass-type
     * ordinals are restored, not the enum fields themselves.
     */
    protected Pass(Parcel in) {

        // On API 33 and later the byte arrays travel as blobs, on older versions as serializables;
        // writeToParcel picks its branch by the same test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            mPayload = in.readBlob();
            mRawPayload = in.readBlob();

        }
        else
        {
            try{
                mPayload = (byte[]) in.readSerializable();
                mRawPayload = (byte[]) in.readSerializable();
            }
            catch (NullPointerException ioex) {

            }
        }
        mPassTypeId = in.readString();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            mMerchantId = in.readBlob();

        }
        else{
            try{
                mMerchantId = (byte[]) in.readSerializable();
            }
            catch (NullPointerException ioex) {

            }
        }
        // readInt boxes into the Integer field.
        mCollectorID = in.readInt();
        mStatusWord = in.readString();
        mIsDecrypted = in.readByte() != 0;
        mResultCodeInt = in.readInt();
        mPassTypeInt = in.readInt();
        mPayloadDate = (Date) in.readSerializable();
        // Uses the class loader of android.nfc.Tag so the nested Parcelable can be rebuilt.
        mTag = in.readParcelable(Tag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the parcelled fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Field order here defines the parcel layout, so a new field must be added at the same
        // position in the Parcel constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            dest.writeBlob(mPayload);
            dest.writeBlob(mRawPayload);

        }
        else {
            try{
                dest.writeSerializable(mPayload);
                dest.writeSerializable(mRawPayload);

            }
            catch (NullPointerException ioex) {

            }
        }
        dest.writeString(mPassTypeId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            dest.writeBlob(mMerchantId);

        }
        else {
            try{
                dest.writeSerializable(mMerchantId);

            }
            catch (NullPointerException ioex) {

            }
        }

        dest.writeInt(mCollectorID);
        dest.writeString(mStatusWord);
        dest.writeByte((byte) (mIsDecrypted ? 1 : 0));
        dest.writeInt(mResultCodeInt);
        dest.writeInt(mPassTypeInt);
        dest.writeSerializable(mPayloadDate);
        // The caller's flags are passed straight on to the Tag.
        dest.writeParcelable(mTag, flags);
    }

    /**
     * Besides parcelling, this is the only way mTag gets a value; no constructor sets it.
     */
    protected void setTag(Tag tag)
    {
        mTag = tag;
    }

    public Tag getTag()
    {
        return mTag;
    }

    /**
     * Decodes mPassTypeInt by VasType declaration order: 0 APPLE_VAS, 1 GOOGLE_SMART_TAP, 2
     * UNKNOWN. Any other value gives null.
     */
    public VasType getPassType()
    {
        switch (mPassTypeInt)
        {
            case 0:
                return VasType.APPLE_VAS;
            case 1:
                return VasType.GOOGLE_SMART_TAP;
            case 2:
                return VasType.UNKNOWN;
            default:
                return null;
        }
    }

    private int getPassTypeInt() { return mPassTypeInt; }

    public Date getPayloadDate()
    {
        return mPayloadDate;
    }

    public byte[] getPayloadMessage()
    {
        return mPayload;
    }

    public String getPassTypeId()
    {
        return mPassTypeId;
    }

    public byte[] getMerchantId()
    {
        return mMerchantId;
    }

    /**
     * Decodes mResultCodeInt by Result declaration order; for example 2 gives NotVas and 7 gives
     * TagLostFailure. Values outside 0 to 7 return null.
     */
    public Result getResultCode()
    {

        if (getResultCodeInt() == 0) return Result.Success;
        if (getResultCodeInt() == 1) return Result.Failure;
        if (getResultCodeInt() == 2) return Result.NotVas;
        if (getResultCodeInt() == 3) return Result.IncorrectPrivateKey;
        if (getResultCodeInt() == 4) return Result.NoPrivateKey;
        if (getResultCodeInt() == 5) return Result.VasNotActive;
        if (getResultCodeInt() == 6) return Result.DecryptionFailure;
        if (getResultCodeInt() == 7) return Result.TagLostFailure;

        return null;

    }

    private int getResultCodeInt() { return mResultCodeInt; }


    public String getStatusWord()
    {
        return mStatusWord;
    }

    public boolean isDecrypted() { return mIsDecrypted; }

    /**
     * Can be null when the seven-argument constructor was given a null collector ID.
     */
    public Integer getCollectorID()
    {
        return mCollectorID;
    }

    /**
     * Only used for Google Smart Tap.
     *
     * @return For Google Smart Tap, this byte array contains the entire NDEF message that was received.
     */
    public byte[] getPayloadNDEFMessage()
    {
        return mRawPayload;
    }

    /**
     * Android's Parcel machinery uses this to rebuild a Pass through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {
        @Override
        public Pass createFromParcel(Parcel in) {
            return new Pass(in);
        }

        @Override
        public Pass[] newArray(int size) {
            // Elements start out null; the framework fills them.
            return new Pass[size];
        }
    };

}
