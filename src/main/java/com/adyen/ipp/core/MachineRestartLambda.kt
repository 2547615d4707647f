/*
 * Awaits the wrapped machine and leaves it running, stopping it first when restart is true.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.DefaultAdyenStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.stop

internal suspend fun DefaultAdyenStateMachine<*, *>.restartMachine(
    restart: Boolean
): StateMachine {
    val machine = this.machine.await()
    if (machine.isRunning && restart) machine.stop()
    // Also starts an already stopped machine, whatever restart is.
    if (machine.isRunning.not()) machine.start()
    return machine
}
