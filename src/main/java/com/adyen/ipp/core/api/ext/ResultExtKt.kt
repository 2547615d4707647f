/*
 * Chains kotlin Result values and turns thrown exceptions into failures. CancellationException is
 * rethrown instead of wrapped, so cancellation keeps propagating. Also converts kotlin-result's
 * Result into kotlin's Result.
 */
package com.adyen.ipp.core.api.ext

import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

fun <T, U> Result<T>.andThen(transform: (T) -> Result<U>): Result<U> =
  if (isSuccess) {
    // Exceptions thrown by transform itself are not caught and propagate.
    transform(getOrThrow())
  } else {
    Result.failure(exceptionOrNull() ?: Exception("Empty Exception"))
  }

internal inline fun <T, R> T.catchResult(block: T.() -> Result<R>): Result<R> {
  return try {
    block()
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    Result.failure(e)
  }
}

@OptIn(ExperimentalContracts::class)
inline infix fun <R: Any, F: Throwable> Result<R>.mapFailure(
  transform: (exception: Throwable) -> F
): Result<R> {
  // The contract lets callers assign vals inside transform; a success skips transform, so it runs
  // at most once.
  contract {
    callsInPlace(transform, InvocationKind.AT_MOST_ONCE)
  }

  return when {
    isSuccess -> this
    else -> Result.failure(transform(exceptionOrNull() ?: Throwable("unable to parse null exception")))
  }
}

/**
 * Unlike catchResult, block returns a plain value that is wrapped in success.
 */
internal inline fun <T, R> T.suspendCatching(block: T.() -> R): Result<R> {
  return try {
    Result.success(block())
  } catch (e: CancellationException) {
    throw e
  } catch (e: Exception) {
    Result.failure(e)
  }
}

internal fun <V, E> com.github.michaelbull.result.Result<V, E>.toKotlinResult(): Result<V> =
  if (this.isOk) {
    Result.success(value)
  } else {
    // A non-Throwable error becomes an Exception whose message is its toString.
    error.let { error ->
      if (error is Throwable) {
        Result.failure(error)
      } else {
        Result.failure(exception = Exception(error.toString()))
      }
    }
  }
