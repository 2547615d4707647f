/*
 * An empty final class with no fields, constructors of its own or methods.
 */
package com.adyen.ipp.common;

public final class ReservedPlaceholder {}
