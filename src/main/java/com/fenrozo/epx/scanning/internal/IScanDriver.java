/*
 * Carries three scanner-driver calls across Binder: Stub receives them in the process that
 * implements IScanDriver, and Proxy marshals them from any other process. asInterface picks
 * between the two, returning the local object when the binder lives in this process and a Proxy
 * otherwise. Each call is a synchronous transaction whose code and field order must match exactly
 * between Proxy's writes and onTransact's reads. A nullable ParcelableObject is preceded by an int
 * flag, 1 when present and 0 for null. setCallback passes a callback binder the other way, so the
 * driver can later report back through IScanDriverCallback.
 */
package com.fenrozo.epx.scanning.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IScanDriver extends IInterface {
	long set(long idSettingGroup, long idSetting, long idValue, ParcelableObject parcel) throws RemoteException;
	public ParcelableObject get(long group, long setting, long value) throws RemoteException;
	void setCallback(IScanDriverCallback callback) throws RemoteException;

	public abstract static class Stub extends Binder implements IScanDriver {
        private static final String DESCRIPTOR = "com.fenrozo.epx.scanning.internal.IScanDriver";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; Proxy and Stub must use the same code for
         * each method, so any peer built with a different numbering would dispatch calls to the
         * wrong method.
         */
        static final int TRANSACTION_set = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Attaching this object under DESCRIPTOR is what lets queryLocalInterface find it for
         * callers in the same process.
         */
        public Stub() {
                this.attachInterface(this, DESCRIPTOR);
        }

        public static IScanDriver asInterface(IBinder obj) {
                if (obj == null)
                        return null;
        
                // A binder created in this process answers with the Stub itself, so calls skip
                // parceling; a remote binder answers null and is wrapped in a Proxy.
                IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IScanDriver)
                        return (IScanDriver) iin;
                
                return new IScanDriver.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                switch (code) {
	        	case TRANSACTION_set: {
	                // Checks the interface token Proxy wrote first and rejects a parcel meant for
	                // another interface.
	                data.enforceInterface(DESCRIPTOR);
	                // Java evaluates arguments left to right, so the three readLong calls fill
	                // group, setting and value in the order Proxy wrote them, and only then does
	                // the flag decide whether a ParcelableObject follows.
	                long trans = this.set(data.readLong(), data.readLong(), data.readLong(), data.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(data) : null);
	                // Written before the result, so Proxy's readException finds the no-exception
	                // marker and then reads the long.
	                reply.writeNoException();
	                reply.writeLong(trans);
	                return true;
	
	        	}

                
	        	case TRANSACTION_get: {
		            data.enforceInterface(DESCRIPTOR);
		            ParcelableObject obj = this.get(data.readLong(), data.readLong(), data.readLong());
		            reply.writeNoException();
		            if (obj != null) {
		            	reply.writeInt(1);
		            	// PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
		            	// return value.
		            	obj.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		            }
		            else {
		            	reply.writeInt(0);
		            }
		            return true;
	        	}
                
	        	case TRANSACTION_setCallback: {
	                data.enforceInterface(DESCRIPTOR);
	                // A null binder yields a null callback through asInterface, and a binder from
	                // another process becomes a callback Proxy.
	                this.setCallback(IScanDriverCallback.Stub.asInterface(data.readStrongBinder()));
	                reply.writeNoException();
	                return true;
	        	}
                
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                }
                }
                
                // Codes not handled above go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanDriver {
                private IBinder mRemote;

                Proxy(IBinder remote) { mRemote = remote; }
                @Override public IBinder asBinder() { return mRemote; }
                
                public String getInterfaceDescriptor() { return DESCRIPTOR; }

                @Override
                public long set(long idSettingGroup, long idSetting, long idValue, ParcelableObject parcelableObject) throws RemoteException {
                        // Both parcels come from the shared pool and are recycled in the finally
                        // block, even when transact or readException throws.
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();

                        try {
                                data.writeInterfaceToken(DESCRIPTOR);
                                data.writeLong(idSettingGroup);
                                data.writeLong(idSetting);
                                data.writeLong(idValue);
                                if(parcelableObject != null) {
                                	data.writeInt(1);
                                	parcelableObject.writeToParcel(data, 0);
                                }
                                else {
                                	data.writeInt(0);
                                }
                                // Flags 0 makes the call synchronous: this thread blocks until the
                                // remote onTransact has filled reply.
                                mRemote.transact(Stub.TRANSACTION_set, data, reply, 0);
                                // Rethrows an exception the remote side wrote into reply instead
                                // of the no-exception marker.
                                reply.readException();
                                return reply.readLong();
                        }
                        finally {
                                reply.recycle();
                                data.recycle();
                        }
                }

                @Override
                public ParcelableObject get(long idSettingGroup, long idSetting, long idValue) throws RemoteException {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();

                        ParcelableObject result = null;
                        try {
                                data.writeInterfaceToken(DESCRIPTOR);
                                data.writeLong(idSettingGroup);
                                data.writeLong(idSetting);
                                data.writeLong(idValue);
                                mRemote.transact(Stub.TRANSACTION_get, data, reply, 0);
                                reply.readException();
                                // A 0 flag means the remote get returned null.
                                result = reply.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(reply) : null;
                        }
                        finally {
                                reply.recycle();
                                data.recycle();
                        }
                        return result;
                }

                @Override
                public void setCallback(IScanDriverCallback callback) throws RemoteException {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        
                        try {
                                data.writeInterfaceToken(DESCRIPTOR);
                                // A null callback is sent as a null binder, which the Stub turns
                                // back into null.
                                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                                mRemote.transact(Stub.TRANSACTION_setCallback, data, reply, 0);
                                reply.readException();
                        }
                        finally {
                                reply.recycle();
                                data.recycle();
                        }
                }
                
        }
        
}
}
