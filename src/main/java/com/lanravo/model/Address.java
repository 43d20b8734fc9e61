/*
 * Holds a postal address as six separate text parts, from province down to a free-form detail
 * line, each read and written through its own getter and setter. No part is checked, trimmed or
 * joined with another here, and each stays null until its setter runs.
 */
package com.lanravo.model;

public final class Address {

	private String detail;
	private String street;
	private String postalCode;
	private String district;
	private String city;
	private String province;
	
	public final String getPostalCode() {
		return this.postalCode;
	}
	
	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	
	public final String getProvince() {
		return this.province;
	}
	
	public final void setProvince(String province) {
		this.province = province;
	}
	
	public final String getCity() {
		return this.city;
	}
	
	public final void setCity(String city) {
		this.city = city;
	}
	
	public final String getDistrict() {
		return this.district;
	}
	
	public final void setDistrict(String district) {
		this.district = district;
	}
	
	public final String getStreet() {
		return this.street;
	}
	
	public final void setStreet(String street) {
		this.street = street;
	}
	
	public final String getDetail() {
		return this.detail;
	}
	
	public final void setDetail(String detail) {
		this.detail = detail;
	}
}
