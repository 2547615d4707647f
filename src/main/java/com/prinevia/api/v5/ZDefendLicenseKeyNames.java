package com.prinevia.api.v5;

/**
 * Supported license keys.
 * 
 */
public enum ZDefendLicenseKeyNames
{
    /** Indicates the default license key */
    DEFAULT_KEY
}
