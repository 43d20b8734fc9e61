/*
 * Keeps a person's work details (company, department, job title) and separate home and work phone
 * numbers and email addresses. Each of the seven String fields has its own getter and setter, and
 * none is validated, so phone and email formats are whatever the caller stores. Home and work
 * values are independent: setting one leaves the other untouched, and any field not set stays
 * null.
 */
package com.lanravo.model;

public final class ContactInfo {

	private String companyName;
	private String department;
	private String jobTitle;
	private String homePhone;
	private String workPhone;
	private String homeEmail;
	private String workEmail;

	public final String getHomePhone() {
		return this.homePhone;
	}

	public final void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public final String getWorkEmail() {
		return this.workEmail;
	}

	public final void setWorkEmail(String workEmail) {
		this.workEmail = workEmail;
	}	
	
	public final String getCompanyName() {
		return this.companyName;
	}

	public final void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public final String getDepartment() {
		return this.department;
	}

	public final void setDepartment(String department) {
		this.department = department;
	}

	public final String getJobTitle()  {
		return this.jobTitle;
	}

	public final void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public final String getWorkPhone() {
		return this.workPhone;
	}

	public final void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}	

	public final String getHomeEmail() {
		return this.homeEmail;
	}

	public final void setHomeEmail(String homeEmail) {
		this.homeEmail = homeEmail;
	}	
}
