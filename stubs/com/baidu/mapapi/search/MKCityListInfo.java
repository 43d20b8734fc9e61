// Stand-in for the Baidu map SDK's city of a search result (com.baidu.mapapi.search.MKCityListInfo),
// which no registry serves.
package com.baidu.mapapi.search;

public class MKCityListInfo {
	public String city;
}
