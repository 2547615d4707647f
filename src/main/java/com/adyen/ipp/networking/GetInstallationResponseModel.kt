package com.adyen.ipp.networking

/**
 * The installation id part of the installation reply, processed by SdkConfigurator; its users are native.
 */
class GetInstallationResponseModel
