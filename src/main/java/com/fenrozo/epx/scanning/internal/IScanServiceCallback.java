/*
 * Carries notifications from the scan service to one client. The service holds a Proxy for the
 * client's binder, and each Proxy method writes the token and arguments and then sends them with
 * FLAG_ONEWAY and no reply parcel. On the client, an implementation extends Stub, whose onTransact
 * reads the arguments back and calls the matching method. The Intent and the ParcelableObject
 * arguments are each preceded by a 1 or 0 flag, so null can be sent.
 */
package com.fenrozo.epx.scanning.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback from the scan service to a client. Every call is one-way, so the service never waits
 * and no reply is read.
 */
public interface IScanServiceCallback extends IInterface {
    /** A scan status (intent) of the given scanner. */
    void onScanStatus(long scannerId, Intent status) throws RemoteException;

    /** The list of ScannerInfo that are now available. */
    void onScannersAvailable(ParcelableObject scanners) throws RemoteException;

    /** The list of SettingParcel that changed on the given scanner. */
    void onSettingsChanged(long scannerId, ParcelableObject settings) throws RemoteException;

    /**
     * Client-side base class: the client implements the three methods, and the service's calls
     * arrive through onTransact.
     */
    public abstract static class Stub extends Binder implements IScanServiceCallback {
        /**
         * Token written first in every request and checked by enforceInterface; both sides must
         * use the same string.
         */
        private static final String DESCRIPTOR = "com.fenrozo.epx.scanning.internal.IScanServiceCallback";

        /**
         * Codes shared by Stub and Proxy; the sender and the receiver must agree on them.
         */
        static final int TRANSACTION_onScanStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onScannersAvailable = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSettingsChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a callback in the same process is used directly; any other binder is
         * wrapped in a Proxy.
         */
        public static IScanServiceCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IScanServiceCallback)
                return (IScanServiceCallback) iin;
            return new IScanServiceCallback.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        /**
         * Reads the flag written by Proxy.writeObject, then the object only if the flag is
         * nonzero.
         */
        private static ParcelableObject readObject(Parcel data) {
            return data.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(data) : null;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onScanStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // The scanner id is read before the Intent's flag, the order in which
                    // Proxy.onScanStatus writes them.
                    this.onScanStatus(data.readLong(), data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    // Nothing is written to reply, because a one-way sender reads no reply.
                    return true;
                }
                case TRANSACTION_onScannersAvailable: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onScannersAvailable(readObject(data));
                    return true;
                }
                case TRANSACTION_onSettingsChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSettingsChanged(data.readLong(), readObject(data));
                    return true;
                }
                // A descriptor query is answered with the token alone.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanServiceCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) { mRemote = remote; }
            @Override public IBinder asBinder() { return mRemote; }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            private static void writeObject(Parcel data, ParcelableObject obj) {
                if (obj != null) {
                    data.writeInt(1);
                    // Flag 0 is passed on, but ParcelableObject.writeToParcel does not read its
                    // flags.
                    obj.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /**
             * An exception thrown by the client's method never comes back, yet transact can still
             * throw, for example DeadObjectException when the client's process is gone; data is
             * recycled in either case.
             */
            private void send(int code, Parcel data) throws RemoteException {
                try {
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onScanStatus(long scannerId, Intent status) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(scannerId);
                // A null status writes only 0, and the client's Stub then passes null to
                // onScanStatus.
                if (status != null) {
                    data.writeInt(1);
                    status.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                send(Stub.TRANSACTION_onScanStatus, data);
            }

            @Override
            public void onScannersAvailable(ParcelableObject scanners) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                writeObject(data, scanners);
                send(Stub.TRANSACTION_onScannersAvailable, data);
            }

            @Override
            public void onSettingsChanged(long scannerId, ParcelableObject settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(scannerId);
                writeObject(data, settings);
                send(Stub.TRANSACTION_onSettingsChanged, data);
            }
        }
    }
}
