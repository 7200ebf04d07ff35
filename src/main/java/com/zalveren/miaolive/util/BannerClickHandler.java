package com.zalveren.miaolive.util;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.WebDialogFragment;

/**
 * What a tap on a home banner opens, as the home screen does for its own banners: a new-user ad
 * opens its link as a page (type 2) or a web dialog (type 1); any other ad opens its room when it
 * names one, else its link.
 */
public class BannerClickHandler {

    public static void handleBannerClick(FragmentActivity activity, AdInfo ad, int position) {
        if (activity == null || ad == null) return;
        String url = ad.getLink();
        if (ad.isNewPeople()) {
            if (ad.getType() == 2) {
                WebNavigator.open(activity, url);
            } else if (ad.getType() == 1) {
                FragmentManager manager = activity.getSupportFragmentManager();
                String tag = WebDialogFragment.class.getSimpleName();
                if (manager.findFragmentByTag(tag) != null) return;
                WebDialogFragment.newInstance(url, 3).show(manager, tag);
            }
        } else if (ad.getRoomId() != 0) {
            activity.startActivity(RoomActivity.getIntent(activity, new Anchor(ad)));
        } else if (!TextUtils.isEmpty(url)) {
            WebNavigator.openUrl(activity, url, position + 1);
        }
    }
}
