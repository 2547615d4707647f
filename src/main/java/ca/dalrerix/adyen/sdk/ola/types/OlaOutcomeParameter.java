package ca.dalrerix.adyen.sdk.ola.types;

/**
 * The outcome parameter set that the contactless kernel reports at the end of a card read, with
 * its outcome and the message to show. The SDK's own code only passes these on to the
 * tap-to-pay engine.
 */
public final class OlaOutcomeParameter {

    /**
     * The outcome of the card read.
     */
    public enum Outcome {
    }

    /**
     * The message identifier that goes with an outcome.
     */
    public enum OlaMsdId {
    }
}
