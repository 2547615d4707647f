/*
 * Closed set of engine errors; UnexpectedCommandException builds its message from the command's
 * toString.
 */
package com.adyen.ipp.core.api.engine

sealed class EngineException(
    message: String,
) : Exception(message) {

    class IllegalCommandException(message: String) : EngineException(message)

    class UnexpectedCommandException(command: Command) : EngineException("Unexpected command: $command")
}
