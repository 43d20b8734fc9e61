package com.lanravo.microlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
			if (!stack.isEmpty())
				controllers.get(current()).pause();
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
			controllers.put(c.get(), c);
			stack.add(c.get());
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
			stack.removeIf(Activity::isFinishing);
			SystemClock.sleep(20);
		} while (System.currentTimeMillis() < end);
		return this;
	}

	/** As the host does when the screen in front has finished: hands its result to the screen that
	 * asked for it, and resumes the screen below. */
	void back(Activity done) {
		controllers.remove(done);
		Activity below = current();
		try {
			Object shadowInstrumentation = org.robolectric.shadow.api.Shadow.extract(
					((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			Method find = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
			find.setAccessible(true);
			Object asked = find.invoke(shadowInstrumentation, done.getIntent());
			java.lang.reflect.Field code = asked.getClass().getDeclaredField("requestCode");
			code.setAccessible(true);
			if (code.getInt(asked) >= 0)
				shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		} catch (ReflectiveOperationException e) {
			// not started through the instrumentation: nobody asked for a result
		}
		if (!below.isFinishing())
			controllers.get(below).resume();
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

	public AppDriver type(String idName, String text) {
		((EditText) view(idName)).setText(text);
		return this;
	}

	public AppDriver click(String idName) {
		view(idName).performClick();
		return settle();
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

	/** The texts the user sees on the screen in front. */
	public List<String> texts() {
		List<String> out = new ArrayList<String>();
		collect(current().getWindow().getDecorView(), out);
		return out;
	}

	static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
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
}
