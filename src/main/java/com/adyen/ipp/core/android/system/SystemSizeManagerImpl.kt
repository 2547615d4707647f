/*
 * Derives screen-size facts from Android display metrics and the landscape flag, and exposes them
 * as StateFlows shared eagerly in the application scope. Two mutable sources, a copy of the
 * metrics and the orientation, feed every other stream through map or combine, and
 * onConfigurationChanged refreshes both. Rejected metrics become null, so length streams fall back
 * to -1.0f and density validity to false. The inch, tablet and kiosk results come from function
 * objects that are built with this manager and passed to combine.
 */
package com.adyen.ipp.core.android.system

import android.content.Context
import android.util.DisplayMetrics
import com.adyen.ipp.core.DisplayHeightStream
import com.adyen.ipp.core.DisplayWidthStream
import com.adyen.ipp.core.KioskModeStream
import com.adyen.ipp.core.TabletSizeStreamFunction
import com.adyen.ipp.core.api.android.system.SystemPropertiesManager
import com.adyen.ipp.core.api.android.system.SystemSizeManager
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * As a data class, equality and hashCode use only the four constructor values, not the derived
 * streams.
 */
data class SystemSizeManagerImpl(
    private val applicationContext: Context,
    private val applicationScope: CoroutineScope,
    private val systemPropertiesManager: SystemPropertiesManager,
    internal val logger: Logger,
) : SystemSizeManager {
    /**
     * Read once at construction. Later changes arrive only through onConfigurationChanged. It holds
     * copies: the platform updates the one resources instance in place, and that would compare equal.
     */
    private val displayMetricsState = MutableStateFlow(DisplayMetrics().apply { setTo(applicationContext.resources.displayMetrics) })
    /**
     * Metrics rejected by areInvalid are logged and replaced by null. The null initial value holds
     * until the eager collector first runs.
     */
    internal val displayMetricsStream: StateFlow<DisplayMetrics?> = displayMetricsState
        .map { stream: DisplayMetrics? ->
            when {
                stream == null || stream.areInvalid() ->
                    null.also { logger.w("SystemSizeUseCaseImpl", "displayMetricsStream: Invalid DisplayMetrics: $stream") }

                else -> stream
            }
        }.stateIn(applicationScope, SharingStarted.Eagerly, null)

    /**
     * Read at construction and refreshed only in onConfigurationChanged. isLandscapeStream exposes
     * the same flow as read-only.
     */
    private val isLandscapeState = MutableStateFlow(systemPropertiesManager.getDeviceIsLandscape())
    internal val isLandscapeStream: StateFlow<Boolean> = isLandscapeState

    // DisplayMetrics reporting an implausibly high density are not trusted
    internal val displayDensityIsValidStream: StateFlow<Boolean> = displayMetricsStream.map { stream ->
        when {
            // A null from displayMetricsStream counts as invalid, which matches the initial value.
            // Otherwise a density of 5.0 passes and 5.5 fails.
            stream == null -> false.also {
                logger.w("SystemSizeUseCaseImpl", "displayDensityIsValid: null DisplayMetrics, returning false")
            }

            else -> stream.density <= 5.0f
        }
    }.stateIn(applicationScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * Stays at -1.0f until the first combination of metrics, orientation and DisplayHeightStream
     * is produced.
     */
    internal val displayHeightInInchesStream: StateFlow<Float> =
        combine(displayMetricsStream, isLandscapeStream, DisplayHeightStream(this))
            .stateIn(applicationScope, SharingStarted.Eagerly, -1.0f)

    /**
     * Width in dp is widthPixels * 160 / densityDpi. For example, 1200 px at 240 dpi gives 800 dp.
     */
    internal val displayWidthInDpStream: StateFlow<Float> = displayMetricsStream.map { stream: DisplayMetrics? ->
        when {
            stream == null -> (-1.0f).also {
                logger.w("SystemSizeUseCaseImpl", "deviceWidthInDpStream: null DisplayMetrics, returning INVALID_LENGTH")
            }

            else -> (stream.widthPixels * 160.0f / stream.densityDpi).also {
                logger.d(
                    "SystemSizeUseCaseImpl",
                    "deviceWidthInDpStream: (${stream.widthPixels} px * DPI_BASELINE_DENSITY) / ${stream.densityDpi} dpi = $it dp"
                )
            }
        }
    }.stateIn(applicationScope, SharingStarted.Eagerly, -1.0f)

    /**
     * Uses the same formula on heightPixels. For example, 1920 px at 320 dpi gives 960 dp.
     */
    internal val displayHeightInDpStream: StateFlow<Float> = displayMetricsStream.map { stream ->
        val displayHeightInDp = when {
            stream == null -> (-1.0f).also {
                logger.w("SystemSizeUseCaseImpl", "displayHeightInDpStream: null DisplayMetrics, returning INVALID_LENGTH")
            }

            else -> (stream.heightPixels * 160.0f / stream.densityDpi).also {
                logger.d(
                    "SystemSizeUseCaseImpl",
                    "displayHeightInDpStream: (${stream.heightPixels} px * DPI_BASELINE_DENSITY) / ${stream.densityDpi} dpi = $it dp"
                )
            }
        }
        displayHeightInDp
    }.stateIn(applicationScope, SharingStarted.Eagerly, -1.0f)

    /**
     * Mirrors displayHeightInInchesStream, but with DisplayWidthStream doing the conversion.
     */
    override val displayWidthInInchesStream = combine(
        displayMetricsStream,
        isLandscapeStream,
        DisplayWidthStream(this)
    ).stateIn(applicationScope, SharingStarted.Eagerly, -1.0f)

    /**
     * Stays null until each of the five inputs has a value and TabletSizeStreamFunction first
     * returns. It is recomputed whenever any input changes.
     */
    override val deviceIsTabletSizedStream = combine(
        displayDensityIsValidStream,
        displayWidthInInchesStream,
        displayHeightInInchesStream,
        displayWidthInDpStream,
        displayHeightInDpStream,
        TabletSizeStreamFunction(this)
    ).stateIn(applicationScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * Uses only width, density validity and width in dp. It is null before the first result.
     */
    override val deviceWidthRequiresKioskModeStream = combine(
        displayDensityIsValidStream,
        displayWidthInInchesStream,
        displayWidthInDpStream,
        KioskModeStream(this)
    ).stateIn(applicationScope, SharingStarted.Eagerly, null)

    /**
     * Stores a fresh copy so the StateFlow sees a distinct value. The two sources are set one
     * after the other, so combined streams may briefly see new metrics with the old orientation.
     */
    override fun onConfigurationChanged() {
        displayMetricsState.value = DisplayMetrics().apply { setTo(applicationContext.resources.displayMetrics) }
        isLandscapeState.value = systemPropertiesManager.getDeviceIsLandscape()
    }
}
