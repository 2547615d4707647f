package com.adyen.ipp.startup

/**
 * Interface for coordinating startup actions
 */
interface StartupCoordinator {

    /**
     * DefaultStartupCoordinator implements this and b as external methods without arguments or
     * result.
     */
    fun a()

    fun b()
}
