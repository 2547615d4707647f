/*
 * Pairs a string key with a value of any type; readers must cast getValue to the type they expect.
 */
package com.valvator.androidmpos.model.request;

public class KeyValueObject {
	
	private String Key;
	private Object Value;
	
	public KeyValueObject(String key, Object value){
		this.Key = key;
		this.Value = value;
	}
	
	public KeyValueObject(){}

	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public Object getValue() {
		return Value;
	}
	public void setValue(Object value) {
		Value = value;
	}
	
	
	
	
	
}
