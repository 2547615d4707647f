package com.prinevia.api.v5;

/**
 * A threat that the detection engine reports: what linked functions and URL classification hand
 * to the app, and what the attestation layer turns into its own threat model.
 */
public interface ZDefendThreat {
}
