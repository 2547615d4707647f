package com.adyen.ipp.common

/**
 * What MetadataProcessor signs through its TransactionSignatureHandler (TransactionSignatureLambda);
 * read in native code.
 */
class TransactionSignatureRequest
