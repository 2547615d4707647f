package com.adyen.ipp.common

import com.github.michaelbull.result.Result

/**
 * The work that WarmUpManagerImpl runs for one warm up; an error carries the reason it failed.
 */
interface LocaleSettings {
    suspend fun warmUp(): Result<Unit, WarmUpError>
}
