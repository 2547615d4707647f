/*
 * Defines a single one-way Binder call that hands a scan status Intent to a receiver. Stub is the
 * receiving side and Proxy the sending side, and asInterface chooses between them by whether the
 * binder is local to this process. Proxy writes an int flag, 1 followed by the Intent or 0 for
 * null, and sends it with FLAG_ONEWAY so the sender does not wait. onTransact reads the flag and
 * Intent in that same order and writes no reply.
 */
package com.fenrozo.epx.scanning.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScanReceiver extends IInterface {
	public void onScanStatus(Intent data) throws RemoteException;

	public abstract static class Stub extends Binder implements IScanReceiver {
        private static final String DESCRIPTOR = "com.fenrozo.epx.scanning.internal.IScanReceiver";
         
        static final int TRANSACTION_onScanStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
        
        public Stub() {
                this.attachInterface(this, DESCRIPTOR);
        }

        public static IScanReceiver asInterface(IBinder obj) {
                if (obj == null)
                        return null;
        
                // A local binder returns the Stub itself, so onScanStatus is called directly
                // without parceling.
                IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof IScanReceiver)
                        return (IScanReceiver) iin;
                
                return new IScanReceiver.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() { return this; }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                switch (code) {
	        	case TRANSACTION_onScanStatus: {
	                data.enforceInterface(DESCRIPTOR);
	                // A 0 flag delivers null to onScanStatus.
	                this.onScanStatus(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
	                return true;
	
	        	}
                
                case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                }
                }
                
                // Codes other than those above go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanReceiver {
                private IBinder mRemote;

                Proxy(IBinder remote) { mRemote = remote; }
                @Override public IBinder asBinder() { return mRemote; }
                
                public String getInterfaceDescriptor() { return DESCRIPTOR; }

                @Override
                public void onScanStatus(Intent intent) throws RemoteException {
                    Parcel data = Parcel.obtain();

                    try {
                            data.writeInterfaceToken(DESCRIPTOR);
                            if(intent != null) {
                            	data.writeInt(1);
                            	intent.writeToParcel(data, 0);
                            }
                            else {
                            	data.writeInt(0);
                            }
                            // No reply parcel is passed because one-way transactions return none;
                            // data is still recycled in finally.
                            mRemote.transact(Stub.TRANSACTION_onScanStatus, data, null, IBinder.FLAG_ONEWAY);
                    }
                    finally {
                            data.recycle();
                    }
                }
        }
        
}

}
