/*
 * Offers two helpers around the device's default NFC adapter: one takes over tag discovery for an
 * activity, and the other reports whether NFC can be used. Both look up the adapter on each call
 * and keep no state besides the logger from the container. Both treat a missing adapter or an
 * UnsupportedOperationException as NFC being unavailable, logging at debug level instead of
 * throwing.
 */
package com.adyen.ipp.api.internal.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.api.di.propertyDelegateProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.di.LoggerContainer

// Puts the adapter into reader mode with a no-op callback, so the system does not handle discovered tags itself
internal object NFCHelper {
    private val logger: Logger by LoggerContainer.propertyDelegateProvider(
        Logger::class,
        "",
        Container.Direction.Downwards,
    )

    fun disableNFCReader(activity: Activity) {
        try {
            val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)
            if (nfcAdapter != null) {
                // The flags limit polling to NFC-A, skip the NDEF check and silence platform
                // sounds, and no extras Bundle is passed.
                nfcAdapter.enableReaderMode(
                    activity,
                    ::onTagDiscovered,
                    (NfcAdapter.FLAG_READER_NFC_A
                        or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                        or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS),
                    null,
                )
            } else {
                logger.d("NFCHelper", "NfcAdapter is null")
            }
        } catch (e: UnsupportedOperationException) {
            logger.d("NFCHelper", "NFC unavailable (ignore)", e)
        }
    }

    fun isNfcAvailable(context: Context): Boolean {
        return try {
            val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
            // An adapter that is present but switched off counts as unavailable, so true means
            // present and enabled.
            adapter != null && adapter.isEnabled
        } catch (e: UnsupportedOperationException) {
            // Devices without NFC support end up here and get false instead of an exception.
            logger.d("NFCHelper", "Device doesn't support NFC", e)
            false
        }
    }

    /**
     * Receives every tag found while reader mode is on and does nothing with it.
     */
    private fun onTagDiscovered(tag: Tag) {
        // See NfcAdapter.enableReaderMode for docs
    }
}
