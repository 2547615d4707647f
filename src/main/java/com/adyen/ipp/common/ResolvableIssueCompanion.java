package com.adyen.ipp.common;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the kotlinx KSerializer for ResolvableIssue, which is always the shared
 * ResolvableIssueSerializer instance.
 */
public final class ResolvableIssueCompanion {
    public final KSerializer<ResolvableIssue> serializer() {
        return ResolvableIssueSerializer.INSTANCE;
    }
}
