package com.cmcc.fj12580;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.dallanex.mcharge.RsaPublicKeys;

import standin.AppServer;
import standin.BusServer;
import standin.CardPayServer;
import standin.HuafubaoServer;

/**
 * The host's part for the start and the tests: starts the server stand-ins on 127.0.0.1 and points the
 * address settings at them (before the app's classes read them), waits while requests run, and saves
 * what a screen shows.
 */
public final class StandIns {

	private StandIns() {
	}

	public static void start() throws Exception {
		String app = AppServer.start();
		System.setProperty("fj.app.url", app);
		System.setProperty("fj.web.url", app);
		System.setProperty("fj.shop.url", app);
		String bus = BusServer.start();
		System.setProperty("fj.bus.url", bus + "/destweb");
		System.setProperty("fj.busbackup.url", bus + "/ticketfn/GetData.do");
		System.setProperty("fj.mcharge.url", CardPayServer.start());
		// The card server's keys are its own: the SDK encrypts for the server it talks to.
		RsaPublicKeys.publicKeyOne = CardPayServer.publicKeyOne();
		RsaPublicKeys.publicKeyTwo = CardPayServer.publicKeyTwo();
		System.setProperty("fj.huafubao.url", HuafubaoServer.start());
	}

	/** Runs the main looper until the condition holds (requests answer on other threads), at most 10 s. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Runs the main looper for the given time, letting requests answer. */
	public static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** A finger pulling the view down from its top. */
	public static void pull(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 100, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	/** The texts of the shown text views under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (text.length() > 0) {
				out.add(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	/** Saves the activity's window as target/NAME.png. */
	public static File savePicture(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File file = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}
}
