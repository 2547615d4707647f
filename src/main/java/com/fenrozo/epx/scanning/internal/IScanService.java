/*
 * Lets a client call the scan service across processes. On the client, asInterface wraps the
 * service binder in a Proxy, and each Proxy method writes the interface token, then its arguments,
 * then sends the call and decodes the reply. On the service, an implementation extends Stub, and
 * onTransact checks the token, reads the arguments back in the same order, calls the matching
 * method and writes the result after writeNoException. Any object argument or result is preceded
 * by a 1 or 0 presence flag, so null can cross. Every parcel obtained along the way is recycled by
 * the method that ends its use.
 */
package com.fenrozo.epx.scanning.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of the scan service that ScanManager binds. Settings are read and written by
 * scanner id, group id and setting id; scanner id 0 with the SCAN_SERVICE group holds the
 * service-wide settings. Stub and Proxy write and read each call's arguments in the same order.
 */
public interface IScanService extends IInterface {
    /**
     * Returns one setting's value wrapped in a ParcelableObject; a null result crosses as a 0 flag
     * and reaches the caller as null.
     */
    ParcelableObject get(long scannerId, long groupId, long settingId) throws RemoteException;

    /** Returns the id of SUCCESS or of the ScanError that refused the value. */
    long set(long scannerId, long groupId, long settingId, ParcelableObject value) throws RemoteException;

    /** Registers the client's callback under its application name. */
    void setCallback(IScanServiceCallback callback, String appName) throws RemoteException;

    /** Registers a receiver of every scan, in the given format, under a unique id. */
    void addScanReceiver(String uid, int format, IScanReceiver receiver) throws RemoteException;

    /** The SettingParcel list of the scanner's settings changed at or after the given time. */
    ParcelableObject getChangesSince(long sinceTime, long scannerId) throws RemoteException;

    /** The Customizable object that the service knows under the given id. */
    ParcelableObject getCustomizable(long id) throws RemoteException;

    /**
     * Service-side base class: the implementation supplies the six methods, and onTransact calls
     * them on this object for incoming transactions.
     */
    public abstract static class Stub extends Binder implements IScanService {
        /**
         * Token written at the start of every request and checked by enforceInterface; client and
         * service must use the same string or the call is refused.
         */
        private static final String DESCRIPTOR = "com.fenrozo.epx.scanning.internal.IScanService";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION; Stub and Proxy share these constants, and
         * both sides of the binder must agree on them.
         */
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_set = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_addScanReceiver = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getChangesSince = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getCustomizable = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a binder in this process is returned as its own IScanService with no
         * marshalling; any other binder gets a Proxy.
         */
        public static IScanService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IScanService)
                return (IScanService) iin;
            return new IScanService.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        /**
         * Writes 1 followed by the serialized object, or only 0 for null; readObject reads the
         * same flag first, so the two must stay paired.
         */
        private static void writeObject(Parcel parcel, ParcelableObject obj) {
            if (obj != null) {
                parcel.writeInt(1);
                obj.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                parcel.writeInt(0);
            }
        }

        private static ParcelableObject readObject(Parcel parcel) {
            return parcel.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(parcel) : null;
        }

        /**
         * Each case reads its arguments in exactly the order the matching Proxy method wrote them;
         * codes not handled here fall through to Binder's default handling.
         */
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_get: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the three longs are taken as
                    // scannerId, groupId and settingId, the order that Proxy.get writes.
                    ParcelableObject obj = this.get(data.readLong(), data.readLong(), data.readLong());
                    reply.writeNoException();
                    writeObject(reply, obj);
                    return true;
                }
                case TRANSACTION_set: {
                    data.enforceInterface(DESCRIPTOR);
                    // The optional value comes after the three ids; the status id is written back
                    // as a plain long, with no presence flag.
                    long status = this.set(data.readLong(), data.readLong(), data.readLong(), readObject(data));
                    reply.writeNoException();
                    reply.writeLong(status);
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback binder is wrapped by the callback Stub's asInterface, so a
                    // remote client's callback becomes a Proxy here; a null binder gives a null
                    // callback.
                    this.setCallback(IScanServiceCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addScanReceiver: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order is uid, then format, then the receiver binder, matching
                    // Proxy.addScanReceiver.
                    this.addScanReceiver(data.readString(), data.readInt(), IScanReceiver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChangesSince: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableObject obj = this.getChangesSince(data.readLong(), data.readLong());
                    reply.writeNoException();
                    writeObject(reply, obj);
                    return true;
                }
                case TRANSACTION_getCustomizable: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableObject obj = this.getCustomizable(data.readLong());
                    reply.writeNoException();
                    writeObject(reply, obj);
                    return true;
                }
                // A descriptor query is answered with the token alone, without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanService {
            private IBinder mRemote;

            Proxy(IBinder remote) { mRemote = remote; }
            @Override public IBinder asBinder() { return mRemote; }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            /** Sends the call and returns the reply, after rethrowing any remote exception. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is recycled on every path, so callers must not use data
                    // after call returns.
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Recycles the reply even when decoding throws, so callers of objectReply never handle
             * the reply parcel.
             */
            private ParcelableObject objectReply(Parcel reply) {
                try {
                    return readObject(reply);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public ParcelableObject get(long scannerId, long groupId, long settingId) throws RemoteException {
                Parcel data = start();
                data.writeLong(scannerId);
                data.writeLong(groupId);
                data.writeLong(settingId);
                return objectReply(call(Stub.TRANSACTION_get, data));
            }

            @Override
            public long set(long scannerId, long groupId, long settingId, ParcelableObject value) throws RemoteException {
                Parcel data = start();
                data.writeLong(scannerId);
                data.writeLong(groupId);
                data.writeLong(settingId);
                // A null value writes only a 0 flag, and the Stub then passes null to set.
                writeObject(data, value);
                Parcel reply = call(Stub.TRANSACTION_set, data);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setCallback(IScanServiceCallback callback, String appName) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                data.writeString(appName);
                // The reply holds only the exception status that call already checked, so it is
                // recycled at once.
                call(Stub.TRANSACTION_setCallback, data).recycle();
            }

            @Override
            public void addScanReceiver(String uid, int format, IScanReceiver receiver) throws RemoteException {
                Parcel data = start();
                data.writeString(uid);
                data.writeInt(format);
                data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                call(Stub.TRANSACTION_addScanReceiver, data).recycle();
            }

            @Override
            public ParcelableObject getChangesSince(long sinceTime, long scannerId) throws RemoteException {
                Parcel data = start();
                // sinceTime goes before scannerId, the order in which the Stub reads its two
                // longs.
                data.writeLong(sinceTime);
                data.writeLong(scannerId);
                return objectReply(call(Stub.TRANSACTION_getChangesSince, data));
            }

            @Override
            public ParcelableObject getCustomizable(long id) throws RemoteException {
                Parcel data = start();
                data.writeLong(id);
                return objectReply(call(Stub.TRANSACTION_getCustomizable, data));
            }
        }
    }
}
