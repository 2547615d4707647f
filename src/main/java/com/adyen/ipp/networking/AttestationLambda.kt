/*
 * A suspend lambda of two arguments that holds an AttestationRequestPreparerImpl and a
 * SessionRecord, and whose create, invoke and invokeSuspend all run in the native ipp_n library.
 * The public constructor first gets a setup array from native code. The private constructor takes
 * the arity (os[1]) and the completion (os[3]) from that array for SuspendLambda and stores both
 * references. Its init block then passes the object and the same array back to native code, so the
 * array layout set by the native builder must match those indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class AttestationLambda private constructor(
    os: Array<Any?>,
    @JvmField val preparer: AttestationRequestPreparerImpl,
    @JvmField val session: SessionRecord,
) : SuspendLambda(
    (os[1] as Value).i,
    os[3] as Continuation<Any?>?,
), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    init {
        `$ipp_n$Edeb19840`(this, os)
    }

    constructor(
        preparer: AttestationRequestPreparerImpl,
        session: SessionRecord,
        continuation: Continuation<Any?>?
    ) : this(
        `$ipp_n$Bdeb19840`(preparer, session, continuation),
        preparer,
        session
    )

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(first: Any?, second: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs when the class is first initialized, so the library is loaded and Loader.l has run
        // before either static native helper is reached from a constructor.
        init {
            System.loadLibrary("ipp_n")
            Loader.l(554105079)
        }

        @JvmStatic
        private external fun `$ipp_n$Bdeb19840`(
            preparer: AttestationRequestPreparerImpl,
            session: SessionRecord,
            continuation: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$Edeb19840`(self: Any?, os: Any?)
    }
}
