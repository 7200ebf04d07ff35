/*
 * Binds mixed search results, users and rooms, to item_search rows. searchType decides both what
 * is shown and where a tap goes: 1 opens a room through RoomActivity.getIntent, 2 opens a voice
 * room, and any other value is treated as a user. Rows whose liveType is 1 show a live badge with
 * a frame animation. The adapter keeps the last started animation so the host can stop it through
 * stopAnimation.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSearchBinding;
import com.zalveren.miaolive.model.Search;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class SearchAdapter extends BaseAdapter<Search, ItemSearchBinding> {
    /**
     * Head image decode size, 40dp in pixels, computed once.
     */
    private static final int IMAGE_SIZE = DeviceUtils.dp2px(40.0F);
    /**
     * Holds only the animation most recently started by startAnimation; earlier ones are not kept.
     */
    private AnimationDrawable animation;
    private OnSearchItemClickListener clickListener;
    private final Context context;

    public SearchAdapter(Context context, List<Search> list) {
        super(list, R.layout.item_search);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull ItemSearchBinding binding, Search search, int position) {
        String headPic = search.getSmallPic();
        // An empty or null small picture falls back to the bundled default head.
        if (TextUtils.isEmpty(headPic)) {
            binding.headView.setImageResource(R.drawable.default_head);
        } else {
            binding.headView.setImage(headPic, IMAGE_SIZE, IMAGE_SIZE);
        }

        binding.cityText.setText(search.getNickname());
        // Selecting the text view lets a marquee ellipsize scroll when the layout uses one.
        binding.cityText.setSelected(true);

        // The gender icon and the grade are set only for user results (type 0).
        if (search.getSearchType() == 0) {
            binding.rightIcon.setImageResource(search.getGender() == 1 ? R.drawable.boy : R.drawable.girl);
            binding.gradeView.initLevelRes(search.getLevel(), search.getGradeLevel());
        }

        if (search.getSearchType() == 0) {
            // The signature is trimmed, so one made only of spaces, such as "  ", becomes "" and
            // shows default_sign.
            String status = search.getSign().trim();
            if ("".equals(status)) {
                status = context.getString(R.string.default_sign);
            }
            binding.statusText.setText(status);
            binding.statusText.setSelected(true);
        }

        if (search.getLiveType() == 1) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.leftIcon.setVisibility(View.VISIBLE);
            // This drawable must be an AnimationDrawable, because startAnimation casts the view's
            // drawable to it.
            binding.leftIcon.setImageResource(R.drawable.animation_search_user_living);
            startAnimation(binding.leftIcon);
        } else {
            binding.nameText.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(v -> {
            // Throttled so that a quick double tap does not open two screens.
            if (ClickThrottle.isFastClickDefault()) return;

            // A row tap on types 1 and 2 opens the room; every other type opens the user center
            // page.
            if (search.getSearchType() == 1) {
                context.startActivity(RoomActivity.getIntent(context, search.getRoomid(),
                        search.getServerid(), search.getNickname(), search.getSmallPic()));
            } else if (search.getSearchType() == 2){
                context.startActivity(RoomActivity.getVoiceIntent(context, search.getRoomid(),
                        search.getServerid(), search.getNickname(), search.getSmallPic(),
                        search.getUserIdx()));
            } else {
                context.startActivity(UserCenterActivity.getIntent(context, search.getUserIdx()));
            }
        });

        // The name label opens rooms the same way, but hands other types to the click listener
        // instead of opening the user page. The label is visible only on live rows.
        binding.nameText.setOnClickListener(v -> {
            if (search.getSearchType() == 1) {
                context.startActivity(RoomActivity.getIntent(context, search.getRoomid(),
                        search.getServerid(), search.getNickname(), search.getSmallPic()));
            } else if (search.getSearchType() == 2){
                context.startActivity(RoomActivity.getVoiceIntent(context, search.getRoomid(),
                        search.getServerid(), search.getNickname(), search.getSmallPic(),
                        search.getUserIdx()));
            } else {
                if (clickListener != null) {
                    clickListener.onItemClick(search);
                }
            }
        });
    }

    public void setClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.clickListener = onSearchItemClickListener;
    }

    /**
     * Starts the frame animation of the view's current drawable and keeps it for stopAnimation.
     */
    public void startAnimation(ImageView imageView) {
        animation = (AnimationDrawable) imageView.getDrawable();
        animation.start();
    }

    /**
     * Does nothing when no animation was started or the kept one is no longer running.
     */
    public void stopAnimation() {
        if (animation == null) return;

        if (animation.isRunning()) {
            animation.stop();
        }
    }

    public interface OnSearchItemClickListener {
        void onItemClick(Search search);
    }
}
