package com.adyen.ipp.common

/**
 * Entry that the native storage shells (EncryptedFileStorage, MetadataProcessor) hand between their
 * external members. Its content is read and written in native code only.
 */
class StorageEntry

/**
 * Action applied to a StorageEntry by MetadataProcessor's native members.
 */
class StorageEntryAction

/**
 * Change applied to a StorageEntry by MetadataProcessor's native members.
 */
class StorageEntryChange
