package com.adyen.ipp.networking

/**
 * The authentication part of the installation reply, processed by SdkConfigurator; its users are native.
 */
class InstallationAuthData
