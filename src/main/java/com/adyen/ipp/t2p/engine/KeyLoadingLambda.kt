/*
 * A suspending two-argument lambda whose create, invoke and invokeSuspend all run in the native
 * ipp_pttp library. The public constructor sends its arguments to a native builder and passes the
 * returned array to the private constructor, which takes the superclass arity and completion from
 * that array. The init block then gives the array and the new instance to native code. The mutex,
 * Ref boxes, counter and flow are the caller's own objects, so changes made through them are
 * shared with the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.engine

import com.adyen.ipp.core.logging.api.Logger
import ipp_pttp.Loader
import ipp_pttp.Value
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

// The native library supplies the lambda's arity, completion and field state.
class KeyLoadingLambda private constructor(os: Array<Any?>, @JvmField val mutex: Mutex, @JvmField val resultRef: Ref.ObjectRef<Any?>, @JvmField val errorRef: Ref.ObjectRef<Any?>, @JvmField val attemptCount: AtomicInteger, @JvmField val eventFlow: MutableSharedFlow<Any?>, @JvmField val logger: Logger) : SuspendLambda((os[1] as Value).i, os[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Slot 1 of the builder's array must hold a Value and slot 7 a Continuation or null, because
     * the private constructor casts both for the superclass call; a shorter array or other types
     * fail during construction.
     */
    constructor(mutex: Mutex, resultRef: Ref.ObjectRef<Any?>, errorRef: Ref.ObjectRef<Any?>, attemptCount: AtomicInteger, eventFlow: MutableSharedFlow<Any?>, logger: Logger, continuation: Continuation<Any?>?) : this(`$ipp_pttp$Ba48be128`(mutex, resultRef, errorRef, attemptCount, eventFlow, logger, continuation), mutex, resultRef, errorRef, attemptCount, eventFlow, logger)
    @JvmField var guard: Mutex? = null
    @JvmField var value: Any? = null
    @JvmField var resultHolder: Ref.ObjectRef<Any?>? = null
    @JvmField var counter: AtomicInteger? = null
    @JvmField var flow: MutableSharedFlow<Any?>? = null
    @JvmField var log: Logger? = null
    @JvmField var index: Int = 0
    @JvmField var retries: Int = 0
    /**
     * This block sits after the field defaults above, so whatever the native call writes into
     * guard, value, index and the other mutable fields is not reset to null or zero afterwards.
     */
    init { `$ipp_pttp$Ea48be128`(this, os) }
    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    override external fun invoke(p1: Any?, p2: Any?): Any?
    public override external fun invokeSuspend(result: Result<Any?>): Any?
    companion object {
        @JvmStatic private external fun `$ipp_pttp$Ba48be128`(mutex: Mutex, resultRef: Ref.ObjectRef<Any?>, errorRef: Ref.ObjectRef<Any?>, attemptCount: AtomicInteger, eventFlow: MutableSharedFlow<Any?>, logger: Logger, continuation: Continuation<Any?>?): Array<Any?>
        @JvmStatic private external fun `$ipp_pttp$Ea48be128`(target: Any?, os: Any?)
        init { System.loadLibrary("ipp_pttp"); Loader.l(-1265729368) }
    }
}
