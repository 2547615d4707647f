/*
 * Continuation frame tied to MetadataProcessor, generic in T, with a native invokeSuspend. Besides
 * the resume value and label, it keeps a Mutex, an object slot and an int across a suspension. The
 * companion initializer calls Loader.l on class load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class TransactionMutexContinuation<T>(
    @JvmField val metadataProcessor: MetadataProcessor,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledValue: Any? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var spilledInt: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-735970598)
        }
    }
}
