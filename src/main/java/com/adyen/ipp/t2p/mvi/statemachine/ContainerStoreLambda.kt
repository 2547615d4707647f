/*
 * Backs a two-argument suspend lambda that captures a Container and one Lazy, and its coroutine
 * entry points are external. Native code first builds the state array, from which the private
 * constructor takes the arity at element 1 and the completion at element 3. Native code later
 * receives the fully initialised instance together with that same array. Six spilled fields, label
 * and parameter start at null or zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.core.api.di.Container
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.KProperty

// The lambda bodies are implemented in the ipp_pttp native library.
class ContainerStoreLambda private constructor(
    container: Container,
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var spilled0: Any? = null

    @JvmField
    var spilled1: Any? = null

    @JvmField
    var spilled2: Any? = null

    @JvmField
    var spilled3: Any? = null

    @JvmField
    var spilled4: Any? = null

    @JvmField
    var spilled5: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var parameter: Any? = null

    @JvmField
    val container: Container = container

    @JvmField
    val lazy: Lazy<*> = lazy

    /**
     * The native call receives the same array the superclass was built from, after container and
     * lazy are assigned.
     */
    init {
        `$ipp_pttp$E42db246d`(this, state)
    }

    constructor(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(container, lazy, `$ipp_pttp$B42db246d`(container, lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmField
        var delegatedProperties: Array<KProperty<*>>? = null

        // Loads the library once, during class initialisation, before any external call.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(666991653)
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$B42db246d`(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        @JvmStatic
        private external fun `$ipp_pttp$E42db246d`(instance: Any?, state: Any?)
    }
}
