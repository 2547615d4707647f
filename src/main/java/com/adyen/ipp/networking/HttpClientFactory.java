/*
 * Builds a Ktor HttpClient on the OkHttp engine, configured with a secure-channel plugin, an
 * attestation check plugin, JSON content negotiation, timeouts and a user agent. The public entry
 * a(Logger, ...) is native. Each private lambda factory wraps one native configure overload as a
 * Kotlin Function1, so Ktor's configuration blocks can be handed over as callbacks that call back
 * into native code. These blocks cover the client config, engine config, OkHttpClient builder and
 * each plugin config. No Java line sets the timeout and user-agent static fields, and the static
 * initializer ends with a native setup.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.attestation.KtorAttestationCheckPlugin;
import com.adyen.ipp.networking.api.channel.SecureChannelPlugin;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import ipp_n.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

import okhttp3.OkHttpClient;

public abstract class HttpClientFactory {
    public static long connectTimeout;
    public static long requestTimeout;
    public static long socketTimeout;
    public static String userAgent;

    /**
     * This is the public entry. Among the lambda factories, only $ipp_n$C3507d165 captures a
     * boolean and forwards it to a(boolean, SecureChannelPlugin.Configuration).
     */
    public static native HttpClient a(Logger logger, SecureChannelPlugin secureChannelPlugin, KtorAttestationCheckPlugin ktorAttestationCheckPlugin, AttestationSettings attestationSettings, Json json, boolean secureChannelEnabled);

    public static final native Unit a(SecureChannelPlugin secureChannelPlugin, KtorAttestationCheckPlugin ktorAttestationCheckPlugin, AttestationSettings attestationSettings, Json json, Logger logger, Json json2, boolean secureChannelEnabled, HttpClientConfig httpClientConfig);

    public static final native Unit a(Json json, ContentNegotiationConfig contentNegotiationConfig);

    public static final native Unit a(JsonBuilder jsonBuilder);

    public static final native Unit a(Json json, Logger logger, OkHttpConfig okHttpConfig);

    public static final native Unit a(Json json, Logger logger, OkHttpClient.Builder builder);

    public static final native Unit a(boolean enabled, SecureChannelPlugin.Configuration configuration);

    public static final native Unit a(HttpTimeoutConfig httpTimeoutConfig);

    public static final native Unit a(UserAgentConfig userAgentConfig);

    /**
     * Captures the flag so the secure-channel config block, which receives an untyped object, can
     * reach the typed native overload. The cast throws ClassCastException if anything other than a
     * Configuration is passed.
     */
    private static Function1 $ipp_n$C3507d165(boolean enabled) {
        return config -> a(enabled, (SecureChannelPlugin.Configuration) config);
    }

    /**
     * Captures the Json instance so the content-negotiation block reaches the native overload with
     * that same Json.
     */
    private static Function1 $ipp_n$C5f8e6f64(Json json) {
        return config -> a(json, (ContentNegotiationConfig) config);
    }

    /**
     * Captures nothing, so the JsonBuilder callback receives only the builder.
     */
    private static Function1 $ipp_n$Cdc9dd8a2() {
        return builder -> a((JsonBuilder) builder);
    }

    /**
     * Captures all seven inputs because Ktor calls this block with only the HttpClientConfig. The
     * two Json parameters are kept as separate arguments rather than merged.
     */
    private static Function1 $ipp_n$C8ac1e220(SecureChannelPlugin secureChannelPlugin, KtorAttestationCheckPlugin ktorAttestationCheckPlugin, AttestationSettings attestationSettings, Json json, Logger logger, Json json2, boolean secureChannelEnabled) {
        return config -> a(secureChannelPlugin, ktorAttestationCheckPlugin, attestationSettings, json, logger, json2, secureChannelEnabled, (HttpClientConfig) config);
    }

    /**
     * A native overload that also takes the OkHttp engine factory and a second Json in addition to
     * the public entry's arguments.
     */
    public static final native HttpClient a(Logger logger, SecureChannelPlugin secureChannelPlugin, KtorAttestationCheckPlugin ktorAttestationCheckPlugin, AttestationSettings attestationSettings, Json json, boolean secureChannelEnabled, OkHttp okHttp, Json json2);

    /**
     * Captures no values; the timeout block receives only the HttpTimeoutConfig.
     */
    private static Function1 $ipp_n$C0aa4148a() {
        return config -> a((HttpTimeoutConfig) config);
    }

    /**
     * Captures no values; the user-agent block receives only the UserAgentConfig.
     */
    private static Function1 $ipp_n$C4861b443() {
        return config -> a((UserAgentConfig) config);
    }

    /**
     * The engine-config callback and the OkHttpClient.Builder callback below both capture the same
     * Json and Logger pair.
     */
    private static Function1 $ipp_n$C5c023be1(Json json, Logger logger) {
        return config -> a(json, logger, (OkHttpConfig) config);
    }

    private static Function1 $ipp_n$C9d45cb66(Json json, Logger logger) {
        return builder -> a(json, logger, (OkHttpClient.Builder) builder);
    }

    private static native void $ipp_n$COI();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1109293299);
        // Runs last because a native method can only be bound after loadLibrary has loaded the
        // library.
        $ipp_n$COI();
    }
}
