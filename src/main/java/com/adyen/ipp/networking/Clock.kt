package com.adyen.ipp.networking

/**
 * Time and signing source handed to SdkConfigurator, NetworkClient and SecureChannelSetup (registered as "crypto_signature_strategy"). Its users are native shells; no Kotlin caller reads a member.
 */
interface Clock

/** The name AuthenticationContainer looks Clock up by. */
typealias SignatureStrategy = Clock
