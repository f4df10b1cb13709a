package com.cmcc.fj12580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cmcc.fj12580.pushRequst.CustomActivity;
import com.cmcc.fj12580.pushRequst.DialogMessage;
import com.cmcc.fj12580.pushRequst.NotifiMessage;
import com.cmcc.fj12580.statistics.DBMessageHelpers;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages: pushes as the push service broadcasts them (notification, dialog, notification click),
 * the message centre's two tabs and the message detail with its way to the message's target.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

	private static final String PUSH = "com.baidu.android.pushservice.action.MESSAGE";

	private Application app;

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@Before
	public void device() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// A new process for the app: its message database and notification holders start empty.
		DBMessageHelpers.getInstance(app).closeDB();
		for (String name : new String[] {"downloadNM", "downloadNotification"}) {
			Field field = NotifiMessage.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	private void push(String json) throws Exception {
		app.sendBroadcast(new Intent(PUSH).setPackage(app.getPackageName()).putExtra("message_string", json));
		StandIns.settle(50);
	}

	@Test
	public void pushShownAsNotificationLeadsToItsTarget() throws Exception {
		push("{\"title\":\"新一期惠杂志\",\"content\":\"福州美食周刊上线\",\"type\":8,\"shopid\":\"J1\",\"vtype\":1}");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getNotification(8000);
		View content = shown.contentView.apply(app, null);
		assertTrue(StandIns.texts(content).contains("新一期惠杂志"));
		assertTrue(StandIns.texts(content).contains("福州美食周刊上线"));
		Intent target = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(HuiJoumalInfoActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("J1", target.getStringExtra("contentId"));
	}

	@Test
	public void pushShownAsDialogOpensItsTargetOnLook() throws Exception {
		push("{\"title\":\"活动\",\"content\":\"周末特惠\",\"type\":5,\"shopid\":\"\",\"vtype\":2,"
				+ "\"webUrl\":\"" + System.getProperty("fj.web.url") + "/act/weekend.html\"}");
		Intent toDialog = shadowOf(app).getNextStartedActivity();
		assertEquals(DialogMessage.class.getName(), toDialog.getComponent().getClassName());
		DialogMessage dialog = Robolectric.buildActivity(DialogMessage.class, toDialog).setup().get();
		assertTrue(StandIns.texts(dialog.getWindow().getDecorView()).contains("周末特惠"));
		dialog.findViewById(R.id.btnLook).performClick();
		Intent target = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ActionWebActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(System.getProperty("fj.web.url") + "/act/weekend.html", target.getStringExtra("actionUrl"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void pushOfAnUnhandledTypeOnlyClosesTheDialogOnLook() throws Exception {
		push("{\"title\":\"通知\",\"content\":\"新版本\",\"type\":0,\"shopid\":\"\",\"vtype\":2}");
		Intent toDialog = shadowOf(app).getNextStartedActivity();
		assertEquals(DialogMessage.class.getName(), toDialog.getComponent().getClassName());
		DialogMessage dialog = Robolectric.buildActivity(DialogMessage.class, toDialog).setup().get();
		assertTrue(StandIns.texts(dialog.getWindow().getDecorView()).contains("新版本"));
		dialog.findViewById(R.id.btnLook).performClick();
		assertNull(shadowOf(dialog).getNextStartedActivity());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void notificationClickOpensTheCustomPage() throws Exception {
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.setPackage(app.getPackageName()).putExtra("notification_title", "通知")
				.putExtra("notification_content", "您有新的优惠"));
		StandIns.settle(50);
		Intent toCustom = shadowOf(app).getNextStartedActivity();
		assertEquals(CustomActivity.class.getName(), toCustom.getComponent().getClassName());
		Activity custom = Robolectric.buildActivity(CustomActivity.class, toCustom).setup().get();
		assertEquals("[通知, 您有新的优惠]", StandIns.texts(custom.getWindow().getDecorView()).toString());
	}

	@Test
	public void messageCentreListsSystemMessagesAndShowsOne() throws Exception {
		push("{\"title\":\"系统升级\",\"content\":\"今晚零点系统维护\",\"type\":9,\"shopid\":\"\",\"vtype\":0}");
		push("{\"title\":\"新一期惠杂志\",\"content\":\"福州美食周刊上线\",\"type\":8,\"shopid\":\"J1\",\"vtype\":0}");
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = page(centre, centre.systemMsgAdapter);
		assertTrue(StandIns.texts(list).contains("系统升级"));
		assertTrue(!StandIns.texts(list).contains("新一期惠杂志"));
		list.performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(centre).getNextStartedActivity();
		MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
		assertTrue(StandIns.texts(detail.getWindow().getDecorView()).contains("今晚零点系统维护"));
		assertEquals(View.GONE, detail.findViewById(R.id.bt_goInto).getVisibility());
	}

	@Test
	public void messageDetailLeadsToTheMessagesTarget() throws Exception {
		push("{\"title\":\"新一期惠杂志\",\"content\":\"福州美食周刊上线\",\"type\":8,\"shopid\":\"J1\",\"vtype\":0}");
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		centre.findViewById(R.id.tv_preferential).performClick();
		StandIns.settle(50);
		ListView list = page(centre, centre.preferentialAdapter);
		assertTrue(StandIns.texts(list).contains("新一期惠杂志"));
		list.performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(centre).getNextStartedActivity();
		MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
		assertTrue(StandIns.texts(detail.getWindow().getDecorView()).contains("福州美食周刊上线"));
		detail.findViewById(R.id.bt_goInto).performClick();
		Intent target = shadowOf(detail).getNextStartedActivity();
		assertEquals(HuiJoumalInfoActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("J1", target.getStringExtra("contentId"));

		// A web-link message keeps its link in the store.
		String url = System.getProperty("fj.web.url") + "/act/weekend.html";
		push("{\"title\":\"活动\",\"content\":\"周末特惠\",\"type\":5,\"shopid\":\"\",\"vtype\":0,"
				+ "\"webUrl\":\"" + url + "\"}");
		centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		centre.findViewById(R.id.tv_preferential).performClick();
		StandIns.settle(50);
		page(centre, centre.preferentialAdapter).performItemClick(null, 1, 1);
		toDetail = shadowOf(centre).getNextStartedActivity();
		detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
		detail.findViewById(R.id.bt_goInto).performClick();
		target = shadowOf(detail).getNextStartedActivity();
		assertEquals(ActionWebActivity.class.getName(), target.getComponent().getClassName());
		assertEquals(url, target.getStringExtra("actionUrl"));
	}

	/** The pager's list that shows the adapter. */
	private static ListView page(MessageCenterActivity centre, Object adapter) {
		ViewGroup pager = (ViewGroup) centre.findViewById(R.id.message_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (((ListView) pager.getChildAt(i)).getAdapter() == adapter) {
				return (ListView) pager.getChildAt(i);
			}
		}
		return null;
	}
}
