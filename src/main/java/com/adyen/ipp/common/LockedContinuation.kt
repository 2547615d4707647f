/*
 * Holds the saved state of a suspended ContinuationOwner call that works with a kotlinx Mutex, so
 * the call can resume after suspending. A value, the mutex, an index, the last resume result and
 * the label live in these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class LockedContinuation<T>(
    @JvmField val owner: ContinuationOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var value: Any? = null

    /**
     * Keeps the Mutex reachable across a suspension, since locals do not survive it.
     */
    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Bound from native code when the companion loads.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(-2110909749)
        }
    }
}
