/*
 * Routes an incoming Intent's data URI to a screen. A moreinlive-scheme URI is dispatched by host
 * to a room, the auth login page or a web page, and a URI with any other scheme is parsed as a
 * room link. Afterwards, only when isMoreInLiveApp is true, it starts install-referrer tracking
 * and asks the Facebook SDK for a deferred app link. It also opens any pending dynamic-data URL
 * once, clearing it so it does not open again.
 */
package com.zalveren.miaolive.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.activity.AuthLoginActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;

public class DeepLinkHandler {

    /**
     * roomId and serviceId are required ints, and a missing or non-numeric roomType also fails:
     * any of these throws and the whole link is ignored. userIdx is optional and falls back to 0,
     * and a missing roomType means 0. For example, roomId=12&serviceId=3 opens room 12 on service
     * 3 with otherId 0 and roomType 0.
     */
    private static void handleRoomUri(Activity activity, Uri uri) {
        try {
            String roomTypeParam = uri.getQueryParameter("roomType");
            if (roomTypeParam == null) {
                roomTypeParam = "0";
            }
            int roomId = Integer.parseInt(uri.getQueryParameter("roomId"));
            int tagServer = Integer.parseInt(uri.getQueryParameter("serviceId"));
            int otherId = 0;
            try {
                otherId = Integer.parseInt(uri.getQueryParameter("userIdx"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int roomType = Integer.parseInt(roomTypeParam);
            Intent intent = RoomActivity.getRoomIntent(activity, roomId, tagServer, otherId, roomType);
            // A null intent from getRoomIntent means nothing is started.
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void handleDeepLink(Activity activity, Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // The scheme comparison is exact and case-sensitive.
            if (TextUtils.equals(uri.getScheme(), "moreinlive")) {
                String host = uri.getHost();
                if (host != null) {
                    // Hosts other than the four listed fall through with no action.
                    switch (host) {
                        case "room":
                            handleRoomUri(activity, uri);
                            break;
                        case "auth":
                        case "livehelper":
                            Intent toAuthPageIntent = new Intent(activity, AuthLoginActivity.class);
                            // The whole URI is forwarded so the login page can read its
                            // parameters.
                            toAuthPageIntent.setData(uri);
                            activity.startActivity(toAuthPageIntent);
                            break;
                        case "web":
                            String url = uri.getQueryParameter("url");
                            if (url != null) {
                                WebNavigator.open(activity, url);
                            }
                            break;
                    }
                }
            } else {
                // Any other scheme, http included, goes through the room parser and opens
                // something only if the URI carries the numeric room parameters.
                handleRoomUri(activity, intent.getData());
            }
        }
        if (AppPackageUtils.isMoreInLiveApp()) {
            InstallReferrerHelper.INSTANCE.start(activity);
            // The callback can arrive after this method returns. Only targets beginning with
            // "http" are opened, which also covers https.
            AppLinkData.fetchDeferredAppLinkData(activity,
                    appLinkData -> {
                        if (appLinkData != null) {
                            Uri targetUri = appLinkData.getTargetUri();
                            if (targetUri != null && targetUri.toString().startsWith("http")) {
                                WebNavigator.open(activity, targetUri.toString());
                            }
                        }
                    });

            TextHolder data = AppHolder.getInstance().getDynamicData();
            if (data != null) {
                String desc = data.getDesc();
                if (desc != null) {
                    WebNavigator.open(activity, desc);
                    // Cleared after opening so the same URL is not opened again on the next call.
                    AppHolder.getInstance().setDynamicData(null);
                }
            }
        }
    }
}
