/*
 * Wraps a bound Android service that reads value-added-service passes over NFC. init checks that
 * the service package carries one of the stored signing certificates, resolves exactly one
 * matching service and binds to it. The binder arrives later through mConnection, and until then
 * every service call is skipped and the getters return null. Each pass configuration becomes an
 * ordered series of binder calls chosen by its type. Reader mode sends discovered tags to the
 * service, and the Pass it returns goes to the IZebraServiceConnection listener; reader mode needs
 * connectToReader to have stored the adapter first and a Context that is an Activity.
 */
package com.zebra.nfcvas;

import aidl.IZNFCVAService;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * The instance registers itself as the reader-mode callback, so onTagDiscovered is where tags
 * enter; RemoteExceptions from the service are rethrown unchecked as RuntimeException.
 */
public class ZebraNfcVas implements IZNfcVas, NfcAdapter.ReaderCallback {

    private final String TAG = ZebraNfcVas.class.getName();
    private final boolean DEBUG = false;

    /**
     * Used both as the package the service intent is restricted to and as the package whose
     * signing certificate init checks.
     */
    private final String SERVICE_NAME = "com.zebra.nfcvas";

    /**
     * Action string for the service intent: the package name followed by ".IZNFCVAService".
     */
    private final String SERVICE_INTENT = "com.zebra.nfcvas" + ".IZNFCVAService";

    /**
     * connectToReader returns the static codes ERROR_SUCCESS, ERROR_NO_NFC_SUPPORT and
     * ERROR_NFC_IS_DISABLED, while the instance codes are written to verificationResult by the
     * certificate checks.
     */
    public static final int ERROR_SUCCESS = 0;
    public final int ERROR_PACKAGE_NOT_FOUND = -3;
    public final int ERROR_NULL_PARAMETER = -2;
    public final int ERROR_NO_MATCH = -1;
    public static final int ERROR_NO_NFC_SUPPORT = -1;
    public  static final int ERROR_NFC_IS_DISABLED = -2;

    /**
     * Unprivileged Key List
     */
    private int verificationResult = ERROR_SUCCESS;
    /**
     * Each entry is an encoded certificate compared byte for byte with Signature.toByteArray() of
     * the service package's signers, so adding an entry accepts one more signer.
     */
    private final byte[][] UnPrivilagedCertByteArrays = {
            new byte[]{ 0x00, (byte)0x82, 0x03, 0x06, 0x30, (byte)0x82, 0x01, (byte)0xee, 0x02, 0x09, 0x00, (byte)0x85, (byte)0xf3, 0x20, (byte)0x9a, 0x1d, (byte)0xcc, (byte)0x8b, 0x01, 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00, 0x30, (byte)0x81, (byte)0x93, 0x31, 0x0b, 0x30, 0x09, 0x06, 0x03, 0x55, 0x04, 0x06, 0x13,
                    0x02, 0x55, 0x53, 0x31, 0x0b, 0x30, 0x09, 0x06, 0x03, 0x55, 0x04, 0x08, 0x0c, 0x02, 0x4e, 0x59, 0x31, 0x13, 0x30, 0x11, 0x06, 0x03, 0x55, 0x04, 0x07, 0x0c, 0x0a, 0x48, 0x6f, 0x6c, 0x74, 0x73, 0x76, 0x69, 0x6c, 0x6c, 0x65, 0x31, 0x1b, 0x30, 0x19, 0x06, 0x03, 0x55, 0x04, 0x0a, 0x0c, 0x12, 0x5a, 0x65, 0x62, 0x72, 0x61, 0x20,
                    0x54, 0x65, 0x63, 0x68, 0x6e, 0x6f, 0x6c, 0x6f, 0x67, 0x69, 0x65, 0x73, 0x31, 0x24, 0x30, 0x22, 0x06, 0x03, 0x55, 0x04, 0x0b, 0x0c, 0x1b, 0x45, 0x6e, 0x74, 0x65, 0x72, 0x70, 0x72, 0x69, 0x73, 0x65, 0x20, 0x4d, 0x6f, 0x62, 0x69, 0x6c, 0x65, 0x20, 0x43, 0x6f, 0x6d, 0x70, 0x75, 0x74, 0x69, 0x6e, 0x67, 0x31, 0x1f, 0x30, 0x1d, 0x06,
                    0x03, 0x55, 0x04, 0x03, 0x0c, 0x16, 0x41, 0x6e, 0x64, 0x72, 0x6f, 0x69, 0x64, 0x20, 0x50, 0x6c, 0x75, 0x67, 0x2d, 0x49, 0x6e, 0x20, 0x43, 0x53, 0x50, 0x20, 0x43, 0x41, 0x30, 0x1e, 0x17, 0x0d, 0x32, 0x30, 0x30, 0x35, 0x31, 0x38, 0x31, 0x39, 0x32, 0x33,
                    0x34, 0x36, 0x5a, 0x17, 0x0d, 0x34, 0x35, 0x30, 0x35, 0x31, 0x32, 0x31, 0x39, 0x32, 0x33, 0x34, 0x36, 0x5a, 0x30, 0x7a, 0x31, 0x0b, 0x30, 0x09, 0x06, 0x03, 0x55, 0x04, 0x06, 0x13, 0x02, 0x55, 0x53, 0x31, 0x0b, 0x30, 0x09, 0x06, 0x03, 0x55, 0x04, 0x08, 0x0c, 0x02, 0x4e,
                    0x59, 0x31, 0x13, 0x30, 0x11, 0x06, 0x03, 0x55, 0x04, 0x07, 0x0c, 0x0a, 0x48, 0x6f, 0x6c, 0x74, 0x73, 0x76, 0x69, 0x6c, 0x6c, 0x65, 0x31, 0x1b, 0x30, 0x19, 0x06, 0x03, 0x55, 0x04, 0x0a, 0x0c, 0x12, 0x5a, 0x65, 0x62, 0x72, 0x61, 0x20, 0x54, 0x65, 0x63, 0x68,
                    0x6e, 0x6f, 0x6c, 0x6f, 0x67, 0x69, 0x65, 0x73, 0x31, 0x0c, 0x30, 0x0a, 0x06, 0x03, 0x55, 0x04, 0x0b, 0x0c, 0x03, 0x45, 0x4d, 0x43, 0x31, 0x1e, 0x30, 0x1c, 0x06, 0x03, 0x55, 0x04, 0x03, 0x0c, 0x15, 0x63, 0x6f, 0x6d, 0x2e, 0x7a, 0x65, 0x62, 0x72, 0x61, 0x2e,
                    0x6d, 0x77, 0x70, 0x72, 0x6f, 0x78, 0x69, 0x6d, 0x69, 0x74, 0x79, 0x30, (byte)0x81, (byte)0x9f, 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00, 0x03, (byte)0x81, (byte)0x8d, 0x00, 0x30, (byte)0x81, (byte)0x89, 0x02, (byte)0x81, (byte)0x81, 0x00, (byte)0xa2, 0x16, (byte)0x85, 0x3b, (byte)0xdc,
                    (byte)0xe8, (byte)0xa7, 0x7c, 0x5b, 0x57, (byte)0x8e, 0x65, 0x35, (byte)0xaa, 0x38, 0x67, (byte)0xcf, (byte)0xf2, (byte)0x8b, 0x72, 0x6d, (byte)0xf3, 0x43, (byte)0xb2, (byte)0xf8, 0x4a, 0x5b, 0x64, 0x3e, (byte)0x9a, 0x45, 0x52, 0x09, 0x44, 0x1e, (byte)0xbc, (byte)0xfc, 0x06,
                    (byte)0xf4, 0x6f, (byte)0x9e, (byte)0x8b, (byte)0x85, (byte)0xaf, 0x7c, (byte)0xa9, 0x1a, (byte)0x9a, (byte)0x9f, 0x18, (byte)0xe5, 0x57, (byte)0xda, 0x47, 0x46, (byte)0xcc, 0x5a, (byte)0x8e,
                    (byte)0x8c, 0x56, (byte)0x92, (byte)0xac, 0x4a, 0x72, (byte)0xf0, 0x5f, (byte)0x92, (byte)0xf9, 0x22, 0x78, (byte)0xaf, 0x21, 0x50, (byte)0xf8, (byte)0xb1, 0x50, (byte)0xc1, (byte)0x9d, 0x79,
                    0x68, (byte)0xf4, (byte)0xad, 0x01, (byte)0x91, (byte)0xac, 0x54, (byte)0xe0, 0x65, 0x2c, 0x25, 0x54, 0x61, (byte)0xaa, 0x24, (byte)0xb1,
                    (byte)0x93, (byte)0xb1, 0x07, 0x10, (byte)0xc8, (byte)0xb4, (byte)0xd8, (byte)0x81, 0x78, (byte)0xc7, (byte)0xf2, 0x13, 0x27, (byte)0x95, 0x6f, (byte)0xf2, (byte)0xe9, 0x7a, 0x20, 0x58, 0x70, 0x63, 0x72,
                    (byte)0xc8, (byte)0xc4, (byte)0xde, (byte)0xb6, 0x18, 0x43, (byte)0x90, (byte)0xcf, (byte)0xd0, 0x27, 0x02, 0x03, 0x01, 0x00, 0x01, 0x30, 0x0d, 0x06, 0x09, 0x2a, (byte)0x86,
                    0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x0b, 0x05, 0x00, 0x03, (byte)0x82, 0x01, 0x01, 0x00, (byte)0xc7, 0x36, (byte)0xec, 0x22, (byte)0xf1, (byte)0xcb, 0x20, 0x6e, (byte)0xd3, 0x3e, 0x0f, (byte)0xf8, (byte)0xb9, (byte)0x9e, (byte)0xe7, (byte)0xca, 0x23, (byte)0xfd, 0x31,
                    (byte)0x9a, (byte)0xee, 0x0f, 0x1a, 0x7f, (byte)0xae, 0x2f, (byte)0xe7, 0x2e, (byte)0xfb, (byte)0xd3, (byte)0xbd, (byte)0xb8, 0x7b, 0x4e, 0x34, (byte)0x97, 0x06, 0x76, 0x74, 0x08, (byte)0xb3, (byte)0x9d, 0x6f,
                    (byte)0xd2, (byte)0xde, 0x26, (byte)0xd0, 0x12, 0x0a, (byte)0xf9, 0x7b, 0x70, 0x3d, 0x34, (byte)0xe2, (byte)0xe8, 0x40, 0x24, 0x1f, (byte)0xaa, 0x47,
                    (byte)0xe7, (byte)0x82, 0x6f, 0x2f, (byte)0x94, 0x67, 0x04, (byte)0xf9, 0x75, 0x42, (byte)0x93, (byte)0xd0, 0x26, 0x2d, (byte)0x8a, 0x62, 0x5d, (byte)0xec,
                    (byte)0xa3, 0x20, 0x71, (byte)0xb2, 0x63, 0x38, 0x3f, 0x5f, 0x77, 0x0c, 0x39, (byte)0xfd, (byte)0xec, 0x25, 0x13, (byte)0x80, (byte)0xb2, 0x3c, 0x6e,
                    (byte)0x89, (byte)0xcb, (byte)0x8d, 0x4a, (byte)0x9e, (byte)0x83, (byte)0xb3, 0x64, 0x30, 0x57, (byte)0xc1, 0x43, 0x78, 0x4c, (byte)0xf0, 0x39, (byte)0xaa, 0x5b, 0x31, 0x07, (byte)0x8c, 0x30,
                    (byte)0xc4, (byte)0xfc, 0x01, (byte)0xa3, (byte)0xad, (byte)0xb3, 0x2a, (byte)0xf0, (byte)0xa5, 0x3f, 0x70, (byte)0xcb, 0x20, (byte)0xee, 0x43, (byte)0xf0, 0x1e, (byte)0x81, 0x3b, 0x0d,
                    (byte)0xcb, 0x1a, (byte)0x96, 0x28, 0x2a, (byte)0x86, (byte)0xec, 0x1b, (byte)0xa0, 0x36, 0x0d, 0x53, (byte)0x94, 0x14, 0x39, (byte)0xc4, (byte)0xbe, 0x7c, (byte)0x95, 0x4a,
                    (byte)0xcd, 0x42, (byte)0xbe, 0x2b, (byte)0xa9, 0x03, (byte)0x93, 0x0f, 0x74, (byte)0x97, (byte)0xcf, 0x37, 0x2b, 0x54, (byte)0x91, (byte)0xab, (byte)0xbf, 0x11,
                    (byte)0x82, 0x3a, 0x00, 0x74, 0x0c, (byte)0xf6, 0x63, (byte)0xff, 0x14, 0x2c, 0x0f, (byte)0xd5, 0x03, (byte)0xc8, (byte)0xd0, (byte)0xb4, (byte)0x8e, 0x1e,
                    0x4b, (byte)0x8a, (byte)0x94, 0x6a, (byte)0x8f, (byte)0x8a, 0x7f, (byte)0xde, 0x77, 0x69, (byte)0xd8, 0x6e, 0x16, 0x7b, (byte)0xfc, (byte)0xdc, 0x68, 0x61,
                    (byte)0xbf, 0x02, 0x50, 0x60, (byte)0xcb, (byte)0x82, 0x00, 0x57, 0x1b, 0x3f, (byte)0xdd, 0x70, (byte)0xb8, 0x00, 0x63, 0x5d,
                    0x00, (byte)0x92, (byte)0xbf, 0x04, (byte)0x89, (byte)0xb4, (byte)0xbe, (byte)0xa2, 0x6e, (byte)0xb3,
                    0x21, (byte)0xa2, 0x6c, (byte)0xfb, 0x62, 0x24, 0x05, 0x6a, 0x5b, (byte)0xbe, 0x50, 0x2e, 0x67, (byte)0x97, 0x43, 0x69 }
    };

    /**
     * Used for binding, the package manager and string resources, and cast to Activity when reader
     * mode is turned on or off.
     */
    private Context mContext;

    /**
     * Stays null until onServiceConnected runs after bindService; each wrapper below checks it and
     * does nothing while it is null.
     */
    private IZNFCVAService mGlobalBinder = null;

    /**
     * Receives the connect, disconnect and pass-detected callbacks.
     */
    private IZebraServiceConnection mIZebraServiceConnection;

    /**
     * Set only by connectToReader; the reader-mode methods do nothing while it is null.
     */
    private NfcAdapter m_NfcAdapter;

    public enum TerminalMode {
        VasORPayment,
        VasANDPayment,
        VasOnly
    }

    public enum VasProtocol {
        URLVASProtocol,
        FullVASProtocol
    }

    public enum FilterType {
        ExactMatch,
        BitMask
    }


    /**
     * The context must also implement IZebraServiceConnection, otherwise this cast throws
     * ClassCastException.
     */
    public ZebraNfcVas(Context context) {
        mContext = context;
        mIZebraServiceConnection = (IZebraServiceConnection) context;

    }

    /**
     * Lets the callback listener be an object separate from the Context.
     */
    public ZebraNfcVas(Context context, IZebraServiceConnection iSmarCoreServiceConnection) {
        mContext = context;
        mIZebraServiceConnection = iSmarCoreServiceConnection;

    }

    /**
     * Must run before any service call; binding is asynchronous, so the service is usable only
     * after the listener's onServiceConnection fires.
     */
    public void init() {
        if (mContext == null) {

           throw new RuntimeException("Create ZebraNfcVas object first.");

        }

        Intent serviceIntent = new Intent(SERVICE_INTENT);
        serviceIntent.setPackage(SERVICE_NAME);
        // The signature check runs before the service lookup, so a package without a matching
        // certificate fails even when the service would resolve.
        if(!isZebraUnPrivilegedKeySigned(mContext.getPackageManager(), SERVICE_NAME)){
            throw new RuntimeException(mContext.getString(R.string.zebravasservice_is_not_correct));
        }

        Log.e(TAG, " ZebraNfcVas found");

        List<ResolveInfo> services = mContext.getPackageManager().
                queryIntentServices(serviceIntent, 0);

        // Zero matches and several matches both abort; only a single resolved service is bound.
        if (services.size() == 0) {
            throw new RuntimeException("ZebraNfcVas Service not found. Please Install the service first.");
        }

        if (services.size() > 1) {
            throw new RuntimeException("More than one ZebraNfcVas Service found.");
        } else {
            Intent explicitIntent = new Intent(serviceIntent);

            ResolveInfo service = services.get(0);
            ServiceInfo serviceInfo = service.serviceInfo;

            // Setting the component makes the intent explicit, naming exactly the resolved package
            // and service class.
            explicitIntent.setComponent(new ComponentName(
                    serviceInfo.applicationInfo.packageName, serviceInfo.name));

            // BIND_AUTO_CREATE starts the service if it is not already running.
            mContext.bindService(explicitIntent, mConnection, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Pairs with the bindService in init; unbindService throws IllegalArgumentException if this
     * connection was never bound.
     */
    public void onDisconnect(){
        mContext.unbindService(mConnection);
    }

    /**
     * Android delivers these callbacks on the main thread, so mGlobalBinder is written there.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // asInterface turns the raw IBinder into the AIDL proxy that every wrapper below uses.
            mGlobalBinder = IZNFCVAService.Stub.asInterface(service);

            try {
                // Any exception from the listener is rethrown as a RuntimeException out of this
                // callback.
                mIZebraServiceConnection.onServiceConnection();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Called when the service connection is lost; only the listener is told, and no field
            // here changes.
            mIZebraServiceConnection.onServiceDisconnection();
        }

    };

    /**
     * Opens an APPLE_VAS config on the service; buildAppleVas calls it before any setter, so the
     * later values are sent after it.
     */
    private void createAppleVasConfig() throws RemoteException {

        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.VasConfig();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void createZebraNfcVasConfig() throws RemoteException {

        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.ZebraNfcVas();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sends the key string as given; buildAppleVas has already rejected null before calling this.
     */
    private void setPrivateKey(String merchantRSAPrivateKey) {


        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.setPrivateKey(merchantRSAPrivateKey);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }


    @Override
    public void setVasConfigs(List<VasConfig> VasConfigs) {


        if (mGlobalBinder != null) {
            try {
                createVasConfigs(VasConfigs);
                mGlobalBinder.setVasConfigs();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * The order of the list is the order in which the configs reach the service.
     */
    private void createVasConfigs(List<VasConfig> VasConfigs) throws RemoteException {
        for (VasConfig VasConfig : VasConfigs) {
            createVasConfig(VasConfig);
        }

    }

    private void createVasConfig(VasConfig VasConfig) throws RemoteException {


        // Dispatches on getType(); any type other than APPLE_VAS or GOOGLE_SMART_TAP throws
        // IllegalArgumentException before any binder call is made for that config.
        if (VasConfig.getType() == VasType.APPLE_VAS) {
            buildAppleVas(VasConfig);

        } else if (VasConfig.getType() == VasType.GOOGLE_SMART_TAP) {
            buildGoogleVas(VasConfig);
        }else {
            throw new IllegalArgumentException("Not a valid Vas Config.");
        }
    }

    /**
     * Order of calls: open the config, send the required private key, then the optional filter,
     * merchant URL and pass type IDs, and finish with addAppleVas. A null key throws after
     * createAppleVasConfig has already reached the service.
     */
    private void buildAppleVas(VasConfig VasConfig) throws RemoteException {


        // The cast holds because createVasConfig only routes APPLE_VAS configs here.
        AppleVasConfig config = (AppleVasConfig) VasConfig;

        createAppleVasConfig();


        if (config.getPrivateKey() == null) {
            throw new IllegalArgumentException("Not a valid Apple PrivateKey.");
        }

        setPrivateKey(config.getPrivateKey());


        // The filter and its type are sent together in one call, with getFilterType() passed as an
        // int.
        if (config.getFilter() != null) {
            setFilter(config.getFilter(), config.getFilterType());
        }

        if (config.getMerchantURL() != null) {
            setMerchantURL(config.getMerchantURL());
        }


        if (config.getPassTypeIds() != null) {
            setPassTypeIds(config.getPassTypeIds());
        }

        addAppleVas();
    }

    /**
     * Calls the binder without a null check; it is reached only through setVasConfig and
     * setVasConfigs, which check mGlobalBinder first.
     */
    private void buildGoogleVas(VasConfig VasConfig) throws RemoteException {
        mGlobalBinder.SmartTapVasConfig();

        SmartTapVasConfig smartTapVasConfig = (SmartTapVasConfig) VasConfig;

        // Collector IDs and the private key are both required; a missing one throws after
        // SmartTapVasConfig and any earlier setters have already reached the service.
        if (smartTapVasConfig.getCollectorIDs() == null) {
            throw new IllegalArgumentException("Not a valid CollectorID.");
        }

        mGlobalBinder.setCollectorID(smartTapVasConfig.getCollectorIDs());

        if (smartTapVasConfig.getPrivateKey() == null) {
            throw new IllegalArgumentException("Not a valid GooglePrivateKey.");
        }
        // The key version travels in the same call as the key.
        mGlobalBinder.setGooglePrivateKey(smartTapVasConfig.getPrivateKey(), smartTapVasConfig.getPrivateKeyVersion());


        // Service types and both NDEF records are optional and are sent only when non-null;
        // addGoogleVas then finishes the config.
        if (smartTapVasConfig.getServiceType() != null) {
            mGlobalBinder.setServiceType(serviceType(smartTapVasConfig.getServiceType()));
        }

        if (smartTapVasConfig.getMerchantNameNdefRecord() != null) {
            mGlobalBinder.setMerchantNameNdefRecord(smartTapVasConfig.getMerchantNameNdefRecord());
        }

        if (smartTapVasConfig.getStoreLocationIdNdefRecord() != null) {
            mGlobalBinder.setStoreLocationIdNdefRecord(smartTapVasConfig.getStoreLocationIdNdefRecord());
        }

        addGoogleVas();

    }

    /**
     * Sends each constant as its ordinal, so the numbers depend on the declaration order of
     * SmartTapVasConfig.ServiceType. For example, an array holding the first and third constants
     * becomes {0, 2}, and an empty array gives an empty result.
     */
    private int[] serviceType(SmartTapVasConfig.ServiceType[] serviceTypes) {
        int[] serviceTypeResult = new int[serviceTypes.length];
        for (int i = 0; i < serviceTypes.length; i++) {
            serviceTypeResult[i] = serviceTypes[i].ordinal();
        }
        return serviceTypeResult;
    }

    @Override
    public void setVasConfig(VasConfig VasConfig) {
        if (mGlobalBinder != null) {
            try {
                createVasConfig(VasConfig);
                mGlobalBinder.setVasConfig();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }



    @Override
    public void clearConfigs() {
        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.clearConfigs();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    private void setPassTypeIds(String[] passTypeIds) {


        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.setPassTypeIds(passTypeIds);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    private void setFilter(byte[] filter, int filterType) {
        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.setFilter(filter, filterType);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    private void setMerchantURL(String merchantURL) {


        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.setMerchantURL(merchantURL);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public String getVersionString() {
        if (mGlobalBinder != null) {
            try {
                return mGlobalBinder.getVersionString();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
        return null;
    }

    @Override
    public byte[] getVersion() {
        if (mGlobalBinder != null) {
            try {
                return mGlobalBinder.getVersion();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
        return null;
    }


    /**
     * Closes the APPLE_VAS config that buildAppleVas opened and filled.
     */
    private void addAppleVas() {



        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.addAppleVas();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Closes the config that buildGoogleVas opened and filled.
     */
    private void addGoogleVas() {

        if (mGlobalBinder != null) {
            try {
                mGlobalBinder.addGoogleVas();
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }

        }

    }

    @Override
    public void onTagDiscovered(Tag tag) {
        if(mGlobalBinder != null){
            try {
                Pass pass = mGlobalBinder.onTagDiscovered(tag);

                mIZebraServiceConnection.onPassDetected(pass);

            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // nfc reader support

    public int connectToReader() {
        m_NfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (m_NfcAdapter != null) {
            if (m_NfcAdapter.isEnabled()) {
                return ERROR_SUCCESS;

            } else {
                return ERROR_NFC_IS_DISABLED;
            }

        } else {
            return ERROR_NO_NFC_SUPPORT;
        }
    }

    /**
     * Uses the defaults disableDefaultAction = true and isSmartTapRequired = false, giving the
     * flags NFC_A | NFC_B | NFC_V | SKIP_NDEF_CHECK.
     */
    public void enableReadPassMode() {
        enableReadPassMode(true, false);
    }


    /**
     * Does nothing unless connectToReader stored an adapter and NFC is on; mContext must be an
     * Activity for the cast. For example, the arguments (false, true) give the flags NFC_A | NFC_B
     * | NFC_V | NFC_F.
     */
    public void enableReadPassMode(boolean disableDefaultAction, boolean isSmartTapRequired) {
        if (m_NfcAdapter != null && m_NfcAdapter.isEnabled()) {

            // Passing this makes onTagDiscovered the reader callback; no extras Bundle is given.
            m_NfcAdapter.enableReaderMode((Activity) mContext, this,
                    NfcAdapter.FLAG_READER_NFC_A |
                            NfcAdapter.FLAG_READER_NFC_B |
                            NfcAdapter.FLAG_READER_NFC_V |
                            (disableDefaultAction ? NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK : 0) |
                            (isSmartTapRequired ? NfcAdapter.FLAG_READER_NFC_F : 0),
                    null);
        }

    }

    /**
     * Uses the same guard as enabling; mContext must be the Activity that turned reader mode on.
     */
    public void disableReadPassMode() {
        if (m_NfcAdapter != null && m_NfcAdapter.isEnabled()) {
            m_NfcAdapter.disableReaderMode((Activity) mContext);
        }
    }

    @Override
    public String getSdkVersion () {
        return "3.0.0";
    }

    /**
     * <p>This method will check for Zebra UnPrivileged Keys in the public certificates of the apk</p>
     * @param packageManager package manager to access the certificates of the package
     * @param packageName string containing the package name of the application
     * @return boolean true if the APK is signed by one of the Zebra UnPrivilged keys.
     */
    private boolean isZebraUnPrivilegedKeySigned(PackageManager packageManager, String packageName) {
        return isAPKSignedWithAnyOfTheseCertificates( packageManager, packageName, UnPrivilagedCertByteArrays);
    }

    /**
     * <p>This method will take a set of certificates in the form of byte arrays and compare it with the
     * public certificates in the apk for the package specified </p>
     * @param packageManager package manager to access the certificates of the package
     * @param packageName string containing the package name of the application
     * @param certificateByteArrays multi dimentional byte array containing multiple certificates
     * @return boolean true if the APK is signed by one of the certificates in certificateByteArrays
     */
    private boolean isAPKSignedWithAnyOfTheseCertificates(PackageManager packageManager, String packageName, byte[][] certificateByteArrays) {
        // verificationResult ends as ERROR_NULL_PARAMETER on a null argument, stays ERROR_SUCCESS
        // on the first match, or becomes ERROR_NO_MATCH after the loop.
        if (packageManager == null || packageName == null || certificateByteArrays == null) {
            verificationResult = ERROR_NULL_PARAMETER;
            return false;
        }

        verificationResult = ERROR_SUCCESS;
        // Stops at the first matching certificate; each inner call reads the package signers
        // again.
        for (byte[] certificateByteArray : certificateByteArrays) {
            if (isAPKSignedWithThisCertificate(packageManager, packageName, certificateByteArray)) {
                return true;
            }
        }
        verificationResult = ERROR_NO_MATCH;
        return false;
    }

    /**
     * <p>This method will take one certificate in the byte array format and compare it with the
     * public certificates in the apk for the package specified </p>
     * @param packageManager package manager to access the certificates of the package
     * @param packageName string containing the package name of the application
     * @param certificateByteArray single dimentional byte array containing a certificate
     * @return boolean true if the APK is signed by the certificate in certificateByteArray
     */
    private boolean isAPKSignedWithThisCertificate(PackageManager packageManager, String packageName, byte[] certificateByteArray) {
        if (packageManager == null || packageName == null || certificateByteArray == null) {
            verificationResult = ERROR_NULL_PARAMETER;
            return false;
        }

        verificationResult = ERROR_SUCCESS;

        // Null only when the package was not found, in which case getPackagePublicCertificates has
        // already set ERROR_PACKAGE_NOT_FOUND.
        Signature[] signatures = getPackagePublicCertificates(packageManager, packageName);
        if (signatures == null) {
            return false;
        }

        for (Signature signature : signatures) {

            // A match needs the stored bytes to equal the whole encoded certificate exactly.
            if (Arrays.equals(signature.toByteArray(), certificateByteArray)) {
                return true;
            }
        }

        verificationResult = ERROR_NO_MATCH;
        return false;
    }

    private Signature[] getPackagePublicCertificates(PackageManager packageManager, String packageName) {
        PackageInfo packageInfo;

        try {
            // Get Signing certificates
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            // getApkContentsSigners returns the certificates that signed the APK contents, which
            // is what the loop above compares.
            return packageInfo.signingInfo.getApkContentsSigners();
        } catch (PackageManager.NameNotFoundException ignore) {
            verificationResult = ERROR_PACKAGE_NOT_FOUND;
            return null;
        }
    }
}
