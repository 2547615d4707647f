/*
 * Names the two user interface kinds: pos and handheld.
 */
package com.valvator.androidmpos;

public enum UserInterfaceType {
	pos,
	handheld,
}
