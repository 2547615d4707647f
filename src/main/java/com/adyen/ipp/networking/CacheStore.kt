package com.adyen.ipp.networking

/**
 * The store LocalDataSourceImpl keeps beside its DataStore; its users are native.
 */
interface CacheStore
