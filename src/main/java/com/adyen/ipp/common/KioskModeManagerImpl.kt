/*
 * Decides whether kiosk mode is on and which PIN input alignment to use. Values set for the
 * current session come first, then values stored through the data source, then defaults. The
 * device width check can turn kiosk mode on whatever those values say.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource
import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
import com.adyen.ipp.core.api.android.system.SystemSizeManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure

/**
 * Kiosk mode is on when the merchant applies it to all tablets, or when the device is wide enough
 * to need it. The parameters of the running payment session come first; without them, the ones
 * saved from an earlier session are used.
 */
internal class KioskModeManagerImpl(
    @JvmField val systemSizeManager: SystemSizeManager,
    @JvmField val dataSource: KioskModeDataSource,
    @JvmField val logger: Logger
) : KioskModeManager {

    /**
     * Volatile, so a value that setSessionKioskParameters writes on one thread is seen by readers
     * on other threads; null means no session value has been set.
     */
    @Volatile
    private var sessionKioskModeEnabled: Boolean? = null

    @Volatile
    private var sessionPinInputAlignment: PinInputAlignment? = null

    override suspend fun isKioskModeEnabled(): Boolean {
        // get turns any failed read, including a value that was never saved, into null. Example:
        // no session value and nothing stored gives false when the width does not require kiosk
        // mode, and true when it does.
        val enabled = sessionKioskModeEnabled ?: dataSource.getKioskModeEnabledFromParameters().get() ?: false
        return enabled || deviceRequiresKioskMode()
    }

    @Deprecated(
        message = "Temporary non-suspend workaround. Use suspend version when possible.",
        replaceWith = ReplaceWith("isKioskModeEnabled()")
    )
    /**
     * Only the caller's flag and the width check count here; session and stored values are not
     * read.
     */
    override fun isKioskModeEnabledNonSuspend(parameterIsEnabled: Boolean): Boolean =
        parameterIsEnabled || deviceRequiresKioskMode()

    override suspend fun getKioskPinInputAlignment(): PinInputAlignment =
        sessionPinInputAlignment ?: dataSource.getKioskPinInputAlignmentFromParameters().get() ?: PinInputAlignment.Left

    override suspend fun setKioskModeEnabledFromParameters(isEnabled: Boolean) {
        // A failed save is only logged, so the caller cannot detect it.
        dataSource.saveKioskModeEnabledFromParameters(isEnabled)
            .onFailure { logger.e(LOG_TAG, "Kiosk mode setting not saved: ${it.text}") }
    }

    override suspend fun setKioskPinInputAlignmentFromParameters(pinInputAlignment: PinInputAlignment) {
        dataSource.saveKioskPinInputAlignmentFromParameters(pinInputAlignment)
            .onFailure { logger.e(LOG_TAG, "PIN input alignment not saved: ${it.text}") }
    }

    override fun setSessionKioskParameters(isKioskModeEnabled: Boolean, pinInputAlignment: PinInputAlignment) {
        sessionKioskModeEnabled = isKioskModeEnabled
        sessionPinInputAlignment = pinInputAlignment
    }

    private fun deviceRequiresKioskMode(): Boolean =
        systemSizeManager.deviceWidthRequiresKioskModeStream.value == true

    private companion object {
        const val LOG_TAG = "KioskModeManager"
    }
}
