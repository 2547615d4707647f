package com.selnebex.uniterm.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This file defines the AIDL interface added for remote connectivity to
 * UnitermService.
 */
public interface IUnitermService extends android.os.IInterface {

    /**
     * Interface token written by every proxy call and checked by every stub case. Both sides must
     * carry the same string, or enforceInterface rejects the call with a SecurityException.
     */
    String DESCRIPTOR = "com.selnebex.uniterm.service.IUnitermService";

    /**
     * Send a request to the terminal
     * @param request Bundle containing keys and values for request message.
     * @return Bundle containing keys and values for response message, or null.
     * @throws android.os.RemoteException
     */
    Bundle runTrans(Bundle request) throws android.os.RemoteException;

    /**
     * Modifies configuration.
     * @return True if the service accepted the configuration change.
     * @throws android.os.RemoteException
     */
    boolean modifyConfig(Bundle config) throws android.os.RemoteException;

    /**
     * Requests the assigned id for bulk data.
     * @throws android.os.RemoteException
     */
    int getBulkDataId() throws android.os.RemoteException;

    /**
     * Notifies Uniterm that the app has new bulk data.
     * @param id The id assigned to bulk data.
     * @param filePath The full path + file name of the bulk data file
     * @throws android.os.RemoteException
     */
    void pushBulkData(int id, String filePath) throws android.os.RemoteException;

    /**
     * Fetches the latest bulk data file that the Uniterm service has.
     * @param id The numeric id of the bulk data.
     * @return The full path + file name of the file that contains the data
     * @throws android.os.RemoteException
     */
    String fetchBulkData(int id) throws android.os.RemoteException;

    /**
     * Send a request to a specific appid that supports bulk data requests.
     * @param appid The app id to send the request to.
     * @param request The request data.
     * @param requestfile The path to a request file that already contains request data or null if there isn't one.
     * @return The response bundle, or null.
     * @throws android.os.RemoteException
     */
    Bundle sendBulkDataRequest(int appid,Bundle request,String requestfile) throws android.os.RemoteException;

    /**
     * Local abstract stub implementation
     */
    abstract class Stub extends android.os.Binder implements IUnitermService
    {
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it when
            // the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.selnebex.uniterm.service.IUnitermService interface,
         * generating a proxy if needed.
         */
        public static IUnitermService asInterface(android.os.IBinder obj)
        {
            // A null binder (for example, no service bound yet) gives a null interface, not a
            // proxy.
            if ((obj==null)) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls go straight to the
            // implementation and the Bundles are never parceled or copied.
            android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IUnitermService))) {
                return ((IUnitermService)iin);
            }
            // Cross-process binder: wrap it so each call is marshalled through transact.
            return new Proxy(obj);
        }

        /** Returns a local binder instance */
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }

        /**
         * May succeed only once per process. A second call throws even if its argument is null. A
         * null argument returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IUnitermService impl) {
            if (IUnitermService.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IUnitermService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IUnitermService getDefaultImpl() {
            return IUnitermService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Service-side dispatcher. Each case must read its arguments in exactly the order the
         * matching Proxy method writes them, and write the reply in the order the Proxy reads it.
         */
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code) {
                // Answers the framework's descriptor query without checking the interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_runTrans: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0 = null;
                    // Nullable Bundles are preceded by a presence flag: 0 means null and no Bundle
                    // data follows, any other value means a Bundle follows.
                    if ((0!=data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    android.os.Bundle _result = this.runTrans(_arg0);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        // Marks the Bundle as a return value for the parceling code. The leading 1
                        // lets the proxy tell this apart from a null result.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_modifyConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0 = null;
                    if ((0!=data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    boolean _result = this.modifyConfig(_arg0);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false. The proxy treats any
                    // non-zero value as true.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getBulkDataId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBulkDataId();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_pushBulkData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    // The path may arrive as null if the caller passed null.
                    _arg1 = data.readString();
                    this.pushBulkData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fetchBulkData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _result = this.fetchBulkData(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendBulkDataRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    // Same presence-flag rule as runTrans: 0 gives a null request.
                    if ((0!=data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    android.os.Bundle _result = this.sendBulkDataRequest(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Unknown codes, including system ones such as dump and ping, fall through to Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IUnitermService
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }

            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public Bundle runTrans(Bundle request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code. Then,
                    // if a default implementation was set, the call is served locally with the
                    // original arguments. Otherwise the reply is read as usual.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_runTrans, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        return IUnitermService.Stub.getDefaultImpl().runTrans(request);
                    }
                    // Rethrows an exception that the service wrote into the reply, so a remote
                    // failure surfaces here rather than as a garbage result.
                    _reply.readException();
                    return (0!=_reply.readInt()) ? Bundle.CREATOR.createFromParcel(_reply) : null;
                }
                finally {
                    // Both parcels go back to the pool on every path, including exceptions and the
                    // default-implementation return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean modifyConfig(Bundle config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((config!=null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_modifyConfig, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        return IUnitermService.Stub.getDefaultImpl().modifyConfig(config);
                    }
                    _reply.readException();
                    return (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getBulkDataId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getBulkDataId, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        return IUnitermService.Stub.getDefaultImpl().getBulkDataId();
                    }
                    _reply.readException();
                    return _reply.readInt();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pushBulkData(int id, String filePath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // writeString accepts null, and the service then receives null.
                    _data.writeString(filePath);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_pushBulkData, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        IUnitermService.Stub.getDefaultImpl().pushBulkData(id, filePath);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String fetchBulkData(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_fetchBulkData, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        return IUnitermService.Stub.getDefaultImpl().fetchBulkData(id);
                    }
                    _reply.readException();
                    return _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle sendBulkDataRequest(int appid, Bundle request, String requestfile) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appid);
                    if ((request!=null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestfile);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendBulkDataRequest, _data, _reply, 0);
                    if (!_status && IUnitermService.Stub.getDefaultImpl() != null) {
                        return IUnitermService.Stub.getDefaultImpl().sendBulkDataRequest(appid, request, requestfile);
                    }
                    _reply.readException();
                    return (0!=_reply.readInt()) ? Bundle.CREATOR.createFromParcel(_reply) : null;
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback used by every Proxy when transact returns false. It is set
             * through Stub.setDefaultImpl.
             */
            public static IUnitermService sDefaultImpl;
        }
        /**
         * These codes are the wire contract between client and service. Their numbering does not
         * follow declaration order, and renumbering makes an existing remote client invoke a
         * different method.
         */
        static final int TRANSACTION_runTrans = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_modifyConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_fetchBulkData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getBulkDataId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_pushBulkData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_sendBulkDataRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    /**
     * No-op implementation: every method returns null, false or 0 and has no side effects. It has
     * no binder, so asBinder returns null.
     */
    class Default implements IUnitermService
    {
        @Override public android.os.IBinder asBinder()
        {
            return null;
        }

        public android.os.Bundle runTrans(android.os.Bundle request) throws android.os.RemoteException
        {
            return null;
        }

        /**
         * Modifies configuration.
         * @return Always false.
         */
        public boolean modifyConfig(android.os.Bundle config) throws android.os.RemoteException
        {
            return false;
        }

        /**
         * Requests the assigned id for bulk data.
         */
        public int getBulkDataId() throws android.os.RemoteException
        {
            return 0;
        }

        /**
         * Notifies Uniterm that the app has new bulk data.
         * @param id The id assigned to bulk data.
         * @param filePath The full path + file name of the bulk data file
         */
        public void pushBulkData(int id, java.lang.String filePath) throws android.os.RemoteException
        {
        }

        /**
         * Fetches the latest bulk data file that the Uniterm service has.
         * @param id The numeric id of the bulk data.
         * @return The full path + file name of the file that contains the data
         */
        public java.lang.String fetchBulkData(int id) throws android.os.RemoteException
        {
            return null;
        }

        /**
         * Send a request to a specific appid that supports bulk data requests.
         * @param appid The app id to send the request to.
         * @param request The request data.
         * @param requestfile The path to a request file that already contains request data or null if there isn't one.
         * @return The response bundle, or null.
         */
        public android.os.Bundle sendBulkDataRequest(int appid, android.os.Bundle request, java.lang.String requestfile) throws android.os.RemoteException
        {
            return null;
        }
    }
}
