/*
 * Bundles a contact's name, phone, email, address and a free-form note as five Strings in a
 * Serializable class. The address here is a single string, not a structured Address, and the
 * accessors validate none of the values.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class ExtraInfo implements Serializable {

	private String name;
	private String phone;
	private String email;
	private String address;
	private String note;
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getPhone() {
		return this.phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}
	
	public final String getEmail() {
		return this.email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}	
	
	public final String getAddress() {
		return this.address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}	
	
	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}
}
