package com.adyen.ipp.networking

/**
 * Base of NativeLibraryHolder, which loads ipp_n; its users are native.
 */
abstract class BaseLibrary
