/*
 * Holds an AttestationManager suspend call's locals as plain fields: a Mutex, a Boolean and an
 * Int, together with result and label. Being fields, they stay alive while the coroutine is
 * suspended. The manager it points to also keeps a Mutex, in its lock field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Keeps a AttestationManager suspend call's locals across suspension. The label starts at 0.
 */
class MutexStateContinuation(
    @JvmField val coordinator: AttestationManager,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var savedInt: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(value: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1323155127)
        }
    }
}
