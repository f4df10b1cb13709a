/*
 * Stand-in for the app's own server: the CommonServlet packet protocol at /hsh12580/servlet/CommonServlet
 * (what com.cmcc.fj12580.net.ApiRequests calls), the help, registration agreement, bus ticket notice, banner and
 * shop pages, and the pictures its data names (plain placeholder images). Not the real server: its shops, cities
 * and the rest come from stubs/data/app-server.json, and what users do (registration, logins, addresses,
 * favourites, comments, orders, feedback) is kept in memory while it runs.
 *
 * Packet: short version, byte message type (1 = body 3DES-encrypted), short act, int body length, 32 key bytes
 * (the first 24 are the DESede key), 23 header bytes, body (JSON params). Reply: byte flag (0 = plain), short act,
 * int error code (0 = ok), int body length, 21 zero bytes, body {"success":..,"message":..,"total":..,"datas":..}.
 *
 * Money acts (pay an order, recharge, prepaid card, product order) answer unpaid or refused; only a test's own
 * call to setPaid makes an order paid (orderNo gives a number's newest order). A refund is accepted for a paid
 * order of the asking user. The SMS codes it "sends" are read with smsCode.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

public class AppServer {

	static final String DATA_FILE = "stubs/data/app-server.json";

	private static HttpServer server;
	private static String baseUrl;
	private static JsonObject data;

	// what users do while it runs
	private static final Map<String, String> smsCodes = new HashMap<String, String>();
	private static final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
	private static final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>();
	private static final List<JsonObject> addresses = new ArrayList<JsonObject>();
	private static final List<JsonObject> favourites = new ArrayList<JsonObject>();
	private static final List<JsonObject> comments = new ArrayList<JsonObject>();
	private static final List<JsonObject> feedback = new ArrayList<JsonObject>();
	private static int sequence = 1000;
	private static final SecureRandom random = new SecureRandom();

	/** Starts the server once on 127.0.0.1 at a free port; returns its base URL. */
	public static synchronized String start() throws IOException {
		if (server != null) {
			return baseUrl;
		}
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
				StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement user : data.getAsJsonArray("users")) {
			users.put(str(user.getAsJsonObject(), "mobile"), user.getAsJsonObject().deepCopy());
			// new ids and numbers follow the seeded ones
			sequence = Math.max(sequence, Integer.parseInt(str(user.getAsJsonObject(), "userId").substring(1)));
		}
		for (JsonElement comment : data.getAsJsonArray("comments")) {
			comments.add(comment.getAsJsonObject().deepCopy());
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", AppServer::handle);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		return baseUrl;
	}

	/** The last SMS code "sent" to a number, or null. */
	public static synchronized String smsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	/** A test's own call: makes an order (shop order or recharge) paid. */
	public static synchronized void setPaid(String orderNo) {
		JsonObject order = orders.get(orderNo);
		if (order != null) {
			order.addProperty("status", 2);
			order.addProperty("orderStatus", 2);
			order.addProperty("payTime", System.currentTimeMillis());
		}
	}

	/** The newest order made for a phone number (a recharge or a product order), or null. */
	public static synchronized String orderNo(String mobile) {
		String found = null;
		for (JsonObject order : orders.values()) {
			if (str(order, "rechargePhone").equals(mobile)) {
				found = str(order, "orderNo");
			}
		}
		return found;
	}

	/** The feedback and scores received, for a test to read. */
	public static synchronized List<JsonObject> feedback() {
		return new ArrayList<JsonObject>(feedback);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.endsWith("/servlet/CommonServlet")) {
				servlet(exchange);
			} else if (path.startsWith("/pic/")) {
				send(exchange, 200, "image/png", picture(path));
			} else if (path.endsWith(".htm") || path.endsWith(".html")) {
				send(exchange, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/shop/goods/goods!visitwap.action")) {
				send(exchange, 200, "text/html; charset=utf-8",
						shopPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 90; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String page(String path) {
		String title;
		String text;
		if (path.contains("faq")) {
			title = "帮助";
			text = "常见问题：登录后可在“我的”中查看订单、收藏和消息。";
		} else if (path.contains("regAgree")) {
			title = "用户协议";
			text = "注册即表示您同意本服务的用户协议。";
		} else if (path.contains("ticketNotice")) {
			title = "购票须知";
			text = "请在发车前到车站取票，退票以车站规定为准。";
		} else {
			title = "页面";
			text = path;
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
	}

	/** A shop's page (query shopId=..): its name and its products' names and prices. */
	private static String shopPage(String query) {
		String shopId = "";
		for (String pair : String.valueOf(query).split("&")) {
			if (pair.startsWith("shopId=")) {
				shopId = pair.substring(7);
			}
		}
		String title = "店铺";
		StringBuilder text = new StringBuilder();
		for (JsonObject shop : list("shops")) {
			if (str(shop, "shopId").equals(shopId)) {
				title = str(shop, "shopName");
				text.append("<p>").append(str(shop, "productName")).append(" ￥").append(str(shop, "vipPrice"))
						.append("</p>");
			}
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1>" + text + "</body></html>";
	}

	// ---- the packet protocol

	private static void servlet(HttpExchange exchange) throws Exception {
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		in.readShort();
		byte messageType = in.readByte();
		short act = in.readShort();
		int length = in.readInt();
		byte[] key = new byte[32];
		in.readFully(key);
		in.readFully(new byte[23]);
		byte[] body = new byte[length];
		in.readFully(body);
		if (messageType == 1) {
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE,
					SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
			body = cipher.doFinal(body);
		}
		JsonObject params = length == 0 ? new JsonObject()
				: JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
		Map<String, String> cookie = cookie(exchange.getRequestHeaders().getFirst("Cookie"));

		int code = 0;
		JsonObject envelope;
		if (!String.valueOf(act).equals(cookie.get("act"))) {
			code = 1;
			envelope = state(0, "act mismatch");
		} else {
			synchronized (AppServer.class) {
				envelope = answer(act, params);
			}
			if (envelope == null) {
				code = 404;
				envelope = state(0, "unknown act " + act);
			}
		}
		String text = envelope.toString().replace("\"/pic/", "\"" + baseUrl + "/pic/")
				.replace("\"/download/", "\"" + baseUrl + "/download/")
				.replace("\"/help/", "\"" + baseUrl + "/help/")
				.replace("\"/act/", "\"" + baseUrl + "/act/");
		byte[] reply = text.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeShort(act);
		out.writeInt(code);
		out.writeInt(reply.length);
		out.write(new byte[21]);
		out.write(reply);
		out.flush();
		send(exchange, 200, "application/x-java-serialized-object", bytes.toByteArray());
	}

	/** statInfo=...&act=N&webForm=|k=v|k=v */
	private static Map<String, String> cookie(String header) {
		Map<String, String> map = new HashMap<String, String>();
		if (header == null) {
			return map;
		}
		int form = header.indexOf("&webForm=");
		String head = form < 0 ? header : header.substring(0, form);
		for (String part : head.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				map.put(part.substring(0, eq), part.substring(eq + 1));
			}
		}
		if (form >= 0) {
			for (String part : header.substring(form + 9).split("\\|")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					map.put("form." + part.substring(0, eq), part.substring(eq + 1));
				}
			}
		}
		return map;
	}

	// ---- envelopes

	private static JsonObject ok(JsonElement datas, int total) {
		JsonObject envelope = state(1, "");
		envelope.addProperty("total", total);
		envelope.add("datas", datas);
		return envelope;
	}

	private static JsonObject state(int success, String message) {
		JsonObject envelope = new JsonObject();
		envelope.addProperty("success", success);
		envelope.addProperty("message", message);
		return envelope;
	}

	/** A page of a list, total = the whole list's size. */
	private static JsonObject page(List<JsonObject> list, JsonObject p) {
		int start = Math.max(0, num(p, "start"));
		int size = p.has("pageSize") ? num(p, "pageSize") : 10;
		JsonArray array = new JsonArray();
		for (int i = start; i < list.size() && i < start + size; i++) {
			array.add(list.get(i));
		}
		JsonObject envelope = ok(array, list.size());
		if (list.isEmpty()) {
			envelope.addProperty("message", "暂无数据");
		}
		return envelope;
	}

	private static JsonArray array(List<JsonObject> list) {
		JsonArray array = new JsonArray();
		for (JsonObject o : list) {
			array.add(o);
		}
		return array;
	}

	// ---- parameters

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static int num(JsonObject o, String key) {
		try {
			return (int) Double.parseDouble(str(o, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double dbl(JsonObject o, String key) {
		try {
			return Double.parseDouble(str(o, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static List<JsonObject> list(String name) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(name)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> test) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : list) {
			if (test.test(o)) {
				out.add(o);
			}
		}
		return out;
	}

	private static JsonObject product(String productId) {
		for (JsonObject shop : list("shops")) {
			if (str(shop, "productId").equals(productId)) {
				return shop;
			}
		}
		return null;
	}

	private static JsonObject userById(String userId) {
		for (JsonObject user : users.values()) {
			if (str(user, "userId").equals(userId)) {
				return user;
			}
		}
		return null;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** Kilometres between two points. */
	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Checks and uses up the SMS code last sent to a number. */
	private static boolean useSmsCode(String mobile, String code) {
		String sent = smsCodes.get(mobile);
		if (sent != null && sent.equals(code.trim())) {
			smsCodes.remove(mobile);
			return true;
		}
		return false;
	}

	private static boolean inArea(JsonObject o, String field, String city, String county) {
		if (!city.isEmpty() && !str(o, "city").equals(city)) {
			return false;
		}
		return county.isEmpty() || county.equals("0") || county.equals(city) || str(o, field).equals(county);
	}

	/** A category number of either level; empty or "0" means all. */
	private static boolean inCategory(JsonObject shop, String category) {
		category = category.trim();
		return category.isEmpty() || category.equals("0") || str(shop, "category").equals(category)
				|| str(shop, "subcategory").equals(category);
	}

	/** Sort: 1 distance from the given point, 2 price ascending, 3 sales descending, else as listed. */
	private static void sort(List<JsonObject> shops, int order, final double lat, final double lng) {
		if (order == 1 && (lat != 0 || lng != 0)) {
			shops.sort(Comparator.comparingDouble(s -> km(lat, lng, dbl(s, "latitude"), dbl(s, "longitude"))));
		} else if (order == 2) {
			shops.sort(Comparator.comparingDouble(s -> dbl(s, "channelPrice")));
		} else if (order == 3) {
			shops.sort(Comparator.comparingInt((JsonObject s) -> num(s, "payNums")).reversed());
		}
	}

	// ---- the acts

	private static JsonObject answer(int act, JsonObject p) {
		switch (act) {
		case 0:
			return register(p);
		case 2:
			return login(p);
		case 3:
			return sendSms(p);
		case 4:
			return resetPassword(p);
		case 59:
			return bindPhone(p);
		case 6:
			return phoneInfo(p);
		case 7:
			return centerCount(p);
		case 8: {
			final String city = str(p, "city");
			return ok(array(filter(list("banners"), b -> str(b, "city").equals(city))), 0);
		}
		case 9:
			return page(filter(list("shops"), s -> inArea(s, "county", str(p, "city"), "")), p);
		case 10:
			return page(filter(list("fastEntrances"), e -> str(e, "city").equals(str(p, "city"))), p);
		case 11: {
			final String city = str(p, "city");
			return ok(array(filter(list("hotWords"), w -> str(w, "city").equals(city))), 0);
		}
		case 12:
			return categories(str(p, "city"));
		case 13:
			return searchShops(p);
		case 14:
			return productDetail(p);
		case 16:
			return submitComment(p);
		case 17:
			return page(filter(comments, c -> str(c, "productId").equals(str(p, "productId"))), p);
		case 18: {
			List<JsonObject> stencils = filter(list("shareStencil"), s -> num(s, "type") == num(p, "type"));
			JsonObject stencil = stencils.isEmpty() ? list("shareStencil").get(0) : stencils.get(0);
			stencil = stencil.deepCopy();
			stencil.addProperty("success", 1);
			return ok(stencil, 1);
		}
		case 19:
			return saveAddress(p);
		case 20: {
			final String userId = str(p, "userId");
			final boolean onlyDefault = num(p, "isDefault") == 1;
			return ok(array(filter(addresses, a -> str(a, "userId").equals(userId)
					&& (!onlyDefault || num(a, "isDefault") == 1))), 0);
		}
		case 21:
			return createOrder(p);
		case 22:
			return orderList(p);
		case 24:
			return orderDetail(p);
		case 27:
			return refund(p);
		case 32: {
			final String city = str(p, "city");
			return page(filter(list("journals"), j -> str(j, "city").equals(city)), p);
		}
		case 33:
			return journalColumns(str(p, "columnId"));
		case 34:
			return journalDetails(str(p, "parentId"));
		case 60:
			return searchJournals(p);
		case 61:
			return groups(p);
		case 35:
			return productOrderRefused();
		case 38:
			return productOrder(p);
		case 36:
			return halls(p);
		case 37: {
			List<JsonObject> shops = filter(list("shops"), s -> inArea(s, "county", str(p, "city"), str(p, "county"))
					&& inCategory(s, str(p, "id")));
			sort(shops, num(p, "orderColumn"), 0, 0);
			return page(shops, p);
		}
		case 69:
			return page(filter(list("shops"), s -> inArea(s, "county", str(p, "city"), "")
					&& str(s, "category").equals(str(p, "id"))
					&& (num(p, "sortId") == 0 || str(s, "subcategory").equals(str(p, "sortId")))), p);
		case 39:
		case 41:
			return flowProducts(p);
		case 40: {
			// the number's packages that had started by the month asked for
			JsonObject usage = new JsonObject();
			usage.add("deal_items", array(filter(flowList(p, "deal_items"),
					d -> str(d, "start_month").compareTo(str(p, "start_month")) <= 0)));
			return ok(usage, 0);
		}
		case 42:
			return preCheck(p);
		case 45:
			return ok(array(flowList(p, "months")), 0);
		case 46:
			return hisInfo(p);
		case 47:
			return recharge(p);
		case 48:
			return payOrder(p);
		case 49:
			return payHistory(p);
		case 50:
			return ok(data.get("actionStates"), 0);
		case 51: {
			final int storeType = num(p, "storeType");
			return page(filter(list("brands"), b -> num(b, "storeType") == storeType
					&& !filter(list("shops"), s -> str(s, "brandId").equals(str(b, "brandId"))
							&& inArea(s, "county", str(p, "city"), "")).isEmpty()), p);
		}
		case 52:
		case 53:
			return page(filter(list("shops"), s -> str(s, "brandId").equals(str(p, "brandId"))
					&& inArea(s, "county", str(p, "city"), "")), p);
		case 54:
			return countyCoupons(p);
		case 55:
			return manageFavourite(p);
		case 56:
			return page(filter(favourites, f -> str(f, "userId").equals(str(p, "userId"))
					&& (num(p, "categoryId") < 0 || str(f, "categoryId").equals(str(p, "categoryId")))), p);
		case 57: {
			p.addProperty("option", "delete");
			return manageFavourite(p);
		}
		case 58:
			return favouriteCount(p);
		case 62:
			return rideOrder(p);
		case 101:
			return prepaidCard(p);
		case 102:
			return state(0, "充值卡充值未受理");
		case 103:
			return card(p);
		case 106: {
			JsonObject item = p.deepCopy();
			item.remove("deviceInfo");
			item.addProperty("time", now());
			feedback.add(item);
			return state(1, "感谢您的反馈");
		}
		case 107:
			return ok(data.get("apps"), 0);
		case 108:
			return ok(data.get("update"), 1);
		default:
			return null;
		}
	}

	// ---- users

	private static JsonObject register(JsonObject p) {
		String mobile = str(p, "userName");
		if (!mobile.matches("1\\d{10}")) {
			return state(0, "请输入正确的手机号码");
		}
		if (users.containsKey(mobile)) {
			return state(0, "该号码已注册");
		}
		if (!useSmsCode(mobile, str(p, "smsVCode"))) {
			return state(0, "验证码错误");
		}
		if (str(p, "passWord").length() < 6) {
			return state(0, "密码至少6位");
		}
		JsonObject user = new JsonObject();
		user.addProperty("userId", "U" + (++sequence));
		user.addProperty("mobile", mobile);
		user.addProperty("name", mobile);
		user.addProperty("passWord", str(p, "passWord"));
		user.addProperty("homeCity", "FZS");
		user.addProperty("brand", "");
		user.addProperty("isVip", 0);
		users.put(mobile, user);
		return state(1, "注册成功");
	}

	/** loginType 1 user name (or number) and password, 2 number and SMS code, 4 number and service password. */
	private static JsonObject login(JsonObject p) {
		String name = str(p, "userName");
		String password = str(p, "passWord");
		String type = str(p, "loginType");
		JsonObject user = users.get(name);
		if (user == null && type.equals("1")) {
			for (JsonObject u : users.values()) {
				if (str(u, "name").equals(name)) {
					user = u;
				}
			}
		}
		boolean ok;
		if (type.equals("2")) {
			ok = useSmsCode(name, password);
			if (ok && user == null) {
				user = new JsonObject();
				user.addProperty("userId", "U" + (++sequence));
				user.addProperty("mobile", name);
				user.addProperty("name", name);
				user.addProperty("homeCity", "FZS");
				user.addProperty("brand", "");
				user.addProperty("isVip", 0);
				users.put(name, user);
			}
		} else if (type.equals("4")) {
			ok = user != null && str(user, "servicePwd").equals(password);
		} else {
			ok = user != null && str(user, "passWord").equals(password);
		}
		if (!ok) {
			return state(0, type.equals("2") ? "验证码错误" : "用户名或密码错误");
		}
		JsonObject info = new JsonObject();
		for (String key : new String[] { "userId", "mobile", "name", "homeCity", "brand", "isVip" }) {
			info.add(key, user.get(key));
		}
		return ok(info, 1);
	}

	private static JsonObject sendSms(JsonObject p) {
		String mobile = str(p, "mobile");
		if (!mobile.matches("1\\d{10}")) {
			return state(0, "请输入正确的手机号码");
		}
		// no leading zero: registration sends the code as a number
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(mobile, code);
		return state(1, "短信下发成功");
	}

	private static JsonObject resetPassword(JsonObject p) {
		String mobile = str(p, "mobile");
		JsonObject user = users.get(mobile);
		if (user == null) {
			return state(0, "该号码未注册");
		}
		if (!useSmsCode(mobile, str(p, "smsCode"))) {
			return state(0, "验证码错误");
		}
		if (str(p, "psd").length() < 6) {
			return state(0, "密码至少6位");
		}
		user.addProperty("passWord", str(p, "psd"));
		return state(1, "密码重置成功");
	}

	private static JsonObject bindPhone(JsonObject p) {
		JsonObject user = userById(str(p, "userId"));
		String mobile = str(p, "mobile");
		if (user == null) {
			return state(0, "请先登录");
		}
		if (!useSmsCode(mobile, str(p, "smsCode"))) {
			return state(0, "验证码错误");
		}
		if (users.containsKey(mobile) && users.get(mobile) != user) {
			return state(0, "该号码已绑定其他账号");
		}
		users.values().remove(user);
		user.addProperty("mobile", mobile);
		users.put(mobile, user);
		return state(1, "绑定成功");
	}

	/** A card number (hrn) of the data gives its gift to the number it belongs to. */
	private static JsonObject card(JsonObject p) {
		for (JsonObject card : list("cards")) {
			if (str(card, "hrn").equals(str(p, "hrn").trim())) {
				return str(card, "mobile").equals(str(p, "mobile")) ? state(1, str(card, "gift"))
						: state(0, "卡号与手机号码不符");
			}
		}
		return state(0, "卡号无效");
	}

	private static JsonObject phoneInfo(JsonObject p) {
		JsonObject user = users.get(str(p, "mobile"));
		JsonObject info = new JsonObject();
		if (user == null) {
			info.addProperty("success", 0);
			info.addProperty("msg", "未查询到号码信息");
		} else {
			info.addProperty("success", 1);
			info.addProperty("msg", str(p, "region"));
			info.addProperty("credit", num(user, "credit"));
			info.addProperty("electronic", num(user, "electronic"));
			info.addProperty("points", num(user, "points"));
		}
		return ok(info, 1);
	}

	// ---- shops

	/**
	 * category is the query type (2: content is a keyword, else a category number), distance is in km
	 * ("0" or none: anywhere), prodType 0-2 keeps that product flag, orderByField sorts.
	 */
	private static JsonObject searchShops(final JsonObject p) {
		final String content = str(p, "content").trim();
		final boolean keyword = num(p, "category") == 2;
		final double distance = dbl(p, "distance");
		final double lat = dbl(p, "latitude");
		final double lng = dbl(p, "longitude");
		final int prodType = num(p, "prodType");
		List<JsonObject> shops = filter(list("shops"), s -> inArea(s, "county", str(p, "city"), str(p, "county"))
				&& (keyword ? str(s, "shopName").contains(content) || str(s, "productName").contains(content)
						|| str(s, "description").contains(content) : inCategory(s, content))
				&& (prodType < 0 || prodType > 2 || num(s, "productFlag") == prodType)
				&& (distance <= 0 || (lat == 0 && lng == 0)
						|| km(lat, lng, dbl(s, "latitude"), dbl(s, "longitude")) <= distance));
		sort(shops, num(p, "orderByField"), lat, lng);
		return page(shops, p);
	}

	private static String payWayName(String id) {
		return id.equals("2") ? "话费支付" : id.equals("4") ? "积分兑换" : "在线支付";
	}

	private static JsonArray payWays(JsonObject shop) {
		JsonArray ways = new JsonArray();
		for (String id : str(shop, "payWay").split(",")) {
			JsonObject way = new JsonObject();
			way.addProperty("id", id);
			way.addProperty("name", payWayName(id));
			ways.add(way);
		}
		return ways;
	}

	private static JsonObject productDetail(JsonObject p) {
		JsonObject shop = product(str(p, "productId"));
		if (shop == null) {
			return ok(new JsonObject(), 0);
		}
		double lat = dbl(p, "latitude");
		double lng = dbl(p, "longitude");
		JsonObject detail = shop.deepCopy();
		detail.addProperty("compnayName", str(shop, "companyName"));
		detail.addProperty("companyDesc", str(shop, "description"));
		detail.addProperty("overTime", str(shop, "endTime"));
		if (num(p, "reqType") == 1) {
			// a group buy's end counts down: its end time goes as milliseconds since 1970
			try {
				detail.addProperty("endTime", String.valueOf(
						new SimpleDateFormat("yyyy-MM-dd").parse(str(shop, "endTime")).getTime()));
			} catch (java.text.ParseException e) {
				throw new IllegalStateException(e);
			}
		}
		detail.add("payWay", payWays(shop));
		JsonArray branches = new JsonArray();
		for (JsonElement e : shop.getAsJsonArray("branches")) {
			JsonObject branch = e.getAsJsonObject().deepCopy();
			branch.addProperty("distance", lat == 0 && lng == 0 ? 0
					: Math.round(km(lat, lng, dbl(branch, "latitude"), dbl(branch, "longitude")) * 10) / 10.0);
			branches.add(branch);
		}
		detail.add("brancStoreList", branches);
		detail.addProperty("brancStoreNum", String.valueOf(branches.size()));
		JsonArray pics = new JsonArray();
		for (JsonElement e : shop.getAsJsonArray("pics")) {
			JsonObject pic = new JsonObject();
			pic.add("picUrl", e);
			pics.add(pic);
		}
		detail.add("picList", pics);
		List<JsonObject> said = filter(comments, c -> str(c, "productId").equals(str(shop, "productId")));
		if (!said.isEmpty()) {
			detail.add("comment", said.get(said.size() - 1));
		}
		detail.remove("branches");
		detail.remove("pics");
		return ok(detail, 1);
	}

	private static JsonObject submitComment(JsonObject p) {
		if (userById(str(p, "userId")) == null) {
			return state(0, "请先登录");
		}
		if (str(p, "content").trim().isEmpty()) {
			return state(0, "请输入评价内容");
		}
		String mobile = str(p, "mobile");
		JsonObject comment = new JsonObject();
		comment.addProperty("productId", str(p, "productId"));
		comment.addProperty("orderId", str(p, "orderId"));
		comment.addProperty("commentMobile", num(p, "anonymous") == 1 || mobile.length() < 11 ? "匿名用户"
				: mobile.substring(0, 3) + "****" + mobile.substring(7));
		comment.addProperty("submitTime", now());
		comment.addProperty("content", str(p, "content"));
		comment.addProperty("apprise", str(p, "apprise"));
		comments.add(comment);
		return state(1, "评价成功");
	}

	private static JsonObject halls(JsonObject p) {
		final double distance = dbl(p, "distance");
		final double lat = dbl(p, "latitude");
		final double lng = dbl(p, "longitude");
		List<JsonObject> halls = filter(list("halls"), h -> inArea(h, "country", str(p, "city"), str(p, "country"))
				&& (distance <= 0 || km(lat, lng, dbl(h, "latitude"), dbl(h, "longitude")) <= distance));
		sort(halls, 1, lat, lng);
		return page(halls, p);
	}

	/** The coupons (product flag 2) of the stores in a county, each store with its products. */
	private static JsonObject countyCoupons(JsonObject p) {
		Map<String, JsonObject> stores = new LinkedHashMap<String, JsonObject>();
		for (JsonObject shop : filter(list("shops"), s -> num(s, "productFlag") == 2
				&& inArea(s, "county", str(p, "city"), str(p, "county")))) {
			JsonObject store = stores.get(str(shop, "shopId"));
			if (store == null) {
				store = new JsonObject();
				store.addProperty("storeId", str(shop, "shopId"));
				store.addProperty("storeName", str(shop, "shopName"));
				store.add("storeProducts", new JsonArray());
				stores.put(str(shop, "shopId"), store);
			}
			store.getAsJsonArray("storeProducts").add(shop);
		}
		return page(new ArrayList<JsonObject>(stores.values()), p);
	}

	/** The journal tab's groups: a category with shops in the city, its "beList" the subcategories (shopId). */
	private static JsonObject groups(JsonObject p) {
		List<JsonObject> groups = new ArrayList<JsonObject>();
		for (JsonObject category : list("categories")) {
			JsonArray subs = new JsonArray();
			for (JsonElement e : category.getAsJsonArray("subdatas")) {
				final String subId = str(e.getAsJsonObject(), "secondClassNo");
				if (!filter(list("shops"), s -> inArea(s, "county", str(p, "city"), "")
						&& str(s, "subcategory").equals(subId)).isEmpty()) {
					JsonObject sub = new JsonObject();
					sub.addProperty("shopId", subId);
					sub.addProperty("shopName", str(e.getAsJsonObject(), "secondClassName"));
					subs.add(sub);
				}
			}
			if (subs.size() > 0) {
				JsonObject item = new JsonObject();
				item.addProperty("id", str(category, "firstClassNo"));
				item.addProperty("name", str(category, "firstClassName"));
				item.add("beList", subs);
				groups.add(item);
			}
		}
		return page(groups, p);
	}

	/** A city's categories: a shop category keeps its subcategories with shops there (none left: it goes). */
	private static JsonObject categories(String city) {
		JsonArray kept = new JsonArray();
		for (JsonObject category : list("categories")) {
			final String no = str(category, "firstClassNo");
			if (filter(list("shops"), s -> str(s, "category").equals(no)).isEmpty()) {
				kept.add(category);
				continue;
			}
			JsonArray subs = new JsonArray();
			for (JsonElement e : category.getAsJsonArray("subdatas")) {
				final String subId = str(e.getAsJsonObject(), "secondClassNo");
				if (!filter(list("shops"), s -> inArea(s, "county", city, "") && str(s, "subcategory").equals(subId))
						.isEmpty()) {
					subs.add(e);
				}
			}
			if (subs.size() > 0) {
				JsonObject copy = category.deepCopy();
				copy.add("subdatas", subs);
				kept.add(copy);
			}
		}
		return ok(kept, 0);
	}

	// ---- journals

	private static JsonObject journalColumns(String journalId) {
		List<JsonObject> columns = new ArrayList<JsonObject>();
		for (JsonObject journal : list("journals")) {
			if (str(journal, "id").equals(journalId)) {
				for (JsonElement e : journal.getAsJsonArray("columns")) {
					JsonObject column = new JsonObject();
					column.add("id", e.getAsJsonObject().get("id"));
					column.add("title", e.getAsJsonObject().get("title"));
					columns.add(column);
				}
			}
		}
		return ok(array(columns), columns.size());
	}

	private static JsonObject journalDetails(String columnId) {
		for (JsonObject journal : list("journals")) {
			for (JsonElement e : journal.getAsJsonArray("columns")) {
				if (str(e.getAsJsonObject(), "id").equals(columnId)) {
					JsonArray details = e.getAsJsonObject().getAsJsonArray("details");
					return ok(details, details.size());
				}
			}
		}
		return ok(new JsonArray(), 0);
	}

	private static JsonObject searchJournals(JsonObject p) {
		String content = str(p, "content").trim();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject journal : filter(list("journals"), j -> str(j, "city").equals(str(p, "city")))) {
			for (JsonElement c : journal.getAsJsonArray("columns")) {
				JsonObject column = c.getAsJsonObject();
				for (JsonElement d : column.getAsJsonArray("details")) {
					JsonObject detail = d.getAsJsonObject();
					if (str(detail, "title").contains(content) || str(detail, "content").contains(content)) {
						JsonObject item = new JsonObject();
						item.add("id", column.get("id"));
						item.add("columnName", column.get("title"));
						item.add("contentName", detail.get("title"));
						item.add("contentAbstrace", detail.get("content"));
						item.add("contentImage", column.get("image"));
						found.add(item);
					}
				}
			}
		}
		return page(found, p);
	}

	// ---- addresses and favourites

	/** option add, update or delete; isDefault 1 makes it the user's only default. */
	private static JsonObject saveAddress(JsonObject p) {
		String userId = str(p, "userId");
		if (userById(userId) == null) {
			return state(0, "请先登录");
		}
		String option = str(p, "option");
		String id = str(p, "id");
		JsonObject address = null;
		for (JsonObject a : addresses) {
			if (str(a, "id").equals(id) && str(a, "userId").equals(userId)) {
				address = a;
			}
		}
		if (option.equals("delete")) {
			if (address == null) {
				return state(0, "地址不存在");
			}
			addresses.remove(address);
			return state(1, "删除成功");
		}
		if (str(p, "consigneeName").trim().isEmpty() || str(p, "address").trim().isEmpty()) {
			return state(0, "请填写收货人和地址");
		}
		if (option.equals("add")) {
			address = new JsonObject();
			address.addProperty("id", "A" + (++sequence));
			address.addProperty("userId", userId);
			addresses.add(address);
		} else if (address == null) {
			return state(0, "地址不存在");
		}
		for (String key : new String[] { "consigneeName", "telephone", "mobile", "address", "addrCode", "zipCode",
				"card", "cardType" }) {
			address.addProperty(key, str(p, key));
		}
		int isDefault = num(p, "isDefault");
		if (isDefault == 1) {
			for (JsonObject a : filter(addresses, a -> str(a, "userId").equals(userId))) {
				a.addProperty("isDefault", 0);
			}
		}
		address.addProperty("isDefault", isDefault);
		return state(1, "保存成功");
	}

	/** option add or delete; any other option asks whether the product is a favourite (state 1). */
	private static JsonObject manageFavourite(JsonObject p) {
		String userId = str(p, "userId");
		String productId = str(p, "productId");
		if (userById(userId) == null) {
			return state(0, "请先登录");
		}
		JsonObject found = null;
		for (JsonObject f : favourites) {
			if (str(f, "userId").equals(userId) && str(f, "productId").equals(productId)) {
				found = f;
			}
		}
		String option = str(p, "option");
		if (option.equals("add")) {
			JsonObject shop = product(productId);
			if (shop == null) {
				return state(0, "商品不存在");
			}
			if (found == null) {
				found = new JsonObject();
				found.addProperty("userId", userId);
				found.addProperty("productId", productId);
				found.addProperty("categoryId", str(shop, "productFlag"));
				found.addProperty("productName", str(shop, "productName"));
				found.addProperty("productPic", str(shop, "picUrl"));
				found.addProperty("favoritesTime", now());
				favourites.add(found);
			}
			return state(1, "收藏成功");
		}
		if (option.equals("delete")) {
			if (found == null) {
				return state(0, "未收藏该商品");
			}
			favourites.remove(found);
			return state(1, "取消收藏");
		}
		return state(found == null ? 0 : 1, "");
	}

	private static JsonObject favouriteCount(JsonObject p) {
		int[] counts = new int[3];
		for (JsonObject f : filter(favourites, f -> str(f, "userId").equals(str(p, "userId")))) {
			int flag = num(f, "categoryId");
			if (flag >= 0 && flag < 3) {
				counts[flag]++;
			}
		}
		JsonObject count = new JsonObject();
		count.addProperty("goodResult", counts[0]);
		count.addProperty("groupbuyResult", counts[1]);
		count.addProperty("couponResult", counts[2]);
		return ok(count, 1);
	}

	// ---- orders (status 1 unpaid, 2 paid)

	private static JsonObject newOrder(String kind, String userId) {
		JsonObject order = new JsonObject();
		String orderNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++sequence);
		order.addProperty("orderNo", orderNo);
		order.addProperty("kind", kind);
		order.addProperty("userId", userId);
		order.addProperty("status", 1);
		order.addProperty("orderStatus", 1);
		order.addProperty("orderTime", System.currentTimeMillis());
		orders.put(orderNo, order);
		return order;
	}

	private static JsonObject createOrder(JsonObject p) {
		String userId = str(p, "userId");
		JsonObject shop = product(str(p, "productId"));
		int count = num(p, "productNum");
		if (userById(userId) == null) {
			return state(0, "请先登录");
		}
		if (shop == null) {
			return state(0, "商品不存在");
		}
		if (count < 1 || count > num(shop, "stock")) {
			return state(0, "库存不足");
		}
		JsonObject order = newOrder("shop", userId);
		String price = str(p, "vip").equals("1") && num(shop, "ifMember") == 1 ? str(shop, "vipPrice")
				: str(shop, "channelPrice");
		for (String key : new String[] { "productId", "productName", "productFlag", "picUrl", "scorePrice" }) {
			order.add(key, shop.get(key));
		}
		order.addProperty("productDescription", str(shop, "description"));
		order.addProperty("buyCount", count);
		order.addProperty("payNums", count);
		order.addProperty("orderMoney", Math.round(Double.parseDouble(price) * count * 100) / 100.0);
		order.add("payWays", payWays(shop));
		order.addProperty("overTime", str(shop, "endTime"));
		order.addProperty("mobilePhone", str(p, "mobile"));
		for (JsonObject a : addresses) {
			if (str(a, "id").equals(str(p, "userAddrId"))) {
				order.addProperty("consignee", str(a, "consigneeName"));
				order.addProperty("coaddress", str(a, "address"));
				order.addProperty("zipCode", str(a, "zipCode"));
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("orderNo", str(order, "orderNo"));
		// 0: the order goes on to payment (1 would mean it is paid already)
		result.addProperty("goodsType", 0);
		return ok(result, 1);
	}

	/** Newest first; type 1 unpaid, 2 paid, 3 paid coupons, 4 paid and not yet used (what unConsumer counts). */
	private static JsonObject orderList(JsonObject p) {
		final int type = num(p, "type");
		List<JsonObject> list = new ArrayList<JsonObject>(orders.values());
		Collections.reverse(list);
		return page(filter(list, o -> str(o, "kind").equals("shop")
				&& str(o, "userId").equals(str(p, "userId"))
				&& (type == 1 ? num(o, "status") == 1
						: type == 3 ? num(o, "status") == 2 && num(o, "productFlag") == 2
						: num(o, "status") == 2)), p);
	}

	private static JsonObject orderDetail(JsonObject p) {
		JsonObject order = orders.get(str(p, "orderNo"));
		return order == null ? ok(null, 0) : ok(order, 1);
	}

	private static JsonObject centerCount(JsonObject p) {
		int unpaid = 0;
		int paid = 0;
		int coupons = 0;
		for (JsonObject o : orders.values()) {
			if (str(o, "kind").equals("shop") && str(o, "userId").equals(str(p, "userId"))) {
				if (num(o, "status") == 1) {
					unpaid++;
				} else if (num(o, "status") == 2) {
					paid++;
					if (num(o, "productFlag") == 2) {
						coupons++;
					}
				}
			}
		}
		JsonObject count = new JsonObject();
		count.addProperty("unPayCnt", unpaid);
		count.addProperty("payCnt", paid);
		count.addProperty("couponOrderCnt", coupons);
		count.addProperty("unConsumer", paid);
		return ok(count, 1);
	}

	/** A refund request is accepted for a paid order not yet refunded (order status 4: refunding). */
	private static JsonObject refund(JsonObject p) {
		JsonObject order = orders.get(str(p, "orderNo"));
		if (order == null || !str(order, "userId").equals(str(p, "userId"))) {
			return state(0, "订单不存在");
		}
		if (num(order, "status") != 2 || num(order, "orderStatus") == 4) {
			return state(0, "退款申请未受理");
		}
		order.addProperty("orderStatus", 4);
		return state(1, "退款申请已受理");
	}

	private static JsonObject recharge(JsonObject p) {
		JsonObject order = newOrder("recharge", str(p, "userId"));
		for (String key : new String[] { "type", "typeItem", "commodityId", "commodityName", "rechargePhone",
				"amount" }) {
			order.addProperty(key, str(p, key));
		}
		JsonObject result = new JsonObject();
		result.addProperty("orderNo", str(order, "orderNo"));
		return ok(result, 1);
	}

	/** What the client reports is not taken: the state is the order's own (1 only once a test made it paid). */
	private static JsonObject payOrder(JsonObject p) {
		JsonObject order = orders.get(str(p, "orderNo"));
		if (order == null) {
			return state(0, "订单不存在");
		}
		return num(order, "status") == 2 ? state(1, "支付成功") : state(0, "订单未支付");
	}

	private static JsonObject prepaidCard(JsonObject p) {
		JsonObject order = orders.get(str(p, "orderNo"));
		JsonObject card = new JsonObject();
		boolean paid = order != null && num(order, "status") == 2;
		card.addProperty("cardNo", paid ? "C" + str(order, "orderNo") : "");
		card.addProperty("state", paid ? "1" : "0");
		JsonObject envelope = ok(card, 1);
		envelope.addProperty("message", paid ? "" : "订单未支付");
		return envelope;
	}

	private static JsonObject productOrderRefused() {
		JsonObject envelope = state(0, "订购未受理");
		JsonObject datas = new JsonObject();
		datas.add("user_product_list", new JsonArray());
		envelope.add("datas", datas);
		return envelope;
	}

	/**
	 * A product order is billed: it goes through on an order paid for the number and the product and not used yet
	 * (the recharge order made before it, else one it makes itself), and otherwise answers unpaid.
	 */
	private static JsonObject productOrder(JsonObject p) {
		final String mobile = str(p, "mobile");
		final String productId = str(p, "productId");
		List<JsonObject> made = filter(new ArrayList<JsonObject>(orders.values()), o -> !o.has("ordered")
				&& str(o, "rechargePhone").equals(mobile) && str(o, "commodityId").equals(productId));
		for (JsonObject order : made) {
			if (num(order, "status") == 2) {
				order.addProperty("ordered", now());
				return state(1, "订购成功");
			}
		}
		if (made.isEmpty()) {
			JsonObject order = newOrder("product", "");
			order.addProperty("rechargePhone", mobile);
			order.addProperty("commodityId", productId);
		}
		return state(0, "订购未受理");
	}

	/** The flow data of a number, or null. */
	private static JsonObject flowNumber(String mobile) {
		List<JsonObject> found = filter(list("flowNumbers"), n -> str(n, "mobile").equals(mobile));
		return found.isEmpty() ? null : found.get(0);
	}

	/** A list of the asked number's flow data; empty for a number it does not know. */
	private static List<JsonObject> flowList(JsonObject p, String key) {
		JsonObject number = flowNumber(str(p, "mobile"));
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : number == null ? new JsonArray() : number.getAsJsonArray(key)) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	/** The flow products of the number's city and county (home_county 0: its own); of product_idAy if sent. */
	private static JsonObject flowProducts(JsonObject p) {
		final JsonObject number = flowNumber(str(p, "mobile"));
		final String county = number != null && str(p, "home_county").matches("0?") ? str(number, "home_county")
				: str(p, "home_county");
		final List<String> ids = java.util.Arrays.asList(str(p, "product_idAy").split(","));
		return page(filter(list("flowProducts"), f -> number != null
				&& str(f, "home_city").equals(str(number, "home_city"))
				&& (str(f, "home_county").equals("0") || str(f, "home_county").equals(county))
				&& (!p.has("product_idAy") || ids.contains(str(f, "deal_id")))), p);
	}

	/** The products that the chosen one would replace, with success 1 when it may be ordered. */
	private static JsonObject preCheck(JsonObject p) {
		long dealId = (long) dbl(p, "deal_id");
		// inure_type 1 starts this month, any other the next; what it replaces ends the day before
		java.util.Calendar start = java.util.Calendar.getInstance();
		start.set(java.util.Calendar.DAY_OF_MONTH, 1);
		start.add(java.util.Calendar.MONTH, "1".equals(str(p, "inure_type")) ? 0 : 1);
		String inure = new SimpleDateFormat("yyyyMMdd").format(start.getTime()) + "000000";
		start.add(java.util.Calendar.DAY_OF_MONTH, -1);
		String expire = new SimpleDateFormat("yyyyMMdd").format(start.getTime()) + "235959";
		JsonArray mutex = new JsonArray();
		for (JsonObject m : list("mutex")) {
			if ((long) dbl(m, "deal_id") == dealId) {
				mutex.add(m.deepCopy());
			}
		}
		if (mutex.size() == 0) {
			JsonObject none = new JsonObject();
			none.addProperty("change_flag", "1");
			none.addProperty("service_id", String.valueOf(dealId));
			none.addProperty("service_name", "");
			for (JsonObject product : list("flowProducts")) {
				if ((long) dbl(product, "deal_id") == dealId) {
					none.addProperty("service_name", str(product, "deal_id_name"));
				}
			}
			none.addProperty("change_type", "");
			mutex.add(none);
		}
		for (JsonElement m : mutex) {
			m.getAsJsonObject().addProperty("inure_time", inure);
			m.getAsJsonObject().addProperty("expire_time", expire);
		}
		JsonObject envelope = state(str(p, "mobile").matches("1\\d{10}") ? 1 : 0, "");
		envelope.add("datas", mutex);
		return envelope;
	}

	private static List<JsonObject> paidRecharges(Predicate<JsonObject> test) {
		return filter(new ArrayList<JsonObject>(orders.values()), o -> str(o, "kind").equals("recharge")
				&& num(o, "status") == 2 && test.test(o));
	}

	private static JsonObject payHistory(JsonObject p) {
		List<JsonObject> history = new ArrayList<JsonObject>();
		for (JsonObject o : paidRecharges(o -> str(o, "userId").equals(str(p, "userId"))
				&& (num(p, "type") == 0 || num(o, "type") == num(p, "type")))) {
			JsonObject item = new JsonObject();
			// the list shows what follows ten characters: the hour paid, then the order number
			item.addProperty("orderNumber",
					new SimpleDateFormat("yyyyMMddHH").format(new Date((long) dbl(o, "payTime"))) + str(o, "orderNo"));
			item.addProperty("rechargeNo", str(o, "rechargePhone"));
			item.addProperty("payTime", (long) dbl(o, "payTime"));
			item.addProperty("goodType", num(o, "type"));
			item.addProperty("goodsName", str(o, "commodityName"));
			item.addProperty("typeItem", str(o, "typeItem"));
			history.add(item);
		}
		return ok(array(history), history.size());
	}

	private static JsonObject hisInfo(JsonObject p) {
		List<JsonObject> history = new ArrayList<JsonObject>();
		// the number's account book: its phone recharges (type 2), amounts in li
		for (JsonObject o : paidRecharges(o -> num(o, "type") == 2
				&& str(o, "rechargePhone").equals(str(p, "mobile")))) {
			JsonObject item = new JsonObject();
			item.addProperty("payment_rec_id", str(o, "orderNo"));
			item.addProperty("payment_amount", (int) Math.round(dbl(o, "amount") * 1000));
			item.addProperty("payment_date", new SimpleDateFormat("yyyyMMdd").format(new Date((long) dbl(o, "payTime"))));
			item.addProperty("payment_type_name", "充值");
			item.addProperty("status", 1);
			item.addProperty("status_name", "成功");
			history.add(item);
		}
		return ok(array(history), history.size());
	}

	/** A bus ticket order's record is kept; its payment goes through the bus server. */
	private static JsonObject rideOrder(JsonObject p) {
		if (str(p, "orderNo").isEmpty()) {
			return state(0, "订单号为空");
		}
		JsonObject order = newOrder("ride", str(p, "userId"));
		for (Iterator<Map.Entry<String, JsonElement>> it = p.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, JsonElement> entry = it.next();
			if (!entry.getKey().equals("orderNo") && !entry.getKey().equals("deviceInfo")) {
				order.add(entry.getKey(), entry.getValue());
			}
		}
		order.addProperty("rideOrderNo", str(p, "orderNo"));
		return state(1, "提交成功");
	}
}
