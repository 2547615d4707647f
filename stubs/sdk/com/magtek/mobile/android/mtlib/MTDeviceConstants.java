/*
 * Stand-in for MagTek's card reader library for running the app here. See MTSCRA.
 */
package com.magtek.mobile.android.mtlib;

import java.util.UUID;

public class MTDeviceConstants {
    /**
     * The BLE service that the reader advertises, which the app's BLE scan looks for; here the id
     * of the stand-in reader.
     */
    public static final UUID UUID_SCRA_BLE_EMV_DEVICE_READER_SERVICE =
            UUID.nameUUIDFromBytes("stand-in BLE EMV card reader service".getBytes());
}
