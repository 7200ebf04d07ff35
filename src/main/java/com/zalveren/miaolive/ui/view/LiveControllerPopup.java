/*
 * Bottom control menu for a live room where each item either toggles something in place or records
 * an action code and closes the menu. Toggles for mute, camera and light post an EventLive on the
 * EventBus and keep their state only in this instance. The message filter and room effects
 * switches are read from and written to MmkvPrefs, so they outlast the popup. Action items store a
 * code in clickAction and call dismiss(), and the dismiss listener then receives that code.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.event.EventLive;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

public class LiveControllerPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private Room room;
    private ImageView muteIcon;
    private ImageView lightIcon;
    private ImageView messageFilterIcon;
    private ImageView roomEffectsIcon;
    private LiveControllerDismissListener dismissListener;
    /**
     * Starts on; flipped by the mute item and set back to on by resetMuteState.
     */
    private boolean soundOn = true;
    /**
     * Flipped only by the light item while live is not running; the camera item forces it back to
     * false.
     */
    private boolean lightOn;
    private View contentView;
    // action chosen by the clicked item, handed to the dismiss listener; -1 when none
    private int clickAction;

    public LiveControllerPopup(Context context, Room room) {
        super(context);
        this.context = context;
        this.room = room;
        initView();
    }

    /**
     * Finds LiveBroadcastFragment by its simple class name in the host activity, so the context
     * must be a RoomActivity or the cast throws. True only when that fragment exists and reports
     * it is running.
     */
    private boolean isLiveFragmentReady() {
        LiveBroadcastFragment liveBroadcastFragment = (LiveBroadcastFragment) ((RoomActivity) context).getSupportFragmentManager().findFragmentByTag(LiveBroadcastFragment.class.getSimpleName());
        return liveBroadcastFragment != null && liveBroadcastFragment.isLiveRunning();
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.pop_live_controller, null);
        View llMute = contentView.findViewById(R.id.ll_mute);
        View llCamera = contentView.findViewById(R.id.ll_camera);
        View llSendPublicMessage = contentView.findViewById(R.id.ll_send_public_message);
        View llMessageFilter = contentView.findViewById(R.id.ll_public_message_filter);
        View llBeauty = contentView.findViewById(R.id.ll_beauty);
        View llLight = contentView.findViewById(R.id.ll_light);
        View llFontAdjust = contentView.findViewById(R.id.ll_font_adjust);
        View rlSticker = contentView.findViewById(R.id.cl_sticker);
        View llRoomEffects = contentView.findViewById(R.id.ll_room_effects);

        // These two stay null unless their condition holds, and the null check in the wiring loop
        // then skips them, so hidden items get no click listener.
        View llLockRoom = null;
        View llDynamicSticker = null;
        if (room.getAnchor().isHasPwd()) {
            llLockRoom = contentView.findViewById(R.id.ll_lock_room);
            llLockRoom.setVisibility(View.VISIBLE);
        }

        if (room.getAnchor().getStarLevel() > 0) {
            llDynamicSticker = contentView.findViewById(R.id.ll_dynamic_sticker);
            llDynamicSticker.setVisibility(View.VISIBLE);
        }

        // Every item shares this popup as its click listener, and onClick dispatches by view id.
        View[] items = new View[]{llMute, llCamera, llMessageFilter, llSendPublicMessage, llBeauty, llFontAdjust, llLight, llRoomEffects, rlSticker, llLockRoom, llDynamicSticker};
        for (View item : items) {
            if (item != null) {
                item.setOnClickListener(this);
            }
        }

        muteIcon = contentView.findViewById(R.id.iv_mute);
        lightIcon = contentView.findViewById(R.id.iv_light);
        // The light icon opens dimmed; the camera item sets its alpha again based on whether live
        // is running.
        lightIcon.setAlpha(0.5f);
        messageFilterIcon = contentView.findViewById(R.id.iv_public_message_filter);
        roomEffectsIcon = contentView.findViewById(R.id.iv_room_effects);
        // Both switches default to true when nothing is stored, so the icons show the stored state
        // each time the popup is built.
        boolean isFilterOn = MmkvPrefs.getBoolean("message_filter_live", true);
        messageFilterIcon.setImageResource(isFilterOn ? R.drawable.icon_at : R.drawable.icon_all);
        boolean isEffectsOn = MmkvPrefs.getBoolean("room_effects_switch", true);
        roomEffectsIcon.setImageResource(isEffectsOn ? R.drawable.room_effects_on : R.drawable.room_effects_off);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fires on every dismissal, including back or outside touches, and clickAction tells the
        // listener which item, if any, caused it.
        setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onControllerDismiss(clickAction);
            }
        });
        // The sticker reminder badge is shown only during live and only while the first-remind
        // flag is still true; this class never writes that flag.
        if (AppHolder.getInstance().isLive()) {
            boolean isFirstTimeRemind = MmkvPrefs.getBoolean("sticker_first_remind", true);
            if (isFirstTimeRemind) {
                setStickerRemindVisibility(View.VISIBLE);
            } else {
                setStickerRemindVisibility(View.INVISIBLE);
            }
        }
    }

    private void postEvent(EventLive eventLive) {
        EventBus.getDefault().post(eventLive);
    }


    /**
     * Restores the sound-on state and icon without posting any event.
     */
    public void resetMuteState() {
        soundOn = true;
        muteIcon.setImageResource(R.drawable.icon_volume);
    }

    /**
     * Formats the duration with TimeUtil.formatTime and writes it only if the layout holds
     * tv_live_time.
     */
    public void setLiveTime(int liveTime) {
        if(contentView!=null){
            TextView tvLiveTime=contentView.findViewById(R.id.tv_live_time);
            if(tvLiveTime!=null){
                tvLiveTime.setText(TimeUtil.formatTime(liveTime));
            }
        }
    }

    public void setDismissListener(LiveControllerDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setStickerRemindVisibility(int visibility){
        if(contentView!=null){
            View view=contentView.findViewById(R.id.iv_sticker_remind);
            if(view!=null){
                view.setVisibility(visibility);
            }
        }
    }

    public void setStickerVisibility(int visibility){
        if(contentView!=null){
            View view=contentView.findViewById(R.id.cl_sticker);
            view.setVisibility(visibility);
        }
    }

    /**
     * clickAction is reset to -1 after showing, so a dismissal with no action item clicked reports
     * -1 to the listener.
     */
    public void showAtPosition(View parent, int gravity) {
        super.showAtLocation(parent, gravity, 0, 0);
        clickAction = -1;
    }

    @Override
    public void onClick(View v) {
        // Returns early, changing nothing, when the throttle reports a click within the 500 ms
        // interval.
        if (ClickThrottle.isWithinInterval(500L)) {
            return;
        }
        switch (v.getId()) {
            // soundOn is flipped before posting so the event carries the new state; starting at
            // true, one click posts false and shows the mute icon.
            case R.id.ll_mute:
                this.soundOn = !soundOn;
                postEvent(new EventLive(273, soundOn));
                muteIcon.setImageResource(soundOn ? R.drawable.icon_volume : R.drawable.icon_mute);
                break;
            // The event is posted even during PK; only the light icon update below is skipped
            // then.
            case R.id.ll_camera:
                postEvent(new EventLive(272));
                if (AppHolder.getInstance().isPK()) {
                    return;
                }
                // When live is running the light icon is shown closed and dimmed, otherwise made
                // fully opaque; lightOn becomes false in both cases.
                if (isLiveFragmentReady()) {
                    lightIcon.setImageResource(R.drawable.close_light);
                    lightIcon.setAlpha(0.5f);
                } else {
                    lightIcon.setAlpha(1f);
                }
                lightOn = false;
                break;
            // The light toggles only outside PK and while live is not running; otherwise the click
            // does nothing.
            case R.id.ll_light:
                if (AppHolder.getInstance().isPK()) {
                    return;
                }
                if (!isLiveFragmentReady()) {
                    lightOn = !lightOn;
                    postEvent(new EventLive(274, lightOn));
                    lightIcon.setImageResource(lightOn ? R.drawable.open_light : R.drawable.close_light);
                }
                break;
            // Each action item sets its code before dismiss(), because dismiss() runs the dismiss
            // listener, which reads clickAction.
            case R.id.ll_beauty:
                clickAction = 275;
                dismiss();
                break;
            case R.id.ll_lock_room:
                clickAction = 276;
                dismiss();
                break;
            // During PK a toast is shown and the menu stays open with no action set.
            case R.id.cl_sticker:
                if (AppHolder.getInstance().isPK()) {
                    ToastUtils.showResToast(R.string.pk_ing_cannot_use_sticker);
                    return;
                }
                clickAction = 274;
                dismiss();
                break;
            case R.id.ll_send_public_message:
                clickAction = 272;
                dismiss();
                break;
            // Reads the stored flag, stores its inverse, and picks icon and toast from the old
            // value; stored true becomes false and shows the all-messages icon. No event is
            // posted.
            case R.id.ll_public_message_filter:
                boolean isFilterOn = MmkvPrefs.getBoolean("message_filter_live", true);
                MmkvPrefs.putBoolean("message_filter_live", !isFilterOn);
                messageFilterIcon.setImageResource(isFilterOn ? R.drawable.icon_all : R.drawable.icon_at);
                ToastUtils.showResToast(isFilterOn ? R.string.show_all_message : R.string.show_you_message);
                break;
            // The event carries the inverted state, and the preference is written only after the
            // event and toast, so the stored value changes last.
            case R.id.ll_room_effects:
                boolean isEffectsOn = MmkvPrefs.getBoolean("room_effects_switch", true);
                EventLive eventLive = new EventLive(275);
                eventLive.setShowRoomEffects(!isEffectsOn);
                postEvent(eventLive);
                roomEffectsIcon.setImageResource(isEffectsOn ? R.drawable.room_effects_off : R.drawable.room_effects_on);
                ToastUtils.showResToast(isEffectsOn ? R.string.room_effects_off_tip : R.string.room_effects_on_tip);
                //反转开关
                MmkvPrefs.putBoolean("room_effects_switch", !isEffectsOn);
                break;
            case R.id.ll_font_adjust:
                clickAction = 273;
                dismiss();
                break;
            case R.id.ll_dynamic_sticker:
                clickAction = 277;
                dismiss();
                break;
        }

    }

    /**
     * Called on every dismissal with -1 when no action item was chosen, else the code set in
     * onClick.
     */
    public interface LiveControllerDismissListener {
        void onControllerDismiss(int action);
    }

    /**
     * The lucky draw of the room started (1) or ended (0) while the menu is open.
     */
    public void updateLuckyState(int started) {
        // Any value other than 1 counts as not started.
        luckyStarted = started == 1;
    }

    private boolean luckyStarted;
}
