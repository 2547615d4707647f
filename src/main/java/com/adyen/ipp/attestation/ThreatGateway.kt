package com.adyen.ipp.attestation

/**
 * Threat source handed to ContextCheckRule and ContextCheckRuleImpl; used only by their native code.
 */
interface ThreatGateway
