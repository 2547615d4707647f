// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import io.ktor.client.statement.HttpResponse
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for RequestExecutor with a name slot, a typed HttpResponse slot and two untyped slots, all
 * null until set.
 */
class ResponseParseContinuation<T>(
    @JvmField val owner: RequestExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var response: HttpResponse? = null

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    /**
     * resumeWith passes in each outcome as a kotlin.Result; returning COROUTINE_SUSPENDED keeps
     * the frame alive for the next resume.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1216408807)
        }
    }
}
