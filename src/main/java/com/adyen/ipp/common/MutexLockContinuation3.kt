// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Resumption state for a suspend call made on behalf of MutexHolder; its slots are public JVM
 * fields with no accessors, and its resume step runs in native code.
 */
public class MutexLockContinuation3(
    @JvmField public val `$holder`: MutexHolder,
    `$completion`: ContinuationImpl?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var `L$1`: Any? = null

    /**
     * The only slot typed as a kotlinx Mutex; the others are untyped Any? or Int.
     */
    @JvmField
    public var `L$2`: Mutex? = null

    @JvmField
    public var `L$3`: Any? = null

    @JvmField
    public var `L$4`: Any? = null

    @JvmField
    public var `L$5`: Any? = null

    @JvmField
    public var `I$0`: Int = 0

    @JvmField
    public var `I$1`: Int = 0

    @JvmField
    public var `L$6`: Any? = null

    /**
     * Starts at 0 when the continuation is constructed.
     */
    @JvmField
    public var label: Int = 0

    public external override fun invokeSuspend(`$result`: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-268046691)
        }
    }
}
