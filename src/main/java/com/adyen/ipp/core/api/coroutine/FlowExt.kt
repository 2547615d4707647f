/*
 * Passes values through until one matches the predicate, then emits that value and completes.
 */
package com.adyen.ipp.core.api.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

fun <T> Flow<T>.terminateWhen(isTerminal: (T) -> Boolean): Flow<T> = transformWhile { value ->
    emit(value)
    !isTerminal(value)
}
