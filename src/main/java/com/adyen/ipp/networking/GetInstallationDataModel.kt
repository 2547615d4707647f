package com.adyen.ipp.networking

/**
 * The installation data the backend returns, processed by SdkConfigurator.
 */
class GetInstallationDataModel
