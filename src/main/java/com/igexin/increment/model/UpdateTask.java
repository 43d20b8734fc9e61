/*
 * Holds the download URL, display name and icon of one update, fixed at construction;
 * IncrementActivity reads them back through the getters to register a download task.
 */
package com.igexin.increment.model;

public final class UpdateTask {

  private String url;

  private String name;

  private String appIcon;

  private boolean running = false;

  private boolean resumable = true;

  private boolean forced = false;

  private String errorMessage = null;

  public UpdateTask(String url, String name, String appIcon) {
    this.url = url;
    this.name = name;
    this.appIcon = appIcon;
  }

  public final String getUrl() {
    return url;
  }

  public final String getName() {
    return name;
  }

  public final String getAppIcon() {
    return appIcon;
  }
}
