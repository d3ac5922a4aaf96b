/*
 * Stand-in for the game's own TCP servers, for the tests and the start: the login server
 * "server.example" on ports 19051-19058 and one room server on ROOM_PORT, both on 127.0.0.1; the
 * second and third rooms of the room list are served on ROOM_PORT + 1 and ROOM_PORT + 2.
 * Written from the client's code (com.prirazo.net.Socket_land / Socket_game and the cmd_send,
 * cmd_recieve and others packet classes) and shared/ref/protocol.md. Plain JDK; it does not use
 * the app's classes. It tells the web stand-in (stubs.WebServer) of each account that logs in,
 * for the 元宝 shop. Accounts, balances, safe box, gifts, seats, tables and hands are kept in
 * memory, and every answer is worked out from the request. The other three seats of a table are
 * filled by the server's own simple players: they get ready, lead their lowest single card and
 * pass whenever they are not leading.
 *
 * Packet: u16 LE total length, u8 check, u8 kind (2), u16 main, u16 sub, payload; numbers are
 * little-endian, strings UTF-16LE. Check byte = -(sum of bytes 4..end) & 0xFF.
 */
package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServer {
	public static final int[] LAND_PORTS = { 19051, 19052, 19053, 19054, 19055, 19056, 19057, 19058 };
	public static final int ROOM_PORT = 19060;
	public static final String HOST = "127.0.0.1";
	static final int TABLES = 12;
	static final int BASE = 10; // base score of a hand
	static final int TASK_AWARD = 10; // 元宝 for winning a hand

	// gifts 9301..9313 (cbGiftID 0..12, property id 1..13), paid in 酷豆
	static final String[] GIFT_NAME = { "鲜花", "鸡蛋", "掌声", "香吻", "啤酒", "香烟", "钻戒", "轿车", "别墅", "砖头", "炸弹", "手雷", "导弹" };
	static final int[] GIFT_PRICE = { 100, 100, 200, 300, 500, 800, 5000, 20000, 50000, 100, 1000, 2000, 5000 };
	static final int[] GIFT_CHARM = { 1, -1, 1, 2, 2, 3, 20, 50, 100, -1, -5, -10, -20 };
	// member cards 9701..9704 (property id 101..104), paid in 酷点
	static final String[] MEMBER_NAME = { "蓝钻会员", "黄钻会员", "红钻会员", "紫钻会员" };
	static final int[] MEMBER_ORDER = { 1, 2, 3, 8 };
	static final int[] MEMBER_PRICE = { 10, 30, 50, 100 };
	static final int[] MEMBER_BONUS = { 10000, 30000, 50000, 100000 };
	static final int[] DISCOUNT = { 95, 90, 85, 80 }; // gift price in % for member orders 1, 2, 3, 8
	static final String[] ROOM_NAME = { "新手场", "高手场", "酷豆场" };

	static GameServer running;

	/** A player: a registered account, a visitor, or one of the server's own players (bot). */
	public static class Account {
		public long id;
		public String name, nick, phone = "";
		public String pwd, pwd2; // MD5 hex of the login and the safe-box password
		public String token; // PassWordService: sent back raw in room login and safe-box requests
		public int sex = 1, member;
		public long memberEnd; // unix seconds
		public long kuDian; // 酷点 in hundredths, as on the wire
		public long kuDou = 10000, bank, yuanBao, charm, exp, score;
		public int games, wins, losses, draws, flees, tasks, matchHour = -1, matchTimes;
		public long matchScore;
		public int[] gifts = new int[13];
		public boolean visitor, bot;
		boolean onWeb; // told to the web servers (linkWeb)
		public int table = -1, chair = -1, status;
		public int lockPort; // the room (its port) left by a broken link during a hand, until he comes back
		boolean ready, standIn; // standIn: plays the hand out for a player who left it
		Conn room;
	}

	static class Table {
		Account[] seat = new Account[4];
		String pwd;
		boolean playing;
		List<List<Integer>> hands = new ArrayList<>();
		List<Integer> finish = new ArrayList<>();
		int cur, turnUser = -1, passes, desk;
		int[] taken = new int[2];
	}

	class Conn extends Thread {
		final Socket s;
		OutputStream out;
		Account user; // set by the room login

		Conn(Socket s) {
			this.s = s;
			setDaemon(true);
		}

		public void run() {
			try {
				out = s.getOutputStream();
				DataInputStream in = new DataInputStream(s.getInputStream());
				while (true) {
					int lo = in.read(), hi = in.read();
					if (hi < 0)
						break;
					int len = lo | hi << 8;
					if (len < 8)
						break;
					byte[] p = new byte[len];
					p[0] = (byte) lo;
					p[1] = (byte) hi;
					in.readFully(p, 2, len - 2);
					int sum = p[2] & 0xFF;
					for (int i = 4; i < len; i++)
						sum += p[i] & 0xFF;
					if ((sum & 0xFF) != 0) {
						System.err.println("GameServer: bad check on " + u16(p, 4) + "/" + u16(p, 6) + ", dropped");
						continue;
					}
					synchronized (GameServer.this) {
						handle(this, p);
					}
				}
			} catch (IOException e) {
				// the client went away
			} finally {
				synchronized (GameServer.this) {
					closed(this);
				}
			}
		}

		synchronized void write(byte[] d) {
			try {
				out.write(d);
				out.flush();
			} catch (IOException | NullPointerException e) {
				// the client went away; its reader thread cleans up
			}
		}
	}

	/** Builds one server packet. */
	static class Pk {
		byte[] b = new byte[128];
		int n = 8;

		Pk(int main, int sub) {
			b[4] = (byte) main;
			b[5] = (byte) (main >> 8);
			b[6] = (byte) sub;
			b[7] = (byte) (sub >> 8);
		}

		Pk u8(long v) {
			if (n == b.length)
				b = Arrays.copyOf(b, n * 2);
			b[n++] = (byte) v;
			return this;
		}

		Pk u16(long v) {
			return u8(v).u8(v >> 8);
		}

		Pk u32(long v) {
			return u16(v).u16(v >> 16);
		}

		Pk i64(long v) {
			return u32(v).u32(v >> 32);
		}

		/** Fixed field of n UTF-16 units, zero padded. */
		Pk str(String s, int chars) {
			for (int i = 0; i < chars; i++)
				u16(i < s.length() ? s.charAt(i) : 0);
			return this;
		}

		/** Text read to the end of the packet: NUL-terminated. */
		Pk text(String s) {
			return str(s, s.length() + 1);
		}

		byte[] done() {
			byte[] d = Arrays.copyOf(b, n);
			d[0] = (byte) n;
			d[1] = (byte) (n >> 8);
			d[3] = 2;
			int sum = 0;
			for (int i = 4; i < n; i++)
				sum += d[i] & 0xFF;
			d[2] = (byte) -sum;
			return d;
		}
	}

	final List<ServerSocket> listeners = new ArrayList<>();
	final List<Conn> conns = new ArrayList<>();
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	final List<byte[]> packets = Collections.synchronizedList(new ArrayList<byte[]>());
	final Map<String, Account> byName = new HashMap<>();
	final Map<Long, Account> byId = new HashMap<>();
	final Table[] tables = new Table[TABLES];
	long nextId = 10001, minVersion;
	int bots, starter = -1;
	Random rng = new Random();

	// ------------------------------------------------------------------ control surface for tests

	/** Starts the server once; later calls return the running instance. */
	public static synchronized GameServer start() {
		if (running == null) {
			GameServer g = new GameServer();
			g.open();
			running = g;
		}
		return running;
	}

	public void stop() {
		synchronized (GameServer.class) {
			if (running == this)
				running = null;
		}
		synchronized (this) {
			for (ServerSocket ss : listeners)
				close(ss);
			for (Conn c : new ArrayList<>(conns))
				close(c.s);
		}
	}

	/** Creates an account; the safe-box password starts equal to the login password. */
	public synchronized Account addAccount(String name, String password) {
		Account a = newAccount(name, name, md5(password));
		a.pwd2 = a.pwd;
		return a;
	}

	public synchronized Account account(String name) {
		return byName.get(name.toLowerCase());
	}

	public synchronized Account accountById(long id) {
		return byId.get(id);
	}

	/** main/sub of every request received with a good check code, in arrival order. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	public void clearRequests() {
		requests.clear();
		packets.clear();
	}

	/** The payloads (from byte 8) of every main/sub request received, in arrival order. */
	public List<byte[]> received(int main, int sub) {
		List<byte[]> out = new ArrayList<>();
		synchronized (packets) {
			for (byte[] p : packets)
				if (u16(p, 4) == main && u16(p, 6) == sub)
					out.add(Arrays.copyOfRange(p, 8, p.length));
		}
		return out;
	}

	/** The cards the player holds in the running hand (empty when none). */
	public synchronized List<Integer> hand(long userId) {
		Account a = byId.get(userId);
		if (a == null || a.table < 0 || !tables[a.table].playing)
			return new ArrayList<>();
		return new ArrayList<>(tables[a.table].hands.get(a.chair));
	}

	/** The chair that leads the next hands (-1: drawn at random, as by default). */
	public synchronized void setStarter(int chair) {
		starter = chair;
	}

	/** Logins and room logins from a client version below v get the upgrade answer. */
	public synchronized void setMinVersion(long v) {
		minVersion = v;
	}

	public synchronized void setSeed(long seed) {
		rng = new Random(seed);
	}

	/** Sets (or with null clears) a table's password. */
	public synchronized void lockTable(int table, String password) {
		tables[table].pwd = password;
	}

	/** 101/300 to a player in the room (type bits: 1-8 toast, 0x10/0x20 centre, 0x1000/0x4000 back to hall). */
	public synchronized void sendSystemMessage(long userId, int type, String text) {
		Account a = byId.get(userId);
		if (a != null && a.room != null)
			to(a.room, sysMsg(type, text));
	}

	/** A system message with main command 10 (the client reads any sub of main 10 as one). */
	public synchronized void sendServerMessage(long userId, int type, String text) {
		Account a = byId.get(userId);
		if (a != null && a.room != null) {
			Pk p = sysMsg(type, text);
			p.b[4] = 10;
			p.b[5] = 0;
			p.b[6] = 100;
			p.b[7] = 0;
			to(a.room, p);
		}
	}

	/** Puts the player off the table as another player's kick does: 101/702, then the notice. */
	public synchronized void kickOut(long userId, String text) {
		Account t = byId.get(userId);
		if (t != null && t.table >= 0) {
			if (t.room != null) {
				to(t.room, new Pk(101, 702));
				to(t.room, sysMsg(0x1000, text));
			}
			standUp(t, 0);
		}
	}

	/** A gift notice 107/557 to the room, as if from one player to another. */
	public synchronized void pushGift(long fromId, long toId, int gift) {
		Account a = byId.get(fromId), t = byId.get(toId);
		t.charm += GIFT_CHARM[gift];
		all(giftMsg(1, gift, a, t, 1));
	}

	/** The player on a table's chair; when the chair is empty a new server player sits down there first. */
	public synchronized Account seatBot(int table, int chair) {
		Table t = tables[table];
		if (t.seat[chair] == null) {
			seatAt(newBot(), t, chair);
			all(come(t.seat[chair]));
		}
		return t.seat[chair];
	}

	/** Whether the player has a room connection open. */
	public synchronized boolean inRoom(long userId) {
		Account a = byId.get(userId);
		return a != null && a.room != null;
	}

	/** Resets the player's room connection, as a broken link does, or else closes it as a server that ends it. */
	public synchronized void dropConnection(long userId, boolean reset) {
		Account a = byId.get(userId);
		if (a != null && a.room != null) {
			try {
				a.room.s.setSoLinger(reset, 0);
			} catch (IOException e) {
			}
			close(a.room.s);
		}
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", x));
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// ------------------------------------------------------------------ sockets

	GameServer() {
		for (int i = 0; i < TABLES; i++)
			tables[i] = new Table();
		for (int c = 1; c < 4; c++)
			seatAt(newBot(), tables[0], c);
	}

	void open() {
		try {
			InetAddress lo = InetAddress.getByName(HOST);
			for (int port : LAND_PORTS)
				listen(port, lo);
			for (int i = 0; i < ROOM_NAME.length; i++)
				listen(ROOM_PORT + i, lo);
		} catch (IOException e) {
			stop();
			throw new RuntimeException("GameServer: cannot listen", e);
		}
	}

	void listen(int port, InetAddress lo) throws IOException {
		final ServerSocket ss = new ServerSocket();
		ss.setReuseAddress(true);
		ss.bind(new java.net.InetSocketAddress(lo, port));
		listeners.add(ss);
		Thread t = new Thread() {
			public void run() {
				while (true) {
					try {
						Conn c = new Conn(ss.accept());
						synchronized (GameServer.this) {
							conns.add(c);
						}
						c.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	void closed(Conn c) {
		conns.remove(c);
		close(c.s);
		if (c.user != null && c.user.room == c) {
			c.user.room = null;
			if (c.user.table >= 0 && tables[c.user.table].playing)
				c.user.lockPort = c.s.getLocalPort();
			standUp(c.user, 0);
		}
	}

	void to(Conn c, Pk p) {
		c.write(p.done());
	}

	/** To every player logged into the room. */
	void all(Pk p) {
		byte[] d = p.done();
		for (Conn c : conns)
			if (c.user != null)
				c.write(d);
	}

	/** To the players with a connection at a table. */
	void table(Table t, Pk p) {
		byte[] d = p.done();
		for (Account a : t.seat)
			if (a != null && a.room != null)
				a.room.write(d);
	}

	// ------------------------------------------------------------------ reading

	static int u16(byte[] p, int o) {
		return (p[o] & 0xFF) | (p[o + 1] & 0xFF) << 8;
	}

	static long u32(byte[] p, int o) {
		return u16(p, o) | (long) u16(p, o + 2) << 16;
	}

	static long i64(byte[] p, int o) {
		return u32(p, o) | u32(p, o + 4) << 32;
	}

	static String str(byte[] p, int o, int chars) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chars && o + 2 * i + 1 < p.length; i++) {
			char ch = (char) u16(p, o + 2 * i);
			if (ch == 0)
				break;
			sb.append(ch);
		}
		return sb.toString().trim();
	}

	// ------------------------------------------------------------------ dispatch

	void handle(Conn c, byte[] p) {
		int main = u16(p, 4), sub = u16(p, 6);
		requests.add(main + "/" + sub);
		packets.add(p);
		Account a = c.user;
		switch (main * 1000 + sub) {
		case 501001:
		case 501002:
		case 501003:
			login(c, p, sub);
			break;
		case 501005:
			visitorFirst(c, p);
			break;
		case 501007:
			register(c, p);
			break;
		case 501008:
			visitorToAccount(c, p);
			break;
		case 504101:
			checkName(c, p);
			break;
		case 107568:
			profile(c, p);
			break;
		case 107564:
			giftLists(c, byId.get(u32(p, 8)));
			to(c, new Pk(107, 565));
			break;
		case 107554:
			buy(c, p);
			break;
		case 107556:
			useGift(c, p);
			break;
		case 503101:
		case 503102:
		case 503103:
			bank(c, p, sub);
			break;
		case 520101:
			roomLogin(c, p);
			break;
		default:
			if (a != null)
				room(c, a, main * 1000 + sub, p);
		}
	}

	void room(Conn c, Account a, int cmd, byte[] p) {
		Table t = a.table < 0 ? null : tables[a.table];
		switch (cmd) {
		case 530104:
			sit(c, a, u16(p, 8), u16(p, 10), null);
			break;
		case 530112:
			sit(c, a, u16(p, 8), u16(p, 10), str(p, 13, 33));
			break;
		case 530107:
			quickJoin(c, a);
			break;
		case 530109:
			if (!standUp(a, 1))
				to(c, status(a, -1, -1, 1));
			break;
		case 530110: {
			int tb = u16(p, 8), ch = u16(p, 10);
			if (tb < TABLES && ch < 4 && tables[tb].seat[ch] != null)
				to(c, come(tables[tb].seat[ch]));
			break;
		}
		case 530111:
			tableRange(c, u16(p, 12), u16(p, 14));
			to(c, new Pk(530, 114));
			break;
		case 101001: // game option: the game is never rejoined mid-hand, so the scene is always "free"
			to(c, new Pk(101, 100).u8(0).u8(0));
			to(c, new Pk(101, 101).u32(BASE).u32(0).u32(0).u32(0).u8(0));
			break;
		case 101002:
			if (t != null && !t.playing)
				ready(t, a);
			break;
		case 101205:
			kick(c, a, byId.get(u32(p, 8)));
			break;
		case 100004:
			if (t != null && t.playing && t.cur == a.chair) {
				int n = p[8] & 0xFF;
				List<Integer> cards = new ArrayList<>(), hand = new ArrayList<>(t.hands.get(a.chair));
				for (int i = 0; i < n && 9 + i < p.length; i++)
					cards.add(p[9 + i] & 0xFF);
				for (Integer x : cards)
					if (!hand.remove(x))
						return; // not in the hand
				if (cards.isEmpty())
					return;
				play(t, a.chair, cards);
				advance(t);
			}
			break;
		case 100005:
			if (t != null && t.playing && t.cur == a.chair && t.turnUser >= 0) {
				pass(t, a.chair);
				advance(t);
			}
			break;
		case 100008:
			if (t != null)
				table(t, new Pk(100, 122).u16(a.chair).u8(p[8]));
			break;
		case 100010:
			if (t != null)
				table(t, new Pk(100, 123).u16(a.chair).u16(u16(p, 10)));
			break;
		}
	}

	// ------------------------------------------------------------------ login server

	Account newAccount(String name, String nick, String pwdMd5) {
		Account a = new Account();
		a.id = nextId++;
		a.name = name;
		a.nick = nick;
		a.pwd = pwdMd5;
		a.token = md5(name + a.id + System.nanoTime());
		byId.put(a.id, a);
		if (name != null)
			byName.put(name.toLowerCase(), a);
		return a;
	}

	Account newBot() {
		Account a = newAccount(null, "电脑玩家" + ++bots, null);
		a.bot = true;
		a.sex = bots % 2;
		return a;
	}

	boolean nickTaken(String nick) {
		for (Account a : byId.values())
			if (!a.bot && nick.equalsIgnoreCase(a.nick))
				return true;
		return false;
	}

	boolean oldVersion(Conn c, byte[] p, int off, int main, int sub) {
		if (u32(p, off) >= minVersion)
			return false;
		to(c, new Pk(main, sub));
		return true;
	}

	void fail(Conn c, String why) {
		to(c, new Pk(501, 101).i64(1).text(why));
	}

	void login(Conn c, byte[] p, int sub) {
		if (oldVersion(c, p, 12, 501, 200))
			return;
		Account a = null;
		int o = 81;
		if (sub == 1) {
			a = byId.get(u32(p, 17));
			o = 21;
		} else if (sub == 3) {
			String phone = str(p, 17, 32);
			for (Account x : byId.values())
				if (!x.bot && phone.equals(x.phone))
					a = x;
		} else {
			a = byName.get(str(p, 17, 32).toLowerCase());
		}
		if (a == null || a.bot)
			fail(c, sub == 3 ? "该手机号码没有绑定帐号" : "帐号不存在");
		else if (!a.pwd.equalsIgnoreCase(str(p, o, 33)))
			fail(c, "密码错误，请重新输入");
		else
			loginOk(c, a, false);
	}

	void visitorFirst(Conn c, byte[] p) {
		if (oldVersion(c, p, 12, 501, 200))
			return;
		Account a = newAccount(null, null, str(p, 149, 33));
		a.name = "guest" + a.id;
		a.nick = "游客" + a.id;
		a.visitor = true;
		a.sex = p[215];
		byName.put(a.name, a);
		loginOk(c, a, true);
	}

	void register(Conn c, byte[] p) {
		if (oldVersion(c, p, 12, 501, 200))
			return;
		String name = str(p, 84, 32), nick = str(p, 148, 32);
		if (name.isEmpty() || byName.containsKey(name.toLowerCase()))
			fail(c, "该帐号已被注册，请换一个帐号");
		else if (nickTaken(nick))
			fail(c, "该昵称已被使用，请换一个昵称");
		else {
			Account a = newAccount(name, nick, str(p, 17, 33));
			a.pwd2 = a.pwd;
			a.sex = p[83];
			loginOk(c, a, false);
		}
	}

	/** 501/100 (or 501/105), rooms, room heat, the gift lists (the login's bIsSendProperty is always 1), end. */
	void loginOk(Conn c, Account a, boolean visitorFirst) {
		Pk k = new Pk(501, visitorFirst ? 105 : 100).u32(a.id).u8(a.sex).u8(a.member).u32(a.exp).i64(a.kuDian).i64(a.kuDou)
				.str(a.nick, 32);
		if (visitorFirst)
			k.str(a.name, 32);
		to(c, k.str(a.token, 33));
		linkWeb(a, 0);
		to(c, new Pk(530, 606).u32(a.id).u32(a.yuanBao).str(a.nick, 32));
		int online = 0;
		for (Table t : tables)
			for (Account o : t.seat)
				if (o != null)
					online++;
		for (Conn x : conns)
			if (x.user != null && x.user.table < 0)
				online++;
		Pk r = new Pk(502, 101);
		for (int i = 0; i < 3; i++)
			r.u8(0).u8(i + 1).u16(i + 1).u16(ROOM_PORT + i).u32(online).u32(BASE).u32(200).u32(0).str(HOST, 32)
					.str(ROOM_NAME[i], 32).str("", 32);
		to(c, r);
		to(c, new Pk(502, 103).u16(60).u16(30).u16(10).u16(0));
		giftLists(c, a);
		to(c, new Pk(502, 102));
	}

	void checkName(Conn c, byte[] p) {
		int mode = p[8];
		String name = str(p, 9, 33);
		boolean taken = mode == 1 ? byName.containsKey(name.toLowerCase()) : nickTaken(name);
		String why = mode == 1 ? (taken ? "该帐号已被注册" : "该帐号可以使用") : (taken ? "该昵称已被使用" : "该昵称可以使用");
		to(c, new Pk(504, 102).u8(mode).u32(taken ? 1 : 0).str(why, 32));
	}

	void visitorToAccount(Conn c, byte[] p) {
		Account a = byId.get(u32(p, 8));
		String name = str(p, 79, 32), nick = str(p, 143, 32), why = null;
		if (a == null || !a.visitor)
			why = "您不是游客，不能注册";
		else if (name.isEmpty() || byName.containsKey(name.toLowerCase()))
			why = "该帐号已被注册，请换一个帐号";
		else if (nickTaken(nick))
			why = "该昵称已被使用，请换一个昵称";
		if (why != null) {
			to(c, new Pk(530, 314).text(why));
			return;
		}
		byName.remove(a.name.toLowerCase());
		a.name = name;
		a.nick = nick;
		a.pwd = a.pwd2 = str(p, 207, 33);
		a.sex = p[12];
		a.visitor = false;
		byName.put(name.toLowerCase(), a);
		linkWeb(a, 0);
		to(c, new Pk(530, 313).u8(a.sex).str(a.name, 32).str(a.nick, 32).str(a.token, 33).text("注册成功，请牢记您的帐号和密码"));
	}

	void profile(Conn c, byte[] p) {
		Account a = byId.get(u32(p, 8));
		if (a == null)
			return;
		linkWeb(a, 0);
		to(c, new Pk(530, 606).u32(a.id).u32(a.yuanBao).str(a.nick, 32));
		to(c, new Pk(530, 129).u32(a.id).u8(a.member).u32(a.yuanBao).i64(a.kuDou).i64(a.kuDian).u32(a.games).u32(a.wins)
				.u32(a.losses).u32(a.draws).u32(a.flees).i64(a.charm).i64(a.score));
	}

	/**
	 * Tells the web servers' 元宝 shop (stubs.WebServer, in the same JVM) of the account: id, login
	 * name, password and safe-box (second) password, and 元宝, as the real servers share one account
	 * store. What the shop has spent since the last call is taken back first, then add is added.
	 */
	void linkWeb(Account a, long add) {
		if (a.onWeb)
			a.yuanBao = WebServer.getYuanBao((int) a.id);
		a.yuanBao += add;
		WebServer.setUser((int) a.id, a.name, a.pwd, a.pwd2, a.yuanBao);
		a.onWeb = true;
	}

	// ------------------------------------------------------------------ gifts and members

	/** 107/570, 551 member cards, 552 gifts, then 530/604 with the player's goods. */
	void giftLists(Conn c, Account a) {
		to(c, new Pk(107, 570));
		Pk m = new Pk(107, 551);
		for (int i = 0; i < 4; i++)
			record(m, 1, i, 101 + i, 1, 30 * 86400, MEMBER_PRICE[i] * 100, MEMBER_BONUS[i], 0, new int[] { 100, 100, 100, 100 },
					9701 + i, MEMBER_NAME[i]);
		to(c, m);
		Pk g = new Pk(107, 552);
		for (int i = 0; i < 13; i++)
			record(g, 2, i, 1 + i, 2, 0, GIFT_PRICE[i], 0, GIFT_CHARM[i], DISCOUNT, 9301 + i, GIFT_NAME[i]);
		to(c, g);
		if (a != null)
			to(c, goods(604, a));
	}

	/** One 109-byte PropertyGiftInfo record. */
	static void record(Pk k, int kind, int i, int prop, int payMode, int once, int price, int toKuDou, int charm, int[] disc,
			int image, String name) {
		k.u8(kind).u8(i).u8(prop).u8(payMode).u32(once).u32(price).u32(toKuDou).i64(charm);
		for (int d : disc)
			k.u8(d);
		k.u8(1).u8(1).u8(kind).u8(i).u32(image).u32(i).u8(i).u32(0).str(name, 32);
	}

	/** 530/604 or 530/351: CMD_GR_MB_Commodity. */
	static Pk goods(int sub, Account a) {
		Pk k = new Pk(530, sub).u32(a.id).i64(a.kuDian).i64(a.kuDou).u8(a.pwd2 != null ? 1 : 0).u8(a.member).u32(a.memberEnd);
		for (int n : a.gifts)
			k.u32(n);
		return k;
	}

	static Pk propMsg(int result, String text) {
		return new Pk(107, 302).u16(result).u16(3).u16(1).u16(text.length()).text(text);
	}

	void buy(Conn c, byte[] p) {
		int prop = p[12] & 0xFF, n = Math.max(1, p[13]);
		Account a = byId.get(u32(p, 18));
		if (a == null)
			return;
		String done;
		if (prop >= 1 && prop <= 13) {
			int g = prop - 1;
			long price = GIFT_PRICE[g];
			for (int i = 0; i < 4; i++)
				if (a.member == MEMBER_ORDER[i])
					price = DISCOUNT[i] * price / 100;
			price *= n;
			if (a.kuDou < price) {
				to(c, propMsg(1, "您的酷豆不足，无法购买。"));
				return;
			}
			a.kuDou -= price;
			a.gifts[g] += n;
			done = "购买成功，您获得了" + n + "个" + GIFT_NAME[g];
		} else if (prop >= 101 && prop <= 104) {
			int m = prop - 101;
			long price = MEMBER_PRICE[m] * 100L * n;
			if (a.kuDian < price) {
				to(c, propMsg(1, "您的酷点不足，无法购买。"));
				return;
			}
			a.kuDian -= price;
			a.member = MEMBER_ORDER[m];
			a.memberEnd = Math.max(a.memberEnd, System.currentTimeMillis() / 1000) + 30L * 86400 * n;
			a.kuDou += MEMBER_BONUS[m] * n;
			done = "购买成功，您已成为" + MEMBER_NAME[m];
		} else {
			to(c, propMsg(1, "没有此商品"));
			return;
		}
		to(c, goods(351, a));
		to(c, propMsg(0, done));
	}

	static int tableOf(Account a) {
		return a.table < 0 ? 0xFFFF : a.table;
	}

	Pk giftMsg(int location, int g, Account a, Account t, int n) {
		String text = a == t ? a.nick + "使用了" + n + "个" + GIFT_NAME[g] : a.nick + "送给" + t.nick + n + "个" + GIFT_NAME[g];
		return new Pk(107, 557).u8(location).u8(g).u16(tableOf(a)).u16(tableOf(t)).u32(a.id).u32(t.id).u8(GIFT_CHARM[g] * n)
				.u16(text.length()).text(text);
	}

	/** 107/556 from the shop or own-gift screen (location 2, land) or from a room (location 1). */
	void useGift(Conn c, byte[] p) {
		int location = p[8], g = (p[11] & 0xFF) - 1, n = Math.max(1, u16(p, 12));
		Account a = byId.get(u32(p, 14)), t = byId.get(u32(p, 18));
		if (a == null || t == null)
			return;
		if (g < 0 || g >= 13) {
			to(c, propMsg(1, "此道具不能使用"));
			return;
		}
		if (a.gifts[g] < n) {
			to(c, propMsg(1, "您没有此道具，请到商城购买"));
			return;
		}
		a.gifts[g] -= n;
		t.charm += GIFT_CHARM[g] * n;
		to(c, goods(351, a));
		if (c.user != null)
			all(giftMsg(location, g, a, t, n));
		else
			to(c, giftMsg(location, g, a, t, n));
	}

	// ------------------------------------------------------------------ safe box

	void bank(Conn c, byte[] p, int sub) {
		Account a = byId.get(u32(p, 8));
		long amount = sub == 103 ? 0 : i64(p, 12);
		int result = 0;
		String text;
		if (a == null || (sub != 102 && !a.token.equalsIgnoreCase(str(p, sub == 103 ? 12 : 20, 33)))) {
			result = 1;
			text = "身份验证失败，请重新登录";
		} else if (sub == 103) {
			text = "查询成功";
		} else if (amount <= 0) {
			result = 2;
			text = "酷豆数量需要大于零";
		} else if (sub == 101) {
			if (amount > a.kuDou) {
				result = 3;
				text = "您携带的酷豆不足";
			} else {
				a.kuDou -= amount;
				a.bank += amount;
				text = "成功存入" + amount + "酷豆";
			}
		} else if (a.pwd2 == null || !a.pwd2.equalsIgnoreCase(str(p, 20, 33))) {
			result = 4;
			text = "二级密码错误";
		} else if (amount > a.bank) {
			result = 5;
			text = "保险箱中的酷豆不足";
		} else {
			a.bank -= amount;
			a.kuDou += amount;
			text = "成功取出" + amount + "酷豆";
		}
		to(c, new Pk(503, 100 + sub).u32(a == null ? 0 : a.id).u8(result).i64(a == null ? 0 : a.kuDou).i64(a == null ? 0 : a.bank)
				.text(text));
	}

	// ------------------------------------------------------------------ room: players and seats

	static Pk come(Account a) {
		return new Pk(530, 101).u32(a.id).u16(a.id % 15).u8(a.sex).u8(a.member).u16(a.table & 0xFFFF).u16(a.chair & 0xFFFF)
				.u8(a.status).i64(a.kuDou).i64(a.score).i64(a.wins).i64(a.losses).i64(a.draws).i64(a.flees).i64(a.exp).u32(0)
				.text(a.nick);
	}

	static Pk status(Account a, int table, int chair, int st) {
		return new Pk(530, 102).u32(a.id).u16(table & 0xFFFF).u16(chair & 0xFFFF).u8(st);
	}

	static Pk sysMsg(int type, String text) {
		return new Pk(101, 300).u16(type).u16(text.length()).text(text);
	}

	static Pk failure(String why) {
		return new Pk(530, 106).i64(1).text(why);
	}

	void seatAt(Account a, Table t, int chair) {
		t.seat[chair] = a;
		a.table = Arrays.asList(tables).indexOf(t);
		a.chair = chair;
		a.status = 2;
		a.ready = false;
	}

	/** Seats a fresh server player on every empty chair and tells the room. */
	void fillBots(Table t) {
		for (int c = 0; c < 4; c++)
			if (t.seat[c] == null) {
				Account b = newBot();
				seatAt(b, t, c);
				all(come(b));
			}
	}

	/**
	 * Leaves the seat; during a hand a server player takes over the chair until the hand ends.
	 * False when not seated.
	 */
	boolean standUp(Account a, int st) {
		if (a.table < 0)
			return false;
		Table t = tables[a.table];
		int tb = a.table, ch = a.chair;
		t.seat[ch] = null;
		a.table = a.chair = -1;
		a.status = st;
		a.ready = false;
		all(status(a, tb, ch, st));
		if (t.playing) {
			a.flees++;
			Account b = newBot();
			seatAt(b, t, ch);
			b.status = 5;
			b.standIn = true;
			all(come(b));
			advance(t);
		}
		return true;
	}

	void roomLogin(Conn c, byte[] p) {
		if (oldVersion(c, p, 10, 520, 105))
			return;
		int page = u16(p, 17);
		Account a = byId.get(u32(p, 19));
		if (a == null || a.bot || !a.token.equalsIgnoreCase(str(p, 23, 33))) {
			to(c, new Pk(520, 103).i64(1).text("房间登录验证失败，请重新登录"));
			return;
		}
		int port = c.s.getLocalPort();
		if (a.lockPort != 0 && a.lockPort != port) {
			to(c, new Pk(520, 108).u16(35).u16(a.lockPort).text("您在" + ROOM_NAME[a.lockPort - ROOM_PORT] + "的游戏尚未结束，"));
			return;
		}
		a.lockPort = 0;
		if (a.room != null)
			a.room.user = null;
		standUp(a, 0);
		a.room = c;
		c.user = a;
		a.status = 0;
		to(c, new Pk(540, 101).u16(35).u8(0).u16(2).u16(TABLES).u16(4));
		to(c, new Pk(540, 102));
		to(c, goods(604, a));
		if (page == 0xFFFF) { // sit down at once
			Table t = freeTable(-1);
			if (t == null) {
				to(c, failure("暂时没有空闲的座位，请稍后再试"));
				return;
			}
			int ch = Arrays.asList(t.seat).indexOf(null);
			seatAt(a, t, ch);
			to(c, come(a));
			for (Account o : t.seat)
				if (o != null && o != a)
					to(c, come(o));
			for (Conn x : conns)
				if (x.user != null && x != c)
					to(x, come(a));
			fillBots(t);
			to(c, new Pk(520, 104));
		} else {
			tableRange(c, 0, page, false);
			to(c, new Pk(520, 104));
			tableRange(c, 0, page, true);
		}
	}

	void tableRange(Conn c, int first, int count) {
		tableRange(c, first, count, true);
		tableRange(c, first, count, false);
	}

	/** 550/101 table states or 530/101 players for tables first..first+count-1. */
	void tableRange(Conn c, int first, int count, boolean states) {
		for (int i = first; i < first + count && i < TABLES; i++) {
			Table t = tables[i];
			if (states)
				to(c, new Pk(550, 101).u16(i).u8(t.pwd != null ? 1 : 0).u8(t.playing ? 1 : 0));
			else
				for (Account o : t.seat)
					if (o != null)
						to(c, come(o));
		}
	}

	/** First unlocked, idle table other than `not` with an empty chair. */
	Table freeTable(int not) {
		for (int i = 0; i < TABLES; i++)
			if (i != not && tables[i].pwd == null && !tables[i].playing && Arrays.asList(tables[i].seat).contains(null))
				return tables[i];
		return null;
	}

	void sit(Conn c, Account a, int tb, int ch, String pwd) {
		String why = null;
		if (tb >= TABLES || ch >= 4)
			why = "没有这个座位";
		else if (tables[tb].seat[ch] == a)
			return;
		else if (tables[tb].seat[ch] != null)
			why = "此位置已经有玩家了，请选择其他位置";
		else if (tables[tb].playing)
			why = "此桌游戏已经开始，请选择其他桌子";
		else if (tables[tb].pwd != null && pwd == null)
			why = "此桌已设置密码，请输入密码";
		else if (tables[tb].pwd != null && !tables[tb].pwd.equals(pwd))
			why = "桌子密码错误，请重新输入";
		if (why != null)
			to(c, failure(why));
		else
			sitAt(c, a, tables[tb], ch);
	}

	void sitAt(Conn c, Account a, Table t, int ch) {
		standUp(a, 1);
		seatAt(a, t, ch);
		to(c, status(a, a.table, ch, 2));
		for (Conn x : conns)
			if (x.user != null && x != c)
				to(x, come(a));
		fillBots(t);
	}

	void quickJoin(Conn c, Account a) {
		Table t = freeTable(a.table);
		if (t == null)
			to(c, failure("暂时没有合适的空位，请稍后再试"));
		else
			sitAt(c, a, t, Arrays.asList(t.seat).indexOf(null));
	}

	void kick(Conn c, Account a, Account t) {
		if (t == null || t.table < 0 || t == a)
			return;
		if (a.member < 2 || a.member <= t.member)
			to(c, sysMsg(1, "您的会员等级不够，不能踢出该玩家"));
		else if (tables[t.table].playing)
			to(c, sysMsg(1, "游戏进行中，不能踢出玩家"));
		else {
			if (t.room != null) {
				to(t.room, new Pk(101, 702));
				to(t.room, sysMsg(0x1000, "您被" + a.nick + "请出了游戏桌"));
			}
			standUp(t, 0);
		}
	}

	// ------------------------------------------------------------------ room: the hand

	/** Logic value: 3..K = 3..13, A = 14, 2 = 15, small joker 16, big joker 17 (0x4E/0x4F too). */
	static int value(int card) {
		if (card == 0x41 || card == 0x4E)
			return 16;
		if (card == 0x42 || card == 0x4F)
			return 17;
		int r = card & 0x0F;
		return r == 1 ? 14 : r == 2 ? 15 : r;
	}

	static int points(int card) {
		int r = card & 0x0F;
		return card >= 0x40 ? 0 : r == 5 ? 5 : r == 10 || r == 13 ? 10 : 0;
	}

	/**
	 * Type code of a play, as in missing-core.md §8.3: 1 single, 2 pair, 3 straight, 4 double
	 * straight, 5 bomb of three, 6 bomb of four or more, 7 mixed 5-10-K, 8 two small jokers, 9 two
	 * big jokers, 10 pure 5-10-K, 0 anything else.
	 */
	static int cardType(List<Integer> cards) {
		int n = cards.size();
		int[] v = new int[n];
		for (int i = 0; i < n; i++)
			v[i] = value(cards.get(i));
		Arrays.sort(v);
		if (n == 1)
			return 1;
		if (v[0] == v[n - 1]) {
			if (v[0] >= 16)
				return n == 2 ? v[0] - 8 : 0;
			return n == 2 ? 2 : n == 3 ? 5 : 6;
		}
		if (n == 3 && v[0] == 5 && v[1] == 10 && v[2] == 13) {
			int s = cards.get(0) >> 4;
			return (cards.get(1) >> 4) == s && (cards.get(2) >> 4) == s ? 10 : 7;
		}
		if (v[n - 1] > 14)
			return 0;
		boolean run = true, pairs = n >= 4 && n % 2 == 0;
		for (int i = 1; i < n; i++)
			run &= v[i] == v[i - 1] + 1;
		for (int i = 0; pairs && i < n; i += 2)
			pairs = v[i] == v[i + 1] && (i == 0 || v[i] == v[i - 2] + 1);
		return run && n >= 3 ? 3 : pairs ? 4 : 0;
	}

	void ready(Table t, Account a) {
		a.ready = true;
		a.status = 3;
		all(status(a, a.table, a.chair, 3));
		fillBots(t);
		for (Account o : t.seat)
			if (o.bot && !o.ready) {
				o.ready = true;
				o.status = 3;
				all(status(o, o.table, o.chair, 3));
			}
		for (Account o : t.seat)
			if (!o.ready)
				return;
		startHand(t);
	}

	void startHand(Table t) {
		t.playing = true;
		for (Account o : t.seat) {
			o.ready = false;
			o.status = 5;
			all(status(o, o.table, o.chair, 5));
		}
		List<Integer> deck = new ArrayList<>();
		for (int d = 0; d < 2; d++) {
			for (int s = 0; s < 4; s++)
				for (int r = 1; r <= 13; r++)
					deck.add(s << 4 | r);
			deck.add(0x41);
			deck.add(0x42);
		}
		Collections.shuffle(deck, rng);
		t.hands.clear();
		for (int c = 0; c < 4; c++)
			t.hands.add(new ArrayList<>(deck.subList(27 * c, 27 * c + 27)));
		t.cur = rng.nextInt(4);
		if (starter >= 0)
			t.cur = starter;
		t.turnUser = -1;
		t.passes = t.desk = 0;
		t.taken = new int[2];
		t.finish.clear();
		String task = "任务：赢得本局，奖励" + TASK_AWARD + "元宝";
		for (int c = 0; c < 4; c++) {
			Account o = t.seat[c];
			if (o.room == null)
				continue;
			Pk k = new Pk(100, 103).u32(0).u32(0).u8(t.cur);
			for (int x : t.hands.get(c))
				k.u8(x);
			for (int x : t.hands.get((c + 2) % 4))
				k.u8(x);
			to(o.room, k);
			to(o.room, new Pk(100, 140).u8(1).u8(1).u8(1).u16(TASK_AWARD).u8(task.length()).text(task));
		}
		advance(t);
	}

	/** Lets the server's players act while it is their turn. */
	void advance(Table t) {
		while (t.playing && t.seat[t.cur].bot) {
			if (t.turnUser < 0) {
				Integer low = null;
				for (Integer x : t.hands.get(t.cur))
					if (low == null || value(x) < value(low))
						low = x;
				play(t, t.cur, Collections.singletonList(low));
			} else
				pass(t, t.cur);
		}
	}

	int nextActive(Table t, int c) {
		for (int i = 1; i < 4; i++)
			if (!t.hands.get((c + i) % 4).isEmpty())
				return (c + i) % 4;
		return c;
	}

	boolean over(Table t) {
		List<Integer> f = t.finish;
		return f.size() >= 3 || f.contains(0) && f.contains(2) || f.contains(1) && f.contains(3);
	}

	void play(Table t, int c, List<Integer> cards) {
		for (Integer x : cards) {
			t.hands.get(c).remove(x);
			t.desk += points(x);
		}
		t.turnUser = c;
		t.passes = 0;
		if (t.hands.get(c).isEmpty())
			t.finish.add(c);
		t.cur = nextActive(t, c);
		Pk k = new Pk(100, 105).u8(cards.size()).u8(t.cur).u8(c).u8(cardType(cards));
		for (int x : cards)
			k.u8(x);
		table(t, k);
		if (over(t))
			endHand(t);
	}

	void pass(Table t, int c) {
		int needed = 0;
		for (int i = 0; i < 4; i++)
			if (i != t.turnUser && !t.hands.get(i).isEmpty())
				needed++;
		if (++t.passes >= needed) { // everybody passed: the round goes to the last player's team
			int last = t.turnUser, mate = (last + 2) % 4;
			t.taken[last % 2] += t.desk;
			t.desk = 0;
			t.turnUser = -1;
			t.passes = 0;
			t.cur = !t.hands.get(last).isEmpty() ? last : !t.hands.get(mate).isEmpty() ? mate : nextActive(t, last);
			table(t, new Pk(100, 106).u8(1).u8(c).u8(t.cur));
		} else {
			t.cur = nextActive(t, c);
			table(t, new Pk(100, 106).u8(0).u8(c).u8(t.cur));
		}
	}

	/**
	 * Scoring: 5 = 5, 10 and K = 10 points, taken by the team of the last player of each round
	 * (an open round at the end goes to the last player's team). A team that finishes first and
	 * second wins double (DaBao); otherwise the team with more points wins, a tie going to the
	 * first finisher's team. Each winner gets +BASE (x2), each loser -BASE (x2), on its 酷豆.
	 */
	void endHand(Table t) {
		t.playing = false;
		t.taken[t.turnUser % 2] += t.desk;
		t.desk = 0;
		List<Integer> f = t.finish;
		boolean daBao = f.size() >= 2 && f.get(0) % 2 == f.get(1) % 2;
		int win = daBao || t.taken[0] == t.taken[1] ? f.get(0) % 2 : t.taken[0] > t.taken[1] ? 0 : 1;
		long score = daBao ? 2 * BASE : BASE;
		Pk k = new Pk(100, 107).u8(1).u32(0).i64(t.taken[0]).i64(t.taken[1]);
		k.i64(win == 0 ? score : -score).i64(win == 1 ? score : -score).u8(daBao ? 1 : 0);
		for (int c = 0; c < 4; c++) {
			Account o = t.seat[c];
			boolean won = c % 2 == win;
			o.kuDou += won ? score : -score;
			o.score += won ? score : -score;
			o.games++;
			o.exp++;
			if (won)
				o.wins++;
			else
				o.losses++;
			k.i64(won ? score : -score);
		}
		for (Account o : t.seat)
			k.u32(o.kuDou);
		for (List<Integer> h : t.hands)
			k.u8(h.size());
		int left = 0;
		for (List<Integer> h : t.hands)
			for (int x : h) {
				k.u8(x);
				left++;
			}
		for (; left < 108; left++)
			k.u8(0);
		table(t, k);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		for (int c = 0; c < 4; c++) {
			Account o = t.seat[c];
			table(t, new Pk(530, 103).u32(o.id).i64(o.kuDou).i64(o.score).i64(o.wins).i64(o.losses).i64(o.draws).i64(o.flees)
					.i64(o.exp));
			if (o.room == null)
				continue;
			if (c % 2 == win) {
				linkWeb(o, TASK_AWARD);
				to(o.room, new Pk(100, 141).u16(c).u8(1).u16(TASK_AWARD).u8(1).u32(++o.tasks));
			}
			if (o.matchHour != hour) {
				o.matchHour = hour;
				o.matchScore = o.matchTimes = 0;
			}
			o.matchScore += c % 2 == win ? score : -score;
			to(o.room, new Pk(100, 125).u16(hour).i64(o.matchScore).u16(++o.matchTimes));
		}
		for (Account o : t.seat) {
			o.status = 2;
			all(status(o, o.table, o.chair, 2));
		}
		for (Account o : t.seat.clone())
			if (o.standIn)
				standUp(o, 0);
	}
}
