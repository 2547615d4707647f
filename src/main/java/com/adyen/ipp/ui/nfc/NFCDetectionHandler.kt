package com.adyen.ipp.ui.nfc

/**
 * The NFC detection of a [com.adyen.ipp.ui.PaymentActivity]: the activity's native onCreate builds
 * it and its native lifecycle methods use it; no Kotlin code calls a member of it.
 */
internal class NFCDetectionHandler
