/*
 * Adds Boolean, Int and Long reads and writes on top of LocalDataSource's string storage. Writes
 * save the value's toString form through saveString, and reads fetch it through getString and
 * parse it back.
 */
package com.adyen.ipp.networking.api.data.local.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse

/**
 * Parsing is strict: only exactly "true" or "false" parse, so "True" or "1" gives
 * InvalidValidationError.
 */
suspend fun LocalDataSource.getBoolean(key: String): Result<Boolean, LocalDataSource.LocalDataError>  {
    // A getString error, such as DataNotFoundError, is returned unchanged; only an unparsable
    // stored string becomes InvalidValidationError.
    val value = getString(key).getOrElse {
        return Err(it)
    }.toBooleanStrictOrNull() ?: return Err(LocalDataSource.InvalidValidationError)
    return Ok(value)
}

/**
 * For example, "3000000000" is outside Int range, so getInt fails on it while getLong succeeds.
 */
suspend fun LocalDataSource.getInt(key: String): Result<Int, LocalDataSource.LocalDataError>  {
    val value = getString(key).getOrElse {
        return Err(it)
    }.toIntOrNull() ?: return Err(LocalDataSource.InvalidValidationError)
    return Ok(value)
}

suspend fun LocalDataSource.getLong(key: String): Result<Long, LocalDataSource.LocalDataError>  {
    val value = getString(key).getOrElse {
        return Err(it)
    }.toLongOrNull() ?: return Err(LocalDataSource.InvalidValidationError)
    return Ok(value)
}

suspend fun LocalDataSource.saveBoolean(key: String, value: Boolean): Result<Unit, LocalDataSource.LocalDataError> {
    return saveString(key, value.toString())
}

suspend fun LocalDataSource.saveInt(key: String, value: Int): Result<Unit, LocalDataSource.LocalDataError> {
    return saveString(key, value.toString())
}

suspend fun LocalDataSource.saveLong(key: String, value: Long): Result<Unit, LocalDataSource.LocalDataError> {
    return saveString(key, value.toString())
}
