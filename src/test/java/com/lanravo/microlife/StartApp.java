package com.lanravo.microlife;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * The start command (see README): starts the server stand-in and the launcher under Robolectric,
 * then plays the user's steps given in -Dsteps, separated by ';':
 * {@code swipe} (to the next intro page), {@code type:ID=TEXT}, {@code click:ID}, {@code tap:TEXT} (the shown
 * view bearing the text: a tab's label, a row, a button's word), {@code restart}
 * (the app is started anew, keeping its stored data). After the start and after each step it prints
 * the screen's visible texts and the latest toast, and saves a screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
	int shot;

	@Test
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		AppDriver d = new AppDriver().launch().settle();
		show(d, "start");
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty())
				continue;
			if (step.equals("swipe"))
				d.swipeLeft();
			else if (step.equals("restart")) {
				d.stack.forEach(a -> a.finish());
				d.settle(200);
				d.launch().settle();
			} else if (step.startsWith("type:")) {
				String[] kv = step.substring(5).split("=", 2);
				d.type(kv[0], kv.length > 1 ? kv[1] : "");
			} else if (step.startsWith("click:"))
				d.click(step.substring(6));
			else if (step.startsWith("tap:"))
				d.clickText(step.substring(4));
			else
				throw new IllegalArgumentException("unknown step: " + step);
			show(d.settle(2000), step);
		}
	}

	void show(AppDriver d, String step) throws Exception {
		File png = d.screenshot(new File("target/screens/" + String.format("%02d", shot++) + "-"
				+ d.front().getClass().getSimpleName() + ".png"));
		System.out.println("== after '" + step + "': " + d.front().getClass().getSimpleName() + "  (" + png + ")");
		for (String t : d.texts())
			System.out.println("   " + t.replace('\n', ' '));
		if (d.toast() != null)
			System.out.println("   toast: " + d.toast());
		ShadowToast.reset();
	}
}
