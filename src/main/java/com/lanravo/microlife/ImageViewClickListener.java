/*
 * Handles taps on a post's picture. Attachment rows of typeid 9 open another topic by the id
 * stored first in attr_array. Every other tap opens ViewImage on the cached copy of the picture.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import org.json.JSONArray;

final class ImageViewClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final Boolean isAttachment;
	private final int position;
	private final String picName;

	ImageViewClickListener(TopicPostAdapter adapter, Boolean attachment, int index, String name) {
		owner = adapter;
		isAttachment = attachment;
		position = index;
		picName = name;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (isAttachment) {
				// If the row has no typeid, unboxing throws and the catch below ignores the tap.
				int typeid = (Integer) ((Map<?, ?>) owner.items.get(position)).get("typeid");
				JSONArray attr_array = (JSONArray) ((Map<?, ?>) owner.items.get(position)).get("attr_array");
				if (typeid == 9) {
					String attachment_id = attr_array.getString(0);
					// The second entry is read and thrown away. With fewer than two entries this
					// throws JSONException, which the catch swallows, so no topic opens.
					attr_array.getString(1);
					Topic.openTopic(owner.topic, attachment_id);
				} else {
					Intent imageviewintent = new Intent(owner.context, ViewImage.class);
					// The cached file name is the MD5 of the picture name under AppPaths.picDir on
					// the SD card, where the image loader saves it.
					imageviewintent.putExtra("path", new StringBuilder("/").append(owner.topic.getSdCardPath()).append(AppPaths.picDir)
							.append(Md5Util.md5(picName)).toString());
					owner.context.startActivity(imageviewintent);
				}
			} else {
				// Builds the same cache path as the attachment branch: "/" + SD card path + picDir
				// + md5(picName).
				Intent imageviewintent = new Intent(owner.context, ViewImage.class);
				imageviewintent.putExtra("path", new StringBuilder("/").append(owner.topic.getSdCardPath()).append(AppPaths.picDir)
						.append(Md5Util.md5(picName)).toString());
				owner.context.startActivity(imageviewintent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
