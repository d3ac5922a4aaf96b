package stubs;

import com.alipay.android.appDemo4.PartnerConfig;
import com.google.gson.Gson;
import com.prirazo.tool.ThreeDES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game's web servers, the *.example hosts the client calls over HTTP (a hosts
 * file maps them to 127.0.0.1; every URL of the client is on port 80):
 * pay.example (order creation of the four pay channels: Alipay, 99bill, UnionPay, VSOFO SMS),
 * www.charge.example (the web recharge page), www.gamehall.example (notices),
 * www.gameshop.example (元宝 exchange: catalogue, exchange, my orders), www.feedback.example
 * (feedback), www.game-update.example and www.download.example (the update download), and the
 * pictures the notices and products name. State is kept in memory and every answer is computed
 * from the request; the notices, products and recharge items are its own fixed catalogue. The
 * web token pid is read back with the client's ThreeDES. No payment is ever completed.
 * Accounts (for the exchange) are given by setUser, e.g. by the game server stand-in.
 */
public class WebServer implements HttpHandler {

	/** One HTTP call as received, with the answer given. */
	public static class Request {
		public String host;
		public String method;
		public String path;
		public Map<String, String> params = new LinkedHashMap<String, String>();
		public int status;
		public String reply;
	}

	static class User {
		String account;
		String passwordMd5;
		String secondPasswordMd5;
		long yuanBao;
	}

	static final int[][] PRODUCTS_INT = {
		// productid, producttype, yuanbao, stock
		{ 366, 1, 300, 100 },
		{ 367, 1, 600, 100 },
		{ 368, 1, 1500, 50 },
		{ 369, 1, 3000, 10 },
		{ 401, 0, 1000, 20 },
		{ 402, 0, 3000, 10 },
	};
	static final String[][] PRODUCTS_TEXT = {
		// productname, prompt, valid
		{ "红心会员", "30天红心会员，每日领取酷豆", "有效期：<font color = #C9FF00>30天</font>" },
		{ "紫钻会员", "30天紫钻会员，可踢人、专属标识", "有效期：<font color = #C9FF00>30天</font>" },
		{ "蓝钻会员", "30天蓝钻会员，全部会员特权", "有效期：<font color = #C9FF00>30天</font>" },
		{ "超级会员", "30天超级会员", "有效期：<font color = #C9FF00>30天</font>" },
		{ "10元话费", "充值到您填写的手机号码", "" },
		{ "30元话费", "充值到您填写的手机号码", "" },
	};
	static final String[][] NOTICES = {
		// title, time, content, contentext
		{ "新手礼包", "长期有效", "注册即送酷豆礼包", "新注册的正式帐号登录即可领取新手礼包，内含酷豆和道具。游客请先完善帐号信息。" },
		{ "元宝兑换开放", "即日起", "元宝可兑换会员和话费", "在商城的元宝页面选择物品，填写密码、二级密码和手机号码即可兑换。" },
		{ "周末比赛", "每周六、周日 20:00-22:00", "比赛场积分翻倍", "周末比赛场开放期间，每局得分翻倍，排名靠前的玩家可获得元宝奖励。" },
	};

	/** The game version that the update download offers. */
	static final String UPDATE_VERSION = "1.1";
	static final int UPDATE_VERSION_CODE = 2;

	static WebServer server;
	static final List<Request> received = new ArrayList<Request>();
	static final Map<Integer, User> users = new HashMap<Integer, User>();
	static final Map<Integer, Integer> stock = new HashMap<Integer, Integer>();
	static final Map<Integer, List<Map<String, Object>>> exchangeOrders = new HashMap<Integer, List<Map<String, Object>>>();
	static final Map<Integer, String> openSmsOrders = new HashMap<Integer, String>();
	static final List<String> feedback = new ArrayList<String>();
	static int orderSeq;

	HttpServer http;
	ExecutorService pool;

	public static synchronized WebServer start() throws IOException {
		if (server == null) {
			WebServer s = new WebServer();
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "WebServer");
					t.setDaemon(true);
					return t;
				}
			});
			s.http.setExecutor(s.pool);
			s.http.createContext("/", s);
			s.http.start();
			server = s;
			reset();
		}
		return server;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.http.stop(0);
			server.pool.shutdownNow();
			server = null;
		}
	}

	/** Forgets every call, account, order and feedback, and refills the stock. */
	public static synchronized void reset() {
		received.clear();
		users.clear();
		exchangeOrders.clear();
		openSmsOrders.clear();
		feedback.clear();
		stock.clear();
		for (int[] p : PRODUCTS_INT) {
			stock.put(p[0], p[3]);
		}
	}

	/** The calls received so far, oldest first. */
	public static synchronized List<Request> received() {
		return new ArrayList<Request>(received);
	}

	/** Adds or replaces an account: its login name, MD5 of its password and second password, and 元宝. */
	public static synchronized void setUser(int userId, String account, String passwordMd5,
			String secondPasswordMd5, long yuanBao) {
		User u = new User();
		u.account = account;
		u.passwordMd5 = passwordMd5;
		u.secondPasswordMd5 = secondPasswordMd5;
		u.yuanBao = yuanBao;
		users.put(userId, u);
	}

	/** The user's 元宝 as this server keeps them (0 for an unknown user). */
	public static synchronized long getYuanBao(int userId) {
		User u = users.get(userId);
		return u == null ? 0 : u.yuanBao;
	}

	public void handle(HttpExchange ex) throws IOException {
		Request r = new Request();
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.toLowerCase();
		if (host.indexOf(':') >= 0) {
			host = host.substring(0, host.indexOf(':'));
		}
		r.host = host;
		r.method = ex.getRequestMethod();
		r.path = ex.getRequestURI().getPath();
		readParams(ex.getRequestURI().getRawQuery(), r.params);
		readParams(new String(readAll(ex.getRequestBody()), "UTF-8"), r.params);
		String[] type = { "text/plain; charset=UTF-8" };
		byte[] body;
		synchronized (WebServer.class) {
			received.add(r);
			try {
				body = answer(r, type);
			} catch (Exception e) {
				e.printStackTrace();
				r.status = 500;
				body = ("" + e).getBytes("UTF-8");
			}
			if (r.reply == null && type[0].startsWith("text")) {
				r.reply = new String(body, "UTF-8");
			}
		}
		if (r.status == 302) {
			ex.getResponseHeaders().set("Location", r.reply);
		}
		ex.getResponseHeaders().set("Content-Type", type[0]);
		ex.sendResponseHeaders(r.status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] answer(Request r, String[] type) throws Exception {
		String path = r.path.toLowerCase();
		Map<String, String> p = r.params;
		r.status = 200;
		if (path.startsWith("/pic/") && path.endsWith(".png")) {
			type[0] = "image/png";
			boolean big = path.endsWith("_b.png");
			return png(big ? 680 : 112, big ? 340 : 112, path.hashCode() & 0xffffff);
		}
		if (r.host.equals("pay.example")) {
			if (path.equals("/mini/miniphone/alipay/createalipayorder.aspx")) {
				return text(payOrder(r, "ZFB", p.get("value")));
			} else if (path.equals("/mini/99billmb/createorder.aspx")) {
				return text(payOrder(r, "KQ", p.get("cardvalue")));
			} else if (path.equals("/mini/miniphone/chinapay/createorder.aspx")) {
				return text(payOrder(r, "YL", p.get("cardvalue")));
			} else if (path.equals("/mini/miniphone/vcard/createorderex.aspx")) {
				return text(payOrder(r, "VB", p.get("value")));
			}
		} else if (r.host.equals("www.charge.example") && path.equals("/miniphone/index.aspx")) {
			type[0] = "text/html; charset=UTF-8";
			return text(chargePage(r));
		} else if (r.host.equals("www.gamehall.example") && path.equals("/miniphone/index_wlt.aspx")) {
			if (userOf(p.get("pid")) < 0 || !"101".equals(p.get("requestid"))) {
				return refuse(r, 400, "请求无效");
			}
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < NOTICES.length; i++) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("pic", "http://www.gamehall.example/pic/notice" + (i + 1) + "_s.png");
				m.put("title", NOTICES[i][0]);
				m.put("time", NOTICES[i][1]);
				m.put("content", NOTICES[i][2]);
				m.put("contentimg", "http://www.gamehall.example/pic/notice" + (i + 1) + "_b.png");
				m.put("contentext", NOTICES[i][3]);
				list.add(m);
			}
			type[0] = "application/json; charset=UTF-8";
			return text(new Gson().toJson(list));
		} else if (r.host.equals("www.gameshop.example") && path.equals("/miniphone/index_wlt.aspx")) {
			type[0] = "application/json; charset=UTF-8";
			return shop(r, type);
		} else if (r.host.equals("www.feedback.example") && path.equals("/miniphone/index.aspx")) {
			if (!"181".equals(p.get("requestid"))) {
				return refuse(r, 400, "请求无效");
			}
			String txt = p.get("txt");
			if (txt == null || txt.trim().equals("")) {
				return text("意见内容不能为空，请填写后再提交。");
			}
			feedback.add(txt);
			String phone = p.get("phoneinfo");
			return text("您的意见已收到（第" + feedback.size() + "条），谢谢您的支持！"
					+ (phone == null || phone.equals("") ? "" : "我们会通过" + phone + "与您联系。"));
		} else if (r.host.equals("www.game-update.example") || r.host.equals("www.download.example")) {
			if (path.equals("/phone/download.aspx")) {
				if (!"Anrd".equals(p.get("sys")) || p.get("kindid") == null) {
					return refuse(r, 404, "没有该系统的版本");
				}
				r.status = 302;
				r.reply = "http://" + r.host + "/phone/game" + p.get("kindid") + "_" + p.get("wid") + "x" + p.get("hgt") + ".apk";
				return new byte[0];
			} else if (path.startsWith("/phone/") && path.endsWith(".apk")) {
				type[0] = "application/vnd.android.package-archive";
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(bytes);
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				zip.write(manifest("com.prirazo.activity_wlt", UPDATE_VERSION_CODE, UPDATE_VERSION));
				zip.putNextEntry(new ZipEntry("assets/update.txt"));
				zip.write(("update package " + path.substring(7)).getBytes("UTF-8"));
				zip.close();
				return bytes.toByteArray();
			}
		}
		return refuse(r, 404, "Not Found");
	}

	/** Order creation of the pay channels: the order is made, never paid. */
	static String payOrder(Request r, String channel, String valueText) throws Exception {
		Map<String, String> p = r.params;
		int user = userOf(p.get("pid"));
		boolean sms = channel.equals("VB");
		String mode = p.get("mode");
		int value = toInt(valueText);
		int count = sms ? 1 : toInt(p.get("cardcount"));
		int[] prices = sms ? new int[] { 5, 10, 15, 20, 30 }
				: "0".equals(mode) ? new int[] { 10, 20, 200, 500 } : new int[] { 10, 20, 200, 2000 };
		boolean known = false;
		for (int price : prices) {
			known |= price == value;
		}
		if (user < 0 || !("0".equals(mode) || "1".equals(mode)) || !known || count < 1) {
			r.status = 400;
			return "订单参数有误";
		}
		String name;
		int unit = value;
		if ("0".equals(mode)) {
			name = value <= 15 ? "红心会员" : value <= 30 ? "紫钻会员" : value == 200 ? "蓝钻会员" : "超级会员";
			if (!sms && value == 10) {
				unit = 9;
			} else if (!sms && value == 20) {
				unit = 18;
			}
		} else {
			name = (sms ? value * 4 / 5 : value) + "酷点";
		}
		orderSeq++;
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String orderId = channel + time + user + String.format("%04d", orderSeq % 10000);
		if (channel.equals("ZFB")) {
			String content = "partner=\"" + PartnerConfig.PARTNER + "\"&seller=\"" + PartnerConfig.SELLER
					+ "\"&out_trade_no=\"" + orderId + "\"&subject=\"" + name + "\"&body=\"" + name + " x " + count
					+ "\"&total_fee=\"" + (unit * count) + ".00\"&notify_url=\"" + PartnerConfig.PassBack_url + "\"";
			return URLEncoder.encode("<content>" + content + "</content><sign>" + md5(content + "&key=stand-in") + "</sign>", "UTF-8");
		} else if (channel.equals("YL")) {
			return time + String.format("%06d", orderSeq % 1000000);
		} else if (sms) {
			String open = openSmsOrders.put(user, orderId);
			if (open != null) {
				return "您的短信支付订单" + open + "尚未完成，是否改用新订单" + orderId + "（" + name + "，" + value + "元）支付？|" + orderId;
			}
		}
		return orderId;
	}

	/** The web recharge page (requestid 101) and the order it makes for an item (requestid 102). */
	static String chargePage(Request r) {
		Map<String, String> p = r.params;
		int user = userOf(p.get("pid"));
		int[][] items = { { 0, 10 }, { 0, 20 }, { 0, 200 }, { 0, 500 }, { 1, 10 }, { 1, 20 }, { 1, 200 }, { 1, 2000 } };
		boolean known = false;
		for (int[] item : items) {
			known |= (item[0] + "").equals(p.get("mode")) && (item[1] + "").equals(p.get("value"));
		}
		StringBuilder html = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><title>网页充值</title></head><body>");
		if (user < 0) {
			r.status = 403;
			html.append("<p>登录信息无效，请重新登录游戏后再充值。</p>");
		} else if ("102".equals(p.get("requestid")) && !known) {
			r.status = 400;
			html.append("<p>没有这个充值项。</p>");
		} else if ("102".equals(p.get("requestid"))) {
			orderSeq++;
			String orderId = "WY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + user + String.format("%04d", orderSeq % 10000);
			html.append("<p>订单号：" + orderId + "</p><p>" + p.get("value") + "元" + ("0".equals(p.get("mode")) ? "会员" : "酷点")
					+ "：网页支付通道暂不可用，订单未支付。</p>");
		} else {
			String link = "index.aspx?pid=" + p.get("pid") + "&ver=" + p.get("ver") + "&kindid=" + p.get("kindid") + "&requestid=102";
			html.append("<p>用户 " + user + " 的网页充值</p>");
			for (int[] item : items) {
				html.append("<p><a href=\"" + link + "&mode=" + item[0] + "&value=" + item[1] + "\">" + item[1] + "元"
						+ (item[0] == 0 ? "会员" : "酷点") + "</a></p>");
			}
		}
		return html.append("</body></html>").toString();
	}

	/** The 元宝 shop: catalogue (101), my orders (103), exchange (105 / 106). */
	static byte[] shop(Request r, String[] type) throws Exception {
		Map<String, String> p = r.params;
		String requestid = p.get("requestid");
		boolean exchange = "105".equals(requestid) || "106".equals(requestid);
		Map<String, String> q = new HashMap<String, String>();
		for (Map.Entry<String, String> e : p.entrySet()) {
			// the exchange URL-encodes each value once more before the form encoding
			q.put(e.getKey(), exchange ? URLDecoder.decode(e.getValue(), "UTF-8") : e.getValue());
		}
		int user = userOf(q.get("pid"));
		if (user < 0) {
			return refuse(r, 403, "登录信息无效");
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if ("101".equals(requestid)) {
			for (int i = 0; i < PRODUCTS_INT.length; i++) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("productid", PRODUCTS_INT[i][0]);
				m.put("productname", PRODUCTS_TEXT[i][0]);
				m.put("prompt", PRODUCTS_TEXT[i][1]);
				m.put("producttype", PRODUCTS_INT[i][1]);
				m.put("pic", "http://www.gameshop.example/pic/product" + PRODUCTS_INT[i][0] + ".png");
				m.put("valid", PRODUCTS_TEXT[i][2]);
				m.put("surplus", stock.get(PRODUCTS_INT[i][0]));
				m.put("yuanbao", PRODUCTS_INT[i][2]);
				list.add(m);
			}
		} else if ("103".equals(requestid)) {
			if (exchangeOrders.containsKey(user)) {
				list.addAll(exchangeOrders.get(user));
			}
		} else if (exchange) {
			list.add(exchange(user, requestid, q));
		} else {
			return refuse(r, 400, "请求无效");
		}
		return text(new Gson().toJson(list));
	}

	static Map<String, Object> exchange(int userId, String requestid, Map<String, String> q) {
		int index = -1;
		for (int i = 0; i < PRODUCTS_INT.length; i++) {
			if (("" + PRODUCTS_INT[i][0]).equals(q.get("selValue"))) {
				index = i;
			}
		}
		User u = users.get(userId);
		String phone = q.get("txtMobile");
		String text;
		if (index < 0) {
			text = "该物品不存在";
		} else if (!requestid.equals(PRODUCTS_INT[index][1] == 0 ? "105" : "106")) {
			text = "兑换类型有误";
		} else if (u == null || !u.account.equals(q.get("loginname"))) {
			text = "帐号与登录用户不符";
		} else if (!u.passwordMd5.equalsIgnoreCase(q.get("pwd"))) {
			text = "密码错误";
		} else if (u.secondPasswordMd5 == null || u.secondPasswordMd5.equals("")) {
			text = "您还没有设置二级密码";
		} else if (!u.secondPasswordMd5.equalsIgnoreCase(q.get("TwoPassword"))) {
			text = "二级密码错误";
		} else if (phone == null || !phone.matches("1\\d{10}")) {
			text = "手机号码格式不正确";
		} else if (stock.get(PRODUCTS_INT[index][0]) <= 0) {
			text = "该物品库存不足";
		} else if (u.yuanBao < PRODUCTS_INT[index][2]) {
			text = "您的元宝不足，无法兑换。";
		} else {
			int id = PRODUCTS_INT[index][0];
			u.yuanBao -= PRODUCTS_INT[index][2];
			stock.put(id, stock.get(id) - 1);
			orderSeq++;
			Date now = new Date();
			String orderId = "DH" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + userId + String.format("%04d", orderSeq % 10000);
			Map<String, Object> order = new LinkedHashMap<String, Object>();
			order.put("productname", PRODUCTS_TEXT[index][0]);
			order.put("transactionsno", orderId);
			order.put("status", "处理中");
			order.put("yuanbao", PRODUCTS_INT[index][2]);
			order.put("submissiontime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
			order.put("phone", phone);
			if (!exchangeOrders.containsKey(userId)) {
				exchangeOrders.put(userId, new ArrayList<Map<String, Object>>());
			}
			exchangeOrders.get(userId).add(0, order);
			return result(1, u, index, "兑换成功，扣除" + PRODUCTS_INT[index][2] + "元宝，订单号：" + orderId);
		}
		return result(0, u, index, text);
	}

	static Map<String, Object> result(int mark, User u, int index, String text) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("ResultMark", mark);
		m.put("YuanBaoNum", u == null ? 0 : u.yuanBao);
		m.put("surplus", index < 0 ? 0 : stock.get(PRODUCTS_INT[index][0]));
		m.put("Text", text);
		return m;
	}

	/** The user id the web token pid names (3DES of the id, of the password, of "id,time"), or -1. */
	static int userOf(String pid) {
		try {
			String[] part = pid.split("-");
			if (part.length != 3) {
				return -1;
			}
			String id = ThreeDES.getThreeDESData(1, 1, part[0]);
			ThreeDES.getThreeDESData(2, 1, part[1]);
			if (!ThreeDES.getThreeDESData(3, 1, part[2]).startsWith(id + ",")) {
				return -1;
			}
			return Integer.parseInt(id);
		} catch (Exception e) {
			return -1;
		}
	}

	static byte[] refuse(Request r, int status, String why) throws IOException {
		r.status = status;
		return text(why);
	}

	static byte[] text(String s) throws IOException {
		return s.getBytes("UTF-8");
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return -1;
		}
	}

	static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	static void readParams(String s, Map<String, String> params) throws IOException {
		if (s == null || s.equals("")) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** A plain one-colour PNG picture. */
	/**
	 * A package's AndroidManifest.xml in Android's binary XML, as aapt writes it:
	 * {@code <manifest package versionCode versionName><application/></manifest>}.
	 */
	static byte[] manifest(String pkg, int versionCode, String versionName) throws IOException {
		String[] strings = { "versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android",
				"package", "manifest", "application", versionName, pkg };
		ByteArrayOutputStream chars = new ByteArrayOutputStream();
		ByteArrayOutputStream offsets = new ByteArrayOutputStream();
		for (String str : strings) {
			le(offsets, chars.size(), 4);
			byte[] b = str.getBytes("UTF-8");
			chars.write(str.length());
			chars.write(b.length);
			chars.write(b);
			chars.write(0);
		}
		while (chars.size() % 4 != 0) {
			chars.write(0);
		}
		ByteArrayOutputStream x = new ByteArrayOutputStream();
		int poolHead = 28 + offsets.size();
		// string pool (UTF-8), then the resource ids of the android: attribute names
		le(x, 0x001C0001, 4, poolHead + chars.size(), 4, strings.length, 4, 0, 4, 0x100, 4, poolHead, 4, 0, 4);
		offsets.writeTo(x);
		chars.writeTo(x);
		le(x, 0x00080180, 4, 16, 4, 0x0101021b, 4, 0x0101021c, 4);
		le(x, 0x00100100, 4, 24, 4, 1, 4, -1, 4, 2, 4, 3, 4);
		le(x, 0x00100102, 4, 96, 4, 1, 4, -1, 4, -1, 4, 5, 4, 0x00140014, 4, 3, 4, 0, 4);
		le(x, 3, 4, 0, 4, -1, 4, 8, 2, 0x1000, 2, versionCode, 4);
		le(x, 3, 4, 1, 4, 7, 4, 8, 2, 0x0300, 2, 7, 4);
		le(x, -1, 4, 4, 4, 8, 4, 8, 2, 0x0300, 2, 8, 4);
		le(x, 0x00100102, 4, 36, 4, 1, 4, -1, 4, -1, 4, 6, 4, 0x00140014, 4, 0, 4, 0, 4);
		le(x, 0x00100103, 4, 24, 4, 1, 4, -1, 4, -1, 4, 6, 4);
		le(x, 0x00100103, 4, 24, 4, 1, 4, -1, 4, -1, 4, 5, 4);
		le(x, 0x00100101, 4, 24, 4, 1, 4, -1, 4, 2, 4, 3, 4);
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		le(file, 0x00080003, 4, 8 + x.size(), 4);
		x.writeTo(file);
		return file.toByteArray();
	}

	/** Little-endian numbers, given as value, size pairs. */
	static void le(ByteArrayOutputStream out, int... valueSize) {
		for (int i = 0; i < valueSize.length; i += 2) {
			for (int k = 0; k < valueSize[i + 1]; k++) {
				out.write(valueSize[i] >> (8 * k));
			}
		}
	}

	static byte[] png(int w, int h, int rgb) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream deflate = new DeflaterOutputStream(z);
		deflate.write(raw.toByteArray());
		deflate.close();
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(head);
		d.writeInt(w);
		d.writeInt(h);
		d.write(new byte[] { 8, 2, 0, 0, 0 });
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", head.toByteArray());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		byte[] t = type.getBytes("US-ASCII");
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}
