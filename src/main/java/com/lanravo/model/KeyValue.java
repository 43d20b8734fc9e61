/*
 * A serializable pair of a String key and a String value.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class KeyValue implements Serializable {
	
	private String key;		
	private String value;
	
	/**
	 * Leaves both key and value null until their setters run.
	 */
	public KeyValue() {
		
	}
	
	/**
	 * Stores both arguments as given, including null.
	 */
	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public final String getKey() {
		return key;
	}
	
	public final void setKey(String key) {
		this.key = key;
	}
	
	public final String getValue() {
		return value;
	}
	
	public final void setValue(String value) {
		this.value = value;
	}
}
