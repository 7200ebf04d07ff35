// Stand-in for libRoomSock, the native room-socket library behind com.zalveren.socket.BaseJNISocket (not in the
// tree, can't be had): a Robolectric shadow of BaseJNISocket's native methods, registered for every test and the
// start command in src/test/resources/robolectric.properties. It plays a plain room server inside the JVM: it keeps
// accounts (created on first login, the password fixed then), balances, rooms with their users, seats and mic,
// red packets and PK invites, and answers the calls the app makes by calling the socket's on* callbacks on the main
// looper, as the library's thread would. Replies that travel as bytes are encoded with the app's own codec
// (StructCodec.encodeValues / encode of the app's @Struct models) in the layouts the app's models read. The
// session's web token is handed to the API stand-in (ApiServer.acceptWebToken), which reads bodies sealed with it,
// and so is its wallet (ApiServer.useWallet): what is bought over HTTP is paid from the balances kept here. The
// accounts are one store with the API stand-in's (ApiServer.newAccount, loginAccount, checkLogin).
package standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.model.RedPacketOpen;
import com.zalveren.miaolive.model.RedPacketProgress;
import com.zalveren.miaolive.model.RedPacketStatus;
import com.zalveren.miaolive.model.TaskActiveReward;
import com.zalveren.miaolive.ui.multiplayervideo.model.VoiceUpMic;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.socket.BaseJNISocket;
import com.zalveren.struct.FixedString;
import com.zalveren.struct.StructCodec;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Implements(BaseJNISocket.class)
public class ShadowBaseJNISocket {
    /** Coins a new account starts with; gift prices as the stand-in API's gift list gives them (others cost 1). */
    public static final long START_CASH = 1000;
    /**
     * Cost is always price times count, in long arithmetic, and a gift id missing from the map is
     * priced 1: ten of gift 102 cost 100, ten of an unlisted gift cost 10. sendGift, gift, the
     * 21002 lock payment and the multi-receiver gifts all take their prices from here.
     */
    private static final Map<Integer, Integer> PRICES = Map.of(101, 1, 102, 10, 103, 100);
    /** Coins a blind box draw costs without a card (the app's own default base price, BlindBoxNewDF's baseCoin). */
    private static final int BLIND_BOX_PRICE = 100;
    /** The More sheet's blind box: the draws that fill its luck value, and the seconds of the lucky time a full one starts. */
    private static final int BLIND_LUCK_FULL = 100, BLIND_LUCK_SECONDS = 60;
    /** Coins of gifts to an anchor that fill its room's blessing bag (level 1); a full bag holds a tenth of them, in five shares. */
    public static final int BAG_COINS = 300;
    /**
     * Written as the platform field of user, seat, gift, queue and anchor records, and as fromPlat
     * in chat JSON.
     */
    private static final int PLATFORM = 1;
    /**
     * Multi-room seats are numbered 0 to 3; sendMultiSeats always lists all four, and seat()
     * searches only these.
     */
    private static final int MULTI_SEATS = 4;
    /** A multi room's seat time: the seconds its seat 0 holder has from taking the seat or re-timing it (30025). */
    private static final int SEAT_SECONDS = 600;

    /**
     * One account's server-side state. The same object is reached from accounts by login key and
     * from byIdx by idx, so a change made through either map shows in both.
     */
    static final class Account {
        int idx;
        String name, nickname, sign = "", photo = "";
        /**
         * Purchases and paid messages take from this balance, while grabs, sign-ins and task
         * claims add to it. The app learns the figure only through onCashChanged or the next
         * login.
         */
        long cash = START_CASH;
        int sex = 1;
        boolean genderChanged; // its one gender change is made
        int signedDays; // the week's daily sign-in: days signed, and whether today is among them
        boolean signedToday;
        int blindDraws; // blind box draws made: the next gift is the box's pool in turn from there
        int blindLuck; // the More sheet's blind box: its luck value, one a draw, BLIND_LUCK_FULL of it starting a lucky time
        long blindLuckUntil; // when that lucky time ends (uptime ms)
        int starLevel; // a star anchor's level; 0 for everyone else
        int led; // the account's rank: 100 and 90 manage voice rooms
        int level = 1; // the user level the login hands out (130: a super manager)
        long exp; // experience: coins spent on gifts; its grade level (grade()) is 1 and one more each 100
        String push; // the push address its login handed out, null before its first login
        int logins; // logins so far: the first one is a new user's
        final Map<Integer, Integer> tasks = new HashMap<>(); // the day's tasks (3158): how far each has come, by task id
        int watchRun; // the live room watch that counts minutes now (a new room entry starts a new one)
        int hideEnter, hideRoom; // hide mode in all rooms (roomInvisible scope 1): entry and self hidden, handed back at login (1081)
        final Map<Integer, int[]> roomHides = new HashMap<>(); // hide mode in one room (scope 0), by room: entry, self
        int catHouse; // the account's cat house setting, handed out at login (10047): 0 shown in rooms
    }

    /**
     * A room keyed by its id, which for a live room is its anchor's idx. anchor starts as that id,
     * and enterRoom may replace it with the owner named in the API records.
     */
    static final class Room {
        final int id;
        /**
         * mic holds the idx of the live-room guest on the mic, and 0 while the mic is free.
         */
        int anchor, mic;
        /**
         * Insertion-ordered, so user lists go out in the order the users came in.
         */
        final Set<Integer> users = new LinkedHashSet<>();
        /**
         * Maps seat index to holder idx. Every seating first removes the user's value from this
         * map, so a user holds at most one seat.
         */
        final Map<Integer, Integer> seats = new HashMap<>();
        /**
         * queue keeps the first request first, which is the order that 30016 and 31020 list.
         */
        final Set<Integer> video = new LinkedHashSet<>(), queue = new LinkedHashSet<>();
        final Map<Integer, Integer> asked = new HashMap<>(); // the seat each user waiting in a voice room's queue asked for
        boolean autoMic = true; // a voice room's auto mic (1074 type 4): while on, a seat request is seated at once
        final Set<Integer> micOff = new LinkedHashSet<>(); // seated users of a multi room who turned their mic off (30020)
        byte[] sticker; // the anchor's sticker as last sent to the room (20900), null when none or closed
        final Map<Integer, Integer> leds = new HashMap<>(); // room roles (RoomUser.led): 50 manager, 60 vice owner
        final Set<Integer> muted = new LinkedHashSet<>(), kicked = new LinkedHashSet<>(); // kicked: out until the anchor's live ends
        final Set<Integer> locked = new LinkedHashSet<>(); // voice-room seats a manager has locked
        final Set<Integer> micOffSeats = new LinkedHashSet<>(); // voice-room seats whose mic a manager has turned off (31025)
        long liveSince; // when the anchor's live started (uptime ms), 0 while not on air
        long seat0Since; // a multi room's: when its seat 0 was last taken or re-timed (uptime ms)
        int gifts; // gifts the anchor has received in this live
        final Set<Integer> viewers = new LinkedHashSet<>(); // who came in during this live
        boolean live; // entered as a live room: its anchor is on air in it
        boolean multi; // entered as a multi room: a newcomer is announced to it (30007)
        String name = "", notice = ""; // a voice room's name and notice as its managers last set them (1074, 1073)
        String pwd = ""; // a voice room's entry password as its managers last set it (1074 type 2), empty for none
        int bagCoins; // coins of gifts to the anchor in its blessing bag; full at BAG_COINS
        RedPacket bag; // the full bag's shares, null while it fills
        int game, gamer; // the voice-room game running (its id) and the user who started it, 0 when none (31031, 31032)

        /**
         * A room made on first use belongs to the account whose idx is its id.
         */
        Room(int id) {
            this.id = id;
            this.anchor = id;
        }
    }

    /**
     * One PK between two anchors, filed under the order id that both anchors map to in pks.
     */
    static final class Pk {
        long order, fromCoins, toCoins, until; // until: the uptime its run ends
        int from, to; // the inviter (major side) and the invitee
        int reset; // 1: another round of the two anchors' PK
        final Map<Integer, Long> fromGivers = new HashMap<>(), toGivers = new HashMap<>(); // each side's givers and their coins
        boolean ended; // its result is out
    }

    /**
     * A red packet or a full blessing bag. left is the coins not yet taken and parts the shares
     * not yet taken; grab counts both down.
     */
    static final class RedPacket {
        long id;
        int sender, anchor, parts, left;
        String senderName;
        final Map<Integer, Integer> grabbed = new java.util.LinkedHashMap<>(); // who took how much
    }

    // What the server keeps. The library's session is process-wide, so is this.
    private static final Map<String, Account> accounts = new HashMap<>();
    /**
     * Holds the same Account objects as accounts, found by idx. It also holds accounts that no
     * login name reaches, such as the anchors host() makes.
     */
    private static final Map<Integer, Account> byIdx = new HashMap<>();
    private static final Map<Integer, Room> rooms = new HashMap<>();
    private static final Map<Long, RedPacket> redPackets = new HashMap<>();
    /**
     * Both anchors of a PK map to the same order. The entries stay through the punishment until
     * endPk or the punishment's end removes them.
     */
    private static final Map<Integer, Long> pks = new HashMap<>(); // anchor -> order id of the PK it is in
    /**
     * A third element exists only for another round (pkRepeatInvite), and answer treats the invite
     * as one when it is there.
     */
    private static final Map<Long, int[]> pkInvites = new HashMap<>(); // order id -> inviter, invitee: invites waiting for an answer
    private static final Map<Long, Pk> pkRuns = new HashMap<>(); // order id -> the PK running or in its punishment
    /**
     * Each pkResult adds one played to both anchors and one won to the winner; a tie adds no win.
     */
    private static final Map<Integer, int[]> pkRecords = new HashMap<>(); // anchor -> PKs played, PKs won
    private static final Set<Integer> randomPks = new LinkedHashSet<>(); // anchors waiting for a random PK match (1092 on), first come first
    /** A PK's seconds, and the punishment's after its result. */
    public static final int PK_SECONDS = 300, PUNISH_SECONDS = 60;
    /**
     * Keyed by the receiver's idx. signInIm hands a user's mail out in the order it was kept and
     * then drops the list.
     */
    private static final Map<Integer, List<Mail>> mailboxes = new HashMap<>(); // kept for users not logged in
    /** Gift locks by anchor: gift id, gift count, seconds; and who has paid to enter ("viewer>anchor"). */
    private static final Map<Integer, int[]> locks = new HashMap<>();
    /**
     * An entry stays until the anchor lifts its lock, so a viewer pays once per lock however often
     * it comes back.
     */
    private static final Set<String> paidEntries = new LinkedHashSet<>();
    /** Ranks the operators gave accounts by login name (led), handed out with the account's login. */
    private static final Map<String, Integer> ranks = new HashMap<>();
    /**
     * The logged-in account. Most calls answer nothing, or return -1, while it is null.
     */
    private static Account session;
    /**
     * The room the session is in, or null outside any room. Room messages reach the app only for
     * this room.
     */
    private static Room room;
    /**
     * One counter serves tokens, red packets and PK orders, so no two of them share an id and 0 is
     * never an id. reset sets it back to 1.
     */
    private static long nextId = 1;
    /**
     * Both are empty while nobody is logged in, and exitLogin empties them again.
     */
    private static String token = "", webToken = "";

    /**
     * The socket instance this shadow belongs to; instance methods answer on it.
     */
    @RealObject
    private BaseJNISocket socket;

    /**
     * Robolectric runs this between tests, so each test starts with no accounts, rooms or session,
     * and with ids starting at 1.
     */
    @Resetter
    public static void reset() {
        accounts.clear();
        byIdx.clear();
        rooms.clear();
        redPackets.clear();
        pks.clear();
        pkInvites.clear();
        pkRuns.clear();
        pkRecords.clear();
        randomPks.clear();
        mailboxes.clear();
        // Cleared so a static helper cannot reach the socket of an earlier test.
        current = null;
        locks.clear();
        lotteries.clear();
        paidEntries.clear();
        ranks.clear();
        session = null;
        room = null;
        nextId = 1;
        token = webToken = "";
        ApiServer.reset(); // the API server's records go with the room server's
    }

    /** The library is not loaded: the server below answers instead. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Posts instead of calling, so every callback arrives after the native call has returned, on
     * the main looper. Posts made to the same looper run in the order they were made, which keeps
     * each sequence of callbacks below in order.
     */
    private void reply(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * Null becomes an empty string, so callers that store or echo the text never handle null.
     */
    private static String text(byte[] utf8) {
        return utf8 == null ? "" : new String(utf8, StandardCharsets.UTF_8);
    }

    // ---- session ----

    @Implementation
    protected int startServer() {
        // There is nothing to start, since the server lives in this class's fields.
        return 0;
    }

    @Implementation
    protected String getToken() {
        // Empty until a login succeeds.
        return token;
    }

    @Implementation
    protected String getWebToken() {
        return webToken;
    }

    /**
     * Finds the account by login key, by uid or in the API records, or makes one for a new
     * password login, then checks the password against the API records. On success the account
     * becomes the session, gets fresh tokens, hooks this server into ApiServer and posts the login
     * records. A failed login only posts onLoginFailed and leaves any earlier session in place.
     */
    @Implementation
    protected int login(String userName, String password, int type) {
        // Keys combine login type and name, so one name used with two login types can be two
        // accounts.
        Account account = accounts.get(type + ":" + userName);
        // A uid login, such as u12 for idx 12, is tried only when the name itself is not a key.
        if (account == null && userName != null && userName.matches("u\\d+")) {
            // the account's uid as the login hands it out ("u" + idx), which the app stores to log in again
            Account stored = byIdx.get(Integer.parseInt(userName.substring(1)));
            // The uid is honoured only when the stored account is also the one its own name gives
            // under this login type, so a uid cannot cross over to an account of another type.
            if (stored != null && stored.name != null && accounts.get(type + ":" + stored.name) == stored) account = stored;
        }
        // The API records are asked only when neither lookup found an account; null from them
        // means they do not know the name.
        Integer known = account == null ? ApiServer.loginAccount(userName, type == 0) : null;
        if (known != null) { // the API server's account (registered, SMS, platform or one-tap login): the same one here
            // An account already kept for that idx, for example one made by join or a test helper,
            // is reused with its balance and room state.
            account = byIdx.computeIfAbsent(known, idx -> {
                Account made = new Account();
                made.idx = idx;
                return made;
            });
            // An account made without a name, such as a room host, takes the login name here.
            if (account.name == null) account.name = userName;
            accounts.putIfAbsent(type + ":" + userName, account);
        }
        // Only a password login (type 0) turns an unknown name into an account; other types with
        // unknown names fall through to the failure below.
        if (account == null && type == 0) {
            account = new Account();
            account.idx = ApiServer.newAccount(userName, password);
            account.name = userName;
            accounts.put(type + ":" + userName, account);
            byIdx.put(account.idx, account);
        }
        // the password (as the app sends it) or the token the API server's login handed out, as the one account store keeps it
        if (account == null || !ApiServer.checkLogin(account.idx, password, type == 0)) {
            // Returns 0 as a success does, so the failure is known only from the callback.
            reply(() -> socket.onLoginFailed(1, "wrong account or password".getBytes(StandardCharsets.UTF_8)));
            return 0;
        }
        // Nickname and gender are reloaded from the API records at every login, so changes made
        // over HTTP show up here.
        account.nickname = ApiServer.nickname(account.idx);
        account.sex = ApiServer.gender(account.idx);
        // Post-increment: the first login reads 0, which gives newUser 1 and leaves logins at 1;
        // every later login gives 0.
        int newUser = account.logins++ == 0 ? 1 : 0;
        // Reset at every login, to 0 when no rank was given.
        account.led = ranks.getOrDefault(account.name, 0);
        session = account;
        // Two ids are taken per login. Account 5 with nextId 1 gets t5-1 and w5-2 and leaves
        // nextId at 3, so no token is ever issued twice.
        token = "t" + account.idx + "-" + nextId++;
        webToken = "w" + account.idx + "-" + nextId++;
        ApiServer.acceptWebToken(webToken); // the API stand-in reads bodies sealed with the session's web token
        // These hooks are set again at every login, each replacing the one before. The lambdas
        // read this class's maps when ApiServer calls them, not a snapshot taken now.
        ApiServer.useWallet(this::pay); // and takes what is bought over HTTP from the balance kept here
        ApiServer.useManagers(ShadowBaseJNISocket::managersOf); // and lists the live rooms' managers kept here
        // Each call hands out a copy of the room's users, or an empty list for a room not kept
        // here.
        ApiServer.useRoomUsers(id -> java.util.Optional.ofNullable(rooms.get(id)).map(r -> (java.util.Collection<Integer>) new ArrayList<>(r.users)).orElse(List.of())); // and who is in each room here
        ApiServer.useRoomNames(id -> java.util.Optional.ofNullable(rooms.get(id)).map(r -> r.name).orElse("")); // and names the voice rooms as their managers set them here
        // A room not kept here reports auto mic on, just as a new Room starts with it on.
        ApiServer.useAutoMics(id -> !rooms.containsKey(id) || rooms.get(id).autoMic); // and whether their auto mic is on here
        // The grabs are handed out as a copy, or null for an unknown packet. The second function
        // gives the shares still open, or 0 for an unknown packet.
        ApiServer.useRedPackets(id -> redPackets.containsKey(id) ? new java.util.LinkedHashMap<>(redPackets.get(id).grabbed) : null,
                id -> redPackets.containsKey(id) ? redPackets.get(id).parts : 0);
        ApiServer.useGuardNotice(this::guardBought); // and tells everyone of the guards bought there
        // Set again at every login, so lookupRTMPInfo answers for any account that has logged in.
        account.push = pushUrl(account.idx);
        // An effectively final copy for the lambdas posted below.
        Account a = account;
        int[] follows = ApiServer.followCounts(a.idx); // the fans and follows the one account store keeps
        // Fixed slots of 64, 128, 200, 64 and 200 bytes hold nickname, sign, photo, uid and photo
        // again. The token sits inside a JSON text in a final 1024-byte slot. followCounts' two
        // entries go in as index 1, then index 0.
        byte[] info = StructCodec.encodeValues(a.idx, new FixedString(a.nickname, 64), a.level, new FixedString(a.sign, 128), follows[1], follows[0],
                new FixedString(a.photo, 200), a.sex, 0, a.led, a.cash, new FixedString("u" + a.idx, 64), 0, 0, new FixedString(a.photo, 200),
                new FixedString("{\"code\":100,\"data\":{\"AesKeys\":[],\"JToken\":\"" + token + "\"}}", 1024));
        // Everything from the login record to the 10047 setting is one posted runnable, so the app
        // receives these in this order with nothing from another call between them.
        reply(() -> {
            socket.onLoginSuccess(info, info.length);
            socket.onInitCash(a.cash);
            // not verified (status 1; 0 is "under review", 2 "failed"): the record carries "not forced" and 3 skips left
            socket.onNotifyCertification(0, 1, StructCodec.encodeValues(new byte[16], 0, 3), 24);
            // Three ints make 12 bytes, the length passed.
            socket.onNotifyStarExtraInfo(StructCodec.encodeValues(a.idx, a.starLevel, 0), 12);
            socket.onSetRTMPServer(a.idx, a.push); // the account's push address
            // Before the padding come six ints (24 bytes), two 256-byte slots (512 bytes) and two
            // ints (8 bytes), 544 bytes in all. The padding of 1672 − 544 bytes therefore puts
            // newUser at offset 1672, and the record ends at 1680.
            byte[] extra = StructCodec.encodeValues(grade(a), (int) a.exp, grade(a) * 100, a.idx, 0, 0, new FixedString("", 256), new FixedString("", 256),
                    a.genderChanged ? 0 : 1, ApiServer.region(a.idx), new byte[1672 - 544], newUser, 0); // may change the gender once; the region of the API login, if any; a first login is new
            // every account has its live room (the API stand-in's /Room/CheckRoom): it may start lotteries there (lotPrivilege 1, lotRange 1)
            java.nio.ByteBuffer.wrap(extra).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(836, 1).putInt(1616, 1);
            socket.onNotifyExtraLoginInfo(extra, extra.length);
            // sendSignList calls the socket directly, so its 3038 arrives inside this runnable.
            // sendTaskList posts, so its 3158 arrives after the rest of this runnable.
            sendSignList(a);
            sendTaskList(a);
            // Each guard that ran out goes out as its own 1039, before the phone record.
            for (int[] ended : ApiServer.endedGuards(a.idx)) guardEnded(a, ended);
            String phone = ApiServer.phone(a.idx); // 10039: whether a phone is bound (the API server binds it), and which
            // With no bound phone, the status is 0 and the 12-byte slot is empty.
            byte[] bound = StructCodec.encodeValues(phone.isEmpty() ? 0 : 1, new FixedString(phone, 12));
            socket.onDefaultMessage(10039, bound, bound.length);
            byte[] hide = StructCodec.encodeValues(a.idx, a.hideRoom, a.hideEnter); // 1081: the hide mode kept (user, room, entry)
            socket.onDefaultMessage(1081, hide, hide.length);
            byte[] catHouse = StructCodec.encodeValues(a.idx, a.catHouse); // 10047: the cat house setting kept (user, status)
            socket.onDefaultMessage(10047, catHouse, catHouse.length);
        });
        // Called after the post above, so the IM record and any kept mail reach the app after the
        // login records.
        signInIm(a);
        return 0;
    }

    /** The account of a login name, made as the server's records would have it if new (its password is fixed at its first login). */
    private static Account account(String userName) {
        // Made under the type-0 key, which a password login looks up, with name and nickname
        // equal.
        return accounts.computeIfAbsent("0:" + userName, key -> {
            Account a = new Account();
            a.idx = ApiServer.newAccount(userName, null);
            a.name = a.nickname = userName;
            byIdx.put(a.idx, a);
            return a;
        });
    }

    /** Makes an account a star anchor of the given level (0: none), as the server's records would have it. */
    public static void starAnchor(String userName, int starLevel) {
        account(userName).starLevel = starLevel;
    }

    /** Gives an account the user level the login hands out (1 for everyone; 130 a super manager), as the server's records would have it. */
    public static void userLevel(String userName, int level) {
        account(userName).level = level;
    }

    /** An account holds these coins, as the server's records would have it (its login hands them out). */
    public static void cash(String userName, long coins) {
        // The app is not told. updateCash4Charge or the next login hands the new balance out.
        account(userName).cash = coins;
    }

    /** An anchor of the test's choosing logs in on another device and goes live in its room now; its idx (its room's id). */
    public static int onAir(String userName) {
        // liveSince starts the live's counters of gifts and viewers. The live flag that adds the
        // anchor to user lists is set only when a session enters the room as a live room.
        Account a = account(userName);
        a.push = pushUrl(a.idx);
        rooms.computeIfAbsent(a.idx, Room::new).liveSince = SystemClock.elapsedRealtime();
        return a.idx;
    }

    /** The push address a login hands an account out. */
    public static String pushUrl(int idx) {
        // The idx is the last part of the path. lookupRTMPInfo reports this same address, followed
        // by the capture size.
        return "rtmp://push.streamsite.example/live/" + idx;
    }

    /** The address an anchor's stream plays from. */
    private static String playUrl(int idx) {
        // The play address goes out in 20414 and in 21003 once a lock is paid.
        return "rtmp://127.0.0.1/live/" + idx;
    }

    @Implementation
    protected int changeLogin(String userName, String password, int type) {
        // Runs a whole login again, tokens and login records included.
        return login(userName, password, type);
    }

    @Implementation
    protected int cutOverLogin(String userName, String password, int type) {
        // Same as changeLogin.
        return login(userName, password, type);
    }

    @Implementation
    protected int exitLogin() {
        // leaveRoom runs first because it needs the session to take it out of the room's users,
        // seats, queue and mic.
        leaveRoom();
        if (session != null) randomPks.remove(session.idx); // a logged-out anchor waits no more
        // current is kept, but send and notice check session, so nothing more reaches the app
        // while logged out.
        session = null;
        token = webToken = "";
        return 0;
    }

    @Implementation
    protected int modifyNickName(byte[] utf8NickName) {
        // The API records are renamed with the same text, so HTTP answers show the new nickname.
        if (session != null) ApiServer.rename(session.idx, session.nickname = text(utf8NickName));
        // The success flag is evaluated when the callback runs, and the bytes are echoed as sent.
        reply(() -> socket.onFeedback4ModifyNickName(session != null, utf8NickName));
        return 0;
    }

    /** A gender change (0 female, 1 male), which an account may make once (the login's extra record says whether it still may): 10038 answers idx, gender, status (1 done, 0 refused). */
    @Implementation
    protected int changeUserGender(int gender) {
        // Without a session: -1 and no callback.
        if (session == null) return -1;
        Account a = session;
        // Only the first change is made. A later one answers status 0 with the gender unchanged.
        int status = a.genderChanged ? 0 : 1;
        if (status == 1) {
            a.genderChanged = true;
            ApiServer.setGender(a.idx, a.sex = gender);
        }
        byte[] changed = StructCodec.encodeValues(a.idx, a.sex, status);
        reply(() -> socket.onDefaultMessage(10038, changed, changed.length));
        return 0;
    }

    @Implementation
    protected int modifySignature(byte[] utf8Sign) {
        // Kept only here. userRecord and multiUser write it into room records.
        if (session != null) session.sign = text(utf8Sign);
        reply(() -> socket.onFeedback4ModifySignature(session != null, utf8Sign));
        return 0;
    }

    @Implementation
    protected int updateCash4Charge() {
        // Reports the kept balance; this is how a balance set by a test with cash() reaches an app
        // that is logged in.
        if (session != null) {
            long cash = session.cash;
            reply(() -> socket.onCashChanged(cash));
        }
        return 0;
    }

    /** A purchase made through the API server: paid from the account's balance, which the app is told of. */
    private boolean pay(int idx, long cost) {
        // ApiServer pays HTTP purchases with this wallet. An unknown account, a negative cost or a
        // cost above the balance is refused and nothing is taken; a balance of 100 pays a cost of
        // 100 and is left at 0.
        Account a = byIdx.get(idx);
        if (a == null || cost < 0 || a.cash < cost) return false;
        a.cash -= cost;
        long cash = a.cash;
        // Only the logged-in account's app hears the new balance.
        if (a == session) reply(() -> socket.onCashChanged(cash));
        return true;
    }

    // ---- rooms ----

    private static byte[] userRecord(Account a) {
        // RoomUser(byte[]): 472 bytes
        return StructCodec.encodeValues(a.idx, new FixedString(a.nickname, 64), 1, new FixedString(a.sign, 128), 0, 0,
                new FixedString(a.photo, 200), a.sex, 0, room == null ? 0 : led(room, a.idx), 1, new byte[24], PLATFORM, new byte[20]);
    }

    /** A user's role in a room as RoomUser.led carries it: 100 its anchor, else what the room keeps (50 manager, 60 vice owner) or the account's rank. */
    private static int led(Room r, int idx) {
        // The room's anchor always gets 100. Anyone else gets the highest of the room's own role,
        // the role in the API records and the account's rank, so a room manager (50) ranked 90 by
        // an operator counts as 90.
        Account a = byIdx.get(idx);
        return r.anchor == idx ? 100 : Math.max(Math.max(r.leds.getOrDefault(idx, 0), ApiServer.roomLead(r.id, idx)), a == null ? 0 : a.led);
    }

    /** A user other than the session who hid in the room (hide mode there or in all rooms): the room's user lists leave them out. */
    private static boolean hidden(Room r, int idx) {
        // The session is never hidden from itself. A hideRoom above 0 hides a user in every room,
        // while the second value of a room's own pair (self hidden) hides it in that room only.
        Account a = byIdx.get(idx);
        int[] own = a == null ? null : a.roomHides.get(r.id);
        return a != null && a != session && (a.hideRoom > 0 || own != null && own[1] > 0);
    }

    /** As UserCardDF offers kick and mute: the session must be a manager (50 or more) ranking above the user. */
    private static boolean canModerate(int idx) {
        // The session's role must be at least 50 and strictly above the target's. A manager (50)
        // may act on a viewer (0) but not on another manager or a vice owner (60), and nobody acts
        // on themselves.
        return room != null && session != null && idx != session.idx && led(room, session.idx) >= 50
                && led(room, session.idx) > led(room, idx);
    }

    /**
     * A user of the test's choosing comes into a room (a second user besides the session), with the room role the
     * room keeps for them (0 a viewer, 50 a manager); the session, when in that room, gets the room's users again.
     */
    public static int join(int roomId, String name, int led) {
        // A user joined twice keeps its one account and idx; only a new one is registered with the
        // API records.
        Account a = accounts.computeIfAbsent("0:" + name, key -> {
            Account made = new Account();
            // logs in with its name as password, as the app sends it
            made.idx = ApiServer.newAccount(name, com.tg.base.crypto.DigestUtil.digest(name));
            made.name = made.nickname = name;
            byIdx.put(made.idx, made);
            return made;
        });
        Room r = rooms.computeIfAbsent(roomId, Room::new);
        r.users.add(a.idx);
        // Counted as a viewer only while the room's anchor is on air, for the live's report.
        if (r.liveSince != 0) r.viewers.add(a.idx);
        // A role of 0 leaves any role the user already holds in place.
        if (led > 0) r.leds.put(a.idx, led);
        if (led > 0) ApiServer.setRoomManager(roomId, a.idx, led); // the room's records keep its managers
        // The app is told only when the session is in this room and a socket is known, and then
        // the whole user list goes out again, not just the newcomer.
        if (r == room && current != null) {
            List<byte[]> records = new ArrayList<>();
            for (int idx : r.users) if (!hidden(r, idx)) records.add(userRecord(byIdx.get(idx)));
            if (r.live && !r.users.contains(r.anchor)) records.add(userRecord(host(r.anchor))); // a live room's anchor on air in it, as enterRoom lists it
            byte[] list = StructCodec.encodeValues(records);
            // Captured now, so the post goes to the socket of this login.
            BaseJNISocket to = current;
            new Handler(Looper.getMainLooper()).post(() -> to.onInitUserList(records.size(), list, list.length));
            if (r.multi && !hidden(r, a.idx)) send(30007, multiUser(r, a)); // a multi room reads its users from 30007 / 30038
        }
        return a.idx;
    }

    /**
     * The third parameter carries the room type (0 live, 1 multiplayer video, 2 voice), and ext
     * carries a voice room's password. The session leaves any room first. The room is then found
     * or made, its owner applied, kicks and password checked, and the entry answered: success, the
     * anchors on air, the users and their count, then the extras of the room's type.
     */
    @Implementation
    protected int enterRoom(int roomid, int roomtype, int liveuserid, String ext) {
        // Without a session nothing changes, and only the failure is posted.
        if (session == null) {
            reply(() -> socket.onEnterRoomFailed(1));
            return 0;
        }
        // Leaving first means that re-entering the same room drops one's seat, queue place and mic
        // before coming back.
        leaveRoom();
        room = rooms.computeIfAbsent(roomid, Room::new);
        // Applies only to multi and voice rooms (type not 0) that the API records give an owner.
        // An owner of 0 means none, and the anchor stays the room id.
        if (liveuserid != 0 && ApiServer.roomOwner(roomid) != 0) room.anchor = ApiServer.roomOwner(roomid); // a multi or voice room an account owns
        // Checked after the old room was left, so a refused entry leaves the session in no room.
        if (room.kicked.contains(session.idx)) { // kicked out of this live
            room = null;
            reply(() -> socket.onEnterRoomFailed(1));
            return 0;
        }
        // the app passes its room type third (BaseSocket.enterRoom(room, server, type, ext)): 2 is a voice room
        boolean voice = liveuserid == 2;
        // An empty password, the exact password in ext, or a session that manages voice rooms gets
        // in; anyone else gets the refusal and no room.
        if (voice && !room.pwd.isEmpty() && !room.pwd.equals(ext) && !managesVoiceRooms(roomid, false)) { // its password is asked (ext carries it)
            room = null;
            // Same layout as the success record further down, with status 3 and the reason in the
            // 64-byte slot.
            byte[] refused = StructCodec.encodeValues(3, 0, new FixedString("the room's password is needed", 64), 2);
            reply(() -> socket.onDefaultMessage(31003, refused, refused.length));
            return 0;
        }
        if (liveuserid == 0) room.live = true;
        room.users.add(session.idx);
        // The anchor is not counted among its own viewers.
        if (room.liveSince != 0 && room.anchor != session.idx) room.viewers.add(session.idx);
        List<byte[]> records = new ArrayList<>();
        // The session is always listed, since hidden() never hides it.
        for (int idx : room.users) if (!hidden(room, idx)) records.add(userRecord(byIdx.get(idx)));
        // A live room's anchor on air from another device is listed even though it is not among
        // the users.
        if (liveuserid == 0 && !room.users.contains(room.anchor)) { // a live room: its anchor is on air in it
            // An anchor the server has no account for gets one, with a nickname built from its idx
            // and the star level the API records give.
            Account anchor = byIdx.computeIfAbsent(room.anchor, idx -> {
                Account a = new Account();
                a.idx = idx;
                a.nickname = "Anchor " + idx;
                a.starLevel = ApiServer.starLevel(idx); // the seed anchors are star anchors
                return a;
            });
            records.add(userRecord(anchor));
        }
        byte[] list = StructCodec.encodeValues(records);
        // The count includes that anchor and is reported as the online number too.
        int count = records.size();
        // a live room's anchors on air (its own anchor), with their star level, come before its users (the overlay reads them on 20004)
        byte[] anchors = liveuserid == 0 ? anchorRecord(host(room.anchor), 1) : null;
        reply(() -> {
            socket.onEnterRoomSuccess();
            if (anchors != null) socket.onInitPhoneList(1, anchors, anchors.length);
            socket.onInitUserList(count, list, list.length);
            socket.onRecvOnlineNum(count);
        });
        if (liveuserid == 0) { // then its sticker, if any
            // An anchor entering its own room while not on air starts its live here.
            if (room.anchor == session.idx && room.liveSince == 0) room.liveSince = SystemClock.elapsedRealtime(); // its anchor going live
            byte[] sticker = room.sticker;
            if (sticker != null) reply(() -> socket.onDefaultMessage(20900, sticker, sticker.length));
            for (Lottery lot : lotteries.getOrDefault(room.id, List.of())) sendLottery(lot); // the lotteries running in it
            // Each entry increments watchRun, so the timers of an earlier entry see a different
            // run and stop.
            if (room.anchor != session.idx) watchMinute(room, ++session.watchRun); // a viewer's minutes count for the watch task
            List<byte[]> guards = new ArrayList<>(); // 20901: the anchor's guards, their levels and hours left
            // Each guard is written as its idx followed by the two values of its term.
            ApiServer.guardLevels(room.anchor).forEach((idx, term) -> guards.add(StructCodec.encodeValues(idx, term[0], term[1])));
            byte[] levels = StructCodec.encodeValues(guards);
            reply(() -> socket.onDefaultMessage(20901, levels, levels.length));
            // getOrDefault with 0 finds no run, since order ids start at 1.
            Pk pk = pkRuns.get(pks.getOrDefault(room.anchor, 0L));
            // A PK in its punishment is not sent.
            if (pk != null && !pk.ended) pkState(pk); // the PK its anchor is in
            // Only a bag holding some coins is sent; an empty one says nothing.
            if (room.bagCoins > 0) sendBag(room, 20922); // its blessing bag
        }
        int[] lock = locks.get(room.anchor);
        // Sent only in a live room, only to a viewer who is not the anchor and has not paid this
        // anchor. The lock's seconds are not in the record.
        if (liveuserid == 0 && lock != null && room.anchor != session.idx && !paidEntries.contains(session.idx + ">" + room.anchor)) {
            byte[] locked = StructCodec.encodeValues(room.anchor, lock[0], lock[1]); // 21001: the room is locked behind this gift
            reply(() -> socket.onDefaultMessage(21001, locked, locked.length));
        }
        if (voice) {
            // Status 1, in the same layout as the refusal above.
            byte[] entered = StructCodec.encodeValues(1, 0, new FixedString("", 64), 2);
            reply(() -> socket.onDefaultMessage(31003, entered, entered.length));
            // The voice room lists the same records as onInitUserList, preceded by a 0 and their
            // count.
            byte[] users = StructCodec.encodeValues(0, count, records); // 31005: the voice room's users, as it parses them
            reply(() -> socket.onDefaultMessage(31005, users, users.length));
            // The seats follow the users, and the waiting requests follow the seats.
            sendSeats();
            sendUpMicQueue(room); // and the seat requests waiting (31020)
        }
        if (liveuserid == 1) { // a multiplayer video room: its host (of a room no account owns) sits on seat 0 until someone else is seated there
            room.multi = true;
            // The host takes seat 0 only in an empty room that nobody owns, and its seat time
            // starts now.
            if (room.seats.isEmpty() && ApiServer.roomOwner(roomid) == 0) { // an owner takes a seat
                room.seats.put(0, host(room.anchor).idx);
                room.seat0Since = SystemClock.elapsedRealtime();
            }
            byte[] entered = StructCodec.encodeValues(1, 0, new FixedString("", 64), 1);
            reply(() -> socket.onDefaultMessage(30003, entered, entered.length));
            sendMultiSeats();
            sendMultiUsers();
            sendUpMicQueue(room); // the seat requests waiting, to a manager coming in
        }
        return 0;
    }

    /** An anchor of a live room as 20016 lists it, on air (online 1) or not (0), with its star level. */
    /** The grade level of an account's experience, as its login and each gift (20047) tell it: 1, then one more each 100 coins. */
    private static int grade(Account a) {
        return 1 + (int) (a.exp / 100);
    }

    /**
     * online is the eighth field; the account's balance and star level go along with it.
     */
    private static byte[] anchorRecord(Account a, int online) {
        return StructCodec.encodeValues(a.idx, 1, new FixedString(a.photo, 200), 0, 0, new FixedString(a.nickname, 64),
                new FixedString("", 256), online, 1, a.cash, 0, a.starLevel, 0, 0, 0, 0, PLATFORM, new FixedString("", 64));
    }

    /**
     * Returns the account kept for an idx, or a new one with a nickname built from the idx and the
     * star level from the API records. It goes into byIdx only, so no login name finds it.
     */
    private static Account host(int idx) {
        return byIdx.computeIfAbsent(idx, i -> {
            Account a = new Account();
            a.idx = i;
            a.nickname = "Anchor " + i;
            a.starLevel = ApiServer.starLevel(i); // the seed anchors are star anchors
            return a;
        });
    }

    /**
     * 30004: the multi room's Agora channel, seat 0's seconds left (0 while empty), frame rate and bitrate, then its four
     * seats, each empty or with its holder.
     */
    private void sendMultiSeats() {
        // Seat 0's time left in whole seconds, floored and never below 0. Taken 61.5 s ago gives
        // 600 − 61 = 539, past ten minutes gives 0, and an empty seat 0 gives 0.
        int left = room.seats.containsKey(0) ? (int) Math.max(0, SEAT_SECONDS - (SystemClock.elapsedRealtime() - room.seat0Since) / 1000) : 0;
        List<byte[]> seats = new ArrayList<>();
        for (int seat = 0; seat < MULTI_SEATS; seat++) {
            // An empty seat maps to holder 0, finds no account, and goes out with idx 0, empty
            // strings and its flags off.
            Account a = byIdx.get(room.seats.getOrDefault(seat, 0));
            seats.add(StructCodec.encodeValues(seat, a == null ? 0 : a.idx, 1, new FixedString(a == null ? "" : a.photo, 200),
                    new FixedString(a == null ? "" : a.nickname, 64), 0, new FixedString("", 256), a == null ? 0 : 1,
                    a == null || room.micOff.contains(a.idx) ? 0 : 1, room.video.contains(a == null ? 0 : a.idx) ? 1 : 0, 0L, 0, 1, 0, PLATFORM));
        }
        // The channel name is multi followed by the room id, then come the seat count and the four
        // seat records.
        byte[] info = StructCodec.encodeValues(new FixedString("multi" + room.id, 256), left, 15, 600, seats.size(), seats);
        reply(() -> socket.onDefaultMessage(30004, info, info.length));
    }

    /** 30018: a multi-room seat invitation to the session: inviter, invitee, seat, video 1/0. */
    private void invite(int from, int to, int seat, int video) {
        // The inviter, invitee, seat and video ints are followed by 0, an empty 32-byte slot and
        // 0.
        byte[] invite = StructCodec.encodeValues(from, to, seat, video, 0, new FixedString("", 32), 0);
        reply(() -> socket.onDefaultMessage(30018, invite, invite.length));
    }

    /** 30038: the multi room's online count and its users. */
    private void sendMultiUsers() {
        List<byte[]> users = new ArrayList<>();
        for (int idx : room.users) {
            if (!hidden(room, idx)) users.add(multiUser(room, byIdx.get(idx)));
        }
        // Hidden users are left out of the list and of both counts, which are the same number
        // here.
        byte[] list = StructCodec.encodeValues(users.size(), users.size(), users);
        reply(() -> socket.onDefaultMessage(30038, list, list.length));
    }

    /** A multi-room user as 30038 lists it and 30007 announces it. */
    private static byte[] multiUser(Room r, Account a) {
        return StructCodec.encodeValues(a.idx, new FixedString(a.nickname, 64), 1, new FixedString(a.sign, 128), 0, 0,
                new FixedString(a.photo, 200), a.sex, 0, led(r, a.idx), 1, 0, 0, 0, 0, PLATFORM, 0, 0, 0, 0, 0);
    }

    /** 31004: the voice room's Agora channel and its nine seats, each empty or with its holder. */
    private void sendSeats() {
        // Always nine seats, 0 to 8. The mic and lock flags belong to the seat index, not to its
        // holder, so they stay when the holder changes.
        List<byte[]> seats = new ArrayList<>();
        for (int seat = 0; seat < 9; seat++) {
            Account a = byIdx.get(room.seats.getOrDefault(seat, 0));
            seats.add(StructCodec.encodeValues(seat, a == null ? 0 : a.idx, 1, new FixedString(a == null ? "" : a.photo, 200),
                    new FixedString(a == null ? "" : a.nickname, 64), 0, new FixedString("", 256), a == null ? 0 : 1, room.micOffSeats.contains(seat) ? 0 : 1,
                    room.locked.contains(seat) ? 1 : 0, new FixedString("", 200), 0, 0L, 0, 0, 0, PLATFORM, 0));
        }
        // The channel name is voice followed by the room id, then come the count and the nine seat
        // records.
        byte[] list = StructCodec.encodeValues(new FixedString("voice" + room.id, 256), seats.size(), seats);
        reply(() -> socket.onDefaultMessage(31004, list, list.length));
    }

    /** The anchor's room sticker (type 1 shown or moved, 0 closed): the room keeps it and is told (20900), the sender too. */
    @Implementation
    protected void roomSticker(int roomID, int stickerID, int x, int y, int width, int height, int angle, byte[] content) {
        // Only the anchor of an existing room may set its sticker; anyone else is ignored without
        // an answer.
        Room r = rooms.get(roomID);
        if (session == null || r == null || r.anchor != session.idx) return;
        byte[] info = StructCodec.encodeValues(session.idx, stickerID, x, y, width, height, angle,
                new FixedString(text(content), 64));
        // Sticker 0 drops the kept record, so later entries get none, but the close itself still
        // reaches a session in the room.
        r.sticker = stickerID == 0 ? null : info;
        if (room == r) reply(() -> socket.onDefaultMessage(20900, info, info.length));
    }

    /**
     * Hide mode as the hide settings send it (scope 0 this room, 1 all rooms; enter and room hidden 1/0): the server keeps
     * the user's flags and answers them (20904: user, room, scope, enter, room).
     */
    @Implementation
    protected void roomInvisible(int roomID, int isSelected, int option1, int option2, int option3) {
        // Ignored without a session. Scope 1 overwrites the all-rooms pair that login hands back;
        // any other scope stores a pair for this room alone.
        if (session == null) return;
        if (isSelected == 1) {
            session.hideEnter = option1;
            session.hideRoom = option2;
        } else {
            session.roomHides.put(roomID, new int[]{option1, option2});
        }
        // The answer echoes the request's values, not the stored state.
        byte[] flags = StructCodec.encodeValues(session.idx, roomID, isSelected, option1, option2);
        reply(() -> socket.onDefaultMessage(20904, flags, flags.length));
    }

    // ---- a super manager's stream diagnostics (SuperTubeKitDialogFragment) ----

    /** 20081: the room server's lines, main (type 0) and standby (type 1), both this machine. */
    @Implementation
    protected int lookupServerIP(int roomId) {
        // A count of 2, then two records, each a line type, a 20-byte address slot and a port.
        byte[] ips = StructCodec.encodeValues(2, StructCodec.encodeValues(0, new FixedString("127.0.0.1", 20), 8000),
                StructCodec.encodeValues(1, new FixedString("127.0.0.1", 20), 8001));
        reply(() -> socket.onDefaultMessage(20081, ips, ips.length));
        return 0;
    }

    /** The anchor's push: the address its login handed out, then the app's default capture size; none before it logged in. */
    @Implementation
    protected int lookupRTMPInfo(int anchorID) {
        // An account that never logged in, and was never put on air by onAir, has no push address:
        // -1 and no callback.
        Account a = byIdx.get(anchorID);
        if (a == null || a.push == null) return -1;
        // The address and the capture size joined by a comma, as UTF-8 bytes.
        byte[] push = (a.push + ",540x960").getBytes(StandardCharsets.UTF_8);
        reply(() -> socket.onNotifyRecvRTMPInfo(anchorID, push, push.length));
        return 0;
    }

    /** The anchor's own call starts its live now; asked of another anchor: its seconds on air (valid, total), 0 when not live. */
    @Implementation
    protected int getStarLiveInfo(int liveUserID) {
        // When the anchor asks about itself, its room is made if needed and its live restarts now,
        // so the answer is 0; for another anchor the room is only looked up.
        Room r = session != null && session.idx == liveUserID ? rooms.computeIfAbsent(liveUserID, Room::new) : rooms.get(liveUserID);
        long now = SystemClock.elapsedRealtime();
        if (r != null && session != null && session.idx == liveUserID) r.liveSince = now;
        // Whole seconds, floored: 125,400 ms on air gives 125. Both values sent are this one
        // number.
        int onAir = r == null || r.liveSince == 0 ? 0 : (int) ((now - r.liveSince) / 1000);
        reply(() -> socket.onNotifyStarLiveInfo(onAir, onAir));
        return 0;
    }

    /** The chosen CDN line for the anchor's stream: the room is told the stream to play (20414: anchor, line, address). */
    @Implementation
    protected int changeCDNLine(int anchorID, int index) {
        // Looked up by the anchor's idx, which is its room's id. Without a session or such a room
        // it returns -1; otherwise 0, even when the session is elsewhere and nothing is sent.
        Room r = rooms.get(anchorID);
        if (session == null || r == null) return -1;
        byte[] line = StructCodec.encodeValues(anchorID, index, new FixedString(playUrl(anchorID), 256));
        if (room == r) reply(() -> socket.onDefaultMessage(20414, line, line.length));
        return 0;
    }

    @Implementation
    protected int exitRoom(int roomid) {
        leaveRoom();
        return 0;
    }

    /**
     * Static, so exitLogin and enterRoom share it. room is cleared even when there is no session.
     */
    private static void leaveRoom() {
        if (room != null && session != null) {
            room.users.remove(session.idx);
            // Removing the value frees whichever seat the session held.
            room.seats.values().remove(session.idx);
            room.queue.remove(session.idx);
            if (room.mic == session.idx) room.mic = 0;
            if (room.anchor == session.idx) room.kicked.clear(); // the anchor's live is over
        }
        room = null;
    }

    /** Called as chat(toIdx, 0 public / 1 private, utf8 text, toPlatform): a public line comes back to the room. */
    @Implementation
    protected int chat(int roomid, int towho, byte[] utf8chars, int msgtype) {
        // Needs a session in a room. A muted user gets error 101, and the line goes nowhere.
        if (session == null || room == null) return -1;
        if (room.muted.contains(session.idx)) { // muted in this room: the line is refused (101 is shown as it comes)
            reply(() -> socket.onNotifyErrorMsg(101, "you are muted in this room".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        // For a private line the first parameter is the receiver's idx, which is passed to carry
        // along with the sender.
        if (towho != 0) { // a private line goes to the other user only (roomid is the receiver here)
            carry(session.idx, roomid, text(utf8chars), msgtype);
            return 0;
        }
        // A public line is echoed to the session as the room's line, then checked against the
        // room's chat lotteries.
        byte[] json = chatJson(text(utf8chars), msgtype, 0);
        int from = session.idx;
        reply(() -> socket.onChat(from, roomid, 0, json, json.length));
        joinLotteries(1, 0, 0, text(utf8chars));
        return 0;
    }

    /** A barrage in the room, paid at the config's price: the room sees it (20919: from, to, its content). */
    @Implementation
    protected int shotBarrage(int anchorid, byte[] string, int len) {
        // Paid through pay, so a short balance leaves everything as it was and only error 102 is
        // posted. A paid barrage posts the new balance before 20919.
        if (session == null || room == null) return -1;
        if (!pay(session.idx, ApiServer.BARRAGE_PRICE)) {
            reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        try {
            byte[] json = new JSONObject().put("content", text(string)).put("effectId", 0).toString().getBytes(StandardCharsets.UTF_8);
            // The record is the sender, the anchor passed in, then the JSON bytes.
            byte[] barrage = StructCodec.encodeValues(session.idx, anchorid, json);
            reply(() -> socket.onDefaultMessage(20919, barrage, barrage.length));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    /** A world message, paid at the config's price: every room sees it with its sender and room. */
    @Implementation
    protected int sendFullServerMsg(byte[] string, int brocasttype) {
        return fullServer(string, ApiServer.WORLD_PRICE, 0);
    }

    /** A wormhole message, paid at the config's price: every room sees it, with a way into the sender's room. */
    @Implementation
    protected int sendWormhole(byte[] wormholeData) {
        return fullServer(wormholeData, ApiServer.WORMHOLE_PRICE, 1);
    }

    /**
     * Shared by world and wormhole messages. Both need a session in a room, pay their price
     * through pay, and go out with the sender, its room and its anchor; transroom is 1 only for a
     * wormhole.
     */
    private int fullServer(byte[] text, int price, int transRoom) {
        if (session == null || room == null) return -1;
        if (!pay(session.idx, price)) {
            reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        try {
            // Level 0 and grade 1 are written for every sender.
            JSONObject from = new JSONObject().put("idx", session.idx).put("name", session.nickname).put("level", 0)
                    .put("grade", 1).put("photo", session.photo);
            byte[] json = new JSONObject().put("msgtype", 0).put("roomtype", 0).put("roomid", room.id).put("serverid", 1)
                    .put("anchorid", room.anchor).put("fromUser", from).put("content", text(text)).put("transroom", transRoom)
                    .toString().getBytes(StandardCharsets.UTF_8);
            reply(() -> socket.onNotifyFullServerMsg(json, json.length));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    /**
     * The JSON every chat line carries: this server's platform as sender, the receiving platform
     * given, the text and the channel type.
     */
    private static byte[] chatJson(String content, int toPlat, int channel) {
        try {
            return new JSONObject().put("fromPlat", PLATFORM).put("toPlat", toPlat).put("content", content)
                    .put("nChannelType", channel).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** sendGift(toIdx, giftId, count, giftType, format, platform) as RoomGiftSender calls it. */
    @Implementation
    protected int sendGift(int giftRecverID, int giftCount, int anchorID, int giftID, int giftFormat, int fireFlag) {
        // The parameters are read by the position RoomGiftSender passes them in. sendGift(7, 102,
        // 10, 0, ...) means receiver 7, gift 102 and count 10, a cost of 100 coins.
        int to = giftRecverID, giftId = giftCount, count = anchorID, giftType = giftID;
        if (session == null || room == null) return -1;
        long cost = (long) PRICES.getOrDefault(giftId, 1) * count;
        // A short balance changes nothing and posts error 102.
        if (session.cash < cost) {
            reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        session.cash -= cost;
        // Once paid, the gift is counted in the API records, then for the receiver's PK side, the
        // receiver's live and its blessing bag.
        ApiServer.addGift(session.idx, to, cost); // counts towards the fans group of the receiver
        pkGift(to, session.idx, cost); // counts for that anchor's PK side
        Room onAir = rooms.get(to);
        if (onAir != null && onAir.liveSince != 0) onAir.gifts += count; // the anchor's live counts its gifts
        // A bag fills only while no full bag waits to be grabbed, and it is capped at BAG_COINS.
        // 250 coins plus a 100-coin gift reach 300, a full bag of five shares holding 30 coins.
        if (onAir != null && onAir.bag == null) { // and its blessing bag fills
            onAir.bagCoins = (int) Math.min(BAG_COINS, onAir.bagCoins + cost);
            if (onAir.bagCoins == BAG_COINS) {
                onAir.bag = newPacket(to, 5);
                onAir.bag.left = BAG_COINS / 10;
            }
            // sendBag tells only a session that is in the receiver's room.
            sendBag(onAir, 20922);
        }
        long cash = session.cash;
        byte[] gift = StructCodec.encodeValues(session.idx, to, giftId, count, giftType, PLATFORM, fireFlag, new FixedString("", 256));
        reply(() -> {
            socket.onCashChanged(cash);
            socket.onNotifyUserRecvGift(gift, gift.length);
        });
        // Gift lotteries check the gift id and count after the gift is announced.
        joinLotteries(2, giftId, count, "");
        // The gift task counts only gifts sent in a room entered as live.
        if (room.live) progress(1, count); // the gift task counts gifts sent in live rooms
        // The grade is read before and after the cost is added: 90 experience plus 20 coins makes
        // 110, grade 1 to 2. Only such a rise is reported to the API records.
        int grade = grade(session);
        session.exp += cost; // the sender's experience (20047)
        int now = grade(session), idx = session.idx;
        if (now > grade) ApiServer.levelUp(idx, now);
        // The record is idx, grade, experience as an int, and grade times 100 as the next
        // threshold.
        byte[] exp = StructCodec.encodeValues(idx, now, (int) session.exp, now * 100);
        reply(() -> socket.onNotifyUpdateUserExp(exp, exp.length));
        return 0;
    }

    /** The managers (50) and vice owners (60) of the anchor's room: idx and nickname. */
    private static Map<Integer, String> managersOf(int anchor) {
        // Only roles 50 and 60 kept in the room itself count, and only for users the server has an
        // account for; a room not kept gives an empty map.
        Map<Integer, String> out = new java.util.LinkedHashMap<>();
        Room r = rooms.get(anchor);
        if (r != null) r.leds.forEach((idx, led) -> {
            if ((led == 50 || led == 60) && byIdx.containsKey(idx)) out.put(idx, byIdx.get(idx).nickname);
        });
        return out;
    }

    /** The anchor dismisses a manager of its room: the role goes, the anchor hears whether it was one. */
    @Implementation
    protected int dismissManager(int anchorID, int userID) {
        // Only the anchor, acting on its own room, can dismiss, and only a user that managersOf
        // lists; the role is removed from the room's own roles.
        Room r = rooms.get(anchorID);
        boolean manager = session != null && session.idx == anchorID && r != null && managersOf(anchorID).containsKey(userID);
        if (manager) r.leds.remove(userID);
        reply(() -> socket.onNotifyDismissManager2Lobby(manager, manager ? "" : "not a manager of this room"));
        return 0;
    }

    @Implementation
    protected int kickOutUser(int forbidid) {
        // Refused with -1 and no callback unless canModerate allows it. A kicked user leaves the
        // users and is kept out by enterRoom.
        if (!canModerate(forbidid)) return -1;
        room.users.remove(forbidid);
        room.kicked.add(forbidid);
        int by = session.idx; // who kicked
        reply(() -> socket.onNotifyKickOutUser(by, forbidid, 0));
        return 0;
    }

    /** Mutes a user in the room (managers ranking above them, as kicking); the room hears it. */
    @Implementation
    protected int blockChat(int forbidid) {
        // The same rule as kicking. A muted user stays in the room, but chat refuses its lines.
        if (!canModerate(forbidid)) return -1;
        room.muted.add(forbidid);
        int anchor = room.anchor;
        reply(() -> socket.onNotifyBlockChat(forbidid, anchor));
        return 0;
    }

    /** operateViceOwner(user, 1) as the anchor's card calls it on a manager: 1 makes the user vice owner (60), 0 manager again. */
    @Implementation
    protected int operateViceOwner(int anchorID, int userID) {
        // The parameters are read by position: the first is the user, the second the operation,
        // where 1 means vice owner and anything else means manager again.
        int user = anchorID, op = userID;
        // Needs a session whose role in the room is exactly 100, acting on a user who is in the
        // room.
        if (room == null || session == null || led(room, session.idx) != 100 || !room.users.contains(user)) return -1;
        room.leds.put(user, op == 1 ? 60 : 50);
        byte[] done = StructCodec.encodeValues(session.idx, user, op); // 20065: from, to, operation
        reply(() -> socket.onDefaultMessage(20065, done, done.length));
        return 0;
    }

    // ---- live-room mic ----

    @Implementation
    protected int inviteUpPhone(int anchorID, int userID, int idx, byte[] nsdata) {
        // The record is anchor, user, index and 0; it reaches the app only when the invited user
        // is the session.
        byte[] invite = StructCodec.encodeValues(anchorID, userID, idx, 0);
        if (session != null && session.idx == userID) reply(() -> socket.onRecvUpMicRequest(invite, invite.length));
        return 0;
    }

    /** result 1 takes the mic when it is free; the room sees who took it. */
    @Implementation
    protected int replyUpPhone(int anchorID, int userID, int result, int type, byte[] nsdata) {
        // Any result other than 1 is a refusal and changes nothing. The user already on the mic
        // may take it again.
        if (room == null) return -1;
        if (result != 1) return 0;
        if (room.mic != 0 && room.mic != userID) {
            reply(() -> socket.onNotifyErrorMsg(103, "the mic is taken".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        room.mic = userID;
        byte[] up = StructCodec.encodeValues(userID, anchorID, 0, 0, new FixedString("", 256));
        reply(() -> socket.onNotifyUpMicSuccess(up, up.length));
        return 0;
    }

    /** A guest leaves the mic; an anchor on air in its own room ends its live: it gets the live's report (20015). */
    @Implementation
    protected int downPhone() {
        // Ends the session's own live when it is on air and the session is not holding the mic in
        // someone else's room. Otherwise it is a guest leaving the mic, handled by dropMic.
        if (session == null) return -1;
        Room own = rooms.get(session.idx);
        // An anchor with no room, not on air, or on another room's mic has that mic dropped
        // instead.
        if (own == null || own.liveSince == 0 || room != null && room != own && room.mic == session.idx) return dropMic(session.idx);
        // Whole seconds on air. Only a live longer than 120 seconds counts as valid: 130 s reports
        // 130 valid, 100 s reports 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - own.liveSince) / 1000);
        // LeaveInfo: anchor, room, valid seconds (over two minutes count), interruptions, gifts, new viewers, seconds on air
        byte[] report = StructCodec.encodeValues(session.idx, own.id, seconds > 120 ? seconds : 0, 0, own.gifts, own.viewers.size(), seconds);
        // The live's counters, viewers and kicks start empty for the next live.
        own.liveSince = 0;
        own.gifts = 0;
        own.viewers.clear();
        own.kicked.clear(); // the anchor's live is over
        byte[] anchors = anchorRecord(session, 0); // the room's anchor is off the air
        // The off-air anchor record reaches the app only when the session is in its own room; the
        // report always goes.
        if (room == own) reply(() -> socket.onInitPhoneList(1, anchors, anchors.length));
        reply(() -> socket.onNotifyDownMicSuccess(report, report.length));
        return 0;
    }

    @Implementation
    protected int kickOutPhone(int anchorID) {
        // Drops whoever holds the room's mic; with nobody on it, dropMic answers -1.
        return room == null ? -1 : dropMic(room.mic);
    }

    private int dropMic(int idx) {
        // Only the holder's own idx drops the mic. A free mic or another idx gives -1 and no
        // callback.
        if (room == null || room.mic == 0 || room.mic != idx) return -1;
        room.mic = 0;
        // The leave record is the user, the anchor, three zeros and the number of users in the
        // room.
        byte[] leave = StructCodec.encodeValues(idx, room.anchor, 0, 0, 0, room.users.size(), 0);
        reply(() -> socket.onNotifyDownMicSuccess(leave, leave.length));
        return 0;
    }

    // ---- red packets (native calls) ----

    /**
     * sendRedPackage(amount) as LaunchPacketDialogFragment calls it: the amount is paid from the balance and split in
     * five shares for the room; the room hears who sent which packet (onNotifySendRedPackage(sender, packet)).
     */
    @Implementation
    protected int sendRedPackage(int anchorID) {
        // The only parameter carries the amount.
        int amount = anchorID;
        if (session == null || room == null) return -1;
        // A zero or negative amount, or one above the balance, posts error 102 and changes
        // nothing.
        if (amount <= 0 || session.cash < amount) {
            reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
            return 0;
        }
        session.cash -= amount;
        // The packet belongs to the room's anchor and has five shares holding the whole amount.
        RedPacket packet = newPacket(room.anchor, 5);
        packet.left = amount;
        long cash = session.cash;
        int from = session.idx;
        reply(() -> {
            socket.onCashChanged(cash);
            // The packet id goes out as an int.
            socket.onNotifySendRedPackage(from, (int) packet.id);
        });
        return 0;
    }

    /** A grab in the rain: one share goes to the balance. */
    @Implementation
    protected int unpackRedPackage(int redpackageID, int anchorID) {
        // grab credits the session and gives 0 for an unknown or empty packet or a missing
        // session. The share is posted even when it is 0; the balance is posted only when
        // something was taken.
        int got = grab(redpackageID);
        long cash = session == null ? 0 : session.cash;
        reply(() -> {
            if (got > 0) socket.onCashChanged(cash);
            socket.onNotifyUnpackRedPackage(got);
        });
        return 0;
    }

    /** The rain is over for this user: what they took and who took how much (72-byte records: idx, nickname, cash). */
    @Implementation
    protected int endUnPackRedPackage(int redpackageID) {
        // Each rank record is idx, a 64-byte nickname slot and the coins, 4 + 64 + 4 = 72 bytes.
        // own is 0 for a user who took nothing.
        RedPacket packet = redPackets.get((long) redpackageID);
        if (packet == null || session == null) return -1;
        List<byte[]> ranks = new ArrayList<>();
        packet.grabbed.forEach((idx, cash) -> ranks.add(StructCodec.encodeValues(idx, new FixedString(name(idx), 64), cash)));
        byte[] list = StructCodec.encodeValues(ranks);
        int own = packet.grabbed.getOrDefault(session.idx, 0), count = ranks.size();
        reply(() -> socket.onNotifyRedPackageResult(own, redpackageID, count, list, list.length));
        return 0;
    }

    /** A tap on the packet's chat line: the same result, as the packet stands now. */
    @Implementation
    protected int getRedPackageResult(int redpackageID) {
        return endUnPackRedPackage(redpackageID);
    }

    /**
     * Reads the session as the sender, so it must run only while someone is logged in; redPacket
     * overwrites the sender afterwards. The id comes from the shared counter.
     */
    private static RedPacket newPacket(int anchor, int parts) {
        RedPacket packet = new RedPacket();
        packet.id = nextId++;
        packet.sender = session.idx;
        packet.senderName = session.nickname;
        packet.anchor = anchor;
        packet.parts = parts;
        // left starts at 0, and every caller then sets the coins the packet holds.
        packet.left = 0;
        redPackets.put(packet.id, packet);
        return packet;
    }

    /** Takes one equal share (the last share takes the remainder); 0 when empty or unknown. */
    private static int grab(long id) {
        RedPacket packet = redPackets.get(id);
        if (packet == null || packet.left <= 0 || session == null) return 0;
        // Each share is an equal, floored part of what is left, and the last share takes the rest:
        // 7 coins in 5 shares are grabbed as 1, 1, 1, 2, 2. With fewer coins than shares a grab
        // can take 0, which still uses up a share.
        int share = packet.parts <= 1 ? packet.left : packet.left / packet.parts;
        packet.parts--;
        packet.left -= share;
        // The same user may grab again here, and its shares add up; 20921 checks for an earlier
        // grab before calling.
        packet.grabbed.merge(session.idx, share, Integer::sum);
        // The coins always go to the session's balance, and the caller posts the new balance.
        session.cash += share;
        return share;
    }

    /**
     * A user of the test's choosing (put in the room by join) sends a red packet there, paid from its balance: a rain
     * (sendRedPackage's kind, five shares; the room hears onNotifySendRedPackage) or, with parts, a room packet (20911's
     * kind: the room hears 20912 and 20916). Its id, or 0 when its balance is too low.
     */
    public static long redPacket(int roomId, String name, int amount, int parts) {
        // Only accounts under the password-login key, such as those join makes, can send. An
        // unknown room, a non-positive amount or a short balance gives 0, which is never a packet
        // id.
        Account a = accounts.get("0:" + name);
        Room r = rooms.get(roomId);
        if (a == null || r == null || amount <= 0 || a.cash < amount) return 0;
        a.cash -= amount;
        // newPacket needs a logged-in session; the test's user then replaces it as the sender.
        RedPacket packet = newPacket(r.anchor, parts == 0 ? 5 : parts);
        packet.sender = a.idx;
        packet.senderName = a.nickname;
        packet.left = amount;
        // Kept but not announced when the session is not in that room.
        if (r != room || current == null) return packet.id;
        BaseJNISocket to = current;
        byte[] progress = StructCodec.encode(new RedPacketProgress(packet.id, a.idx, 0, r.anchor, 0, 60, a.nickname, a.photo));
        byte[] line = StructCodec.encode(new RedPacketMessage(1, r.anchor, a.nickname, "", amount, packet.id));
        new Handler(Looper.getMainLooper()).post(() -> {
            // Parts 0 means a rain (onNotifySendRedPackage); any other count goes out as the
            // room-packet pair, 20912 then 20916.
            if (parts == 0) {
                to.onNotifySendRedPackage(a.idx, (int) packet.id);
            } else {
                to.onDefaultMessage(20912, progress, progress.length);
                to.onDefaultMessage(20916, line, line.length);
            }
        });
        return packet.id;
    }

    /** The room's blessing bag to the session in it (20920 a new bag, 20922 its progress): id, level, full 0..1, status, seconds, anchor. */
    private void sendBag(Room r, int msg) {
        if (room != r) return;
        // The id is 0 while the bag fills and the full bag's id once it is full. Fullness is a
        // fraction, with 150 coins of 300 giving 0.5, and the status is 1 once a bag is full.
        byte[] info = StructCodec.encodeValues(r.bag == null ? 0L : r.bag.id, 1, (float) r.bagCoins / BAG_COINS, r.bag == null ? 0 : 1, 0, r.anchor);
        reply(() -> socket.onDefaultMessage(msg, info, info.length));
    }

    // ---- lotteries ----

    static final class Lottery {
        long id;
        int anchor, type, range, rewardType, condition, subCondition, winners, coins, giftId, giftNum, deposit, duration, mode;
        String name, chat, anchorName;
        long endsAt; // uptime ms when it is drawn
        int allNum; // gifts given towards it (crowdfunding)
        final Map<Integer, Integer> joined = new java.util.LinkedHashMap<>(); // who joined, how often
    }

    /** Lotteries running, by the room (anchor) they run in. */
    private static final Map<Integer, List<Lottery>> lotteries = new HashMap<>();

    /**
     * createNewLottery(type, range, rewardType, condition, subCondition, winners, coins, giftId, giftNum, anchor,
     * deposit, duration, mode, name, chat text) as DrawLotteryActivity calls it: a lottery with a name, winners and
     * coins is kept for the anchor (its prize list) and confirmed with 90001 (refused, 105, while one of its range runs in
     * that room); it runs in the anchor's room for its
     * duration (20801 to the room and to each viewer entering), takes the viewers who meet its condition (a public
     * line of its phrase, its gift) and is drawn at its end (20803).
     */
    @Implementation
    protected void createNewLottery(int type, int range, int rewardType, int condition, int subCondition, int winners, int coins,
                                    int giftId, int giftNum, int anchor, int deposit, int duration, int mode, String name, String chat) {
        // A missing or blank name, or a winners or coins count of 0 or less, is refused with 105
        // before anything is kept.
        if (session == null || name == null || name.trim().isEmpty() || winners <= 0 || coins <= 0) {
            reply(() -> socket.onNotifyErrorMsg(105, "lottery not valid".getBytes(StandardCharsets.UTF_8), 0));
            return;
        }
        // Anchor 0 means the session's own room; any range other than 1 is kept as 2.
        int at = anchor == 0 ? session.idx : anchor, kept = range == 1 ? 1 : 2;
        // The first running lottery of the same range in that room refuses the new one.
        for (Lottery running : lotteries.getOrDefault(at, List.of())) {
            if (running.range != kept) continue; // one lottery a range in a room while it runs
            reply(() -> socket.onNotifyErrorMsg(105, "a lottery of this range is already running in this room".getBytes(StandardCharsets.UTF_8), 0));
            return;
        }
        Lottery lot = new Lottery();
        // The id comes from the API records, which list the lottery as the anchor's prize.
        lot.id = ApiServer.addLottery(session.idx, session.nickname, name, winners, coins);
        lot.anchor = at;
        lot.anchorName = session.nickname;
        lot.range = kept; // 1 any anchor of the room; else the room's own anchor (2, the join dialog's default tab)
        lot.type = type; lot.rewardType = rewardType; lot.condition = condition;
        lot.subCondition = subCondition; lot.winners = winners; lot.coins = coins; lot.giftId = giftId; lot.giftNum = giftNum;
        lot.deposit = deposit; lot.duration = duration; lot.mode = mode; lot.name = name; lot.chat = chat == null ? "" : chat;
        // Handler delays run on uptimeMillis, so endsAt is the moment draw is posted for.
        lot.endsAt = SystemClock.uptimeMillis() + duration * 1000L;
        lotteries.computeIfAbsent(lot.anchor, k -> new ArrayList<>()).add(lot);
        // draw first removes the lottery from the running list, so for a lottery drawn early by
        // 1067 this later call returns at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> draw(lot), duration * 1000L);
        reply(() -> socket.onDefaultMessage(90001, new byte[0], 0));
        // Shown at once only to a session already in that room; others see it when they enter.
        if (room != null && room.id == lot.anchor) sendLottery(lot);
    }

    /** 20801: a running lottery as LotteryDrawModel reads it, with its seconds left; then its count (20802). */
    private void sendLottery(Lottery lot) {
        // Seconds left, rounded up and never below 0: 1,500 ms left shows 2, 1 ms shows 1, and an
        // overdue lottery shows 0.
        int left = (int) Math.max(0, (lot.endsAt - SystemClock.uptimeMillis() + 999) / 1000);
        // Gift ids 101 to 103 map to the names at positions 1 to 3; any other id gets an empty
        // name.
        String gift = new String[]{"", "Rose", "Heart", "Rocket"}[lot.giftId >= 101 && lot.giftId <= 103 ? lot.giftId - 100 : 0];
        byte[] model = StructCodec.encodeValues(lot.range, left, lot.rewardType, lot.condition, lot.subCondition, lot.winners,
                lot.coins, lot.giftId, lot.giftNum, lot.anchor, lot.deposit, new FixedString(lot.name, 64),
                new FixedString(lot.chat, 64), new FixedString("", 64), new FixedString(gift, 64), lot.id, lot.mode);
        reply(() -> socket.onDefaultMessage(20801, model, model.length));
        sendLotteryCount(lot);
    }

    private void sendLotteryCount(Lottery lot) {
        // The lottery id, how many users joined, and the gifts given towards it.
        byte[] count = StructCodec.encodeValues(lot.id, lot.joined.size(), lot.allNum);
        reply(() -> socket.onDefaultMessage(20802, count, count.length));
    }

    /** The session meets a condition of a lottery running in its room: it joins (20804 to it), the room hears the count. */
    private void joinLotteries(int condition, int giftId, int count, String line) {
        // Callers have already checked that the session is in a room. The anchor never joins its
        // own lottery.
        for (Lottery lot : lotteries.getOrDefault(room.id, List.of())) {
            if (lot.condition != condition || session.idx == lot.anchor) continue;
            if (condition == 1 && (lot.chat.isEmpty() || !line.contains(lot.chat))) continue; // the line holds its words (an @anchor may lead)
            // A gift lottery needs its own gift. In mode 0 with sub-condition 2 a single send must
            // reach giftNum: 5 of 10 is skipped, while 10 joins.
            if (condition == 2 && (lot.giftId != giftId || (lot.mode == 0 && lot.subCondition == 2 && count < lot.giftNum))) continue;
            // Gifts count towards allNum even for a user who has already joined.
            if (condition == 2) lot.allNum += count;
            // Mode 2 lets a joined user add more; in the other modes a second qualifying act is
            // skipped.
            if (lot.joined.containsKey(session.idx) && lot.mode != 2) continue;
            // A gift adds its count; a chat line adds 1.
            lot.joined.merge(session.idx, condition == 2 ? count : 1, Integer::sum);
            // The join record is the lottery id as an int, 0, and the user's total.
            byte[] ok = StructCodec.encodeValues((int) lot.id, 0, lot.joined.get(session.idx));
            reply(() -> socket.onDefaultMessage(20804, ok, ok.length));
            sendLotteryCount(lot);
        }
    }

    /** At a lottery's end: the first joiners up to its winners win (20803 to its room), the anchor's prize list has it drawn. */
    private void draw(Lottery lot) {
        // Removing the lottery is the guard: one no longer in its list has been drawn already and
        // is not drawn twice.
        List<Lottery> running = lotteries.get(lot.anchor);
        if (running == null || !running.remove(lot)) return;
        List<byte[]> winners = new ArrayList<>();
        // The winners are the earliest joiners, in join order, up to the lottery's winner count;
        // an account not kept gets an empty name.
        for (int idx : lot.joined.keySet()) {
            if (winners.size() == lot.winners) break;
            Account a = byIdx.get(idx);
            winners.add(StructCodec.encodeValues(idx, new FixedString(a == null ? "" : a.nickname, 64)));
        }
        // The API records are settled even when no session is there to hear the result.
        ApiServer.drawLottery(lot.anchor, lot.id);
        if (room == null || room.id != lot.anchor || current == null) return;
        // Status is 0 with no winners and 1 otherwise, followed by the count, the lottery id and
        // the winner records.
        byte[] result = StructCodec.encodeValues(winners.isEmpty() ? 0 : 1, winners.size(), lot.id, winners);
        BaseJNISocket to = current;
        reply(() -> to.onDefaultMessage(20803, result, result.length));
    }

    // ---- PK ----

    /** pkInvite(rival, rival's room, ...): the session's anchor invites the rival; the invite comes back to the inviter. */
    @Implementation
    protected void pkInvite(int hisID, int liveUserID, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, int idx) {
        // Ignored without a session. The new order id also keys the waiting invite.
        if (session == null) return;
        long call = nextId++;
        pkInvites.put(call, new int[]{session.idx, hisID}); // waits for the rival's answer (answerPk)
        byte[] invite = pkRecord(session.idx, hisID, 0, call);
        reply(() -> socket.onDefaultMessage(20600, invite, invite.length));
    }

    /** The session's anchor answers the invite of the anchor hisID (1 accepts): 20602 tells both, an accepted one starts the PK. */
    @Implementation
    protected void pkInviteRespond(int hisID, int liveUserID, int status, String flvUrl, String m3u8Url, String hlsUrl,
                                   String sdkFlvUrl, long callID, int inviteIdx) {
        // Only the invited session, answering the anchor who invited it, can answer; anything else
        // is ignored without a reply.
        int[] invite = pkInvites.get(callID);
        if (session == null || invite == null || invite[0] != hisID || invite[1] != session.idx) return;
        answer(callID, status);
    }

    /** pkRepeatInvite(rival, ...): after a PK's result its anchor asks the rival for another round (20629 back to the inviter). */
    @Implementation
    protected void pkRepeatInvite(int hisID, int liveUserID, String flvUrl, String m3u8Url, String hlsUrl, String sdkFlvUrl, int idx) {
        if (session == null) return;
        long call = nextId++;
        // The third element marks the invite as another round for answer.
        pkInvites.put(call, new int[]{session.idx, hisID, 1});
        byte[] invite = pkRecord(session.idx, hisID, 0, call);
        reply(() -> socket.onDefaultMessage(20629, invite, invite.length));
    }

    @Implementation
    protected void pkRepeatInviteRespond(int hisID, int liveUserID, int status, String flvUrl, String m3u8Url, String hlsUrl,
                                         String sdkFlvUrl, long callID, int inviteIdx) {
        // A second-round answer is checked and handled like a first one; answer tells them apart
        // by the stored invite.
        pkInviteRespond(hisID, liveUserID, status, flvUrl, m3u8Url, hlsUrl, sdkFlvUrl, callID, inviteIdx);
    }

    @Implementation
    protected void endPk(int hisID, int liveUserID, int status, int type, long callID) {
        // The record is liveUserID, hisID twice, status and order. The run and both anchors'
        // entries go regardless of who asks.
        byte[] end = StructCodec.encodeValues(liveUserID, hisID, hisID, status, callID);
        pks.values().removeIf(order -> order == callID);
        pkRuns.remove(callID);
        reply(() -> socket.onDefaultMessage(20618, end, end.length));
    }

    /** An anchor of the test's choosing (on air elsewhere) invites the session's anchor to a PK (20600). */
    public static void invitePk(int from) {
        // Needs a logged-in session with a socket; the session's anchor is the invitee.
        if (session == null || current == null) return;
        long call = nextId++;
        pkInvites.put(call, new int[]{from, session.idx});
        send(20600, pkRecord(from, session.idx, 0, call));
    }

    /** The anchor of the test's choosing answers the invite waiting for it (as its own app's pkInviteRespond would). */
    public static void answerPk(int anchor, boolean accept) {
        // Answers the first waiting invite whose invitee is that anchor; with several, the map's
        // iteration order decides.
        for (Map.Entry<Long, int[]> invite : pkInvites.entrySet()) {
            if (invite.getValue()[1] == anchor) {
                answer(invite.getKey(), accept ? 1 : 0);
                return;
            }
        }
    }

    /**
     * The invitee's answer (from the invitee to the inviter) to the session: 20602, or for another round 20631 when
     * refused; on 1 both anchors start a PK of that order id (another round replaces the one in its punishment).
     */
    private static void answer(long order, int status) {
        // Callers pass only an order that is still waiting, so remove finds it. again is true only
        // for the three-element invites of pkRepeatInvite.
        int[] invite = pkInvites.remove(order);
        boolean again = invite.length > 2;
        byte[] answer = pkRecord(invite[1], invite[0], status, order);
        // A first-round answer always goes out as 20602; a second-round answer goes out only when
        // refused, as 20631.
        if (!again) send(20602, answer);
        else if (status != 1) send(20631, answer);
        if (status != 1) return;
        // Another round first drops any run of either anchor. The dropped run's pending result and
        // punishment timers then find it gone from pkRuns and do nothing.
        if (again) pkRuns.values().removeIf(old -> old.from == invite[0] || old.to == invite[0] || old.from == invite[1] || old.to == invite[1]);
        Pk pk = new Pk();
        pk.reset = again ? 1 : 0;
        pk.order = order;
        pk.from = invite[0];
        pk.to = invite[1];
        // The PK runs for PK_SECONDS, 300 s, from now.
        pk.until = SystemClock.elapsedRealtime() + PK_SECONDS * 1000L;
        pkRuns.put(order, pk);
        // Both anchors map to the new order, replacing any older one.
        pks.put(pk.from, order);
        pks.put(pk.to, order);
        pkState(pk);
        // pkResult checks ended and pkRuns, so after an early end (20640) or a replacing round
        // this call does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> pkResult(pk), PK_SECONDS * 1000L); // its end on its duration
    }

    /** Sends a message to the session's socket (on the main looper), as the room server would. */
    private static void send(int mainId, byte[] data) {
        // Static, so the PK and queue logic can send without a socket instance. Nothing goes out
        // without a session and a known socket.
        if (current == null || session == null) return;
        BaseJNISocket to = current;
        new Handler(Looper.getMainLooper()).post(() -> to.onDefaultMessage(mainId, data, data.length));
    }

    private static int secondsLeft(Pk pk) {
        // Floored and never below 0: 12.9 s left sends 12.
        return (int) Math.max(0, (pk.until - SystemClock.elapsedRealtime()) / 1000);
    }

    private static boolean inPkRoom(Pk pk) {
        // A room's id is its anchor's idx, so the session is in the PK's room when it is in either
        // anchor's room.
        return room != null && (room.id == pk.from || room.id == pk.to);
    }

    /** 20613: the PK running, its seconds left and both sides' coins (PkInvite's in-PK layout). */
    private static void pkState(Pk pk) {
        if (!inPkRoom(pk)) return;
        // Only a session in either PK room hears this.
        send(20613, StructCodec.encodeValues(pk.from, pk.to, pk.from, pk.to, secondsLeft(pk), pk.fromCoins, pk.toCoins, 0L, 0L, 1,
                new FixedString(name(pk.from), 64), new FixedString(name(pk.to), 64), new FixedString("", 64), new FixedString("", 64),
                new FixedString("", 256), new FixedString("", 256), pk.order, 1, 1, pk.reset));
    }

    /** A gift's coins to an anchor in a PK count for that side: the contribution is kept and the rooms get the score (20610). */
    private static void pkGift(int anchor, int giver, long coins) {
        // Only an anchor whose PK has not ended counts the coins. A gift during the punishment or
        // outside a PK does only the rest of the gift's work.
        Long order = pks.get(anchor);
        Pk pk = order == null ? null : pkRuns.get(order);
        if (pk == null || pk.ended) return;
        // The API records keep each giver's contribution by order and side.
        ApiServer.addPkContribution(order, anchor, giver, coins);
        if (anchor == pk.from) pk.fromCoins += coins;
        else pk.toCoins += coins;
        (anchor == pk.from ? pk.fromGivers : pk.toGivers).merge(giver, coins, Long::sum);
        // The score and top givers go out only when the session is in a PK room.
        if (!inPkRoom(pk)) return;
        send(20610, StructCodec.encodeValues(pk.from, pk.to, pk.from, pk.to, pk.fromCoins, pk.toCoins, 0L, 0L, secondsLeft(pk)));
        List<byte[]> fromTop = topGivers(pk.fromGivers), toTop = topGivers(pk.toGivers); // 20614: each side's top three givers
        send(20614, StructCodec.encodeValues(pk.from, pk.to, fromTop.size(), fromTop, toTop.size(), toTop));
    }

    /** A side's three biggest givers, most coins first: idx and portrait. */
    private static List<byte[]> topGivers(Map<Integer, Long> givers) {
        List<byte[]> top = new ArrayList<>();
        // Biggest first, three at most: givers of 50, 200, 10 and 90 coins are listed as 200, 90,
        // 50.
        givers.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(3).forEach(e -> {
            Account a = byIdx.get(e.getKey());
            top.add(StructCodec.encodeValues(e.getKey(), new FixedString(a == null ? "" : a.photo, 256)));
        });
        return top;
    }

    /** A viewer of the test's choosing (made by join) sends a gift to an anchor, paid from the viewer's balance. */
    public static void gift(String viewer, int anchor, int giftId, int count) {
        // A user not kept under that name, or short of coins, gives nothing and changes nothing.
        // Unlike sendGift, this touches no blessing bag, lottery, task or experience.
        Account a = accounts.get("0:" + viewer);
        long cost = (long) PRICES.getOrDefault(giftId, 1) * count;
        if (a == null || a.cash < cost) return;
        a.cash -= cost;
        ApiServer.addGift(a.idx, anchor, cost);
        Room onAir = rooms.get(anchor);
        if (onAir != null && onAir.liveSince != 0) onAir.gifts += count;
        // The gift reaches the app only when the session is in the receiving anchor's room.
        if (room != null && room.id == anchor) {
            byte[] gift = StructCodec.encodeValues(a.idx, anchor, giftId, count, 0, PLATFORM, 0, new FixedString("", 256));
            BaseJNISocket to = current;
            new Handler(Looper.getMainLooper()).post(() -> to.onNotifyUserRecvGift(gift, gift.length));
        }
        pkGift(anchor, a.idx, cost);
    }

    /**
     * The PK's end (its duration run out, or an anchor's early end, 20640): the result to the rooms (20606 with the coins
     * and the punishment's seconds, 20623 the room's anchor won or lost with its PK record), then after the punishment
     * the PK is over (20618).
     */
    private static void pkResult(Pk pk) {
        // Runs once per PK: one already ended, or replaced in pkRuns, returns at once.
        if (pk.ended || pkRuns.get(pk.order) != pk) return;
        pk.ended = true;
        // More coins wins; equal coins give winner 0, a draw for both.
        int winner = pk.fromCoins > pk.toCoins ? pk.from : pk.toCoins > pk.fromCoins ? pk.to : 0;
        for (int anchor : new int[]{pk.from, pk.to}) {
            pkRecords.computeIfAbsent(anchor, k -> new int[2])[0]++;
            if (anchor == winner) pkRecords.get(anchor)[1]++;
        }
        if (inPkRoom(pk)) {
            // 20606 then 20623 go only to a session in a PK room. 20623 concerns that room's
            // anchor: 1 for a win, 2 for a loss or a draw, then its played and won counts and its
            // side's coins.
            send(20606, StructCodec.encodeValues(pk.from, pk.to, pk.from, pk.to, pk.fromCoins, pk.toCoins, 0L, 0L, PUNISH_SECONDS));
            int anchor = room.id;
            int[] record = pkRecords.get(anchor);
            send(20623, StructCodec.encodeValues(anchor == winner ? 1 : 2, record[0], record[1], anchor == pk.from ? pk.fromCoins : pk.toCoins,
                    new FixedString(name(anchor), 64), new FixedString("", 256), 1));
        }
        // After the punishment, the run ends only if it is still the one in pkRuns; if another
        // round has taken its place, nothing is sent.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (pkRuns.remove(pk.order) != pk) return;
            pks.values().removeIf(order -> order == pk.order);
            if (inPkRoom(pk)) send(20618, StructCodec.encodeValues(pk.from, pk.to, pk.to, 1, pk.order));
        }, PUNISH_SECONDS * 1000L);
    }

    /** A random PK for the session's anchor: matched with an anchor waiting, else it waits and hears that nobody is (20636). */
    @Implementation
    protected void randomPkInvite() {
        // Ignored without a session; 20636 is sent only when the session is left waiting.
        if (session != null && !matchRandomPk(session.idx)) reply(() -> socket.onDefaultMessage(20636, new byte[0], 0));
    }

    /**
     * An anchor asks for a random match: the first other anchor waiting and in no PK is its rival (the waiting one leads,
     * 20602 accepted and the PK starts as an accepted invite's does); with none, it waits. False when it waits.
     */
    private static boolean matchRandomPk(int anchor) {
        // The loop removes from the set it walks, but returns right after, so the iteration never
        // continues past the change.
        for (int rival : randomPks) {
            // Skips the asker itself and anchors already in a PK.
            if (rival == anchor || pks.containsKey(rival)) continue;
            randomPks.remove(rival);
            randomPks.remove(anchor);
            long order = nextId++;
            // The waiting rival becomes the inviter and the asker the invitee, and the match is
            // answered as accepted at once.
            pkInvites.put(order, new int[]{rival, anchor});
            answer(order, 1);
            return true;
        }
        // A set, so asking twice keeps one place, the first.
        randomPks.add(anchor);
        return false;
    }

    /** An anchor of the test's choosing (on air elsewhere) turns random PK matching on: matched with an anchor waiting, else it waits. */
    public static void randomPk(int anchor) {
        matchRandomPk(anchor);
    }

    /**
     * Every slot is left empty except the two names, and both rooms are the anchors' own idx.
     */
    private static byte[] pkRecord(int from, int to, int status, long call) {
        // PkInvite(0, 1 or 2, bytes): from, to, their rooms, status, names, families, portraits, order id, servers
        return StructCodec.encodeValues(from, to, from, to, status, new FixedString(name(from), 64), new FixedString(name(to), 64),
                new FixedString("", 64), new FixedString("", 64), new FixedString("", 256), new FixedString("", 256), call, 1, 1);
    }

    /**
     * Falls back to the same nickname built from the idx that host() gives.
     */
    private static String name(int idx) {
        Account a = byIdx.get(idx);
        return a == null ? "Anchor " + idx : a.nickname;
    }

    // ---- daily sign-in ----

    /** 3038: the week's seven sign-in days (day, coins, state 2 signed / 1 today's to sign / 0 later, gift state). */
    private void sendSignList(Account a) {
        // A day's state is 2 once signed, 1 for the next day while today is still unsigned, and 0
        // otherwise. Two days signed and not today: days 1 and 2 are 2, day 3 is 1, the rest are
        // 0. It runs inside login's posted runnable and so calls the socket directly.
        List<byte[]> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            int state = day <= a.signedDays ? 2 : day == a.signedDays + 1 && !a.signedToday ? 1 : 0;
            days.add(StructCodec.encodeValues(day, signCoins(day), state, 0));
        }
        byte[] list = StructCodec.encodeValues(a.signedDays, days.size(), days);
        socket.onDefaultMessage(3038, list, list.length);
    }

    private static int signCoins(int day) {
        // Day 3 pays 30 coins; the list and the sign-in use the same figure.
        return day * 10;
    }

    // ---- daily tasks ----

    /** The day's tasks: id, name, what to do, the count to reach, type (1 a gift task). */
    private static final Object[][] TASKS = {
            {1, "Send a gift", "Send a gift in a live room", 1, 1},
            {2, "Watch lives", "Watch live rooms for 5 minutes", 5, 0},
    };

    /**
     * Returns null for an unknown id, which makes progress ignore it.
     */
    private static Object[] task(int id) {
        for (Object[] t : TASKS) if ((int) t[0] == id) return t;
        return null;
    }

    /** 3158: the day's task group (type 1) and its tasks as far as the account has come (status 2 done). */
    private void sendTaskList(Account a) {
        List<byte[]> records = new ArrayList<>();
        for (Object[] t : TASKS) {
            // A task counts as done (status 2) once its progress reaches the count it needs.
            int done = a.tasks.getOrDefault((int) t[0], 0), need = (int) t[3];
            records.add(StructCodec.encodeValues(t[0], done, need, done >= need ? 2 : 0, 0, new FixedString((String) t[2], 128),
                    new FixedString((String) t[1], 64), new FixedString("", 200), new FixedString("Daily tasks", 64), t[4], 1, new FixedString("", 64)));
        }
        // One group: type 1, the record count, 1, the group's name, then the task records.
        byte[] list = StructCodec.encodeValues(1, records.size(), 1, new FixedString("Daily tasks", 128), records);
        reply(() -> socket.onDefaultMessage(3158, list, list.length));
    }

    /** The app asks for the day's tasks. */
    @Implementation
    protected int getTaskInfo() {
        // Without a session nothing is sent.
        if (session != null) sendTaskList(session);
        return 0;
    }

    /**
     * The session did n more of a task: 3013 tells its progress; reaching its count counts towards the active tasks
     * (3051: the tasks done), whose nodes pay. False once it is done.
     */
    private boolean progress(int id, int n) {
        // Progress is capped at the task's count. The watch task at 3 of 5 goes to 4, sends 3013
        // with (4/5) and returns true. At 5 it sends 3013 with status 2, then 3051 with the API
        // records' count of done tasks, and returns false. A done or unknown task returns false
        // and sends nothing.
        Object[] t = task(id);
        if (t == null || session == null) return false;
        int need = (int) t[3], before = session.tasks.getOrDefault(id, 0);
        if (before >= need) return false;
        int done = Math.min(need, before + n);
        session.tasks.put(id, done);
        String describe = done < need ? t[2] + " (" + done + "/" + need + ")" : t[1] + " done: it counts for the active tasks";
        byte[] update = StructCodec.encodeValues(id, done, need, done < need ? 0 : 2, new FixedString(describe, 128));
        reply(() -> socket.onDefaultMessage(3013, update, update.length));
        if (done < need) return true;
        byte[] count = StructCodec.encodeValues(ApiServer.taskDone(session.idx));
        reply(() -> socket.onDefaultMessage(3051, count, count.length));
        return false;
    }

    /** Each minute the session stays in the live room it came into counts for the watch task (2). */
    private void watchMinute(Room watched, int run) {
        // Each minute the timer counts one and schedules the next, as long as the same session is
        // still in the same room under the same run. Leaving, re-entering or finishing the task
        // ends the chain.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (session != null && room == watched && session.watchRun == run && progress(2, 1)) watchMinute(watched, run);
        }, 60_000);
    }

    // ---- guards ----

    /** A guard bought over HTTP: the full-server notice (20903: room, buyer, days, 0, level, anchor, 0, both names, its text). */
    private void guardBought(int guard, int anchor, int level, int days) {
        // The room field is the anchor's idx, and the text names the buyer, level, anchor and
        // days.
        String text = name(guard) + " opened a level " + level + " guard of " + name(anchor) + " for " + days + " days";
        byte[] notice = StructCodec.encodeValues(anchor, guard, days, 0, level, anchor, 0, new FixedString(name(guard), 64),
                new FixedString(name(anchor), 64), new FixedString(text, 128));
        // Posted only while someone is logged in here.
        if (session != null) reply(() -> socket.onDefaultMessage(20903, notice, notice.length));
    }

    /** 1039 at login: a guard of the user ran out (user, anchor, level, 0 discount, renewal price, days, goods = level, anchor's name, photo, text). */
    private void guardEnded(Account a, int[] ended) {
        // ended holds the anchor, level, days and renewal price at indexes 0 to 3. The days are
        // written after the price, and the level is written again as the goods.
        byte[] info = StructCodec.encodeValues(a.idx, ended[0], ended[1], 0, ended[3], ended[2], ended[1], new FixedString(name(ended[0]), 64),
                new FixedString("", 128), new FixedString("Your guard of " + name(ended[0]) + " has ended", 128));
        // Runs inside login's posted runnable, so the socket is called directly.
        socket.onDefaultMessage(1039, info, info.length);
    }

    // ---- private and system messages ----

    /** What waits for a user: a private line (mainId 0, onChat) or a message by id. */
    static final class Mail {
        int from, to, mainId;
        byte[] data;
    }

    /** The socket of the last login: system messages a test pushes go out on it. */
    private static BaseJNISocket current;

    /** 61001 after login: the user's IM record (IM id "im" + idx); then what was kept for the user, oldest first. */
    private void signInIm(Account a) {
        // Each login makes its socket current, so the static helpers reach the latest app.
        current = socket;
        byte[] im = StructCodec.encodeValues(new FixedString("im" + a.idx, 32), new FixedString(a.name, 32), new FixedString("", 32),
                new FixedString(a.nickname, 32), 0, 0, 0);
        reply(() -> socket.onDefaultMessage(61001, im, im.length));
        // Kept mail is taken out of its mailbox and posted after the IM record, oldest first.
        List<Mail> kept = mailboxes.remove(a.idx);
        if (kept != null) for (Mail mail : kept) deliver(socket, mail);
    }

    private void deliver(BaseJNISocket to, Mail mail) {
        // mainId 0 is a private line, posted as a chat of type 1; anything else goes out by its
        // message id.
        if (mail.mainId == 0) reply(() -> to.onChat(mail.from, mail.to, 1, mail.data, mail.data.length));
        else reply(() -> to.onDefaultMessage(mail.mainId, mail.data, mail.data.length));
    }

    private static void keep(Mail mail) {
        mailboxes.computeIfAbsent(mail.to, idx -> new ArrayList<>()).add(mail);
    }

    /** A private line: the sender gets it back (the app stores its own lines so), the receiver on login. */
    private void carry(int from, int to, String content, int toPlat) {
        // The sender's own copy goes out now. The receiver's copy is kept until its login, except
        // for a line to oneself, which would otherwise arrive twice.
        Mail mail = new Mail();
        mail.from = from;
        mail.to = to;
        mail.data = chatJson(content, toPlat, 0);
        deliver(socket, mail);
        if (to != from) keep(mail);
    }

    /**
     * A system message (11003) as the server's notices go out: head, text, type (MessageInfo's msgType) and the time;
     * sent now when the user is logged in here, else kept for the next login.
     */
    public static void notice(int idx, String head, String msg, int msgType) {
        // The time is formatted in the JVM's default time zone. The JSON goes out now only when
        // its receiver is the session and a socket is known; otherwise it is kept for the next
        // login.
        Mail mail = new Mail();
        mail.to = idx;
        mail.mainId = 11003;
        try {
            mail.data = new JSONObject().put("head", head).put("msg", msg).put("msgType", msgType).put("userIdx", idx)
                    .put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (session != null && session.idx == idx && current != null) {
            BaseJNISocket to = current;
            new Handler(Looper.getMainLooper()).post(() -> to.onDefaultMessage(11003, mail.data, mail.data.length));
        } else {
            keep(mail);
        }
    }

    /** An operator ranks an account (its led: 100 and 90 manage voice rooms); it takes effect at the account's next login. */
    public static void rank(String userName, int led) {
        ranks.put(userName, led);
    }

    /**
     * Whether the session manages this voice room: an account ranked 100 or 90, or the room's own lead as the app's
     * levels give it (User.isManagerVoice; the settings screen's rows): its owner (100) all, its vice owner (90) all
     * but the owner's own settings (ownerOnly: the name, the password and the notice).
     */
    private static boolean managesVoiceRooms(int roomId, boolean ownerOnly) {
        // Needs a logged-in session. An operator rank of 100 or 90 manages every voice room; a
        // room lead of 100 manages all of that room, and 90 all but the owner-only settings, so a
        // lead-90 rename is refused.
        int lead = ApiServer.roomLead(roomId, session.idx);
        return session.led == 100 || session.led == 90 || lead == 100 || lead == 90 && !ownerOnly;
    }

    // ---- messages by id ----

    @Implementation
    protected void sendMsg(int liveID, byte[] pbData) {
        // Ignored without a session. Every field is read from the request bytes at fixed offsets,
        // with ints read little-endian through ByteUtils; unknown ids fall to default and are
        // ignored.
        if (session == null) return;
        byte[] d = pbData;
        switch (liveID) {
            case 31006: // voice-room chat: from, to, type, 32-byte code, the text
            case 30023: { // or multi-room chat; back to the room as the line
                // From is at 0, to at 4 and type at 8, and the 32-byte code runs from 12 to 43, so
                // the text runs from 44 to the end.
                String content = ByteUtils.readString(d, 44, d.length - 44);
                int type = ByteUtils.readInt(d, 8);
                // Echoed with an empty code and with the text wrapped in chat JSON that uses the
                // type as its channel.
                byte[] line = StructCodec.encodeValues(ByteUtils.readInt(d, 0), ByteUtils.readInt(d, 4), type, new FixedString("", 32),
                        chatJson(content, PLATFORM, type));
                reply(() -> socket.onDefaultMessage(liveID, line, line.length));
                break;
            }
            case 31016: { // take a voice-room seat: from, to, seat; a user's own request (not a manager's) waits for one while auto mic is off
                if (room == null) return;
                // The requesting user is at 0, the seat's new holder at 4 and the seat at 8.
                int to = ByteUtils.readInt(d, 4), seat = ByteUtils.readInt(d, 8);
                Integer holder = room.seats.get(seat);
                // A seat held by someone else refuses; a holder asking for its own seat passes.
                if (holder != null && holder != to) {
                    reply(() -> socket.onNotifyErrorMsg(103, "the seat is taken".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                if (room.locked.contains(seat)) {
                    reply(() -> socket.onNotifyErrorMsg(103, "the seat is locked".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                // With auto mic off, a user asking for itself who does not manage voice rooms is
                // queued instead of seated.
                if (!room.autoMic && ByteUtils.readInt(d, 0) == to && !managesVoiceRooms(room.id, false)) {
                    ask(room, byIdx.get(to), seat);
                    return;
                }
                // The user leaves any other seat before taking this one.
                room.seats.values().remove(to);
                room.seats.put(seat, to);
                byte[] up = StructCodec.encode(upMic(ByteUtils.readInt(d, 0), to, seat));
                reply(() -> socket.onDefaultMessage(31017, up, up.length));
                sendSeats();
                // A seated user leaves the queue, and the queue is sent again.
                if (room.queue.remove(to)) sendUpMicQueue(room);
                break;
            }
            case 31019: { // a waiting voice-room seat request dropped by its user or a manager: room, user; the room is told
                int user = ByteUtils.readInt(d, 4);
                // Only the user's own request or a manager can drop it, and only for a user still
                // queued; otherwise there is no answer.
                if (room == null || user != session.idx && !managesVoiceRooms(room.id, false) || !room.queue.remove(user)) return;
                byte[] cancel = StructCodec.encodeValues(room.id, user);
                reply(() -> socket.onDefaultMessage(31019, cancel, cancel.length));
                sendUpMicQueue(room);
                break;
            }
            case 31018: { // leave a voice-room seat: from, to, seat
                if (room == null) return;
                int to = ByteUtils.readInt(d, 4), seat = ByteUtils.readInt(d, 8);
                // Only the seat's own holder leaves it; an empty seat or another holder is
                // ignored.
                if (!Integer.valueOf(to).equals(room.seats.get(seat))) return;
                room.seats.remove(seat);
                byte[] down = StructCodec.encode(upMic(ByteUtils.readInt(d, 0), to, seat));
                reply(() -> socket.onDefaultMessage(31018, down, down.length));
                sendSeats();
                break;
            }
            case 31027: { // a manager locks (1) or unlocks (0) an empty voice-room seat: seat, state
                int seat = ByteUtils.readInt(d, 0), lock = ByteUtils.readInt(d, 4);
                // Needs a manager, a seat from 0 to 8 and an empty seat; anything else is ignored.
                if (room == null || !managesVoiceRooms(room.id, false) || seat < 0 || seat >= 9 || room.seats.containsKey(seat)) return;
                if (lock == 1) room.locked.add(seat);
                else room.locked.remove(seat);
                if (lock == 0) room.micOffSeats.remove(seat); // an unlocked seat's mic is on, as the app shows it
                byte[] state = StructCodec.encodeValues(seat, lock);
                reply(() -> socket.onDefaultMessage(31027, state, state.length));
                break;
            }
            case 31025: { // a manager turns a voice-room seat's mic on (1) or off (0): seat, state; the seat keeps it
                int seat = ByteUtils.readInt(d, 0), on = ByteUtils.readInt(d, 4);
                // Any seat from 0 to 8, empty or not.
                if (room == null || !managesVoiceRooms(room.id, false) || seat < 0 || seat >= 9) return;
                if (on == 1) room.micOffSeats.remove(seat);
                else room.micOffSeats.add(seat);
                // Any value other than 1 turns the mic off and is answered as 0.
                byte[] state = StructCodec.encodeValues(seat, on == 1 ? 1 : 0);
                reply(() -> socket.onDefaultMessage(31025, state, state.length));
                break;
            }
            case 31031: // a user starts a voice-room game: game id, user; the room keeps it and is told who plays it
            case 31032: { // the game's starter ends it: game id, user
                int game = ByteUtils.readInt(d, 0), user = ByteUtils.readInt(d, 4);
                // Only for the session's own user id, and only while it is in a room.
                if (room == null || user != session.idx) return;
                if (liveID == 31031) {
                    if (room.game != 0) return; // one game at a time
                    room.game = game;
                    room.gamer = user;
                } else {
                    // Only the running game's starter can end it, and only by its id.
                    if (room.game != game || room.gamer != user) return;
                    room.game = room.gamer = 0;
                }
                byte[] info = StructCodec.encodeValues(game, user);
                reply(() -> socket.onDefaultMessage(liveID, info, info.length));
                break;
            }
            case 1073: // a manager sets a voice room's notice: room, server, title, length, text; the room keeps it and answers with it
            case 1074: { // or one of its settings: room, server, type (1 the name, 2 the password, 4 auto mic), ret, name, password, boss, auto mic, gift counter, theme
                // The notice and setting types 2 and below (name, password) are owner-only. A vice
                // owner (90) may therefore switch auto mic but not rename the room, which answers
                // 104.
                if (!managesVoiceRooms(ByteUtils.readInt(d, 0), liveID == 1073 || ByteUtils.readInt(d, 8) <= 2)) {
                    reply(() -> socket.onNotifyErrorMsg(104, "not a manager of this room".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                // A room not kept yet is made, so settings stick before anyone enters it.
                Room r = rooms.computeIfAbsent(ByteUtils.readInt(d, 0), Room::new);
                // The answer starts as a copy of the request.
                byte[] done = d.clone();
                if (liveID == 1073) {
                    // Notice layout: room at 0, server at 4, a 64-byte title from 8, the text's
                    // byte length at 72 and the text from 76.
                    r.notice = ByteUtils.readString(d, 76, ByteUtils.readInt(d, 72));
                    // The answer states the kept notice's UTF-8 length and gives the notice a slot
                    // of exactly that size.
                    int length = r.notice.getBytes(StandardCharsets.UTF_8).length;
                    done = StructCodec.encodeValues(r.id, ByteUtils.readInt(d, 4), new FixedString(ByteUtils.readString(d, 8, 64), 64), length,
                            new FixedString(r.notice, length));
                } else {
                    // Setting layout: room at 0, server 4, type 8, ret 12, name 16 to 79, password
                    // 80 to 87, an int at 88 and auto mic at 92. Only the field that the type
                    // names changes.
                    if (ByteUtils.readInt(d, 8) == 1) r.name = ByteUtils.readString(d, 16, 64);
                    if (ByteUtils.readInt(d, 8) == 2) r.pwd = ByteUtils.readString(d, 80, 8);
                    if (ByteUtils.readInt(d, 8) == 4) r.autoMic = ByteUtils.readInt(d, 92) == 1;
                    // Overwrites offsets 12 to 79 of the copy with ret 1 and the room's current
                    // name (4 + 64 = 68 bytes), whatever the type.
                    System.arraycopy(StructCodec.encodeValues(1, new FixedString(r.name, 64)), 0, done, 12, 68); // ret: done; the room's name
                }
                byte[] answer = done;
                reply(() -> socket.onDefaultMessage(liveID, answer, answer.length));
                break;
            }
            case 30015: { // multi room, put a user on a seat: from, to, seat, video 1/0, 1 invites; a user's own request waits for a manager
                if (room == null) return;
                // From is at 0, to at 4, seat at 8, video at 12 and the invite flag at 16.
                int from = ByteUtils.readInt(d, 0), to = ByteUtils.readInt(d, 4), seat = ByteUtils.readInt(d, 8);
                boolean video = ByteUtils.readInt(d, 12) == 1;
                // Only an invitee who is the session sees the invitation, and it is always offered
                // with video.
                if (ByteUtils.readInt(d, 16) == 1) { // a manager's invitation (ChatRoomBottomDF): the user is asked (30018)
                    if (to == session.idx) {
                        invite(from, to, seat, 1);
                    }
                } else if (from == to && from != room.anchor) {
                    if (video) room.video.add(to);
                    else room.video.remove(to);
                    room.queue.add(to);
                    sendUpMicQueue(room);
                } else {
                    seat(to, seat, from, ByteUtils.readInt(d, 12));
                }
                break;
            }
            case 30025: { // multi room, seat 0's holder re-times its seat: the time starts again, the room is told it (one int)
                // Only seat 0's holder can re-time it.
                if (room == null || !Integer.valueOf(session.idx).equals(room.seats.get(0))) return;
                room.seat0Since = SystemClock.elapsedRealtime();
                byte[] time = StructCodec.encodeValues(SEAT_SECONDS);
                reply(() -> socket.onDefaultMessage(30025, time, time.length));
                break;
            }
            case 30017: { // multi room, a waiting request turned down: room, user
                // Ignored when the user at offset 4 is not queued.
                if (room == null || !room.queue.remove(ByteUtils.readInt(d, 4))) return;
                byte[] cancel = StructCodec.encodeValues(room.id, ByteUtils.readInt(d, 4));
                reply(() -> socket.onDefaultMessage(30017, cancel, cancel.length));
                sendUpMicQueue(room);
                break;
            }
            case 30018: { // multi room, a seat invitation: inviter, invitee, seat, video, 0 asks / 1 accepts
                if (room == null) return;
                int inviter = ByteUtils.readInt(d, 0), invitee = ByteUtils.readInt(d, 4), seat = ByteUtils.readInt(d, 8);
                // Flag 1 at offset 16 accepts and seats the invitee; otherwise the invitation is
                // only shown, and only to an invitee who is the session.
                if (ByteUtils.readInt(d, 16) == 1) {
                    seat(invitee, seat, inviter, ByteUtils.readInt(d, 12));
                } else if (invitee == session.idx) { // the invitee is told when logged in here
                    invite(inviter, invitee, seat, ByteUtils.readInt(d, 12));
                }
                break;
            }
            case 30021: { // multi room, leave the seat: from, user
                if (room == null) return;
                int to = ByteUtils.readInt(d, 4);
                Integer seat = null;
                // Finds the user's seat; a user without a seat is ignored.
                for (Map.Entry<Integer, Integer> e : room.seats.entrySet()) if (e.getValue() == to) seat = e.getKey();
                if (seat == null) return;
                room.seats.remove(seat);
                byte[] down = StructCodec.encodeValues(ByteUtils.readInt(d, 0), to, seat);
                reply(() -> socket.onDefaultMessage(30021, down, down.length));
                sendMultiSeats();
                break;
            }
            case 30020: // multi room, a seat's mic on (1) or off (0): seat, status; its holder or a manager switches it
            case 30029: { // or its video: seat, status; the room keeps it and is told (seat, status)
                int seat = ByteUtils.readInt(d, 0), on = ByteUtils.readInt(d, 4);
                Integer holder = room == null ? null : room.seats.get(seat);
                // Needs a held seat, switched by its holder or by a session ranked 50 or more.
                if (holder == null || holder != session.idx && led(room, session.idx) < 50) return;
                Set<Integer> kept = liveID == 30020 ? room.micOff : room.video; // who has the mic off, who shows video
                // For the mic, status 0 adds the holder to micOff; for video, status 1 adds it to
                // video; the opposite value removes it.
                if (on == (liveID == 30020 ? 0 : 1)) kept.add(holder);
                else kept.remove(holder);
                byte[] state = StructCodec.encodeValues(seat, on);
                reply(() -> socket.onDefaultMessage(liveID, state, state.length));
                break;
            }
            case 1070: // the owner of a multi room appoints (1) or removes (0) a manager: room, server, from, user, op
            case 1075: { // or of a voice room (its managers too, or a voice-room rank): room, server, from, user, op, lead (50, 90)
                int roomId = ByteUtils.readInt(d, 0), user = ByteUtils.readInt(d, 12), op = ByteUtils.readInt(d, 16);
                // A multi room always appoints 50; a voice room reads the lead from offset 20.
                int lead = liveID == 1070 ? 50 : ByteUtils.readInt(d, 20);
                int mine = ApiServer.roomLead(roomId, session.idx);
                // A multi room needs its owner (lead 100); a voice room needs a lead of 90 or
                // more, or a session that manages voice rooms.
                if (liveID == 1070 ? mine != 100 : mine < 90 && !managesVoiceRooms(roomId, false)) {
                    reply(() -> socket.onNotifyErrorMsg(104, "not a manager of this room".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                // op 1 grants the lead; anything else removes the role by setting 0.
                ApiServer.setRoomManager(roomId, user, op == 1 ? lead : 0);
                byte[] done = StructCodec.encodeValues(roomId, ByteUtils.readInt(d, 4), session.idx, user, op, op == 1 ? lead : 0);
                reply(() -> socket.onDefaultMessage(liveID, done, done.length));
                // A multi room's user list is sent again so the new role shows.
                if (room != null && room.id == roomId && liveID == 1070) sendMultiUsers();
                break;
            }
            case 21000: { // an anchor locks the room behind a gift: anchor, gift, count, seconds, 0 first set / 1 set while live
                // Only an anchor locking its own room; the new lock replaces any earlier one.
                if (ByteUtils.readInt(d, 0) != session.idx) return;
                locks.put(session.idx, new int[]{ByteUtils.readInt(d, 4), ByteUtils.readInt(d, 8), ByteUtils.readInt(d, 12)});
                byte[] lock = d.clone();
                reply(() -> socket.onDefaultMessage(21000, lock, lock.length));
                break;
            }
            case 21002: { // a viewer pays the lock's gift to enter: viewer, anchor, gift, count, force
                // The anchor is at offset 4. A lock lifted in the meantime answers 21006, and
                // nothing is paid.
                int anchor = ByteUtils.readInt(d, 4);
                int[] lock = locks.get(anchor);
                if (lock == null) { // unlocked meanwhile
                    byte[] cancel = StructCodec.encodeValues(anchor);
                    reply(() -> socket.onDefaultMessage(21006, cancel, cancel.length));
                    return;
                }
                // The lock's price is the gift's price times its count, taken from the balance
                // directly rather than through pay.
                long cost = (long) PRICES.getOrDefault(lock[0], 1) * lock[1];
                if (session.cash < cost) {
                    reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                session.cash -= cost;
                // Remembered, so entering this anchor's room again skips the lock.
                paidEntries.add(session.idx + ">" + anchor);
                long cash = session.cash;
                byte[] stream = StructCodec.encodeValues(anchor, new FixedString(playUrl(anchor), 256));
                reply(() -> {
                    socket.onCashChanged(cash);
                    socket.onDefaultMessage(21003, stream, stream.length);
                });
                break;
            }
            case 1090: // draw a blind box: card id (the box's type + 1), 1/10/100 draws; paid from the balance, the gifts the pool's in turn
            case 1104: { // the More sheet's blind box draws the same: its tab (the box's type), 1/10/100 draws; each draw adds one luck
                // 1090 sends a card id one above the box type, while 1104 sends the type itself.
                // An unknown box gives code 208, and a bad count or a short balance gives 207;
                // both go out as 99999 with nothing paid.
                int[] pool = ApiServer.blindBoxPool(ByteUtils.readInt(d, 0) - (liveID == 1090 ? 1 : 0));
                int count = ByteUtils.readInt(d, 4);
                // Every draw costs BLIND_BOX_PRICE, so ten draws cost 1,000 coins.
                long cost = (long) BLIND_BOX_PRICE * count;
                if (pool == null || count <= 0 || session.cash < cost) { // 207: the coins don't pay for the draws
                    byte[] error = StructCodec.encodeValues(pool == null ? 208 : 207, (pool == null ? "no such blind box" : "balance too low")
                            .getBytes(StandardCharsets.UTF_8));
                    reply(() -> socket.onDefaultMessage(99999, error, error.length));
                    return;
                }
                session.cash -= cost;
                Map<Integer, Integer> won = new java.util.LinkedHashMap<>();
                // The account's draw counter walks the pool in turn across calls: a pool of three,
                // with the counter at 2 and four draws, takes indexes 2, 0, 1, 2.
                for (int i = 0; i < count; i++) won.merge(pool[session.blindDraws++ % pool.length], 1, Integer::sum);
                List<byte[]> gifts = new ArrayList<>();
                won.forEach((gift, num) -> gifts.add(StructCodec.encodeValues(gift, num)));
                // The draw record is the number of distinct gifts, 0, then a gift id and number
                // for each gift.
                byte[] draw = StructCodec.encodeValues(gifts.size(), 0, gifts); // no cards held, none left
                long cash = session.cash;
                reply(() -> {
                    socket.onCashChanged(cash);
                    // Both ids are answered as 1090.
                    socket.onDefaultMessage(1090, draw, draw.length);
                });
                if (liveID == 1090) break;
                // Luck at 95 plus 10 draws reaches 105: the lucky time starts now and luck keeps
                // 5.
                if ((session.blindLuck += count) >= BLIND_LUCK_FULL) { // a full luck value starts a lucky time; the rest counts on
                    session.blindLuck %= BLIND_LUCK_FULL;
                    session.blindLuckUntil = SystemClock.elapsedRealtime() + BLIND_LUCK_SECONDS * 1000L;
                }
                // Reports the luck by running the 1103 case with the session's idx.
                sendMsg(1103, StructCodec.encodeValues(session.idx)); // the luck value as the draws left it
                break;
            }
            case 1103: { // a user's luck in the More sheet's blind box: luck value, the full value, seconds left of a lucky time, a lucky time's seconds
                Account a = byIdx.get(ByteUtils.readInt(d, 0));
                if (a == null) return;
                // The lucky time's seconds left, floored and never below 0.
                int left = (int) Math.max(0, (a.blindLuckUntil - SystemClock.elapsedRealtime()) / 1000);
                byte[] luck = StructCodec.encodeValues(a.blindLuck, BLIND_LUCK_FULL, left, BLIND_LUCK_SECONDS);
                reply(() -> socket.onDefaultMessage(1103, luck, luck.length));
                break;
            }
            case 21004: { // the anchor adds lock time: anchor, seconds
                int[] lock = locks.get(session.idx);
                if (lock == null) return;
                // The seconds at offset 4 are added to the lock's, and the answer gives the new
                // total.
                lock[2] += ByteUtils.readInt(d, 4);
                byte[] time = StructCodec.encodeValues(session.idx, lock[2]);
                reply(() -> socket.onDefaultMessage(21004, time, time.length));
                break;
            }
            case 21005: { // the anchor changes the lock's gift: anchor, gift, count
                int[] lock = locks.get(session.idx);
                if (lock == null) return;
                // The gift at 4 and the count at 8 replace the lock's; with no lock there is no
                // answer.
                lock[0] = ByteUtils.readInt(d, 4);
                lock[1] = ByteUtils.readInt(d, 8);
                byte[] info = StructCodec.encodeValues(session.idx, lock[0], lock[1]);
                reply(() -> socket.onDefaultMessage(21005, info, info.length));
                break;
            }
            case 21006: { // the anchor lifts the lock: anchor
                if (locks.remove(session.idx) == null) return;
                // Paid entries to this anchor are forgotten, so a new lock must be paid again.
                paidEntries.removeIf(entry -> entry.endsWith(">" + session.idx));
                byte[] cancel = StructCodec.encodeValues(session.idx);
                reply(() -> socket.onDefaultMessage(21006, cancel, cancel.length));
                break;
            }
            case 30034: // a gift to several receivers of a multi room: from, gift, count, type, 256-byte head, n, n receivers
            case 31024: { // the same in a voice room, each receiver's gift coming back to the room as 31023
                if (room == null) return;
                // From at 0, gift at 4, count at 8, type at 12, the 256-byte head from 16 to 271,
                // n at 272, and the receivers' idx from 276, four bytes each.
                int giftId = ByteUtils.readInt(d, 4), count = ByteUtils.readInt(d, 8), type = ByteUtils.readInt(d, 12), n = ByteUtils.readInt(d, 272);
                // Each receiver gets the full count: gift 102 twice to three receivers costs 10 ×
                // 2 × 3 = 60.
                long cost = (long) PRICES.getOrDefault(giftId, 1) * count * n;
                // No receivers, or a short balance, posts 102 and pays nothing.
                if (n <= 0 || session.cash < cost) {
                    reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                session.cash -= cost;
                long cash = session.cash;
                reply(() -> socket.onCashChanged(cash));
                for (int i = 0; i < n; i++) { // each receiver's gift comes back to the room
                    byte[] gift = StructCodec.encodeValues(session.idx, ByteUtils.readInt(d, 276 + 4 * i), giftId, count, type, PLATFORM, 0,
                            new FixedString("", 256));
                    if (liveID == 31024) reply(() -> socket.onDefaultMessage(31023, gift, gift.length));
                    else reply(() -> socket.onNotifyUserRecvGift(gift, gift.length));
                }
                break;
            }
            case 20917: { // the gifts chosen in the gift panel's multi-select mode: from, to, then each gift (id, count, type), each sent as one gift
                if (room == null) return;
                long cost = 0;
                // From at 0, to at 4, then 12-byte entries from offset 8; a trailing partial entry
                // is skipped. The total is checked first, so the whole choice is refused when the
                // balance cannot pay all of it.
                for (int i = 8; i + 12 <= d.length; i += 12) cost += (long) PRICES.getOrDefault(ByteUtils.readInt(d, i), 1) * ByteUtils.readInt(d, i + 4);
                if (session.cash < cost) {
                    reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                // Each entry goes through sendGift in its parameter order (to, gift, count, type),
                // which pays for and announces it.
                for (int i = 8; i + 12 <= d.length; i += 12) sendGift(ByteUtils.readInt(d, 4), ByteUtils.readInt(d, i), ByteUtils.readInt(d, i + 4), ByteUtils.readInt(d, i + 8), 0, 0);
                break;
            }
            case 20911: { // send a red packet: from, amount, parts, 0, rule, anchor, type
                // Amount at 4, parts at 8, rule at 16, anchor at 20; no room is needed.
                int amount = ByteUtils.readInt(d, 4), parts = ByteUtils.readInt(d, 8), anchor = ByteUtils.readInt(d, 20);
                if (amount <= 0 || parts <= 0 || session.cash < amount) {
                    reply(() -> socket.onNotifyErrorMsg(102, "balance too low".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                session.cash -= amount;
                RedPacket packet = newPacket(anchor, parts);
                packet.left = amount;
                long cash = session.cash;
                // The rule from offset 16 goes into the progress record.
                byte[] progress = StructCodec.encode(new RedPacketProgress(packet.id, session.idx, ByteUtils.readInt(d, 16), anchor,
                        0, 60, session.nickname, session.photo));
                byte[] line = StructCodec.encode(new RedPacketMessage(1, anchor, session.nickname, "", amount, packet.id));
                reply(() -> {
                    socket.onCashChanged(cash);
                    socket.onDefaultMessage(20912, progress, progress.length);
                    socket.onDefaultMessage(20916, line, line.length);
                });
                break;
            }
            case 20910: { // an emoji to the room: from, emoji id, type, anchor (0 in a multi or voice room), then its channel there
                if (room == null) return;
                try {
                    // emoId at 4, type at 8, receiver at 12; the channel at 16 is read only when
                    // the request is at least 20 bytes long.
                    byte[] json = new JSONObject().put("fromIdx", session.idx).put("emoId", ByteUtils.readInt(d, 4))
                            .put("msgType", ByteUtils.readInt(d, 8)).put("nPayMedel", 0)
                            // a dice (type 2) lands on one of its six faces, rolled here as the server rolls it
                            .put("content", ByteUtils.readInt(d, 8) == 2 ? String.valueOf(new java.util.Random().nextInt(6)) : "0")
                            .put("toUserIdx", ByteUtils.readInt(d, 12)).put("nChannelType", d.length >= 20 ? ByteUtils.readInt(d, 16) : 0)
                            .toString().getBytes(StandardCharsets.UTF_8);
                    reply(() -> socket.onDefaultMessage(20910, json, json.length));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
            case 20921: { // grab the room's full blessing bag: bag id, user; a share each, once (0: gone); emptied, a new bag fills
                long id = ByteUtils.readLong(d, 0);
                // The bag id is a long at offset 0, and it must be the room's current full bag.
                if (room == null || room.bag == null || room.bag.id != id) return;
                RedPacket bag = room.bag;
                // A user who has already grabbed gets 0 without another grab.
                int got = bag.grabbed.containsKey(session.idx) ? 0 : grab(id);
                long cash = session.cash;
                byte[] result = StructCodec.encodeValues(id, session.idx, got);
                reply(() -> {
                    if (got > 0) socket.onCashChanged(cash);
                    socket.onDefaultMessage(20921, result, result.length);
                });
                // The last share empties the bag: the room forgets it, filling restarts from 0,
                // and 20920 announces the fresh bag. A 30-coin bag pays 6 to each of its five
                // grabs.
                if (bag.left == 0) {
                    room.bag = null;
                    room.bagCoins = 0;
                    sendBag(room, 20920);
                }
                break;
            }
            case 20913: { // grab: red packet id, from, anchor, 0, 64-byte nickname
                // The id is a long at offset 0; an unknown packet gets no answer.
                long id = ByteUtils.readLong(d, 0);
                RedPacket packet = redPackets.get(id);
                if (packet == null) return;
                int got = grab(id);
                long cash = session.cash;
                byte[] open = StructCodec.encode(new RedPacketOpen(id, session.idx, packet.anchor, got, session.nickname));
                // Status 1 while coins are left and 2 once the packet is empty; the balance is
                // posted even for a grab of 0.
                byte[] status = StructCodec.encode(new RedPacketStatus(id, packet.left > 0 ? 1 : 2, got, packet.senderName));
                reply(() -> {
                    socket.onCashChanged(cash);
                    socket.onDefaultMessage(20913, open, open.length);
                    socket.onDefaultMessage(20914, status, status.length);
                });
                break;
            }
            case 1067: { // the lottery centre claims a lottery: user, lot id; the user's running one is settled now (drawn, 1), else refused (0)
                // User at 0 and lottery id as a long at 4; only the session's own running lottery
                // is settled.
                int user = ByteUtils.readInt(d, 0);
                long lotId = ByteUtils.readLong(d, 4);
                Lottery lot = null;
                for (Lottery running : lotteries.getOrDefault(user, List.of())) if (running.id == lotId && user == session.idx) lot = running;
                if (lot != null) draw(lot); // the API server's records no longer list it as running
                // 1 when settled, 0 otherwise.
                byte[] reward = StructCodec.encodeValues(user, lotId, lot != null ? 1 : 0);
                reply(() -> socket.onDefaultMessage(1067, reward, reward.length));
                break;
            }
            case 3039: { // today's sign-in: day, coins, state, user, 128 bytes; paid once a day from the server's table
                // Allowed once while signedToday is false; a second sign-in posts error 106.
                if (session.signedToday) {
                    reply(() -> socket.onNotifyErrorMsg(106, "already signed in today".getBytes(StandardCharsets.UTF_8), 0));
                    return;
                }
                // Two days signed makes today day 3, which pays 30 coins.
                int day = ++session.signedDays, coins = signCoins(day);
                session.signedToday = true;
                session.cash += coins;
                long cash = session.cash;
                byte[] signed = StructCodec.encodeValues(day, coins, 2, session.idx, new FixedString("Signed in: +" + coins + " coins", 128));
                reply(() -> {
                    socket.onCashChanged(cash);
                    socket.onDefaultMessage(3039, signed, signed.length);
                });
                break;
            }
            case 3017: // a task the app saw done (its id): it counts one
                // The task id at 0 advances by one; an unknown id does nothing.
                progress(ByteUtils.readInt(d, 0), 1);
                break;
            case 3052: { // claim an active task's reward: user, task id, task type; the API server's records say what it pays
                // Task id at 4 and type at 8. The API records give the coins, and 0 or less pays
                // nothing and answers status 0.
                int taskId = ByteUtils.readInt(d, 4), taskType = ByteUtils.readInt(d, 8), coins = ApiServer.claimTask(session.idx, taskId, taskType);
                if (coins > 0) session.cash += coins;
                long cash = session.cash;
                byte[] claimed = StructCodec.encode(new TaskActiveReward(session.idx, taskId, taskType, coins > 0 ? 1 : 0,
                        coins > 0 ? coins + " coins" : "nothing to claim"));
                reply(() -> {
                    if (coins > 0) socket.onCashChanged(cash);
                    socket.onDefaultMessage(3052, claimed, claimed.length);
                });
                break;
            }
            case 61004: { // a private message: 32-byte tag, from and to IM ids, from and to idx, 1024-byte text
                // The 32-byte tag and the two 32-byte IM ids take offsets 0 to 95, so the from idx
                // is at 96, the to idx at 100, and the text starts at 104.
                carry(ByteUtils.readInt(d, 96), ByteUtils.readInt(d, 100), ByteUtils.readString(d, 104, 1024), PLATFORM);
                break;
            }
            case 61007: { // opening a conversation: the other user's IM status (IM id, idx, online, manual, last activity)
                int idx = ByteUtils.readInt(d, 0);
                // Unknown users and idx 0 get no answer; only the session itself shows as online.
                if (!byIdx.containsKey(idx) || idx == 0) return;
                byte[] status = StructCodec.encodeValues(new FixedString("im" + idx, 32), idx, session.idx == idx ? 1 : 0, 0, 0L);
                reply(() -> socket.onDefaultMessage(61007, status, status.length));
                break;
            }
            case 20640: { // an anchor ends the PK early: self, rival, rival's room, order id; the result comes now
                // Self at 0, rival at 4 and the rival's room at 8 put the order id, a long, at 12;
                // only one of the PK's two anchors can end it.
                Pk pk = pkRuns.get(ByteUtils.readLong(d, 12));
                if (pk != null && (pk.from == session.idx || pk.to == session.idx)) pkResult(pk);
                break;
            }
            case 1092: { // random PK matching on or off: user, 1 or 0; on: a match with an anchor waiting, else it waits (20636: nobody now)
                // The switch is echoed first. Switching off leaves the waiting set, and switching
                // on tries a match.
                int on = ByteUtils.readInt(d, 4);
                byte[] state = StructCodec.encode(new PkVoiceState(session.idx, on));
                reply(() -> socket.onDefaultMessage(1092, state, state.length));
                if (on != 1) randomPks.remove(session.idx);
                else randomPkInvite();
                break;
            }
            case 20644: { // PK voice on or off: user, 1 or 0
                // Echoed as sent, with the user at 0 and the state at 4.
                byte[] state = StructCodec.encode(new PkVoiceState(ByteUtils.readInt(d, 0), ByteUtils.readInt(d, 4)));
                reply(() -> socket.onDefaultMessage(liveID, state, state.length));
                break;
            }
            default:
                break;
        }
    }

    /** Seats a user on a free multi-room seat (the asked one, else the first free one); the room sees 30019 and the new seats. */
    private void seat(int user, int seat, int by, int video) {
        // A seat outside 0 to 3, or one already taken, falls back to the first free seat: with
        // seats 0 and 1 taken, asking for 1 gives 2. With none free, 103 is posted.
        if (seat < 0 || seat >= MULTI_SEATS || room.seats.containsKey(seat)) {
            seat = -1;
            for (int i = 0; i < MULTI_SEATS && seat < 0; i++) if (!room.seats.containsKey(i)) seat = i;
        }
        if (seat < 0) {
            reply(() -> socket.onNotifyErrorMsg(103, "the seats are taken".getBytes(StandardCharsets.UTF_8), 0));
            return;
        }
        // A queued user leaves the queue when seated, and the queue is sent again.
        if (room.queue.remove(user)) sendUpMicQueue(room);
        room.seats.values().remove(user);
        room.seats.put(seat, user);
        // Taking seat 0 restarts its seat time.
        if (seat == 0) room.seat0Since = SystemClock.elapsedRealtime();
        if (video == 1) room.video.add(user);
        else room.video.remove(user);
        // The seating record: by, user, seat, video, 1, an empty 32-byte slot, 0.
        byte[] up = StructCodec.encodeValues(by, user, seat, video, 1, new FixedString("", 32), 0);
        reply(() -> socket.onDefaultMessage(30019, up, up.length));
        sendMultiSeats();
    }

    /**
     * The users waiting for a seat, to the session in that room: a multi room's (30016) when it manages it (50 or more) or
     * waits there, a voice room's (31020) to anyone in it.
     */
    private static void sendUpMicQueue(Room r) {
        // Sent only to a session in that room; in a multi room, only to one ranked 50 or more or
        // waiting in the queue itself.
        if (session == null || room != r || r.multi && led(r, session.idx) < 50 && !r.queue.contains(session.idx)) return;
        List<byte[]> users = new ArrayList<>();
        for (int idx : r.queue) users.add(queued(r, byIdx.get(idx)));
        // Each queued record takes 344 bytes (five ints, a 64-byte and a 256-byte slot, and an
        // int), the first value written, followed by the count.
        byte[] list = StructCodec.encodeValues(344, users.size(), users);
        send(r.multi ? 30016 : 31020, list);
    }

    /** A user waiting for a seat as the queue lists it: in a multi room with its video 1/0 and no seat, in a voice room with its mic on and the seat it asked for. */
    private static byte[] queued(Room r, Account a) {
        // A multi room has no asked seat, so it writes -1; a voice room writes the seat asked for,
        // or -1.
        return StructCodec.encodeValues(a.idx, r.multi ? (r.video.contains(a.idx) ? 1 : 0) : 1, r.multi ? -1 : r.asked.getOrDefault(a.idx, -1), 1, 1,
                new FixedString(a.nickname, 64), new FixedString(a.photo, 256), a.sex);
    }

    /** A user of the test's choosing (put in the multi room by join) asks for a seat there (its own 30015, video 1/0): it waits in the queue. */
    public static void askSeat(int roomId, String name, int video) {
        // Only for a user kept under the name and already in the room; its video choice is kept
        // for when it is seated.
        Account a = accounts.get("0:" + name);
        Room r = rooms.get(roomId);
        if (a == null || r == null || !r.users.contains(a.idx)) return;
        if (video == 1) r.video.add(a.idx);
        else r.video.remove(a.idx);
        r.queue.add(a.idx);
        sendUpMicQueue(r);
    }

    /** A user of the test's choosing (put in the voice room by join) asks for a seat there (its own 31016) while the room's auto mic is off. */
    public static void askVoiceSeat(int roomId, String name, int seat) {
        // Only while the room's auto mic is off, and only for a user in the room.
        Account a = accounts.get("0:" + name);
        Room r = rooms.get(roomId);
        if (a != null && r != null && !r.autoMic && r.users.contains(a.idx)) ask(r, a, seat);
    }

    /** A voice-room seat request waits in the queue: the room is told the request (31021) and the queue. */
    private static void ask(Room r, Account a, int seat) {
        // The seat asked for is kept with the request; 31021 goes out only to a session in that
        // room.
        r.queue.add(a.idx);
        r.asked.put(a.idx, seat);
        if (r == room) send(31021, queued(r, a));
        sendUpMicQueue(r);
    }

    /**
     * Reads the session's room for the seat's mic flag, so a room must be set.
     */
    private static VoiceUpMic upMic(int from, int to, int seat) {
        VoiceUpMic upMic = new VoiceUpMic();
        upMic.fromIdx = from;
        upMic.toUseridx = to;
        upMic.index = seat;
        upMic.setIsAudioOpen(room.micOffSeats.contains(seat) ? 0 : 1);
        return upMic;
    }
}
