/*
 * Builds a share for one post when its menu item is chosen. It combines a detail URL from pid, cid
 * and floor, the post's raw text cut to 200 characters, and the picture or bang name, then passes
 * them to Topic.showShareDialog. The values are first loaded into Topic's shared weiboHelper, so
 * each share overwrites what the previous one stored there.
 */
package com.lanravo.microlife;

import android.view.MenuItem;

import java.util.Map;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
	final TopicPostAdapterContextMenuListener owner;
	private final String pid;
	private final String cid;
	private final int floor;
	private final int floorIndex;
	private final String picUrl;
	private final String bname;
	private final int width;
	private final int height;
	private final CharSequence desc;
	private final String authorName;

	ShareMenuItemListener(TopicPostAdapterContextMenuListener listener, String postId, String commentId, int floorNum, int index, String pic, String bangName,
			int picWidth, int picHeight, CharSequence content, String author) {
		owner = listener;
		pid = postId;
		cid = commentId;
		floor = floorNum;
		floorIndex = index;
		picUrl = pic;
		bname = bangName;
		width = picWidth;
		height = picHeight;
		desc = content;
		authorName = author;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// For example, pid "7", cid "3" and floor 2 give a URL ending in
		// "detail?pid=7&cid=3&floor=2".
		String url = "http://app.momhub.example/topic/detail?pid=" + pid + "&cid=" + cid + "&floor=" + floor;
		String weiboDesc = "，@育儿乐园 详情" + url;
		if (floor != 0)
			weiboDesc = "，@育儿乐园 详情" + url;
		// floorIndex, not floor, selects the row in the adapter's items.
		String content = (String) ((Map<?, ?>) owner.owner.items.get(floorIndex)).get("raw_topic_content");
		String descfff = "descfff" + content;
		try {
			// A 250-character post keeps its first 200 characters. If this step fails, the error
			// is printed and content is passed on unchanged.
			if (content.length() > 200)
				content = content.substring(0, 200);
		} catch (Exception e) {
			e.printStackTrace();
		}
		owner.owner.topic.weiboHelper.setId("10");
		owner.owner.topic.weiboHelper.setArtist(owner.owner.topic.topicTitle);
		owner.owner.topic.weiboHelper.setTitle(pid);
		owner.owner.topic.weiboHelper.setAlbum(content);
		// When there is no picture URL, the genre slot carries bname instead.
		if (picUrl != null && !"".equals(picUrl))
			owner.owner.topic.weiboHelper.setGenre(picUrl);
		else
			owner.owner.topic.weiboHelper.setGenre(bname);
		owner.owner.topic.weiboHelper.setTrackNumber(width);
		owner.owner.topic.weiboHelper.setDuration(height);
		owner.owner.topic.weiboHelper.setBitrate(floor);
		owner.owner.topic.weiboHelper.setUrl(owner.owner.topic.bangName);
		String which = "title" + owner.owner.topic.topicTitle + "tid" + pid + "desc" + desc + "pic" + picUrl + "width" + width + "height" + height + "floor"
				+ floor + "bname" + owner.owner.topic.bangName;
		which = "title" + owner.owner.topic.topicTitle + "tid" + pid + "desc" + desc + "pic" + picUrl + "width" + width + "height" + height + "floor" + floor;
		// The last flag is true when authorName equals the current Login uid. desc must be
		// non-null, because toString is called on it outside any try.
		Topic.showShareDialog(owner.owner.topic, desc.toString(), picUrl, weiboDesc, url, cid, floor, authorName.equals(Login.getUid(owner.owner.topic)),
				owner.owner.topic.weiboHelper);
		return true;
	}
}
