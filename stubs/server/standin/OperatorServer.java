/*
 * Stand-in for the operator's BOSS query gateway that com.welveto.utils posts to (ConstantUrl.BASE_URL).
 * Same wire form as the library: the form field "message" is Base64(DES/CBC/PKCS5({"req":{...}})), and the
 * answer goes back the same way. Answers come from stubs/data/operator.json (kept in memory per start).
 * The signing-key check (reqtype 1100) always refuses; product orders (3108) and number subscriptions
 * (3110) answer unpaid unless a test calls setPaid(true).
 */
package standin;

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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperatorServer {
	static final String DATA = "stubs/data/operator.json";
	/** The protocol's shared DES key and IV, as the library's DES class has them. */
	static final byte[] KEY = "CHANGEME".getBytes(StandardCharsets.US_ASCII);
	static final byte[] IV = {1, 2, 3, 4, 5, 9, 7, 8};
	/** reqtype -> the subscriber's entry that answers it */
	static final Map<String, String> SECTIONS = new HashMap<String, String>();
	static {
		SECTIONS.put("cc_qrymsisdn_by_imsi", "msisdn");
		SECTIONS.put("BM_186QryHomeCityByMsisdn", "home_city");
		SECTIONS.put("query_allproduct_inurestatus", "products");
		SECTIONS.put("3105", "traffic");
		SECTIONS.put("3106", "tel_cost");
		SECTIONS.put("3107", "ass_card");
		SECTIONS.put("4101", "point");
		SECTIONS.put("1106", "user_info");
		SECTIONS.put("1108", "imei");
		SECTIONS.put("1109", "user_info");
		SECTIONS.put("1110", "vip");
		SECTIONS.put("3109", "sub_msisdn");
	}
	private static volatile boolean paid;

	/** Only a test's own call makes orders and subscriptions paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Starts a server on 127.0.0.1 and returns the URL to put in ConstantUrl.BASE_URL. */
	public static String start() throws IOException {
		final JSONArray subscribers;
		try {
			subscribers = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)),
					StandardCharsets.UTF_8)).getJSONArray("subscribers");
		} catch (JSONException e) {
			throw new IOException(DATA + ": " + e.getMessage());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> handle(exchange, subscribers));
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/KDCServer/control/bossService";
	}

	static void handle(HttpExchange exchange, JSONArray subscribers) throws IOException {
		byte[] body;
		int status = 200;
		try {
			String message = formField(readAll(exchange.getRequestBody()), "message");
			JSONObject req = new JSONObject(crypt(Cipher.DECRYPT_MODE, message)).getJSONObject("req");
			JSONObject rsp;
			synchronized (subscribers) {
				rsp = answer(req, subscribers);
			}
			body = crypt(Cipher.ENCRYPT_MODE, new JSONObject().put("rsp", rsp).toString())
					.getBytes(StandardCharsets.US_ASCII);
		} catch (Exception e) {
			status = 400;
			body = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static JSONObject answer(JSONObject req, JSONArray subscribers) throws JSONException {
		String type = req.optString("reqtype");
		JSONObject rsp = new JSONObject().put("reqtype", type);
		if ("1100".equals(type)) {
			return result(rsp, "1101", "signing key not registered");
		}
		if ("get_telphone".equals(type)) {
			return result(rsp, "1005", "no calling number: request did not come through the mobile gateway");
		}
		String number = "";
		for (String key : new String[] {"msisdn", "phone", "account", "obj_id"}) {
			if (number.isEmpty()) {
				number = req.optString(key);
			}
		}
		JSONObject sub = null;
		for (int i = 0; i < subscribers.length(); i++) {
			JSONObject s = subscribers.getJSONObject(i);
			if (number.isEmpty() ? s.getString("imsi").equals(req.optString("imsi"))
					: s.getString("msisdn").equals(number)) {
				sub = s;
			}
		}
		if (type.startsWith("judge_fjcmcc_by_")) {
			return result(rsp, "0", "ok").put("is_fjcmcc", sub != null ? "1" : "0");
		}
		if (sub == null) {
			return result(rsp, "2001", "unknown number");
		}
		if (SECTIONS.containsKey(type)) {
			return result(rsp, "0", "ok").put(SECTIONS.get(type), sub.get(SECTIONS.get(type)));
		}
		JSONObject products = sub.getJSONObject("products");
		JSONArray subNumbers = sub.getJSONArray("sub_msisdn");
		switch (type) {
		case "psd_auth":
		case "w_city_psd_auth":
		case "1107":
			String psd = req.has("password") ? req.getString("password") : req.optString("psd");
			if (!sub.getString("psd").equals(psd)) {
				return result(rsp, "2002", "wrong password");
			}
			return "1107".equals(type) ? result(rsp, "0", "ok").put("sim_info", sub.get("sim_info"))
					: result(rsp, "0", "ok");
		case "query_oneproduct_status":
			String productId = req.optString("product_id");
			return result(rsp, "0", "ok").put("product_id", productId)
					.put("status", products.optString(productId, "0"));
		case "5101":
			String service = req.optString("service_id");
			return result(rsp, "0", "ok").put("service_id", service)
					.put("status", indexOf(sub.getJSONObject("vip").getJSONArray("services"), service) >= 0 ? "1" : "0");
		case "cc_query_multi_msisdn":
			return result(rsp, "0", "ok").put("sub_msisdn", req.optString("sub_msisdn"))
					.put("is_sub", indexOf(subNumbers, req.optString("sub_msisdn")) >= 0 ? "1" : "0");
		case "3108":
		case "3110":
			if (!paid) {
				return result(rsp, "3001", "unpaid: payment not confirmed");
			}
			if ("3108".equals(type)) {
				JSONArray items = req.getJSONArray("user_product_list");
				for (int i = 0; i < items.length(); i++) {
					products.put(items.getJSONObject(i).getString("product_id"), "1");
				}
			} else if ("1".equals(req.optString("opr_type"))) {
				if (indexOf(subNumbers, req.optString("sub_msisdn")) < 0) {
					subNumbers.put(req.optString("sub_msisdn"));
				}
			} else if (indexOf(subNumbers, req.optString("sub_msisdn")) >= 0) {
				subNumbers.remove(indexOf(subNumbers, req.optString("sub_msisdn")));
			}
			return result(rsp, "0", "ok");
		default:
			return result(rsp, "9999", "unsupported reqtype");
		}
	}

	static JSONObject result(JSONObject rsp, String code, String msg) throws JSONException {
		return rsp.put("retcode", code).put("retmsg", msg);
	}

	static int indexOf(JSONArray array, String value) {
		for (int i = 0; i < array.length(); i++) {
			if (array.optString(i).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	static String formField(String form, String name) throws IOException {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		throw new IOException("no form field " + name);
	}

	static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			bytes.write(buf, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** DES/CBC/PKCS5 with Base64 text outside; the MIME decoder skips the spaces the library's encoder inserts. */
	static String crypt(int mode, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "DES"), new IvParameterSpec(IV));
		if (mode == Cipher.ENCRYPT_MODE) {
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		}
		return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
