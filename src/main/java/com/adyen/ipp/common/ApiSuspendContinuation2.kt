// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Same slot layout as ApiSuspendContinuation and also owned by a KtorPosApiClient, but with its
 * own native resume step and its own loader call.
 */
public class ApiSuspendContinuation2(
    @JvmField public val `$owner`: KtorPosApiClient,
    `$completion`: ContinuationImpl?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var `L$1`: Any? = null

    @JvmField
    public var `L$2`: Any? = null

    @JvmField
    public var `L$3`: Any? = null

    @JvmField
    public var `I$0`: Int = 0

    /**
     * External: the resume step is supplied by native code, which can reach the public slots
     * directly as fields.
     */
    public external override fun invokeSuspend(`$result`: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(747600791)
        }
    }
}
