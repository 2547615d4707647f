/*
 * Backs a two-argument suspend lambda that captures a Container and a Logger, with external
 * coroutine entry points. Construction calls native code twice: first to build the state array
 * that gives the arity and completion, then, after the fields are set, to initialise the instance
 * from that array. The companion also holds a static external a and a private helper that binds a
 * Logger to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.logging.api.Logger
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.KProperty

// The lambda bodies are implemented in the ipp_pttp native library.
class ContainerLoggerLambda private constructor(
    container: Container,
    logger: Logger,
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
    val logger: Logger = logger

    init {
        `$ipp_pttp$E5b89948d`(this, state)
    }

    constructor(container: Container, logger: Logger, continuation: Continuation<*>?) :
        this(container, logger, `$ipp_pttp$B5b89948d`(container, logger, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmField
        var delegatedProperties: Array<KProperty<*>>? = null

        // Runs during class initialisation, before any constructor can reach an external method,
        // so the library is loaded in time; if loading throws, the class cannot be initialised.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1878141415)
            `$ipp_pttp$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pttp$B5b89948d`(container: Container, logger: Logger, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$COI`()

        // Wraps the native log call as a function of a single message argument.
        @JvmStatic
        private fun createLogFunction(logger: Logger): (Any?) -> Any? {
            // A message that is null or not a String makes the cast throw before a is called.
            return { message -> a(logger, message as String) }
        }

        @JvmStatic
        private external fun `$ipp_pttp$E5b89948d`(instance: Any?, state: Any?)

        @JvmStatic
        external fun a(logger: Logger, message: String): Unit
    }
}
