@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Owner of the suspend calls whose frames are SuspendDelegateContinuation and
 * BooleanResultContinuation; each resume re-enters the call with its frame.
 */
interface SuspendOwner {
    fun process(continuation: ContinuationImpl): Any?

    fun processWithFlag(flag: Boolean, continuation: ContinuationImpl): Any?
}
