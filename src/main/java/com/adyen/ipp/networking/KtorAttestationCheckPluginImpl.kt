/*
 * A Ktor client plugin whose prepare runs the configuration block and returns the interceptor
 * given at construction. Its install hooks HttpResponseInterceptorLambda into the client's
 * response pipeline at the After phase, so responses pass through it after the earlier phases.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.attestation.AttestationCheckInterceptor
import com.adyen.ipp.networking.api.attestation.KtorAttestationCheckPlugin
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.PipelineContext

/**
 * Installs the attestation check: every response passes, after its decoding, through
 * HttpResponseInterceptorLambda, which hands it to the interceptor.
 */
internal class KtorAttestationCheckPluginImpl(
    private val interceptor: AttestationCheckInterceptor,
) : KtorAttestationCheckPlugin {

    /**
     * The name under which Ktor registers the installed plugin on the client.
     */
    override val key: AttributeKey<AttestationCheckInterceptor> = AttributeKey("KtorAttestationCheckPlugin")

    override fun prepare(block: KtorAttestationCheckPlugin.Configuration.() -> Unit): AttestationCheckInterceptor {
        // The block runs against the shared Configuration object; whatever it sets, prepare
        // returns the constructor's interceptor.
        KtorAttestationCheckPlugin.Configuration.block()
        return interceptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun install(plugin: AttestationCheckInterceptor, scope: HttpClient) {
        // The lambda is built with this plugin and a null second argument, and the cast gives it
        // the interceptor type that the pipeline expects.
        scope.responsePipeline.intercept(
            HttpResponsePipeline.After,
            HttpResponseInterceptorLambda(this, null)
                as suspend PipelineContext<HttpResponseContainer, HttpClientCall>.(HttpResponseContainer) -> Unit,
        )
    }
}
