package ca.dalrerix.adyen.sdk.ola.types;

/**
 * A contactless kernel error code that the kernel hands to the tap-to-pay engine. The SDK's own
 * code only passes it on to the engine, so no code is named here.
 */
public enum OlaErrorL2 {
}
