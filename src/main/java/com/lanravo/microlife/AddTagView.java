/*
 * Builds one clickable topic tag for a Bang screen by inflating the tag layout, showing the
 * display text in it and appending it to the header row.
 */
package com.lanravo.microlife;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

final class AddTagView implements Runnable {
	AddTagView(Bang a, String b, String c){
		this.owner = a;
		this.tag = c;
		this.text = b;
	}

	@Override
	public void run() {
		View topicview = LayoutInflater.from(owner).inflate(R.layout.bang_topic_tag, null);
		TextView tagName = (TextView)topicview.findViewById(R.id.tag_name);
		tagName.setText(text);
		owner.tagViews.add(tagName);
		// The listener gets the tag value and the display text separately, along with the label
		// view it belongs to.
		topicview.setOnClickListener(new TagClickListener(this,tag,text,tagName));
		owner.headerContainer.addView(topicview);
	}
	
	private final String tag;
	private final String text;
	final Bang owner;

}
