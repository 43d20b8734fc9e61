/*
 * Stores one record that combines naming and caption text, a postal address split into many parts,
 * several contact channels, opening hours, category and keywords, a map position, an image file
 * name and size, and rating, price, notes, tag, label, url and nickname. It is Serializable, and
 * every accessor reads or writes a single field with no checks. The getter and setter for the same
 * field often sit far apart, so search for both names when changing a field.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class PhotoRecord implements Serializable {

	private String name;
	private String caption;
    private String title;
    private String subtitle;
	/**
	 * address is one free-text line, held alongside the separate city, zone, street, district,
	 * postcode, country, region and landmark parts. No method joins or syncs them, so updating one
	 * leaves the others as they were.
	 */
	private String address;
	private String city;	  
	private String zone;	  	
    private String street;
    private String district;
    private String postcode;
	private String country;
	private String region;
	private String landmark;	
	/**
	 * Phone, mobile, fax, email and website are unvalidated strings.
	 */
	private String phone;	
	private String mobile;
	private String fax;	
	private String email;
	private String website;	
	/**
	 * hours is free text, so any schedule format the caller uses is kept unchanged.
	 */
	private String hours;
	private String category;
    /**
     * Longitude and latitude are doubles that read 0.0 until set, so a record with no position
     * reports 0.0, 0.0 rather than null. From these fields alone, an unset position cannot be told
     * apart from a real zero.
     */
    private double longitude;
    private double latitude;
	private String source;
	private String keywords;
    /**
     * priority is an int that defaults to 0; no ordering or range is enforced here.
     */
    private int priority;
    private String fileName;
    /**
     * width and height are ints that default to 0 until set; nothing ties them to the file named
     * by fileName.
     */
    private int width;
    private int height;
    /**
     * rating and price are text, not numbers, so they come back exactly as stored, with no
     * parsing.
     */
    private String rating;
    private String notes;
    private String price;    
	/**
	 * tag, label, url and nickname are independent strings with no link to the category or
	 * keywords fields.
	 */
	private String tag;
	private String label;	
	private String url;	  
	private String nickname;

	public final String getNickname() {
		return this.nickname;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

    public final String getLabel() {
		return this.label;
	}

    public final void setLabel(String label) {
		this.label = label;
	}

	public final String getTag() {
		return this.tag;
	}   
	
    public final void setTag(String tag) {
		this.tag = tag;
	}  
    public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}    
	
    public final String getFileName() {
		return this.fileName;
	}   
	
    public final void setFileName(String fileName) {
		this.fileName = fileName;
	} 
    
    public final String getSource() {
  		return this.source;
  	}   
  	
      public final void setSource(String source) {
  		this.source = source;
  	}  
      
	
    public final String getName() {
		return this.name;
	}   
	
    public final void setName(String name) {
    	this.name = name;
    }
    
    /**
     * Setting latitude does not touch longitude; a position is updated by two separate calls.
     */
    public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}	

    public final void setPriority(int priority) {
		this.priority = priority;
	}

    public final String getAddress() {
		return this.address;
	}   

	public final void setAddress(String address) {
		this.address = address;
	}	
	
    public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}
    
    public final void setWidth(int width) {
		this.width = width;
	}    

	public final String getRegion() {
		return this.region;
	} 	
	
    public final void setCity(String city) {
		this.city = city;
	}
    
    public final void setHeight(int height) {
		this.height = height;
	} 
    
	public final String getCountry() {
		return this.country;
	}   
	
    public final void setRegion(String region) {
		this.region = region;
	}	
	
	public final String getPostcode() {
		return this.postcode;
	}
	
	public final void setCountry(String country) {
		this.country = country;
	}	

	public final String getPhone()  {
		return this.phone;
	}

	public final void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public final String getEmail() {
		return this.email;
	}	
	
	public final void setPhone(String phone) {
		this.phone = phone;
	}	
	
	public final String getWebsite() {
		return this.website;
	}
	
    public final void setEmail(String email) {
		this.email = email;
	}			

	public final String getFax() {
		return fax;
	}
	
	public final void setWebsite(String website) {
		this.website = website;
	}
	
	public final String getMobile() {
		return this.mobile;
	}
	
	public final void setFax(String fax) {
		this.fax = fax;
	}	
	
    public final double getLatitude() {
		return this.latitude;
	}

    public final void setMobile(String mobile) {
    	this.mobile = mobile;
    }	    
    
    public final double getLongitude() {
		return this.longitude;
	}

    public final void setZone(String zone) {
    	this.zone = zone;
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
	
	public final String getLandmark() {
		return this.landmark;
	}

	public final void setLandmark(String landmark) {
		this.landmark = landmark;
	}	    
	
	public final String getNotes() {
		return this.notes;
	}

	public final void setNotes(String notes) {
		this.notes = notes;
	}	   
	
    public final String getTitle() {
		return this.title;
	}   

	public final void setTitle(String title) {
		this.title = title;
	}	
	
	public final String getHours() {
		return this.hours;
	}	
	
	public final void setHours(String hours) {
		this.hours = hours;
	}
	
	public final String getRating() {
		return this.rating;
	}   
	
	public final void setRating(String rating) {
		this.rating = rating;
	}		
	
    public final String getPrice() {
		return this.price;
	}   

	public final void setPrice(String price) {
		this.price = price;
	}	
	
	public final String getCategory() {
		return this.category;
	}   
	
    public final void setCategory(String category) {
		this.category = category;
	}

    public final String getKeywords() {
		return this.keywords;
	}   
	
    public final void setKeywords(String keywords) {
		this.keywords = keywords;
	}	
    
    public final String getUrl() {
		return this.url;
	}   
	
    public final void setUrl(String url) {
		this.url = url;
	}	
    
	public final int getHeight() {
		return this.height;
	}  
	
    public final void setCaption(String caption) {
		this.caption = caption;
	}
}
