// Stand-in for the Baidu map SDK's place (com.baidu.mapapi.search.MKPoiInfo), which no registry
// serves.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public String name;
	public String address;
	public GeoPoint pt;
}
