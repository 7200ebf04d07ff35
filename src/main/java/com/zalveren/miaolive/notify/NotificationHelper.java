/*
 * Registers the device for push, tags and aliases the current user, and turns incoming push
 * payloads into system notifications. initPush registers the push clients and creates the "MB"
 * channel that showNotification later posts to. bindPushAlias sets sex and level tags and binds
 * the user index as the alias, and unbindPushAlias removes that alias and clears all
 * notifications. showNotification parses an outer JSON message, Base64-decodes its custom_content
 * into an inner JSON whose "other" object picks a room intent, a web intent or a diagnostic
 * command by msgtype, while title and text always come from the outer object.
 */
package com.zalveren.miaolive.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.hudong.qianmeng.R;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.tg.base.crypto.CryptoHelper;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.services.GTMessageService;
import com.zalveren.miaolive.services.PingService;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.AppLogger;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.push.PushClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知管理
 */
public class NotificationHelper {

    /**
     * 绑定个推别名
     */
    public static void bindPushAlias() {
        // Tags are sent before the alias is bound, and both describe the same current user, whose
        // index becomes the alias string.
        User user = User.get();
        setPushTags(user);
        PushManager.getInstance().bindAlias(AppHolder.getInstance(), String.valueOf(user.getIdx()));
    }

    public static void setPushTags(User user) {

        String levelXz;
        // Any sex value other than 1, including 0 for unset, is tagged with the girl string.
        String sexXz = user.getSex() == 1 ? AppHolder.getInstance().getString(R.string.boy) :
                AppHolder.getInstance().getString(R.string.girl);

        // Grade levels fall into three bands: below 16 is low, 16 to 49 is middle, and 50 and up
        // is high, so level 30 gets the middle string.
        if (user.getGradeLevel() < 16) {
            levelXz = AppHolder.getInstance().getString(R.string.Level_low);

        } else if (16 <= user.getGradeLevel() && user.getGradeLevel() < 50) {
            levelXz = AppHolder.getInstance().getString(R.string.Level_middle);

        } else if (50 <= user.getGradeLevel()) {
            levelXz = AppHolder.getInstance().getString(R.string.Level_high);
        } else {
            levelXz = AppHolder.getInstance().getString(R.string.Level_low);
        }

        String[] tags = {sexXz, levelXz};

        Tag[] tagParam = new Tag[tags.length];
        // Each tag string gets its own Tag, keeping the sex tag first and the level tag second.
        for (int i = 0, len = tags.length; i < len; i++) {
            Tag t = new Tag();
            t.setName(tags[i]);
            tagParam[i] = t;
        }
        // The current time in milliseconds is passed as the serial number of this setTag call.
        long sn = System.currentTimeMillis();
        PushManager.getInstance().setTag(AppHolder.getInstance(), tagParam, "" + sn);
    }

    public static void createNotificationChannel() {
        // Notification channels exist only from Android O, and NotificationCompat ignores the
        // channel id on older releases, so nothing needs creating there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        Context context = AppHolder.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // An existing channel is left as it is, so repeated calls from initPush do nothing.
        NotificationChannel channel = manager.getNotificationChannel("MB");
        if (channel != null) {
            return;
        }
        // The id "MB" must match the one showNotification passes to its builder, or notifications
        // on Android O and later have no channel to post to.
        channel = new NotificationChannel("MB",
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("");
        channel.enableLights(true);
        channel.enableVibration(true);
        manager.createNotificationChannel(channel);
    }

    /**
     * 解绑个推别名并清除通知
     */
    public static void unbindPushAlias() {
        User user = User.get();
        Context context = AppHolder.getInstance().getApplicationContext();
        PushManager.getInstance().unBindAlias(context, String.valueOf(user.getIdx()), true);
        // This clears every notification from the app, including the one posted under the user
        // index by showNotification.
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void initPush() {
        // PushClient is always registered; the second push service is registered and turned on
        // only when isMoreInLiveApp returns true.
        PushClient.INSTANCE.register(AppHolder.getInstance());
        if (AppPackageUtils.isMoreInLiveApp()) {
            PushManager.getInstance().registerPushIntentService(AppHolder.getInstance(), GTMessageService.class);
            PushManager.getInstance().turnOnPush(AppHolder.getInstance());
        }
        // The channel is created last, whichever push services were registered.
        createNotificationChannel();
    }

    /**
     * Handles msgtype 999. logType 1 starts PingService with pingIp, 2 and 3 do nothing, and any
     * other value, including a missing logType read as 0, uploads logs.
     */
    private static void handlePingCommand(Context context, JSONObject jsonObject) {
        int type = jsonObject.optInt("logType");
        switch (type) {
            case 1:
                Intent intent = new Intent(context, PingService.class);
                intent.putExtra("ip", jsonObject.optString("pingIp"));
                context.startService(intent);
                break;
            case 2:
            case 3:
                break;
            default:
                AppLogger.uploadLogs();
                break;
        }
    }

    public static void showNotification(String msg) {
        Context context = AppHolder.getInstance().getApplicationContext();
        // An empty or null message is dropped before any parsing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Intent si = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(msg);
            // custom_content holds Base64 text that decodes to a second JSON document, whose
            // "other" object carries the routing fields.
            String custom_content = jsonObject.optString("custom_content");
            byte[] bytes = Base64.decode(custom_content, Base64.DEFAULT);
            JSONObject other = new JSONObject(new String(bytes)).getJSONObject("other");
            int pushType = other.optInt("msgtype");
            // msgtype 1 opens a live room and 2 opens a web page; other values leave si null, so
            // the notification still shows but does nothing when tapped.
            if (pushType == 1) {
                si = buildRoomIntent(context, other);
            } else if (pushType == 2) {
                si = buildWebIntent(context, other);
            } else if (pushType == 999) {
                handlePingCommand(context, other);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MB");
            if (si != null) {
                // Because request code 0 and FLAG_UPDATE_CURRENT are the same every time, each new
                // push updates the extras of the earlier pending intent instead of making another.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, si,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(contentIntent);
            }
            // Title and content come from the outer JSON, and optString turns missing keys into
            // empty strings.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                    .setContentTitle(jsonObject.optString("title"))
                    .setSmallIcon(R.drawable.push_small)
                    .setContentText(jsonObject.optString("content"))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            // These assignments replace what the builder set: default sound, vibration and lights
            // are turned on, and the notification is dismissed when tapped.
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            User user = User.get();
            // The user index is the notification id, so each new push replaces the previous one
            // instead of stacking.
            NotificationManagerCompat.from(context).notify(user.getIdx(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Intent buildRoomIntent(Context context, JSONObject jsonObject) {
        // A null return from any guard leaves the notification with no tap action.
        if (context == null || jsonObject == null) {
            return null;
        }
        User user = User.get();
        // Room pushes open a room only for a logged-in user.
        if (!user.isLogin()) {
            return null;
        }
        Anchor anchor = new Anchor();
        // Missing fields read as 0 through optInt, and isLegal decides whether the combination can
        // open a room.
        anchor.setRoomId(jsonObject.optInt("roomid"));
        anchor.setServerId(jsonObject.optInt("serverid"));
        anchor.setUserIdx(jsonObject.optInt("useridx"));
        if (!anchor.isLegal()) {
            return null;
        }
        Intent intent = RoomActivity.getIntent(context.getApplicationContext(), anchor);
        // The activity is started from a PendingIntent outside any existing activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Intent buildWebIntent(Context context, JSONObject jsonObject) {
        // A missing http field gives an empty string, so no intent is built.
        String http = jsonObject.optString("http");
        if (TextUtils.isEmpty(http)) {
            return null;
        }
        if (!http.startsWith("http")) {
            http = "https://" + http;
        }
        User user = User.get();
        if (user == null) {
            return null;
        }
        // The user index, password and a push source marker are joined with "|", encrypted,
        // Base64-encoded without line breaks and appended as the token parameter.
        String originStr = "?useridx=" + user.getIdx() + "|token=" + user.getPassword() + "|from=androidpush";
        byte[] encrypt = CryptoHelper.getInstance().encrypt("YOUR_ENCRYPTION_KEY".getBytes(), originStr);
        String encode = "";
        // If encryption returns null, the page opens without a token.
        if (encrypt != null) {
            encode = "?token=" + Base64.encodeToString(encrypt, Base64.NO_WRAP);
        }
        String url = http + encode;

        return WebActivity.getIntent(context, url, context.getResources().getString(R.string.app_name));
    }
}
