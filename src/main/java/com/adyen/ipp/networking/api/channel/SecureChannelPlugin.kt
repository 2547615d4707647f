/*
 * Ktor client plugin contract whose Configuration collects URL regexes, each mapped to the
 * ChannelPurpose of the secure channel it selects.
 */
package com.adyen.ipp.networking.api.channel

import io.ktor.client.plugins.HttpClientPlugin

public interface SecureChannelPlugin :
    HttpClientPlugin<SecureChannelPlugin.Configuration, SecureChannelInterceptor> {
    public class Configuration {
        private val _matchers = mutableMapOf<Regex, ChannelPurpose>()
        public val matchers: MutableMap<Regex, ChannelPurpose>
            get() = _matchers

        public fun register(
            endpoint: String,
            purpose: ChannelPurpose
        ) {
            val regex = "^.*?/($endpoint)/.*?$".toRegex()
            matchers[regex] = purpose
        }

        public fun register(
            matcher: Regex,
            purpose: ChannelPurpose
        ) {
            matchers[matcher] = purpose
        }
    }
}
