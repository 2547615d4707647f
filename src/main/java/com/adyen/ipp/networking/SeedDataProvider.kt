package com.adyen.ipp.networking

/**
 * Provides the RNG seed data, implemented by SeedRepository; its users are native.
 */
interface SeedDataProvider
