/*
 * Builds the long-press menu for one post row. Copy, mark and share are always added, and an admin
 * delete is added when Topic.hasMore is set. Report or delete follows, depending on authorship.
 * Each item gets its own listener carrying this row's values.
 */
package com.lanravo.microlife;

import android.view.ContextMenu;
import android.view.View;

final class TopicPostAdapterContextMenuListener implements View.OnCreateContextMenuListener {
	final TopicPostAdapter owner;
	private final int isAuthor;
	private final String authorId;
	private final int floor;
	private final String tid;
	private final String cid;
	private final String picUrl;
	private final String title;
	private final int width;
	private final int height;
	private final CharSequence desc;
	private final String bname;

	TopicPostAdapterContextMenuListener(TopicPostAdapter adapter, int author, String authorUid, int floorNum, String topicId, String commentId, String pic,
			String topicTitle, int picWidth, int picHeight, CharSequence content, String bangName) {
		owner = adapter;
		isAuthor = author;
		authorId = authorUid;
		floor = floorNum;
		tid = topicId;
		cid = commentId;
		picUrl = pic;
		title = topicTitle;
		width = picWidth;
		height = picHeight;
		desc = content;
		bname = bangName;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo contextmenuinfo) {
		menu.add(0, 0, 0, "复制").setOnMenuItemClickListener(new CopyMenuItemListener(this, floor));
		// The int isAuthor is what MarkMenuItemListener receives as its floor.
		menu.add(0, 0, 0, "标记").setOnMenuItemClickListener(new MarkMenuItemListener(this, tid, cid, isAuthor));
		menu.add(0, 0, 0, "分享").setOnMenuItemClickListener(
				new ShareMenuItemListener(this, tid, cid, isAuthor, floor, picUrl, title, width, height, desc, authorId));
		if (owner.topic.hasMore)
			menu.add(0, 0, 0, "管理员删除").setOnMenuItemClickListener(new DeleteTopicClickListener(this, bname, tid, floor, isAuthor, cid));
		// isAuthor 0 with the current uid as author adds nothing more. isAuthor 0 or another
		// author adds report. A nonzero isAuthor by the current uid adds delete. authorId must be
		// non-null for equalsIgnoreCase.
		if (isAuthor == 0 && authorId.equalsIgnoreCase(Login.getUid(owner.topic.getApplicationContext()))) {
		} else if (isAuthor == 0 || !authorId.equalsIgnoreCase(Login.getUid(owner.topic.getApplicationContext()))) {
			menu.add(0, 0, 0, "举报").setOnMenuItemClickListener(new TopicPostAdapterRefreshClickListener(this, cid, isAuthor));
		} else {
			menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(new DeleteReplyMenuItemListener(this, desc, floor, tid, cid));
		}
	}
}
