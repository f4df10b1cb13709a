/*
 * Stand-in for the phone-bill payment platform of the com.dallanex.huafubao SDK (what ApiAction.SERVER_URL names).
 * Not the real platform: a billing service, so it checks what it can from the request and its data
 * (stubs/data/huafubao-server.json: merchants, goods and their prices, the billing SMS number) and answers every
 * order unpaid; only a test's own call to setPaid makes orders paid. It cannot see the billing SMS.
 *
 * Request: form POST (UTF-8) with action and its parameters. Reply: JSON with retCode ("0000" accepted) and retMsg.
 * DO_WxR5Order (merId, goodsId, expand = QQ number) creates an order: platOrderId, orderId, orderDate, amount.
 * DO_WxR5Query (platOrderId) gives the billing SMS: mo1Called, mo1Msg.
 * DO_WxQueryOrder (merId, orderId, merDate) gives orderState: "1" paid, "0" not paid.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HuafubaoServer {

	static final String DATA = "stubs/data/huafubao-server.json";

	private static JSONObject data;
	private static volatile boolean paid;
	private static int counter;
	/** platOrderId -> {orderId, orderDate, merId, goodsId, qq} */
	private static final Map<String, String[]> orders = new HashMap<String, String[]>();

	/** Only a test's own call makes orders paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Starts the server on 127.0.0.1 and returns the URL to set as fj.huafubao.url. */
	public static synchronized String start() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", HuafubaoServer::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/hfbpay/sdk";
	}

	static void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			Map<String, String> req = new HashMap<String, String>();
			for (String pair : new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					req.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			synchronized (HuafubaoServer.class) {
				body = answer(req).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 400;
			body = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static JSONObject answer(Map<String, String> req) throws Exception {
		String action = req.get("action");
		if ("DO_WxR5Order".equals(action)) {
			boolean merchant = false;
			for (int i = 0; i < data.getJSONArray("merchants").length(); i++) {
				merchant |= data.getJSONArray("merchants").getString(i).equals(req.get("merId"));
			}
			if (!merchant) {
				return result("1001", "商户不存在");
			}
			JSONObject goods = data.getJSONObject("goods").optJSONObject(String.valueOf(req.get("goodsId")));
			if (goods == null) {
				return result("1002", "商品不存在");
			}
			String qq = req.get("expand");
			if (qq == null || !qq.matches("[1-9]\\d{4,10}")) {
				return result("1003", "QQ号码错误");
			}
			String platOrderId = "P" + System.currentTimeMillis() + (++counter);
			String orderId = new SimpleDateFormat("HHmmss").format(new Date()) + counter;
			String orderDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
			orders.put(platOrderId, new String[] {orderId, orderDate, req.get("merId"), req.get("goodsId"), qq});
			return result("0000", "下单成功").put("platOrderId", platOrderId).put("orderId", orderId)
					.put("orderDate", orderDate).put("amount", goods.getString("amount"))
					.put("goodsName", goods.getString("name"));
		}
		if ("DO_WxR5Query".equals(action)) {
			String[] order = orders.get(req.get("platOrderId"));
			if (order == null) {
				return result("1004", "订单不存在");
			}
			return result("0000", "成功").put("mo1Called", data.getString("smsNumber"))
					.put("mo1Msg", "QB#" + order[3] + "#" + order[4] + "#" + order[0]).put("mo2Called", "");
		}
		if ("DO_WxQueryOrder".equals(action)) {
			for (String[] order : orders.values()) {
				if (order[0].equals(req.get("orderId")) && order[1].equals(req.get("merDate"))
						&& order[2].equals(req.get("merId"))) {
					return result("0000", paid ? "支付成功" : "订单未支付").put("orderState", paid ? "1" : "0");
				}
			}
			return result("1004", "订单不存在");
		}
		return result("9999", "不支持的接口");
	}

	static JSONObject result(String code, String msg) throws Exception {
		return new JSONObject().put("retCode", code).put("retMsg", msg);
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
