package com.welveto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welveto.utils.common.BaseInterface;
import com.welveto.utils.common.network.ConstantUrl;
import com.welveto.utils.common.network.http.HttpAsyn;
import com.welveto.utils.common.network.http.IErrorListener;

import java.io.File;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.OperatorServer;

@RunWith(RobolectricTestRunner.class)
public class BaseInterfaceTest {
	private static String url;
	private Application app;
	private BaseInterface operator;

	@BeforeClass
	public static void startServer() throws Exception {
		url = OperatorServer.start();
	}

	@Before
	public void setUp() throws Exception {
		ConstantUrl.BASE_URL = url;
		app = OperatorCalls.signedApp();
		operator = new BaseInterface(app);
	}

	@After
	public void tearDown() {
		OperatorServer.setPaid(false);
	}

	private static JSONObject rsp(OperatorCalls call) throws Exception {
		assertNull("error " + call.error, call.error);
		return new JSONObject(call.result).getJSONObject("rsp");
	}

	@Test
	public void queriesAreAnsweredFromTheSubscriberData() throws Exception {
		OperatorCalls cost = new OperatorCalls();
		operator.queryTelCostByPhone("13905910001", cost);
		assertEquals("58.30", rsp(cost.await()).getJSONObject("tel_cost").getString("balance"));

		OperatorCalls vip = new OperatorCalls();
		operator.queryVipUserInfo("13905910001", vip);
		assertEquals("gold", rsp(vip.await()).getJSONObject("vip").getString("level"));

		OperatorCalls right = new OperatorCalls();
		operator.wirelessAuthPsd("13805920002", "246810", right);
		assertEquals("0", rsp(right.await()).getString("retcode"));
		OperatorCalls wrong = new OperatorCalls();
		operator.wirelessAuthPsd("13805920002", "000000", wrong);
		assertEquals("2002", rsp(wrong.await()).getString("retcode"));

		OperatorCalls unknown = new OperatorCalls();
		operator.queryUserPointByPhone("13000000000", unknown);
		assertEquals("2001", rsp(unknown.await()).getString("retcode"));
	}

	@Test
	public void keyCheckIsRefused() throws Exception {
		OperatorCalls call = new OperatorCalls();
		operator.authKey(call);
		assertEquals("1101", rsp(call.await()).getString("retcode"));
	}

	@Test
	public void productOrderIsUnpaidUntilPaymentIsConfirmed() throws Exception {
		OperatorCalls order = new OperatorCalls();
		operator.customProduct("13805920002", "P1001", order);
		assertEquals("3001", rsp(order.await()).getString("retcode"));

		OperatorServer.setPaid(true);
		OperatorCalls paid = new OperatorCalls();
		operator.customProduct("13805920002", "P1001", paid);
		assertEquals("0", rsp(paid.await()).getString("retcode"));
		OperatorCalls status = new OperatorCalls();
		operator.queryBusinessById("13805920002", "P1001", status);
		assertEquals("1", rsp(status.await()).getString("status"));
	}

	@Test
	public void noNetworkIsRefusedBeforeAnyRequest() throws Exception {
		NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED);
		ShadowConnectivityManager net = shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE));
		net.setActiveNetworkInfo(off);
		net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, off);
		net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
		OperatorCalls check = new OperatorCalls();
		operator.isFJCMCCByPhone("13905910001", check);
		assertEquals(Integer.valueOf(1004), check.error);
		OperatorCalls query = new OperatorCalls();
		operator.queryUserInfo("13905910001", query);
		assertEquals(Integer.valueOf(1004), query.await().error);
	}

	@Test
	public void unreachableServerIsReportedAsAnError() throws Exception {
		ConstantUrl.BASE_URL = "http://127.0.0.1:1/KDCServer/control/bossService";
		OperatorCalls call = new OperatorCalls();
		operator.queryUserInfo("13905910001", call);
		assertEquals(Integer.valueOf(1003), call.await().error);
	}

	@Test
	public void undecryptableAnswerIsReportedAsDataError() throws Exception {
		HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		plain.createContext("/", exchange -> {
			byte[] body = "plain answer, not ciphertext".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		plain.start();
		try {
			ConstantUrl.BASE_URL = "http://127.0.0.1:" + plain.getAddress().getPort() + "/KDCServer/control/bossService";
			OperatorCalls call = new OperatorCalls();
			operator.queryUserInfo("13905910001", call);
			assertEquals(Integer.valueOf(1006), call.await().error);
			assertNull(call.result);
		} finally {
			plain.stop(0);
		}
	}

	@Test
	public void refusedFileDownloadIsNotReportedComplete() throws Exception {
		final OperatorCalls call = new OperatorCalls();
		HttpAsyn http = new HttpAsyn(app);
		http.setCompleteListener(data -> call.onResult("complete"));
		http.setErrorListener(new IErrorListener() {
			public void doNotHasData() {}
			public void doConnectTimeout() {}
			public void doHostConnectError() {}
			public void doUnknowHostError() {}
			public void doNotHasNetWorkError() {}
			public void doDataError() {}
			public void doError(int err) { call.onError(err); }
		});
		File file = new File(app.getCacheDir(), "refused.bin");
		http.downloadFile("http://127.0.0.1:1/download", "id", "1", file.getPath());
		assertEquals(Integer.valueOf(1003), call.await().error);
		// The task finishes just after its error is sent; give it time to (wrongly) report completion.
		for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(5)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(call.result);
	}
}
