/*
 * Binds voice-room cards in a diffing list. Each card gets a background picked from its position,
 * the room picture, head count, name, notice, a formatted cash figure and up to five online-user
 * avatars. Rows are the same entry when their room ids match, and are rebound when equals reports
 * a difference.
 */
package com.zalveren.miaolive.ui.voiceroom.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.tg.base.model.Anchor;
import com.tg.base.model.Pic;
import com.tg.base.model.VoiceItem;
import com.zalveren.miaolive.base.BaseDiffAdapter;
import com.zalveren.miaolive.databinding.ItemVoiceRoomLdBinding;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends BaseDiffAdapter<VoiceItem, ItemVoiceRoomLdBinding> {

    private final Context context;

    public VoiceAdapter(Context context, List<VoiceItem> items) {
        super(items, R.layout.item_voice_room_ld);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull ItemVoiceRoomLdBinding binding, VoiceItem item, int position) {

        // Backgrounds cycle in groups of four: remainder 0 takes the first shape, 3 takes the
        // fourth, and 1 and 2 share the second. For example, position 7 gives 7 % 4 = 3, the
        // fourth shape.
        switch (position % 4) {
            case 0:
                binding.layoutItem.setBackgroundResource(R.drawable.shape_bg_item_voice_1);
                break;
            case 3:
                binding.layoutItem.setBackgroundResource(R.drawable.shape_bg_item_voice_4);
                break;
            default:
                binding.layoutItem.setBackgroundResource(R.drawable.shape_bg_item_voice_2);
                break;
        }

        binding.ivRoom.setImage(item.getRoomPic());
        binding.tvNum.setText(context.getString(R.string.item_voice_room_num, item.getAllNum()));
        // Concatenating with an empty string always hands a String to setText, so a null name
        // shows as the text "null".
        binding.tvRoomName.setText(item.getRoomName() + "");
        binding.tvNotice.setText(item.getNotice());
        binding.tvCash.setText(NumberFormatUtil.formatCash(context, item.getCash()));

        // show at most 5 online user avatars
        List<Pic> pics = new ArrayList<>();
        // Each online anchor's small picture is wrapped in a Pic, and the loop stops once five are
        // collected. A room with eight online users therefore shows its first five avatars, and
        // one with none passes an empty list.
        for (Anchor anchor : item.getOnlineUser()) {
            Pic pic = new Pic();
            pic.setPic(anchor.getSmallPic());
            pics.add(pic);
            if (pics.size() == 5) {
                break;
            }
        }
        binding.onlineAvatarView.setData(pics);
    }

    @Override
    public boolean isSameItem(@NonNull VoiceItem oldItem, @NonNull VoiceItem newItem) {
        return oldItem.getRoomId() == newItem.getRoomId();
    }

    @Override
    public boolean hasSameContents(@NonNull VoiceItem oldItem, @NonNull VoiceItem newItem) {
        return oldItem.equals(newItem);
    }
}
