/*
 * Suspend lambda bound to an EncryptedFileStorage and a key, whose invoke, invokeSuspend and
 * create are native. Construction takes two native calls. The first builds a state array before
 * the superclass exists, and the second applies that array in init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class KeyedSuspendLambda private constructor(
    @JvmField val storage: EncryptedFileStorage,
    @JvmField val key: String,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {

    // The native side computes the super-constructor arguments before the object exists.
    constructor(
        storage: EncryptedFileStorage,
        key: String,
        continuation: Continuation<Any?>?
    ) : this(storage, key, `$ipp_pc$B45ac45ed`(storage, key, continuation))

    init {
        // Restores the state prepared by the native side onto this instance.
        `$ipp_pc$E45ac45ed`(this, state)
    }

    external override operator fun invoke(p1: Any?): Any?
    external override fun invokeSuspend(result: Result<Any?>): Any?
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    /**
     * Loader.l runs when the class initializes, ahead of any native call below.
     */
    companion object {
        init {
            Loader.l(126890245)
        }

        // The returned array must hold a Value at index 1 (the arity) and a Continuation or null
        // at index 3. Any other layout makes the casts in the private constructor throw
        // ClassCastException.
        @JvmStatic
        private external fun `$ipp_pc$B45ac45ed`(
            p0: EncryptedFileStorage,
            p1: String,
            p2: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E45ac45ed`(p0: Any?, p1: Any?)
    }
}
