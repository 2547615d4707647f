// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.ModeOfOperation
import com.adyen.ipp.networking.api.ModeOfOperationRepository
import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.Result
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

/**
 * The constructor takes plain parameters, not properties, and they share their names with the
 * lateinit properties below.
 */
class ModeOfOperationRepositoryImpl(
    modeOfOperationSource: AuthenticationRemote,
    json: Json,
    logger: Logger,
) : ModeOfOperationRepository {
    /**
     * None of these three properties is assigned in Kotlin; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modeOfOperationSource: AuthenticationRemote

    lateinit var json: Json

    lateinit var logger: Logger

    init {
        // Inside init, these names refer to the constructor parameters, which shadow the
        // properties, so the native builder receives the values passed in.
        val nativeState = `$ipp_n$Bbdd20621`(modeOfOperationSource, json, logger)
        // The instance and the builder's array then go to a second native call; the companion's
        // initializer has already loaded ipp_n by this point.
        `$ipp_n$Ebdd20621`(this, nativeState)
    }

    external fun a(continuation: ContinuationImpl): Any?

    external public override suspend fun getModeOfOperation(): Result<ModeOfOperation, AuthenticationError>

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1901518538)
        }

        @JvmStatic
        external private fun `$ipp_n$Bbdd20621`(
            modeOfOperationSource: AuthenticationRemote,
            json: Json,
            logger: Logger,
        ): Array<Any?>

        @JvmStatic
        external private fun `$ipp_n$Ebdd20621`(`instance`: Any?, restored: Any?)
    }
}
