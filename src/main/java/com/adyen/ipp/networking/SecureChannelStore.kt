/*
 * Holds an insertion-ordered map of entries, a version counter and a coroutine Mutex for
 * RequestBuilder work, with every operation implemented natively. Construction asks native code
 * for a state array built from the NativeLoader and hands it back to fill the fields. The
 * operations take a continuation last, so they are called in the manner of suspend functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class SecureChannelStore constructor(
    nativeLoader: NativeLoader
) : RequestBuilder {
    @JvmField
    var entries: LinkedHashMap<Any?, Any?>? = null

    @JvmField
    var version: Long = 0L

    @JvmField
    var mutex: Mutex? = null

    /**
     * Placed after the field initialisers, so the values native code sets are not reset to null
     * and 0.
     */
    init {
        // The fields are filled in by native code from the prepared state.
        val state = `$ipp_n$Bf12abe73`(nativeLoader)
        `$ipp_n$Ef12abe73`(this, state)
    }

    external fun a(key: StoreKey, value: Any?, continuation: ContinuationImpl): Any?

    external fun a(key: StoreKey, name: String, format: ValueFormat, continuation: ContinuationImpl): Any?

    external fun a(entry: StoreEntry, continuation: ContinuationImpl): Any?

    external fun a(name: String, continuation: ContinuationImpl): Any?

    external fun a(continuation: ContinuationImpl): Any?

    external fun b(key: StoreKey, value: Any?, continuation: ContinuationImpl): Any?

    external fun b(entry: StoreEntry, continuation: ContinuationImpl): Any?

    external fun c(entry: StoreEntry, continuation: ContinuationImpl): Any?

    companion object {
        @JvmField
        var sharedKeys: Set<*>? = null

        @JvmStatic private external fun `$ipp_n$Bf12abe73`(nativeLoader: NativeLoader): Array<Any>
        @JvmStatic private external fun `$ipp_n$COI`()
        @JvmStatic private external fun `$ipp_n$Ef12abe73`(instance: Any?, state: Any?)

        // Companion initialisers run in textual order, so sharedKeys is set to null first and
        // $ipp_n$COI runs only after the library is loaded; any value it stores in sharedKeys is
        // therefore kept.
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-240126316)
            `$ipp_n$COI`()
        }
    }
}
