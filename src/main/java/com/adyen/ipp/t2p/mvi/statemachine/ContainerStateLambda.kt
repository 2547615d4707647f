/*
 * Backs a two-argument suspend lambda that captures a Container and one Lazy, with external
 * create, invoke and invokeSuspend. It follows the same two-step native construction as the other
 * container lambdas, reading the arity from element 1 and the completion from element 3 of the
 * native state array. It carries twelve spilled fields plus label and parameter, all public and
 * starting at null or zero.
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
class ContainerStateLambda private constructor(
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
    var spilled6: Any? = null

    @JvmField
    var spilled7: Any? = null

    @JvmField
    var spilled8: Any? = null

    @JvmField
    var spilled9: Any? = null

    @JvmField
    var spilled10: Any? = null

    @JvmField
    var spilled11: Any? = null

    /**
     * Starts at 0, and no Kotlin member in this class changes it.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var parameter: Any? = null

    @JvmField
    val container: Container = container

    @JvmField
    val lazy: Lazy<*> = lazy

    init {
        `$ipp_pttp$E42787fe6`(this, state)
    }

    constructor(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(container, lazy, `$ipp_pttp$B42787fe6`(container, lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmField
        var delegatedProperties: Array<KProperty<*>>? = null

        // Loads the library, then calls Loader.l with this class's constant, then COI; all three
        // run before any instance exists.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-2138019195)
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$B42787fe6`(container: Container, lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        @JvmStatic
        private external fun `$ipp_pttp$E42787fe6`(instance: Any?, state: Any?)
    }
}
