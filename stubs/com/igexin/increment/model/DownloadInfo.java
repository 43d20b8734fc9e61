// Stand-in for the Getui increment (update) plug-in's update record (the plug-in's own model, which the tree lacks): an app
// update or recommended app, as its code reads it.
package com.igexin.increment.model;

public class DownloadInfo {
	public String name;
	public String appName;
	public String appIcon;
	public String iconKey;
	public String iconUrl;
	public boolean iconLoaded;
	public long diffSize;
	public long fullSize;
	public long totalSize;
	public long reusedBytes;
	public String versionName;
	public int versionCode;
	public String description;
	public String url;
	public String fileName;
	/** "diff" or "full". */
	public String updateType;
	public String type;
	public String pkgName;
	public String packageName;
	/** Set once the update was installed. */
	public String installInfo;
	/** Place in the recommended list (1-4). */
	public int position;
}
