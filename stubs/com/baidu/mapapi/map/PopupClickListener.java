// Stand-in for the Baidu map SDK's popup listener (com.baidu.mapapi.map.PopupClickListener), which
// no registry serves.
package com.baidu.mapapi.map;

public interface PopupClickListener {

	void onClickedPopup(int index);
}
