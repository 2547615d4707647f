/*
 * Pairs an event id with a last-updated string; both are set once by the constructor, and there
 * are no getters.
 */
package com.valvator.androidmpos.model.request;

public class EventRequest {

	private int EventId;
	private String LastUpdated;
	
	
	public EventRequest(int id, String lastUp){
		this.EventId = id;
		this.LastUpdated = lastUp;
	}
}
