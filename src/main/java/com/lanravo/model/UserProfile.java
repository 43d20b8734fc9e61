/*
 * Holds a user's profile as nine Strings: nickname, avatar, signature, gender, birthday, location,
 * hometown, job and education. Every value, including birthday and gender, is free text with no
 * format or allowed-value check. The class is Serializable, so the profile can be written out
 * whole, and each field stays null until its setter runs.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class UserProfile implements Serializable {

	private String nickname;
	private String avatar;
	private String signature;
	private String gender;
	private String birthday;
	private String location;
	private String hometown;
	private String job;
	private String education;

	public final String getNickname() {
		return this.nickname;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final String getAvatar() {
		return this.avatar;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public final String getSignature() {
		return this.signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getGender() {
		return this.gender;
	}

	public final void setGender(String gender) {
		this.gender = gender;
	}

	public final void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final void setHometown(String hometown) {
		this.hometown = hometown;
	}	

	public final void setJob(String job) {
		this.job = job;
	}

	public final void setEducation(String education) {
		this.education = education;
	}
}
