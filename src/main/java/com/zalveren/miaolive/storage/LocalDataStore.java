/*
 * Keeps the app's local SQLite data for the logged-in user: one-to-one chat threads and their
 * messages, system messages and red-dot flags, saved logins, a blacklist, common gifts, room exit
 * times, and a city table used for search suggestions. A single shared instance wraps a
 * MiaoDatabaseHelper. Most methods wrap their work in openDatabase and closeDatabase, which
 * reference-count one writable SQLiteDatabase handle shared by concurrent callers. Most queries
 * are scoped to the current user's index from User.get(). The chat list is also cached in memory
 * after the first getChatList, and the methods that change unread counts or recent content update
 * that cache as well as the chat_list table.
 */
package com.zalveren.miaolive.storage;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.CityInfo;
import com.zalveren.miaolive.model.MessageInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SimpleUser;
import com.zalveren.miaolive.model.SysMessageRedDot;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserBase;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalDataStore {

    /**
     * Number of openDatabase calls not yet matched by closeDatabase. The handle is opened when
     * this goes from 0 to 1 and closed when it returns to 0, so every open must be paired with
     * exactly one close.
     */
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Lazily created by getInstance and then shared for the life of the process.
     */
    private static LocalDataStore instance;
    /**
     * Static because it does not depend on the instance; built once inside getInstance and read
     * only by queryCities.
     */
    private static HashMap<String, String> projectionMap;
    /**
     * Usable only between an openDatabase and its matching closeDatabase; outside that window it
     * may be closed or never assigned.
     */
    private SQLiteDatabase db;
    private MiaoDatabaseHelper dbHelper;

    /**
     * Cache for getChatList; null means not loaded yet. Once set, getChatList returns this same
     * list object without re-reading the table or pruning expired rows.
     */
    private List<RoomUser> chatList = null;

    /**
     * Private so the only way in is getInstance. Nothing is opened here; the database is first
     * obtained in openDatabase.
     */
    private LocalDataStore(Context context) {
        dbHelper = new MiaoDatabaseHelper(context);
    }

    // 引用计数：首次打开时获取数据库，最后一次关闭时释放
    private synchronized void openDatabase() {
        int count = openCount.incrementAndGet();
        // Only the caller that moves the count from 0 to 1 fetches the handle; later concurrent
        // callers reuse the one already in db.
        if (count == 1) {
            db = dbHelper.getWritableDatabase();
        }
    }

    private synchronized void closeDatabase() {
        int count = openCount.decrementAndGet();
        // The handle is closed only by the last outstanding caller, so a close from one thread
        // cannot pull the database out from under another that is still working.
        if (count == 0) {
            db.close();
        }
    }

    /**
     * Double-checked locking: the null test outside the lock skips synchronisation once the
     * instance exists. Only the context from the very first call reaches the constructor; contexts
     * passed later are ignored.
     */
    public static LocalDataStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalDataStore.class) {
                if (instance == null) {
                    instance = new LocalDataStore(context);
                    // Built in the same locked block so the map is ready before any caller can
                    // reach queryCities.
                    projectionMap = buildProjectionMap();
                }
            }
        }
        return instance;
    }

    // 获得所有的聊天用户列表
    public List<RoomUser> getChatList() {
        // After the first load the cache is the source of truth, so rows written to chat_list by
        // other paths show up only through the in-memory updates in updateChatListEntry,
        // markChatRead and markAllChatRead.
        if (chatList != null) {
            return chatList;
        }
        // Runs before this method's own openDatabase, so the 72-hour pruning finishes and releases
        // its handle first. It happens only on a real load, not when the cache is returned.
        deleteExpiredChats();
        int userIdx = User.get().getIdx();
        openDatabase();
        // Only rows owned by the logged-in user, newest first. This matches the order the cache
        // keeps, where updateChatListEntry moves each updated peer to index 0.
        String getChatListSql = " select * from chat_list"
                + " where user_id = "
                + userIdx + " order by time desc ; ";
        Cursor cursor = db.rawQuery(getChatListSql, null);
        chatList = new ArrayList<>();
        while (cursor.moveToNext()) {
            RoomUser chatUser = new RoomUser();
            // user_id is the owner of the row; from_id is the peer shown in the list and becomes
            // the RoomUser's idx.
            chatUser.setUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("user_id")));
            chatUser.setIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_id")));
            chatUser.setNickname(cursor.getString(cursor
                    .getColumnIndexOrThrow("from_name")));
            chatUser.setPhoto(cursor.getString(cursor
                    .getColumnIndexOrThrow("from_head")));
            chatUser.setSex(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_sex")));
            chatUser.setPlatform(cursor.getInt(cursor
                    .getColumnIndexOrThrow("nplatform")));
            chatUser.setLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_level")));
            chatUser.setRecentContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            chatUser.setUnreadCount(cursor.getInt(cursor
                    .getColumnIndexOrThrow("unread")));
            chatUser.setRareIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("rare_number")));
            chatUser.setGrandLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_grade")));
            long date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));
            // time is stored as epoch milliseconds by updateChatListEntry.
            chatUser.setChatTime(new Date(date));
            chatList.add(chatUser);
        }
        cursor.close();
        closeDatabase();
        return chatList;
    }

    /**
     * Replaces the cache wholesale; passing null makes the next getChatList reload from the table
     * and prune expired rows again.
     */
    public void setChatList(List<RoomUser> chatList) {
        this.chatList = chatList;
    }


    // 从聊天列表删除!
    public void deleteChatWith(long toId) {
        // Removes the list entry for this peer under the current user, then every stored message
        // between the two in either direction. The in-memory chatList is not changed here.
        openDatabase();
        String where = "from_id=? and user_id=?";
        String[] args = new String[]{String.valueOf(toId),
                String.valueOf(User.get().getIdx())};
        db.delete("chat_list", where, args);
        String whereChatContent = "(from_id=? and to_id=?) or (from_id=? and to_id=?)";
        String[] argsChatContent = new String[]{String.valueOf(toId),
                String.valueOf(User.get().getIdx()),
                String.valueOf(User.get().getIdx()), String.valueOf(toId)};
        db.delete("chat_content", whereChatContent,
                argsChatContent);
        closeDatabase();
    }

    // 按类型删除系统消息
    public void deleteSystemMessagesByType(int messageType) {
        openDatabase();
        String where = "contentType=?";
        String[] args = new String[]{String.valueOf(messageType)};
        db.delete("system_message", where, args);
        closeDatabase();
    }

    /**
     * 获得最后一条聊天记录
     *
     * @param chat ，目标聊天人，当前用户!
     */
    public Chat getLastChat(Chat chat, RoomUser user) {
        // This local shadows the static singleton field. It stays null, and null is returned, when
        // the pair has no stored messages.
        Chat instance = null;
        openDatabase();
        // Matches messages in either direction between the chat's two users; order by time desc
        // with limit 0,1 leaves only the newest, so the loop body runs at most once.
        String sql = " select * from chat_content"
                + " where (from_id = '"
                + chat.getToUserIdx() + "' and to_id = '"
                + chat.getFromUserIdx() + "') or (to_id = '"
                + chat.getToUserIdx() + "' and from_id = '"
                + chat.getFromUserIdx() + "') order by time desc limit 0,1";
        Cursor cursor = db.rawQuery(sql, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            instance = new Chat();
            instance.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            instance.setFromUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_id")));
            // The avatar comes from the given user when they sent the message, or from the
            // logged-in user otherwise. If the sender matches neither, fromHead is left unset.
            if (instance.getFromUserIdx() == user.getIdx()) {
                instance.setFromHead(user.getPhoto());
            } else if (instance.getFromUserIdx() == User.get().getIdx()) {
                instance.setFromHead(User.get().getPhoto());
            }
            long date = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));
            instance.setTime(new Date(date));
            instance.setToUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_id")));
            instance.setTab_time(cursor.getInt(cursor
                    .getColumnIndexOrThrow("tab_time")));
            instance.setFromLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_level")));
            instance.setToLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_level")));
        }
        cursor.close();
        closeDatabase();
        return instance;
    }

    /**
     * 获得两人聊天之间的最新的一条时间
     */
    public long getLastChatTime(Chat chat) {
        // Public wrapper that holds the database open around queryLastChatTime, which needs db to
        // be open already.
        openDatabase();
        long lastChatTime = queryLastChatTime(chat);
        closeDatabase();
        return lastChatTime;
    }

    /**
     * 获得两人聊天之间的最新的一条时间
     */
    private long queryLastChatTime(Chat chat) {
        // Returns 0 when no row matches, which saveChat reads as "no previous section".
        long lastChatTime = 0;
        String sql = " select * from chat_content"
                + " where ((from_id = '"
                + chat.getToUserIdx() + "' and to_id = '"
                + chat.getFromUserIdx() + "') or (to_id = '"
                + chat.getToUserIdx() + "' and from_id = '"
                + chat.getFromUserIdx() + "')) and tab_time=1 order by time desc limit 0,1";
        Cursor cursor = db.rawQuery(sql, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            lastChatTime = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));
        }
        cursor.close();
        return lastChatTime;
    }

    /**
     * 更新聊天列表,传入用户的聊天内容等信息!
     *
     * @param toUser
     */
    public void updateChatListEntry(RoomUser toUser, String chatContent,
                                    boolean isActivityOnTop) {
        int loginIndex = User.get().getIdx();
        // The cache is changed only if it has been loaded; otherwise only the table is written,
        // and the next getChatList reads it.
        if (chatList != null) {
            boolean existInChatList = false;
            for (RoomUser user : chatList) {
                if (user.getIdx() != toUser.getIdx()) {
                    continue;
                }

                existInChatList = true;
                // The list is modified inside a for-each, which is safe only because the loop
                // breaks straight after; continuing to iterate would throw
                // ConcurrentModificationException.
                chatList.remove(user);
                user.setRecentContent(chatContent);
                user.setChatTime(new Date(System.currentTimeMillis()));
                if (!isActivityOnTop) {
                    user.setUnreadCount(user.getUnreadCount() + 1);
                }
                // Moving the entry to index 0 keeps the cache newest-first, the same order
                // getChatList reads from the table.
                chatList.add(0, user);
                break;
            }
            if (!existInChatList) {
                toUser.setRecentContent(chatContent);
                toUser.setChatTime(new Date(System.currentTimeMillis()));
                // For a peer new to the list, the unread count is set to 1 only when the chat
                // screen is not on top; otherwise toUser keeps whatever count it already carries.
                if (!isActivityOnTop) {
                    toUser.setUnreadCount(1);
                }
                chatList.add(0, toUser);
            }
        }
        openDatabase();
        // Reads the stored unread count for this peer by from_id alone, without a user_id filter,
        // and uses only the first row returned.
        String sql = " select unread from chat_list where from_id = " + toUser.getIdx()
                + " ; ";
        Cursor cursor = db.rawQuery(sql, null);
        int unread = 0;
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            unread = cursor.getInt(0);
        }
        cursor.close();

        // For example, a stored unread of 2 becomes 3 when the chat screen is not showing, and
        // stays 2 when it is; the count is carried forward, not reset to 0.
        if (!isActivityOnTop) {
            unread += 1;
        }

        ContentValues values = new ContentValues();
        values.put("from_id", toUser.getIdx());
        values.put("from_name",
                toUser.getNickname());
        // A null photo is written as an empty string, so the from_head column is never null from
        // this path.
        if (toUser.getPhoto() == null) {
            values.put("from_head", "");
        } else {
            values.put("from_head",
                    toUser.getPhoto());
        }
        values.put("from_sex", toUser.getSex());
        values.put("from_level", toUser.getLevel());
        values.put("content", chatContent);
        values.put("time", System.currentTimeMillis());
        values.put("unread", unread);
        values.put("nplatform",
                toUser.getPlatform());
        values.put("user_id", loginIndex);
        values.put("rare_number", toUser.getRareIdx());
        values.put("from_grade",
                toUser.getGrandLevel());
        // replaceOrThrow inserts the row, first deleting any row that conflicts with it on a
        // unique constraint of chat_list, and throws SQLException on failure.
        db.replaceOrThrow("chat_list", null, values);
        closeDatabase();
    }

    /**
     * 保存聊天记录
     */
    public void saveChat(Chat chat) {
        openDatabase();
        // Must come after openDatabase because queryLastChatTime uses db without opening it.
        long lastChatTime = queryLastChatTime(chat);
        long currentTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("from_id", chat.getFromUserIdx());
        values.put("to_id", chat.getToUserIdx());
        values.put("content", chat.getContent());
        values.put("time", currentTime);
        values.put("from_level",
                chat.getFromLevel());
        values.put("to_level", chat.getToLevel());
        // 和历史聊天记录时间之差 大于 5分钟
        if (lastChatTime == 0 || currentTime - lastChatTime >= 1000 * 60 * 5) {
            values.put("tab_time", 1);
        } else {
            values.put("tab_time", 0);
        }
        db.replaceOrThrow("chat_content", null, values);
        closeDatabase();
    }

    /**
     * 清空所有未读消息
     */
    public void markAllChatRead() {
        // The cache and the table are both cleared, so a loaded list and a later reload agree.
        if (chatList != null) {
            for (RoomUser user : chatList) {
                user.setUnreadCount(0);
            }
        }
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        String where = "user_id=?";
        String[] args = new String[]{String.valueOf(User.get().getIdx())};
        // Scoped to the current user, unlike markChatRead, which matches on from_id only.
        db.update("chat_list", values, where, args);
        closeDatabase();
    }

    /**
     * 删除超过72小时的消息
     */
    private void deleteExpiredChats() {
        // 1000 * 3600 * 72 = 259200000 ms, which fits in an int before being subtracted from the
        // long clock. Rows with time at or before the cutoff are removed.
        long requiredTime = System.currentTimeMillis() - 1000 * 3600 * 72;
        openDatabase();
        String where = "time<=?";
        String[] args = new String[]{String.valueOf(requiredTime)};
        // Neither delete filters by user, so expired rows are removed for every account stored on
        // the device.
        db.delete("chat_list", where, args);
        String whereContent = "time<=?";
        String[] contentArgs = new String[]{String.valueOf(requiredTime)};
        db.delete("chat_content", whereContent, contentArgs);
        closeDatabase();
    }


    /**
     * 指定用户设为已读
     */
    public void markChatRead(int userIdx) {
        if (chatList != null) {
            for (RoomUser user : chatList) {
                // Stops at the first cache entry for this peer; the table update below then clears
                // every row whose from_id matches, for any user_id.
                if (user.getIdx() == userIdx) {
                    user.setUnreadCount(0);
                    break;
                }
            }
        }
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        String where = "from_id=?";
        String[] args = new String[]{String.valueOf(userIdx)};
        db.update("chat_list", values, where, args);
        closeDatabase();
    }

    /**
     * 获取两人的聊天记录
     */
    public List<Chat> getChatHistory(RoomUser toUser, User toUserIdx) {
        // This local shadows the static singleton field and is reassigned for each row.
        Chat instance;
        List<Chat> listInfo = new ArrayList<>();
        openDatabase();
        // All messages between the two users in either direction, oldest first, with no limit. The
        // second argument is a User whose idx and photo are used as the other side of the
        // conversation.
        String sql = " select * from chat_content"
                + " where (from_id = '"
                + toUser.getIdx() + "' and to_id = '"
                + toUserIdx.getIdx() + "') or (to_id = '"
                + toUser.getIdx() + "' and from_id = '"
                + toUserIdx.getIdx() + "') order by time asc";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            instance = new Chat();
            instance.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            instance.setFromUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_id")));
            // Same avatar rule as getLastChat: whichever of the two is the sender supplies
            // fromHead.
            if (instance.getFromUserIdx() == toUser.getIdx()) {
                instance.setFromHead(toUser.getPhoto());
            } else if (instance.getFromUserIdx() == toUserIdx.getIdx()) {
                instance.setFromHead(toUserIdx.getPhoto());
            }
            long time = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));
            instance.setTime(new Date(time));
            instance.setToUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_id")));
            instance.setTab_time(cursor.getInt(cursor
                    .getColumnIndexOrThrow("tab_time")));
            instance.setFromLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_level")));
            instance.setToLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_level")));
            listInfo.add(instance);
        }
        cursor.close();
        closeDatabase();
        return listInfo;
    }

    /**
     * 获取两人的聊天记录(滚动请求使用)
     */
    public List<Chat> getChatHistoryBefore(RoomUser toUser, User toUserIdx,
                                           long beforeTime) {
        Chat chat;
        List<Chat> listInfo = new ArrayList<>();
        openDatabase();
        // Fetches one page for scrolling back through history: the newest 20 messages strictly
        // older than beforeTime.
        String sql = " select * from chat_content"
                + " where ((from_id = '"
                + toUser.getIdx() + "' and to_id = '" + toUserIdx.getIdx() + "') or (to_id = '" + toUser.getIdx()
                + "' and from_id = '"
                + toUserIdx.getIdx() + "')) and time < '" + beforeTime
                + "' order by time desc limit 0,20";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            chat = new Chat();
            chat.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            chat.setFromUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_id")));
            if (chat.getFromUserIdx() == toUser.getIdx()) {
                chat.setFromHead(toUser.getPhoto());
            } else if (chat.getFromUserIdx() == toUserIdx.getIdx()) {
                chat.setFromHead(toUserIdx.getPhoto());
            }
            long time = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));
            chat.setTime(new Date(time));
            chat.setToUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_id")));
            chat.setTab_time(cursor.getInt(cursor
                    .getColumnIndexOrThrow("tab_time")));
            chat.setFromLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("from_level")));
            chat.setToLevel(cursor.getInt(cursor
                    .getColumnIndexOrThrow("to_level")));
            listInfo.add(chat);
        }
        cursor.close();
        closeDatabase();
        // The query runs newest first so the limit keeps the messages nearest beforeTime;
        // reversing restores oldest-first order. For example, with messages at times 1 to 30 and
        // beforeTime 25, rows 24 down to 5 come back and are returned as 5 to 24.
        Collections.reverse(listInfo);
        return listInfo;
    }

    /**
     * Maps the column names a search-suggestion query asks for to SQL over the city table. Both
     * _ID and the intent data id are aliases of rowid, text 1 and text 2 are the city's two text
     * columns, and the icon column is a constant URI literal repeated on every row.
     */
    private static HashMap<String, String> buildProjectionMap() {
        HashMap<String, String> projectionMap = new HashMap<>();
        projectionMap.put(BaseColumns._ID, "rowid AS "
                + BaseColumns._ID);
        projectionMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1,
                "suggest_text_1");
        projectionMap.put(SearchManager.SUGGEST_COLUMN_TEXT_2,
                "suggest_text_2");
        projectionMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                "rowid AS "
                        + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        projectionMap.put(SearchManager.SUGGEST_COLUMN_ICON_1,
                "'"
                        + Uri.parse("android.resource://com.hudong.qianmeng/drawable/dot_search")
                        + "' AS " + SearchManager.SUGGEST_COLUMN_ICON_1);
        return projectionMap;
    }

    /**
     * Uses the helper's readable database directly rather than the reference-counted db, so these
     * queries do not touch openCount and do not close that handle.
     */
    private Cursor queryCities(String selection, String[] selectionArgs,
                               String[] columns) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("city");
        builder.setProjectionMap(projectionMap);

        Cursor c = builder.query(dbHelper.getReadableDatabase(), columns,
                selection, selectionArgs, null, null, null);
        if (c == null) {
            c.close();
            return null;
        } else if (!c.moveToFirst()) {
            c.close();
            return null;
        }
        return c;
    }

    public Cursor queryCityByUri(Uri uri, String[] projection) {
        // The row is chosen by rowid taken from the last path segment of the URI.
        return queryCities("rowid = ?",
                new String[]{uri.getLastPathSegment()}, projection);
    }

    public Cursor searchCities(String query, String[] projection) {
        // Substring match on either text column. The query is wrapped in % on both sides, so a %
        // or _ typed by the user also acts as a LIKE wildcard.
        return queryCities(
                "suggest_text_1 like ? or suggest_text_2 like ?",
                new String[]{"%" + query + "%", "%" + query + "%"},
                projection);
    }

    /**
     * 删除登录记录
     */
    public void deleteLogin(long id) {
        openDatabase();
        // Rows are keyed by id, which saveLogin sets to the same value as idx.
        String where = "id=?";
        String[] args = new String[]{String.valueOf(id)};
        db.delete("login", where, args);
        closeDatabase();
    }

    /**
     * 修改密码
     */
    public void updatePassword(long id, String pwd) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("password", pwd);
        String where = "id=?";
        String[] args = new String[]{String.valueOf(id)};
        db.update("login", values, where, args);
        closeDatabase();
    }

    /**
     * 返回最后一次的退出房间时间
     */
    public long getExitRoomTime(int uidx) {
        long exitTime = 0;
        openDatabase();
        String sql = " select * from exit_room_follow"
                + " where useridx=" + uidx;
        Cursor cursor = db.rawQuery(sql, null);
        // Returns 0 when this user has no recorded exit.
        if (cursor.moveToNext()) {
            exitTime = cursor.getLong(cursor
                    .getColumnIndexOrThrow("exitTime"));
        }
        cursor.close();
        closeDatabase();
        return exitTime;
    }

    /**
     * 保存常用礼物记录
     */
    public void saveCommonGift(int userIdx, int giftId, long sendTime) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("giftId", giftId);
        values.put("useridx", userIdx);
        values.put("sendTime", sendTime);
        // replaceOrThrow replaces any row that conflicts on a unique constraint of common_gift and
        // throws SQLException on failure.
        db.replaceOrThrow("common_gift", null, values);
        closeDatabase();
    }

    // 保存城市数据
    public void saveCities(List<CityInfo> cityInfoList) {
        // 每次清空表数据
        openDatabase();
        // The table is emptied first, so after this call it holds exactly the given list.
        db.delete("city", null, null);
        // One ContentValues is reused for every city; both keys are overwritten on each pass, so
        // no value carries over from the previous row.
        ContentValues values = new ContentValues();
        for (CityInfo cityInfo : cityInfoList) {
            values.put("suggest_text_1", cityInfo.getName());
            values.put("suggest_text_2", cityInfo.getPinyin());
            db.replaceOrThrow("city", null, values);
        }
        closeDatabase();
    }

    /**
     * 保存用户退出房间的记录
     *
     * @param uIdx     进入房间用户的idx
     * @param exitTime 用户退出房间的时间
     */
    public void saveExitRoomFollow(int uIdx, long exitTime) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("useridx", uIdx);
        values.put("exitTime", exitTime);
        // replaceOrThrow replaces any row that conflicts on a unique constraint of
        // exit_room_follow and throws SQLException on failure.
        db.replaceOrThrow("exit_room_follow", null, values);
        closeDatabase();
    }

    /**
     * 保存登录用户信息
     */
    public void saveLogin(String loginid, String pwd, long idx, int loginType,
                          long time, String nickname, String head) {
        openDatabase();
        ContentValues values = new ContentValues();
        // id and idx both receive idx; login=1 marks this row as the current login for
        // getCurrentLogin.
        values.put("id", idx);
        values.put("uid", loginid);
        values.put("password", pwd);
        values.put("idx", idx);
        values.put("type", loginType);
        values.put("time", time);
        values.put("nickname", nickname);
        values.put("head", head);
        values.put("login", 1);
        String where = "uid=?";
        String[] args = new String[]{loginid};
        // Upsert keyed by uid: the row is updated if that uid is already stored, and inserted only
        // when no row matched.
        int result = db.update("login", values, where, args);
        if (result == 0) {
            db.insertOrThrow("login", null, values);
        }
        closeDatabase();
    }

    /**
     * 获取当前登录用户
     */
    public SimpleUser getCurrentLogin() {
        SimpleUser loginUser = null;
        openDatabase();
        // Only the most recent row by time is examined. If its login flag is not 1, null is
        // returned even when an older row still has login=1.
        String getCurrentUserSql = " select * from login order by time desc ; ";
        Cursor cursor = db.rawQuery(getCurrentUserSql, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()
                && cursor.getInt(cursor.getColumnIndexOrThrow("login")) == 1) {
            String uid = cursor.getString(cursor
                    .getColumnIndexOrThrow("uid"));
            String pwd = cursor.getString(cursor
                    .getColumnIndexOrThrow("password"));
            int idx = cursor.getInt(cursor
                    .getColumnIndexOrThrow("idx"));
            int loginType = cursor.getInt(cursor
                    .getColumnIndexOrThrow("type"));
            loginUser = new SimpleUser();
            loginUser.setIdx(idx);
            loginUser.setUid(uid);
            loginUser.setPassword(pwd);
            loginUser.setLoginType(loginType);
        }
        cursor.close();
        closeDatabase();
        return loginUser;
    }

    /**
     * 更改登陆状态
     */
    public void clearCurrentLogin() {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("login", 0);
        String where = "login=?";
        String[] args = new String[]{"1"};
        // Clears the flag on every row that has it, not just the newest one.
        db.update("login", values, where, args);
        closeDatabase();
    }

    /**
     * 删除一定时间前的登录用户
     */
    public void deleteExpiredLogins(long time) {
        openDatabase();
        // Strict comparison: rows whose time equals the cutoff are kept.
        String where = "time < ?";
        String[] args = new String[]{String.valueOf(time)};
        db.delete("login", where, args);
        closeDatabase();
    }

    // 获取历史登陆用户
    public List<SimpleUser> getLoginHistory() {
        openDatabase();
        SimpleUser loginUser;
        List<SimpleUser> userList = new ArrayList<>();
        // Returns every stored login, newest first; currentLogin reflects each row's own login
        // flag.
        String getCurrentUserSql = " select * from login order by time desc ; ";
        Cursor cursor = db.rawQuery(getCurrentUserSql, null);
        while (cursor.moveToNext()) {
            int state = cursor.getInt(cursor
                    .getColumnIndexOrThrow("login"));
            String uid = cursor.getString(cursor
                    .getColumnIndexOrThrow("uid"));
            String pwd = cursor.getString(cursor
                    .getColumnIndexOrThrow("password"));
            int idx = cursor.getInt(cursor
                    .getColumnIndexOrThrow("idx"));
            int loginType = cursor.getInt(cursor
                    .getColumnIndexOrThrow("type"));

            String nickName = cursor.getString(cursor
                    .getColumnIndexOrThrow("nickname"));
            String headPhoto = cursor.getString(cursor
                    .getColumnIndexOrThrow("head"));
            long time = cursor.getLong(cursor
                    .getColumnIndexOrThrow("time"));

            loginUser = new SimpleUser();
            loginUser.setIdx(idx);
            loginUser.setUid(uid);
            loginUser.setPassword(pwd);
            loginUser.setLoginType(loginType);
            loginUser.setTime(time);
            loginUser.setNickName(nickName);
            loginUser.setHeadPhoto(headPhoto);
            loginUser.setCurrentLogin(state == 1);
            userList.add(loginUser);
        }
        cursor.close();
        closeDatabase();
        return userList;
    }

    // 获取系统消息数据
    public List<MessageInfo> getSystemMessages() {
        openDatabase();
        List<MessageInfo> messageInfoList = new ArrayList<>();
        // Ordered by insertTime, which saveSystemMessages stamps with the local clock, so the
        // order follows when messages were saved on the device rather than their own time field.
        String querySql = " select * from system_message"
                + " where idx="
                + User.get().getIdx() + " ORDER BY insertTime DESC";
        Cursor cursor = db.rawQuery(querySql, null);
        while (cursor.moveToNext()) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setId(cursor.getInt(cursor
                    .getColumnIndexOrThrow("id")));
            messageInfo.setContentType(cursor.getInt(cursor.getColumnIndexOrThrow("contentType")));
            messageInfo.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
            messageInfo.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
            messageInfo.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            messageInfo.setImgurl(cursor.getString(cursor.getColumnIndexOrThrow("imgurl")));
            messageInfo.setUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("url")));
            messageInfo.setRoomId(cursor.getInt(cursor.getColumnIndexOrThrow("roomId")));
            messageInfo.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow("serverId")));
            messageInfo.setUserIdx(cursor.getInt(cursor.getColumnIndexOrThrow("userIdx")));
            messageInfo.setUnRead(cursor.getInt(cursor.getColumnIndexOrThrow("unRead")));
            messageInfo.setKeywords(cursor.getString(cursor
                    .getColumnIndexOrThrow("keywords")));
            messageInfoList.add(messageInfo);
        }
        cursor.close();
        closeDatabase();
        return messageInfoList;
    }

    public SysMessageRedDot getSysMessageRedDot() {
        openDatabase();
        // Always returns an object, even when no row exists, in which case its fields keep their
        // defaults. With several rows, the one with the highest id is used.
        SysMessageRedDot redDot = new SysMessageRedDot();
        String querySql = " select * from sysmessage_reddot"
                + " where idx="
                + User.get().getIdx() + " ORDER BY id DESC";
        Cursor cursor = db.rawQuery(querySql, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            redDot.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            // uid is set from the logged-in user, not read from the row.
            redDot.setUid(User.get().getIdx());
            redDot.setSysFlag(cursor.getInt(cursor.getColumnIndexOrThrow("sysFlag")));
            redDot.setCommentFlag(cursor.getInt(cursor.getColumnIndexOrThrow("commentFlag")));
            redDot.setPraiseFlag(cursor.getInt(cursor
                    .getColumnIndexOrThrow("praiseFlag")));
        }
        cursor.close();
        closeDatabase();
        return redDot;
    }

    // 从消息数据表中获取所有聊天数据
    public List<Chat> getSystemMessageChats() {
        openDatabase();
        // This local list shadows the chatList cache field and is independent of it.
        List<Chat> chatList = new ArrayList<>();
        String querySql = " select * from system_message"
                + " where idx="
                + User.get().getIdx() + " ORDER BY insertTime ASC";
        Cursor cursor = db.rawQuery(querySql, null);
        while (cursor.moveToNext()) {
            Chat chat = new Chat();
            // time is stored as text and is turned into a Date by TimeUtil.parseDate.
            chat.setTime(TimeUtil.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("time"))));
            // Each system message gets tab_time 1, so every one is marked as the start of its own
            // time section; the sender is fixed to 0.
            chat.setTab_time(1);
            chat.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            chat.setUnreadCount(cursor.getInt(cursor
                    .getColumnIndexOrThrow("unRead")));
            chat.setType(cursor.getInt(cursor.getColumnIndexOrThrow("contentType")));
            chat.setImgUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("imgurl")));
            chat.setLinkUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            chat.setFromUserIdx(0);
            chatList.add(chat);
        }
        cursor.close();
        closeDatabase();
        return chatList;
    }

    //列表中最后一条数据
    public Chat getLastSystemMessage() {
        openDatabase();
        // Ordered by the stored time column, unlike getSystemMessageChats and getSystemMessages,
        // which order by insertTime. Returns null when the user has no system messages.
        String querySql = " select * from system_message"
                + " where idx="
                + User.get().getIdx() + " order by time"
                + " desc limit 0,1";
        Cursor cursor = db.rawQuery(querySql, null);
        Chat chat = null;
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            chat = new Chat();
            chat.setTime(TimeUtil.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("time"))));
            chat.setTab_time(1);
            chat.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            chat.setUnreadCount(cursor.getInt(cursor
                    .getColumnIndexOrThrow("unRead")));
            chat.setType(cursor.getInt(cursor.getColumnIndexOrThrow("contentType")));
            chat.setImgUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("imgurl")));
            chat.setLinkUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            chat.setFromUserIdx(0);
        }
        cursor.close();
        closeDatabase();
        return chat;
    }

    public void saveSystemMessages(List<MessageInfo> messageInfoList) {
        openDatabase();
        for (MessageInfo messageInfo : messageInfoList) {
            // A fresh ContentValues for each message, so no column carries over between rows.
            ContentValues values = new ContentValues();
            values.put("idx", messageInfo.getIdx());
            values.put("contentType", messageInfo.getContentType());
            values.put("time", messageInfo.getTime());
            values.put("title", messageInfo.getTitle());
            values.put("content", messageInfo.getContent());
            values.put("imgurl", messageInfo.getImgurl());
            values.put("url", messageInfo.getUrl());
            values.put("roomId", messageInfo.getRoomId());
            values.put("serverId", messageInfo.getServerId());
            values.put("userIdx", messageInfo.getUserIdx());
            values.put("insertTime", System.currentTimeMillis());
            // Each saved message is stamped with the current time and starts unread.
            values.put("unRead", 1);
            values.put("keywords", messageInfo.getKeywords());
            db.replaceOrThrow("system_message", null, values);
        }
        closeDatabase();
    }

    public boolean hasSystemMessageOfType(int contentType) {
        openDatabase();
        String querySql = " select * from system_message"
                + " where idx="
                + User.get().getIdx() + " and contentType=" + contentType;
        Cursor cursor = db.rawQuery(querySql, null);
        // Only the row count is needed; the columns selected by * are never read.
        long count = cursor.getCount();
        cursor.close();
        closeDatabase();
        return count > 0;
    }

    public void markSystemMessagesRead() {
        openDatabase();
        // Applies to every user's rows; there is no filter on idx here.
        String updateSql = "update system_message set unRead = 0 where unRead = 1";
        db.execSQL(updateSql);
        closeDatabase();
    }

    public void saveSysMessageRedDot(SysMessageRedDot redDot) {
        openDatabase();
        ContentValues values = new ContentValues();
        // The owner is always the logged-in user; id is not written, so the stored row's id is
        // left to the table.
        values.put("idx", User.get().getIdx());
        values.put("sysFlag", redDot.getSysFlag());
        values.put("commentFlag", redDot.getCommentFlag());
        values.put("praiseFlag", redDot.getPraiseFlag());
        db.replaceOrThrow("sysmessage_reddot", null, values);
        closeDatabase();
    }

    /**
     * 获取黑名单
     */
    public List<UserInfo> getBlacklist() {
        // Entries older than 15 days are pruned before reading; this runs outside this method's
        // own open/close pair.
        deleteExpiredBlacklist();
        openDatabase();
        List<UserInfo> listInfo = new ArrayList<>();
        String sql = " select * from black_list"
                + " where useridx="
                + User.get().getIdx();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            UserInfo info = new UserInfo();
            UserBase base = new UserBase();
            // Only blackidx, name and head are mapped back; the stored time is not returned.
            base.setUserIdx(cursor.getInt(cursor
                    .getColumnIndexOrThrow("blackidx")));
            base.setAnchorName(cursor.getString(cursor
                    .getColumnIndexOrThrow("name")));
            base.setSmallPic(cursor.getString(cursor
                    .getColumnIndexOrThrow("head")));
            info.setUserBase(base);
            listInfo.add(info);
        }
        cursor.close();
        closeDatabase();
        return listInfo;
    }

    /**
     * 保存黑名单用户到本地
     */
    public void saveBlacklistUser(UserInfo info) {
        openDatabase();
        long time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("useridx", User.get().getIdx());
        values.put("blackidx", info.getUserBase().getUserIdx());
        values.put("name", info.getUserBase().getAnchorName());
        values.put("head", info.getUserBase().getSmallPic());
        // The timestamp is the current time, so the 15-day expiry in deleteExpiredBlacklist counts
        // from this save.
        values.put("time", time);
        db.replaceOrThrow("black_list", null, values);
        closeDatabase();
    }

    /**
     * 删除超过15天的黑名单
     */
    private void deleteExpiredBlacklist() {
        // 1000 * 3600 * 24 * 15 = 1296000000 ms, which is 15 days. Rows at or before the cutoff
        // are deleted for every user.
        long requiredTime = System.currentTimeMillis() - 1000 * 3600 * 24
                * 15L;
        openDatabase();
        String where = "time<=?";
        String[] args = new String[]{String.valueOf(requiredTime)};
        db.delete("black_list", where, args);
        closeDatabase();
    }

    /**
     * 移除黑名单
     */
    public void removeFromBlacklist(long blackIdx) {
        openDatabase();
        // Deletes only the current user's entry for this blocked idx; other accounts' entries for
        // the same idx are kept.
        String where = "blackidx=? and useridx=?";
        String[] args = new String[]{String.valueOf(blackIdx),
                String.valueOf(User.get().getIdx())};
        db.delete("black_list", where, args);
        closeDatabase();
    }


}
