/*
 * Manages the app's local SQLite file "miao.db" at schema version 14 through Android's
 * SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade when the stored version is
 * lower. onCreate builds every table at the current shape. onUpgrade replays the steps from the
 * stored version onward. hasColumn lets those steps skip ALTER statements whose column already
 * exists, so a step that runs twice does no harm.
 */
package com.zalveren.miaolive.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalveren.miaolive.util.LogUtil;

/**
 * Describe: 数据库文件
 */
public class MiaoDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Version 14 must move up together with any new case in onUpgrade and any schema change in
     * onCreate, or existing installs never receive the new step.
     */
    public MiaoDatabaseHelper(Context context) {
        super(context, "miao.db", null, 14);
    }

    /**
     * Returns false when the table is absent, because the query then yields no row and createSQL
     * stays null.
     */
    public boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // The table name is formatted directly into the query, so it must be a plain identifier
        // without quotes.
        String sql = String.format("select sql from sqlite_master where type = 'table' and name = '%s'", table);
        String createSQL = null;
        Cursor c = db.rawQuery(sql, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    // The "sql" column holds the full CREATE text, including any columns that
                    // later ALTER ADD statements appended.
                    createSQL = c.getString(c.getColumnIndex("sql"));
                }
            } finally {
                c.close();
            }
        }
        // This is a substring test over the whole CREATE text, not an exact column match, so
        // "time" would also match "tab_time" or "insertTime".
        return createSQL != null && createSQL.contains(column);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column here is NOT NULL, but an upgraded database receives nickname, head and
        // login through the version-13 step as nullable columns.
        db.execSQL(" CREATE TABLE IF NOT EXISTS login (id integer primary key autoincrement," +
                "  uid text not null," +
                "  password text not null," +
                "  idx integer not null," +
                "  type integer not null, time integer not null," +
                "  nickname text not null, head text not null, login integer not null); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS chat_list (from_id integer primary key," +
                "  from_name text not null," +
                "  from_head text not null," +
                "  from_sex integer not null," +
                "  from_level integer not null, user_id integer not null, content text not null, time integer not null, unread integer not null, nplatform integer not null, rare_number integer not null, from_grade integer not null); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS chat_content (from_id integer not null," +
                "  from_name text," +
                "  from_head text," +
                "  from_sex integer," +
                "  from_level integer, to_id integer not null," +
                "  to_name text," +
                "  to_head text," +
                "  to_sex integer," +
                "  to_level integer, content text not null, is_read integer, tab_time integer, time integer not null ); ");
        // Unlike the other statements this has no IF NOT EXISTS, so it must run only on a file
        // where city does not exist yet.
        db.execSQL("CREATE VIRTUAL TABLE city USING fts3 ( suggest_text_1 , suggest_text_2 ); ");//省市地区

        db.execSQL(" CREATE TABLE IF NOT EXISTS black_list (id integer primary key autoincrement," +
                "  useridx integer not null," +
                " blackidx integer not null," +
                " name text not null," +
                "  head text not null," +
                "  time integer not null" +
                " ); ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS system_message (id integer primary key autoincrement," +
                "  idx integer not null," +
                " contentType integer not null," +
                " time text not null," +
                " content text," +
                "  title text," +
                "  imgurl text," +
                "  url text ," +
                "  roomId integer ," +
                "  serverId integer ," +
                "  userIdx integer ," +
                "  insertTime long ," +
                " unRead integer ," +
                "  keywords text" +
                " ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS sysmessage_reddot (id integer primary key autoincrement," +
                "  idx integer not null," +
                " sysFlag integer not null," +
                " commentFlag integer not null," +
                " praiseFlag integer" +//是否有点赞小红点
                " ); ");
        db.execSQL(" CREATE TABLE IF NOT EXISTS exit_room_follow (id integer primary key autoincrement," +
                "  useridx integer not null," +
                " exitTime long" +
                "); ");

        db.execSQL(" CREATE TABLE IF NOT EXISTS common_gift (giftId integer primary key," +
                "  useridx integer not null," +
                " sendTime long not null" +
                "); ");

        LogUtil.e("xiaoming", "SQLiteOpenHelper onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.e("xiaoming", "SQLiteOpenHelper onUpgrade   oldVersion=" + oldVersion + "  newVersion=" + newVersion);
        // No case ends with break, so control falls through from the matching case to the end. For
        // example, oldVersion 10 runs cases 10, 11, 12 and 13 and adds nplatform, rare_number,
        // from_grade and the three login columns. An oldVersion outside 1–13 skips the switch
        // entirely.
        switch (oldVersion) {
            case 1:
                // This runs only when upgrading from version 1, which had no city table.
                db.execSQL("CREATE VIRTUAL TABLE city USING fts3 ( suggest_text_1 , suggest_text_2 ); ");

            case 2:
                // From oldVersion 2 down, each step creates the tables introduced in that version.
                // IF NOT EXISTS keeps those steps harmless if a table is already there.
                db.execSQL(" CREATE TABLE IF NOT EXISTS black_list (id integer primary key autoincrement," +
                        "  useridx integer not null," +
                        " blackidx integer not null," +
                        " name text not null," +
                        "  head text not null," +
                        "  time integer not null" +
                        " ); ");

            case 3:
                db.execSQL(" CREATE TABLE IF NOT EXISTS system_message (id integer primary key autoincrement," +
                        "  idx integer not null," +
                        " contentType integer not null," +
                        " time text not null," +
                        " content text," +
                        "  title text," +
                        "  imgurl text," +
                        "  url text ," +
                        "  roomId integer ," +
                        "  serverId integer ," +
                        "  userIdx integer ," +
                        "  insertTime long ," +
                        " unRead integer ," +
                        "  keywords text" +
                        " ); ");
            case 4:
                db.execSQL(" CREATE TABLE IF NOT EXISTS sysmessage_reddot (id integer primary key autoincrement," +
                        "  idx integer not null," +
                        " sysFlag integer not null," +
                        " commentFlag integer not null," +
                        " praiseFlag integer" +//是否有点赞小红点
                        " ); ");
            // From here on, each ALTER is guarded by hasColumn, because SQLite rejects ADD of a
            // column that already exists.
            case 5:
                //从第五版加到第六版本sqlite增加字段
                if (!hasColumn(db, "chat_content", "tab_time")) {
                    db.execSQL("alter table chat_content add tab_time integer");
                }
                if (!hasColumn(db, "system_message", "imgurl")) {
                    // This adds imgurl as integer, whereas onCreate declares it as text.
                    db.execSQL("alter table system_message add imgurl integer");
                }
            case 6:
                // Columns added by ALTER have no NOT NULL constraint or default, so existing rows
                // read null in them.
                if (!hasColumn(db, "system_message", "title")) {
                    db.execSQL("alter table system_message add title text");
                }
            case 7:
                if (!hasColumn(db, "system_message", "unRead")) {
                    db.execSQL("alter table system_message add unRead integer");
                }
            case 8:
                // Both tables that onCreate declares last are added together in this single step.
                db.execSQL(" CREATE TABLE IF NOT EXISTS exit_room_follow (id integer primary key autoincrement," +
                        "  useridx integer not null," +
                        " exitTime long" +
                        "); ");
                db.execSQL(" CREATE TABLE IF NOT EXISTS common_gift (giftId integer primary key," +
                        "  useridx integer not null," +
                        " sendTime long not null" +
                        "); ");
            case 9:
                if (!hasColumn(db, "system_message", "keywords")) {
                    db.execSQL("alter table system_message add keywords text");
                }
            case 10:
                if (!hasColumn(db, "chat_list", "nplatform")) {
                    db.execSQL("alter table chat_list add nplatform integer");
                }
            case 11:
                if (!hasColumn(db, "chat_list", "rare_number")) {
                    db.execSQL("alter table chat_list add rare_number integer");
                }
            case 12:
                if (!hasColumn(db, "chat_list", "from_grade")) {
                    db.execSQL("alter table chat_list add from_grade integer");
                }
            case 13:
                // Only nickname is checked, so the three columns are treated as arriving together.
                // A table holding nickname but lacking head or login would not be completed here.
                if (!hasColumn(db, "login", "nickname")) {
                    db.execSQL("alter table login add nickname text");
                    db.execSQL("alter table login add head text");
                    db.execSQL("alter table login add login integer");
                }

        }

        // This runs after the switch for every upgrade, whatever oldVersion is. It ensures
        // system_message has imgurl even when case 5 was skipped.
        if (!hasColumn(db, "system_message", "imgurl")) {
            db.execSQL("alter table system_message add imgurl integer");
        }
    }

}
