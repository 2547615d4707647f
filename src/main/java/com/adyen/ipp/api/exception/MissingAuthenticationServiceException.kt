package com.adyen.ipp.api.exception

/**
 * The app declares no [com.adyen.ipp.api.authentication.MerchantAuthenticationService] in its
 * manifest and set none through setAuthenticationServiceClass.
 */
class MissingAuthenticationServiceException(packageName: String) :
    IppException("No MerchantAuthenticationService is declared in the manifest of `$packageName`.")
