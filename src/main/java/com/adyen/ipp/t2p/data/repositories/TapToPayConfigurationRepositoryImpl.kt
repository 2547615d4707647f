/*
 * Implements the tap-to-pay configuration repository as a Kotlin shell around the native ipp_pttp
 * library. The constructor passes its six dependencies to a native builder, which returns a state
 * array. A second native call then assigns the lateinit fields from that state. Storing and
 * reading configuration are all external functions, so their behaviour lives outside this Kotlin
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.data.repositories

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.core.api.android.resource.FilePathProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.t2p.data.local.datasource.FileLocalDataSource
import com.adyen.ipp.t2p.domain.repositories.TapToPayConfigurationRepository
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.Json

// Loads the native library when this file's facade class is initialized.
private val nativeLibraryLoaded: Unit = System.loadLibrary("ipp_pttp")

class TapToPayConfigurationRepositoryImpl(
    configurationHandler: ConfigurationHandler,
    fileDataSource: FileLocalDataSource,
    localDataSource: LocalDataSource,
    filePathProvider: FilePathProvider,
    json: Json,
    logger: Logger
) : TapToPayConfigurationRepository {
    // These fields stay unset until the native assignment in init runs, and reading one before
    // then throws UninitializedPropertyAccessException.
    lateinit var configurationHandler: ConfigurationHandler
    lateinit var fileDataSource: FileLocalDataSource
    lateinit var localDataSource: LocalDataSource
    lateinit var filePathProvider: FilePathProvider
    lateinit var json: Json
    lateinit var logger: Logger

    init {
        // The native side builds the state and assigns the fields from it.
        val state = `$ipp_pttp$Bb8a42a25`(configurationHandler, fileDataSource, localDataSource, filePathProvider, json, logger)
        // This call must come after the builder, because it uses the array the builder returned
        // and writes into this instance.
        `$ipp_pttp$Eb8a42a25`(this, state)
    }

    external fun storeConfiguration(
        configurationSourceLink: Int,
        content: ByteArray,
        continuation: ContinuationImpl
    ): Any?

    external fun storeItems(
        allItems: List<*>,
        categoryName: Int,
        continuation: ContinuationImpl
    ): Any?

    external override suspend fun getConfiguration(): Any?

    external override suspend fun getConfiguration(refresh: Boolean): Any?

    companion object {
        // This block runs once, when the companion is first initialized, and loads the library
        // before any external function of the class can be called. A failed load here makes class
        // initialization fail.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1890062823)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bb8a42a25`(
            configurationHandler: ConfigurationHandler,
            fileDataSource: FileLocalDataSource,
            localDataSource: LocalDataSource,
            filePathProvider: FilePathProvider,
            json: Json,
            logger: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Eb8a42a25`(target: Any?, state: Any?)
    }
}
