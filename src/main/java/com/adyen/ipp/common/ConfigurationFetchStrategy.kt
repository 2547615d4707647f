package com.adyen.ipp.common

/**
 * Where ConfigurationRepository.fetchConfiguration takes the snapshot from.
 */
internal sealed interface ConfigurationFetchStrategy

/** Refresh from the configuration webapp. */
internal data object RemoteFetchStrategy : ConfigurationFetchStrategy

/** The snapshot in memory, else the stored one. */
internal data object LocalFetchStrategy : ConfigurationFetchStrategy
