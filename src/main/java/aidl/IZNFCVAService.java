/*
 * Carries calls to a remote NFC value-added-service over Android Binder. The interface lists
 * twenty calls. Stub is the receiving side: it unpacks each Parcel and dispatches to its own
 * abstract methods. Proxy is the calling side: it packs the arguments and transacts on the remote
 * IBinder. asInterface picks between them, using an object in the same process directly and
 * wrapping any other binder in a Proxy. Both sides must agree on each transaction code and on the
 * order of the fields in the Parcel, and only getVersionString, getVersion and onTagDiscovered
 * read data back from the reply.
 */
package aidl;

import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.nfcvas.Pass;

/**
 * Binder interface of the Zebra NFC VAS service (a separate app, com.zebra.nfcvas) that
 * ZebraNfcVas binds. A configuration is built step by step: VasConfig() or SmartTapVasConfig()
 * starts an Apple VAS or a Google Smart Tap one, the setters fill it, addAppleVas() or
 * addGoogleVas() keeps it, setVasConfigs() makes the kept ones active. onTagDiscovered reads the
 * pass of a tapped tag with them. Stub and Proxy write and read each call's arguments in the same
 * order.
 */
public interface IZNFCVAService extends IInterface {
    void VasConfig() throws RemoteException;

    void ZebraNfcVas() throws RemoteException;

    void SmartTapVasConfig() throws RemoteException;

    /**
     * Strings cross as Parcel strings, so a null key arrives at the service as null.
     */
    void setPrivateKey(String merchantRSAPrivateKey) throws RemoteException;

    /**
     * The array goes first and filterType second, the same order Stub reads them; a null array
     * arrives as null.
     */
    void setFilter(byte[] filter, int filterType) throws RemoteException;

    void setMerchantURL(String merchantURL) throws RemoteException;

    void setPassTypeIds(String[] passTypeIds) throws RemoteException;

    void setCollectorID(String collectorId) throws RemoteException;

    void setGooglePrivateKey(String privateKey, int privateKeyVersion) throws RemoteException;

    /**
     * The whole int array is sent; a null array comes out of createIntArray as null on the service
     * side.
     */
    void setServiceType(int[] serviceTypes) throws RemoteException;

    /**
     * A null record is sent as a 0 flag and reaches the service as null; otherwise a 1 flag
     * precedes the parcelled record.
     */
    void setMerchantNameNdefRecord(NdefRecord record) throws RemoteException;

    void setStoreLocationIdNdefRecord(NdefRecord record) throws RemoteException;

    void addAppleVas() throws RemoteException;

    void addGoogleVas() throws RemoteException;

    void setVasConfig() throws RemoteException;

    void setVasConfigs() throws RemoteException;

    void clearConfigs() throws RemoteException;

    String getVersionString() throws RemoteException;

    byte[] getVersion() throws RemoteException;

    /**
     * The tag is sent behind a presence flag like the NDEF records; a null return means the
     * service wrote a 0 flag, that is, no pass.
     */
    Pass onTagDiscovered(Tag tag) throws RemoteException;

    public abstract static class Stub extends Binder implements IZNFCVAService {
        /**
         * Written as the token at the head of every request, checked by enforceInterface, and used
         * as the key queryLocalInterface looks up; the service must use the same string or every
         * call is refused.
         */
        private static final String DESCRIPTOR = "aidl.IZNFCVAService";

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the call's index, 0 to 19, so onTagDiscovered is
         * FIRST_CALL_TRANSACTION + 19; they must match the service's numbering, and the range
         * check in onTransact assumes they stay contiguous.
         */
        static final int TRANSACTION_VasConfig = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_ZebraNfcVas = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_SmartTapVasConfig = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setPrivateKey = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setFilter = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setMerchantURL = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setPassTypeIds = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setCollectorID = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setGooglePrivateKey = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_setServiceType = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setMerchantNameNdefRecord = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setStoreLocationIdNdefRecord = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_addAppleVas = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_addGoogleVas = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_setVasConfig = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setVasConfigs = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_clearConfigs = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getVersionString = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_onTagDiscovered = (IBinder.FIRST_CALL_TRANSACTION + 19);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // finds it and asInterface skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a new Proxy on each call.
         */
        public static IZNFCVAService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IZNFCVAService)
                return (IZNFCVAService) iin;
            return new IZNFCVAService.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        private static NdefRecord readRecord(Parcel data) {
            // Reads the presence flag that writeRecord puts first: a nonzero flag means an
            // NdefRecord follows, 0 means null.
            return data.readInt() != 0 ? NdefRecord.CREATOR.createFromParcel(data) : null;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's interface query is answered with the descriptor alone, before any
            // token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes below VasConfig's or above onTagDiscovered's go to Binder's default handling.
            if (code < TRANSACTION_VasConfig || code > TRANSACTION_onTagDiscovered) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws when the request's token is not DESCRIPTOR, so no handler runs on a request
            // meant for another interface.
            data.enforceInterface(DESCRIPTOR);
            // Each case reads the arguments in the order the matching Proxy method wrote them;
            // changing one side alone would misread every following field.
            switch (code) {
                case TRANSACTION_VasConfig: VasConfig(); break;
                case TRANSACTION_ZebraNfcVas: ZebraNfcVas(); break;
                case TRANSACTION_SmartTapVasConfig: SmartTapVasConfig(); break;
                case TRANSACTION_setPrivateKey: setPrivateKey(data.readString()); break;
                case TRANSACTION_setFilter: setFilter(data.createByteArray(), data.readInt()); break;
                case TRANSACTION_setMerchantURL: setMerchantURL(data.readString()); break;
                case TRANSACTION_setPassTypeIds: setPassTypeIds(data.createStringArray()); break;
                case TRANSACTION_setCollectorID: setCollectorID(data.readString()); break;
                case TRANSACTION_setGooglePrivateKey: setGooglePrivateKey(data.readString(), data.readInt()); break;
                case TRANSACTION_setServiceType: setServiceType(data.createIntArray()); break;
                case TRANSACTION_setMerchantNameNdefRecord: setMerchantNameNdefRecord(readRecord(data)); break;
                case TRANSACTION_setStoreLocationIdNdefRecord: setStoreLocationIdNdefRecord(readRecord(data)); break;
                case TRANSACTION_addAppleVas: addAppleVas(); break;
                case TRANSACTION_addGoogleVas: addGoogleVas(); break;
                case TRANSACTION_setVasConfig: setVasConfig(); break;
                case TRANSACTION_setVasConfigs: setVasConfigs(); break;
                case TRANSACTION_clearConfigs: clearConfigs(); break;
                case TRANSACTION_getVersionString: {
                    String result = getVersionString();
                    // The no-exception header goes before the result because Proxy reads it first
                    // with readException.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    byte[] result = getVersion();
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_onTagDiscovered: {
                    // A 0 flag means the caller sent no tag, and the handler gets null.
                    Tag tag = data.readInt() != 0 ? Tag.CREATOR.createFromParcel(data) : null;
                    Pass result = onTagDiscovered(tag);
                    reply.writeNoException();
                    // A 1 flag followed by the pass for a result, 0 for null, matching the read in
                    // Proxy.onTagDiscovered.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // The void calls above break out to here; a reply holding only the no-exception header
            // lets Proxy's readException return normally.
            reply.writeNoException();
            return true;
        }

        /**
         * Stands in for the service in another process; each method builds a request with start()
         * and sends it through call or send.
         */
        private static class Proxy implements IZNFCVAService {
            private IBinder mRemote;

            Proxy(IBinder remote) { mRemote = remote; }
            @Override public IBinder asBinder() { return mRemote; }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            /**
             * Takes a Parcel from the pool and writes the token first, which Stub's
             * enforceInterface then checks.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Sends the call and returns the reply, after rethrowing any remote exception. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                // On success the reply is handed to the caller, who must recycle it; on failure it
                // is recycled here before rethrowing.
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the call synchronous: it returns once the service has written
                    // the reply.
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply in place of the
                    // no-exception header.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // The request is recycled on every path, so callers must not touch data after
                    // passing it in.
                    data.recycle();
                }
            }

            /**
             * For calls with no result: the reply is only checked for an exception, then recycled.
             */
            private void send(int code, Parcel data) throws RemoteException {
                call(code, data).recycle();
            }

            /**
             * Same flag-then-record layout that Stub.readRecord reads.
             */
            private static void writeRecord(Parcel data, NdefRecord record) {
                if (record != null) {
                    data.writeInt(1);
                    record.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /**
             * Calls without arguments send only the interface token.
             */
            @Override public void VasConfig() throws RemoteException { send(Stub.TRANSACTION_VasConfig, start()); }

            @Override public void ZebraNfcVas() throws RemoteException { send(Stub.TRANSACTION_ZebraNfcVas, start()); }

            @Override public void SmartTapVasConfig() throws RemoteException { send(Stub.TRANSACTION_SmartTapVasConfig, start()); }

            @Override public void setPrivateKey(String merchantRSAPrivateKey) throws RemoteException {
                Parcel data = start();
                data.writeString(merchantRSAPrivateKey);
                send(Stub.TRANSACTION_setPrivateKey, data);
            }

            @Override public void setFilter(byte[] filter, int filterType) throws RemoteException {
                Parcel data = start();
                // Array first, then the int, matching the read order in Stub.
                data.writeByteArray(filter);
                data.writeInt(filterType);
                send(Stub.TRANSACTION_setFilter, data);
            }

            @Override public void setMerchantURL(String merchantURL) throws RemoteException {
                Parcel data = start();
                data.writeString(merchantURL);
                send(Stub.TRANSACTION_setMerchantURL, data);
            }

            @Override public void setPassTypeIds(String[] passTypeIds) throws RemoteException {
                Parcel data = start();
                data.writeStringArray(passTypeIds);
                send(Stub.TRANSACTION_setPassTypeIds, data);
            }

            @Override public void setCollectorID(String collectorId) throws RemoteException {
                Parcel data = start();
                data.writeString(collectorId);
                send(Stub.TRANSACTION_setCollectorID, data);
            }

            @Override public void setGooglePrivateKey(String privateKey, int privateKeyVersion) throws RemoteException {
                Parcel data = start();
                data.writeString(privateKey);
                data.writeInt(privateKeyVersion);
                send(Stub.TRANSACTION_setGooglePrivateKey, data);
            }

            @Override public void setServiceType(int[] serviceTypes) throws RemoteException {
                Parcel data = start();
                data.writeIntArray(serviceTypes);
                send(Stub.TRANSACTION_setServiceType, data);
            }

            @Override public void setMerchantNameNdefRecord(NdefRecord record) throws RemoteException {
                Parcel data = start();
                writeRecord(data, record);
                send(Stub.TRANSACTION_setMerchantNameNdefRecord, data);
            }

            @Override public void setStoreLocationIdNdefRecord(NdefRecord record) throws RemoteException {
                Parcel data = start();
                writeRecord(data, record);
                send(Stub.TRANSACTION_setStoreLocationIdNdefRecord, data);
            }

            @Override public void addAppleVas() throws RemoteException { send(Stub.TRANSACTION_addAppleVas, start()); }

            @Override public void addGoogleVas() throws RemoteException { send(Stub.TRANSACTION_addGoogleVas, start()); }

            @Override public void setVasConfig() throws RemoteException { send(Stub.TRANSACTION_setVasConfig, start()); }

            @Override public void setVasConfigs() throws RemoteException { send(Stub.TRANSACTION_setVasConfigs, start()); }

            @Override public void clearConfigs() throws RemoteException { send(Stub.TRANSACTION_clearConfigs, start()); }

            @Override public String getVersionString() throws RemoteException {
                // call has already checked for a remote exception; the reply is recycled in
                // finally once the string is read.
                Parcel reply = call(Stub.TRANSACTION_getVersionString, start());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override public byte[] getVersion() throws RemoteException {
                Parcel reply = call(Stub.TRANSACTION_getVersion, start());
                try {
                    // A null array written by the service comes back as null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override public Pass onTagDiscovered(Tag tag) throws RemoteException {
                Parcel data = start();
                // Presence flag first, then the tag, as Stub reads it.
                if (tag != null) {
                    data.writeInt(1);
                    tag.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                Parcel reply = call(Stub.TRANSACTION_onTagDiscovered, data);
                try {
                    // A 0 flag means the service returned no pass.
                    return reply.readInt() != 0 ? Pass.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
