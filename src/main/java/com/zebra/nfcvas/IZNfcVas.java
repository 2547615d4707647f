package com.zebra.nfcvas;

import android.os.RemoteException;

import java.util.List;

/**
 *  Interface of the NFC VAS service.
 */
 interface IZNfcVas {

     /** Returns the version as bytes. */
     public byte[] getVersion();

    /** Returns the version as a string. */
    public String getVersionString();

     /** Returns the SDK version being used. */
     public String getSdkVersion();

     /**
      * Declared to throw RemoteException, so callers must handle a failed service call.
      */
     public void createZebraNfcVasConfig() throws RemoteException;

     /** Sets the configuration of the VAS interface. */
     public void setVasConfig(VasConfig vasConfig);

     /** Sets the configuration of the VAS interface with a list of configurations. */
     public void setVasConfigs(List<VasConfig> vasConfigList);

     /** Clears the configurations of the VAS interface. */
     public void clearConfigs();
}
