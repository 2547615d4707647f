// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for a LocalDataSourceHolder call (state records where to resume, and
 * savedResult carries a value across the suspension) or for a FetchHandler call (label, result
 * and L$0).
 */
class FetchContinuation private constructor(
    @JvmField val owner: LocalDataSourceHolder?,
    @JvmField val fetchHandler: FetchHandler?,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    constructor(owner: LocalDataSourceHolder, completion: ContinuationImpl?) : this(owner, null, completion)

    constructor(fetchHandler: FetchHandler, completion: ContinuationImpl?) : this(null, fetchHandler, completion)

    @JvmField
    var state: Int = 0

    @JvmField
    var savedResult: Any? = null

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loading the library in static init ensures it is present before invokeSuspend can
            // run.
            System.loadLibrary("ipp_n")
            Loader.l(364481787)
            Loader.l(-656205520)
        }
    }
}
