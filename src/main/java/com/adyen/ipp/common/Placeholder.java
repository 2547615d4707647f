/*
 * An empty final class with no members, state or behaviour.
 */
package com.adyen.ipp.common;

public final class Placeholder {
}
