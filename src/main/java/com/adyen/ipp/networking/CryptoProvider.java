/*
 * Contract of CipherHelper and KeyStoreHelper: two operations on a string and key.
 */
package com.adyen.ipp.networking;

public interface CryptoProvider {

  Object a(String field, String key);

  Object encrypt_T3BZVFY(String value, String key);
}
