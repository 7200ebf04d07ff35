/*
 * Shows the heads of up to 20 room users in a row, followed by one trailing cell with the number
 * of further people. The constructor and updateUsers both fill items through fillUsers, which
 * copies at most 20 users. getItemCount adds one slot for the trailing cell, and bindView picks
 * that cell when position equals items.size(). updateUsers is throttled by a static timestamp that
 * all instances share, so any call within 500 ms of the last accepted update is dropped.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.adapter.CommonAdapter;
import com.hudong.qianmeng.R;
import com.tg.base.util.LevelResources;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.RoomVisibility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends CommonAdapter<RoomUser> {

    /**
     * People beyond the passed user list, never below 0; it stays 0 until updateUsers is first
     * accepted, so the trailing cell starts hidden.
     */
    private int extraCount;

    /**
     * Static, so one adapter's update also blocks updates on every other instance for 500 ms.
     */
    private static long lastUpdateTime;

    public GalleryAdapter(FragmentActivity activity, List<RoomUser> users) {
        super(activity, R.layout.room_user_head, users);
        LayoutInflater.from(activity);
        DeviceUtils.dp2px(33f);
        // A fresh list is assigned before fillUsers, so its clear() acts on this list rather than
        // on whatever the superclass stored.
        items = new ArrayList<>();

        fillUsers(users);
    }

    /**
     * Clears items and copies the first 20 users; a null list leaves items empty.
     */
    private void fillUsers(List<RoomUser> users) {
        items.clear();

        if (users != null) {
            if (users.size() <= 20) {
                items.addAll(users);
            } else {
                for (int i = 0; i < 20; i++) {
                    items.add(users.get(i));
                }
            }
        }
    }

    /**
     * Example: 25 users give items of 20 and a count of 21; an empty list gives 1, the trailing
     * cell alone.
     */
    @Override
    public int getItemCount() {
        if (items == null) return 0;

        int count = items.size();
        if (count > 20) count = 20;
        return 1 + count;
    }

    @Override
    public void bindView(com.app.ui.adapter.ViewHolder holder, RoomUser roomUser, int position) {
        CircleImageView civHead = holder.getView(R.id.iv_user_head);
        PhotoView ivVipHead = holder.getView(R.id.iv_vip_head);
        ImageView ivLevel = holder.getView(R.id.iv_level);
        TextView tvTourist = holder.getView(R.id.tv_tourist);
        ivVipHead.setVisibility(View.GONE);
        // The slot after the last user is the "more people" cell; it hides the head and level and
        // shows only the count text.
        if (position == items.size()) {
            civHead.setVisibility(View.GONE);
            ivLevel.setVisibility(View.GONE);
            // Example: personCount 30 with 25 users gives extraCount 5, so the cell shows 5; at 0
            // it is hidden.
            tvTourist.setVisibility(extraCount > 0 ? View.VISIBLE : View.GONE);
            tvTourist.setText(activity.getString(R.string.room_people, String.valueOf(extraCount)));
        } else {
            civHead.setVisibility(View.VISIBLE);
            ivLevel.setVisibility(View.VISIBLE);
            tvTourist.setVisibility(View.GONE);

            civHead.setBorderColor(ContextCompat.getColor(activity, LevelResources.getHeadColorGrade(roomUser.getGrandLevel())));
            civHead.setBorderWidth(DeviceUtils.dp2px(1f));

            // Users flagged by the visibility check on their level and invisible flag get the
            // secret-user icon in place of their photo.
            if (RoomVisibility.isBit2OrBit0Set(roomUser.getLevel(), roomUser.getInvisible())) {
                civHead.setImageResource(R.drawable.icon_secret_user);
            } else {
                civHead.setImage(roomUser.getPhoto());
            }

            int level = roomUser.getLevel();

            // Level icons start at level 11; lower levels use INVISIBLE so the slot keeps its
            // space.
            if (level >= 11) {
                ivLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(LevelResources.getLevelIcon(level));
            } else {
                ivLevel.setVisibility(View.INVISIBLE);
            }

            // A frame effect of props type 2 prefers a locally cached file in the props_store
            // cache; without one it loads the small cartoon URL, and WebP sources are played as
            // animations.
            PropsInfo propsInfo = PropsManager.getInstance().findPropsInfo(roomUser.getPicFrameEffect(), 2);
            if (propsInfo != null) {
                ivVipHead.setVisibility(View.VISIBLE);
                // The file name is the enter-cartoon path after its own last '/'.
                String cartoonName = propsInfo.getEnterCartoon().substring(propsInfo.getEnterCartoon().lastIndexOf("/") + 1);
                File cacheFile = FileUtils.getCacheFile(activity, "props_store");
                File file = new File(cacheFile, cartoonName);
                if (file.exists() && !file.isDirectory()) {
                    if (FileUtils.isWebpPath(file.getAbsolutePath())) {
                        ivVipHead.setWebpAnim(file);
                    } else {
                        ivVipHead.setImageFire(file);
                    }

                } else {
                    if (FileUtils.isWebpPath(propsInfo.getSmallCartoon())) {
                        ivVipHead.setWebpAnim(propsInfo.getSmallCartoon());
                    } else {
                        ivVipHead.setImage(propsInfo.getSmallCartoon());
                    }
                }
            } else {
                // Stops any animation left from an earlier binding before hiding the frame.
                ivVipHead.stopWebAnim();
                ivVipHead.setVisibility(View.GONE);
            }
        }
    }


    /**
     * users must not be null, because its size is read. The timestamp is written only after an
     * accepted update, so dropped calls do not extend the 500 ms window; example: a call 300 ms
     * after the last accepted one returns with nothing changed.
     */
    public void updateUsers(List<RoomUser> users, int personCount) {
        long deltaTime = System.currentTimeMillis() - lastUpdateTime;
        if (deltaTime < 500) return;

        extraCount = personCount - users.size();
        if (extraCount < 0) extraCount = 0;

        fillUsers(users);
        notifyDataSetChanged();

        lastUpdateTime = System.currentTimeMillis();
    }
}
