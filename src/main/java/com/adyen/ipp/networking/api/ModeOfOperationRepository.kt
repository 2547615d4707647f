/*
 * Declares a suspending lookup of ModeOfOperation that returns either Ok with the mode or Err with
 * an AuthenticationError.
 */
package com.adyen.ipp.networking.api

import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.Result

public interface ModeOfOperationRepository {
    public suspend fun getModeOfOperation(): Result<ModeOfOperation, AuthenticationError>
}
