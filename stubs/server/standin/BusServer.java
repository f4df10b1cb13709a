/*
 * Stand-in for the bus ticket server: the ".../destweb" interface with action/subAction parameters and XML
 * replies (what busticket.request.BusRequests, OrderRequests, PushOrderRequests, OrderQuery and
 * busticket.util.PhoneUtil call), and the backup schedule interface ".../ticketfn/GetData.do" (POST, GBK).
 * Not the real server: cities, stations, destinations, runs with their seats and prices, and phone-bill
 * balances come from stubs/data/bus-server.json; bookings, their queue state and orders are kept in memory.
 *
 * Runs are sold for the dates from today to today + "presale" days, on the weekdays in "days" (1 = Monday);
 * the seats left on a date are the run's seats less those booked on that date. A booking is queued; asking its
 * queue state processes the queue in booking order, which tickets it (order number, unpaid) or fails it when
 * the seats are gone. Errors answer HTTP 400 with the message as plain text.
 *
 * Payment (pay/apply) answers unpaid; only a test's own call to setPaid(true) lets it pay an order.
 * The balance query (money/query) answers "mobile|pay_type|balance in cents|status" (status 0000 = a valid
 * number) and takes no money. For a valid number it also "sends" the number's auto pay authorisation code by
 * SMS (a test reads the text with sms(mobile)); pay/apply takes only that code for the order's number.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BusServer {

	static final String DATA_FILE = "stubs/data/bus-server.json";

	private static HttpServer server;
	private static String baseUrl;
	private static JsonObject data;
	private static boolean paid;

	/** bookings by book id, in booking order */
	private static final Map<String, Map<String, String>> bookings = new LinkedHashMap<String, Map<String, String>>();
	/** auto pay authorisation codes by mobile, and the last SMS sent to each mobile */
	private static final Map<String, String> authCodes = new HashMap<String, String>();
	private static final Map<String, String> smsSent = new HashMap<String, String>();
	private static int sequence = 1000;

	/** Starts the server once on 127.0.0.1 at a free port; returns its base URL. */
	public static synchronized String start() throws IOException {
		if (server != null) {
			return baseUrl;
		}
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
				.getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", BusServer::handle);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		return baseUrl;
	}

	/** For tests only: lets pay/apply pay orders (true) or answer unpaid (false, the default). */
	public static synchronized void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The text of the last SMS sent to the mobile, or null. */
	public static synchronized String sms(String mobile) {
		return smsSent.get(mobile);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		boolean backup = exchange.getRequestURI().getPath().endsWith("/GetData.do");
		String charset = backup ? "GBK" : "UTF-8";
		int status = 200;
		String body;
		try {
			Map<String, String> p = params(exchange, charset);
			synchronized (BusServer.class) {
				body = answer(p.get("action") + "/" + p.get("subAction"), p);
			}
		} catch (Refusal e) {
			status = 400;
			body = e.getMessage();
			charset = "UTF-8";
		}
		byte[] bytes = body.getBytes(charset);
		exchange.getResponseHeaders().set("Content-Type",
				(status == 200 && body.startsWith("<") ? "text/xml" : "text/plain") + "; charset=" + charset);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> params(HttpExchange exchange, String charset) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		String form = (query == null ? "" : query) + "&" + new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		return p;
	}

	private static String answer(String request, Map<String, String> p) throws Refusal {
		switch (request) {
		case "city/list_by_key":
			return cities(get(p, "key"));
		case "ridesite/list":
			return rideSites(get(p, "area"), "");
		case "ridesite/list_by_key":
			return rideSites(get(p, "area"), get(p, "key"));
		case "province/list":
			return provinces(get(p, "ridesite_code"), "");
		case "province/list_by_key":
			return provinces(get(p, "ridesite_code"), get(p, "key"));
		case "reachsite/list":
			return reachSites(get(p, "ridesite_code"), get(p, "province"), "");
		case "reachsite/list_by_key":
			return reachSites(get(p, "ridesite_code"), get(p, "province"), get(p, "key"));
		case "schedule/list":
			return schedules(get(p, "ridesite_code"), get(p, "reachsite_code"), get(p, "ridedate"));
		case "book/apply":
		case "book/apply_push":
			return book(p);
		case "queue/query":
		case "queue/query_push":
			return queueState(get(p, "orderno"));
		case "pay/apply":
			return pay(get(p, "orderno"), get(p, "money"), get(p, "code"));
		case "money/query":
			return balance(get(p, "mobile"), get(p, "pay_type"));
		case "order/list":
			return orders(p);
		case "push/register":
			return "0000";
		default:
			throw new Refusal("不支持的请求：" + request);
		}
	}

	// ---- lists

	private static String cities(String key) {
		StringBuilder xml = new StringBuilder("<response>");
		for (JsonObject city : objects("cities")) {
			if (str(city, "city").contains(key) || str(city, "zjm").contains(key.toUpperCase())) {
				xml.append("<item>").append(tag("area", str(city, "area"))).append(tag("city", str(city, "city")))
						.append(tag("zjm", str(city, "zjm"))).append("</item>");
			}
		}
		return xml.append("</response>").toString();
	}

	private static String rideSites(String area, String key) {
		StringBuilder xml = new StringBuilder("<response>");
		for (JsonObject site : objects("ridesites")) {
			if (str(site, "area").equals(area) && str(site, "name").contains(key)) {
				xml.append("<item>").append(tag("ridesite", str(site, "name")))
						.append(tag("ridesite_code", str(site, "code"))).append(tag("area", area))
						.append(tag("city", cityName(area))).append(tag("address", str(site, "address")))
						.append(tag("phone", str(site, "phone"))).append("</item>");
			}
		}
		return xml.append("</response>").toString();
	}

	private static String provinces(String rideSite, String key) {
		Set<String> names = new LinkedHashSet<String>();
		for (JsonObject site : objects("reachsites")) {
			if (str(site, "from").equals(rideSite) && str(site, "province").contains(key)) {
				names.add(str(site, "province"));
			}
		}
		StringBuilder xml = new StringBuilder("<response>");
		for (String name : names) {
			xml.append("<item>").append(tag("province", name)).append("</item>");
		}
		return xml.append("</response>").toString();
	}

	private static String reachSites(String rideSite, String province, String key) {
		StringBuilder xml = new StringBuilder("<response>");
		for (JsonObject site : objects("reachsites")) {
			if (str(site, "from").equals(rideSite) && str(site, "province").equals(province)
					&& str(site, "name").contains(key)) {
				xml.append("<item>").append(tag("site", str(site, "name"))).append(tag("site_code", str(site, "code")))
						.append("</item>");
			}
		}
		return xml.append("</response>").toString();
	}

	/** The runs between two stations that are sold on the date, with the seats left that day. */
	private static String schedules(String from, String to, String date) {
		StringBuilder xml = new StringBuilder("<response>");
		for (JsonObject run : objects("schedules")) {
			if (str(run, "from").equals(from) && str(run, "to").equals(to) && runsOn(run, date)) {
				xml.append("<item>").append(tag("runsId", str(run, "runsId"))).append(tag("runsNo", str(run, "runsNo")))
						.append(tag("runsTime", str(run, "time"))).append(tag("leftSeat", "" + seatsLeft(run, date)))
						.append(tag("limt", str(run, "limit"))).append(tag("freeKidNum", "" + freeKidsLeft(run, date)));
				for (JsonElement ticket : run.getAsJsonArray("tickets")) {
					JsonObject t = ticket.getAsJsonObject();
					xml.append("<ticket>").append(tag("seatId", str(t, "seatId")))
							.append(tag("seatType", str(t, "seatType"))).append(tag("seatPrice", str(t, "price")))
							.append("</ticket>");
				}
				xml.append("</item>");
			}
		}
		return xml.append("</response>").toString();
	}

	private static boolean runsOn(JsonObject run, String date) {
		Date day = parseDay(date);
		if (day == null) {
			return false;
		}
		Date today = parseDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		long days = (day.getTime() - today.getTime()) / (24L * 3600 * 1000);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		int weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
		return days >= 0 && days <= run.get("presale").getAsInt() && str(run, "days").contains("" + weekday);
	}

	private static int seatsLeft(JsonObject run, String date) {
		int taken = 0;
		for (Map<String, String> b : bookings.values()) {
			if (holdsSeats(b, run, date)) {
				taken += Integer.parseInt(b.get("number")) + Integer.parseInt(b.get("freeNum"));
			}
		}
		return Math.max(0, run.get("seats").getAsInt() - taken);
	}

	private static int freeKidsLeft(JsonObject run, String date) {
		int taken = 0;
		for (Map<String, String> b : bookings.values()) {
			if (holdsSeats(b, run, date)) {
				taken += Integer.parseInt(b.get("freeNum"));
			}
		}
		return Math.max(0, run.get("freeKids").getAsInt() - taken);
	}

	private static boolean holdsSeats(Map<String, String> b, JsonObject run, String date) {
		return "ticketed".equals(b.get("state")) && b.get("runsId").equals(str(run, "runsId"))
				&& b.get("ridedate").equals(normalDay(date));
	}

	// ---- bookings and orders

	private static String book(Map<String, String> p) throws Refusal {
		String date = get(p, "ridedate");
		JsonObject run = null;
		for (JsonObject r : objects("schedules")) {
			if (str(r, "runsId").equals(get(p, "runsId")) && str(r, "from").equals(get(p, "ridesite_code"))
					&& str(r, "to").equals(get(p, "reachsite_code"))) {
				run = r;
			}
		}
		if (run == null || !runsOn(run, date)) {
			throw new Refusal("该班次当天不售票");
		}
		JsonObject ticket = null;
		for (JsonElement t : run.getAsJsonArray("tickets")) {
			if (str(t.getAsJsonObject(), "seatId").equals(get(p, "type"))) {
				ticket = t.getAsJsonObject();
			}
		}
		if (ticket == null) {
			throw new Refusal("没有该车票种类");
		}
		int number = number(get(p, "number"));
		int freeNum = get(p, "freeNum").isEmpty() ? 0 : number(get(p, "freeNum"));
		if (number < 1 || number > run.get("limit").getAsInt()) {
			throw new Refusal("一次最多只能买" + str(run, "limit") + "张票");
		}
		if (freeNum < 0 || freeNum > number) {
			throw new Refusal("携带免票儿童数不能超过普通票数");
		}
		if (!get(p, "mobile").matches("1\\d{10}")) {
			throw new Refusal("手机号码不正确");
		}
		Map<String, String> b = new HashMap<String, String>();
		b.put("bookId", "B" + (++sequence));
		b.put("state", "queued");
		b.put("status", "");
		b.put("mobile", get(p, "mobile"));
		b.put("pay_type", get(p, "pay_type"));
		b.put("runsId", str(run, "runsId"));
		b.put("ridedate", normalDay(date));
		b.put("type", str(ticket, "seatId"));
		b.put("number", "" + number);
		b.put("freeNum", "" + freeNum);
		b.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		b.put("money", String.format("%.2f", Double.parseDouble(str(ticket, "price")) * number));
		bookings.put(b.get("bookId"), b);
		return "<response>" + tag("bookId", b.get("bookId")) + "</response>";
	}

	/** Processes the queue in booking order, then answers the booking's state. */
	private static String queueState(String bookId) throws Refusal {
		Map<String, String> booking = bookings.get(bookId);
		if (booking == null) {
			throw new Refusal("订单不存在");
		}
		for (Map<String, String> b : bookings.values()) {
			if ("queued".equals(b.get("state"))) {
				JsonObject run = run(b.get("runsId"));
				boolean fits = seatsLeft(run, b.get("ridedate")) >= Integer.parseInt(b.get("number"))
						+ Integer.parseInt(b.get("freeNum"))
						&& freeKidsLeft(run, b.get("ridedate")) >= Integer.parseInt(b.get("freeNum"));
				b.put("state", fits ? "ticketed" : "failed");
				if (fits) {
					b.put("orderNo", "T" + b.get("ridedate").replace("-", "") + b.get("bookId").substring(1));
					b.put("status", "待支付");
				}
			}
		}
		if ("failed".equals(booking.get("state"))) {
			throw new Refusal("余票不足，订票失败");
		}
		JsonObject run = run(booking.get("runsId"));
		return "<response>" + tag("bookId", bookId) + tag("orderNo", booking.get("orderNo"))
				+ tag("date", booking.get("ridedate") + " " + str(run, "time")) + tag("startStation", rideSiteName(str(run, "from")))
				+ tag("reachStation", reachSiteName(str(run, "to"))) + tag("runsNo", str(run, "runsNo"))
				+ tag("ticketType", seatType(run, booking.get("type"))) + tag("buyNum", booking.get("number"))
				+ tag("freeChild", booking.get("freeNum"))
				+ tag("freeInfo", "0".equals(booking.get("freeNum")) ? "无" : "免票儿童不占座")
				+ tag("phoneNum", booking.get("mobile")) + tag("totalPay", booking.get("money")) + "</response>";
	}

	private static String pay(String orderNo, String money, String authCode) {
		Map<String, String> order = orderByNo(orderNo);
		String code = "fail";
		String msg;
		if (!paid) {
			msg = "支付未完成，请按短信提示完成支付";
		} else if (order == null) {
			msg = "订单不存在";
		} else if (!authCode.equals(authCodes.get(order.get("mobile")))) {
			msg = "支付授权码不正确";
		} else if (!"待支付".equals(order.get("status"))) {
			msg = "订单" + order.get("status");
		} else if (!order.get("money").equals(money)) {
			msg = "支付金额与订单不符";
		} else {
			order.put("status", "已支付");
			code = "success";
			msg = "支付成功";
		}
		return "<response>" + tag("code", code) + tag("msg", msg) + "</response>";
	}

	private static String balance(String mobile, String payType) {
		boolean valid = mobile.matches("1\\d{10}");
		JsonObject balances = data.getAsJsonObject("balances");
		int cents = valid && balances.has(mobile) ? balances.get(mobile).getAsInt() : 0;
		if (valid) {
			authCodes.putIfAbsent(mobile, String.valueOf(100000 + new Random().nextInt(900000)));
			smsSent.put(mobile, "您的汽车票话费自动支付授权码为" + authCodes.get(mobile) + "，请勿泄露。");
		}
		return mobile + "|" + payType + "|" + cents + "|" + (valid ? "0000" : "0001");
	}

	/** A user's tickets ordered between two days, newest first, from index start to end. */
	private static String orders(Map<String, String> p) throws Refusal {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> b : bookings.values()) {
			String day = b.get("order_time").substring(0, 10);
			if (b.containsKey("orderNo") && b.get("mobile").equals(get(p, "mobile"))
					&& day.compareTo(normalDay(get(p, "begin_date"))) >= 0 && day.compareTo(normalDay(get(p, "end_date"))) <= 0
					&& (get(p, "orderno").isEmpty() || get(p, "orderno").equals(b.get("orderNo")))
					&& (get(p, "status").isEmpty() || get(p, "status").equals(b.get("status")))) {
				found.add(0, b);
			}
		}
		int start = Math.max(0, number(get(p, "start")));
		int end = Math.min(found.size(), number(get(p, "end")));
		StringBuilder xml = new StringBuilder();
		for (int i = start; i < end; i++) {
			Map<String, String> b = found.get(i);
			JsonObject run = run(b.get("runsId"));
			xml.append("<order>").append(tag("mobile", b.get("mobile"))).append(tag("orderNo", b.get("orderNo")))
					.append(tag("status", b.get("status"))).append(tag("order_time", b.get("order_time")))
					.append(tag("runsNo", str(run, "runsNo"))).append(tag("ridedate", b.get("ridedate")))
					.append(tag("runsTime", str(run, "time"))).append(tag("ridesite", rideSiteName(str(run, "from"))))
					.append(tag("reachsite", reachSiteName(str(run, "to"))))
					.append(tag("type", seatType(run, b.get("type")))).append(tag("number", b.get("number")))
					.append(tag("freeNum", b.get("freeNum"))).append(tag("money", b.get("money")))
					.append(tag("actualprice", "已支付".equals(b.get("status")) ? b.get("money") : "0.00"))
					.append(tag("pay_type", b.get("pay_type"))).append("</order>");
		}
		return "<response>" + tag("total", "" + found.size()) + tag("count", "" + Math.max(0, end - start)) + xml
				+ "</response>";
	}

	// ---- helpers

	private static Map<String, String> orderByNo(String orderNo) {
		for (Map<String, String> b : bookings.values()) {
			if (orderNo.equals(b.get("orderNo"))) {
				return b;
			}
		}
		return null;
	}

	private static JsonObject run(String runsId) {
		for (JsonObject r : objects("schedules")) {
			if (str(r, "runsId").equals(runsId)) {
				return r;
			}
		}
		return null;
	}

	private static String seatType(JsonObject run, String seatId) {
		for (JsonElement t : run.getAsJsonArray("tickets")) {
			if (str(t.getAsJsonObject(), "seatId").equals(seatId)) {
				return str(t.getAsJsonObject(), "seatType");
			}
		}
		return "";
	}

	private static String cityName(String area) {
		for (JsonObject city : objects("cities")) {
			if (str(city, "area").equals(area)) {
				return str(city, "city");
			}
		}
		return "";
	}

	private static String rideSiteName(String code) {
		for (JsonObject site : objects("ridesites")) {
			if (str(site, "code").equals(code)) {
				return str(site, "name");
			}
		}
		return reachSiteName(code);
	}

	private static String reachSiteName(String code) {
		for (JsonObject site : objects("reachsites")) {
			if (str(site, "code").equals(code)) {
				return str(site, "name");
			}
		}
		return code;
	}

	private static Date parseDay(String date) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			return format.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/** "2015-3-7" and "2015-03-07" both give "2015-03-07". */
	private static String normalDay(String date) {
		Date day = parseDay(date);
		return day == null ? date : new SimpleDateFormat("yyyy-MM-dd").format(day);
	}

	private static int number(String value) throws Refusal {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new Refusal("参数错误：" + value);
		}
	}

	private static List<JsonObject> objects(String name) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray(name)) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static String str(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsString() : "";
	}

	private static String get(Map<String, String> p, String name) {
		String value = p.get(name);
		return value == null ? "" : value;
	}

	private static String tag(String name, String value) {
		String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + text + "</" + name + ">";
	}

	/** A request the server refuses; answered with HTTP 400 and the message. */
	private static class Refusal extends Exception {
		Refusal(String message) {
			super(message);
		}
	}
}
