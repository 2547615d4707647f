package ca.dalrerix.adyen.sdk.ola.types;

/**
 * The error indication that the contactless kernel reports with an outcome. The SDK's own code
 * only passes it on to the tap-to-pay engine.
 */
public final class OlaErrorIndicator {
}
