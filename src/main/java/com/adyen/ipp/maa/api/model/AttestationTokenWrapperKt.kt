package com.adyen.ipp.maa.api.model

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Default maximum duration for offline mode attestation token validity (24 hours). */
val defaultMaxDuration: Duration = 24.toDuration(DurationUnit.HOURS)

/**
 * Checks if the attestation token is active based on its expiration time.
 *
 * @return true if the token has not expired yet, false otherwise
 */
val AttestationTokenWrapper.TokenDetails.isActive get() = expiresAt.seconds > System.currentTimeMillis().milliseconds

/**
 * Checks if this attestation token is active.
 * Delegates to [TokenDetails.isActive].
 *
 * @return true if the token has not expired yet, false otherwise
 */
val AttestationTokenWrapper.isActive get() = tokenDetails.isActive

/**
 * Checks if the attestation token is active for offline mode.
 *
 * The token is considered active for offline mode if the current time is before the calculated
 * offline expiration date. The expiration date is calculated as:
 * totalSeconds = this.issuedAt(get the value from tokenDetails.issuedAt) + maxDuration, so:
 * Offline Expiration Date = Creation Date + maxDuration.
 *
 * @param maxDuration The maximum duration to extend the token validity for offline mode.
 * Defaults to [defaultMaxDuration].
 *
 * @return true if the token is active for offline mode, false otherwise.
 */
fun AttestationTokenWrapper?.isActiveForOffline(maxDuration: Duration = defaultMaxDuration): Boolean =
    this.offlineExpiresAt(maxDuration)?.isAfter(Instant.now()) ?: false

/**
 * This is an exact, case-sensitive comparison. "android" or an absent platform does not match, so
 * isCorrect returns false.
 */
val AttestationTokenWrapper.TokenDetails.isAndroid get() = device.platform == "ANDROID"

/**
 * Checks if this attestation token has a valid format, matches the given installation ID and is for an Android device.
 *
 * @param installationId The installation ID to validate against
 */
fun AttestationTokenWrapper.isCorrect(installationId: String) =
    tokenDetails.isValidFormat && tokenDetails.isAndroid && tokenDetails.isCorrectInstallationId(installationId)

/**
 * This is plain string equality with no trimming or case folding. isCorrect applies it only
 * together with isValidFormat and isAndroid.
 */
fun AttestationTokenWrapper.TokenDetails.isCorrectInstallationId(id: String) = id == device.installationId

/**
 * Zero or negative timestamps fail, including the 0 default for an absent field. expiresAt is
 * never compared with issuedAt. An offline expiry starts from issuedAt. For example, issuedAt 1000
 * with the default 24 hours gives 1000 + 86400 = 87400 epoch seconds.
 */
val AttestationTokenWrapper.TokenDetails.isValidFormat get() = issuedAt > 0 && expiresAt > 0

/**
 * Calculates the offline mode expiration date evaluated from [TokenDetails.issuedAt] plus the [maxDuration].
 *
 * @param maxDuration The maximum duration to extend the token validity for offline mode.
 * Defaults to [defaultMaxDuration].
 *
 * @return [Instant] when the token should expire for offline mode -- evaluated by [TokenDetails.issuedAt] + [maxDuration].
 */
fun AttestationTokenWrapper?.offlineExpiresAt(maxDuration: Duration = defaultMaxDuration): Instant? =
    this?.tokenDetails?.issuedAt?.seconds?.plus(maxDuration)?.inWholeSeconds?.let(Instant::ofEpochSecond)
