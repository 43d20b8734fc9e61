package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BangPaths;
import standin.DiaryPaths;
import standin.StandIn;

/** Sharing: posting a topic into a bang, group buying from a topic. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
	}

	/** A small picture file, as the gallery gives one. */
	static File picture() throws Exception {
		File png = File.createTempFile("pic", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png;
	}

	/** She joined the bang on another device and starts the app again: 我的帮 tab → 全部 → the bang's row, loaded. */
	Bang openBang(String name) {
		d.stack.forEach(Activity::finish);
		d.settle(200);
		d.launch().until(MainTab.class).clickText("我的帮");
		d.click("bangCategory1Tv").until(() -> d.texts().contains(name));
		d.clickText(name).until(() -> d.current() instanceof Bang && "1".equals(((Bang) d.current()).joinStatus)
				&& !((Bang) d.current()).dataList.isEmpty());
		return (Bang) d.current();
	}

	/** The bang's write button (发新话题). */
	void writeInBang(String name) {
		openBang(name);
		d.click("headerButton2");
	}

	@Test
	public void postTopicIntoBang() throws Exception {
		standin.PlazaPaths.bangMembers.get("1").add(Login.getUid(d.current()));
		writeInBang("孕期妈妈帮");
		assertEquals(FenXiang_First_Page.class, d.current().getClass());
		d.click("send_btn");
		assertEquals("标题不能为空", d.toast());
		d.type("title_et", "我的新帖").type("content_et", "今天带宝宝去公园");
		d.click("select_tag_tv");
		AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(tags);
		d.tapRow(tags.getListView(), 1);
		String tag = ((TextView) d.view("select_tag_tv")).getText().toString();
		// a picture from the gallery, and a share to Weibo: with no Weibo token the toggle asks for
		// a Weibo sign-in (refused here); with the token an earlier sign-in saved it turns on
		Activity page = d.current();
		d.click("pic_btn");
		Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		d.click("sina_weibo");
		assertEquals("Auth cancel", d.toast());
		PreferenceManager.getDefaultSharedPreferences(page).edit().putString("sina_token", "topic-token").commit();
		d.click("sina_weibo");
		d.click("send_btn");
		d.until(() -> ShadowToast.showedToast("发贴成功"));
		assertEquals("发贴成功", d.toast());
		assertTrue(ShadowToast.showedToast("新浪微博分享成功"));
		JSONObject shared = DiaryPaths.weiboPosts.get(DiaryPaths.weiboPosts.size() - 1);
		assertEquals("topic-token", shared.getString("access_token"));
		assertTrue(shared.getString("pic").length() > 0);
		assertTrue(d.current().getClass() != FenXiang_First_Page.class);
		JSONObject posted = BangPaths.topics.get("1").get(0);
		assertEquals("我的新帖", posted.getString("title"));
		assertEquals("今天带宝宝去公园", posted.getString("content"));
		assertTrue(tag, posted.getString("tagid").length() > 0);
		assertTrue(posted.toString(), posted.getString("picture").length() > 0);
	}

	@Test
	public void orderGroupBuyingOfferFromTopic() throws Exception {
		String tid = null;
		for (JSONObject t : BangPaths.topics.get("1"))
			if (tid == null && t.optInt("typeid") == 5 && "1".equals(t.getJSONArray("attr_array").getString(1)))
				tid = t.getString("id");
		// the bang's row on 我的帮, then the topic's row in the bang's list
		standin.PlazaPaths.bangMembers.get("1").add(Login.getUid(d.current()));
		Bang bang = openBang("孕期妈妈帮");
		int row = 0;
		while (!tid.equals(((java.util.Map) bang.dataList.get(row)).get("tid")))
			row++;
		d.click(d.row(bang.listView, row + bang.listView.getHeaderViewsCount())).until(() -> d.texts().contains("我要团购"));
		// her floor: the offers' author, by name and stage
		assertTrue(d.texts().toString(), d.texts().contains("团购小秘书") && d.texts().contains("怀孕20周"));
		d.clickText("我要团购").until(GroupBuyingConfirmNewsActivity.class);
		assertEquals(GroupBuyingConfirmNewsActivity.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("婴儿纯棉连体衣"));

		d.click("group_buying_add_address");
		assertEquals(GroupBuyingAddAddressActivity.class, d.current().getClass());
		d.click("submit_button");
		assertEquals("请输入您的完整后提交..", d.toast());
		d.type("name_edit", "张三").type("phone_edit", "13800000000").type("address_edit", "北京市朝阳区").click("submit_button");
		d.settle(2000);
		assertEquals(GroupBuyingConfirmNewsActivity.class, d.current().getClass());
		// AppDriver keeps each screen resumed; resume the one back in front as the host would
		new android.app.Instrumentation().callActivityOnResume(d.current());
		d.settle(2000);
		assertTrue(d.texts().toString(), d.texts().contains("姓名：张三"));

		d.click("group_buying_submit");
		d.settle(2000);
		assertEquals(GroupBuyingOrderInfoActivity.class, d.current().getClass());
		List<String> order = d.texts();
		assertTrue(order.toString(), order.contains("婴儿纯棉连体衣"));
		String orderId = ((GroupBuyingOrderInfoActivity) d.current()).orderId;
		assertTrue(orderId != null && orderId.length() > 0);
		d.click("order_pay");
		assertEquals(com.lanravo.widget.GroupWebView.class, d.current().getClass());
	}

	@Test
	public void anAddressPastTheLimitIsRefusedWithItsNotice() throws Exception {
		// she has as many addresses as the server keeps
		List<JSONObject> mine = ReflectionHelpers.callStaticMethod(standin.SharePaths.class, "consigneesOf",
				ClassParameter.from(String.class, Login.getUid(d.current())));
		for (int i = 0; i < 5; i++)
			mine.add(new JSONObject().put("id", "a" + i).put("name", "张三").put("phone", "13800000000").put("address", "北京市朝阳区"));
		d.open(new Intent(d.current(), GroupBuyingAddAddressActivity.class).putExtra("group_type", "isAdd"));
		d.type("name_edit", "李四").type("phone_edit", "13900000000").type("address_edit", "上海市").click("submit_button");
		d.until(() -> "收货地址数量超过最大限制.".equals(d.toast()));
		assertEquals("收货地址数量超过最大限制.", d.toast());
		assertTrue(TestApp.crashes.toString(), TestApp.crashes.isEmpty());
	}

	@Test
	public void recommendedAppsListAndDetailsAndAdPageInTheApp() throws Exception {
		// an ad's page opens in the app's own web page when no browser takes it
		shadowOf(d.app).checkActivities(true);
		d.click(((WoDeBangActivity) d.front()).bannerViews.get(0));
		shadowOf(d.app).checkActivities(false);
		assertEquals(WebActivity.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("广告"));
		assertEquals("http://www.standin.example/week", shadowOf((WebView) d.view("web_view")).getLastLoadedUrl());
		d.current().finish();
		d.settle(300);

		// nothing in the app opens the boutique list (no hook in the first commit): opened directly
		d.open(new Intent(d.current(), JingPingTuiJian.class)).settle(1500);
		List<String> apps = d.texts();
		assertTrue(apps.toString(), apps.contains("宝宝成长记") && apps.contains("孕期提醒") && apps.contains("儿歌大全"));
		d.click((View) AppDriver.withText(d.current().getWindow().getDecorView(), "孕期提醒").getParent().getParent()).until(JingPingTuiJianDetails.class);
		assertEquals(JingPingTuiJianDetails.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("产检、营养每天提醒"));
		d.reach(d.view("download")).performClick();
		assertEquals("http://www.standin.example/app/2.apk", shadowOf(d.app).getNextStartedActivity().getDataString());
	}

	@Test
	public void recommendedAppDetailsShowNameVersionAndDescriptionInTheirPlaces() throws Exception {
		d.open(new Intent(d.current(), JingPingTuiJian.class)).settle(1500);
		d.click((View) AppDriver.withText(d.current().getWindow().getDecorView(), "孕期提醒").getParent().getParent()).until(JingPingTuiJianDetails.class);
		d.until(() -> d.texts().contains("产检、营养每天提醒"));
		assertEquals("孕期提醒", ((TextView) d.view("name")).getText().toString());
		assertEquals("1.2", ((TextView) d.view("version")).getText().toString());
		assertEquals("产检、营养每天提醒", ((TextView) d.view("description")).getText().toString());
	}

	/** More recommended apps than a page holds (25): she scrolls to the list's end and the next page
	 * comes in, the list staying on screen. */
	@Test
	public void recommendedAppsScrolledToTheEndTakeTheNextPage() throws Exception {
		List<JSONObject> apps = ReflectionHelpers.getStaticField(standin.SharePaths.class, "apps");
		List<JSONObject> more = new java.util.ArrayList<JSONObject>();
		for (int i = 4; i <= 26; i++)
			more.add(new JSONObject().put("appid", "" + i).put("name", "应用" + i).put("icon", "").put("description", "")
					.put("downurl", "http://www.standin.example/app/" + i + ".apk"));
		apps.addAll(more);
		try {
			d.open(new Intent(d.current(), JingPingTuiJian.class)).settle(1500);
			JingPingTuiJian boutique = (JingPingTuiJian) d.current();
			d.until(() -> !boutique.loadingLayout.isShown());
			int[] at = new int[2];
			boutique.listView.getLocationInWindow(at);
			long t = android.os.SystemClock.uptimeMillis();
			for (int i = 0; i <= 4; i++)
				boutique.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, i == 0 ? android.view.MotionEvent.ACTION_DOWN
						: i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 400 - 60 * i, 0));
			d.until(() -> boutique.items.size() > 25 && !boutique.loadingLayout.isShown());
			assertEquals(apps.size(), boutique.items.size());
			assertEquals(JingPingTuiJian.class, d.current().getClass());
			assertTrue(d.texts().toString(), d.texts().contains("宝宝成长记"));
		} finally {
			apps.removeAll(more);
		}
	}

	/** The list row (a direct child of its list) that shows the text, on the screen in front. */
	View rowWithText(String text) {
		View v = AppDriver.withText(d.current().getWindow().getDecorView(), text);
		assertNotNull(d.texts().toString(), v);
		while (!(v.getParent() instanceof android.widget.AdapterView))
			v = (View) v.getParent();
		return v;
	}

	@Test
	public void shareTabPicksOneOfMyBangsThenPosts() throws Exception {
		String me = Login.getUid(d.current());
		standin.PlazaPaths.bangMembers.get("2").add(me);
		standin.PlazaPaths.bangMembers.get("5").add(me);
		// the 分享 tab bears its new-tip until it is first chosen; then it asks which of my bangs
		MainTab tab = (MainTab) d.current();
		assertTrue(AppDriver.drawn(tab.mainNewTipButton));
		d.clickText("分享").until(() -> d.texts().contains("早教育儿帮"));
		assertEquals(FenXiang_XuanZeBang.class, d.current().getClass());
		assertEquals(View.GONE, tab.mainNewTipButton.getVisibility());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(tab).getBoolean("main_new", false));
		assertTrue(d.texts().toString(), d.texts().contains("宝宝辅食交流"));
		d.click(rowWithText("早教育儿帮")).until(MainTab.class);
		assertEquals(FenXiang_First_Page.class, d.front().getClass());
		assertEquals("5", ((FenXiang_First_Page) d.front()).bangId);
		View form = d.view("title_et");
		d.type("title_et", "分享到早教帮").type("content_et", "推荐一本绘本").click("send_btn");
		d.until(() -> BangPaths.topics.get("5") != null && !BangPaths.topics.get("5").isEmpty()).settle(500);
		assertEquals("发贴成功", d.toast());
		assertEquals("分享到早教帮", BangPaths.topics.get("5").get(0).getString("title"));
		// the page hands back: 我的帮 in front, and 分享 asks anew which bang
		assertEquals(WoDeBangActivity.class, d.front().getClass());
		// the form is gone; the bang's row in 我的帮 shows the new topic under its name
		assertFalse(AppDriver.drawn(form));
		assertTrue(d.texts().toString(), d.until(() -> d.texts().contains("分享到早教帮")).texts().contains("分享到早教帮"));
		d.clickText("分享").until(FenXiang_XuanZeBang.class);
		assertEquals(FenXiang_XuanZeBang.class, d.current().getClass());
	}

	@Test
	public void consigneeListThatCouldNotLoadStaysOpenOnConfirm() throws Exception {
		// an offer's 我要团购 (as a topic's button opens it), with her address on file
		d.open(new Intent(d.current(), GroupBuyingConfirmNewsActivity.class).putExtra("group_buying_id", "1").putExtra("from_class", "topic"));
		d.click("group_buying_add_address");
		d.type("name_edit", "张三").type("phone_edit", "13800000000").type("address_edit", "北京市朝阳区").click("submit_button");
		d.settle(2000);
		// AppDriver keeps each screen resumed; resume the one back in front as the host would
		new android.app.Instrumentation().callActivityOnResume(d.current());
		d.until(() -> d.texts().contains("姓名：张三"));
		// the server is down: 修改 opens the list, which can't load; 确定 then picks nothing
		StandIn.stop();
		d.click("group_buying_modify_address");
		assertEquals("网络繁忙,请稍后再试!", d.toast());
		d.click("confirm");
		assertEquals(GroupBuyingConsigneeListActivity.class, d.current().getClass());
	}

	@Test
	public void postTaobaoGoodsAfterTaobaoSignIn() throws Exception {
		standin.PlazaPaths.bangMembers.get("6").add(Login.getUid(d.current()));
		writeInBang("物品信息发布帮");
		assertEquals(Publish_TaoBao_Goods_Page.class, d.current().getClass());
		d.click("send_btn");
		assertEquals("请选择宝贝", d.toast());
		// no Taobao sign-in yet: choosing goods asks for one
		d.click("select_goods_btn").settle(1500);
		assertEquals(Tao_Bao_Auth.class, d.current().getClass());
		WebView web = (WebView) d.view("taobao_login_wv");
		// the Taobao page ends on the redirect address with the token in its fragment
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"urn:ietf:wg:oauth:2.0:oob#access_token=tb-token&taobao_user_nick=%E5%B0%8F%E9%93%BA&taobao_user_id=77");
		d.settle(2500);
		assertEquals(Select_TaoBao_Goods.class, d.current().getClass());
		assertEquals("认证成功", d.toast());
		Select_TaoBao_Goods select = (Select_TaoBao_Goods) d.current();
		assertEquals(3, select.goodsAdapter.getCount());
		d.click(d.row(select.goodsListView, select.goodsListView.getHeaderViewsCount() + 1)).until(Publish_TaoBao_Goods_Page.class);
		assertEquals(Publish_TaoBao_Goods_Page.class, d.current().getClass());
		assertEquals("婴儿爬行垫", ((TextView) d.view("title_et")).getText().toString());
		d.type("content_et", "宝宝很喜欢").click("send_btn").until(() -> ShadowToast.showedToast("发贴成功"));
		assertEquals("发贴成功", d.toast());
		JSONObject posted = BangPaths.topics.get("6").get(0);
		assertEquals("婴儿爬行垫", posted.getString("title"));
		assertEquals("10002", posted.getString("product_id"));
	}

	@Test
	public void verifyTaobaoSellerFromSettingsChecksEachStepThenUploads() throws Exception {
		// 我的 → 更多 → 系统设置: the Taobao row reads 未绑定 once the server answers
		d.clickText("我的");
		d.click("more_btn").click("system_settings_rl").until(() -> d.texts().contains("未绑定"));
		d.click("account");
		assertEquals(Tao_Bao_Info_Upload.class, d.current().getClass());
		Activity upload = d.current();
		d.click("submit_button");
		assertEquals("姓名不能为空", d.toast());
		d.type("name_edittext", "张三").type("phone_edittext", "13800000000").click("submit_button");
		assertEquals("身份证号码不能为空", d.toast());
		d.type("id_edittext", "110101199001011234").click("submit_button");
		assertEquals("请上传身份证照片", d.toast());
		// the ID photo from the gallery
		d.click("id_photo").click("pick_photo_btn");
		Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		d.click("submit_button");
		assertEquals("淘宝帐号不能为空", d.toast());
		// the Taobao sign-in checks the seller and fetches the shop
		d.click("auth_taobao_btn");
		WebView web = (WebView) d.view("taobao_login_wv");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"urn:ietf:wg:oauth:2.0:oob#access_token=tb-token&taobao_user_nick=shop&taobao_user_id=78");
		d.settle(2000);
		assertEquals(Tao_Bao_Info_Upload.class, d.current().getClass());
		assertEquals("认证成功", d.toast());
		d.click("submit_button");
		assertEquals("您还未接收协议", d.toast());
		d.click("agreement_checkbox");
		d.click("submit_button").settle(2000);
		assertEquals("上传成功", d.toast());
		JSONObject shop = standin.ProfilePaths.shops.get(Login.getUid(d.current()));
		assertEquals("张三", shop.getString("username"));
		assertEquals("shop", shop.getString("nickname"));
	}
}
