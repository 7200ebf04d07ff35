/*
 * Renders a room's public chat messages in a multi-type list adapter, turning each Chat into
 * styled text on a TextView. bindItem picks the handling from the row's binding class: red-packet
 * rows go through buildRedPacketText, and the other rows go through bindChatView. For most rows,
 * bindChatView sets badge visibility and a placeholder width, builds an HTML string from the
 * colour and image helpers, and converts it with Html.fromHtml through imageGetter. The helpers
 * share one StringBuilder, so each one's result must be used before the next helper runs.
 * imageGetter reads iconWidth while fromHtml runs, so iconWidth must be final before that call.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.MultiItemAdapter;
import com.zalveren.miaolive.databinding.ItemChatRoomNoticeBinding;
import com.zalveren.miaolive.databinding.ItemMessageRedGiveBinding;
import com.zalveren.miaolive.databinding.ItemMessageRedGrabBinding;
import com.zalveren.miaolive.databinding.ItemMessageVipBinding;
import com.zalveren.miaolive.databinding.ItemRecycleMessageBinding;
import com.zalveren.miaolive.databinding.ItemRecycleMessageVipshortBinding;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.GuardManager;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.MbMessageInfo;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;
import com.zalveren.miaolive.util.AppInfoUtil;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.BitmapCache;
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FansGroupFlagUtils;
import com.zalveren.miaolive.util.ResourceIds;
import com.zalveren.miaolive.util.RoomVisibility;

import java.util.List;
import java.util.Random;

public class PublicMessageWorldAdapter extends MultiItemAdapter<Chat> {

    /**
     * Width in dp of the transparent placeholder that imageGetter draws at the start of a message
     * line, leaving room for the badges in front of the text. bindChatView resets it per row and
     * adds to it for each visible badge. For example, a guard sender with a rare idx starts at 75,
     * plus 46 for the potential badge and 52 for the fans tag, giving 173.
     */
    private int iconWidth = 40;

    private final boolean isLive;
    private final BitmapCache bitmapCache;
    private final Context context;
    /**
     * Scratch buffer shared by every HTML helper. Each helper clears it and returns a String
     * snapshot, so one helper's output is never overwritten by the next call.
     */
    private final StringBuilder htmlBuilder = new StringBuilder();
    private final GiftManager giftManager;
    /**
     * Text size for the message TextView; 0 means keep the size the layout defines.
     */
    private float textSize;

    /**
     * Registers seven view-type numbers against their layouts. isLive is read once here, so a
     * later change in AppHolder's live state does not reach this adapter.
     */
    public PublicMessageWorldAdapter(FragmentActivity mContext, List<Chat> dataList) {
        super(dataList);
        addItemType(3, R.layout.item_chat_room_notice);
        addItemType(0, R.layout.item_chat_guard);
        addItemType(1, R.layout.item_message_vip);
        addItemType(2, R.layout.item_recycle_message);
        addItemType(4, R.layout.item_message_red_give);
        addItemType(5, R.layout.item_message_red_grab);
        addItemType(6, R.layout.item_recycle_message_vipshort);
        context = mContext;
        giftManager = GiftManager.getInstance();
        isLive = AppHolder.getInstance().isLive();
        bitmapCache = BitmapCache.getInstance();
    }

    private String colorText(String str, String color) {
        return colorFont(str, color, false, false);
    }

    /**
     * Wraps str in a font tag, optionally adding a colon and two non-breaking spaces before the
     * closing tag. str is inserted as-is, so callers pass user text through htmlText first.
     * Example: ("Ann", "#d7e3ff", true, true) gives <font color
     * ="#d7e3ff">Ann:&nbsp;&nbsp;</font>.
     */
    private String colorFont(String str, String color, boolean isShowColon, boolean isHasHorSpace) {
        htmlBuilder.delete(0, htmlBuilder.length());
        htmlBuilder.append("<font color =\"").append(color).append("\">").append(str);
        if (isShowColon) htmlBuilder.append(":");
        if (isHasHorSpace) htmlBuilder.append("&nbsp;&nbsp;");
        htmlBuilder.append("</font>");
        return htmlBuilder.toString();
    }

    /**
     * HTML-escapes text so names and message bodies cannot add tags to the built markup; null is
     * passed through unchanged.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Yellow when the flag is true, white otherwise. Callers do not always pass the isLive field:
     * case 272 passes whether the mention targets the current user, and case 280 passes true.
     */
    private String contentHtml(String content, boolean isLive) {
        return colorText(content, isLive ? "#fdd443" : "#ffffff");
    }

    /**
     * Same as colorText, but also wraps the font tag in an underline tag; it clears the shared
     * buffer the same way.
     */
    private String underlineColorText(String context, String color) {
        htmlBuilder.delete(0, htmlBuilder.length());
        htmlBuilder.append("<u><font color =\"").append(color).append("\">").append(context);
        htmlBuilder.append("</font></u>");
        return htmlBuilder.toString();
    }

    /**
     * source is either a number (a resource id or the 272 placeholder) or a file path; imageGetter
     * tells them apart by whether the text contains a dot.
     */
    private String imageTag(Object source) {
        htmlBuilder.delete(0, htmlBuilder.length());
        htmlBuilder.append("<img src = '").append(source).append("'/>");
        return htmlBuilder.toString();
    }


    /**
     * 文本构建
     */
    private SpannableStringBuilder buildRedPacketText(Chat chat) {
        RedPacketMessage redPacketMessage = chat.getRedPacketMessage();
        if (redPacketMessage == null) return null;
        SpannableStringBuilder builder;
        if (redPacketMessage.getMsgType() == 1) {
            String redGive = AppHolder.getInstance().getString(R.string.message_red_give, redPacketMessage.getFromName());
            builder = new SpannableStringBuilder(redGive);
            int endFrom = redPacketMessage.getFromName().length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 0, endFrom, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), endFrom, endFrom + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Anonymous subclass that keeps the yellow colour and also underlines the text.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, endFrom + 8, redGive.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String redGrab = AppHolder.getInstance().getString(R.string.message_red_grab, redPacketMessage.getFromName(), redPacketMessage.getWinName(), redPacketMessage.getCash());
            builder = new SpannableStringBuilder(redGrab);
            int endFrom = redPacketMessage.getFromName().length();
            int endTo = redPacketMessage.getWinName().length();

            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 2, endFrom + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), endFrom + 3, endFrom + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), endFrom + 10, (endFrom + 10) + endTo + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), ((endFrom + 10) + endTo + 1), ((endFrom + 10) + endTo + 1) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), ((endFrom + 10) + endTo + 1) + 3, redGrab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The badge and emoji views differ by layout, and any of them can be null. The notice layout
     * passes null for all of them, and the VIP layout has no level star or potential view.
     */
    private void bindChatView(ViewDataBinding binding, Chat chat, int position, TextView tvUserName, GradeLevelView gradeLevelView, @Nullable ImageView levelStar, @Nullable ImageView potential, ImageView ivVip, EmojiWebpView emojiView, TextView tvFansTag) {
        // The density drives the shadow radius and offset below, so the shadow scales with the
        // screen.
        float density = context.getResources().getDisplayMetrics().density * 1.0f;
        Spanned spanned = null;
        String content = chat.getContent();
        int type = chat.getType();
        // Names are HTML-escaped once here because several branches insert them into markup.
        String fromUserName = htmlText(chat.getFromUserName());
        String toUserName = htmlText(chat.getToUserName());
        // Clears any emoji left over from a recycled row; case 290 shows the view again.
        if (emojiView != null) {
            emojiView.setImageDrawable(null);
            emojiView.setVisibility(View.GONE);
        }
        //单频道
        if (type == Chat.CHAT_WORLD && chat.getIsSingleChannel()) {
            iconWidth = 0;
            if (gradeLevelView != null) gradeLevelView.setVisibility(View.GONE);
            if (levelStar != null) levelStar.setVisibility(View.GONE);
            if (potential != null) potential.setVisibility(View.GONE);
            if (ivVip != null) ivVip.setVisibility(View.GONE);
            if (tvFansTag != null) tvFansTag.setVisibility(View.GONE);
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
            SpannableString spannableString = new SpannableString(" " + content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6a69")), 1, content.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            drawable.setBounds(0, 0, DeviceUtils.dp2px(iconWidth), DeviceUtils.dp2px(15));
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvUserName.setText(spannableString);
        } else {
            //非单频道
            String linkHint = chat.getLinkHint();
            // The shadow and text size are applied only on this path; the single-channel path
            // leaves whatever values the recycled view already had.
            tvUserName.setShadowLayer(density, density / 3f, density / 3f,
                    ContextCompat.getColor(context, zalveren.com.zm.R.color.black));
            if (textSize != 0) {
                tvUserName.setTextSize(textSize);
            }
            if (levelStar != null) levelStar.setVisibility(View.GONE);
            if (potential != null) potential.setVisibility(View.GONE);
            if (ivVip != null) ivVip.setVisibility(View.GONE);
            if (type == Chat.CHAT_SYSTEM) { //系统消息
                // Only the last row in the list, and only when isOverseasOrMoreIn holds, has its
                // text replaced by the first entry of the room system message list. When that
                // entry has a URL, the link hint and URL are written back into the Chat, so they
                // stay with the item. An empty list or empty entry falls back to the app name plus
                // the default system text.
                if (position == dataList.size() - 1) {
                    if (AppPackageUtils.isOverseasOrMoreIn()) {
                        if (CommonUtils.isNotEmptyList(AppHolder.getInstance().roomSystemMsgList)) {
                            MbMessageInfo mbMessageInfo = AppHolder.getInstance().roomSystemMsgList.get(0);
                            if (mbMessageInfo != null && !TextUtils.isEmpty(mbMessageInfo.getMessContent())) {
                                content = mbMessageInfo.getMessContent();
                                if (!TextUtils.isEmpty(mbMessageInfo.getMessUrl())) {
                                    linkHint = context.getString(R.string.click_see);
                                    content += " " + linkHint;
                                    chat.setLinkHint(linkHint);
                                    chat.setLinkUrl(mbMessageInfo.getMessUrl());
                                }
                            } else {
                                content = AppInfoUtil.getAppName(context) + context.getString(R.string.default_system);
                            }
                        } else {
                            content = AppInfoUtil.getAppName(context) + context.getString(R.string.default_system);
                        }

                    }
                }
                binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat_system);
                gradeLevelView.setVisibility(View.GONE);
                content = context.getString(R.string.system_message) + content;
                // When the hint appears in the text, the text before it is red and the hint is
                // blue and underlined. Any text after the hint gets no colour span. When the hint
                // is missing, the whole line goes through the red HTML path instead.
                if (!TextUtils.isEmpty(linkHint)) {
                    int index = content.indexOf(linkHint);
                    if (index != -1) {
                        SpannableString spannable = new SpannableString(content);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6a69")), 0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b6f5")) {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(true);
                            }
                        }, index, index + linkHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spanned = spannable;
                    } else {
                        spanned = Html.fromHtml(colorText(content, "#fd6a69"));
                    }
                } else {
                    spanned = Html.fromHtml(colorText(content, "#fd6a69"));
                }
            } else if (binding instanceof ItemChatRoomNoticeBinding) {
                StringBuilder sb = new StringBuilder();
                switch (type) {
                    case 289:
                        sb.append(colorText(content, "#fdd443"));
                        break;
                    case 295:
                        String blessBag = context.getString(R.string.help_anchor_blessing_bag);
                        // Fixed ranges split the resource text into 0–6 white, 6–8 yellow and the
                        // rest white. The string must have at least 8 characters, or substring
                        // throws.
                        sb.append(colorText(blessBag.substring(0, 6), "#ffffff"));
                        sb.append(colorText(blessBag.substring(6, 8), "#fdd443"));
                        sb.append(colorText(blessBag.substring(8), "#ffffff"));
                        sb.append("&nbsp;&nbsp;").append(underlineColorText(context.getString(R.string.blessing_bag_detail), "#fdd443"));
                        break;
                    case 296:
                        sb.append(colorText(content, "#fdd443"))
                                .append("&nbsp;&nbsp;")
                                .append(colorText(context.getString(R.string.poke_follow_anchor), "#ffffff"));
                        //noticeFlag 1为显示箭头
                        if (chat.getNoticeFlag() == 1) {
                            sb.append("&nbsp;&nbsp;")
                                    .append(imageTag(R.drawable.ic_me_go_follow));
                        }
                }
                spanned = Html.fromHtml(sb.toString(), imageGetter, null);
            } else {
                // Base placeholder widths are 40dp for the VIP layout, 51dp for guards and 40dp
                // for ordinary senders; a rare idx raises them to 52, 75 and 52.
                if (binding instanceof ItemMessageVipBinding) {
                    iconWidth = 40;
                    if (chat.isRareIdx()) {
                        iconWidth = 52;
                        if (ivVip != null) ivVip.setVisibility(View.VISIBLE);
                    } else {
                        if (ivVip != null) ivVip.setVisibility(View.GONE);
                    }
                    ItemMessageVipBinding itemMessageVipBinding = (ItemMessageVipBinding) binding;
                    itemMessageVipBinding.ivVipStyle.setWebpAnim(R.drawable.chat_public_vip_style);
                } else if (GuardManager.getInstance().containsUser(chat.getFromUserIdx()) || chat.getGuardLevel() > 0) {
                    binding.getRoot().setBackgroundResource(R.drawable.chat_public_guard_bg);
                    binding.getRoot().setPadding(DeviceUtils.dp2px(10), DeviceUtils.dp2px(2), DeviceUtils.dp2px(10), DeviceUtils.dp2px(4));
                    if (levelStar != null) levelStar.setVisibility(View.VISIBLE);
                    iconWidth = 51;
                    if (chat.isRareIdx()) {
                        iconWidth = 75;
                        if (ivVip != null) ivVip.setVisibility(View.VISIBLE);
                    } else {
                        if (ivVip != null) ivVip.setVisibility(View.GONE);
                    }
                    // GuardManager's record, when present, overrides the level carried in the
                    // chat. Levels 1, 2 and 30 map to medals, and any other positive level clears
                    // the image.
                    int guardLevel = chat.getGuardLevel();
                    if (GuardManager.getInstance().findGuardLevel(chat.getFromUserIdx()) != null) {
                        guardLevel = GuardManager.getInstance().findGuardLevel(chat.getFromUserIdx()).getGuardLevel();
                    }
                    if (guardLevel > 0 && levelStar != null) {
                        switch (guardLevel) {
                            case 1:
                                levelStar.setImageResource(R.drawable.silver_medal_small_icon);
                                break;
                            case 2:
                                levelStar.setImageResource(R.drawable.gold_medal_small_icon);
                                break;
                            case 30:
                                levelStar.setImageResource(R.drawable.extreme_medal_small_icon);
                                break;
                            default:
                                levelStar.setImageDrawable(null);
                                break;
                        }
                    }
                } else {
                    // Only rare-idx senders get a level-specific background (levels 34, 35 and
                    // 39); everyone else gets the default chat background.
                    if (chat.isRareIdx()) {
                        iconWidth = 52;
                        if (ivVip != null) ivVip.setVisibility(View.VISIBLE);
                        if (levelStar != null) levelStar.setVisibility(View.GONE);
                        if (chat.getFromLevel() == 34) {
                            binding.getRoot().setBackgroundResource(R.drawable.icon_vip34_msg_bg);
                        } else if (chat.getFromLevel() == 35) {
                            binding.getRoot().setBackgroundResource(R.drawable.icon_vip35_msg_bg);
                        } else if (chat.getFromLevel() == 39) {
                            binding.getRoot().setBackgroundResource(R.drawable.icon_vip39_msg_bg);
                        } else {
                            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
                        }
                    } else {
                        iconWidth = 40;
                        if (ivVip != null) ivVip.setVisibility(View.GONE);
                        if (levelStar != null) levelStar.setVisibility(View.GONE);
                        binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
                    }
                }
                // The potential badge applies only when the star level is 0 and wins over the
                // new-user badge. Either one adds 46dp to the placeholder.
                if (potential != null) {
                    if (chat.getPotential() > 0 && chat.getStarLevel() == 0) {
                        iconWidth = iconWidth + 46;
                        potential.setImageResource(R.drawable.potential);
                        potential.setVisibility(View.VISIBLE);
                    } else if (chat.getIsNewUser() == 1) {
                        iconWidth = iconWidth + 46;
                        potential.setImageResource(R.drawable.ic_chat_new_user);
                        potential.setVisibility(View.VISIBLE);
                    } else {
                        potential.setVisibility(View.GONE);
                    }
                }
                // A fans-group member gets the tag, and the placeholder grows by 52dp to match.
                if (tvFansTag != null) {
                    if (chat.getFansStatus() == 1) {
                        iconWidth = iconWidth + 52;
                        tvFansTag.setVisibility(View.VISIBLE);
                        FansGroupFlagUtils.setFansGroupFlag(chat.getFlag(), chat.getGroupName(), tvFansTag);
                    } else {
                        tvFansTag.setVisibility(View.GONE);
                    }
                }
                // This path dereferences gradeLevelView without a null check, so layouts that
                // reach it must supply one.
                gradeLevelView.setVisibility(View.VISIBLE);
                gradeLevelView.initLevelRes(chat.getFromLevel(), chat.getFromGrandLevel());
                StringBuilder sb = new StringBuilder();
                // Red-packet chats get no placeholder, so their text starts at the left edge.
                if (type != Chat.CHAT_RED_PACKET) {
                    // 272 is drawn by the image getter as a transparent placeholder for the icons in front
                    sb.append(imageTag(272));
                }
                switch (type) {
                    case 281: {
                        gradeLevelView.setVisibility(View.GONE);
                        if (levelStar != null) {
                            levelStar.setVisibility(View.GONE);
                        }
                        if (ivVip != null) {
                            ivVip.setVisibility(View.GONE);
                        }
                        // Splits off the last four characters to show in a darker red, then
                        // appends the bomb icon. For "abcdefgh", the message is system_message +
                        // "abcd" and the tail is "efgh". The content needs at least four
                        // characters, or substring throws.
                        String message = context.getString(R.string.system_message) + content.substring(0, content.length() - 4);
                        String level = content.substring(content.length() - 4);
                        sb.append(colorText(message, "#fd6a69"))
                                .append(colorText(level, "#A71913"))
                                .append(imageTag(R.drawable.icon_bomb));
                        break;
                    }
                    // The @recipient part is shown only outside live mode. The emoji itself plays
                    // in emojiView, not in the text.
                    case 290://表情
                        sb.append(colorFont(fromUserName, "#b9b9b9", true, true));
                        if (toUserName != null && !"".equals(toUserName) && !isLive) {
                            sb.append(contentHtml("@" + toUserName + ",", isLive));
                        }
                        emojiView.setVisibility(View.VISIBLE);
                        emojiView.playNetSvga(chat.getEmoji());
                        break;
                    // An optional channel prefix comes first. The sender name becomes user_secret
                    // when RoomVisibility reports the sender as hidden, and the colon after the
                    // name appears only outside live mode.
                    case 275: {
                        String fromChannel = chat.getFromChannel();
                        if (CommonUtils.isNotEmpty(fromChannel)) {
                            sb.append(colorFont(htmlText(fromChannel), "#fdd443", false, false));
                        }
                        sb.append(colorFont(RoomVisibility.isHidden(chat.getFromLevel(), chat.getInvisible())
                                ? context.getString(R.string.user_secret) : fromUserName, "#d7e3ff", !isLive, true))
                                .append(contentHtml(htmlText(content), isLive));
                        break;
                    }
                    case 276://爱心
                        // nextInt(5)+1 picks an index from 1 to 5, so consecutive hearts may show
                        // different icons.
                        int index = new Random().nextInt(5) + 1;
                        int resId = ResourceIds.heartIconId(index);
                        String lovePress = context.getString(isLive ? R.string.love_press_for_you : R.string.love_press);
                        sb.append(colorFont(fromUserName, "#d7e3ff", true, true))
                                .append(contentHtml(lovePress, isLive))
                                .append("&nbsp;&nbsp;")
                                .append(imageTag(resId));
                        break;
                    case 277:
                    case 279:
                        // The gift list's name, unit and image path override the chat's own
                        // values, and the first matching id wins. With no match, the image is
                        // omitted and the chat's escaped name and unit are used.
                        int num = chat.getGiftCount();
                        int id = chat.getGiftId();
                        String info = context.getString(id == 107 ? R.string.in : R.string.toUser);
                        String giftUnit = chat.getGiftUnit() == null ? "" : htmlText(chat.getGiftUnit());
                        String giftName = htmlText(chat.getGiftName());
                        String imagePath = null;
                        for (Gift gift : giftManager.getGifts()) {
                            if (id == gift.getGiftId()) {
                                giftName = gift.getName();
                                imagePath = giftManager.getGiftPath(id);
                                giftUnit = gift.getUnit();
                                break;
                            }
                        }
                        htmlBuilder.delete(0, htmlBuilder.length());
                        htmlBuilder.append(info);
                        // Gift 107 is shown as fireworks, with the count forced to 1. The first
                        // hint is used when the chat's room is the current anchor's room;
                        // otherwise the text names the recipient and uses the second hint.
                        if (id == 107) {
                            giftUnit = context.getString(R.string.beam);
                            num = 1;
                            giftName = context.getString(R.string.fireworks);
                            if (AppHolder.getInstance().getCurrentAnchor() != null
                                    && chat.getRoomId() == AppHolder.getInstance().getCurrentAnchor().getRoomId()) {
                                htmlBuilder.append(context.getString(R.string.fireworks_hint1));
                            } else {
                                htmlBuilder.append("&nbsp;&nbsp;@").append(toUserName).append("&nbsp;&nbsp;")
                                        .append(context.getString(R.string.fireworks_hint2));
                            }
                        } else {
                            htmlBuilder.append("&nbsp;&nbsp;@").append(toUserName).append("&nbsp;&nbsp;");
                        }
                        htmlBuilder.append(num).append(giftUnit).append(giftName);
                        boolean isMe = chat.getToUserIdx() == User.get().getIdx();
                        // The gift text must be taken from htmlBuilder here, because the colorFont
                        // call below clears the buffer. The text is cyan normally and yellow when
                        // the current user is the recipient.
                        String html = htmlBuilder.toString();
                        sb.append(colorFont(fromUserName, "#d7e3ff", true, true))
                                .append(colorText(html, !isMe ? "#0ddaff" : "#fdd443"))
                                .append(imagePath != null ? imageTag(imagePath) : "");
                        break;
                    // Only the placeholder is emitted for this type.
                    case 278:
                        break;
                    case 280:
                        sb.append(colorFont(fromUserName, "#d7e3ff", false, true))
                                .append(contentHtml(htmlText(content), true));
                        break;
                    // A message starting with "@" is treated as a mention. If it targets the
                    // current user, "@nickname" is replaced by "@" plus the "you" string before
                    // escaping, and the message turns yellow. Other mentions are white, and plain
                    // messages follow isLive.
                    case 272:
                        boolean isLink = false;
                        sb.append(colorFont(fromUserName, "#d7e3ff", true, true));
                        if (CommonUtils.isNotEmpty(content) && "@".contentEquals(content.subSequence(0, 1))) {
                            User user = User.get();
                            isLink = user.getIdx() == chat.getToUserIdx();
                            if (isLink) {
                                content = content.replace("@" + user.getNickname(), "@" + context.getString(R.string.you));
                            }
                            sb.append(contentHtml(htmlText(content), isLink));
                        } else {
                            sb.append(contentHtml(htmlText(content), isLive));
                        }
                        break;
                    default:
                        sb.append(colorFont(fromUserName, "#d7e3ff", true, true))
                                .append(contentHtml(htmlText(content), isLive));
                        break;
                }
                // fromHtml calls imageGetter synchronously for each img tag, and that is where the
                // current iconWidth is read.
                spanned = Html.fromHtml(sb.toString(), imageGetter, null);
            }
        }
        // spanned is still null only on the single-channel path, which has already set its own
        // text.
        if (spanned != null) {
            tvUserName.setText(spanned);
        }
    }

    /**
     * Sources containing a dot are loaded as 20dp square bitmaps through BitmapCache, and a failed
     * load returns null, so the image is dropped. Numeric sources are parsed with parseInt, and a
     * NumberFormatException is not caught here. 272 is checked before the number is treated as a
     * resource id, and 0 yields no image.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (TextUtils.isEmpty(source)) return null;
            Drawable d = null;

            if (source.contains(".")) {
                int height = DeviceUtils.dp2px(20);
                Bitmap bitmap = bitmapCache.getBitmap(source);
                if (bitmap == null) {
                    bitmap = BitmapFiles.loadBitmap(source, height, height);
                    bitmapCache.putBitmap(source, bitmap);
                }
                if (bitmap == null) return null;
                d = new BitmapDrawable(context.getResources(), bitmap);
                d.setBounds(0, 0, height, height);
            } else {
                int id = Integer.parseInt(source);
                //图标占位
                if (id == 272) {
                    d = new ColorDrawable(Color.TRANSPARENT);
                    d.setBounds(0, 0, DeviceUtils.dp2px(iconWidth), DeviceUtils.dp2px(15));
                } else if (id != 0) {
                    try {
                        d = ContextCompat.getDrawable(context, id);
                        if (d != null) {
                            // Resources are scaled to 60 percent of their intrinsic size; a 100×50
                            // drawable becomes 60×30.
                            double proportion = 0.6;
                            d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * proportion), (int) (d.getIntrinsicHeight() * proportion));
                        }
                    } catch (OutOfMemoryError e) {
                        // On an OutOfMemoryError, d stays null, so the image is simply missing
                        // from the text.
                        System.gc();
                    }
                }
            }
            return d;
        }
    };

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Chat item, int position) {
        if (binding instanceof ItemMessageVipBinding) {
            ItemMessageVipBinding itemMessageVipBinding = (ItemMessageVipBinding) binding;
            bindChatView(binding, item, position, itemMessageVipBinding.tvContent, itemMessageVipBinding.gradeLevel, null, null, itemMessageVipBinding.ivRare, itemMessageVipBinding.emojiView, itemMessageVipBinding.tvFansTag);
        } else if (binding instanceof ItemChatRoomNoticeBinding) {
            ItemChatRoomNoticeBinding mBinding = (ItemChatRoomNoticeBinding) binding;
            mBinding.tvContent.setText(item.getContent());
            bindChatView(binding, item, position, mBinding.tvContent, null, null, null, null, null, null);
        } else if (binding instanceof ItemRecycleMessageBinding) {
            ItemRecycleMessageBinding itemRecycleMessageBinding = (ItemRecycleMessageBinding) binding;
            bindChatView(binding, item, position, itemRecycleMessageBinding.tvContent, itemRecycleMessageBinding.gradeLevel, itemRecycleMessageBinding.ivGuardMedal, itemRecycleMessageBinding.ivPotential,
                    itemRecycleMessageBinding.ivRare, itemRecycleMessageBinding.emojiView, itemRecycleMessageBinding.tvFansTag);
        } else if (binding instanceof ItemMessageRedGiveBinding) {
            ItemMessageRedGiveBinding mBinding = (ItemMessageRedGiveBinding) binding;
            mBinding.tvMessage.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemMessageRedGrabBinding) {
            ItemMessageRedGrabBinding mBinding = (ItemMessageRedGrabBinding) binding;
            mBinding.tvMessage.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemRecycleMessageVipshortBinding) {
            ItemRecycleMessageVipshortBinding viewBinding = (ItemRecycleMessageVipshortBinding) binding;
            bindChatView(binding, item, position, viewBinding.tvContent, viewBinding.gradeLevel, viewBinding.ivGuardMedal, viewBinding.ivPotential,
                    viewBinding.ivRare, viewBinding.emojiView, viewBinding.tvFansTag);
        }
    }

    /**
     * Takes effect only when rows are next bound on the non-single-channel path; 0 keeps the
     * layout's size. TextView.setTextSize(float) treats the value as sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
