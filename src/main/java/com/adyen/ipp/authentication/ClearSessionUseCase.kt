package com.adyen.ipp.authentication

/**
 * Use case for clearing the session.
 */
interface ClearSessionUseCase {
    /**
     * Clears the session.
     */
    suspend fun clearSession()
}
