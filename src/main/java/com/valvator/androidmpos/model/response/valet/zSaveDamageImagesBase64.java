/*
 * Declares an empty class visible only within its own package.
 */
package com.valvator.androidmpos.model.response.valet;

class zSaveDamageImagesBase64 {
}
