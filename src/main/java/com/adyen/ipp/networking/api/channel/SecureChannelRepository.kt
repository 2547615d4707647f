package com.adyen.ipp.networking.api.channel

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder

/**
 * A single clearData entry point that drops the secure channels held by all repositories.
 */
public interface SecureChannelRepository : SensitiveDataHolder {
    /**
     * Clear secure channels from all repositories
     */
    override suspend fun clearData()
}
