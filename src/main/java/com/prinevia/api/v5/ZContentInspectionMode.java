package com.prinevia.api.v5;

/**
 * Enumeration type for content inspection mode.
 * 
 */
public enum ZContentInspectionMode
{
    /** Used when content filtering is not enabled */
    PHISHING,
    
    /** Used when content filtering is enabled */
    CONTENT_FILTERING
}
