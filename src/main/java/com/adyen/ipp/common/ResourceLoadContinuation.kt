// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for a suspend call on FlowCollectorAdapter, with five object slots and one Int
 * slot as public JVM fields.
 */
public class ResourceLoadContinuation(
    @JvmField public val `$owner`: FlowCollectorAdapter<*>,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var `L$1`: Any? = null

    @JvmField
    public var `I$0`: Int = 0

    @JvmField
    public var `L$2`: Any? = null

    @JvmField
    public var `L$3`: Any? = null

    @JvmField
    public var `L$4`: Any? = null

    /**
     * The resume step is native; this declaration only fixes the signature inherited from
     * ContinuationImpl.
     */
    public external override fun invokeSuspend(`$result`: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-1870198602)
        }
    }
}
