package com.adyen.ipp.core.api.engine

import com.github.michaelbull.result.Result

/**
 * Contravariant: an executor for a base Command type also serves narrower command types.
 */
interface PaymentExecutor<in CommandT: Command> {
    /**
     * Executes the given command and returns its result, or the error in case of failure.
     */
    suspend fun execute(command: CommandT): Result<Any, Throwable>
}
