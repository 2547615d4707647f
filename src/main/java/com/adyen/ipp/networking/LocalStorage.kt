package com.adyen.ipp.networking

/**
 * Key-value storage, implemented by LocalDataSourceWrapper over a LocalDataSource; its users are native.
 */
interface LocalStorage
