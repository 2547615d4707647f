package com.adyen.ipp.api.initialization

/**
 * States for when the SDK is being initialized resulting in one of the listed states.
 */
sealed class InitializationState {

    /**
     * Indicates that SDK initialization is still in progress.
     */
    data object AwaitingInitialization : InitializationState()

    /**
     * Indicates that SDK initialization has completed successfully.
     */
    data object SuccessfulInitialization : InitializationState()

    /**
     * Indicates that SDK initialization has failed.
     */
    data class FailedInitialization(
        /**
         * Reasoning for why the SDK initialization has failed.
         */
        val failureReasons: List<InitializationFailure>,
    ) : InitializationState()
}
