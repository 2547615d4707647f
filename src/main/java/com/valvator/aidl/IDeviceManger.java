/*
 * Exposes a single integer sum operation across Android Binder IPC. A service subclasses Stub and
 * implements sum, and clients turn the IBinder they receive into an IDeviceManger through
 * asInterface. They get the Stub itself when it lives in the same process and a Proxy otherwise.
 * The Proxy packs the interface token and the two ints into a Parcel and transacts. The Stub's
 * onTransact checks the token, reads the ints in the same order, calls sum and writes the reply,
 * so both sides must agree on DESCRIPTOR, the transaction code and the argument order.
 */
package com.valvator.aidl;

public interface IDeviceManger extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.valvator.aidl.IDeviceManger {
        /**
         * Interface token that the Proxy writes and enforceInterface checks; it is also the key
         * under which the Stub registers itself for local lookup.
         */
        private static final java.lang.String DESCRIPTOR = "com.valvator.aidl.IDeviceManger";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.valvator.aidl.IDeviceManger interface,
         * generating a proxy if needed.
         */
        public static com.valvator.aidl.IDeviceManger asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so calls go
            // straight to the object without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.valvator.aidl.IDeviceManger))) {
                return ((com.valvator.aidl.IDeviceManger) iin);
            }
            return new com.valvator.aidl.IDeviceManger.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Arguments are read in the order Proxy.sum writes them, and the no-exception
                // marker must come before the result because Proxy.sum calls readException before
                // readInt.
                case TRANSACTION_sum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _result = this.sum(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.valvator.aidl.IDeviceManger {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int sum(int a, int b) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(a);
                    _data.writeInt(b);
                    // Flag 0 makes this a blocking call, so the reply parcel is filled when
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_sum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_sum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public int sum(int a, int b) throws android.os.RemoteException;
}
