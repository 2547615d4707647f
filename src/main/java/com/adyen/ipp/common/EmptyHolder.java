/*
 * Declares a final class with no fields or methods, so it carries no state.
 */
package com.adyen.ipp.common;

public final class EmptyHolder {
}
