/*
 * Declares an empty final class; its instances carry no state or behavior.
 */
package com.adyen.ipp.common;

public final class EmptyHolder3 {
}
