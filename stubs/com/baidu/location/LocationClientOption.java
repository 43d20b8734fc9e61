// Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption), which
// no registry serves: it keeps what the screens set.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType;
	String serviceName;
	int scanSpan;
	boolean cacheDisabled;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void disableCache(boolean disable) {
		this.cacheDisabled = disable;
	}
}
