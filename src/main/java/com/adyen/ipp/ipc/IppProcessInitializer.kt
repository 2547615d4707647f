/*
 * Declares an empty singleton object with no members of its own.
 */
package com.adyen.ipp.ipc

object IppProcessInitializer
