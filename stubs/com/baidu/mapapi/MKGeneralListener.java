// Stand-in for the Baidu map SDK's engine listener (com.baidu.mapapi.MKGeneralListener), which no
// registry serves: told of network and key (permission) errors.
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
