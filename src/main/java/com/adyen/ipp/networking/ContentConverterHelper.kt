// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Abstract, with no instance members; only the static natives on its companion can be used.
 */
abstract class ContentConverterHelper {
    companion object {
        /**
         * Runs during class initialization, so the library is loaded before either native below is
         * first called.
         */
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-651699627)
        }

        @JvmStatic
        external fun a(
            converter: ContentConverter,
            typeInfo: TypeInfo,
            value: Any?,
            continuation: ContinuationImpl,
        ): Any?

        @JvmStatic
        external fun b(
            converter: ContentConverter,
            typeInfo: TypeInfo,
            rawContent: Any?,
            continuation: ContinuationImpl,
        ): Any?
    }
}
