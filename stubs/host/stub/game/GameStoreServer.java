/*
 * Stand-in for the game center's server, the game store ("http://api.example" + "/gamestore/v7/..." and
 * "/share/addShare.do"), which can't be had here. A small HTTP server on 127.0.0.1 (a free port): it decrypts
 * each request's key and p (DES/CBC as the app's StringEncryptor writes them), keeps a catalogue of twelve games
 * with gifts, topics, new servers and reviews, and answers every endpoint that GameStoreApi calls in the JSON
 * that DataParser reads. Reports, feedback, shares and reviews are kept as posted, reviews and claimed gifts with the
 * day they arrive; each gift code is handed out once; topic votes are counted; each ranking list (by its rankid) has
 * its own games. The games' package files (small files it makes) are served under /apk/<gameid>.apk, with byte
 * ranges; the icons, screenshots and pictures it names as small PNGs (ShopServer's) and the /wap/ links it hands out
 * as plain pages, each with a link to a game and one to its topic (calling UGWapActivity's ugame object).
 */
package stub.game;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stub.shop.ShopServer;

public final class GameStoreServer {
	static final String[] NAMES = {"星空跑酷", "糖果消除", "三国名将", "深海捕鱼", "雷霆战机", "勇者之路",
			"欢乐牌局", "疯狂赛车", "萌宠农场", "武侠江湖", "魔法塔防", "极速足球"};
	/** The names' pinyin initials, which the search keywords carry. */
	static final String[] PY = {"xkpk", "tgxc", "sgmj", "shby", "ltzj", "yzzl", "hlpj", "fksc", "mcnc", "wxjh", "mftf", "jszq"};
	/** The ranking lists, by id from 1: most downloaded, best rated and newest first, and the games with new servers. */
	static final String[] LISTS = {"下载榜", "好评榜", "最新上架", "新服"};
	static final int PAGE = 10;
	static final int APK_SIZE = 96 * 1024;

	private final HttpServer server;
	public final String url;
	/** Each report as received: {"path": ..., and the request's parameters}. */
	public final List<JSONObject> reports = new ArrayList<JSONObject>();
	public final List<JSONObject> feedback = new ArrayList<JSONObject>();
	/** The Range header of each package request ("" when none). */
	public final List<String> ranges = new ArrayList<String>();
	/** Milliseconds the package download waits after each 8 KB (a slow network). */
	public volatile int apkDelay;
	private final Map<String, List<JSONObject>> reviews = new HashMap<String, List<JSONObject>>();
	private final Map<String, List<String>> codes = new HashMap<String, List<String>>();
	private final Map<String, JSONObject> claimed = new HashMap<String, JSONObject>();
	/** The topics' votes: likes and dislikes. */
	private final int[] likes = {12, 30, 7};
	private final int[] dislikes = {0, 1, 2};
	/** When the server started: its gifts start then and its messages are posted then. */
	private final long opened = System.currentTimeMillis();
	private int tids;
	private int reqids;

	/** The first server's port: a later one takes it again when it is free, so that the package addresses the task
	 *  registry keeps for the whole run (one task per game and version) stay valid. */
	private static int port;

	private GameStoreServer() throws IOException {
		HttpServer created;
		try {
			created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (BindException e) {
			created = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		}
		server = created;
		port = port == 0 ? server.getAddress().getPort() : port;
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		for (int i = 0; i < NAMES.length; i++) {
			List<JSONObject> list = new ArrayList<JSONObject>();
			list.add(review("玩家" + (i + 1), "很好玩", 4 + i % 2, "2014-01-0" + (1 + i % 9)));
			// the last game is much reviewed: its reviews span two pages
			for (int k = 1; i == NAMES.length - 1 && k <= 11; k++) {
				list.add(review("球迷" + k, "评论" + k, 3 + k % 3, "2014-01-" + (10 + k)));
			}
			reviews.put(id(i), list);
			List<String> giftCodes = new ArrayList<String>();
			for (int k = 1; k <= 3; k++) {
				giftCodes.add("GC" + (2001 + i) + "-" + k);
			}
			codes.put(String.valueOf(2001 + i), giftCodes);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	public static GameStoreServer start() throws IOException {
		return new GameStoreServer();
	}

	public void stop() {
		server.stop(0);
	}

	static String id(int i) {
		return String.valueOf(1001 + i);
	}

	static int index(String gameId) {
		try {
			int i = Integer.parseInt(gameId) - 1001;
			return i >= 0 && i < NAMES.length ? i : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	static String stamp(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A game's package file: the same bytes every time. */
	public static byte[] apk(int i) {
		byte[] data = new byte[APK_SIZE];
		for (int k = 0; k < data.length; k++) {
			data[k] = (byte) (k * 31 + i);
		}
		return data;
	}

	static boolean online(int i) {
		return i % 3 == 0;
	}

	JSONObject app(int i) throws JSONException {
		return new JSONObject().put("gameid", id(i)).put("appname", enc(NAMES[i]))
				.put("apppackagename", "com.example.game" + (i + 1)).put("appversion", "1." + i).put("appcode", i + 1)
				.put("applink", url + "/apk/" + id(i) + ".apk").put("appsize", String.valueOf(APK_SIZE))
				.put("appicon", url + "/icon/" + id(i) + ".png").put("score", enc((7 + i % 3) + ".5分"))
				.put("scorecolor", "#ff6600").put("marktype", String.valueOf(i % 3)).put("markstr", enc(online(i) ? "网游" : "单机"))
				.put("slogan", enc(NAMES[i] + "，快来玩")).put("appstar", String.valueOf((3 + i % 3) * 10))
				.put("appdownloadnum", String.valueOf(1000 * (12 - i))).put("admodtime", "2014-01-" + (10 + i))
				.put("rptkey", "rk" + id(i));
	}

	JSONArray apps(List<Integer> games, int page) throws JSONException {
		JSONArray array = new JSONArray();
		for (int k = (page - 1) * PAGE; k < games.size() && k < page * PAGE; k++) {
			array.put(app(games.get(k)));
		}
		return array;
	}

	/** A ranking list's games by its id (none for an unknown id). */
	static List<Integer> ranking(String listId) {
		List<Integer> games = new ArrayList<Integer>();
		for (int i = 0; i < NAMES.length; i++) {
			if (listId.matches("[1-3]") || listId.equals("4") && online(i)) {
				games.add(i);
			}
		}
		if (listId.equals("2")) {
			games.sort((a, b) -> b % 3 - a % 3);// by appstar, (3 + i % 3) * 10
		} else if (listId.equals("3")) {
			Collections.reverse(games);// by admodtime, 2014-01-(10 + i)
		}
		return games;
	}

	static List<Integer> all() {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < NAMES.length; i++) {
			list.add(i);
		}
		return list;
	}

	/** A game's screenshots, joined by "§" as the detail page splits them. */
	String shots(int i) {
		return url + "/shot/" + id(i) + "-1.jpg§" + url + "/shot/" + id(i) + "-2.jpg§" + url + "/shot/" + id(i) + "-3.jpg";
	}

	/** A review; appstar, like a game's, counts tenths of a star (the app divides it by 10). */
	static JSONObject review(String user, String content, int star, String time) {
		try {
			return new JSONObject().put("uid", user).put("username", enc(user)).put("usericon", "")
					.put("userphone", "").put("content", enc(content)).put("appstar", String.valueOf(star * 10))
					.put("writetime", time);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A gift (mine: its claim, {code, time}, or null), open from the server's start for thirty days. */
	JSONObject gift(int i, JSONObject mine) throws JSONException {
		String giftId = String.valueOf(2001 + i);
		JSONObject gift = new JSONObject().put("giftid", giftId).put("gameid", id(i)).put("adid", id(i))
				.put("name", enc(NAMES[i] + "新手礼包")).put("content", enc("金币 x1000"))
				.put("starttime", mine == null ? day(opened) : mine.getString("time"))
				.put("endtime", day(opened + 30 * 86400000L)).put("appicon", url + "/icon/" + id(i) + ".png")
				.put("cue", enc("进入游戏后兑换")).put("surplus", String.valueOf(codes.get(giftId).size())).put("rptkey", "rk" + id(i));
		return gift.put("activcode", mine == null ? "" : mine.getString("code"));// "" while not claimed
	}

	/** The tid the device sent (a new one when it has none yet) and a new reqid for each request. */
	synchronized JSONObject ok(String tid) throws JSONException {
		if (tid.length() == 0 || tid.equals("0")) {
			tid = "t" + (++tids);
		}
		return new JSONObject().put("code", "100").put("msg", "成功").put("tid", tid).put("reqid", "r" + (++reqids));
	}

	/** Decrypts the key and p of a request; returns p's JSON. */
	static JSONObject decrypt(String key, String p) throws Exception {
		String plainKey = des(key, "YOUR_KEY");
		String random = plainKey.substring(plainKey.lastIndexOf('g'));
		return new JSONObject(des(p, random.replaceAll("g", "") + "0000"));
	}

	static String des(String data, String key) throws Exception {
		byte[] keyBytes = key.substring(0, 8).getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(keyBytes));
		return new String(cipher.doFinal(Base64.getDecoder().decode(data.replace('@', '+'))), "UTF-8");
	}

	static Map<String, String> form(String body) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/apk/")) {
				serveApk(exchange, path);
				return;
			}
			if (!"POST".equals(exchange.getRequestMethod())) {
				String page = path.startsWith("/wap/") ? page(path.substring(5)) : null;
				exchange.getResponseHeaders().set("Content-Type", page == null ? "image/png" : "text/html; charset=utf-8");
				send(exchange, 200, path.matches(".*\\.(png|jpg)") ? ShopServer.png(path)
						: page == null ? null : ("<html><body>" + page + "</body></html>").getBytes("UTF-8"));
				return;
			}
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			Map<String, String> form = form(body.toString("UTF-8"));
			JSONObject p = decrypt(form.get("key"), form.get("p"));
			int page = form.containsKey("pagenum") ? Integer.parseInt(form.get("pagenum")) : 1;
			JSONObject reply;
			synchronized (this) {
				reply = answer(path.replace("/gamestore/v7", ""), p, page);
			}
			send(exchange, 200, reply == null ? null : reply.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, null);
		}
	}

	/**
	 * The page of a /wap/ link it hands out: an activity (act<k>), a news item (info<k>), a game (game<gameid>). Its
	 * two links open the game and the game's topic through the object that UGWapActivity gives the page (ugame).
	 */
	static String page(String link) {
		boolean news = link.matches("act[0-3]|info[0-2]");
		int i = news ? link.charAt(link.length() - 1) - '0' : link.startsWith("game") ? index(link.substring(4)) : -1;
		if (i < 0) {
			return null;
		}
		return NAMES[i] + (!news ? "，快来玩" : link.startsWith("act") ? "活动：参与有奖" : "更新公告")
				+ "<a href=\"javascript:ugame.openGame(" + id(i) + ",'rk" + id(i) + "')\">" + NAMES[i] + "</a>"
				+ "<a href=\"javascript:ugame.openSpecial(" + (301 + i / 4) + ")\">专题" + (i / 4 + 1) + "</a>";
	}

	private void send(HttpExchange exchange, int status, byte[] data) throws IOException {
		exchange.sendResponseHeaders(data == null ? (status == 200 ? 404 : status) : status, data == null ? -1 : data.length);
		if (data != null) {
			exchange.getResponseBody().write(data);
		}
		exchange.close();
	}

	private void serveApk(HttpExchange exchange, String path) throws IOException {
		int i = index(path.substring(5).replace(".apk", ""));
		String range = exchange.getRequestHeaders().getFirst("Range");
		synchronized (this) {
			ranges.add(range == null ? "" : range);
		}
		if (i < 0) {
			send(exchange, 404, null);
			return;
		}
		byte[] data = apk(i);
		int start = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
		if (range != null) {
			exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (data.length - 1) + "/" + data.length);
		}
		exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - start);
		OutputStream out = exchange.getResponseBody();
		try {
			for (int k = start; k < data.length; k += 8192) {
				out.write(data, k, Math.min(8192, data.length - k));
				out.flush();
				if (apkDelay > 0) {
					Thread.sleep(apkDelay);
				}
			}
		} catch (Exception e) {
			// the client stopped reading (paused)
		}
		exchange.close();
	}

	private JSONObject answer(String path, JSONObject p, int page) throws JSONException {
		JSONObject bp = p.optJSONObject("bp");
		String user = bp == null ? "" : bp.optString("username");
		String adId = p.optString("adid");
		int game = index(adId);
		JSONObject reply = ok(bp == null ? "" : bp.optString("tid"));
		if (path.startsWith("/rpt/") || path.equals("/share/addShare.do")) {
			reports.add(new JSONObject(p.toString()).put("path", path));
			int k = p.optInt("subjectid") - 301;
			if (path.equals("/rpt/chooseSubjectRpt.do") && k >= 0 && k < likes.length) {
				(p.optInt("result") == 1 ? likes : dislikes)[k]++;
			}
			return reply;
		}
		switch (path) {
		case "/home/index.do": {
			List<Integer> games = all();
			JSONArray banners = new JSONArray();
			for (int i = 0; i < 2; i++) {
				banners.put(new JSONObject().put("clicktype", "1").put("clickresult", id(i)).put("name", enc(NAMES[i]))
						.put("img", url + "/banner/" + i + ".jpg").put("picid", String.valueOf(i + 1)).put("rptkey", "rk" + id(i)));
			}
			return reply.put("datasize", String.valueOf(games.size())).put("lunbo", banners).put("apps", apps(games, page))
					.put("apps_today", apps(games.subList(0, 3), 1));
		}
		case "/gamelist/getRecomGameList.do":
			return reply.put("apps", apps(all().subList(0, 3), 1));
		case "/gamelist/getRankingGameList.do":
		case "/gamesearch/searchGameList.do": {
			String word = p.optString("searchcontent");
			boolean search = path.startsWith("/gamesearch/");
			List<Integer> games = search ? new ArrayList<Integer>() : ranking(p.optString("rankid"));
			for (int i = 0; search && i < NAMES.length; i++) {
				// names and slogans ("<name>，快来玩") are searched
				if ((NAMES[i] + "，快来玩").contains(word)) {
					games.add(i);
				}
			}
			return reply.put("datasize", String.valueOf(games.size())).put("title", enc("排行榜")).put("apps", apps(games, page));
		}
		case "/gamelist/getOnlineGameList.do": {
			List<Integer> games = new ArrayList<Integer>();
			for (int i = 0; i < NAMES.length; i++) {
				if (online(i)) {
					games.add(i);
				}
			}
			String[] keys = {"act", "gift", "game", "advert"};
			for (int k = 0; k < keys.length; k++) {
				reply.put(keys[k], new JSONObject().put("id", String.valueOf(k + 1)).put("title", enc(NAMES[k]))
						.put("img", url + "/online/" + k + ".jpg").put("themetype", String.valueOf(k + 1)));
			}
			// the advert (keys[3]) opens its game's page: marktype 1, the game's id as its link
			reply.getJSONObject("advert").put("marktype", "1").put("wap_link", id(3)).put("rptkey", "rk" + id(3));
			return reply.put("datasize", String.valueOf(games.size())).put("apps", apps(games, page));
		}
		case "/gamedetail/getGameDetail.do": {
			if (game < 0) {
				return new JSONObject().put("code", "101001").put("msg", "没有这个游戏");
			}
			JSONObject app = app(game).put("tariff", enc("免费")).put("content", enc(NAMES[game] + "的介绍"))
					.put("appshare", enc("我在玩" + NAMES[game])).put("imageurl", shots(game))
					.put("p_peck", new JSONArray().put(gift(game, null)));
			List<JSONObject> list = reviews.get(adId);
			app.put("p_review", new JSONArray(list.subList(Math.max(0, list.size() - 3), list.size())));
			stars(app, list);
			List<Integer> others = all();
			others.remove(Integer.valueOf(game));
			return reply.put("reviewcue", enc("说说你的看法")).put("app", app).put("apps", apps(others.subList(0, 3), 1));
		}
		case "/gamedetail/getGameComments.do": {
			List<JSONObject> list = game < 0 ? new ArrayList<JSONObject>() : reviews.get(adId);
			JSONArray page1 = new JSONArray();
			for (int k = list.size() - 1 - (page - 1) * PAGE; k >= 0 && k > list.size() - 1 - page * PAGE; k--) {
				page1.put(list.get(k));
			}
			return reply.put("datasize", String.valueOf(list.size())).put("p_review", page1);
		}
		case "/gamedetail/submitComment.do": {
			if (game < 0) {
				return new JSONObject().put("code", "101001").put("msg", "没有这个游戏");
			}
			List<JSONObject> list = reviews.get(adId);
			list.add(review(user.length() == 0 ? "游客" : user, p.optString("content"), p.optInt("starscore"), day(System.currentTimeMillis())));
			return stars(reply, list);
		}
		case "/gift/getGameGiftList.do":
		case "/gift/getUserGameGiftList.do": {
			JSONArray gifts = new JSONArray();
			for (int i = 0; i < NAMES.length; i++) {
				JSONObject mine = claimed.get(user + "," + (2001 + i));
				if (path.contains("User") ? mine != null : online(i)) {
					gifts.put(gift(i, mine));
				}
			}
			return reply.put("datasize", String.valueOf(gifts.length())).put("p_peck", gifts);
		}
		case "/gift/getGiftCode.do": {
			String giftId = p.optString("giftid");
			String key = user + "," + giftId;
			List<String> left = codes.get(giftId);
			if (claimed.containsKey(key)) {
				return reply.put("activcode", claimed.get(key).getString("code")).put("surplus", String.valueOf(left.size()));
			}
			if (left == null || left.isEmpty()) {
				return new JSONObject().put("code", "101002").put("msg", "礼包已领完");
			}
			claimed.put(key, new JSONObject().put("code", left.remove(0)).put("time", day(System.currentTimeMillis())));
			return reply.put("activcode", claimed.get(key).getString("code")).put("surplus", String.valueOf(left.size()));
		}
		case "/gamesearch/getGameSearchKeywords.do":
		case "/gamesearch/getGameSearchLenovo.do": {
			JSONArray words = new JSONArray();
			JSONArray keywords = new JSONArray();
			for (int i = 0; i < NAMES.length; i++) {
				words.put(enc(NAMES[i]));
				keywords.put(new JSONObject().put("keyword", enc(NAMES[i])).put("py", PY[i]));
			}
			// the billboard's words are read as sent (not URL-decoded)
			return reply.put("name", enc("热门搜索")).put("billborad", new JSONArray(NAMES)).put("homewords", words).put("keywords", keywords);
		}
		case "/subject/getSubjectList.do": {
			JSONArray subjects = new JSONArray();
			for (int k = 0; k < likes.length; k++) {
				subjects.put(new JSONObject().put("id", String.valueOf(301 + k)).put("name", enc("专题" + (k + 1)))
						.put("icon", url + "/subject/" + k + ".jpg").put("slogan", enc(NAMES[k * 4] + "等四款游戏"))
						.put("love", likes[k]).put("dislove", dislikes[k]).put("marktype", "0").put("markstr", enc("新")));
			}
			return reply.put("datasize", String.valueOf(likes.length)).put("subjects", subjects);
		}
		case "/subject/getSubjectGameList.do": {
			int k = Math.max(0, Math.min(likes.length - 1, p.optInt("subjectid", 301) - 301));
			return reply.put("datasize", "4").put("subjectid", String.valueOf(301 + k)).put("name", enc("专题" + (k + 1)))
					.put("icon", url + "/subject/" + k + ".jpg").put("slogan", enc(NAMES[k * 4] + "等四款游戏"))
					.put("like", likes[k]).put("dislike", dislikes[k]).put("apps", apps(all().subList(k * 4, k * 4 + 4), page));
		}
		case "/activity/getWapActivityList.do": {
			JSONArray hot = new JSONArray();
			JSONArray history = new JSONArray();
			for (int k = 0; k < 4; k++) {
				JSONObject act = new JSONObject().put("id", String.valueOf(401 + k)).put("name", enc(NAMES[k] + "活动"))
						.put("icon", url + "/act/" + k + ".jpg").put("wap_link", url + "/wap/act" + k).put("slogan", enc("参与有奖"));
				(k < 2 ? hot : history).put(act);
			}
			return reply.put("datasize", "2").put("act_new", new JSONArray().put("401")).put("act_hot", hot).put("act_history", history);
		}
		case "/doyen/getDoyen.do": {
			JSONArray users = new JSONArray();
			for (int k = 0; k < 3; k++) {
				users.put(new JSONObject().put("uid", "u" + k).put("username", enc("达人" + (k + 1))).put("usericon", "")
						.put("userphone", "").put("apps", apps(all().subList(k * 3, k * 3 + 3), 1)));
			}
			return reply.put("datasize", "3").put("p_user", users);
		}
		case "/ranklist/getPopTabRankingList.do": {
			JSONArray chart = new JSONArray();
			for (int k = 0; k < 4; k++) {
				chart.put(new JSONObject().put("id", String.valueOf(k + 1)).put("name", enc(LISTS[k])));
			}
			JSONArray content = new JSONArray();
			for (int k = 0; k < 2; k++) {
				content.put(new JSONObject().put("id", String.valueOf(k + 1)).put("name", enc(LISTS[k]))
						.put("showmore", enc("更多内容>")).put("apps", apps(ranking(String.valueOf(k + 1)).subList(0, 5), 1)));
			}
			return reply.put("popchart", new JSONObject().put("title", enc("人气榜")).put("chart", chart)).put("content", content);
		}
		case "/ranklist/getNewTabRankingList.do":
			return reply.put("leftmark", new JSONObject().put("id", "3").put("name", enc("新游")))
					.put("rightmark", new JSONObject().put("id", "4").put("name", enc(LISTS[3])))
					.put("content", new JSONObject().put("id", "3").put("name", enc(LISTS[2]))
							.put("showmore", enc("更多内容>")).put("apps", apps(ranking("3").subList(0, 6), 1)));
		case "/information/getInformationList.do": {
			JSONArray info = new JSONArray();
			for (int k = 0; k < 3; k++) {
				info.put(new JSONObject().put("id", String.valueOf(501 + k)).put("name", enc(NAMES[k] + "更新公告"))
						.put("markstr", enc("公告")).put("clicktype", "3").put("clickresult", url + "/wap/info" + k));
			}
			return reply.put("datasize", "3").put("infomation", info);
		}
		case "/gameserver/getGameNewServerList.do": {
			JSONArray areas = new JSONArray();
			for (int i = 0; i < NAMES.length; i++) {
				if (online(i)) {
					areas.put(new JSONObject().put("id", String.valueOf(601 + i)).put("gameid", id(i)).put("rptkey", "rk" + id(i))
							.put("name", enc(NAMES[i])).put("img", url + "/icon/" + id(i) + ".png")
							.put("date", enc("2014-02-0" + (1 + i % 9))).put("content", enc("新服" + (i + 1) + "区开启")));
				}
			}
			return reply.put("datasize", String.valueOf(areas.length())).put("arealist", areas);
		}
		case "/message/getNewMessageList.do": {
			// the messages posted at the server's start, when newer than the last request's date ("date" is sent back
			// as the next lastreqtime): two games' pages (marktype 3, a wap link) and a topic (marktype 5, its id)
			JSONArray messages = new JSONArray();
			for (int i = 0; i < 3 && stamp(opened).compareTo(p.optString("lastreqtime")) > 0; i++) {
				boolean topic = i == 2;
				messages.put(new JSONObject().put("id", String.valueOf(701 + i)).put("name", topic ? "专题1上线了" : NAMES[i] + "上架了")
						.put("marktype", topic ? "5" : "3").put("content", topic ? NAMES[0] + "等四款游戏" : NAMES[i] + "今天上架")
						.put("clickresult", topic ? "301" : url + "/wap/game" + id(i)).put("time", day(opened)));
			}
			return reply.put("date", stamp(System.currentTimeMillis())).put("personalinfos", messages);
		}
		case "/feedback/getKefuInfo.do":
			return reply.put("kefu", "客服QQ：10000");
		case "/feedback/feedbackRpt.do":
			feedback.add(new JSONObject(p.toString()));
			return reply;
		default:
			return null;
		}
	}

	private static JSONObject stars(JSONObject reply, List<JSONObject> list) throws JSONException {
		int[] count = new int[6];
		int sum = 0;
		for (JSONObject r : list) {
			int star = Math.max(1, Math.min(5, r.optInt("appstar") / 10));
			count[star]++;
			sum += star;
		}
		String[] keys = {"onestar", "twostar", "threestar", "fourstar", "fivestar"};
		for (int k = 0; k < 5; k++) {
			reply.put(keys[k], String.valueOf(count[k + 1]));
		}
		return reply.put("starscore", String.format("%.1f", (double) sum / list.size())).put("starpeople", String.valueOf(list.size()));
	}
}
