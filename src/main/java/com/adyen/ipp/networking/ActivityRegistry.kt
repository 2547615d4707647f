package com.adyen.ipp.networking

/**
 * The record data that SessionRecord and VWrapper hold; its users are native.
 */
class ActivityRegistry
