package com.adyen.ipp.common

/**
 * The key loader whose suspended calls the native key-loading frames resume: the config webapp
 * client that loads the combined key.
 */
typealias KeyLoaderImpl = KtorSoftPosConfigApi
