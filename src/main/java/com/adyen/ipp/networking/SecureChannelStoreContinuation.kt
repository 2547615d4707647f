/*
 * Holds a suspended SecureChannelStore call. The key, value and mutex it works with survive the
 * suspension alongside the resume result and state label, while native code runs invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class SecureChannelStoreContinuation(
    @JvmField val store: SecureChannelStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var key: StoreKey? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-879544996)
        }
    }
}
