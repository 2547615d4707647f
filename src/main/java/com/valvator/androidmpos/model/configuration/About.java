/*
 * Holds one about string behind a getter; nothing here ever assigns it.
 */
package com.valvator.androidmpos.model.configuration;

public class About {
	
	private String about;

	public String getAbout() {
		return about;
	}
	
}
