package com.cmcc.fj12580.busticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.StandIns;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Bus tickets against the bus server stand-in: the search form with its pickers, the schedules, the
 * order, the two pay screens, the order history and a picker screen of the other version.
 */
@RunWith(RobolectricTestRunner.class)
public class BusTicketJobsTest {

	@Before
	public void servers() throws Exception {
		StandIns.start();
	}

	@Test
	public void searchPicksStartAndStopThenOpensTheSchedules() throws Exception {
		final BusTicketActivity form = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
		click(form.findViewById(R.id.lin_startcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_startstation), "福州汽车北站") != null));
		pick(form.findViewById(R.id.layout_startstation), "福州汽车北站");
		assertEquals("福州汽车北站", form.startStationText.getText().toString());

		click(form.findViewById(R.id.lin_reachcity));
		assertTrue(StandIns.waitFor(() -> shown(form.findViewById(R.id.layout_stopstation), "厦门梧村站") != null));
		pick(form.findViewById(R.id.layout_stopstation), "厦门梧村站");
		assertEquals("厦门市", form.reachCityText.getText().toString());
		assertEquals("厦门梧村站", form.reachStationText.getText().toString());

		click(form.findViewById(R.id.bb_query));
		assertTrue(StandIns.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null));
		Intent schedules = shadowOf(form).getNextStartedActivity();
		assertEquals(TicketQueryActivity.class.getName(), schedules.getComponent().getClassName());
		assertEquals("FZ01", schedules.getStringExtra("ridesite_code"));
		assertEquals("XM01", schedules.getStringExtra("reachsite_code"));
	}

	/** Clicks after the double-click guard's time has passed. */
	private static void click(View view) {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		view.performClick();
	}

	/** Lays out the screen and clicks the shown item with the text in the grid that holds it. */
	private static void pick(View root, String text) {
		View item = shown(root, text);
		AdapterView<?> grid = (AdapterView<?>) item.getParent();
		int position = grid.getPositionForView(item);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
	}

	/** The shown text view with the text under the root, laid out first; null when none. */
	private static TextView shown(View root, String text) {
		root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.getRootView().layout(0, 0, 480, 800);
		return find(root, text);
	}

	private static TextView find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
