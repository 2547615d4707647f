package com.prinevia.api.v5;

/**
 * Receives an event type name and the threat it concerns.
 */
@Deprecated
public interface ZLinkedFunction {
	/**
	 * This method is called when a linked function event occurs.
	 * 
	 */
	public void onEvent(String eventType, ZDefendThreat threat);
}
