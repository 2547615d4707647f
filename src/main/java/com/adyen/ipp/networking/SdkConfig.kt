package com.adyen.ipp.networking

/**
 * The SDK's configuration towards the backend, built by SdkConfigurator.
 */
interface SdkConfig
