/*
 * Subtype of AdyenEvent that declares no members of its own.
 */
package com.adyen.ipp.core.api.machine

interface AdyenInternalEvent : AdyenEvent
