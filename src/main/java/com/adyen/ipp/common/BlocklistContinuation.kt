// ContinuationImpl, Result.value and the Result constructor are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result as MbResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for ConfigurationBinBlocklistProvider.getBlocklist: when resumed it re-enters
 * getBlocklist with itself as the continuation and returns either the suspension marker or the
 * finished value as a library Result.
 */
public class BlocklistContinuation(
    @JvmField public val `$owner`: ConfigurationBinBlocklistProvider,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var `L$1`: Any? = null

    @JvmField
    public var `L$2`: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // Sets the sign bit and keeps the lower bits; e.g. label 1 becomes Int.MIN_VALUE + 1, that
        // is -2147483647.
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend getBlocklist with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        val res = (`$owner`::getBlocklist as Function1<Continuation<Any?>, Any?>).invoke(this)
        // Passing the marker up lets the caller suspend too.
        if (res === COROUTINE_SUSPENDED) {
            return res
        }
        return MbResult<Any?, Any?>(res)
    }
}
