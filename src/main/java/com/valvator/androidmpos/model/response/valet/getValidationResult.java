/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvator.androidmpos.model.response.valet;

public class getValidationResult {
}
