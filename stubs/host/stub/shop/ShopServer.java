/*
 * Stand-in for the app shop's server (adservice/normal/appstore2/..., rpt/..., share2/..., jzappstore/upgrade/...),
 * which can't be had here. A small HTTP server on 127.0.0.1 (free port) that reads the shop's requests as
 * HttpDataRequests sends them: form fields key (DES of device id + "g" + 4 hex digits, key "YOUR_KEY"), p (DES of the
 * JSON parameters, key: the 4 hex digits + "0000"), pagenum. It answers in the formats AdParser reads, computed
 * from catalogue.json (menus, categories, interest groups, a dozen apps, default keywords whose ids are category
 * ids): pages of 5 by pagenum, search by keyword in name or slogan, a category's keywords by its id, detail by adid;
 * comments and favourites are kept as they are posted, with the time they arrive, which becomes the app's admodtime;
 * click, show and share reports are kept and counted; the self-update offers the version after the one the request
 * carries (bp.appversion) and serves it under apk/shop-<version>.apk as a small zip; the apps' packages are served
 * under apk/<adid>.apk and the icons and pictures under img/ as small PNGs made on request.
 */
package stub.shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
	private static final int PAGE = 5;
	private final HttpServer server;
	private final JSONObject catalogue;
	private final Map<String, List<JSONObject>> comments = new HashMap<>();
	private final Map<String, String> favourites = new LinkedHashMap<>();
	/** when an app last changed (a comment, a favourite), by adid */
	private final Map<String, String> changed = new HashMap<>();
	private final List<JSONObject> feedback = new ArrayList<>();
	/** reports received, by kind: "click", "show", "share" */
	public final Map<String, List<JSONObject>> reports = new HashMap<>();
	private int requests;

	private ShopServer() throws IOException, JSONException {
		catalogue = new JSONObject(new String(Files.readAllBytes(new File("stubs/host/stub/shop/catalogue.json").toPath()), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static ShopServer start() throws IOException, JSONException {
		return new ShopServer();
	}

	/** the address for the app's server_url setting */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized int count(String kind) {
		return reports.containsKey(kind) ? reports.get(kind).size() : 0;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.startsWith("/img/")) {
				body = png(path);
			} else if (path.startsWith("/apk/shop-")) {
				body = shopPackage(path.substring(10, path.length() - 4));
			} else if (path.startsWith("/apk/")) {
				JSONObject app = app(path.substring(5).replace(".apk", ""));
				body = new byte[app == null ? 0 : app.getInt("size")];
				for (int i = 0; i < body.length; i++) {
					body[i] = (byte) (i * 31 + 7);
				}
			} else {
				Map<String, String> form = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
				String sample = des(form.get("key"), "YOUR_KEY");
				JSONObject p = new JSONObject(des(form.get("p"), sample.substring(sample.lastIndexOf('g') + 1) + "0000"));
				String page = form.containsKey("pagenum") ? form.get("pagenum") : "1";
				body = answer(path.substring(path.lastIndexOf('/') + 1), p, Integer.parseInt(page)).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized JSONObject answer(String endpoint, JSONObject p, int page) throws Exception {
		JSONObject bp = p.optJSONObject("bp");
		JSONObject reply = new JSONObject().put("code", "100").put("msg", "success").put("reqid", "r" + (++requests));
		if (bp != null) {
			reply.put("tid", "t" + Math.abs(bp.optString("appid").hashCode() % 100000));
		}
		switch (endpoint) {
		case "getContainCateNewPicMenuListNew.do":
			reply.put("p_menu", menus());
			String first = catalogue.getJSONArray("menus").getJSONObject(0).getJSONArray("subs").getJSONObject(0).getString("id");
			return list(reply, apps("menu", first), page, true);
		case "getAdListByMenuNew.do":
			return list(reply, apps("menu", p.getString("menuid")), page, true);
		case "getInterestCategoryAds.do":
			return list(reply, apps("cate", p.getString("keyid")), page, true);
		case "getInterestCategories.do":
			JSONObject interest = find(catalogue.getJSONArray("interests"), p.getString("keyid"));
			JSONArray cates = interest == null ? new JSONArray() : interest.getJSONArray("cates");
			List<JSONObject> inInterest = new ArrayList<>();
			for (int i = 0; i < cates.length(); i++) {
				inInterest.addAll(apps("cate", cates.getString(i)));
			}
			return list(reply.put("p_menu", categories(cates)), inInterest, page, true);
		case "getAdListBySubject.do":
		case "getCateAdList.do":
			JSONObject cate = find(catalogue.getJSONArray("categories"), p.getString("keyid"));
			reply.put("name", cate == null ? "" : cate.getString("name")).put("imageurl", url() + "img/c" + p.getString("keyid") + ".png");
			return list(reply.put("descriptions", "分类推荐"), apps("cate", p.getString("keyid")), page, false);
		case "getCateMenus.do":
		case "getMenuAdCategories.do":
			JSONArray all = categories(null);
			return reply.put("p_menu", all).put("p", keys(p.optString("menuid", all.getJSONObject(0).getString("id"))));
		case "getDefaultKeys.do":
			return reply.put("p", keys(null));
		case "getInterestGroups.do":
			JSONArray groups = new JSONArray();
			for (int i = 0; i < catalogue.getJSONArray("interests").length(); i++) {
				JSONObject group = catalogue.getJSONArray("interests").getJSONObject(i);
				groups.put(new JSONObject().put("id", group.getString("id")).put("name", group.getString("name")).put("icon", url() + "img/i" + group.getString("id") + ".png"));
			}
			return reply.put("p_menu", new JSONArray().put(new JSONObject().put("id", "1").put("style", "1").put("p_submenu", groups)));
		case "searchAds.do":
			List<JSONObject> found = new ArrayList<>();
			String key = p.optString("key");
			for (JSONObject app : apps(null, null)) {
				if (key.length() > 0 && (app.getString("name").contains(key) || app.getString("slogan").contains(key))) {
					found.add(app);
				}
			}
			return list(reply, found, page, false);
		case "getCoreRecommend.do":
			List<JSONObject> picked = new ArrayList<>();
			for (JSONObject app : apps(null, null)) {
				if (app.optBoolean("recom")) {
					picked.add(app);
				}
			}
			return list(reply, picked, 1, false);
		case "getAdDetail.do":
			JSONObject app = app(p.getString("adid"));
			if (app == null) {
				return reply.put("code", "101003");
			}
			reply.put("p", item(app).put("content", enc(app.getString("slogan") + "，" + app.getString("dev") + "出品"))
					.put("imageurl", url() + "img/" + app.getString("id") + "_1.png").put("appdevelop", app.getString("dev")).put("appshare", ""));
			reply.put("p_comment", commentsOf(app.getString("id"), 1));
			JSONArray same = new JSONArray();
			for (JSONObject other : apps("cate", app.getString("cate"))) {
				if (other != app) {
					same.put(item(other));
				}
			}
			return reply.put("p_recom", same).put("p_concern", same);
		case "getAdCommentList.do":
			List<JSONObject> list = comments.getOrDefault(p.getString("adid"), new ArrayList<>());
			int[] stars = new int[6];
			int sum = 0;
			for (JSONObject c : list) {
				int star = c.getInt("star");
				stars[Math.max(1, Math.min(5, (star + 9) / 10))]++;
				sum += star;
			}
			reply.put("datasize", String.valueOf(list.size())).put("pagesize", String.valueOf(PAGE))
					.put("averstar", String.valueOf(list.isEmpty() ? 0 : sum / list.size()));
			String[] names = { "", "onestarnum", "twostarnum", "threestarnum", "fourstarnum", "fivestarnum" };
			for (int i = 1; i <= 5; i++) {
				reply.put(names[i], String.valueOf(stars[i]));
			}
			return reply.put("p", commentsOf(p.getString("adid"), page));
		case "addAdComment.do":
			comments.computeIfAbsent(p.getString("adid"), k -> new ArrayList<>()).add(new JSONObject()
					.put("name", enc(bp == null ? "" : bp.optString("username"))).put("time", now())
					.put("star", (int) Double.parseDouble(p.optString("star", "0"))).put("content", p.optString("content")).put("isshow", "1"));
			changed.put(p.getString("adid"), now());
			return reply;
		case "getAdStowList.do":
			List<JSONObject> stored = new ArrayList<>();
			for (String id : favourites.keySet()) {
				stored.add(app(id));
			}
			return list(reply, stored, page, false);
		case "adStowOperate.do":
			if ("1".equals(p.optString("status"))) {
				favourites.put(p.getString("adid"), now());
			} else if ("0".equals(p.optString("status"))) {
				favourites.remove(p.getString("adid"));
			}
			changed.put(p.getString("adid"), now());
			return reply;
		case "addFeedback.do":
			feedback.add(p);
			return reply;
		case "clickRpt.do":
			return keep("click", p.getJSONArray("c"), reply);
		case "showRpt.do":
			return keep("show", p.getJSONArray("s"), reply);
		case "addShare.do":
			return keep("share", p.getJSONArray("sh"), reply);
		case "getLastVersion.do":
			// one newer than the version the app sends: 1.0 -> 1.1
			String have = bp.optString("appversion");
			String vname = have.substring(0, have.lastIndexOf('.') + 1) + (Integer.parseInt("0" + have.substring(have.lastIndexOf('.') + 1)) + 1);
			return new JSONObject(catalogue.getJSONObject("version").toString()).put("vname", vname).put("apkurl", url() + "apk/shop-" + vname + ".apk");
		default:
			return reply.put("code", "101001").put("msg", "unknown " + endpoint);
		}
	}

	private JSONObject keep(String kind, JSONArray received, JSONObject reply) throws JSONException {
		List<JSONObject> kept = reports.computeIfAbsent(kind, k -> new ArrayList<>());
		for (int i = 0; i < received.length(); i++) {
			kept.add(received.getJSONObject(i));
		}
		return reply;
	}

	private JSONObject list(JSONObject reply, List<JSONObject> apps, int page, boolean recom) throws JSONException {
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(apps.size(), page * PAGE); i++) {
			items.put(item(apps.get(i)));
		}
		reply.put("datasize", String.valueOf(apps.size())).put("pagesize", String.valueOf(PAGE)).put("p", items);
		if (recom) {
			JSONArray banners = new JSONArray();
			JSONArray picked = new JSONArray();
			for (JSONObject app : apps) {
				if (app.optBoolean("banner")) {
					banners.put(item(app));
				} else if (app.optBoolean("recom")) {
					picked.put(item(app));
				}
			}
			reply.put("p_recom", new JSONArray().put(new JSONObject().put("p_recom_type", "1").put("p_recom_content", banners))
					.put(new JSONObject().put("p_recom_type", "2").put("p_recom_content", picked)));
		}
		return reply;
	}

	private JSONObject item(JSONObject app) throws JSONException {
		String id = app.getString("id");
		return new JSONObject().put("adid", id).put("admodtime", changed.getOrDefault(id, "2014-05-01")).put("appicon", url() + "img/" + id + ".png")
				.put("appname", enc(app.getString("name"))).put("slogan", enc(app.getString("slogan"))).put("applink", url() + "apk/" + id + ".apk")
				.put("appsize", String.valueOf(app.getInt("size"))).put("appstar", app.getString("star")).put("score", app.getString("star"))
				.put("appdownloadnum", app.getString("downs")).put("sharenum", "0").put("comnum", String.valueOf(comments.getOrDefault(id, new ArrayList<>()).size()))
				.put("favnum", favourites.containsKey(id) ? "1" : "0").put("apppackagename", app.getString("pkg")).put("appversion", app.getString("ver"))
				.put("appcode", String.valueOf(app.getInt("code"))).put("p_recomid", "0").put("keyid", app.getString("cate")).put("adclicktype", app.optString("click", "1"))
				.put("bigpictrue", url() + "img/" + id + "_big.png").put("storetime", favourites.getOrDefault(id, ""));
	}

	private JSONArray menus() throws JSONException {
		JSONArray menus = new JSONArray();
		JSONArray all = catalogue.getJSONArray("menus");
		for (int i = 0; i < all.length(); i++) {
			JSONObject menu = all.getJSONObject(i);
			JSONArray subs = new JSONArray();
			for (int j = 0; j < menu.getJSONArray("subs").length(); j++) {
				JSONObject sub = menu.getJSONArray("subs").getJSONObject(j);
				subs.put(new JSONObject().put("id", sub.getString("id")).put("name", enc(sub.getString("name"))).put("type_new", "1"));
			}
			menus.put(new JSONObject().put("id", menu.getString("id")).put("name", enc(menu.getString("name"))).put("type_new", "1")
					.put("icon", url() + "img/m" + menu.getString("id") + ".png").put("icon_down", url() + "img/m" + menu.getString("id") + "_down.png")
					.put("p_submenu", subs));
		}
		return menus;
	}

	/** the categories, or those whose ids are in only */
	private JSONArray categories(JSONArray only) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray all = catalogue.getJSONArray("categories");
		for (int i = 0; i < all.length(); i++) {
			JSONObject cate = all.getJSONObject(i);
			if (only != null && !only.toString().contains("\"" + cate.getString("id") + "\"")) {
				continue;
			}
			out.put(new JSONObject().put("id", cate.getString("id")).put("name", enc(cate.getString("name"))).put("type", "1")
					.put("icon", url() + "img/c" + cate.getString("id") + ".png"));
		}
		return out;
	}

	/** the keywords of a category, or all of them */
	private JSONArray keys(String cate) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray all = catalogue.getJSONArray("keys");
		for (int i = 0; i < all.length(); i++) {
			if (cate == null || cate.equals(all.getJSONArray(i).getString(1))) {
				out.put(new JSONObject().put("keyid", all.getJSONArray(i).getString(1)).put("key", enc(all.getJSONArray(i).getString(0))));
			}
		}
		return out;
	}

	private JSONArray commentsOf(String adid, int page) {
		List<JSONObject> list = comments.getOrDefault(adid, new ArrayList<>());
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(list.size(), page * PAGE); i++) {
			out.put(list.get(i));
		}
		return out;
	}

	/** apps whose field equals value, or all apps */
	private List<JSONObject> apps(String field, String value) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		JSONArray all = catalogue.getJSONArray("apps");
		for (int i = 0; i < all.length(); i++) {
			JSONObject app = all.getJSONObject(i);
			if (field == null || value.equals(app.getString(field))) {
				out.add(app);
			}
		}
		return out;
	}

	private JSONObject app(String id) throws JSONException {
		return find(catalogue.getJSONArray("apps"), id);
	}

	private static JSONObject find(JSONArray all, String id) throws JSONException {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("id").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** the shop's own package of a version: a zip holding its version name */
	private static byte[] shopPackage(String vname) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("assets/version"));
		zip.write(vname.getBytes(StandardCharsets.UTF_8));
		zip.close();
		return out.toByteArray();
	}

	/** a small PNG of one colour taken from the path */
	public static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		int rgb = path.hashCode() | 0x808080;
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String enc(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	private static String des(String text, String key) throws Exception {
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(keyBytes));
		return new String(cipher.doFinal(Base64.getDecoder().decode(text.replace('@', '+'))), StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) != -1;) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}
}
