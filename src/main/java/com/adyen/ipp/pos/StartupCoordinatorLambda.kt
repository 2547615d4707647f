package com.adyen.ipp.pos

import com.adyen.ipp.startup.DefaultStartupCoordinator

/**
 * Exposes the coordinator's a member as a suspending, argument-free invoke that returns Unit.
 */
internal class StartupCoordinatorLambda(private val coordinator: DefaultStartupCoordinator) {
    suspend operator fun invoke(): Unit = coordinator.a()
}
