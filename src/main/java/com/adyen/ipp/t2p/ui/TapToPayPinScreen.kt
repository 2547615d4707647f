/*
 * Implements PinScreen in native code. Construction passes the four dependencies to a native
 * builder, which returns an opaque state array. The new instance and that array then go to a
 * second native call. show suspends until the native side delivers either a PinResult or a
 * ShowPinHelperError.
 */
package com.adyen.ipp.t2p.ui

import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.pin.PinResult
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.t2p.crypto.TapToPayCryptoHelper
import ipp_pttp.Loader
import com.github.michaelbull.result.Result

internal class TapToPayPinScreen(
    private val resourceManager: ResourceManager,
    private val localeProvider: LocaleProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val cryptoHelper: TapToPayCryptoHelper,
) : PinScreen {

    companion object {
        init {
            // The library must be loaded before the companion's native functions can run.
            System.loadLibrary("ipp_pttp")
            Loader.l(606666028)
        }

        /**
         * Builds native state from the constructor dependencies. Kotlin never reads the returned
         * array and passes it on unchanged.
         */
        @JvmStatic
        private external fun `$ipp_pttp$Bc2e42912`(
            resourceManager: ResourceManager,
            localeProvider: LocaleProvider,
            dispatcherProvider: CoroutineDispatcherProvider,
            cryptoHelper: TapToPayCryptoHelper,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ec2e42912`(
            instance: Any?,
            nativeState: Any?,
        )
    }

    /**
     * The order is required: the state must exist before the attach call receives it. Both calls
     * finish during construction, before any caller holding the instance can reach show.
     */
    init {
        val nativeState = `$ipp_pttp$Bc2e42912`(
            resourceManager,
            localeProvider,
            dispatcherProvider,
            cryptoHelper
        )
        `$ipp_pttp$Ec2e42912`(this, nativeState)
    }

    /**
     * Implemented natively and suspends the caller until the PIN screen gives its result.
     */
    override external suspend fun show(
        pinUiConfig: PinUiConfig,
        layoutId: Long,
    ): Result<PinResult, ShowPinHelper.ShowPinHelperError>
}
