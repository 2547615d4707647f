/*
 * Stand-in for the coroutine-scope entry of KStateMachine's coroutines module
 * (kstatemachine-coroutines), which the registry does not serve; kstatemachine-jvm itself is the
 * served package. Written from the payment SDK's one caller (DefaultAdyenStateMachine): it builds
 * the machine through kstatemachine-jvm's CoroutineAbstraction entry, with an abstraction that runs
 * the machine's work in the given scope's context.
 */
package ru.nsk.kstatemachine.statemachine

import kotlinx.coroutines.CoroutineScope
import ru.nsk.kstatemachine.coroutines.CoroutineAbstraction
import ru.nsk.kstatemachine.coroutines.createStateMachine as createWithAbstraction
import ru.nsk.kstatemachine.state.ChildMode

suspend fun createStateMachine(
    scope: CoroutineScope,
    name: String? = null,
    childMode: ChildMode = ChildMode.EXCLUSIVE,
    start: Boolean = true,
    creationArguments: CreationArguments = buildCreationArguments {},
    init: suspend BuildingStateMachine.() -> Unit,
): StateMachine = ScopeCoroutineAbstraction(scope).createWithAbstraction(
    name, childMode, start, creationArguments, init,
)

private class ScopeCoroutineAbstraction(private val scope: CoroutineScope) : CoroutineAbstraction {
    override fun <R : Any> runBlocking(block: suspend () -> R): R =
        kotlinx.coroutines.runBlocking(scope.coroutineContext) { block() }

    override suspend fun <R : Any> withContext(block: suspend () -> R): R =
        kotlinx.coroutines.withContext(scope.coroutineContext) { block() }
}
