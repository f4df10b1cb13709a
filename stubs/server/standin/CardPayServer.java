/*
 * Stand-in for the bank-card top-up payment server of the com.dallanex.mcharge SDK (its commenurl endpoint).
 * Not the real server: a billing service, so it checks what it can from the request and its data
 * (stubs/data/card-pay-server.json: number segments, fee rule, card BINs) and answers every payment unpaid;
 * only a test's own call to setPaid makes payments succeed.
 *
 * Request: form POST (GBK) with funCode, rpid, secretKey (the client's random AES key, RSA-encrypted with key one,
 * hex) and secretData (the name=value&... body, AES/ECB/PKCS5-encrypted GBK text, Base64). The card number
 * (secretCardId) and expiry (cardExpireDate) are RSA-encrypted with key two. The server makes its own two RSA key
 * pairs at start; the start points RsaPublicKeys.publicKeyOne/publicKeyTwo at publicKeyOne()/publicKeyTwo().
 * Reply: name=value&... in GBK, retCode 0000 when accepted.
 * funCodes: 301002 init (issues a terminal id), 300009 number lookup, 300010 last card of the terminal,
 * 300008 SMS code for a trade (read with smsCode), 302002 pay.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CardPayServer {

	static final String DATA = "stubs/data/card-pay-server.json";
	static final Charset GBK = Charset.forName("GBK");

	private static KeyPair keyOne;
	private static KeyPair keyTwo;
	private static JSONObject data;
	private static volatile boolean paid;
	private static int counter;
	/** tradeNo -> {code, mobileId, pickupMobileId, amount} */
	private static final Map<String, String[]> trades = new HashMap<String, String[]>();
	/** terminalId -> {last four digits, bank} of the last card paid with */
	private static final Map<String, String[]> lastCards = new HashMap<String, String[]>();
	private static String lastCode;

	/** Only a test's own call makes payments succeed. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The SMS code the server "sent" last. */
	public static String smsCode() {
		return lastCode;
	}

	public static String publicKeyOne() {
		return hex(keyOne.getPublic().getEncoded());
	}

	public static String publicKeyTwo() {
		return hex(keyTwo.getPublic().getEncoded());
	}

	/** Starts the server on 127.0.0.1 and returns the URL to set as fj.mcharge.url. */
	public static synchronized String start() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		keyOne = generator.generateKeyPair();
		keyTwo = generator.generateKeyPair();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", CardPayServer::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/wirelessbusi/commenurl";
	}

	static void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try {
			Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), GBK), true);
			String aesKey = new String(rsa(keyOne.getPrivate(), form.get("secretKey")), GBK);
			Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(GBK), "AES"));
			String plain = new String(aes.doFinal(Base64.getDecoder().decode(form.get("secretData"))), GBK);
			Map<String, String> answer;
			synchronized (CardPayServer.class) {
				answer = answer(form.get("funCode"), parse(plain, false));
			}
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : answer.entrySet()) {
				sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
			body = sb.toString().getBytes(GBK);
		} catch (Exception e) {
			status = 400;
			body = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=GBK");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static Map<String, String> answer(String funCode, Map<String, String> req) throws Exception {
		Map<String, String> rsp = new LinkedHashMap<String, String>();
		if ("301002".equals(funCode)) {
			if (empty(req.get("channelId")) || empty(req.get("clientType"))) {
				return result(rsp, "1001", "参数错误");
			}
			String terminalId = req.get("terminalId");
			result(rsp, "0000", "成功");
			rsp.put("terminalId", empty(terminalId) ? "T" + (++counter) + System.currentTimeMillis() : terminalId);
			return rsp;
		}
		if ("300009".equals(funCode)) {
			JSONObject segment = segment(req.get("mobileId"));
			if (segment == null) {
				return result(rsp, "1002", "不支持该号码充值");
			}
			result(rsp, "0000", "成功");
			rsp.put("provCode", segment.getString("provCode"));
			rsp.put("provName", segment.getString("provName"));
			rsp.put("feeRule", data.getString("feeRule"));
			rsp.put("timeNotice", data.getString("timeNotice"));
			return rsp;
		}
		if ("300010".equals(funCode)) {
			String[] card = lastCards.get(req.get("terminalId"));
			result(rsp, "0000", "成功");
			rsp.put("cardIdLast", card == null ? "" : card[0]);
			rsp.put("bankName", card == null ? "" : card[1]);
			return rsp;
		}
		if ("300008".equals(funCode)) {
			if (segment(req.get("pickupMobileId")) == null || !isPhone(req.get("mobileId"))) {
				return result(rsp, "1002", "手机号码错误");
			}
			if (!validAmount(req.get("amount"))) {
				return result(rsp, "1003", "不支持的充值金额");
			}
			String tradeNo = "TN" + System.currentTimeMillis() + (++counter);
			lastCode = String.format("%06d", new SecureRandom().nextInt(1000000));
			trades.put(tradeNo, new String[] {lastCode, req.get("mobileId"), req.get("pickupMobileId"), req.get("amount")});
			result(rsp, "0000", "验证码已发送");
			rsp.put("tradeNo", tradeNo);
			return rsp;
		}
		if ("302002".equals(funCode)) {
			return pay(req, rsp);
		}
		return result(rsp, "9999", "不支持的功能号");
	}

	static Map<String, String> pay(Map<String, String> req, Map<String, String> rsp) throws Exception {
		if (segment(req.get("pickupMobileId")) == null || !validAmount(req.get("origAmt"))) {
			return result(rsp, "1003", "充值号码或金额错误");
		}
		if (!"1".equals(req.get("cardType"))) {
			return result(rsp, "2001", "仅支持信用卡");
		}
		if (req.get("cvv2") == null || !req.get("cvv2").matches("\\d{3}")) {
			return result(rsp, "2002", "安全码错误");
		}
		String expiry = new String(rsa(keyTwo.getPrivate(), req.get("cardExpireDate")), GBK);
		Calendar now = Calendar.getInstance();
		if (!expiry.matches("\\d{4}") || Integer.parseInt(expiry.substring(2)) * 100 + Integer.parseInt(expiry.substring(0, 2))
				< (now.get(Calendar.YEAR) - 2000) * 100 + now.get(Calendar.MONTH) + 1) {
			return result(rsp, "2003", "卡片已过期");
		}
		String[] card;
		if ("1".equals(req.get("isHistory"))) {
			// a new card: the trade's SMS code and the card number
			String[] trade = trades.get(req.get("tradeNo"));
			if (trade == null || !trade[0].equals(req.get("verifyCode")) || !trade[1].equals(req.get("mobileId"))
					|| !trade[3].equals(req.get("origAmt"))) {
				return result(rsp, "2004", "短信验证码错误");
			}
			String cardNo = new String(rsa(keyTwo.getPrivate(), req.get("secretCardId")), GBK);
			String bank = bank(cardNo);
			if (!luhn(cardNo)) {
				return result(rsp, "2005", "信用卡卡号错误");
			}
			if (bank == null) {
				return result(rsp, "2006", "暂不支持该银行的信用卡");
			}
			card = new String[] {cardNo.substring(cardNo.length() - 4), bank};
		} else {
			card = lastCards.get(req.get("terminalId"));
			if (card == null || !card[0].equals(req.get("cardIdLast"))) {
				return result(rsp, "2007", "没有可用的历史卡");
			}
		}
		if (!paid) {
			return result(rsp, "3001", "支付未完成，请稍后再试");
		}
		lastCards.put(req.get("terminalId"), card);
		return result(rsp, "0000", "支付成功");
	}

	static JSONObject segment(String mobile) throws Exception {
		if (!isPhone(mobile)) {
			return null;
		}
		JSONObject best = null;
		JSONArray segments = data.getJSONArray("segments");
		for (int i = 0; i < segments.length(); i++) {
			JSONObject s = segments.getJSONObject(i);
			if (mobile.startsWith(s.getString("prefix"))
					&& (best == null || s.getString("prefix").length() > best.getString("prefix").length())) {
				best = s;
			}
		}
		return best;
	}

	static String bank(String cardNo) throws Exception {
		String best = null;
		int bestLength = 0;
		JSONArray banks = data.getJSONArray("banks");
		for (int i = 0; i < banks.length(); i++) {
			JSONObject b = banks.getJSONObject(i);
			if (cardNo.startsWith(b.getString("bin")) && b.getString("bin").length() > bestLength) {
				best = b.getString("bank");
				bestLength = b.getString("bin").length();
			}
		}
		return best;
	}

	static boolean luhn(String cardNo) {
		if (!cardNo.matches("\\d{15,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < cardNo.length(); i++) {
			int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
			sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}

	static boolean validAmount(String amount) throws Exception {
		return amount != null && Arrays.asList(data.getString("feeRule").split("#")[1].split("\\|")).contains(amount.trim());
	}

	static boolean isPhone(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty() || "null".equals(s);
	}

	static Map<String, String> result(Map<String, String> rsp, String code, String msg) {
		rsp.put("retCode", code);
		rsp.put("retMsg", msg);
		return rsp;
	}

	static byte[] rsa(PrivateKey key, String hex) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return cipher.doFinal(bytes);
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}

	static Map<String, String> parse(String text, boolean urlEncoded) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				String value = pair.substring(eq + 1);
				map.put(pair.substring(0, eq), urlEncoded ? URLDecoder.decode(value, "GBK") : value);
			}
		}
		return map;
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
