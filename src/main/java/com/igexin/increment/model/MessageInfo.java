/*
 * Plain mutable holder for a message's title, body and tag; every field starts null, and each
 * setter stores its argument without any checks.
 */
package com.igexin.increment.model;

public final class MessageInfo {

  private String title;

  private String body;

  private String tag;

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final String getBody() {
    return body;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final String getTag() {
    return tag;
  }

  public final void setTag(String tag) {
    this.tag = tag;
  }
}
