/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valvator.androidmpos.model.response.defaults;

class StartTimeTimeChanged {
}
