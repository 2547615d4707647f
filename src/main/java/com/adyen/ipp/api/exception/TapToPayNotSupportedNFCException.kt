package com.adyen.ipp.api.exception

/**
 * Exception thrown by the InPersonPayments if the device does not support NFC antenna for Tap To Pay.
 */
class TapToPayNotSupportedNFCException : IppException("Tap to Pay is not supported on this device due to absence of NFC.")
