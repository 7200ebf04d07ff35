// Stand-in for the app's HTTP API server (the hosts of ServerUrls, the teen-mode service of AdolescentApi and the
// fixed IP 203.0.113.10), which can't be had here: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// that answers every path the app calls in the {code, data, msg, keyflag} form that com.tg.base.net.http.Response
// reads (code 100 is success), with plain made-up data (a few anchors, users and gifts). It keeps what the
// requests change (follows, balances, passwords, phones, photos, guards, fans groups, lotteries, teen-mode locks),
// so the answers follow from the input; purchases are paid from the room-server stand-in's balances once it hands
// over its wallet (useWallet). start() also sets the "standin.api" setting (ApiRoute) that points the app's
// hosts here. Encrypted bodies (postEncryptJson) are read with the app's fixed web key or a session web token
// handed to acceptWebToken; an SMS code is made when one is asked for (/ng/regFirst) and only it is accepted for that
// phone for ten minutes (another is refused with 112); web pages come back
// as a plain HTML page with a button for each bridge call the page is for (page()).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tg.base.crypto.DigestUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    private static final long CODE_MILLIS = 10 * 60 * 1000; // how long a sent code is kept
    private static final String WEB_KEY = "REPLACE_WITH_32_CHAR_WEB_KEY_000";
    private static final String TEEN_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";
    private static final int TEEN_MINUTES = 40; // teen mode's daily limit
    /** Prices in coins as the app config serves them; the room server stand-in charges them. */
    public static final int BARRAGE_PRICE = 10, WORLD_PRICE = 100, WORMHOLE_PRICE = 50, RED_PACKET_LEAST = 100;
    private static final Set<String> webTokens = ConcurrentHashMap.newKeySet();
    private static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static HttpServer server;
    private static String base;
    private static final Map<String, Function<Req, Object>> routes = new HashMap<>();

    // ---- the data it keeps ----
    private static final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    private static final Map<String, Integer> accounts = new ConcurrentHashMap<>(); // login key -> useridx
    private static final Map<String, String> codes = new ConcurrentHashMap<>(); // phone -> the code sent to it last, "code@expiry@country code"
    private static final Set<String> follows = ConcurrentHashMap.newKeySet();      // "from>to"
    private static final Set<String> roomFollows = ConcurrentHashMap.newKeySet();  // "user>room"
    private static final Set<String> pushOff = ConcurrentHashMap.newKeySet();      // "user>anchor"
    private static final Set<String> guards = ConcurrentHashMap.newKeySet();       // "guard>anchor"
    private static final Set<String> fansGroups = ConcurrentHashMap.newKeySet();   // "member>anchor"
    private static final Map<Integer, List<Map<String, Object>>> roomPictures = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> lotteries = new ConcurrentHashMap<>(); // anchor -> lotteries
    private static final Map<String, Map<Integer, Integer>> pkGifts = new ConcurrentHashMap<>(); // "order>anchor" -> user -> coins
    private static final List<String> reports = new ArrayList<>();
    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>(); // uploaded photos by name
    private static final Map<Integer, Map<String, Object>> devices = new ConcurrentHashMap<>(); // user -> device -> first seen
    // multi (type 1) and voice (type 2) rooms given to an account: room -> {type, owner}; and each room's managers: room -> user -> lead
    private static final Map<Integer, int[]> ownedRooms = new ConcurrentHashMap<>();
    private static final Map<Integer, Map<Integer, Integer>> roomManagers = new ConcurrentHashMap<>();
    private static int nextIdx = 10001; // the accounts both stand-ins share, numbered as the room server numbers them
    private static int nextPicture = 1;
    private static String latestVersion; // the newest app release, as the app sends its own ("version"); null: none
    private static boolean forcedUpdate;

    private ApiServer() {
    }

    /** Starts the server once (port from -Dstandin.api.port, else a free one) and points the app's hosts here. */
    public static synchronized String start() throws IOException {
        if (server != null) { // this class loader's server again (a test sandbox of its own), should another have started since
            System.setProperty(ApiRoute.PROPERTY, base);
            return base;
        }
        seed();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("standin.api.port", 0)), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", ApiServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ApiRoute.PROPERTY, base);
        ApiRoute.install();
        System.out.println("API stand-in server: " + base);
        return base;
    }

    /** Pays cost coins from a user's balance; false when the balance is too low. */
    public interface Wallet {
        boolean pay(int useridx, long cost);
    }

    private static volatile Wallet wallet;

    /** The room server keeps the balances the app shows: purchases here are paid from it while it is set. */
    public static void useWallet(Wallet roomServerWallet) {
        wallet = roomServerWallet;
    }

    /** The room server keeps each live room's managers: their idx and nickname, by the anchor whose room it is. */
    public interface Managers {
        Map<Integer, String> of(int anchor);
    }

    private static volatile Managers managers;

    public static void useManagers(Managers roomServerManagers) {
        managers = roomServerManagers;
    }

    /** The room server tells everyone of a guard bought (its full-server notice): buyer, anchor, level, days. */
    public interface GuardNotice {
        void bought(int guard, int anchor, int level, int days);
    }

    private static volatile GuardNotice guardNotice;

    public static void useGuardNotice(GuardNotice roomServerNotice) {
        guardNotice = roomServerNotice;
    }

    /** Each guard's level, days bought and end (uptime ms, the room server's clock), by "guard>anchor"; the seeded ones never end. */
    private static final Map<String, long[]> guardTerms = new ConcurrentHashMap<>();

    /** The anchor's guards with their levels and hours left, for the anchor's room (20901). */
    public static Map<Integer, int[]> guardLevels(int anchor) {
        Map<Integer, int[]> out = new LinkedHashMap<>();
        for (int g : left(guards, anchor)) {
            long[] term = guardTerms.getOrDefault(g + ">" + anchor, new long[]{1, 0, 0});
            out.put(g, new int[]{(int) term[0], (int) Math.max(0, (term[2] - android.os.SystemClock.elapsedRealtime()) / 3_600_000L)});
        }
        return out;
    }

    /** The user's guards whose days ran out: they end now; each as anchor, level, days, the renewal's price. */
    public static List<int[]> endedGuards(int idx) {
        List<int[]> out = new ArrayList<>();
        for (int anchor : right(guards, idx)) {
            long[] term = guardTerms.get(idx + ">" + anchor);
            if (term == null || term[2] > android.os.SystemClock.elapsedRealtime()) continue;
            guards.remove(idx + ">" + anchor);
            guardTerms.remove(idx + ">" + anchor);
            out.add(new int[]{anchor, (int) term[0], (int) term[1], (int) (100 * term[0] * term[1])});
        }
        return out;
    }

    /** The room server keeps the names voice rooms' managers set (1074 type 1): a room's, "" while none is set. */
    public interface RoomNames {
        String of(int room);
    }

    private static volatile RoomNames roomNames = room -> "";

    public static void useRoomNames(RoomNames roomServerNames) {
        roomNames = roomServerNames;
    }

    /** The room server keeps each voice room's auto mic (1074 type 4): whether a room's is on, as it starts. */
    private static volatile java.util.function.IntPredicate autoMics = room -> true;

    public static void useAutoMics(java.util.function.IntPredicate roomServerAutoMics) {
        autoMics = roomServerAutoMics;
    }

    /** The room server keeps who is in each room: a room's users, none while it is empty. */
    public interface RoomUsers {
        Collection<Integer> in(int room);
    }

    private static volatile RoomUsers roomUsers = room -> List.of();

    public static void useRoomUsers(RoomUsers roomServerUsers) {
        roomUsers = roomServerUsers;
    }

    /** The voice rooms as the voice room list shows them: each with how many are in it and their pictures. */
    private static List<Map<String, Object>> voiceRoomList() {
        List<Map<String, Object>> rooms = voiceRooms();
        for (Map<String, Object> room : rooms) {
            Collection<Integer> users = roomUsers.in((Integer) room.get("roomid"));
            room.put("allNum", users.size());
            room.put("onlineUser", users.stream().map(idx -> m("useridx", idx, "smallpic", pic("a" + idx))).collect(java.util.stream.Collectors.toList()));
        }
        return rooms;
    }

    /** A voice room's name: the one its managers last set on the room server, else "Voice" and its id. */
    private static String voiceName(int room) {
        String name = roomNames.of(room);
        return name.isEmpty() ? "Voice " + room : name;
    }

    /** The red packets the room server keeps: who took how much of one (in the order they took it), null if unknown. */
    public interface RedPacketBook {
        Map<Integer, Integer> takes(long redId);
    }

    private static volatile RedPacketBook redPacketBook = redId -> null;
    private static volatile java.util.function.LongToIntFunction redPacketSharesLeft = redId -> 0;

    /** The room server's red packets and how many shares of one are not yet taken: the luck of a packet (/RedPacket/Luck) is read from them. */
    public static void useRedPackets(RedPacketBook book, java.util.function.LongToIntFunction sharesLeft) {
        redPacketBook = book;
        redPacketSharesLeft = sharesLeft;
    }

    /** A gift the room server stand-in took for an anchor in a PK (its order id): it counts for that anchor's side. */
    public static void addPkContribution(long order, int anchor, int user, long coins) {
        pkGifts.computeIfAbsent(order + ">" + anchor, k -> new ConcurrentHashMap<>()).merge(user, (int) coins, Integer::sum);
    }

    /** The operators give an account a multi (type 1) or voice (type 2) room, as their records would have it. */
    public static void giveRoom(int room, int type, int owner) {
        ownedRooms.put(room, new int[]{type, owner});
    }

    /** The account that owns a room; 0 when none does (the room server then hosts it under the room's own id). */
    public static int roomOwner(int room) {
        int[] owned = ownedRooms.get(room);
        return owned == null ? 0 : owned[1];
    }

    /** A user's lead in a multi or voice room: 100 its owner, else the lead the owner gave them (50 manager, 90 voice room vice owner), 0 none. */
    public static int roomLead(int room, int idx) {
        if (idx != 0 && roomOwner(room) == idx) return 100;
        return roomManagers.getOrDefault(room, Map.of()).getOrDefault(idx, 0);
    }

    /** The room server appointed (lead 50 or 90) or removed (0) a manager of a room. */
    public static void setRoomManager(int room, int idx, int lead) {
        Map<Integer, Integer> managers = roomManagers.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
        if (lead == 0) managers.remove(idx);
        else managers.put(idx, lead);
    }

    /** The rooms of a type the user owns or manages, as /Room/MyLiveRoom lists them. */
    private static List<Map<String, Object>> myRooms(int me, int type) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : new java.util.TreeMap<>(ownedRooms).entrySet()) {
            int room = e.getKey(), owner = e.getValue()[1], lead = roomLead(room, me);
            if (e.getValue()[0] != type || lead == 0) continue;
            rooms.add(type == 1
                    ? m("roomid", room, "serverid", 1, "useridx", owner, "roomName", "Party " + room, "roomPic", pic("r" + room), "lead", lead, "countdown", 0)
                    : m("roomid", room, "serverId", 1, "useridx", owner, "nickname", voiceName(room), "photo", pic("r" + room), "lead", lead, "roomType", 0));
        }
        return rooms;
    }

    /** The voice rooms accounts own, each with its owner, as the voice tab lists them. */
    private static List<Map<String, Object>> voiceRooms() {
        List<Map<String, Object>> rooms = new ArrayList<>();
        voiceRoomOwners().forEach((room, owner) -> rooms.add(m("useridx", owner, "myName", u(owner).get("name"), "bigPic", pic("a" + owner),
                "level", starLevel(owner), "roomid", room, "serverid", 1, "roomName", voiceName(room), "roomPic", pic("r" + room))));
        return rooms;
    }

    /** A room's owner (its own id when no account owns it) and its managers, highest lead first. */
    private static List<Map<String, Object>> roomAdmins(int room) {
        List<Map<String, Object>> admins = new ArrayList<>();
        int owner = roomOwner(room) == 0 ? room : roomOwner(room);
        admins.add(m("useridx", owner, "roomid", room, "serverid", 1, "nickName", u(owner).get("name"), "photo", pic("a" + owner), "lead", 100));
        roomManagers.getOrDefault(room, Map.of()).entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> admins.add(m("useridx", e.getKey(), "roomid", room, "serverid", 1, "nickName", u(e.getKey()).get("name"),
                        "photo", pic("a" + e.getKey()), "lead", e.getValue())));
        return admins;
    }

    private static Map<String, Object> pkSide(int idx) {
        return m("useridx", idx, "realuidx", idx, "myname", u(idx).get("name"), "smallpic", pic("a" + idx), "level", u(idx).get("level"),
                "grade", u(idx).get("level"));
    }

    /** The users who gave to the anchor's side of the PK, most coins first. */
    private static List<Map<String, Object>> pkRank(String order, int anchor) {
        List<Map<String, Object>> rank = new ArrayList<>();
        pkGifts.getOrDefault(order + ">" + anchor, Map.of()).entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> {
                    Map<String, Object> user = pkSide(e.getKey());
                    user.put("total", e.getValue());
                    user.put("rowNo", rank.size() + 1);
                    user.put("haveData", true); // a giver, not an empty place (the app's model reads it from the answer)
                    rank.add(user);
                });
        return rank;
    }

    /**
     * A lottery an anchor started on the room server (running, status 1), for the anchor's prize management, centre
     * and record lists and the list of rooms with a lottery running.
     */
    public static int addLottery(int anchor, String anchorName, String name, int winners, int coins) {
        int id = nextPicture++;
        lotteries.computeIfAbsent(anchor, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0,
                m("id", id, "lot_name", name, "status", 1, "create_at", java.time.LocalDate.now().toString(),
                        "anchor", anchor, "nickName", anchorName, "reward_count", winners, "reward_amount", coins));
        return id;
    }

    /** Coins a member gave the anchor of a fans group ("member>anchor"), counted by the room server's gifts. */
    private static final Map<String, Integer> gifted = new ConcurrentHashMap<>();

    private static int intimacy(String pair) {
        return fansGroups.contains(pair) ? gifted.getOrDefault(pair, 0) : 0;
    }

    /** The room server took a gift of coins from a user to an anchor. */
    public static void addGift(int user, int anchor, long coins) {
        gifted.merge(user + ">" + anchor, (int) coins, Integer::sum);
    }

    /** The room server raised the user's level (its experience from coins spent): the level's reward and a gift box wait. */
    public static void levelUp(int idx, int grade) {
        Map<String, Object> user = u(idx);
        user.put("grade", grade);
        user.put("giftBoxes", count(user, "giftBoxes") + 1);
    }

    /** Daily tasks done that reach each node of the month's active tasks (/Task/LuxuryTaskState). */
    private static final int[] LUXURY_NODES = {1, 2, 3};
    /** Coins the month's luxury tasks cost (/H5/LuxuryTask/Buy). */
    private static final int LUXURY_PRICE = 1500;

    private static boolean luxuryUnlocked(Map<String, Object> user) {
        return java.time.YearMonth.now().toString().equals(user.get("luxuryMonth"));
    }

    private static int luxuryCoins(int taskId) {
        return (taskId / 100 == 1 ? 10 : 50) * (taskId % 100);
    }

    /** The room server saw the user finish a daily task: the tasks done so far. */
    public static int taskDone(int idx) {
        Map<String, Object> user = u(idx);
        int done = count(user, "tasksDone") + 1;
        user.put("tasksDone", done);
        return done;
    }

    /** A claim of an active task (room socket 3052): the coins it pays, once its node is reached (a luxury one's once the month's are bought); 0 otherwise. */
    public static int claimTask(int idx, int taskId, int taskType) {
        Map<String, Object> user = u(idx);
        int node = taskId % 100;
        if (taskId / 100 != taskType || taskType != 1 && (taskType != 2 || !luxuryUnlocked(user)) || node < 1 || node > LUXURY_NODES.length
                || user.containsKey("taskClaimed" + taskId) || count(user, "tasksDone") < LUXURY_NODES[node - 1]) return 0;
        user.put("taskClaimed" + taskId, true);
        return luxuryCoins(taskId);
    }

    /** The room server drew the anchor's lottery: it is no longer running (status 2). */
    public static void drawLottery(int anchor, long id) {
        for (Map<String, Object> lot : lotteries.getOrDefault(anchor, List.of())) {
            if (((Number) lot.get("id")).longValue() == id) lot.put("status", 2);
        }
    }

    /** A kept lottery as a row of the prize centre and record lists. */
    private static Map<String, Object> prizeRow(Map<String, Object> lot, int rowNo) {
        return m("lot_Id", lot.get("id"), "rowNo", rowNo, "nickName", lot.get("nickName"), "reward_Amount", lot.get("reward_amount"),
                "reward_Type", 1, "status", 0, "create_At", lot.get("create_at"), "limitTime", lot.get("create_at"));
    }

    /** Publishes a release: clients older than version are told to update (forced or not) by /config/Update. */
    public static synchronized void release(String version, boolean forced) {
        latestVersion = version;
        forcedUpdate = forced;
    }

    /** Whether dotted version a is older than b (no release b: never); parts compare by their digits, missing ones count as 0. */
    private static boolean older(String a, String b) {
        if (b == null) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    /** The phone bound to a user ("" for none), which the room server stand-in tells the app at login (10039). */
    public static synchronized String phone(int useridx) {
        Map<String, Object> user = users.get(useridx);
        return user == null ? "" : String.valueOf(user.getOrDefault("phone", ""));
    }

    /** A session web token (the socket's) the encrypted bodies may be sealed with. */
    public static void acceptWebToken(String token) {
        if (token != null && !token.isEmpty()) webTokens.add(token);
    }

    // ---- requests ----

    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Object> json = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>(); // the files of a multipart body, by field name

        Req(String path) {
            this.path = path;
        }

        String get(String key) {
            String value = params.get(key);
            return value != null ? value : json.get(key) == null ? null : String.valueOf(json.get(key));
        }

        String get(String key, String fallback) {
            String value = get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(get(key, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int me() {
            int idx = num("useridx", num("userIdx", 0));
            return idx != 0 ? idx : num("uid", 0);
        }
    }

    /** An error answer: the code and message go out, data stays null. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Code 100 without data. */
    private static final Object NO_DATA = new Object();

    /** Code 100 with these fields beside it, for the few requests the app reads as one whole object (asClass). */
    static final class TopLevel {
        final Map<String, Object> fields;

        TopLevel(Map<String, Object> fields) {
            this.fields = fields;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".webp")) {
                byte[] uploaded = pictures.get(path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[a-z]+$", ""));
                send(exchange, 200, "image/png", uploaded != null ? uploaded : PNG);
                return;
            }
            if (path.endsWith(".svga")) { // an emoji's animation: an empty SVGA 2 movie (a deflated protobuf without fields)
                send(exchange, 200, "application/octet-stream", new byte[]{0x78, (byte) 0x9c, 0x03, 0x00, 0x00, 0x00, 0x00, 0x01});
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/games/") && lower.endsWith(".zip")) { // a room game's files: its page, zipped
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                    out.putNextEntry(new java.util.zip.ZipEntry("index.html"));
                    out.write(("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                    out.closeEntry();
                }
                send(exchange, 200, "application/zip", zip.toByteArray());
                return;
            }
            if (lower.startsWith("/h5/") || lower.startsWith("/pages/") || lower.startsWith("/about/") || lower.endsWith(".html")
                    || lower.endsWith(".aspx")) {
                Req page = new Req(path);
                parseQuery(exchange.getRequestURI().getRawQuery(), page.params);
                String html;
                synchronized (ApiServer.class) {
                    html = page(lower, page);
                }
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path);
            parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
            String version = exchange.getRequestHeaders().getFirst("version"); // every request carries the app's version
            String device = exchange.getRequestHeaders().getFirst("User-Agent"), signedIn = exchange.getRequestHeaders().getFirst("useridx");
            if (device != null && signedIn != null && signedIn.matches("[1-9]\\d*")) { // the devices a signed-in user's requests come from
                devices.computeIfAbsent(Integer.parseInt(signedIn), k -> new ConcurrentHashMap<>())
                        .putIfAbsent(device, java.time.LocalDateTime.now().withNano(0).toString());
            }
            if (version != null) req.params.putIfAbsent("version", version);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (lower.startsWith("/adolescent/")) {
                readJson(decrypt(body, TEEN_KEY), req);
            } else {
                readBody(type, body, req);
            }
            Function<Req, Object> route = routes.get(lower);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (route == null) {
                answer.put("code", 404);
                answer.put("msg", "no such path: " + path);
            } else {
                try {
                    Object data;
                    synchronized (ApiServer.class) {
                        data = route.apply(req);
                    }
                    answer.put("code", 100);
                    if (data instanceof TopLevel) answer.putAll(((TopLevel) data).fields);
                    else if (data != NO_DATA) answer.put("data", data);
                    answer.put("msg", "ok");
                } catch (Refusal refusal) {
                    answer.put("code", refusal.code);
                    answer.put("msg", refusal.getMessage());
                }
            }
            answer.put("keyflag", 0);
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- web pages ----

    /** A button of a page: the bridge call (the "android" interface of the app's JsInjection) it makes. */
    private static String button(String label, String call) {
        return "<p><button onclick=\"" + call.replace("\"", "&quot;") + "\">" + label + "</button></p>";
    }

    private static String link(String label, String href) {
        return "<p><a href=\"" + href + "\">" + label + "</a></p>";
    }

    /**
     * The web page at a path: a heading, what the server keeps for the asking user (useridx) and a button for each bridge
     * call the page is for; links lead to the server's own pages. Any other page offers the way back to the app.
     */
    private static String page(String lower, Req r) {
        int me = r.me(), to = r.num("toUseridx", r.num("anchoridx", 0));
        StringBuilder b = new StringBuilder();
        String close = button("Close", "android.closeview(1)");
        if (lower.equals("/pages/bindphonenolayer.html")) {
            String phone = String.valueOf(u(me).get("phone"));
            b.append("<h1>Bind phone</h1><p>").append(phone.isEmpty() ? "No phone bound" : "Bound phone: " + phone).append("</p>")
                    .append(button("Bind a phone", "android.openPhoneBind()")).append(close);
        } else if (lower.equals("/h5/guard/indexv2")) {
            guardOffer(b, me, to);
            b.append(button("Buy VIP", "android.memberHandle()")).append(close);
        } else if (lower.equals("/h5/luxurytask/payview")) { // the month's luxury tasks, sold as a guard is (/H5/LuxuryTask/Buy)
            b.append("<h1>Luxury tasks</h1><p>").append(luxuryUnlocked(u(me)) ? "Unlocked this month" : "Locked this month").append("</p>")
                    .append(link("Unlock this month's luxury tasks: " + LUXURY_PRICE + " coins", "/H5/LuxuryTask/Buy?useridx=" + me)).append(close);
        } else if (lower.equals("/h5/guard/buy") || lower.equals("/h5/luxurytask/buy")) {
            boolean guard = lower.equals("/h5/guard/buy");
            String result;
            try {
                if (guard) purchaseGuard(r);
                else pay(me, LUXURY_PRICE).put("luxuryMonth", java.time.YearMonth.now().toString());
                result = guard ? "Guard opened" : "Luxury tasks unlocked";
            } catch (Refusal refusal) {
                result = "Not bought: " + refusal.getMessage();
            }
            b.append("<h1>").append(result).append("</h1>").append(button("Recharge", "android.goRecharge()")).append(close);
        } else if (lower.equals("/h5/guard/qmindex") || lower.equals("/h5/fansgr/taskprogress")) {
            boolean member = fansGroups.contains(me + ">" + to);
            b.append("<h1>Fans group of ").append(u(to).get("name")).append("</h1><p>Members: ").append(count(fansGroups, null, ">" + to))
                    .append("</p><p>").append(member ? "You are a member" : "You are not a member yet").append("</p>")
                    .append(button("Members and joining", "android.grFansList('" + to + "')"))
                    .append(button("Task: send a gift", "android.fansclubtask('{\"type\":\"gift\",\"touser\":" + to + "}')"))
                    .append(button("Send the fans-group gift", "android.gotosendexclgift('{\"giftid\":101,\"touser\":" + to
                            + ",\"icon\":\"" + pic("g101") + "\"}')"));
            if (lower.equals("/h5/guard/qmindex")) guardOffer(b, me, to); // the room's "Fans and guard" sheet sells the guard too
            b.append(close);
        } else if (lower.equals("/about/useragreement")) {
            b.append("<h1>User agreement</h1><p>By using this app you agree to keep your account safe, to treat other users with"
                    + " respect and to send nothing unlawful; an account that breaks these terms may be closed.</p>")
                    .append(button("Back", "android.goBackAPP()"));
        } else if (lower.equals("/about/anchoragreement")) {
            b.append("<h1>Anchor agreement</h1><p>As an anchor you stream under your verified real name, keep your streams and"
                    + " rooms free of anything unlawful or obscene, treat your viewers with respect and never ask them for money"
                    + " outside the app; a room that breaks these terms may be closed and its income held.</p>")
                    .append(button("Back", "android.goBackAPP()"));
        } else if (lower.equals("/about/privacy")) {
            b.append("<h1>Privacy policy</h1><p>We keep your account details and what you send in the app only to run the service;"
                    + " we don't sell them, and you can ask us to delete your account at any time.</p>")
                    .append(button("Back", "android.goBackAPP()"));
        } else if (PARTY_RANKS.containsKey(lower)) {
            partyRankPage(b, PARTY_RANKS.get(lower));
        } else if (lower.startsWith("/h5/ranking/")) {
            b.append("<h1>Ranking</h1>");
            users.values().stream().sorted((x, y) -> ((Number) y.get("level")).intValue() - ((Number) x.get("level")).intValue())
                    .limit(10).forEach(user -> {
                        int idx = ((Number) user.get("useridx")).intValue();
                        b.append(button(user.get("name") + " (level " + user.get("level") + ")", "android.showUserCard(" + idx + ")"));
                        if (isAnchor(idx)) b.append(button("Enter the room of " + user.get("name"), "android.enterRoom(" + idx + ",1," + idx + ")"));
                    });
            b.append(button("Back", "android.goBackAPP()"));
        } else if (lower.startsWith("/h5/game/")) {
            b.append("<h1>Game centre</h1>").append(button("Play game 1", "android.showGame(1)")).append(button("Back", "android.goBackAPP()"));
        } else if (lower.startsWith("/h5/share/")) { // a room's share page (/H5/Share/<room>.html), as the share routes link it
            String room = r.get("roomid", r.get("Idx", r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\D", "")));
            b.append("<h1>Share</h1>").append(button("Share room " + room, "android.share('Room " + room + "','Live now','" + base
                    + "/H5/Share/" + room + ".html','" + pic("r" + room) + "')")).append(button("Back", "android.goBackAPP()"));
        } else if (lower.startsWith("/h5/user/vipindex")) {
            b.append("<h1>VIP</h1><p>Coins: ").append(u(me).get("cash")).append("</p>").append(button("Recharge", "android.goRecharge()"))
                    .append(close);
        } else if (lower.startsWith("/pay/")) {
            b.append("<h1>Recharge</h1><p>Coins: ").append(u(me).get("cash")).append("</p>");
            for (int item = 1; item <= 2; item++) {
                b.append(button("Item " + item + " by Alipay", "android.onPay('alipay','" + item + "')"))
                        .append(button("Item " + item + " by WeChat Pay", "android.onPay('weixin','" + item + "')"));
                // the WeChat mini-program orders the room's recharge dialog takes: hcpay's as JSON, ulopay's in Base64
                String order = "o" + me + "_" + item;
                b.append(button("Item " + item + " by WeChat mini program", "android.onPay('hcpay','" + GSON.toJson(m("code", "ok",
                        "orderid", order, "amount", item, "app_id", "standin", "prepay_id", "p" + order, "original_id", "gh_standin")) + "')"))
                        .append(button("Item " + item + " by WeChat mini program (ulopay)", "android.onPay('ulopay','" + Base64.getEncoder()
                                .encodeToString(GSON.toJson(m("code", "ok", "orderid", order, "amount", item, "userName", "gh_standin",
                                        "path", "pages/pay/index?orderId=" + order)).getBytes(StandardCharsets.UTF_8)) + "')"));
            }
            b.append(close);
        } else {
            b.append("<h1>").append(r.path).append("</h1>").append(button("Back", "android.goBackAPP()"));
        }
        return "<html><body>" + b + "</body></html>";
    }

    /** The guard offer for an anchor: whether the user guards it, its guards, and each level with its buy link. */
    private static void guardOffer(StringBuilder b, int me, int to) {
        b.append("<h1>Guard ").append(u(to).get("name")).append("</h1><p>")
                .append(guards.contains(me + ">" + to) ? "You guard this anchor" : "You don't guard this anchor yet")
                .append("</p><p>Guards: ").append(count(guards, null, ">" + to)).append("</p>");
        for (int level = 1; level <= 2; level++) {
            b.append(link((level == 1 ? "Silver" : "Gold") + " guard, 30 days: " + 100 * 30 * level + " coins",
                    "/H5/Guard/Buy?useridx=" + me + "&toUseridx=" + to + "&buylevel=" + level + "&dayNum=30"));
        }
    }

    /** The voice page's rank shortcuts (/config/PartyRankConfig), in the order it reads them: each one's page and ranking. */
    private static final Map<String, String> PARTY_RANKS = new LinkedHashMap<>();

    static {
        for (String kind : new String[]{"rich", "anchor", "voice", "fans"}) PARTY_RANKS.put("/h5/ranking/party" + kind, kind);
    }

    /**
     * A party ranking from what is kept, first place first, each {idx, score}: rich, the users by the coins they gave;
     * anchor, the anchors by the coins they were given; voice, the voice rooms by the coins their owners were given; fans,
     * the anchors by their fans-group members.
     */
    private static List<int[]> partyRank(String kind) {
        Map<Integer, Integer> score = new LinkedHashMap<>();
        if (kind.equals("anchor") || kind.equals("fans")) for (int anchor : ANCHORS) score.put(anchor, 0);
        if (kind.equals("voice")) {
            voiceRoomOwners().forEach((room, owner) -> score.put(room, gifted.entrySet().stream()
                    .filter(e -> e.getKey().endsWith(">" + owner)).mapToInt(Map.Entry::getValue).sum()));
        } else if (kind.equals("fans")) {
            score.replaceAll((anchor, none) -> count(fansGroups, null, ">" + anchor));
        } else {
            gifted.forEach((pair, coins) -> score.merge(Integer.parseInt(kind.equals("rich") ? pair.substring(0, pair.indexOf('>'))
                    : pair.substring(pair.indexOf('>') + 1)), coins, Integer::sum));
        }
        List<int[]> rank = new ArrayList<>();
        score.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> rank.add(new int[]{e.getKey(), e.getValue()}));
        return rank;
    }

    /** The voice rooms accounts own (as the voice tab serves them), each with its owner. */
    private static Map<Integer, Integer> voiceRoomOwners() {
        Map<Integer, Integer> owners = new java.util.TreeMap<>();
        ownedRooms.forEach((room, owned) -> {
            if (owned[0] == 2) owners.put(room, owned[1]);
        });
        return owners;
    }

    /** A party ranking's page: each place with its user's card (and a voice room's owner's), or that no one is on it yet. */
    private static void partyRankPage(StringBuilder b, String kind) {
        String unit = kind.equals("fans") ? " fans-group members" : kind.equals("rich") ? " coins given" : " coins received";
        b.append("<h1>").append(kind.equals("voice") ? "Voice room" : Character.toUpperCase(kind.charAt(0)) + kind.substring(1))
                .append(" ranking</h1>");
        List<int[]> rank = partyRank(kind);
        Map<Integer, Integer> owners = voiceRoomOwners();
        if (rank.isEmpty()) b.append("<p>No one on this ranking yet</p>");
        for (int i = 0; i < rank.size(); i++) {
            int idx = rank.get(i)[0], user = kind.equals("voice") ? owners.get(idx) : idx;
            String name = kind.equals("voice") ? voiceName(idx) + " of " + u(user).get("name") : String.valueOf(u(user).get("name"));
            b.append(button((i + 1) + ". " + name + ": " + rank.get(i)[1] + unit, "android.showUserCard(" + user + ")"));
        }
        b.append(button("Back", "android.goBackAPP()"));
    }

    /** A guard bought for dayNum days at buylevel, paid from the balance (the room server's while it keeps them). */
    private static void purchaseGuard(Req r) {
        pay(r.me(), 100 * Math.max(1, r.num("dayNum", 1)) * Math.max(1, r.num("buylevel", 1)));
        guards.add(r.me() + ">" + r.get("toUseridx"));
        int level = Math.max(1, r.num("buylevel", 1)), days = Math.max(1, r.num("dayNum", 1)), anchor = r.num("toUseridx", 0);
        long[] term = guardTerms.get(r.me() + ">" + anchor);
        long from = Math.max(android.os.SystemClock.elapsedRealtime(), term == null ? 0 : term[2]); // a renewal runs on from the end
        guardTerms.put(r.me() + ">" + anchor, new long[]{level, days, from + days * 86_400_000L});
        GuardNotice notice = guardNotice;
        if (notice != null) notice.bought(r.me(), anchor, level, days);
    }

    /** Pays cost coins of a purchase from the user's balance (the room server's while it is set), refused when too low: the user. */
    private static Map<String, Object> pay(int idx, int cost) {
        Map<String, Object> user = u(idx);
        int cash = ((Number) user.get("cash")).intValue();
        Wallet roomServer = wallet;
        if (roomServer != null ? !roomServer.pay(idx, cost) : cash < cost) throw new Refusal(104, "balance too low");
        if (roomServer == null) user.put("cash", cash - cost);
        return user;
    }

    private static void readBody(String type, byte[] body, Req req) {
        if (body.length == 0) return;
        String contentType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (contentType.startsWith("multipart/form-data")) {
            readMultipart(new String(body, StandardCharsets.ISO_8859_1), req);
        } else if (contentType.startsWith("binary/octet-stream")) { // a file sent as the body (Logan's log upload)
            req.params.put("file", body.length + " bytes");
        } else {
            JsonElement element = json(new String(body, StandardCharsets.UTF_8)); // a sealed body's bytes may start as JSON does
            if (element == null) {
                element = decrypt(body, WEB_KEY);
                for (String token : webTokens) {
                    if (element == null) element = decrypt(body, token);
                }
                if (element == null) throw new Refusal(401, "body not readable");
            }
            readJson(element, req);
        }
    }

    /** A JSON object, or an array of objects (JsonArrayParam), merged into the request's fields. */
    private static void readJson(JsonElement element, Req req) {
        if (element == null) return;
        List<JsonElement> objects = new ArrayList<>();
        if (element.isJsonArray()) element.getAsJsonArray().forEach(objects::add);
        else objects.add(element);
        for (JsonElement object : objects) {
            if (!object.isJsonObject()) continue;
            object.getAsJsonObject().entrySet().forEach(entry -> req.json.put(entry.getKey(),
                    entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString()));
        }
    }

    private static void readMultipart(String text, Req req) {
        for (String part : text.split("\r\n--")) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || bodyAt < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(bodyAt + 4).replaceAll("\r\n$", "");
            if (part.contains("filename=\"")) req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            req.params.put(name, part.contains("filename=\"") ? "file" : content);
        }
    }

    /**
     * AES/ECB/PKCS5 with the key zero-padded to an AES size, as the app's CryptoHelper seals it; null unless it opens
     * to JSON (a wrong key's output can pass the padding check, about once in 256 tries).
     */
    private static JsonElement decrypt(byte[] sealed, String key) {
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32), "AES"));
            return json(new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The text read as JSON when it is a JSON object or array; else null. */
    private static JsonElement json(String text) {
        text = text.trim();
        if (!text.startsWith("{") && !text.startsWith("[")) return null;
        try {
            return JsonParser.parseString(text);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- data ----

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static String pic(String name) {
        return base + "/img/" + name + ".png";
    }

    private static final int[] ANCHORS = {1001, 1002, 1003, 1004, 1005, 1006};
    private static final String[] CITIES = {"Beijing", "Shanghai", "Chengdu"};
    private static final double[][] PLACES = {{39.90, 116.40}, {31.23, 121.47}, {30.57, 104.07}}; // the cities' latitude, longitude

    /** The great-circle distance in km between two points. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static void seed() {
        for (int i = 0; i < ANCHORS.length; i++) {
            user(ANCHORS[i], "Anchor " + ANCHORS[i], CITIES[i % CITIES.length], 20 + i);
        }
        user(2001, "Viewer 2001", "Beijing", 3).put("cash", 5000);
        accounts.put("pwd:viewer2001", 2001);
        users.get(2001).put("password", DigestUtil.digest("pass2001")); // kept as the app sends it at login
        guards.add("2001>1001");
        follows.add("2001>1002");
        fansGroups.add("2001>1001");
        giveRoom(6001, 2, 1003); // the voice anchor's voice room
    }

    /** Forgets what the requests changed (a fresh server, as the room-server stand-in starts anew): the seed data again, no release. */
    public static synchronized void reset() {
        for (Map<?, ?> kept : List.of(users, accounts, codes, roomPictures, lotteries, pkGifts, devices, pictures, gifted, ownedRooms, roomManagers)) kept.clear();
        for (java.util.Collection<?> kept : List.of(webTokens, follows, roomFollows, pushOff, guards, fansGroups, reports)) kept.clear();
        guardTerms.clear();
        nextIdx = 10001;
        nextPicture = 1;
        wallet = null;
        release(null, false);
        seed();
    }

    private static Map<String, Object> user(int idx, String name, String city, int level) {
        Map<String, Object> user = m("useridx", idx, "name", name, "city", city, "level", level, "gender", idx % 2,
                "cash", 1000, "sign", "Hello from " + name, "phone", "", "password", "");
        users.put(idx, user);
        return user;
    }

    /** A count kept in the user's record (0 until set). */
    private static int count(Map<String, Object> user, String key) {
        return ((Number) user.getOrDefault(key, 0)).intValue();
    }

    private static Map<String, Object> u(int idx) {
        Map<String, Object> user = users.get(idx);
        return user != null ? user : user(idx, "User " + idx, "Beijing", 1);
    }

    private static int count(Set<String> pairs, String prefix, String suffix) {
        int n = 0;
        for (String pair : pairs) if ((prefix == null || pair.startsWith(prefix)) && (suffix == null || pair.endsWith(suffix))) n++;
        return n;
    }

    private static List<Integer> right(Set<String> pairs, int left) {
        List<Integer> out = new ArrayList<>();
        for (String pair : pairs) if (pair.startsWith(left + ">")) out.add(Integer.parseInt(pair.substring(pair.indexOf('>') + 1)));
        out.sort(null);
        return out;
    }

    private static List<Integer> left(Set<String> pairs, int right) {
        List<Integer> out = new ArrayList<>();
        for (String pair : pairs) if (pair.endsWith(">" + right)) out.add(Integer.parseInt(pair.substring(0, pair.indexOf('>'))));
        out.sort(null);
        return out;
    }

    private static boolean isAnchor(int idx) {
        return Arrays.stream(ANCHORS).anyMatch(a -> a == idx);
    }

    private static Map<String, Object> anchor(int idx) {
        Map<String, Object> a = u(idx);
        return m("useridx", idx, "myname", a.get("name"), "nickname", a.get("name"), "smallpic", pic("a" + idx),
                "photo", pic("a" + idx), "bigpic", pic("a" + idx), "roomid", idx, "serverid", 1, "allnum", 10 + idx % 100,
                "flv", base + "/live/" + idx + ".flv", "gps", a.get("city"), "position", a.get("city"), "starlevel", 3,
                "anchorlevel", a.get("level"), "sex", a.get("gender"), "gender", a.get("gender"), "isOnline", 1);
    }

    private static List<Map<String, Object>> anchors(java.util.function.IntPredicate keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int idx : ANCHORS) if (keep.test(idx)) out.add(anchor(idx));
        return out;
    }

    private static Map<String, Object> page(Object list) {
        return m("list", list, "totalPage", 1, "totalNum", ((List<?>) list).size());
    }

    private static Map<String, Object> userInfo(int idx, int viewer) {
        Map<String, Object> a = u(idx);
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int slot = 0; slot < 4; slot++) {
            Object photo = a.get("photo" + slot);
            photos.add(m("useridx", idx, "photo", photo != null ? photo : slot == 0 ? pic("a" + idx) : "", "position", slot, "auditStatus", 0));
        }
        return m("baseInfo", m("useridx", idx, "userId", "u" + idx, "myname", a.get("name"), "signatures", a.get("sign"),
                        "gender", a.get("gender"), "level", a.get("level"), "grade", a.get("level"), "smallpic", photos.get(0).get("photo"),
                        "bigpic", photos.get(0).get("photo")),
                "otherInfo", m("owncash", a.get("cash"), "fansnum", count(follows, null, ">" + idx),
                        "friendnum", count(follows, idx + ">", null), "isFollow", follows.contains(viewer + ">" + idx) ? 1 : 0,
                        "anchorLevel", isAnchor(idx) ? 3 : 0, "firstPayState", 0, "areaid", 1),
                "userPhotos", photos, "vipInfo", m("useridx", idx, "vipLevel", 0, "content", ""), "userLabel", "",
                "familyInfo", m("useridx", idx, "familyName", "", "starLevel", 0)); // in no family
    }

    /** The area a login implies: 0 at home (a +86 number, a home platform, the carrier's one-tap), 1 overseas. */
    private static int area(String telAreaNo) {
        return telAreaNo == null || telAreaNo.isEmpty() || telAreaNo.replace("+", "").equals("86") ? 0 : 1;
    }

    private static Map<String, Object> login(String key, String name, int area) {
        Integer idx = accounts.get(key);
        int ret = idx == null ? 1 : 0; // 1: a new user
        if (idx == null) {
            idx = nextIdx++;
            accounts.put(key, idx);
            user(idx, name, "Beijing", 1);
        }
        u(idx).put("areaid", area); // the room server's login hands it on as the user's region
        // the token the room server's login then checks, one per account
        Object token = u(idx).computeIfAbsent("token", k -> "t" + Long.toHexString(System.nanoTime()));
        return m("ret", ret, "areaid", area, "uidx", idx, "uid", "u" + idx, "token", token);
    }

    // ---- the one account store: the room server stand-in makes, finds and checks its accounts here ----

    /** An account the room server made (a first password login, or its own records): its idx, numbered with the others. */
    public static synchronized int newAccount(String loginName, String passwordDigest) {
        int idx = nextIdx++;
        accounts.put("pwd:" + loginName, idx);
        Map<String, Object> user = user(idx, loginName, "Beijing", 1);
        user.put("gender", 1); // the room server's default
        user.put("password", passwordDigest == null ? "" : passwordDigest);
        return idx;
    }

    /**
     * The account a room-server login names: by password (type 0) its login name, phone or uid ("u" + idx) when it has
     * a password; or its idx or uid as a platform, SMS or one-tap login here handed it out (the app may log those in
     * as type 0 too, with the token as password). Null when none.
     */
    public static Integer loginAccount(String userName, boolean byPassword) {
        if (userName == null) return null;
        Integer idx = byPassword ? accounts.getOrDefault("tel:" + userName, accounts.get("pwd:" + userName)) : null;
        if (idx == null && userName.matches("u?\\d{1,9}")) idx = Integer.parseInt(userName.replace("u", ""));
        Map<String, Object> user = idx == null ? null : users.get(idx);
        if (user == null) return null;
        boolean password = !"".equals(user.getOrDefault("password", "")) && !userName.matches("\\d+");
        return user.get("token") != null || (byPassword && password) ? idx : null;
    }

    /**
     * A room-server login's password (its digest, as the app sends it; a token so sent counts too) or token; an account
     * with neither password nor token yet takes the password.
     */
    public static boolean checkLogin(int idx, String secret, boolean byPassword) {
        Map<String, Object> user = u(idx);
        Object token = user.get("token");
        if (byPassword && "".equals(user.get("password")) && token == null) user.put("password", secret);
        if (secret == null) return false;
        if (!byPassword) return secret.equals(token);
        return secret.equals(user.get("password")) || token != null && secret.equals(DigestUtil.digest(String.valueOf(token)));
    }

    /** The account's nickname and gender as kept here; the room server's login hands them out. */
    public static String nickname(int idx) {
        return String.valueOf(u(idx).get("name"));
    }

    public static int gender(int idx) {
        return ((Number) u(idx).get("gender")).intValue();
    }

    /** The region of the account's last platform, SMS or one-tap login here (0 at home, 1 overseas); 1 when none. */
    public static int region(int idx) {
        return ((Number) u(idx).getOrDefault("areaid", 1)).intValue();
    }

    /** The users the account follows and its fans, as kept here; the room server's login hands them out. */
    public static int[] followCounts(int idx) {
        return new int[]{count(follows, idx + ">", null), count(follows, null, ">" + idx)};
    }

    /** A star anchor's level: the seed anchors' 3, as the anchor lists give it; 0 for everyone else. */
    public static int starLevel(int idx) {
        return isAnchor(idx) ? 3 : 0;
    }

    /** A nickname changed on the room server. */
    public static void rename(int idx, String nickname) {
        u(idx).put("name", nickname);
    }

    /** A gender changed on the room server. */
    public static void setGender(int idx, int gender) {
        u(idx).put("gender", gender);
    }

    /** The code the last request sent to a phone (what its owner reads in the SMS), while it is kept; else null. */
    public static String smsCode(String phone) {
        String kept = codes.get(phone);
        if (kept == null || Long.parseLong(kept.split("@", -1)[1]) < System.currentTimeMillis()) return null;
        return kept.substring(0, 6);
    }

    /** Only the code last sent to the request's phone, while it is kept. */
    private static void checkCode(Req r) {
        String code = smsCode(r.get("tel", r.get("phone", "")));
        if (code == null || !code.equals(r.get("smsCode", r.get("verify", r.get("code"))))) throw new Refusal(112, "wrong verification code");
    }

    private static Map<String, Object> gift(int id, String name, int price, int num) {
        return m("giftId", id, "name", name, "price", price, "num", num, "icon", pic("g" + id), "giftType", 1, "unit", "coins",
                "tabIds", List.of(1), "tabid", 1);
    }

    /** What the app has reported or uploaded (the path, then what it sent), in order: a test's own look. */
    public static synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The gifts a blind box (type 0 the box, 1 the lucky box) holds: the room server stand-in draws from them. */
    public static int[] blindBoxPool(int type) {
        return type == 0 ? new int[]{101, 102, 103} : type == 1 ? new int[]{102, 103} : null;
    }

    private static List<Map<String, Object>> blindBoxGifts(int type) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        int[] pool = blindBoxPool(type);
        for (int id : pool == null ? new int[0] : pool) gifts.add(gift(id, new String[]{"Rose", "Heart", "Rocket"}[id - 101], new int[]{1, 10, 100}[id - 101], 0));
        return gifts;
    }

    private static Map<String, Object> giftList(boolean held, int idx) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        String[] names = {"Rose", "Heart", "Rocket"};
        for (int i = 0; i < names.length; i++) {
            int num = held ? ((Number) u(idx).getOrDefault("gift" + (101 + i), 0)).intValue() : 0;
            if (!held || num > 0) gifts.add(gift(101 + i, names[i], new int[]{1, 10, 100}[i], num));
        }
        int boxes = count(u(idx), "giftBoxes");
        if (held && boxes > 0) gifts.add(gift(4005, "Gift box", 0, boxes)); // the backpack's unopened level-up boxes
        if (!held) { // the red packet gift: sending it opens the packet form (giftType 5)
            Map<String, Object> packet = new java.util.LinkedHashMap<>(gift(108, "Red packet", RED_PACKET_LEAST, 0));
            packet.put("giftType", 5);
            gifts.add(packet);
        }
        List<Map<String, Object>> tabs = List.of(m("tabid", 1, "tabName", "Gifts"));
        return m("giftList", gifts, "tabList", tabs, "jyTabList", tabs, "voiceTabList", tabs, "grade", u(idx).get("level"));
    }

    /** A room's name: a voice room's (one an account owns, or one named on the room server) as voiceName gives it, else "Room" and its id. */
    private static String roomName(int room) {
        int[] owned = ownedRooms.get(room);
        return owned != null && owned[0] == 2 || !roomNames.of(room).isEmpty() ? voiceName(room) : "Room " + room;
    }

    private static Map<String, Object> roomInfo(Req r) {
        int room = r.num("roomid", 0);
        return m("roomid", room, "useridx", roomOwner(room) == 0 ? room : roomOwner(room), "roomName", roomName(room), "roomPic", pic("r" + room), "themeID", 1,
                "followState", roomFollows.contains(r.me() + ">" + room) ? 1 : 0, "fansNum", count(roomFollows, null, ">" + room),
                "roomAdmin", roomAdmins(room), "isAuto", autoMics.test(room) ? 1 : 0);
    }

    private static Map<String, Object> teenStatus(int idx) {
        Map<String, Object> a = u(idx);
        return m("sysSwitch", 1, "timeInterval", TEEN_MINUTES, "adolescentStatus",
                m("lockStatus", a.getOrDefault("teenLock", 0), "timeLock", a.getOrDefault("teenTime", 0)));
    }

    /** type 1 follows, type 2 unfollows; following a room twice is refused with 102. */
    private static void follow(Req r, Set<String> set, String to) {
        String pair = r.me() + ">" + to;
        if (r.num("type", 1) == 2) set.remove(pair);
        else if (!set.add(pair) && set == roomFollows) throw new Refusal(102, "followed already");
    }

    private static void route(String path, Function<Req, Object> answer) {
        routes.put(path.toLowerCase(Locale.ROOT), answer);
    }

    private static void routes() {
        // sign-in and accounts
        for (String path : new String[]{"/Account/QQLogin", "/Account/sinaWeiboLogin", "/Account/HuaweiLogin", "/Account/Google",
                "/Account/Facebook", "/Account/Line", "/Account/Twitter", "/ng/wcLogin"}) {
            int area = Set.of("/Account/Google", "/Account/Facebook", "/Account/Line", "/Account/Twitter").contains(path) ? 1 : 0;
            route(path, r -> login(path + ":" + r.get("openid", r.get("id", r.get("code", r.get("access_code", r.get("token", r.get("processId", "guest")))))),
                    path.substring(path.lastIndexOf('/') + 1) + " user", area));
        }
        route("/Account/QuickLogin", r -> {
            // the carrier's token and auth code carry the device's number (the OneLogin stand-in's): one account per
            // phone; the app's common "token" field (the session's) overwrites the carrier token, so the auth code counts
            String authCode = r.get("authCode", "");
            String phone = authCode.substring(authCode.lastIndexOf('-') + 1);
            return login("tel:" + phone, "User " + phone, 0);
        });
        route("/Account/SmsLogin", r -> {
            checkCode(r);
            return login("tel:" + r.get("tel"), "User " + r.get("tel"), area(codes.get(r.get("tel", "")).split("@", -1)[2]));
        });
        route("/ng/regFirst", r -> {
            // a new code for the phone, kept for a while (a test reads it with smsCode)
            codes.put(r.get("tel", ""), String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000))
                    + "@" + (System.currentTimeMillis() + CODE_MILLIS) + "@" + r.get("telAreaNo", "")); // and the number's country code
            return "sent";
        });
        route("/mxzj/checkCode", r -> {
            checkCode(r);
            return "ok";
        });
        route("/ng/regSecond", r -> {
            checkCode(r);
            if (accounts.containsKey("tel:" + r.get("tel"))) throw new Refusal(101, "phone registered already");
            Map<String, Object> login = login("tel:" + r.get("tel"), r.get("nickName", "User"), area(r.get("telAreaNo")));
            Map<String, Object> user = u((Integer) login.get("uidx"));
            user.put("password", DigestUtil.digest(r.get("pwd")));
            user.put("phone", r.get("tel"));
            user.put("gender", r.num("gender", 1)); // the chosen gender
            return m("areaid", login.get("areaid"), "uIdx", login.get("uidx"), "uId", login.get("uid"), "nickName", user.get("name"),
                    "pwd", user.get("password"), "phone", r.get("tel")); // the password as the room server takes it (type 4 sends it on as is)
        });
        route("/Account/ForgetPassword", r -> {
            checkCode(r);
            Integer idx = accounts.get("tel:" + r.get("tel"));
            if (idx == null) throw new Refusal(103, "no account with this phone");
            u(idx).put("password", DigestUtil.digest(r.get("pwd")));
            return "success";
        });
        route("/Account/ChangePassword", r -> {
            Map<String, Object> user = u(r.me());
            String old = (String) user.get("password");
            if (!old.isEmpty() && !old.equals(DigestUtil.digest(r.get("oldPwd", "")))) throw new Refusal(102, "old password wrong");
            if (!r.get("newPwd", "").equals(r.get("confirmPwd"))) throw new Refusal(107, "passwords differ");
            user.put("password", DigestUtil.digest(r.get("newPwd")));
            return m("newPwd", r.get("newPwd"));
        });
        route("/user/bdPhone", r -> {
            checkCode(r);
            u(r.me()).put("phone", r.get("phone"));
            accounts.put("tel:" + r.get("phone"), r.me());
            return "bound";
        });
        route("/Account/BindMobileCheckQuestion", r -> "ok");
        for (String path : new String[]{"/Account/InviteReward", "/Account/InviteNewUser", "/Account/InviteNewUser_TW",
                "/config/ReportError", "/UserInfo/SigningConfirm", "/YBQnew/file", "/logan/logan/upload.json", "/guard/upWchat"}) {
            route(path, r -> {
                reports.add(path + " " + r.params + r.json);
                return "ok";
            });
        }
        route("/gamecenter/maoyin_auto", r -> "signed in");
        route("/Account/LoginDevice", r -> devices.getOrDefault(r.num("useridx", 0), Map.of())); // device: first signed-in time
        route("/Account/CheckLogOut", r -> {
            // step 2 files the deletion request, which then waits for review
            if (r.num("step", 0) == 2) u(r.me()).put("deletion", "reviewing");
            return u(r.me()).getOrDefault("deletion", ""); // step 1 asks the state: "reviewing", or no tip
        });
        route("/Passport/ZhimaAuth", r -> {
            // a face check is opened for the name and ID number; the app reads its ids off the answer's top level
            if (r.get("name", "").isEmpty() || r.get("certno", "").isEmpty()) throw new Refusal(101, "name and ID number needed");
            String zimId = "zim" + r.me() + "-" + nextPicture++;
            u(r.me()).put("zhima", m("bizNo", "biz" + zimId, "zimId", zimId, "name", r.get("name"), "certno", r.get("certno")));
            return new TopLevel(m("bizNo", "biz" + zimId, "zimId", zimId));
        });
        route("/Passport/ZhimaVerifySign", r -> {
            // the passed check of the last opened one, for the same person, verifies the user
            Object opened = u(r.me()).get("zhima");
            for (String key : new String[]{"bizNo", "zimId", "name", "certno"}) {
                if (!(opened instanceof Map) || !String.valueOf(((Map<?, ?>) opened).get(key)).equals(r.get(key))) {
                    throw new Refusal(102, "no such verification");
                }
            }
            u(r.me()).put("realName", r.get("certno"));
            return "verified";
        });
        route("/Passport/ManMadeAuth", r -> {
            // the manual check: name, ID number and the three card photos, kept for review
            for (String key : new String[]{"realName", "idCard", "front", "behind", "hand"}) {
                if (r.get(key, "").isEmpty()) throw new Refusal(101, key + " needed");
            }
            u(r.me()).put("realNameReview", r.get("idCard"));
            return "under review";
        });

        // users
        route("/UserInfo/UserInfo", r -> userInfo(r.num("useridx", 0), r.num("useridx", 0)));
        route("/UserInfo/UserInfoDetail", r -> userInfo(r.num("toUseridx", 0), r.me()));
        route("/UserInfo/MineInfo", r -> userInfo(r.me(), r.me()));
        route("/UserInfo/UploadPhoto", r -> {
            int slot = r.num("position", 0);
            String name = "p" + r.me() + "_" + slot + "_" + nextPicture++;
            r.files.values().stream().findFirst().ifPresent(bytes -> pictures.put(name, bytes)); // served at the URL kept
            u(r.me()).put("photo" + slot, pic(name));
            return userInfo(r.me(), r.me()).get("userPhotos");
        });
        route("/uinfo/search", r -> {
            String where = r.get("where", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : users.values()) {
                if (String.valueOf(a.get("name")).contains(where) || String.valueOf(a.get("useridx")).equals(where)) {
                    int idx = (Integer) a.get("useridx");
                    found.add(m("userIdx", idx, "nickName", a.get("name"), "smallpic", pic("a" + idx), "roomid", idx,
                            "serverid", 1, "livetype", isAnchor(idx) ? 1 : 0, "fansNum", count(follows, null, ">" + idx)));
                }
            }
            if (found.isEmpty()) throw new Refusal(106, "no user matches");
            return m("totalPage", 1, "list", found);
        });
        route("/Room/OnlineInfo", r -> {
            int idx = r.num("useridx", 0);
            return m("useridx", idx, "roomid", idx, "serverid", 1, "lrid", idx, "flv", base + "/live/" + idx + ".flv",
                    "position", u(idx).get("city"), "phonetype", 1, "roomType", 0);
        });

        // follows and fans
        route("/Fans/FollowUser", r -> {
            follow(r, follows, r.get("toUseridx"));
            return m("followNum", count(follows, null, ">" + r.get("toUseridx")), "shortidx", r.num("toUseridx", 0));
        });
        route("/Fans/FollowOperation", r -> {
            follow(r, follows, r.get("toUseridx"));
            return "ok";
        });
        route("/Fans/MultiFollow", r -> {
            for (String to : r.get("multi_useridx", "").split(",")) if (!to.isEmpty()) follows.add(r.me() + ">" + to);
            return "ok";
        });
        for (String path : new String[]{"/flotlm/flotlm", "/vom/flotvm"}) {
            route(path, r -> {
                follow(r, roomFollows, r.get("roomid"));
                return NO_DATA;
            });
        }
        route("/Fans/FansList", r -> {
            List<Map<String, Object>> fans = new ArrayList<>();
            for (int to : right(follows, r.me())) {
                fans.add(m("useridx", to, "realuidx", to, "myname", u(to).get("name"), "smallpic", pic("a" + to), "level", u(to).get("level")));
            }
            return page(fans);
        });
        route("/Fans/FollowList", r -> {
            List<Map<String, Object>> followed = new ArrayList<>();
            for (int to : right(follows, r.me())) {
                followed.add(m("useridx", to, "realuidx", to, "myname", u(to).get("name"), "smallpic", pic("a" + to),
                        "level", u(to).get("level"), "hufan", follows.contains(to + ">" + r.me()) ? 1 : 0));
            }
            return page(followed);
        });
        route("/mxyh/onfoll", r -> m("useridx", r.me(), "list", anchors(a -> follows.contains(r.me() + ">" + a)),
                "multiRooms", List.of(), "recommends", List.of()));
        route("/Fans/PKOnlineList", r -> anchors(a -> a != r.me() && (r.num("type", 0) == 0 || follows.contains(r.me() + ">" + a))));
        // a PK's contributions (anchoridx: my side, idx: the other, roomid: the PK's order id)
        route("/Pk/ContributionList", r -> m("anchor", pkSide(r.num("anchoridx", 0)), "rank", pkRank(r.get("roomid", "0"), r.num("anchoridx", 0)),
                "anchor1", pkSide(r.num("idx", 0)), "rank1", pkRank(r.get("roomid", "0"), r.num("idx", 0))));
        route("/Fans/SetFollowPush", r -> {
            String pair = r.me() + ">" + r.get("toUseridx");
            if (r.num("status", 1) == 1) pushOff.remove(pair);
            else pushOff.add(pair);
            return "ok";
        });
        route("/Fans/FollowPushList", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (int to : right(follows, r.me())) {
                result.add(m("useridx", to, "myname", u(to).get("name"), "smallpic", pic("a" + to),
                        "broadCastStatus", pushOff.contains(r.me() + ">" + to) ? 0 : 1));
            }
            return m("allSwitch", 1, "page", r.num("page", 1), "pageSize", 20, "totalNum", result.size(), "result", result);
        });

        // home and lists
        // the voice tab also stands third on the hot page (position 2), as its top card
        route("/mxfj/tbList", r -> m("tabList", List.of(m("tabid", 1, "tabName", "Hot"), m("tabid", 2, "tabName", "Nearby"),
                m("tabid", 18, "tabName", "Family"), m("tabid", 102, "tabName", "Voice", "position", 2,
                        "imgList", List.of(m("photo", pic("r6001")))), m("tabid", 101, "tabName", "Multi"))));
        for (String path : new String[]{"/mxfj/adanchorList", "/mxfj/nrLine"}) {
            route(path, r -> {
                if (r.num("page", 1) > 1) return page(List.of());
                Map<String, Object> first = page(anchors(a -> true));
                // the hot page's two live previews: the two anchors with the most viewers
                if (r.num("type", 0) == 1) first.put("hotRecList", anchors(a -> a == 1005 || a == 1006));
                return first;
            });
        }
        route("/mxfj/nearList", r -> { // the anchors nearest the given point first, each with its distance in km
            if (r.num("page", 1) > 1) return page(List.of());
            double lat = Double.parseDouble(r.get("lat", "0")), lon = Double.parseDouble(r.get("lon", "0"));
            List<Map<String, Object>> near = anchors(a -> true);
            for (Map<String, Object> a : near) {
                double[] place = PLACES[Arrays.asList(CITIES).indexOf(String.valueOf(a.get("gps")))];
                a.put("distance", (float) (Math.round(km(lat, lon, place[0], place[1]) * 10) / 10.0));
            }
            near.sort((a, b) -> Float.compare((Float) a.get("distance"), (Float) b.get("distance")));
            return page(near);
        });
        route("/Room/GetRecAnchor", r -> anchors(a -> !follows.contains(r.me() + ">" + a)));
        route("/Room/RecommendedAnchors", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int a : ANCHORS) out.add(m("userIdx", a, "roomId", a, "serverId", 1, "roomType", 0));
            return out;
        });
        route("/Room/GetHotCity", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String city : CITIES) out.add(m("position", city));
            return out;
        });
        route("/Room/SearchByPosition", r -> {
            List<Map<String, Object>> found = anchors(a -> u(a).get("city").equals(r.get("where")));
            if (found.isEmpty()) throw new Refusal(106, "no anchor in this city");
            return m("totalPage", 1, "list", found);
        });
        route("/living/Active", r -> page(List.of(m("name", "Weekly star", "picture", pic("active1"), "state", 1, "stateName", "On now",
                "activeURL", base + "/H5/Active/weeklystar.html"))));
        route("/Active/ActiveCenterList", r -> page(List.of(m("title", "Weekly star", "addTime", "2024-01-01 12:00:00",
                "imageUrl", pic("active1"), "adState", 1))));
        route("/config/RankConfig", r -> List.of(m("title", "Stars", "icon", pic("rank"), "linkUrl", base + "/H5/Ranking/StarRank")));
        route("/Prize/PrizeManageList", r -> page(lotteries.getOrDefault(r.me(), List.of())));
        route("/Prize/LotteryRoomList", r -> { // the rooms whose anchor has a lottery running
            List<Map<String, Object>> out = new ArrayList<>();
            for (List<Map<String, Object>> list : lotteries.values()) {
                for (Map<String, Object> lot : list) {
                    if (!Integer.valueOf(1).equals(lot.get("status"))) continue;
                    out.add(m("roomid", lot.get("anchor"), "useridx", lot.get("anchor"), "nickName", lot.get("nickName"),
                            "smallPic", pic("a" + lot.get("anchor")), "lot_name", lot.get("lot_name"),
                            "reward_count", lot.get("reward_count"), "join_status", 0));
                    break;
                }
            }
            return out;
        });
        route("/Prize/PrizeCenterList", r -> { // the user's lotteries still running, to be settled
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> lot : lotteries.getOrDefault(r.me(), List.of())) {
                if (Integer.valueOf(1).equals(lot.get("status"))) out.add(prizeRow(lot, out.size() + 1));
            }
            return m("result", out);
        });
        route("/Prize/PrizeRecordList", r -> { // all the user's lotteries, 20 a page
            List<Map<String, Object>> all = lotteries.getOrDefault(r.me(), List.of()), out = new ArrayList<>();
            int page = Math.max(1, r.num("page", 1));
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) out.add(prizeRow(all.get(i), i + 1));
            return m("result", out, "pageSize", 20, "totalCount", all.size(), "totalPage", Math.max(1, (all.size() + 19) / 20));
        });
        route("/MultiRoom/MultiRoomList", r -> page(List.of(m("roomid", 5001, "serverid", 1, "roomName", "Party 5001",
                "roomPic", pic("r5001"), "allNum", 8, "onlineUser", List.of()))));
        route("/vom/hRlist", r -> page(voiceRoomList())); // the voice rooms, as the voice tab lists them, with who is in each
        route("/vom/pAnchorList", r -> page(voiceRooms())); // each voice anchor with its voice room
        route("/mxlv/roomAd", r -> page(List.of(m("id", 1, "name", "Lucky bag", "icon", pic("ad1"), "jumpType", 0, "link", base + "/H5/Luckybag/info"))));
        route("/Family/FamilyAnchors", r -> page(List.of(m("familyName", "Star family", "myName", "Family head",
                "bigpic", pic("family"), "roomid", 1001, "liveNum", ANCHORS.length, "onlineUsers", anchors(a -> true)))));
        route("/Room/PayAdviceRoom", r -> anchors(a -> true));

        // configuration
        // live switches: 18 real-name verification on (offered in account and security); prices in coins the room
        // server stand-in charges: 1 a barrage, 4 a world message, 6 a wormhole, 5 the least red packet; 144 the red
        // packet activity (its data the gift a received packet offers: Rose) and 163 the blind box offered in the live room's "more" sheet; 10 the lottery durations (seconds);
        // 117 (name 2): room games in the voice room's "more"; 159 the cat house game's page
        route("/config/AppConfig", r -> m("giftVer", 1, "ip", "127.0.0.1", "liveConfig", List.of(m("id", 18, "name", "realName", "data", "1"),
                m("id", 10, "name", "lotteryTime", "data", "60,300,600"),
                m("id", 1, "name", "barrage", "data", String.valueOf(BARRAGE_PRICE)), m("id", 4, "name", "fullBarrage", "data", String.valueOf(WORLD_PRICE)),
                m("id", 5, "name", "redPacket", "data", String.valueOf(RED_PACKET_LEAST)), m("id", 6, "name", "transfer", "data", String.valueOf(WORMHOLE_PRICE)),
                m("id", 144, "name", "giftSend", "data", "101"), m("id", 163, "name", "blindBox", "data", "1"),
                m("id", 117, "name", "2", "data", "1"), m("id", 159, "name", "catAddress", "data", base + "/H5/Cat/game.html")), "speakConfig", List.of(),
                "gameCenter", List.of(), "homeMountConfig", List.of(),
                "vrRoomThemeList", List.of(m("id", 1, "themeName", "Classic", "imageUrl", pic("theme1"), "sortId", 1)),
                "bigGift", m("version", 1, "configNew", "", "pathNew", "", "giftRange", List.of())));
        route("/config/Update", r -> m("needUpdate", older(r.get("version", latestVersion), latestVersion),
                "isForceUpdate", forcedUpdate ? 1 : 0, "androidUrl", base + "/download/app-" + latestVersion + ".apk",
                "updateInfo", "Version " + latestVersion));
        route("/config/TwAppConfig", r -> m("tfurl", base + "/H5/tf.html"));
        route("/config/ConfigText", r -> "{}");
        route("/config/GameCenter", r -> m("gameName", "Games", "isshow", 1, "androidurl", base + "/H5/Game/index.html"));
        route("/config/Skin", r -> m("tab_home", "", "tab_follow", "", "tab_live", "", "tab_find", "", "tab_message", "", "tab_me", ""));
        // the rooms' emojis, each with its animations here: types 1 and 3 play their first; the dice (type 2) the face the room
        // server's answer to a sent emoji names (its content)
        route("/config/VoiceExpression", r -> {
            String[] names = {"Smile", "Laugh", "Cry", "Wink", "Dice"};
            List<Map<String, Object>> emojis = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                String name = names[i].toLowerCase(Locale.ROOT);
                boolean dice = name.equals("dice");
                List<String> svga = new ArrayList<>();
                for (int face = 1; face <= (dice ? 6 : 1); face++) {
                    svga.add(base + "/static/emoji/" + name + (dice ? face : "") + ".svga");
                }
                emojis.add(m("id", i + 1, "name", names[i], "type", dice ? 2 : 1, "pic", pic("emoji" + (i + 1)),
                        "sort", String.valueOf(i + 1), "svga", svga));
            }
            return emojis;
        });
        route("/config/PartyRankConfig", r -> { // rich, anchor, voice, fans: each its page, with the pictures of its first three
            List<Map<String, Object>> configs = new ArrayList<>();
            for (String kind : PARTY_RANKS.values()) {
                List<Map<String, Object>> top = new ArrayList<>();
                partyRank(kind).stream().limit(3).forEach(place -> top.add(m("smallpic", pic(kind.equals("voice") ? "r" + place[0] : "a" + place[0]))));
                String title = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
                configs.add(m("title", title, "icon", pic(kind), "linkUrl", base + "/H5/Ranking/Party" + title, "rankInfos", top));
            }
            return configs;
        });
        route("/config/AdCenter", r -> m("bannerList", List.of(m("id", 1, "title", "Weekly star", "imageUrl", pic("banner1"),
                        "link", base + "/H5/Active/weeklystar.html")),
                "homeAdList", List.of(m("id", 2, "title", "Lucky bag", "imageUrl", pic("homead1"), "link", base + "/H5/Luckybag/info")),
                "roomAdList", List.of(),
                "giftAdList", List.of(), "homeAdWindow", List.of(), "roomAdWindow", List.of(),
                "startupAdList", List.of(m("id", 1, "title", "Welcome", "imageUrl", pic("startup1"), "link", base + "/H5/Startup/index.html"))));
        route("/config/OfficialInfo", r -> m("contact", List.of(m("id", 1, "name", "Service", "qq", "10001", "weixin", "service01"),
                m("id", 2, "name", "Real-name help", "qq", "10002", "weixin", "service02", "line", "service02"))));
        route("/Prop/PropsInfo", r -> m("result", List.of(m("mountid", 1, "name", "Car", "propsType", 1, "price", 100)), "myProps", List.of()));
        route("/Game/GameRoomPopout", r -> "0");
        // the games, one id each in both lists (1 Dice, a voice-room game; 2 Racing and 3 Lucky cat, room games); a room
        // game downloads as a zip of its page
        route("/Game/GameRoomList", r -> GSON.toJson(List.of(
                m("game_id", 3, "name", "cat", "game_name", "Lucky cat", "version", 1, "isVoiceGame", 0, "game_ratio", 0.8,
                        "game_imgUrl", pic("game3"), "game_url", base + "/H5/Game/cat.html", "downUrl", base + "/games/3.zip"),
                m("game_id", 1, "name", "dice", "game_name", "Dice", "version", 1, "isVoiceGame", 1, "game_ratio", 0.8,
                        "game_imgUrl", pic("game1"), "game_url", base + "/H5/Game/dice.html", "downUrl", base + "/games/1.zip"))));
        route("/Game/NewGameList", r -> List.of( // a voice-room game (played in a web page) and a room game
                m("game_id", 1, "game_name", "Dice", "name", "dice", "game_imgUrl", pic("game1"), "game_url", base + "/H5/Game/dice.html",
                        "game_ratio", 1.5, "isVoiceGame", 1, "version", 1),
                m("game_id", 2, "game_name", "Racing", "name", "racing", "game_imgUrl", pic("game2"), "game_url", base + "/H5/Game/racing.html",
                        "game_ratio", 1.5, "isVoiceGame", 0, "version", 1)));
        route("/live/BsPushUrls", r -> List.of(r.get("url", "")));
        route("/pic/Sticker/data.json", r -> List.of());

        // gifts, guards, rewards, money
        route("/Gift/GiftCenter", r -> giftList(false, r.me()));
        route("/Gift/GiftList", r -> giftList(true, r.me()));
        route("/Gift/PackageGiftList", r -> giftList(true, r.me()));
        route("/Gift/PwdRoomGiftConfig", r -> m("PwdGiftList", List.of(gift(103, "Crown", 100, 0), gift(102, "Kiss", 10, 0), gift(101, "Rose", 1, 0)),
                "TimeNumList", List.of(m("id", 1, "defaultId", 1, "timeNumber", 30))));
        route("/BlindBox/Preview", r -> m("gift", blindBoxGifts(r.num("type", 0))));
        // the user holds no blind box cards: the gift list has no blind box gift to earn them, so draws are paid in coins
        route("/BlindBox/Info", r -> m("gift", blindBoxGifts(r.num("type", 0)), "cardInfo",
                m("useridx", r.me(), "cardId", r.num("type", 0) + 1, "cardNum", 0, "updateTime", "")));
        route("/guard/PurchaseGuard", r -> {
            purchaseGuard(r);
            return "guard opened";
        });
        route("/guard/GuardList", r -> {
            int idx = r.num("useridx", 0);
            int type = r.num("type", 1);
            List<Map<String, Object>> result = new ArrayList<>();
            for (int other : type == 1 ? right(guards, idx) : left(guards, idx)) { // type 1: the anchors the user guards; 2: the user's guards
                long[] term = guardTerms.getOrDefault(type == 1 ? idx + ">" + other : other + ">" + idx, new long[]{1, 0, 0});
                result.add(m("useridx", other, "myName", u(other).get("name"), "smallpic", pic("a" + other),
                        "guardName", (term[0] == 1 ? "Silver" : "Gold") + " guard", "guardRank", term[0], "level", u(other).get("level"),
                        "remainTimes", Math.max(0, (term[2] - android.os.SystemClock.elapsedRealtime()) / 3_600_000L))); // hours left
            }
            return m("guardMeNum", left(guards, idx).size(), "myGuardNum", right(guards, idx).size(), "result", result);
        });
        route("/guard/MyGuards", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int g : left(guards, r.num("useridx", 0))) out.add(m("useridx", g, "myname", u(g).get("name"), "smallpic", pic("a" + g)));
            return out;
        });
        route("/Task/UpLevelReward", r -> { // a level the user reached (the room server's level-ups) gives its badge, once
            Map<String, Object> user = u(r.me());
            int level = r.num("level", 0);
            if (level < 1 || level > count(user, "grade") || user.containsKey("levelReward" + level)) throw new Refusal(103, "");
            user.put("levelReward" + level, true);
            return List.of(m("grade", level, "propName", "Badge", "rewardCount", 1, "description", "Level reward", "propIcon", pic("badge")));
        });
        route("/Task/GiftBoxReward", r -> { // each level-up leaves a gift box, opened once for a Rose; none left: nothing
            Map<String, Object> user = u(r.me());
            int boxes = count(user, "giftBoxes");
            if (boxes == 0) throw new Refusal(103, "");
            user.put("giftBoxes", boxes - 1);
            user.put("gift101", count(user, "gift101") + 1);
            return m("grade", r.num("level", 1), "propName", "Rose", "rewardCount", 1, "description", "Gift box", "propIcon", pic("g101"));
        });
        route("/Task/LuxuryTaskState", r -> { // the month's active tasks: node i is reached with LUXURY_NODES[i] daily tasks done (the room server counts them)
            Map<String, Object> user = u(r.me());
            int done = count(user, "tasksDone");
            List<List<Map<String, Object>>> list = new ArrayList<>();
            for (int i = 0; i < LUXURY_NODES.length; i++) {
                List<Map<String, Object>> node = new ArrayList<>();
                for (int type = 1; type <= 2; type++) { // 1 the normal task, 2 the luxury one (locked until bought)
                    int id = type * 100 + i + 1, coins = luxuryCoins(id);
                    node.add(m("id", id, "taskid", id, "taskType", type, "targetNum", LUXURY_NODES[i], "rewardType", 2, "rewardCount", coins,
                            "description", coins + " coins", "icon", pic("task" + type),
                            "status", user.containsKey("taskClaimed" + id) ? 2 : done >= LUXURY_NODES[i] ? 1 : 0));
                }
                list.add(node);
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            return m("completeCount", done, "completeCountItem", LUXURY_NODES, "unlocked", luxuryUnlocked(user) ? 1 : 0, "total", LUXURY_NODES.length,
                    "resetDays", today.lengthOfMonth() - today.getDayOfMonth(), "list", list);
        });
        route("/RedPacket/Luck", r -> { // who took how much of the packet, as the room server keeps it
            long redId = Long.parseLong(r.get("redid", "0"));
            Map<Integer, Integer> takes = redPacketBook.takes(redId);
            List<Map<String, Object>> list = new ArrayList<>();
            int total = 0;
            for (Map.Entry<Integer, Integer> take : takes == null ? Map.<Integer, Integer>of().entrySet() : takes.entrySet()) {
                list.add(m("useridx", take.getKey(), "myname", u(take.getKey()).get("name"), "total", take.getValue()));
                total += take.getValue();
            }
            return m("list", list, "result", m("redCount", list.size(), "redCash", total,
                    "id", r.num("redid", 0), "remainNum", redPacketSharesLeft.applyAsInt(redId)));
        });
        route("/RedPacket/PreList", r -> List.of());
        route("/pay/CreateOrder", r -> m("orderId", "o" + r.me() + "_" + nextPicture++, "price", r.get("id"), "subject", "Coins",
                "body", "Coins", "partner", "standin", "seller_id", "standin", "notify_url", base + "/pay/notify", "sign", DigestUtil.digest("p" + r.me() + "&n&0"),
                "mchId", "standin", "payId", "p" + r.me(), "nonceStr", "n", "timeStamp", "0"));
        // the Play product ids (channelStr) on sale, with their prices and the coins each buys
        route("/pay/GoogleRechargeList", r -> List.of(
                m("cash", 600, "cashView", "US$0.99", "channelStr", "coins_600", "virtualCashView", "600 coins"),
                m("cash", 3000, "cashView", "US$4.99", "channelStr", "coins_3000", "virtualCashView", "3000 coins")));
        // purchase checks stay in force: a purchase the stand-in can't verify is refused
        route("/pay/GooglePayOrder", r -> {
            throw new Refusal(131, "purchase not verified");
        });
        route("/pay/GooglePayToken", r -> {
            throw new Refusal(131, "purchase not verified");
        });

        // rooms
        route("/MultiRoom/GetRoomAdmin", ApiServer::roomInfo);
        route("/VoiceRoom/GetVoiceRoomAdmin", ApiServer::roomInfo);
        route("/VoiceRoom/RoomCardInfo", ApiServer::roomInfo);
        route("/Live/ManagerList", r -> { // the managers of the user's live room, as the room server keeps them
            List<Map<String, Object>> out = new ArrayList<>();
            int anchor = r.num("useridx", r.me());
            Managers kept = managers;
            if (kept != null) kept.of(anchor).forEach((idx, name) -> out.add(m("useridx", idx, "roomid", anchor, "serverId", 1,
                    "nickname", name, "photo", pic("u" + idx), "level", 1, "gender", 1, "lead", 50, "type", 0)));
            return out;
        });
        route("/MultiRoom/ChatRoomManagers", r -> roomAdmins(r.num("roomid", 0)).subList(1, roomAdmins(r.num("roomid", 0)).size())); // its managers
        for (String path : new String[]{"/MultiRoom/RoomPicUpload", "/VoiceRoom/RoomPicUpload"}) {
            route(path, r -> pic("room" + r.get("roomid") + "_" + nextPicture++));
        }
        route("/Room/PictureList", r -> roomPictures.getOrDefault(r.num("roomid", 0), List.of()));
        route("/Room/PictureUpload", r -> {
            int id = nextPicture++;
            Map<String, Object> picture = m("albumid", id, "roomid", r.num("roomid", 0), "useridx", r.me(),
                    "imgURL", pic("album" + id), "smallimgURL", pic("album" + id), "auditStatus", 0);
            roomPictures.computeIfAbsent(r.num("roomid", 0), k -> new ArrayList<>()).add(picture);
            return picture;
        });
        route("/Room/PictureDelete", r -> {
            Set<String> ids = new LinkedHashSet<>(Arrays.asList(r.get("albumid", "").split(",")));
            roomPictures.getOrDefault(r.num("roomid", 0), new ArrayList<>()).removeIf(p -> ids.contains(String.valueOf(p.get("albumid"))));
            return "deleted";
        });
        // the link names the room in its path, with no query: the app adds its own (ShareIndex's Idx, the share type and time)
        for (String path : new String[]{"/Share/RoomShareInfo", "/Share/ShareIndex", "/Share/VoiceRoomShareInfo"}) {
            route(path, r -> m("title", "Come and watch", "user", u(r.num("roomid", 0)).get("name"), "photo", pic("a" + r.get("roomid")),
                    "desc", "Live now", "linkURL", base + "/H5/Share/" + r.num("roomid", 0) + ".html", "roomid", r.num("roomid", 0)));
        }
        route("/Room/CheckRoom", r -> m("id", r.num("useridx", 0), "roomId", r.num("useridx", 0), "pwdPower", 0, "lianMaiStatus", 0));
        // every user has a live room of the user's own idx (as /Room/CheckRoom answers), and the multi and voice rooms the user owns or manages
        route("/Room/MyLiveRoom", r -> m("myRoom", m("roomid", r.me(), "serverId", 1, "useridx", r.me(), "nickname", u(r.me()).get("name"),
                "photo", pic("a" + r.me())), "multiRoom", myRooms(r.me(), 1), "voiceRoom", myRooms(r.me(), 2)));
        route("/VoiceRoom/ChatChannelHistory", r -> m("voice_chat_log_jianghu", List.of(), "voice_chat_log_world", List.of()));

        // fans groups
        route("/FansGroup/Join", r -> {
            if (!fansGroups.add(r.me() + ">" + r.get("anchoridx"))) throw new Refusal(108, "in this fans group already");
            return "joined";
        });
        route("/FansGroup/MyJoined", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int a : right(fansGroups, r.num("useridx", 0))) {
                int intimacy = 10 + intimacy(r.num("useridx", 0) + ">" + a); // joining gives 10, each coin given the anchor 1
                list.add(m("anchoridx", a, "nickname", u(a).get("name"), "smallpic", pic("a" + a), "level", 1 + intimacy / 100, "intimacy", intimacy));
            }
            return m("list", list, "totalCount", list.size(), "totalPage", 1);
        });
        route("/FansGroup/Users", r -> {
            int anchor = r.num("anchoridx", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int member : left(fansGroups, anchor)) {
                list.add(m("useridx", member, "myname", u(member).get("name"), "smallpic", pic("a" + member), "level", 1));
            }
            return m("nickname", u(anchor).get("name"), "list", list, "totalCount", list.size(), "totalPage", 1);
        });
        route("/FansGroup/MedalButton", r -> right(fansGroups, r.num("useridx", 0)).isEmpty() ? NO_DATA : m("show", 0));
        route("/FansGroup/ClearInvalid", r -> "nothing to clear");

        // teen mode (AdolescentApi: the body is AES-sealed JSON, data is an object)
        route("/Adolescent/GetUserStatus", r -> teenStatus(r.me()));
        route("/Adolescent/upLockStatus", r -> {
            Map<String, Object> user = u(r.me());
            int type = r.num("type", 1);
            if (type == 1) {
                user.put("teenPwd", r.get("pwd", ""));
                user.put("teenLock", 1);
            } else if (type == 3) {
                // a poll adds timeNum minutes of use; the time lock closes at the day's limit
                int used = count(user, "teenUsed") + r.num("timeNum", 0);
                user.put("teenUsed", used);
                user.put("teenTime", used >= TEEN_MINUTES ? 1 : 0);
            } else {
                if (!String.valueOf(user.get("teenPwd")).equals(r.get("pwd"))) throw new Refusal(110, "wrong password");
                if (type == 2) user.put("teenLock", 0); // 2 closes the mode; 4 only lifts the time lock
                user.put("teenUsed", 0);
                user.put("teenTime", 0);
            }
            return teenStatus(r.me());
        });
        route("/Adolescent/CheckPassword", r -> {
            if (!String.valueOf(u(r.me()).get("teenPwd")).equals(r.get("pwd"))) throw new Refusal(110, "wrong password");
            return m("result", 1);
        });
        route("/Adolescent/UpdatePassword", r -> {
            Map<String, Object> user = u(r.me());
            if (!String.valueOf(user.get("teenPwd")).equals(r.get("pwd"))) throw new Refusal(110, "wrong password");
            user.put("teenPwd", r.get("newPwd"));
            return m("result", 1);
        });
        route("/Adolescent/DeleteAdol", r -> {
            u(r.me()).put("teenLock", 0);
            return m("result", 1);
        });
    }
}
