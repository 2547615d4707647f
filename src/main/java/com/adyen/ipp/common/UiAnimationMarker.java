/*
 * Declares an empty interface with no members; implementers gain no behaviour from it.
 */
package com.adyen.ipp.common;

public interface UiAnimationMarker {

}
