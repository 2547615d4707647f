/*
 * Builds a child state machine inside the parent machine's coroutine scopes and links it back to
 * the parent through a state listener. invoke wraps the parent's parentScope and statesScope with
 * the dispatcher provider, creates an exclusive-mode machine from the given name, autostart flag
 * and creation arguments, and runs the caller's builder on an AdyenStateMachineBuilderImpl
 * wrapping the builder receiver. It then registers a MachineStateListener keyed by initialClass
 * before returning the machine.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.api.machine.AdyenCoroutineAbstraction
import com.adyen.ipp.core.api.machine.AdyenStateMachineBuilderImpl
import com.adyen.ipp.core.api.machine.DefaultAdyenStateMachine
import com.adyen.ipp.core.api.machine.AdyenState
import com.adyen.ipp.core.api.machine.MachineStateListener
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import ru.nsk.kstatemachine.coroutines.createStateMachine
import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.statemachine.CreationArguments
import ru.nsk.kstatemachine.statemachine.StateMachine

internal class CreateStateMachineLambda(
    private val parentMachine: DefaultAdyenStateMachine<*, *>,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val machineName: String,
    private val autoStart: Boolean,
    private val creationArguments: CreationArguments,
    private val builderFunction: suspend AdyenStateMachineBuilderImpl.() -> Unit,
    private val initialClass: KClass<*>
) : suspend (CoroutineScope) -> StateMachine {

    override suspend fun invoke(p1: CoroutineScope): StateMachine {
        val cor = AdyenCoroutineAbstraction(
            parentMachine.parentScope,
            parentMachine.statesScope,
            dispatcherProvider
        )

        val machine = cor.createStateMachine(
            machineName,
            ChildMode.EXCLUSIVE,
            autoStart,
            creationArguments
        ) {
            builderFunction(AdyenStateMachineBuilderImpl(this))
        }

        // Both casts are unchecked, so a non-AdyenState initialClass is not caught here.
        @Suppress("UNCHECKED_CAST")
        machine.addListener(
            MachineStateListener(
                initialClass as KClass<AdyenState>,
                parentMachine as DefaultAdyenStateMachine<*, AdyenState>
            )
        )

        return machine
    }

}
