package com.prinevia.api.v5;

/**
 * The ZDefend policy types.
 * 
 */
@SuppressWarnings("unused")
public enum ZDefendPolicyType
{
    /**
     * Each constant is a possible value of ZDefendPolicy.getPolicyType.
     */
    APP_SETTINGS,
    PHISHING,
    PRIVACY,
    THREAT,
    KNOX;
}
