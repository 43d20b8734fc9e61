package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.StandIn;
import standin.StartPaths;
import standin.TopicPaths;

/** Topics: reading a thread, joining its bang, replying, favourites, forwarding, search, sharing. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
	AppDriver d;
	JSONObject topic;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		JSONObject author = StartPaths.newMember("dad@example.com", StartPaths.md5("secret2"), "Dad");
		String uid = author.getString("uid");
		topic = BangPaths.addTopic("1", uid, "宝宝发烧怎么办", "三十八度半", null, null);
		String tid = topic.getString("id");
		for (String text : new String[] { "多喝水", "去医院看看" })
			TopicPaths.comments.computeIfAbsent(tid, k -> new java.util.ArrayList<JSONObject>())
					.add(new JSONObject().put("id", StandIn.newId()).put("uid", uid).put("content", text).put("cid", "0")
							.put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		BangPaths.addTopic("1", uid, "宝宝发烧后吃什么", "清淡为主", null, null);
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
	}

	AppDriver openTopic() {
		return d.open(new Intent(d.current(), Topic.class).putExtra("tid", topic.optString("id")).putExtra("bid", "1"));
	}

	/** The floors the topic screen's list holds, the topic itself first. */
	List<Object> floors() {
		List<Object> out = new java.util.ArrayList<Object>();
		for (java.util.HashMap<String, String> item : ((Topic) d.current()).topicItems)
			out.add(((java.util.Map) item).get("raw_content"));
		return out;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void readTopicJoinItsBangAndReply() throws Exception {
		openTopic();
		assertTrue(d.texts().toString(), d.texts().contains("宝宝发烧怎么办"));
		assertEquals("[三十八度半, 多喝水, 去医院看看]", floors().toString());

		d.click("topic_reply");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
		assertTrue(standin.PlazaPaths.bangMembers.get("1").contains(Login.getUid(d.current())));

		d.click("topic_reply");
		assertEquals(Reply.class, d.current().getClass());
		d.click("reply_send");
		assertEquals("回复内容不能为空", d.toast());
		d.type("reply_content", "谢谢大家").click("reply_send");
		d.settle(2000);
		assertEquals(Topic.class, d.current().getClass());
		assertEquals(3, TopicPaths.comments.get(topic.getString("id")).size());
		assertEquals("[三十八度半, 多喝水, 去医院看看, 谢谢大家]", floors().toString());

		d.open(new Intent(d.current(), Topic.class).putExtra("tid", "999999").putExtra("bid", "1"));
		assertEquals("帖子不存在或已被删除", d.toast());
	}

	@Test
	public void favouriteForwardAndListFavourites() throws Exception {
		openTopic();
		d.click("topic_favorite");
		assertEquals("收藏成功", d.toast());

		d.click("topic_forward");
		assertEquals(ForwardTopic.class, d.current().getClass());
		d.type("forward_topic_content", "转给大家看看").click("forward_topic_send");
		assertEquals("转发成功", d.toast());
		assertEquals(Topic.class, d.current().getClass());
		assertEquals(1, topic.getInt("relays"));

		String uid = Login.getUid(d.current());
		d.open(new Intent(d.current(), ShouCang.class).putExtra("uid", uid));
		List<Object> titles = new java.util.ArrayList<Object>();
		for (Object f : ((ShouCang) d.current()).favorites)
			titles.add(((java.util.Map) f).get("title").toString());
		assertEquals("[宝宝发烧怎么办]", titles.toString());
		d.current().finish();
		d.settle(100).click("topic_favorite");
		assertEquals("取消收藏成功", d.toast());
	}

	@Test
	public void searchTopicsInBang() throws Exception {
		d.open(new Intent(d.current(), SearchTopicInBang.class).putExtra("bid", "1").putExtra("joinstatus", "0"));
		d.click("inputSubmit");
		assertEquals(SearchTopicInBang.class, d.current().getClass());
		d.type("keyword_input", "发烧").click("inputSubmit");
		assertEquals(SearchTopicResultInBang.class, d.current().getClass());
		List<Object> titles = new java.util.ArrayList<Object>();
		for (Object t : ((SearchTopicResultInBang) d.current()).topics)
			titles.add(((java.util.Map) t).get("title").toString());
		assertTrue(titles.toString(), titles.contains("宝宝发烧后吃什么") && titles.contains("宝宝发烧怎么办"));
		for (Object title : titles)
			assertTrue(titles.toString(), title.toString().contains("发烧"));
	}

	@Test
	public void likeFloorFromMarkedTopic() throws Exception {
		d.open(new Intent(d.current(), TopicFromNotification.class).putExtra("tid", topic.getString("id")).putExtra("floor", 1)
				.putExtra("ref", "mark"));
		assertTrue(d.texts().toString(), d.texts().contains("宝宝发烧怎么办"));
		d.click("topic_item_like");
		assertEquals("赞成功", d.toast());
		Object likes = ((java.util.Map) ((TopicFromNotification) d.current()).topicList.get(0)).get("likenum");
		assertEquals(1, likes);
	}
}
