package com.adyen.ipp.api.internal.kiosk

import com.adyen.ipp.api.ui.MerchantUiParameters

/**
 * Manages app state based on kiosk mode.
 */
public interface KioskModeManager {

    /**
     * If kiosk mode is enabled for the current session.
     */
    public suspend fun isKioskModeEnabled(): Boolean

    /**
     * Do not use this directly!
     * Temporary non-suspend workaround.
     * Use [KioskModeManager.isKioskModeEnabled] whenever a suspending context is available.
     */
    @Deprecated(
        message = "Temporary non-suspend workaround. Use suspend version when possible.",
        replaceWith = ReplaceWith("isKioskModeEnabled()")
    )
    /**
     * Non-suspending, so the caller passes the parameter value in rather than having it read in a
     * suspending call.
     */
    public fun isKioskModeEnabledNonSuspend(parameterIsEnabled: Boolean): Boolean

    public suspend fun getKioskPinInputAlignment(): MerchantUiParameters.KioskModeUiParameters.PinInputAlignment

    /**
     * Suspending setters for the values taken from merchant parameters.
     */
    public suspend fun setKioskModeEnabledFromParameters(isEnabled: Boolean)
    public suspend fun setKioskPinInputAlignmentFromParameters(
        pinInputAlignment: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
    )
    /**
     * Non-suspending. Sets both kiosk values for the current session in one call.
     */
    public fun setSessionKioskParameters(
        isKioskModeEnabled: Boolean,
        pinInputAlignment: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
    )
}
