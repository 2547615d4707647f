/*
 * Backs a two-argument suspend lambda that captures a Container and one Lazy, with external
 * create, invoke and invokeSuspend. Native code builds the state array that supplies the arity at
 * element 1 and the completion at element 3. Once the fields are set, native code receives the
 * finished instance together with that same array.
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
class ContainerLazyLambda private constructor(
    container: Container,
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var spilled0: Any? = null

    @JvmField
    var spilled1: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var parameter: Any? = null

    @JvmField
    val container: Container = container

    @JvmField
    val lazy: Lazy<*> = lazy

    init {
        `$ipp_pttp$E42cd0cec`(this, state)
    }

    /**
     * The casts in the private constructor run before the superclass is built. A state array whose
     * element 1 is not a Value, or whose element 3 is neither a Continuation nor null, makes
     * construction fail before any field is set.
     */
    constructor(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(container, lazy, `$ipp_pttp$B42cd0cec`(container, lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmField
        var delegatedProperties: Array<KProperty<*>>? = null

        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-227376949)
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$B42cd0cec`(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        @JvmStatic
        private external fun `$ipp_pttp$E42cd0cec`(instance: Any?, state: Any?)
    }
}
