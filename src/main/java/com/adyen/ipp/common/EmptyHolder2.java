/*
 * Empty final class; SignatureHandler's static Companion field has this type.
 */
package com.adyen.ipp.common;

public final class EmptyHolder2 {
}
