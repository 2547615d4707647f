/*
 * Abstract class with no members, used only as a common supertype.
 */
package com.adyen.ipp.common;

public abstract class MarkerBase {
}
