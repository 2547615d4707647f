/*
 * Clears Tap To Pay sensitive data on top of BaseClearSensitiveDataUseCase, with the clearing
 * itself in native code. The public constructor sends its six dependencies to a native prepare
 * call; the private constructor reads the base-class arguments from fixed slots 1 to 6 of the
 * returned array, then its init passes the whole array to a native assign call. The base class is
 * therefore built before keyStorageRepository can be assigned.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.attestation.BaseClearSensitiveDataUseCase
import com.adyen.ipp.api.internal.keymanagement.KeyStorageRepository
import com.adyen.ipp.core.api.automation.AutomationEventManager
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolderRegistry
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.maa.api.model.ThreatModel
import ipp_pttp.Loader

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")

/**
 * Use case responsible for clearing sensitive data used by Tap To Pay.
 */
public class TapToPayClearSensitiveDataUseCase private constructor(
    os: Array<Any>,
) : BaseClearSensitiveDataUseCase(
    os[1] as AttestationStateHandler,
    os[2] as Logger,
    os[3] as SensitiveDataHolderRegistry,
    os[4] as CoroutineDispatcherProvider,
    os[5] as String,
    os[6] as AutomationEventManager,
) {
    public lateinit var keyStorageRepository: KeyStorageRepository

    // The array must hold at least seven elements with the expected types in slots 1 to 6,
    // including a non-null String in slot 5; otherwise the casts in the base-class call throw
    // before this block runs.
    init {
        // The native library assigns the field values.
        `$ipp_pttp$Eea222170`(this, os)
    }

    // The native library prepares the base class arguments and field values.
    public constructor(
        handler: AttestationStateHandler,
        repository: KeyStorageRepository,
        logger: Logger,
        registry: SensitiveDataHolderRegistry,
        provider: CoroutineDispatcherProvider,
        manager: AutomationEventManager,
    ) : this(`$ipp_pttp$Bea222170`(handler, repository, logger, registry, provider, manager))

    external override suspend fun clearBaselineData(exceptions: List<ThreatModel>)

    private companion object {
        // Loads the library before any constructor can call the native prepare function.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-708135938)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bea222170`(
            handler: AttestationStateHandler,
            repository: KeyStorageRepository,
            logger: Logger,
            registry: SensitiveDataHolderRegistry,
            provider: CoroutineDispatcherProvider,
            manager: AutomationEventManager
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Eea222170`(target: Any, values: Any)
    }
}
