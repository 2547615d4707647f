/*
 * Holds a file, an encryption compat, a SensitiveHolder, a Json instance, dispatchers and a
 * logger, which are not constructor properties but nullable fields. During construction a native
 * static helper turns the six arguments into a state array, and a second helper then receives the
 * instance and that array. Every instance operation is an external method that takes a
 * continuation as its last argument. The companion's loader call runs at class initialization,
 * before those helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat

import ipp_pc.Loader

import java.io.File

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.serialization.json.Json

@Suppress("BlockingMethodInNonBlockingContext")
class EncryptedFileStorage(
    file: File,
    compat: AndroidEncryptionCompat,
    store: SensitiveHolder,
    json: Json,
    dispatchers: CoroutineDispatcherProvider,
    logger: Logger
) : DiagnosticsListener {

    // Filled in by the native initializer below.
    @JvmField
    var compat: AndroidEncryptionCompat? = null

    @JvmField
    var store: SensitiveHolder? = null

    @JvmField
    var json: Json? = null

    @JvmField
    var dispatchers: CoroutineDispatcherProvider? = null

    @JvmField
    var logger: Logger? = null

    @JvmField
    var file: File? = null

    /**
     * Inside init the bare names refer to the constructor parameters, which shadow the fields of
     * the same name. The fields' null initializers are declared above, so they run first and
     * cannot overwrite what the native call sets.
     */
    init {
        val os = `$ipp_pc$Beb5b6ac0`(file, compat, store, json, dispatchers, logger)
        `$ipp_pc$Eeb5b6ac0`(this, os)
    }

    external fun a(
        aid: String,
        mid: String,
        iv: String,
        data: StorageEntry,
        continuation: ContinuationImpl
    ): Any?

    external fun a(aid: String, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun a(block: Function1<Any?, Any?>, continuation: ContinuationImpl): Any?

    external fun b(continuation: ContinuationImpl): Any?

    companion object {
        init {
            Loader.l(-1638356833)
        }

        @JvmStatic
        private external fun `$ipp_pc$Beb5b6ac0`(
            file: File,
            compat: AndroidEncryptionCompat,
            store: SensitiveHolder,
            json: Json,
            dispatchers: CoroutineDispatcherProvider,
            logger: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eeb5b6ac0`(target: Any?, state: Any?)

        @JvmStatic
        external fun a(storage: EncryptedFileStorage, file: File, name: String): Any?

        @JvmStatic
        external fun a(storage: EncryptedFileStorage, name: String)
    }
}
