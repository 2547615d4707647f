package com.adyen.ipp.common;

/**
 * Named by native suspension frames only (their bodies are native); declares no members.
 */
public interface ContinuationOwner {
}
