/*
 * Marker interface declaring no members, so any type can implement it.
 */
package com.adyen.ipp.core.api.engine

interface EngineCallback
