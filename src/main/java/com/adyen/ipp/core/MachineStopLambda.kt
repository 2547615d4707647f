/*
 * Awaits the wrapped machine, stops it only if it is running, and returns it.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.DefaultAdyenStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.stop

internal suspend fun DefaultAdyenStateMachine<*, *>.stopMachine(): StateMachine {
    // Suspends until the machine is available.
    val machine = this.machine.await()
    if (machine.isRunning) machine.stop()
    return machine
}
