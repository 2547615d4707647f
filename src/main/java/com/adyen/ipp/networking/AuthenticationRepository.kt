package com.adyen.ipp.networking

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder

/**
 * Holds the SDK's authentication (session token, its state); the use cases of
 * api/authentication/domain/usecase act through it. Its data is sensitive: clearData wipes it.
 */
interface AuthenticationRepository : SensitiveDataHolder
