// Stand-in for the app's HTTP API server (the hosts of ServerUrls, the teen-mode service of AdolescentApi and the
// fixed IP 203.0.113.10), which can't be had here: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// that answers every path the app calls in the {code, data, msg, keyflag} form that com.tg.base.net.http.Response
// reads (code 100 is success), with plain made-up data (a few anchors, users and gifts). It keeps what the
// requests change (follows, balances, passwords, phones, photos, guards, fans groups, lotteries, teen-mode locks),
// so the answers follow from the input; purchases are paid from the room-server stand-in's balances once it hands
// over its wallet (useWallet). start() also sets the "standin.api" setting (ApiRoute) that points the app's
// hosts here. Encrypted bodies (postEncryptJson) are read with the app's fixed web key or a session web token
// handed to acceptWebToken; the SMS code it accepts is 123456 (another is refused with 112); web pages come back
// as a plain HTML page.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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

    public static final String SMS_CODE = "123456";
    private static final String WEB_KEY = "REPLACE_WITH_32_CHAR_WEB_KEY_000";
    private static final String TEEN_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";
    private static final int TEEN_MINUTES = 40; // teen mode's daily limit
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
    private static final Set<String> follows = ConcurrentHashMap.newKeySet();      // "from>to"
    private static final Set<String> roomFollows = ConcurrentHashMap.newKeySet();  // "user>room"
    private static final Set<String> pushOff = ConcurrentHashMap.newKeySet();      // "user>anchor"
    private static final Set<String> guards = ConcurrentHashMap.newKeySet();       // "guard>anchor"
    private static final Set<String> fansGroups = ConcurrentHashMap.newKeySet();   // "member>anchor"
    private static final Map<Integer, List<Map<String, Object>>> roomPictures = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> lotteries = new ConcurrentHashMap<>(); // anchor -> lotteries
    private static final Map<String, Map<Integer, Integer>> pkGifts = new ConcurrentHashMap<>(); // "order>anchor" -> user -> coins
    private static final List<String> reports = new ArrayList<>();
    private static int nextIdx = 3001;
    private static int nextPicture = 1;
    private static String latestVersion; // the newest app release, as the app sends its own ("version"); null: none
    private static boolean forcedUpdate;

    private ApiServer() {
    }

    /** Starts the server once (port from -Dstandin.api.port, else a free one) and points the app's hosts here. */
    public static synchronized String start() throws IOException {
        if (server != null) return base;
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

    /** A gift the room server stand-in took for an anchor in a PK (its order id): it counts for that anchor's side. */
    public static void addPkContribution(long order, int anchor, int user, long coins) {
        pkGifts.computeIfAbsent(order + ">" + anchor, k -> new ConcurrentHashMap<>()).merge(user, (int) coins, Integer::sum);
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
                    rank.add(user);
                });
        return rank;
    }

    /**
     * A lottery an anchor started on the room server (running, status 1), for the anchor's prize management, centre
     * and record lists and the list of rooms with a lottery running.
     */
    public static void addLottery(int anchor, String anchorName, String name, int winners, int coins) {
        lotteries.computeIfAbsent(anchor, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0,
                m("id", nextPicture++, "lot_name", name, "status", 1, "create_at", java.time.LocalDate.now().toString(),
                        "anchor", anchor, "nickName", anchorName, "reward_count", winners, "reward_amount", coins));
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

    /** A session web token (the socket's) the encrypted bodies may be sealed with. */
    public static void acceptWebToken(String token) {
        if (token != null && !token.isEmpty()) webTokens.add(token);
    }

    // ---- requests ----

    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Object> json = new HashMap<>();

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
                send(exchange, 200, "image/png", PNG);
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/h5/") || lower.startsWith("/pages/") || lower.endsWith(".html") || lower.endsWith(".aspx")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path);
            parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
            String version = exchange.getRequestHeaders().getFirst("version"); // every request carries the app's version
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

    private static void readBody(String type, byte[] body, Req req) {
        if (body.length == 0) return;
        String contentType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (contentType.startsWith("multipart/form-data")) {
            readMultipart(new String(body, StandardCharsets.ISO_8859_1), req.params);
        } else if (contentType.startsWith("binary/octet-stream")) { // a file sent as the body (Logan's log upload)
            req.params.put("file", body.length + " bytes");
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{") && !text.startsWith("[")) {
                text = decrypt(body, WEB_KEY);
                for (String token : webTokens) {
                    if (text == null) text = decrypt(body, token);
                }
                if (text == null) throw new Refusal(401, "body not readable");
            }
            readJson(text, req);
        }
    }

    /** A JSON object, or an array of objects (JsonArrayParam), merged into the request's fields. */
    private static void readJson(String text, Req req) {
        if (text == null) return;
        JsonElement element = JsonParser.parseString(text);
        List<JsonElement> objects = new ArrayList<>();
        if (element.isJsonArray()) element.getAsJsonArray().forEach(objects::add);
        else objects.add(element);
        for (JsonElement object : objects) {
            if (!object.isJsonObject()) continue;
            object.getAsJsonObject().entrySet().forEach(entry -> req.json.put(entry.getKey(),
                    entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString()));
        }
    }

    private static void readMultipart(String text, Map<String, String> into) {
        for (String part : text.split("\r\n--")) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || bodyAt < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            into.put(name, part.contains("filename=\"") ? "file" : part.substring(bodyAt + 4).replaceAll("\r\n$", ""));
        }
    }

    /**
     * AES/ECB/PKCS5 with the key zero-padded to an AES size, as the app's CryptoHelper seals it; null unless it opens
     * to JSON (a wrong key's output can pass the padding check, about once in 256 tries).
     */
    private static String decrypt(byte[] sealed, String key) {
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32), "AES"));
            String text = new String(cipher.doFinal(sealed), StandardCharsets.UTF_8).trim();
            return text.startsWith("{") || text.startsWith("[") ? text : null;
        } catch (Exception e) {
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

    private static void seed() {
        for (int i = 0; i < ANCHORS.length; i++) {
            user(ANCHORS[i], "Anchor " + ANCHORS[i], CITIES[i % CITIES.length], 20 + i);
        }
        user(2001, "Viewer 2001", "Beijing", 3).put("cash", 5000);
        accounts.put("pwd:viewer2001", 2001);
        users.get(2001).put("password", "pass2001");
        guards.add("2001>1001");
        follows.add("2001>1002");
        fansGroups.add("2001>1001");
    }

    /** Forgets what the requests changed (a fresh server, as the room-server stand-in starts anew): the seed data again, no release. */
    public static synchronized void reset() {
        for (Map<?, ?> kept : List.of(users, accounts, roomPictures, lotteries, pkGifts)) kept.clear();
        for (java.util.Collection<?> kept : List.of(webTokens, follows, roomFollows, pushOff, guards, fansGroups, reports)) kept.clear();
        nextIdx = 3001;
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

    private static Map<String, Object> login(String key, String name) {
        Integer idx = accounts.get(key);
        int ret = idx == null ? 1 : 0; // 1: a new user
        if (idx == null) {
            idx = nextIdx++;
            accounts.put(key, idx);
            user(idx, name, "Beijing", 1).put("password", "t" + idx);
        }
        return m("ret", ret, "areaid", 1, "uidx", idx, "uid", "u" + idx, "token", u(idx).get("password"));
    }

    private static void checkCode(Req r) {
        if (!SMS_CODE.equals(r.get("smsCode", r.get("verify", r.get("code"))))) throw new Refusal(112, "wrong verification code");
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
        List<Map<String, Object>> tabs = List.of(m("tabid", 1, "tabName", "Gifts"));
        return m("giftList", gifts, "tabList", tabs, "jyTabList", tabs, "voiceTabList", tabs, "grade", u(idx).get("level"));
    }

    private static Map<String, Object> roomInfo(Req r) {
        int room = r.num("roomid", 0);
        return m("roomid", room, "useridx", room, "roomName", "Room " + room, "roomPic", pic("r" + room), "themeID", 1,
                "followState", roomFollows.contains(r.me() + ">" + room) ? 1 : 0, "fansNum", count(roomFollows, null, ">" + room),
                "roomAdmin", List.of(m("useridx", room, "nickName", u(room).get("name"), "photo", pic("a" + room), "lead", 1)));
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
                "/Account/Facebook", "/Account/Line", "/Account/Twitter", "/ng/wcLogin", "/Account/QuickLogin"}) {
            route(path, r -> login(path + ":" + r.get("openid", r.get("id", r.get("token", r.get("processId", "guest")))),
                    path.substring(path.lastIndexOf('/') + 1) + " user"));
        }
        route("/Account/SmsLogin", r -> {
            checkCode(r);
            return login("tel:" + r.get("tel"), "User " + r.get("tel"));
        });
        route("/ng/regFirst", r -> "sent");
        route("/mxzj/checkCode", r -> {
            checkCode(r);
            return "ok";
        });
        route("/ng/regSecond", r -> {
            checkCode(r);
            if (accounts.containsKey("tel:" + r.get("tel"))) throw new Refusal(101, "phone registered already");
            Map<String, Object> login = login("tel:" + r.get("tel"), r.get("nickName", "User"));
            Map<String, Object> user = u((Integer) login.get("uidx"));
            user.put("password", r.get("pwd"));
            user.put("phone", r.get("tel"));
            return m("areaid", 1, "uIdx", login.get("uidx"), "uId", login.get("uid"), "nickName", user.get("name"),
                    "pwd", r.get("pwd"), "phone", r.get("tel"));
        });
        route("/Account/ForgetPassword", r -> {
            checkCode(r);
            Integer idx = accounts.get("tel:" + r.get("tel"));
            if (idx == null) throw new Refusal(103, "no account with this phone");
            u(idx).put("password", r.get("pwd"));
            return "success";
        });
        route("/Account/ChangePassword", r -> {
            Map<String, Object> user = u(r.me());
            String old = (String) user.get("password");
            if (!old.isEmpty() && !old.equals(r.get("oldPwd"))) throw new Refusal(102, "old password wrong");
            if (!r.get("newPwd", "").equals(r.get("confirmPwd"))) throw new Refusal(107, "passwords differ");
            user.put("password", r.get("newPwd"));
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
        route("/Account/LoginDevice", r -> m("Android", "this device"));
        route("/Account/CheckLogOut", r -> {
            // step 2 files the deletion request, which then waits for review
            if (r.num("step", 0) == 2) u(r.me()).put("deletion", "reviewing");
            return u(r.me()).getOrDefault("deletion", "ok");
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
            u(r.me()).put("photo" + slot, pic("p" + r.me() + "_" + slot + "_" + nextPicture++));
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
                        "isPushChecked", !pushOff.contains(r.me() + ">" + to)));
            }
            return m("allSwitch", 1, "page", r.num("page", 1), "pageSize", 20, "totalNum", result.size(), "result", result);
        });

        // home and lists
        route("/mxfj/tbList", r -> m("tabList", List.of(m("tabid", 1, "tabName", "Hot"), m("tabid", 2, "tabName", "Nearby"),
                m("tabid", 18, "tabName", "Family"))));
        for (String path : new String[]{"/mxfj/adanchorList", "/mxfj/nrLine", "/mxfj/nearList"}) {
            route(path, r -> r.num("page", 1) > 1 ? page(List.of()) : page(anchors(a -> true)));
        }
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
        route("/Room/SearchByPosition", r -> m("totalPage", 1, "list", anchors(a -> u(a).get("city").equals(r.get("where")))));
        route("/living/Active", r -> page(List.of(m("name", "Weekly star", "picture", pic("active1"), "state", 1, "stateName", "On now"))));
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
        route("/vom/hRlist", r -> page(List.of(m("roomid", 6001, "serverid", 1, "roomName", "Voice 6001",
                "roomPic", pic("r6001"), "allNum", 5, "onlineUser", List.of()))));
        route("/vom/pAnchorList", r -> page(List.of(m("useridx", 1003, "myName", u(1003).get("name"), "bigPic", pic("a1003"), "level", 3))));
        route("/mxlv/roomAd", r -> page(List.of(m("id", 1, "name", "Lucky bag", "icon", pic("ad1"), "jumpType", 0, "link", base + "/H5/Luckybag/info"))));
        route("/Family/FamilyAnchors", r -> page(List.of(m("familyName", "Star family", "myName", "Family head",
                "bigpic", pic("family"), "roomid", 1001, "liveNum", ANCHORS.length, "onlineUsers", anchors(a -> true)))));
        route("/Room/PayAdviceRoom", r -> anchors(a -> true));

        // configuration
        // live switches: 18 real-name verification on (offered in account and security); 117 (name 2): room games in the voice room's "more"
        route("/config/AppConfig", r -> m("giftVer", 1, "ip", "127.0.0.1", "liveConfig", List.of(m("id", 18, "name", "realName", "data", "1"),
                m("id", 117, "name", "2", "data", "1")), "speakConfig", List.of(),
                "gameCenter", List.of(), "homeMountConfig", List.of(),
                "vrRoomThemeList", List.of(m("id", 1, "themeName", "Classic", "imageUrl", pic("theme1"), "sortId", 1)),
                "bigGift", m("version", 1, "configNew", "", "pathNew", "", "giftRange", List.of())));
        route("/config/Update", r -> m("needUpdate", older(r.get("version", latestVersion), latestVersion),
                "isForceUpdate", forcedUpdate ? 1 : 0, "androidUrl", base + "/download/app-" + latestVersion + ".apk",
                "updateInfo", "Version " + latestVersion));
        route("/config/TwAppConfig", r -> m("tfurl", base + "/H5/tf.html"));
        route("/config/ConfigText", r -> "{}");
        route("/config/GameCenter", r -> m("gameName", "Games", "isshow", 0, "androidurl", base + "/H5/Game/index.html"));
        route("/config/Skin", r -> m("tab_home", "", "tab_follow", "", "tab_live", "", "tab_find", "", "tab_message", "", "tab_me", ""));
        route("/config/VoiceExpression", r -> List.of(m("id", 1, "name", "Smile", "type", 1, "pic", pic("emoji1"), "sort", "1", "svga", List.of())));
        route("/config/PartyRankConfig", r -> List.of(m("title", "Rich", "icon", pic("rich"), "linkUrl", base + "/H5/Ranking/RichRank",
                "rankInfos", List.of(m("smallpic", pic("a2001"))))));
        route("/config/AdCenter", r -> m("bannerList", List.of(), "homeAdList", List.of(), "roomAdList", List.of(),
                "giftAdList", List.of(), "homeAdWindow", List.of(), "roomAdWindow", List.of(), "startupAdList", List.of()));
        route("/config/OfficialInfo", r -> m("contact", List.of(m("id", 1, "name", "Service", "qq", "10001", "weixin", "service01"),
                m("id", 2, "name", "Real-name help", "qq", "10002", "weixin", "service02", "line", "service02"))));
        route("/Prop/PropsInfo", r -> m("result", List.of(m("mountid", 1, "name", "Car", "propsType", 1, "price", 100)), "myProps", List.of()));
        route("/Game/GameRoomPopout", r -> "0");
        route("/Game/GameRoomList", r -> "[]");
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
        route("/Gift/PwdRoomGiftConfig", r -> m("pwdGiftList", List.of(gift(101, "Rose", 1, 0)),
                "timeNumList", List.of(m("id", 1, "defaultId", 1, "timeNumber", 30))));
        route("/BlindBox/Preview", r -> m("gift", blindBoxGifts(r.num("type", 0))));
        // the user holds no blind box cards: the gift list has no blind box gift to earn them, so draws are paid in coins
        route("/BlindBox/Info", r -> m("gift", blindBoxGifts(r.num("type", 0)), "cardInfo",
                m("useridx", r.me(), "cardId", r.num("type", 0) + 1, "cardNum", 0, "updateTime", "")));
        route("/guard/PurchaseGuard", r -> {
            Map<String, Object> user = u(r.me());
            int cost = 100 * Math.max(1, r.num("dayNum", 1)) * Math.max(1, r.num("buylevel", 1));
            int cash = ((Number) user.get("cash")).intValue();
            Wallet roomServer = wallet;
            if (roomServer != null ? !roomServer.pay(r.me(), cost) : cash < cost) throw new Refusal(104, "balance too low");
            if (roomServer == null) user.put("cash", cash - cost);
            guards.add(r.me() + ">" + r.get("toUseridx"));
            return "guard opened";
        });
        route("/guard/GuardList", r -> {
            int idx = r.num("useridx", 0);
            int type = r.num("type", 1);
            List<Map<String, Object>> result = new ArrayList<>();
            for (int other : type == 1 ? right(guards, idx) : left(guards, idx)) {
                result.add(m("useridx", other, "myName", u(other).get("name"), "smallpic", pic("a" + other),
                        "guardName", "Silver guard", "level", u(other).get("level")));
            }
            return m("guardMeNum", left(guards, idx).size(), "myGuardNum", right(guards, idx).size(), "result", result);
        });
        route("/guard/MyGuards", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int g : left(guards, r.num("useridx", 0))) out.add(m("useridx", g, "myname", u(g).get("name"), "smallpic", pic("a" + g)));
            return out;
        });
        route("/Task/UpLevelReward", r -> List.of(m("grade", r.num("level", 1), "propName", "Badge", "rewardCount", 1,
                "description", "Level reward", "propIcon", pic("badge"))));
        route("/Task/GiftBoxReward", r -> {
            Map<String, Object> user = u(r.me());
            user.put("gift101", ((Number) user.getOrDefault("gift101", 0)).intValue() + 1);
            return m("grade", r.num("level", 1), "propName", "Rose", "rewardCount", 1, "description", "Gift box", "propIcon", pic("g101"));
        });
        route("/Task/LuxuryTaskState", r -> m("completeCount", 0, "unlocked", 0, "total", 3, "resetDays", 7, "list", List.of()));
        route("/RedPacket/Luck", r -> m("list", List.of(m("useridx", 2001, "myname", u(2001).get("name"), "redCash", 10)),
                "result", m("redCount", 1, "total", 10)));
        route("/RedPacket/PreList", r -> List.of());
        route("/pay/CreateOrder", r -> m("orderId", "o" + r.me() + "_" + nextPicture++, "price", r.get("id"), "subject", "Coins",
                "body", "Coins", "partner", "standin", "seller_id", "standin", "notify_url", base + "/pay/notify", "sign", "",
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
        route("/Live/ManagerList", r -> List.of()); // the socket stand-in appoints no live-room manager
        route("/MultiRoom/ChatRoomManagers", r -> List.of(m("useridx", r.num("roomid", 0), "roomid", r.num("roomid", 0),
                "serverid", 1, "nickName", u(r.num("roomid", 0)).get("name"), "photo", pic("a" + r.num("roomid", 0)), "lead", 1)));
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
        for (String path : new String[]{"/Share/RoomShareInfo", "/Share/ShareIndex", "/Share/VoiceRoomShareInfo"}) {
            route(path, r -> m("title", "Come and watch", "user", u(r.num("roomid", 0)).get("name"), "photo", pic("a" + r.get("roomid")),
                    "desc", "Live now", "linkURL", base + "/H5/Share/index.html?roomid=" + r.get("roomid"), "roomid", r.num("roomid", 0)));
        }
        route("/Room/CheckRoom", r -> m("id", r.num("useridx", 0), "roomId", r.num("useridx", 0), "pwdPower", 0, "lianMaiStatus", 0));
        // every user has a live room of the user's own idx (as /Room/CheckRoom answers); no voice or multi room of one's own
        route("/Room/MyLiveRoom", r -> m("myRoom", m("roomid", r.me(), "serverId", 1, "useridx", r.me(), "nickname", u(r.me()).get("name"),
                "photo", pic("a" + r.me())), "multiRoom", List.of(), "voiceRoom", List.of()));
        route("/VoiceRoom/ChatChannelHistory", r -> m("voice_chat_log_jianghu", List.of(), "voice_chat_log_world", List.of()));

        // fans groups
        route("/FansGroup/Join", r -> {
            if (!fansGroups.add(r.me() + ">" + r.get("anchoridx"))) throw new Refusal(108, "in this fans group already");
            return "joined";
        });
        route("/FansGroup/MyJoined", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int a : right(fansGroups, r.num("useridx", 0))) {
                list.add(m("anchoridx", a, "nickname", u(a).get("name"), "smallpic", pic("a" + a), "level", 1, "intimacy", 10));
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
                int used = ((Number) user.getOrDefault("teenUsed", 0)).intValue() + r.num("timeNum", 0);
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
