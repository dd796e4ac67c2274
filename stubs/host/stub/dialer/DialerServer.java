/*
 * Stand-in for the dialer's account and call server (http://{DfineUriPrefixVice}:{DfineUriPrefixport}/
 * {uri_verson}/{brandid}/{svc}), which can't be had here. A small HTTP server on 127.0.0.1 (free port) that answers
 * every svc the app sends (GET query, or POST body for contacts/backup and statistic/act_upload) in the JSON its
 * callers read. It checks the signing of KcCoreService.returnParamStr: the parameters but auth and sign, sorted,
 * joined as k=v&..., then sign = md5(that + "&" + auth + "&" + md5(password, uid only) + tk); a wrong token or
 * signature, or a uid signing for an account whose session the server ended (until it logs in again), gets result 403
 * with the current token (tk) and key versions (an, kn).
 * State: accounts made by registration (uid, phone, password, balance and gift balance in fen, call display,
 * backed-up contacts, check-in day, call requests with their time, listed on the bills page /calls/{uid} that
 * config/tpl names), the texts it "sends" to phones (outbox: passwords, codes), orders, the recharge
 * cards of dialer.json, which credit a balance once, notices (syslist), statistics. Orders paid through Alipay,
 * UnionPay or the WAP page stay unpaid: those are payment services that are not rebuilt.
 */
package stub.dialer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialerServer {

	/** a registered account */
	public static final class Account {
		public final String uid;
		public String phone;
		public String password;
		/** balance and gift balance, in fen */
		public long balance;
		public long gift;
		public boolean showNum;
		public String contacts = "";
		public int contactCount;
		public String lastBackup = "";
		public String lastRenew = "";
		public String checkinDay = "";
		public boolean regGiftTaken;
		/** the server ended the account's session: uid-signed requests get 403 until it logs in again */
		public boolean signedOut;
		String bindCode;
		String bindPhone;
		/** the call requests: {callee, time} */
		public final List<String[]> calls = new ArrayList<>();

		Account(String uid, String phone, String password) {
			this.uid = uid;
			this.phone = phone;
			this.password = password;
		}
	}

	private final HttpServer server;
	private final JSONObject data;
	private final String passwdKey;
	private final Random random = new Random();
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final Set<String> usedCards = new HashSet<>();
	/** texts sent to phones: {phone, text} */
	public final List<String[]> outbox = new ArrayList<>();
	/** orders by order id: account, goodsid, paytype, price (fen), paid */
	public final Map<String, JSONObject> orders = new LinkedHashMap<>();
	/** notices of config/sysmsg */
	public final JSONArray syslist;
	private String release;
	private String releaseInfo;
	private String releaseMode = "manual";
	/** statistic/* requests received, by svc */
	public final Map<String, List<Map<String, String>>> statistics = new LinkedHashMap<>();
	/** requests received, by svc */
	public final Map<String, Integer> requests = new LinkedHashMap<>();
	private String token = Long.toHexString(new Random().nextLong());
	private int uidKeyVersion = 1;
	private int keyVersion = 1;
	private int nextUid = 10000001;
	private int nextOrder = 1;
	private String pushHost = "";
	private int pushPort;

	private DialerServer(String passwdKey) throws IOException, JSONException {
		this.passwdKey = passwdKey;
		data = new JSONObject(new String(Files.readAllBytes(new File("stubs/host/stub/dialer/dialer.json").toPath()),
				StandardCharsets.UTF_8));
		syslist = data.getJSONArray("syslist");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** passwdKey: the app's @string/passwad_key, with which change_pwd encrypts the passwords */
	public static DialerServer start(String passwdKey) throws IOException, JSONException {
		return new DialerServer(passwdKey);
	}

	public String host() {
		return "127.0.0.1";
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** the push server that config/app hands out */
	public synchronized void setPushServer(String host, int port) {
		pushHost = host;
		pushPort = port;
	}

	/** a new signing token: the app's next request gets 403 with it and is repeated */
	public synchronized void renewToken() {
		token = Long.toHexString(random.nextLong());
		keyVersion++;
	}

	public synchronized Account account(String phoneOrUid) {
		for (Account a : accounts.values()) {
			if (a.uid.equals(phoneOrUid) || phoneOrUid.equals(a.phone)) {
				return a;
			}
		}
		return null;
	}

	/** registers an account directly (as an earlier registration would have) */
	public synchronized Account register(String phone, String password) {
		Account a = new Account(String.valueOf(nextUid++), phone, password);
		a.gift = 100;
		accounts.put(a.uid, a);
		return a;
	}

	/** the last text sent to a phone, or null */
	public synchronized String lastText(String phone) {
		for (int i = outbox.size() - 1; i >= 0; i--) {
			if (outbox.get(i)[0].equals(phone)) {
				return outbox.get(i)[1];
			}
		}
		return null;
	}

	/** a newer release of the app: config/update offers it (update_addr apk/kc2011.apk) to clients of another version */
	public synchronized void publish(String version, String info) {
		publish(version, info, "manual");
	}

	/** mandatory: "manual" (offered when the user checks for it); another mode ("force") is also prompted at start, once a day */
	public synchronized void publish(String version, String info, String mandatory) {
		release = version;
		releaseInfo = info;
		releaseMode = mandatory;
	}

	public synchronized int count(String svc) {
		return requests.containsKey(svc) ? requests.get(svc) : 0;
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/apk/") || path.startsWith("/pay/") || path.startsWith("/banner/")
					|| path.startsWith("/calls/")) {
				// packages (upgrade, more apps, plug-ins) as 4 KiB of bytes; pay pages (WAP pay) say the order is
				// unpaid; banners (goods' adver_list) as a small grey PNG; an account's call bills (config/tpl's
				// wap_call_log) list its call requests
				body = path.startsWith("/apk/") ? new byte[4096] : path.startsWith("/banner/") ? banner()
						: (path.startsWith("/calls/") ? callBills(path.substring(7))
								: "<html><body>订单未支付</body></html>").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", path.startsWith("/apk/")
						? "application/vnd.android.package-archive" : path.startsWith("/banner/") ? "image/png"
						: "text/html; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
				return;
			}
			String[] parts = path.split("/", 4);
			String query = "POST".equals(exchange.getRequestMethod()) ? read(exchange.getRequestBody())
					: exchange.getRequestURI().getRawQuery();
			JSONObject reply;
			synchronized (this) {
				reply = parts.length < 4 ? result("1", "未知接口") : answer(parts[3], parse(query));
			}
			body = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
		} catch (Exception e) {
			e.printStackTrace();
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] banner() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 16, java.awt.image.BufferedImage.TYPE_BYTE_GRAY),
				"png", out);
		return out.toByteArray();
	}

	private synchronized String callBills(String uid) {
		StringBuilder page = new StringBuilder("<html><body><table>");
		Account a = accounts.get(uid);
		for (String[] call : a == null ? new ArrayList<String[]>() : a.calls) {
			page.append("<tr><td>").append(call[0]).append("</td><td>").append(call[1]).append("</td></tr>");
		}
		return page.append("</table></body></html>").toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toString("UTF-8");
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new TreeMap<>();
		if (query != null && query.length() > 0) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				params.put(k, v);
			}
		}
		return params;
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** RC4 + Base64, as the app's StringEncryptUtil.encrypt */
	private String decrypt(String base64) {
		try {
			Cipher c = Cipher.getInstance("ARCFOUR");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(passwdKey.getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
			return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject result(String code, String reason) throws JSONException {
		return new JSONObject().put("result", code).put("reason", reason);
	}

	private JSONObject denied() throws JSONException {
		return result("403", "签名错误").put("tk", token).put("an", uidKeyVersion).put("kn", keyVersion);
	}

	private static String yuan(long fen) {
		return String.format("%d.%02d", fen / 100, fen % 100);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private String newPassword() {
		return String.valueOf(100000 + random.nextInt(900000));
	}

	private JSONObject answer(String svc, Map<String, String> p) throws JSONException {
		requests.merge(svc, 1, Integer::sum);
		String auth = p.remove("auth");
		String sign = p.remove("sign");
		Account user = null;
		if (!token.equals(p.get("tk")) || auth == null || sign == null) {
			return denied();
		}
		StringBuilder plain = new StringBuilder();
		for (Map.Entry<String, String> e : p.entrySet()) {
			plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		String secret = "";
		if ("uid".equals(auth)) {
			user = accounts.get(p.get("uid"));
			if (user == null || user.signedOut) {
				return denied();
			}
			secret = md5(user.password);
		}
		if (!md5(plain + "&" + auth + "&" + secret + token).equals(sign)) {
			return denied();
		}
		if (svc.startsWith("statistic/")) {
			statistics.computeIfAbsent(svc, k -> new ArrayList<>()).add(new TreeMap<>(p));
			JSONObject r = result("0", "");
			if (svc.equals("statistic/feedback")) {
				r.put("code", "0");
			}
			if (svc.equals("statistic/install")) {
				r.put("invitedflag", "0").put("invitedby", "kc").put("invitedway", "default").put("channelid", "");
			}
			return r;
		}
		switch (svc) {
		case "config/update": {
			boolean newer = release != null && !release.equals(p.get("v"));
			return result("0", "").put("update_addr", newer ? "http://127.0.0.1:" + port() + "/apk/kc2011.apk" : "")
					.put("update_info", newer ? releaseInfo : "").put("new_version", newer ? release : p.get("v"))
					.put("mandatory", newer ? releaseMode : "manual").put("tips_number", newer ? "1" : "0");
		}
		case "config/ad_conf":
			return result("0", "").put("flag", "1").put("data", data.getJSONObject("ad_config"));
		case "config/goods":
			return result("0", "").put("flag", "1").put("goods_list", data.getJSONArray("goods_list"))
					.put("adver_list", new JSONArray(served(data.getJSONArray("adver_list").toString())));
		case "config/sysmsg":
			return result("0", "").put("flag", String.valueOf(syslist.length())).put("syslist", syslist)
					.put("favourable_info", "充值送话费").put("pay_info", "");
		case "config/app":
			return configApp();
		case "config/more":
			return result("0", "").put("flag", "1")
					.put("data_list", new JSONArray(served(data.getJSONArray("more").toString())))
					.put("checkin", data.getJSONObject("checkin"));
		case "config/tpl": {
			JSONObject r = result("0", "").put("flag", "1");
			JSONObject tpl = new JSONObject(served(data.getJSONObject("tpl").toString())
					.replace("{uid}", user == null ? "" : user.uid));
			for (java.util.Iterator<String> it = tpl.keys(); it.hasNext();) {
				String k = it.next();
				r.put(k, tpl.get(k));
			}
			return r;
		}
		case "account/reg":
			return registerByText(p.get("phone"));
		case "account/cb_code":
			return voiceCode(p.get("phone"));
		case "account/paycard_reg":
			return cardRegister(p.get("phone"), p.get("cardkey"));
		case "account/nobind_login":
		case "account/login":
			return login(p.get("account"), p.get("passwd"));
		case "user/find_pwd": {
			Account a = p.get("account") == null ? null : account(p.get("account"));
			if (a == null) {
				return result("1", "账号不存在");
			}
			outbox.add(new String[] { a.phone, "您的优惠电话账号:" + a.uid + " 密码:" + a.password });
			return result("0", "密码已通过短信发送到您绑定的手机");
		}
		case "order/pay":
			// 替别人充值（account）时不必登录
			if (user == null && (p.get("account") == null || p.get("account").length() == 0)) {
				return result("1", "请先登录");
			}
			return pay(user, p);
		default:
			break;
		}
		// 以下接口需要登录
		if (user == null) {
			return result("1", "请先登录");
		}
		switch (svc) {
		case "user/change_pwd":
			if (!user.password.equals(decrypt(p.get("old_passwd")))) {
				return result("1", "原密码错误");
			}
			user.password = decrypt(p.get("new_passwd"));
			return result("0", "密码修改成功");
		case "user/bind_req":
			if (!md5(user.password).equals(p.get("passwd"))) {
				return result("1", "密码错误");
			}
			if (account(p.get("new_phone")) != null) {
				return result("2", "该号码已被绑定");
			}
			user.bindPhone = p.get("new_phone");
			user.bindCode = String.valueOf(1000 + random.nextInt(9000));
			outbox.add(new String[] { user.bindPhone, "您的绑定验证码:" + user.bindCode });
			return result("0", "验证码已发送");
		case "user/bind_submit":
			if (user.bindCode == null || !user.bindCode.equals(p.get("code"))
					|| !p.get("new_phone").equals(user.bindPhone)) {
				return result("1", "验证码错误");
			}
			user.phone = user.bindPhone;
			user.bindCode = null;
			return result("0", "绑定成功").put("mobile", user.phone);
		case "user/wallet":
			return result("0", "").put("balance", yuan(user.balance + user.gift)).put("basicbalance", yuan(user.balance))
					.put("giftbalance", yuan(user.gift)).put("valid_date", "2099-12-31")
					.put("calltime", String.valueOf((user.balance + user.gift) / 10))
					.put("balance_info", "基本账户" + yuan(user.balance) + "元，赠送账户" + yuan(user.gift) + "元")
					.put("packagelist", new JSONArray());
		case "user/show_num":
			if ("open".equals(p.get("operate"))) {
				user.showNum = true;
			} else if ("stop".equals(p.get("operate"))) {
				user.showNum = false;
			}
			return result("0", "").put("status", user.showNum ? "1" : "2");
		case "user/giftpkg_leftime":
			return result("0", "").put("reg_award_tip", new JSONObject().put("reg_award_switch", !user.regGiftTaken)
					.put("info", "注册送" + yuan(user.gift) + "元话费").put("surplus", yuan(user.gift)));
		case "check_in": {
			String today = now().substring(0, 10);
			if (today.equals(user.checkinDay)) {
				return result("1", "今天已经签到过了");
			}
			user.checkinDay = today;
			user.gift += 10;
			return result("0", "签到成功，获得0.10元话费").put("sign_btntext", "已签到").put("sign_btntarget", "3035")
					.put("sign_btnresult", "签到成功").put("sign_btnresult_target", "");
		}
		case "call":
			if (user.phone == null || user.phone.length() == 0) {
				return result("14", "回拨需要绑定手机才能使用");
			}
			if (user.balance + user.gift <= 0) {
				return result("2", "余额不足，请充值");
			}
			user.calls.add(new String[] { p.get("callee"), now() });
			return result("0", "呼叫成功，请注意接听来电").put("caller", user.phone);
		case "contacts/backup":
			user.contacts = p.containsKey("vcard_contacts") ? p.get("vcard_contacts") : "";
			user.contactCount = user.contacts.split("END:VCARD", -1).length - 1;
			user.lastBackup = now();
			return result("0", "备份成功").put("contactnum", String.valueOf(user.contactCount));
		case "contacts/down":
			user.lastRenew = now();
			return result("0", "").put("contactnum", String.valueOf(user.contactCount)).put("vcard_contacts",
					user.contacts);
		case "contacts/info":
			return result("0", "").put("contactnum", String.valueOf(user.contactCount)).put("lastbackup", user.lastBackup)
					.put("lastrenew", user.lastRenew);
		default:
			return result("1", "未知接口");
		}
	}

	/** a part of dialer.json with {server} as this server's address */
	private String served(String json) {
		return json.replace("{server}", "http://127.0.0.1:" + port());
	}

	private JSONObject configApp() throws JSONException {
		JSONObject boot = new JSONObject(served(data.getJSONObject("bootini").toString()));
		boot.put("paytypes", data.getJSONArray("paytypes"));
		JSONObject push = new JSONObject().put("ip", new JSONArray()).put("port", new JSONArray());
		if (pushPort > 0) {
			push.getJSONArray("ip").put(pushHost);
			push.getJSONArray("port").put(String.valueOf(pushPort));
		}
		boot.put("push_connect_url", push);
		boot.put("driect_call", new JSONObject().put("sip_addr", boot.remove("sip_addr")).put("sip_port",
				boot.remove("sip_port")));
		return result("0", "").put("flag", "1").put("report_flag", "1").put("defaultconfig",
				new JSONObject().put("bootini", boot));
	}

	private static boolean isPhone(String phone) {
		return phone != null && phone.matches("1[3-9][0-9]{9}");
	}

	private JSONObject registerByText(String phone) throws JSONException {
		if (!isPhone(phone)) {
			return result("1", "请输入正确的手机号码");
		}
		Account a = account(phone);
		if (a == null) {
			a = register(phone, newPassword());
		}
		outbox.add(new String[] { phone, "您的优惠电话账号:" + a.uid + " 密码:" + a.password });
		return result("0", "注册成功，账号和密码已通过短信发送到您的手机");
	}

	private JSONObject voiceCode(String phone) throws JSONException {
		if (!isPhone(phone)) {
			return result("1", "请输入正确的手机号码");
		}
		outbox.add(new String[] { phone, "语音验证码:" + (1000 + random.nextInt(9000)) });
		return result("0", "请接听来电获取验证码");
	}

	private JSONObject card(String cardno, String cardpwd) throws JSONException {
		JSONArray cards = data.getJSONArray("cards");
		for (int i = 0; i < cards.length(); i++) {
			JSONObject c = cards.getJSONObject(i);
			if ((cardno == null || c.getString("cardno").equals(cardno)) && (cardpwd == null || c.getString("cardpwd").equals(cardpwd))) {
				return c;
			}
		}
		return null;
	}

	private JSONObject cardRegister(String phone, String cardkey) throws JSONException {
		if (!isPhone(phone)) {
			return result("1", "请输入正确的手机号码");
		}
		JSONObject c = null;
		JSONArray cards = data.getJSONArray("cards");
		for (int i = 0; i < cards.length(); i++) {
			if (cards.getJSONObject(i).getString("cardpwd").equals(cardkey)) {
				c = cards.getJSONObject(i);
			}
		}
		if (c == null) {
			return result("1", "充值卡密码错误");
		}
		if (!usedCards.add(c.getString("cardno"))) {
			return result("2", "该充值卡已使用");
		}
		Account a = account(phone);
		if (a == null) {
			a = register(phone, newPassword());
		}
		a.balance += Long.parseLong(c.getString("value"));
		outbox.add(new String[] { phone, "您的优惠电话账号:" + a.uid + " 密码:" + a.password });
		return result("0", "注册成功，账号和密码已通过短信发送到您的手机");
	}

	private JSONObject login(String account, String passwdMd5) throws JSONException {
		Account a = account == null ? null : account(account);
		if (a == null || !md5(a.password).equals(passwdMd5)) {
			return result("1", "账号或密码错误");
		}
		a.signedOut = false;
		return result("0", "登录成功").put("uid", a.uid).put("mobile", a.phone == null ? "" : a.phone);
	}

	private String paykind(String paytype) throws JSONException {
		JSONArray types = data.getJSONArray("paytypes");
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).getString("paytype").equals(paytype)) {
				return types.getJSONObject(i).getString("paykind");
			}
		}
		return "";
	}

	private JSONObject pay(Account user, Map<String, String> p) throws JSONException {
		Account target = user;
		if (p.containsKey("account") && p.get("account").length() > 0) {
			target = account(p.get("account"));
			if (target == null) {
				return result("1", "充值账号不存在");
			}
		}
		String kind = paykind(p.get("paytype"));
		if (kind.equals("708")) {
			// KcRechargeAll sends the fixed card number 123456 for its own cards: they go by the password alone
			JSONObject c = card("123456".equals(p.get("cardno")) ? null : p.get("cardno"), p.get("cardpwd"));
			if (c == null) {
				return result("1", "充值卡卡号或密码错误");
			}
			if (!usedCards.add(c.getString("cardno"))) {
				return result("2", "该充值卡已使用");
			}
			target.balance += Long.parseLong(c.getString("value"));
			return result("0", "充值成功，" + yuan(Long.parseLong(c.getString("value"))) + "元已到账");
		}
		String price = null;
		JSONArray goods = data.getJSONArray("goods_list");
		for (int i = 0; i < goods.length(); i++) {
			if (goods.getJSONObject(i).getString("goods_id").equals(p.get("goodsid"))) {
				price = goods.getJSONObject(i).getString("price");
			}
		}
		if (price == null || kind.length() == 0) {
			return result("1", "套餐或支付方式不存在");
		}
		String orderId = String.format("KC%08d", nextOrder++);
		orders.put(orderId, new JSONObject().put("account", target.uid).put("goodsid", p.get("goodsid"))
				.put("paytype", p.get("paytype")).put("price", price).put("paid", false));
		JSONObject r = result("0", "下单成功").put("orderid", orderId);
		String base = "http://127.0.0.1:" + port() + "/pay/";
		switch (kind) {
		case "704":
			return r.put("notify_url", base + "alipay_notify");
		case "707":
			return r.put("epayresult", new JSONObject().put("url", base + "wap?").put("tags",
					new JSONArray().put(new JSONObject().put("name", "orderid").put("value", orderId))
							.put(new JSONObject().put("name", "price").put("value", price))));
		default:
			return r.put("merchantId", "898000000000001").put("merchantOrderId", orderId)
					.put("merchantOrderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
					.put("sign", md5(orderId + price));
		}
	}
}
