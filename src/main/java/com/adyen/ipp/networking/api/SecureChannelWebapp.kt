/*
 * Names the three secure-channel webapps as singletons, each with a fixed lowercase name. Because
 * the interface is sealed, a when over it can be exhaustive.
 */
package com.adyen.ipp.networking.api

public sealed interface SecureChannelWebapp {

    public val name: String

    public data object CheckoutPOS : SecureChannelWebapp {
        override val name: String = "checkoutpos"
    }

    public data object SoftPOSConfig : SecureChannelWebapp {
        override val name: String = "softposconfig"
    }

    public data object AttestPOS : SecureChannelWebapp {
        override val name: String = "attestpos"
    }
}
