/*
 * One month group: key names the month and children holds its photo maps.
 */
package com.lanravo.microlife;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGroupItem {
	Object key;
	List children;

	public PhotoGroupItem() {
		children = new ArrayList();
	}

}
