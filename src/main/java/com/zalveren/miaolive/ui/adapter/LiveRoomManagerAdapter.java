/*
 * Fills a sectioned room-management list in which each entry is either a header or a room of one
 * of three model types. The base class calls convertHeader for header entries and convert for the
 * other entries. convert checks the wrapped object's type and fills in the title, the avatar and a
 * role label, using bindDuty for the shared role rules. Taps on the enter and settings buttons go
 * through the base adapter's child-click mechanism.
 */
package com.zalveren.miaolive.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.LiveRoom;
import com.zalveren.miaolive.model.RoomManagerSection;
import com.zalveren.miaolive.ui.multiplayervideo.model.MyMultiRoom;
import com.zalveren.miaolive.ui.voiceroom.model.MyVoiceRoom;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveRoomManagerAdapter extends BaseSectionQuickAdapter<RoomManagerSection, ViewHolder> {

    /**
     * The header layout goes to the super constructor and the row layout is set afterwards.
     * Registering both button ids is what lets their taps reach a child-click listener.
     */
    public LiveRoomManagerAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.enter_my_room,R.id.setting_manager);
    }

    /**
     * Maps lead to the role text: 100 gives room_host, 90 gives voice_own_manager and any other
     * value gives chat_room_manager. Leads 100 and 90 share the host icon; for example, lead 80
     * gets chat_room_manager with the manager icon.
     */
    private void bindDuty(ViewHolder holder, int lead){
        if(lead == 100){
            holder.setText(R.id.duty, R.string.room_host);
        }else if(lead == 90){
            holder.setText(R.id.duty, R.string.voice_own_manager);
        }else {
            holder.setText(R.id.duty, R.string.chat_room_manager);
        }

        holder.setImageResource(R.id.iv_user_type,lead==100||lead==90?R.drawable.icon_room_host:R.drawable.icon_room_manager);
    }

    /**
     * 构建标题文字
     */
    private SpannableStringBuilder buildRoomTitle(String nickname){
        // The last four characters of the formatted string are tinted black_60 and everything
        // before them black. For a 10-character result, indexes 0–5 are black and 6–9 are
        // black_60.
        String  str =AppHolder.getInstance().getString(R.string.whose_room,nickname);
        SpannableStringBuilder stylePrice = new SpannableStringBuilder(str);
        stylePrice.setSpan(new ForegroundColorSpan(Color.BLACK), 0,str.length()-4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stylePrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppHolder.getInstance(), R.color.black_60)), str.length()-4, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return stylePrice;
    }

    /**
     * Used instead of bindDuty for room type 3, so those rows show voice_anchor whatever their
     * lead is.
     */
    private void bindAnchorDuty(ViewHolder holder) {
        holder.setText(R.id.duty, R.string.voice_anchor);
        holder.setImageResource(R.id.iv_user_type, R.drawable.icon_room_manager);
    }



    @Override
    @NotNull
    protected ViewHolder createBaseViewHolder(@NotNull View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convertHeader(@NotNull ViewHolder helper, @NotNull RoomManagerSection item) {
        // A header whose object is not a String keeps the recycled view's old text.
        if (item.getObject() instanceof String){
            helper.setText(R.id.room_section, (String) item.getObject());
        }

    }

    @Override
    protected void convert(@NonNull ViewHolder holder, RoomManagerSection item) {
        // Each type is checked on its own. The LiveRoom branch uses the styled title and always
        // hides the settings button.
        if (item.getObject() instanceof LiveRoom){
            LiveRoom liveRoom = (LiveRoom) item.getObject();
            holder.setText(R.id.whose_room,buildRoomTitle(((LiveRoom) item.getObject()).getNickname()));
            holder.setImageById(R.id.user_head_room,liveRoom.getPhoto());
            bindDuty(holder,liveRoom.getLead());
            holder.setVisible(R.id.setting_manager,false);
        }

        if (item.getObject() instanceof MyVoiceRoom){
            MyVoiceRoom myVoiceRoom = (MyVoiceRoom) item.getObject();
            holder.setText(R.id.whose_room,((MyVoiceRoom) item.getObject()).getNickname());
            holder.setImageById(R.id.user_head_room,myVoiceRoom.getPhoto());
            // The settings button is removed only when lead is 50.
            holder.setGone(R.id.setting_manager,myVoiceRoom.getLead() == 50);
            if (myVoiceRoom.getRoomType()==3){//主播房
                bindAnchorDuty(holder);
            }else {
                bindDuty(holder,myVoiceRoom.getLead());
            }
        }
        if (item.getObject() instanceof MyMultiRoom){
            MyMultiRoom multiRoom = (MyMultiRoom) item.getObject();
            // Multi rooms show their room name and room picture, and this branch does not change
            // the settings button.
            holder.setText(R.id.whose_room,((MyMultiRoom) item.getObject()).getRoomName());
            holder.setImageById(R.id.user_head_room,multiRoom.getRoomPic());
            bindDuty(holder,multiRoom.getLead());
        }


    }

}
