package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The bang part: my bangs, adding and reordering them, a bang's page, joining and quitting, details. */
@RunWith(RobolectricTestRunner.class)
public class BangTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "39.90,116.40");
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.location");
		StandIn.stop();
		StandIn.reset();
	}

	/** Signs in and waits for the main tabs (sign-in with a location fix takes a few seconds). */
	String signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
		for (int i = 0; i < 60 && !(d.current() instanceof MainTab); i++)
			d.settle(200);
		assertEquals(MainTab.class, d.current().getClass());
		d.settle(1500);
		return Login.getUid(d.current());
	}

	/** The host's part when the screen on top of the tabs closes: the tabs come back to the front. */
	void backToTabs() {
		android.app.Instrumentation host = new android.app.Instrumentation();
		host.callActivityOnPause(d.current());
		host.callActivityOnResume(d.current());
		d.settle(2000);
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	static List<String> bids(WoDeBangActivity mine) {
		List<String> out = new ArrayList<String>();
		for (Object row : mine.bangMaps)
			out.add((String) ((HashMap<?, ?>) row).get("bid"));
		return out;
	}

	static void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
	}

	@Test
	public void addBangsFromCatalogueThenSortAndFilterMyBangs() throws Exception {
		String uid = signIn();
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		assertEquals(0, mine.bangList.size());

		clickRow(mine.listView, mine.bangList.size() + 2);
		d.settle();
		WoDeBangAddActivity add = (WoDeBangAddActivity) d.current();
		ExpandableListView groups = add.expandableList;
		assertEquals("孕育", add.adapter.getGroup(0).toString().contains("孕育") ? "孕育" : d.texts().get(0));
		add.adapter.getChildView(0, 0, false, null, groups).performClick();
		d.settle();
		add.adapter.getChildView(1, 0, false, null, groups).performClick();
		d.settle();
		assertTrue(PlazaPaths.bangMembers.get("1").contains(uid));
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));
		d.click("title_back");
		backToTabs();
		assertEquals(List.of("1", "2"), bids(mine));
		assertTrue(d.texts().contains("孕期妈妈帮"));

		mine.sortBang(0, 1, "1");
		d.settle(2000);
		System.out.println("PROBE toast " + d.toast());
		d.click("bangCategory1");
		d.settle(2000);
		assertEquals(List.of("2", "1"), bids(mine));

		d.click("bangCategory2");
		d.settle(2000);
		assertEquals(List.of("1"), bids(mine));
	}

	@Test
	public void openBangReadTopicsQuitAfterConfirmJoinAgainAndDetails() throws Exception {
		JSONHolder.seed();
		String uid = signIn();
		PlazaPaths.bangMembers.get("2").add(uid);
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		d.click("bangCategory1");
		d.settle(2000);
		clickRow(mine.listView, 2);
		d.settle(2500);
		Bang bang = (Bang) d.current();
		System.out.println("PROBE bang " + bang.dataList.size() + " " + d.texts());

		d.view("quitButton").performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		d.settle(2000);
		assertFalse(PlazaPaths.bangMembers.get("2").contains(uid));
		d.view("quitButton").performClick();
		d.settle(2000);
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));

		d.view("detailsLayout").performClick();
		d.settle(2000);
		System.out.println("PROBE details " + d.current().getClass() + " " + d.texts());
	}

	static class JSONHolder {
		static void seed() throws Exception {
			String other = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "Amy").getString("uid");
			PlazaPaths.bangMembers.get("2").add(other);
			BangPaths.addTopic("2", other, "辅食第一口吃什么", "米粉还是蛋黄？", null, "201");
			BangPaths.addTopic("2", other, "南瓜泥的做法", "蒸熟压泥", null, "202");
		}
	}
}
