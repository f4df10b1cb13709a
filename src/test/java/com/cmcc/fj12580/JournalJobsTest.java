package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cmcc.fj12580.layout.HuiJoumalLayout;
import com.cmcc.fj12580.net.BaseRequest;
import com.cmcc.fj12580.statistics.Global;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Journal tab: the want groups and their shops, the journal list, a journal's columns, a column's
 * articles, and the journal search from the tab's search button to an article.
 */
@RunWith(RobolectricTestRunner.class)
public class JournalJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void city() {
		// the city the journals below are for, whatever city an earlier test picked
		Global.getInstance().setSelect_cityCode("FZS");
	}

	private static MainActivity journalTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildAt(3).performClick();
		StandIns.settle(100);
		return main;
	}

	@Test
	public void groupsShowTheirShopsAndASubgroupListsItsShops() throws Exception {
		final MainActivity main = journalTab();
		final View page = main.fragments.get(3).getView();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(page).contains("美食")));
		ExpandableListView groups = ((PullToRefreshExpandableListView) page.findViewById(R.id.el_huiwant))
				.getRefreshableView();
		layout(main);
		View child = null;
		for (int i = 0; child == null; i++) {
			if (StandIns.texts(groups.getChildAt(i)).contains("火锅")) {
				child = groups.getChildAt(i);
			}
		}
		child.performClick();
		final ListView shops = (ListView) page.findViewById(R.id.lv_singlehui);
		assertTrue(StandIns.waitFor(() -> shops.getVisibility() == View.VISIBLE
				&& StandIns.texts(shops).contains("双人火锅套餐")));
		assertTrue(!StandIns.texts(shops).contains("50元代金券"));
		assertTrue(StandIns.texts(shops).contains("120人购"));
	}

	@Test
	public void journalListOpensAJournal() throws Exception {
		MainActivity main = journalTab();
		final View page = main.fragments.get(3).getView();
		page.findViewById(R.id.rb_huiJournal).performClick();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(page).contains("福州美食周刊")));
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_huiJoumal)).getRefreshableView();
		layout(main);
		clickRow(list, "福州美食周刊");
		Intent info = shadowOf(main).getNextStartedActivity();
		assertEquals(HuiJoumalInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("J1", info.getStringExtra("contentId"));
		assertEquals("福州美食周刊", info.getStringExtra("titleName"));
	}

	@Test
	public void aFailedRefreshThenTheMoreRowAddsOnlyTheNextPage() throws Exception {
		// 宁德 has twelve journals, ten a page; the screen is touched, as a phone's is
		Global.getInstance().setSelect_cityCode("NDS");
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		MainActivity main = journalTab();
		View page = main.fragments.get(3).getView();
		page.findViewById(R.id.rb_huiJournal).performClick();
		PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.lv_huiJoumal);
		final HuiJoumalLayout journals = (HuiJoumalLayout) pull.getParent();
		assertTrue(StandIns.waitFor(() -> journals.items.size() == 10));
		layout(main);
		String before = BaseRequest.servletPath;
		try {
			BaseRequest.servletPath = "http://127.0.0.1:1/hsh12580/servlet/CommonServlet";
			StandIns.pull(pull);
			assertTrue(StandIns.texts(pull).contains("正在刷新..."));
			assertTrue(StandIns.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			BaseRequest.servletPath = before;
		}
		assertEquals(10, journals.items.size());
		ListView list = pull.getRefreshableView();
		// the more row at the bottom asks for the page after the ten held
		list.performItemClick(null, list.getCount() - 1, 0);
		assertTrue(StandIns.waitFor(() -> journals.items.size() >= 12));
		assertEquals(12, journals.items.size());
		assertEquals("宁德周刊12期", journals.items.get(11).getTitle());
	}

	@Test
	public void journalInfoShowsColumnsAndATapOpensOne() throws Exception {
		Intent open = new Intent().putExtra("contentId", "J1").putExtra("titleName", "福州美食周刊");
		final HuiJoumalInfoActivity info = Robolectric.buildActivity(HuiJoumalInfoActivity.class, open).setup().get();
		final View right = info.findViewById(R.id.ll_column_right);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(right).contains("影院速递")));
		assertTrue(StandIns.texts(info.findViewById(R.id.ll_column_left)).contains("本周推荐"));
		layout(info);
		tap(info.findViewById(R.id.sv_journal), ((ViewGroup) right).getChildAt(0));
		Intent detail = shadowOf(info).getNextStartedActivity();
		assertEquals(HuiJoumalDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("C2", detail.getStringExtra("columnIndex"));
		assertEquals("影院速递", detail.getStringExtra("name"));
	}

	@Test
	public void journalDetailShowsTheColumnsArticles() throws Exception {
		Intent open = new Intent().putExtra("columnIndex", "C1").putExtra("name", "本周推荐");
		final HuiJoumalDetailActivity detail = Robolectric.buildActivity(HuiJoumalDetailActivity.class, open)
				.setup().get();
		final View content = detail.findViewById(R.id.ll_content);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(content).contains("鱼丸、肉燕和锅边糊。")));
		assertEquals("火锅季", StandIns.texts(content).get(0));
	}

	@Test
	public void searchFindsArticlesAndOpensOne() throws Exception {
		MainActivity main = journalTab();
		View page = main.fragments.get(3).getView();
		page.findViewById(R.id.rb_huiJournal).performClick();
		page.findViewById(R.id.btnRight).performClick();
		Intent toSearch = shadowOf(main).getNextStartedActivity();
		SearchHuiJoActivity search = Robolectric.buildActivity(SearchHuiJoActivity.class, toSearch).setup().get();
		((EditText) search.findViewById(R.id.et_search)).setText("火锅");
		search.findViewById(R.id.btn_search).performClick();
		Intent toResult = shadowOf(search).getNextStartedActivity();
		assertEquals("火锅", toResult.getStringExtra("keyWord"));

		final SearchHuiJoResultActivity result = Robolectric.buildActivity(SearchHuiJoResultActivity.class, toResult)
				.setup().get();
		final ListView list = (ListView) result.findViewById(R.id.lv_result);
		assertTrue(StandIns.waitFor(() -> StandIns.texts(list).contains("火锅季")));
		list.performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(result).getNextStartedActivity();
		assertEquals("火锅季", toDetail.getStringExtra("name"));

		final HuiJoumalDetailActivity detail = Robolectric.buildActivity(HuiJoumalDetailActivity.class, toDetail)
				.setup().get();
		assertTrue(StandIns.waitFor(() -> StandIns.texts(detail.findViewById(R.id.ll_content))
				.contains("冬日火锅店推荐：闽味坊双人火锅套餐。")));
	}

	@Test
	public void searchRefusesAnEmptyWordAndCloseWhenNothingIsFound() throws Exception {
		SearchHuiJoActivity search = Robolectric.buildActivity(SearchHuiJoActivity.class).setup().get();
		((EditText) search.findViewById(R.id.et_search)).setText("  ");
		search.findViewById(R.id.btn_search).performClick();
		assertEquals(null, shadowOf(search).getNextStartedActivity());
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		final SearchHuiJoResultActivity result = Robolectric.buildActivity(SearchHuiJoResultActivity.class,
				new Intent().putExtra("keyWord", "沙茶面")).setup().get();
		assertTrue(StandIns.waitFor(() -> result.isFinishing()));
		assertEquals(result.getString(R.string.seach_no_data), ShadowToast.getTextOfLatestToast());
	}

	/** Clicks the shown row with the text, at the position the list gives it. */
	private static void clickRow(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (StandIns.texts(row).contains(text)) {
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError(text + " not shown");
	}

	private static void layout(android.app.Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** A press and lift on the item, sent through the scroll view as a finger would. */
	private static void tap(View scroll, View item) {
		int[] at = new int[2];
		int[] base = new int[2];
		item.getLocationInWindow(at);
		scroll.getLocationInWindow(base);
		float x = at[0] - base[0] + item.getWidth() / 2f;
		float y = at[1] - base[1] + item.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			scroll.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
