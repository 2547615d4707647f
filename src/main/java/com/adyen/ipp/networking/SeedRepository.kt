/*
 * Serves as a SeedDataProvider built from an AuthenticationInteractor, a SeedRemoteDataSource and
 * a Logger, with both operations in native code taking a continuation last. The constructor
 * arguments are not stored directly: native code turns them into a state array and then assigns
 * the lateinit fields from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.seed.SeedRemoteDataSource
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SeedRepository(
    seedStore: AuthenticationInteractor,
    remoteSource: SeedRemoteDataSource,
    logger: Logger
) : SeedDataProvider {

    /**
     * Reading any of these before the init block's native call has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seedStore: AuthenticationInteractor

    lateinit var remoteSource: SeedRemoteDataSource

    lateinit var logger: Logger

    init {
        // The fields are filled in by native code from the prepared state.
        val state = `$ipp_n$B98091931`(seedStore, remoteSource, logger)
        `$ipp_n$E98091931`(this, state)
    }

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    companion object {
        @JvmStatic private external fun `$ipp_n$B98091931`(
            seedStore: AuthenticationInteractor,
            remoteSource: SeedRemoteDataSource,
            logger: Logger
        ): Array<Any>

        @JvmStatic private external fun `$ipp_n$E98091931`(instance: Any?, state: Any?)

        init {
            System.loadLibrary("ipp_n")
            Loader.l(411637894)
        }
    }
}
