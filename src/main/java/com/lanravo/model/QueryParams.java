/*
 * Gathers one query's paging (limit, offset), sorting (sortBy, int sortOrder), a keyword and a
 * filter given as a type and a value. Setters store values unchecked, so zero or negative limits
 * and offsets are kept as given, and the int fields read 0 until set.
 */
package com.lanravo.model;

public final class QueryParams {

	private int limit;
	private int offset;
	private int sortOrder;
	private String keyword;
	private String filterType;
	private String filterValue;
	private String sortBy;

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}	

	public final void setFilterType(String filterType) {
		this.filterType = filterType;
	}		
	
	public final void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}		
}
