/*
 * Backs a two-argument suspend lambda that captures a Container, a two-argument function and two
 * Lazy values. The public constructor has native code build a state array. The private one reads
 * the arity from element 1 and the completion from element 5, stores the captures, then passes the
 * instance and the array back to native code. create, invoke and invokeSuspend, which the
 * coroutine runtime calls to start and resume the lambda, are all external.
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
class ContainerFunctionLambda private constructor(
    container: Container,
    function: Function2<*, *, *>,
    lazy: Lazy<*>,
    lazy1: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[5] as Continuation<Any?>?), (Any?, Any?) -> Any? {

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
    var label: Int = 0

    @JvmField
    var parameter: Any? = null

    @JvmField
    val container: Container = container

    @JvmField
    val function: Function2<*, *, *> = function

    @JvmField
    val firstLazy: Lazy<*> = lazy

    @JvmField
    val secondLazy: Lazy<*> = lazy1

    /**
     * Kotlin runs initializers in textual order, so this runs after every field above and the
     * native call sees all captured fields already assigned.
     */
    init {
        `$ipp_pttp$Efd763f88`(this, state)
    }

    constructor(
        container: Container,
        function: Function2<*, *, *>,
        lazy: Lazy<*>,
        lazy1: Lazy<*>,
        continuation: Continuation<*>?
    ) : this(container, function, lazy, lazy1, `$ipp_pttp$Bfd763f88`(container, function, lazy, lazy1, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmField
        var delegatedProperties: Array<KProperty<*>>? = null

        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1639357153)
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bfd763f88`(
            container: Container,
            function: Function2<*, *, *>,
            lazy: Lazy<*>,
            lazy1: Lazy<*>,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        @JvmStatic
        private external fun `$ipp_pttp$Efd763f88`(instance: Any?, state: Any?)
    }
}
