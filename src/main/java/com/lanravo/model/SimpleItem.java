/*
 * Exposes a name and a path through two getters.
 */
package com.lanravo.model;

public final class SimpleItem {

	private String name;		
	private String path;		
	
	public final String getName() {
		return this.name;
	}	

	public final String getPath() {
		return this.path;
	}
}
