/*
 * Implements SecureChannelPlugin around a SecureChannelInterceptor and its configuration. The
 * method shapes match Ktor's HttpClientPlugin: getKey gives the plugin's attribute key, prepare
 * takes a configuration block and returns an interceptor, and install attaches an interceptor to
 * an HttpClient. All three are native, and construction runs in two ordered native steps.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.channel.SecureChannelInterceptor;
import com.adyen.ipp.networking.api.channel.SecureChannelPlugin;

import io.ktor.client.HttpClient;
import io.ktor.util.AttributeKey;

import ipp_n.Loader;

import kotlin.jvm.functions.Function1;

public final class SecureChannelPluginImpl implements SecureChannelPlugin {
    public SecureChannelPlugin.Configuration configuration;
    public SecureChannelInterceptor interceptor;
    public AttributeKey key;

    @Override
    public final native AttributeKey getKey();

    @Override
    public final native void install(SecureChannelInterceptor plugin, HttpClient httpClient);

    /**
     * Its return type is the same type that install takes as its first argument.
     */
    @Override
    public final native SecureChannelInterceptor prepare(Function1 block);

    private static native Object[] $ipp_n$Ba2c950e5(SecureChannelInterceptor interceptor, SecureChannelPlugin.Configuration configuration);

    private static native void $ipp_n$Ea2c950e5(Object _this, Object state);

    public SecureChannelPluginImpl(SecureChannelInterceptor interceptor, SecureChannelPlugin.Configuration configuration) {
        Object[] __state = $ipp_n$Ba2c950e5(interceptor, configuration);
        $ipp_n$Ea2c950e5(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(355961717);
    }
}
