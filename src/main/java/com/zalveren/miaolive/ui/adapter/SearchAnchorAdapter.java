/*
 * Shows anchors from a nearby search, each with a photo and a location line. Binding the first row
 * sorts the backing list by distance. Each row then shows a place name, a distance in km, a
 * distance in meters or the default location text, depending on its position and distance. A row
 * tap builds an Anchor from the CityAnchor fields and opens its room.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemSearchAnchorBinding;
import com.zalveren.miaolive.model.CityAnchor;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.Collections;
import java.util.List;

public class SearchAnchorAdapter extends BaseAdapter<CityAnchor, ItemSearchAnchorBinding> {

    private Context context;
    private static final int IMAGE_SIZE = DeviceUtils.dp2px(120.0F);

    public SearchAnchorAdapter(List<CityAnchor> list, Context context) {
        super(list, R.layout.item_search_anchor);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull ItemSearchAnchorBinding binding, CityAnchor item, int index) {
        // When the first row is bound and has a distance, the backing list is sorted in place,
        // nearest first, and rows bound afterwards read that order.
        if (index == 0 && item.getDistance() != null) {
            Collections.sort(dataList,
                    (anchor, t1) -> anchor.getDistance().compareTo(t1.getDistance()));
        }

        String headPic = item.getPhoto();
        if (TextUtils.isEmpty(headPic)) {
            binding.userHead.setImageResource(R.drawable.default_head);
        } else {
            binding.userHead.setImage(headPic, IMAGE_SIZE, IMAGE_SIZE);
        }

        String area = item.getPosition();
        // With no position text, the row shows the default location label together with the
        // location icon.
        if (TextUtils.isEmpty(area)) {
            binding.cityText.setText(R.string.default_location);
            binding.localIcon.setVisibility(View.VISIBLE);
        } else {
            // With a position, a missing distance or one of 10 or more shows the position name.
            if (item.getDistance() == null) {
                binding.cityText.setText(area);
                binding.localIcon.setVisibility(View.VISIBLE);
            } else if (item.getDistance() >= 10) {
                if (!TextUtils.isEmpty(area)) {
                    binding.cityText.setText(area);
                    binding.localIcon.setVisibility(View.VISIBLE);
                } else {
                    double d = Math.round(item.getDistance() * 10) / 10.0;

                    String distance = context.getString(R.string.distance_km, String.valueOf(d));
                    binding.cityText.setText(distance);
                    binding.localIcon.setVisibility(View.GONE);
                }
            } else if (item.getDistance() > 1 && item.getDistance() < 10) {
                // Between 1 and 10, the distance is rounded to one decimal: 3.456 gives
                // round(34.56) = 35, then 3.5 km.
                double d = Math.round(item.getDistance() * 10) / 10.0;

                String distance = context.getString(R.string.distance_km, String.valueOf(d));
                binding.cityText.setText(distance);
                binding.localIcon.setVisibility(View.GONE);
            } else {
                // Distances up to 1 are shown in truncated meters: 0.35 gives 350 m and exactly 1
                // gives 1000 m. Under 0.001 the result is 0, which falls back to the default
                // location.
                int d = (int) (item.getDistance() * 1000);
                if (d == 0) {
                    binding.cityText.setText(R.string.default_location);
                    binding.localIcon.setVisibility(View.VISIBLE);
                } else {
                    String distance = context.getString(R.string.distance_m, d);
                    binding.cityText.setText(distance);
                    binding.localIcon.setVisibility(View.GONE);
                }
            }
        }

        binding.getRoot().setOnClickListener(v -> {
            // Throttled against rapid repeated taps.
            if (ClickThrottle.isFastClickDefault()) return;

            // RoomActivity takes an Anchor, so the city result's fields are copied across, with
            // the photo used as both the big and the small picture.
            Anchor anchor = new Anchor();
            anchor.setRoomId(item.getRoomid());
            anchor.setUserIdx(item.getUseridx());
            anchor.setServerId(item.getServerid());
            anchor.setAnchorName(item.getNickname());
            anchor.setGender(item.getSex());
            anchor.setBigPic(item.getPhoto());
            anchor.setSmallPic(item.getPhoto());
            anchor.setFlv(item.getFlv());
            anchor.setArea(item.getPosition());
            anchor.setStarLevel(item.getStarlevel());
            context.startActivity(RoomActivity.getIntent(context, anchor));
        });
    }
}
