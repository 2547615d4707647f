package com.adyen.ipp.networking.api.channel

import com.adyen.ipp.networking.api.SecureChannelWebapp

/** The purpose a secure channel is registered under: the webapp it talks to. */
public typealias ChannelPurpose = SecureChannelWebapp
