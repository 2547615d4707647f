/*
 * Carries scanner events from the driver back to a listener over Binder, with the same Stub and
 * Proxy split as IScanDriver; asInterface returns the local Stub when the binder is in this
 * process and a Proxy otherwise. All three calls are one-way. Proxy sends them with FLAG_ONEWAY
 * and no reply parcel, so the sender does not wait for the listener and learns nothing of its
 * result or exceptions. Each nullable Intent or ParcelableObject argument is preceded by an int
 * flag, 1 when a value follows and 0 for null, and onTransact reads it in the same order Proxy
 * writes it.
 */
package com.fenrozo.epx.scanning.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScanDriverCallback extends IInterface {
	public void onScanStatus(long status, Intent intent) throws RemoteException;
	public void onScannerReady(ParcelableObject params, boolean isReady) throws RemoteException;
	public void onSettingsChanged(long idChange, ParcelableObject oldValue) throws RemoteException;
	

	public abstract static class Stub extends Binder implements IScanDriverCallback {
        private static final String DESCRIPTOR = "com.fenrozo.epx.scanning.internal.IScanDriverCallback";
         
        /**
         * These codes must match the ones the Proxy in the sending process uses.
         */
        static final int TRANSACTION_onScanStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onScannerReady = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSettingsChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);
        
        public Stub() {
                this.attachInterface(this, DESCRIPTOR);
        }

        public static IScanDriverCallback asInterface(IBinder obj) {
                if (obj == null)
                        return null;
        
                IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IScanDriverCallback)
                        return (IScanDriverCallback) iin;
                
                return new IScanDriverCallback.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                switch (code) {
	        	case TRANSACTION_onScanStatus: {
	                data.enforceInterface(DESCRIPTOR);
	                this.onScanStatus(data.readLong(), data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
	                // Nothing is written to reply, because a one-way caller passes no reply parcel
	                // and expects none.
	                return true;
	
	        	}

	        	case TRANSACTION_onScannerReady: {
		            data.enforceInterface(DESCRIPTOR);
		            // Left-to-right argument evaluation reads the flag and ParcelableObject before
		            // the boolean int, matching Proxy's write order; swapping the reads would
		            // decode the object's bytes as the flag.
		            this.onScannerReady(data.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
		            return true;
	        	}

	        	case TRANSACTION_onSettingsChanged: {
		            data.enforceInterface(DESCRIPTOR);
		            this.onSettingsChanged(data.readLong(), data.readInt() != 0 ? ParcelableObject.CREATOR.createFromParcel(data) : null);
		            return true;
	        	}
                
                case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                }
                }
                
                return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanDriverCallback {
                private IBinder mRemote;

                Proxy(IBinder remote) { mRemote = remote; }
                @Override public IBinder asBinder() { return mRemote; }
                
                public String getInterfaceDescriptor() { return DESCRIPTOR; }

                @Override
                public void onScanStatus(long status, Intent intent) throws RemoteException {
                    // Only a data parcel is obtained, since a one-way transaction returns no
                    // reply.
                    Parcel data = Parcel.obtain();

                    try {
                            data.writeInterfaceToken(DESCRIPTOR);
                            data.writeLong(status);
                            if(intent != null) {
                            	data.writeInt(1);
                            	intent.writeToParcel(data, 0);
                            }
                            else {
                            	data.writeInt(0);
                            }
                            // FLAG_ONEWAY lets transact return without waiting for the remote
                            // listener to run.
                            mRemote.transact(Stub.TRANSACTION_onScanStatus, data, null, IBinder.FLAG_ONEWAY);
                    }
                    finally {
                            data.recycle();
                    }
                }

				@Override
                public void onScannerReady(ParcelableObject scanner, boolean isDefaultScanner) throws RemoteException {
                    Parcel data = Parcel.obtain();

            		try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        if(scanner != null) {
                        	data.writeInt(1);
                        	scanner.writeToParcel(data, 0);
                        }
                        else {
                        	data.writeInt(0);
                        }
                        // Booleans travel as an int, 1 for true and 0 for false; the receiving
                        // Stub treats any nonzero value as true.
                        data.writeInt(isDefaultScanner ? 1 : 0);
                        mRemote.transact(Stub.TRANSACTION_onScannerReady, data, null, IBinder.FLAG_ONEWAY);
                    }
                    finally {
                            data.recycle();
                    }
				}



                @Override
                public void onSettingsChanged(long idChange, ParcelableObject oldValue)
                                throws RemoteException {
                    Parcel data = Parcel.obtain();
                    try {
                                    data.writeInterfaceToken(DESCRIPTOR);
                                    data.writeLong(idChange);
                                    if(oldValue != null) {
                                    	data.writeInt(1);
                                    	oldValue.writeToParcel(data, 0);
                                    }
                                    else {
                                    	data.writeInt(0);
                                    }
                                    mRemote.transact(Stub.TRANSACTION_onSettingsChanged, data, null, IBinder.FLAG_ONEWAY);
                    }
                    finally {
                            data.recycle();
                    }
                }




        }
        
}
}
