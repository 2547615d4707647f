/*
 * Fieldless class in the event package; only its type carries meaning.
 */
package com.valvator.androidmpos.event;

public class InitialApiFinished {
}
