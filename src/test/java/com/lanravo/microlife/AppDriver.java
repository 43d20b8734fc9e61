package com.lanravo.microlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's and the user's part under Robolectric: starts the launcher, starts each activity
 * the app asks for, lets the main looper and the app's background work run, and types, clicks and
 * swipes on the screen in front; shows what the user sees (visible texts, a PNG screenshot).
 */
public class AppDriver {
	public final List<Activity> stack = new ArrayList<Activity>();
	final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<Activity, ActivityController<? extends Activity>>();
	final Application app = RuntimeEnvironment.getApplication();
	/** The windows of finished screens, which stay attached under Robolectric but are gone for the user. */
	final java.util.Set<View> closed = java.util.Collections.newSetFromMap(new IdentityHashMap<View, Boolean>());

	public AppDriver launch() {
		return start(new Intent(app, LoadingActivity.class).setAction(Intent.ACTION_MAIN));
	}

	/** Registers a member on the server stand-in and signs her in through Login, as a later run of
	 * the app does; ends on MainTab. */
	public AppDriver signIn(String email, String password) throws Exception {
		standin.StartPaths.newMember(email, standin.StartPaths.md5(password), email.substring(0, email.indexOf('@')));
		android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("load_isfrist", true)
				.putBoolean("isFirstStart", false).putBoolean("tourist_binding", true).commit();
		launch().settle(2500);
		type("input_account", email).type("input_password", password).click("login_button");
		return until(MainTab.class);
	}

	/** Opens a screen the way the app does, with startActivity. */
	public AppDriver open(Intent intent) {
		current().startActivity(intent);
		return settle();
	}

	AppDriver start(Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity below = current();
			if (below != null)
				controllers.get(below).pause();
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
			controllers.put(c.get(), c);
			stack.add(c.get());
			// the new screen covers the one below, which stops (the children of a group with it)
			if (below != null)
				controllers.get(below).stop();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** The activity the user sees: inside a tab host or activity group, the child in front. */
	public Activity front() {
		Activity a = current();
		while (a instanceof ActivityGroup && ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity() != null)
			a = ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity();
		return a;
	}

	/** Runs what the app posted and what its threads bring back, for about the time given. */
	public AppDriver settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null)
				if (next.getComponent() != null)
					start(next);
			while (stack.size() > 1 && current().isFinishing())
				back(stack.remove(stack.size() - 1));
			// a screen in front that finishes only now (from the app's thread) goes through back() next time
			Activity top = stack.size() > 1 ? current() : null;
			for (Activity a : stack)
				if (a.isFinishing() && a != top) {
					closed.add(a.getWindow().getDecorView());
					// a finished screen under another was stopped when covered: it is destroyed
					if (!a.isDestroyed())
						controllers.remove(a).stop().destroy();
				}
			stack.removeIf(a -> a.isFinishing() && a != top);
			SystemClock.sleep(20);
		} while (System.currentTimeMillis() < end);
		return this;
	}

	/** As the host does when the screen in front has finished: pauses it, restarts the screen below
	 * (onRestart, onStart), hands it the result it asked for, resumes it, then stops and
	 * destroys the finished one. */
	void back(Activity done) {
		ActivityController<? extends Activity> finished = controllers.remove(done);
		closed.add(done.getWindow().getDecorView());
		if (org.robolectric.util.ReflectionHelpers.<Boolean>getField(done, "mResumed"))
			finished.pause();
		Activity below = current();
		if (!below.isFinishing())
			controllers.get(below).restart();
		try {
			Object shadowInstrumentation = org.robolectric.shadow.api.Shadow.extract(
					((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			Method find = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
			find.setAccessible(true);
			Object asked = find.invoke(shadowInstrumentation, done.getIntent());
			java.lang.reflect.Field code = asked.getClass().getDeclaredField("requestCode");
			code.setAccessible(true);
			java.lang.reflect.Field target = asked.getClass().getDeclaredField("target");
			target.setAccessible(true);
			// as the platform's ActivityThread delivers it (a tab screen hands it on to the tab that asked)
			if (code.getInt(asked) >= 0)
				org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, below, "dispatchActivityResult",
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, target.get(asked)),
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, code.getInt(asked)),
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, shadowOf(done).getResultCode()),
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(done).getResultIntent()),
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.ComponentCaller.class, null),
						org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "result"));
		} catch (ReflectiveOperationException e) {
			// not started through the instrumentation: nobody asked for a result
		}
		if (!below.isFinishing())
			controllers.get(below).resume();
		if (!done.isDestroyed())
			finished.stop().destroy();
		// its window goes, as the host takes down a finished screen's window (else its views stay drawn)
		if (done.getWindow().peekDecorView() != null && done.getWindow().peekDecorView().isAttachedToWindow())
			done.getWindowManager().removeViewImmediate(done.getWindow().getDecorView());
	}

	/** Runs the app until the screen in front is of this class (on a slow machine the server's
	 * answer may take a while), or for at most 30 s. */
	public AppDriver until(Class<? extends Activity> screen) {
		return until(() -> screen.isInstance(current())).settle(1000);
	}

	/** Runs the app until what the user waits for has come, or for at most 30 s. */
	public AppDriver until(java.util.function.BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end;)
			settle(200);
		return this;
	}

	public AppDriver settle() {
		return settle(1500);
	}

	public View view(String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		View v = id == 0 ? null : front().getWindow().getDecorView().findViewById(id);
		if (v == null)
			v = current().getWindow().getDecorView().findViewById(id);
		if (v == null)
			throw new AssertionError("no view " + idName + " on " + front().getClass().getSimpleName());
		return v;
	}

	/** Whether a user sees the view: shown, with a width and a height, and at least partly inside its window. */
	public static boolean drawn(View v) {
		Rect r = new Rect();
		return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && !r.isEmpty();
	}

	/** The view, once a user can reach it: scrolled into sight as a user scrolls to it; refused when it is
	 * not shown, has no size, or lies outside the window. */
	public View reach(View v) {
		if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !drawn(v)) {
			v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		if (!drawn(v))
			throw new AssertionError("a user can't reach " + describe(v) + " on " + front().getClass().getSimpleName()
					+ (v.isShown() ? " (" + v.getWidth() + "x" + v.getHeight() + ", outside the window?)" : " (not shown)"));
		return v;
	}

	static String describe(View v) {
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
		return v instanceof TextView ? name + " \"" + ((TextView) v).getText() + "\"" : name;
	}

	public AppDriver type(String idName, String text) {
		((EditText) reach(view(idName))).setText(text);
		return this;
	}

	public AppDriver click(String idName) {
		return click(view(idName));
	}

	/** Taps the view, if a user can reach it. */
	public AppDriver click(View v) {
		reach(v).performClick();
		return settle();
	}

	/** Holds the view pressed, if a user can reach it; whether the app took it. */
	public boolean longClick(View v) {
		boolean taken = reach(v).performLongClick();
		settle(500);
		return taken;
	}

	/** Holds the finger on the view until a long press takes, draws it onto the other view and lifts it there. */
	public AppDriver longPressAndMove(View from, View to) {
		int[] a = new int[2], b = new int[2];
		reach(from).getLocationInWindow(a);
		reach(to).getLocationInWindow(b);
		float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f, y2 = b[1] + to.getHeight() / 2f;
		View root = from.getRootView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 200));
		for (int i = 1; i <= 5; i++)
			root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), i == 5 ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE, x, y + (y2 - y) * Math.min(i, 4) / 4, 0));
		return settle();
	}

	/** The row the list shows at this position (headers count), scrolled into sight as a user scrolls. */
	public View row(AbsListView list, int position) {
		reach(list);
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			// the next frame lays the list out anew
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null)
			throw new AssertionError("the list shows no row " + position + " on " + front().getClass().getSimpleName());
		return reach(row);
	}

	/** Taps the row the list shows at this position. */
	public AppDriver tapRow(AbsListView list, int position) {
		View row = row(list, position);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		return settle();
	}

	/** Taps the shown view bearing the text (a tab's label, a row, a button's word): the nearest part of it
	 * that takes a tap, or its list row. The topmost window (a dialog, a popup) goes first. */
	public AppDriver clickText(String text) {
		View v = null;
		List<View> roots = windows();
		for (int i = roots.size() - 1; v == null && i >= 0; i--)
			v = withText(roots.get(i), text);
		if (v == null)
			throw new AssertionError("no shown view reads " + text + " in " + texts());
		// A word laid over a button (its sibling underneath) passes the touch on to it, as on Android.
		ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
		for (int i = parent == null ? -1 : parent.indexOfChild(v) - 1; !v.isClickable() && i >= 0; i--) {
			View under = parent.getChildAt(i);
			int x = v.getLeft() + v.getWidth() / 2, y = v.getTop() + v.getHeight() / 2;
			if (drawn(under) && under.isClickable() && x >= under.getLeft() && x < under.getRight()
					&& y >= under.getTop() && y < under.getBottom()) {
				under.performClick();
				return settle();
			}
		}
		for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at.isClickable() || at.hasOnClickListeners()) {
				at.performClick();
				return settle();
			}
			if (at.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) at.getParent();
				int position = list.getPositionForView(at);
				list.performItemClick(at, position, list.getItemIdAtPosition(position));
				return settle();
			}
		}
		throw new AssertionError(text + " takes no tap on " + front().getClass().getSimpleName());
	}

	static View withText(View v, String text) {
		if (!drawn(v))
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The windows in front of the user: the screen in front's, and the dialogs and popups above it. */
	List<View> windows() {
		List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
		int at = all.indexOf(current().getWindow().getDecorView());
		List<View> shown = new ArrayList<View>(at < 0 ? all : all.subList(at, all.size()));
		shown.removeAll(closed);
		return shown;
	}

	/** A quick fling from right to left across the screen in front. */
	public AppDriver swipeLeft() {
		Activity a = front();
		long t = SystemClock.uptimeMillis();
		float[] xs = { 300, 240, 160, 80, 40 };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], 300, 0));
		}
		return settle();
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts the user sees: on the screen in front, then on the dialogs and popups above it. */
	public List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (View root : windows())
			collect(root, out);
		return out;
	}

	static void collect(View v, List<String> out) {
		if (!drawn(v))
			return;
		if (v instanceof TextView) {
			CharSequence s = ((TextView) v).getText();
			if (s.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null)
				s = "[" + ((EditText) v).getHint() + "]";
			else if (((TextView) v).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod)
				s = s.toString().replaceAll(".", "•");
			if (s.length() > 0)
				out.add(s.toString());
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Draws the screen in front into a PNG file. */
	public File screenshot(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Another member's app uploads a file to the media storage (through the Qiniu stand-in). */
	void upload(String key, byte[] data) throws Exception {
		java.io.File f = java.io.File.createTempFile("upload", ".bin");
		java.nio.file.Files.write(f.toPath(), data);
		com.qiniu.a.a.a("token", key, f, new com.qiniu.a.d() {
			public void a(long current, long total) {
			}

			public void a(org.json.JSONObject response) {
			}

			public void a(Exception e) {
			}
		});
		until(() -> standin.ChatPaths.media.containsKey("/" + key));
	}
}
