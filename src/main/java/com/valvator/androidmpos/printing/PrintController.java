/*
 * Declares an empty class with no fields or methods.
 */
package com.valvator.androidmpos.printing;

public class PrintController {
}
