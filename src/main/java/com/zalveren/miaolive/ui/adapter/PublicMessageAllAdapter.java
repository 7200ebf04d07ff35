/*
 * Turns a list of Chat messages into styled rows for a live-room public chat list, picking a row
 * layout per message kind and filling its text and badge views. The constructor maps seven
 * view-type numbers to layouts, and bindItem dispatches on the generated binding class. Red-packet
 * rows get Spannable text from buildRedPacketText. Every other row goes through bindMessageDetail,
 * which shows or hides the badge views, adds up iconWidth, and builds an HTML string from the
 * small tag helpers. That string is parsed with Html.fromHtml and imageGetter, which reads
 * iconWidth while parsing, so iconWidth must be final before the parse. The tag helpers share one
 * StringBuilder and clear it on every call.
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
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.BitmapCache;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ResourceIds;
import com.zalveren.miaolive.util.FansGroupFlagUtils;

import java.util.List;
import java.util.Random;

public class PublicMessageAllAdapter extends MultiItemAdapter<Chat> {

    /**
     * Gift catalogue and icon paths, used only by the gift-message cases (277 and 279) to replace
     * the message's own name and unit with the catalogue's.
     */
    private final GiftManager giftManager;
    private final BitmapCache imageCache;
    private final Context context;
    /**
     * Read once in the constructor, so a later change of the live flag in AppHolder does not reach
     * an existing adapter; it picks the highlight colour and some wording.
     */
    private final boolean isLive;
    /**
     * Scratch buffer shared by fontSpan, underlineText and imageTag, and used directly by the gift
     * case. Each helper clears it first and returns a new String, so a result must be copied out
     * before the next helper call.
     */
    private final StringBuilder builder = new StringBuilder();
    /**
     * Resolves each <img> source for Html.fromHtml. A source containing a dot is treated as a
     * bitmap file path. Any other source must parse as a decimal int, which is either the 272
     * spacer or a drawable resource id. Returning null leaves that image without a drawable.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Context context = PublicMessageAllAdapter.this.context;
            // Empty or null sources yield no drawable.
            if (TextUtils.isEmpty(source)) return null;

            Drawable drawable = null;
            // File images are decoded at 20 dp square and kept in the shared BitmapCache under the
            // path, so later rows reuse the decoded bitmap.
            if (source.contains(".")) {
                int width = DeviceUtils.dp2px(20.0F);
                Bitmap bitmap = imageCache.getBitmap(source);
                if (bitmap == null) {
                    bitmap = BitmapFiles.loadBitmap(source, width, width);
                    imageCache.putBitmap(source, bitmap);
                }
                if (bitmap != null) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                    drawable.setBounds(0, 0, width, width);
                }
            } else {
                // Integer.parseInt throws NumberFormatException for text that is not a plain
                // integer, so numeric sources are expected to come from imageTag with an int.
                int resId = Integer.parseInt(source);
                // 272 is the spacer, not a real image: a transparent box iconWidth dp wide and 15
                // dp high that reserves room at the start of the line. With iconWidth 40 it is 40
                // dp by 15 dp.
                if (resId == 272) {
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                    drawable.setBounds(0, 0, DeviceUtils.dp2px(iconWidth), DeviceUtils.dp2px(15.0F));
                } else if (resId != 0) {
                    try {
                        drawable = ContextCompat.getDrawable(context, resId);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.6), (int) (drawable.getIntrinsicHeight() * 0.6));
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                }
            }
            return drawable;
        }
    };
    /**
     * Text size passed to TextView.setTextSize, in sp. The default 0 means the layout's own size
     * is kept.
     */
    private float textSize;
    // 文字前预留的图标宽度(dp)，用于 272 占位图
    private int iconWidth = 40;

    /**
     * The numbers are this adapter's view types: 3 notice, 0 guard, 1 VIP, 2 normal, 4 red-packet
     * give, 5 red-packet grab, 6 short VIP. Each maps to its item layout.
     */
    public PublicMessageAllAdapter(FragmentActivity activity, List<Chat> data) {
        super(data);
        addItemType(3, R.layout.item_chat_room_notice);
        addItemType(0, R.layout.item_chat_guard);
        addItemType(1, R.layout.item_message_vip);
        addItemType(2, R.layout.item_recycle_message);
        addItemType(4, R.layout.item_message_red_give);
        addItemType(5, R.layout.item_message_red_grab);
        addItemType(6, R.layout.item_recycle_message_vipshort);

        // The activity serves as the Context for resources, strings and drawables in every bind.
        this.context = activity;
        giftManager = GiftManager.getInstance();
        isLive = AppHolder.getInstance().isLive();
        imageCache = BitmapCache.getInstance();
    }

    /**
     * 文字着色
     */
    private String colorText(String content, String color) {
        return fontSpan(content, color, false, false);
    }

    /**
     * 文字着色,加后缀
     */
    private String fontSpan(String content, String color, boolean tail, boolean space) {
        // Clearing the shared builder first keeps the text of an earlier helper call out of this
        // result.
        builder.delete(0, builder.length());
        // Content is inserted without escaping, so callers run user text through escapeHtml first.
        // The optional tail adds a colon, and the space flag adds two non-breaking spaces, both
        // inside the font tag.
        builder.append("<font color =\"").append(color).append("\">").append(content);
        if (tail) builder.append(":");
        if (space) builder.append("&nbsp;&nbsp;");
        builder.append("</font>");
        return builder.toString();
    }

    /**
     * 设置高亮文字
     */
    private String highlightText(String source, boolean isLive) {
        String color;
        // Yellow #fdd443 when the flag is true, white otherwise. Some callers pass toMe or true
        // instead of the isLive field.
        if (isLive) {
            color = "#fdd443";
        } else {
            color = "#ffffff";
        }
        return colorText(source, color);
    }

    /**
     * 设置下划线文字
     */
    private String underlineText(String content, String color) {
        // Same shared-buffer pattern as fontSpan, with the coloured text also underlined.
        builder.delete(0, builder.length());
        builder.append("<u><font color =\"").append(color).append("\">").append(content);
        builder.append("</font></u>");
        return builder.toString();
    }


    /**
     * 生成图片标签
     */
    private String imageTag(Object source) {
        builder.delete(0, builder.length());
        // Accepts an int resource id or a file path string. The value reaches imageGetter as the
        // src attribute when the HTML is parsed.
        builder.append("<img src = '").append(source).append("'/>");
        return builder.toString();
    }

    /**
     * 转义纯文本中的 HTML 字符
     */
    private static String escapeHtml(String text) {
        // Null passes through unchanged. Otherwise TextUtils.htmlEncode escapes characters such as
        // <, >, & and quotes, so user names and messages cannot inject tags into the fromHtml
        // input.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * 拼装红包消息
     */
    private SpannableStringBuilder buildRedPacketText(Chat mChat) {
        RedPacketMessage redPacketMessage = mChat.getRedPacketMessage();
        // A null return makes the caller's setText show an empty row.
        if (redPacketMessage == null) return null;
        SpannableStringBuilder spannable;
        // Type 1 is the give message. The spans assume message_red_give begins with the sender
        // name, followed by exactly eight fixed characters, with the rest as the underlined call
        // to action.
        if (redPacketMessage.getMsgType() == 1) {
            String msg = AppHolder.getInstance().getString(R.string.message_red_give, redPacketMessage.getFromName());
            spannable = new SpannableStringBuilder(msg);
            // Example: a sender name of 3 characters colours 0..3 yellow, 3..11 white, and 11..end
            // underlined yellow. If msg is shorter than the name plus 8, setSpan throws
            // IndexOutOfBoundsException.
            int fromNameLength = redPacketMessage.getFromName().length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 0, fromNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength, fromNameLength + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, fromNameLength + 8, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Any other msgType is a grab message, filled with sender name, winner name and cash
            // amount.
            String msg = AppHolder.getInstance().getString(R.string.message_red_grab, redPacketMessage.getFromName(),
                    redPacketMessage.getWinName(), redPacketMessage.getCash());
            spannable = new SpannableStringBuilder(msg);
            int fromNameLength = redPacketMessage.getFromName().length();
            int winNameLength = redPacketMessage.getWinName().length();
            // Fixed offsets assume the template's layout. For a sender of 3 characters and a
            // winner of 2: white 0..2, yellow 2..6, white 6..13, yellow 13..16, white 16..19, and
            // the remainder yellow. The first yellow span covers one character more than the
            // sender name.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 2, fromNameLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength + 3, fromNameLength + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), fromNameLength + 10, fromNameLength + winNameLength + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength + winNameLength + 11, fromNameLength + winNameLength + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), fromNameLength + winNameLength + 14, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Variant without a channel-type view, used by the notice row. channeIView is passed as null,
     * so the iconWidth reset in bindMessageDetail is skipped.
     */
    private void bindMessage(ViewDataBinding binding, Chat mChat, int position,
                             TextView msgView, GradeLevelView levelView,
                             @Nullable ImageView vipView, @Nullable ImageView vipGreenView,
                             ImageView bnFlagView, EmojiWebpView svgaView, TextView groupFlagView) {
        bindMessageDetail(binding, mChat, position, msgView, levelView, vipView, vipGreenView, bnFlagView, svgaView, groupFlagView, null);
    }

    /**
     * 绑定公聊区消息
     *
     * @param binding       item
     * @param mChat         消息对象
     * @param position      消息位置
     * @param msgView       消息内容文本
     * @param levelView     等级
     * @param vipView       守护勋章图标
     * @param vipGreenView  潜力/新用户标签图标
     * @param bnFlagView    靓号图标
     * @param svgaView      表情动画
     * @param groupFlagView 粉丝团标签
     * @param channeIView   频道图标
     */
    private void bindMessageDetail(ViewDataBinding binding, Chat mChat, int position,
                                   TextView msgView, GradeLevelView levelView,
                                   @Nullable ImageView vipView, @Nullable ImageView vipGreenView,
                                   ImageView bnFlagView, EmojiWebpView svgaView, TextView groupFlagView,
                                   ImageView channeIView) {
        // One dp in pixels, used for the text shadow. At density 3 this gives a 3 px blur with 1
        // px x and y offsets.
        float padding = context.getResources().getDisplayMetrics().density * 1;

        String content = mChat.getContent();
        Spanned msgSpanned = null;
        final int type = mChat.getType();
        // Rows are recycled, so the emoji animation is cleared and hidden on every bind. Only the
        // 290 case shows it again.
        if (svgaView != null) {
            svgaView.setImageDrawable(null);
            svgaView.setVisibility(View.GONE);
        }
        // 306 类型：隐藏所有标识，只显示文字
        if (type == Chat.CHAT_ONLY_ALL) {
            iconWidth = 10;
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            levelView.setVisibility(View.GONE);
            vipView.setVisibility(View.GONE);
            vipGreenView.setVisibility(View.GONE);
            channeIView.setVisibility(View.GONE);
            bnFlagView.setVisibility(View.GONE);
            groupFlagView.setVisibility(View.GONE);
            svgaView.setVisibility(View.GONE);
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);

            // The leading space becomes a transparent 10 dp x 15 dp ImageSpan. The red colour
            // covers content from index 1 to content.length()+1, the whole text after that space.
            SpannableString span = new SpannableString(" " + content);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6a69")), 1, content.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            d.setBounds(0, 0, DeviceUtils.dp2px(iconWidth), DeviceUtils.dp2px(15.0F));
            ImageSpan imgSpan = new ImageSpan(d);
            span.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            msgView.setText(span);
        } else {
            //普通弹幕
            if (channeIView != null) {
                // Picks the channel badge: room for public, enter, or emoji on channel 0; place
                // for place messages or emoji on channel 1; world for world messages or emoji on
                // channel 2. Any other case hides it.
                if (mChat.getType() == Chat.CHAT_PUBLIC || (mChat.getType() == Chat.CHAT_EMOJI && mChat.getnChannelType() == 0) || mChat.getType() == Chat.CHAT_ENTER) {
                    channeIView.setVisibility(View.VISIBLE);
                    channeIView.setBackgroundResource(R.mipmap.chat_channel_room);
                } else if (mChat.getType() == Chat.CHAT_PLACE || (mChat.getType() == Chat.CHAT_EMOJI && mChat.getnChannelType() == 1)) {
                    channeIView.setVisibility(View.VISIBLE);
                    channeIView.setBackgroundResource(R.mipmap.chat_channel_place);
                } else if (mChat.getType() == Chat.CHAT_WORLD || (mChat.getType() == Chat.CHAT_EMOJI && mChat.getnChannelType() == 2)) {
                    channeIView.setVisibility(View.VISIBLE);
                    channeIView.setBackgroundResource(R.mipmap.chat_channel_world);
                } else {
                    channeIView.setVisibility(View.GONE);
                }
                // This is where iconWidth restarts for each bind: 28 dp when the channel badge
                // shows, 0 when hidden. Later branches add the widths of the badges they show.
                if (channeIView.getVisibility() == View.VISIBLE) {
                    iconWidth = 28;
                } else {
                    iconWidth = 0;
                }
            }
            // Place messages hide every badge and add 10 dp. With the channel badge visible, the
            // spacer is 28 + 10 = 38 dp.
            if (type == Chat.CHAT_PLACE) {// 同城提示消息
                iconWidth = iconWidth + 10;
                levelView.setVisibility(View.GONE);
                vipView.setVisibility(View.GONE);
                vipGreenView.setVisibility(View.GONE);
                bnFlagView.setVisibility(View.GONE);
                groupFlagView.setVisibility(View.GONE);
                binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);

                StringBuilder builder = new StringBuilder();
                // Spacer image, sender name with a colon and two spaces in #d7e3ff, then the
                // highlighted message. Both strings are escaped before tagging.
                builder.append(imageTag(272)).append(fontSpan(escapeHtml(mChat.getFromUserName()), "#d7e3ff", true, true))
                        .append(highlightText(escapeHtml(content), isLive));
                msgSpanned = Html.fromHtml(builder.toString(), imageGetter, null);

            } else {
                String requestUrl = mChat.getLinkHint();
                // Dark shadow behind message text, sized from the 1 dp padding computed above.
                msgView.setShadowLayer(padding, padding / 3, padding / 3,
                        ContextCompat.getColor(context, zalveren.com.zm.R.color.black));

                // A stored size of 0 leaves the XML text size in place.
                if (textSize != 0) {
                    msgView.setTextSize(textSize);
                }

                // These badges are hidden first so a recycled row does not keep badges from its
                // previous message. Later branches show the ones this message needs.
                if (null != vipView) {
                    vipView.setVisibility(View.GONE);
                }
                if (null != vipGreenView) {
                    vipGreenView.setVisibility(View.GONE);
                }
                if (null != bnFlagView) {
                    bnFlagView.setVisibility(View.GONE);
                }
                if (type == Chat.CHAT_SYSTEM) {
                    // 列表最后一条系统消息显示配置的公告内容
                    if (position == items.size() - 1 && AppPackageUtils.isOverseasOrMoreIn()) {
                        if (CommonUtils.isNotEmptyList(AppHolder.getInstance().roomSystemMsgList)) {
                            MbMessageInfo messageInfo = AppHolder.getInstance().roomSystemMsgList.get(0);
                            if (messageInfo == null || TextUtils.isEmpty(messageInfo.getMessContent())) {
                                content = AppInfoUtil.getAppName(context) + context.getString(R.string.default_system);
                            } else {
                                content = messageInfo.getMessContent();

                                // When the configured message has a link, the click_see label is
                                // appended after a space. The label and URL are also written back
                                // onto the Chat, so the model item changes during binding.
                                if (!TextUtils.isEmpty(messageInfo.getMessUrl())) {
                                    requestUrl = context.getString(R.string.click_see);
                                    content = content + " " + requestUrl;
                                    mChat.setLinkHint(requestUrl);
                                    mChat.setLinkUrl(messageInfo.getMessUrl());
                                }
                            }
                        } else {
                            content = AppInfoUtil.getAppName(context) + context.getString(R.string.default_system);
                        }
                    }
                    binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat_system);
                    levelView.setVisibility(View.GONE);

                    // The link label found by indexOf is its first occurrence in the whole string.
                    // Text before it is red, and the label itself is blue and underlined. Without
                    // a label, or if it is absent, the whole line is red.
                    String showContent = context.getString(R.string.system_message) + content;
                    if (!TextUtils.isEmpty(requestUrl)) {
                        int pos = showContent.indexOf(requestUrl);
                        if (pos != -1) {
                            SpannableString spannable = new SpannableString(showContent);
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fd6a69")), 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#09b6f5")) {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);

                                    ds.setUnderlineText(true);
                                }
                            }, pos, pos + requestUrl.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            msgSpanned = spannable;
                        } else {
                            msgSpanned = Html.fromHtml(colorText(showContent, "#fd6a69"));
                        }
                    } else {
                        msgSpanned = Html.fromHtml(colorText(showContent, "#fd6a69"));
                    }

                } else {
                    // 房间公告、营销活动提示
                    if (binding instanceof ItemChatRoomNoticeBinding) {
                        StringBuilder builder = new StringBuilder();
                        switch (type) {
                            case 289:
                                builder.append(colorText(escapeHtml(content), "#fdd443"));
                                break;
                            case 295:
                                String postFix = context.getString(R.string.help_anchor_blessing_bag);
                                // Splits help_anchor_blessing_bag at fixed indexes: characters
                                // 0..6 white, 6..8 yellow, the rest white. The string must be at
                                // least 8 characters, or substring throws.
                                builder.append(colorText(postFix.substring(0, 6), "#ffffff"))
                                        .append(colorText(postFix.substring(6, 8), "#fdd443"))
                                        .append(colorText(postFix.substring(8), "#ffffff"))
                                        .append("&nbsp;&nbsp;").append(underlineText(context.getString(R.string.blessing_bag_detail), "#fdd443"));
                                break;
                            case 296:
                                builder.append(colorText(escapeHtml(content), "#fdd443"))
                                        .append("&nbsp;&nbsp;").append(colorText(context.getString(R.string.poke_follow_anchor), "#ffffff"));
                                // The follow icon is added only when the notice flag equals 1.
                                if (mChat.getNoticeFlag() == 1) {
                                    builder.append("&nbsp;&nbsp;").append(imageTag(R.drawable.ic_me_go_follow));
                                }
                                break;
                        }
                        msgSpanned = Html.fromHtml(builder.toString(), imageGetter, null);
                    } else {
                        if (binding instanceof ItemMessageVipBinding) {
                            // 为等级图标预留宽度
                            iconWidth = iconWidth + 40;
                            if (mChat.isRareIdx()) {
                                iconWidth = iconWidth + 52;
                                if (bnFlagView != null) {
                                    bnFlagView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (bnFlagView != null) {
                                    bnFlagView.setVisibility(View.GONE);
                                }
                            }
                            ((ItemMessageVipBinding) binding).rightGifView.setWebpAnim(R.drawable.chat_public_vip_style);

                        } else {
                            // A sender counts as a guard when GuardManager knows the user or the
                            // message carries a positive guard level. The guard background also
                            // gets 10/2/10/4 dp padding.
                            if (GuardManager.getInstance().containsUser(mChat.getFromUserIdx()) || mChat.getGuardLevel() > 0) {
                                binding.getRoot().setBackgroundResource(R.drawable.chat_public_guard_bg);
                                binding.getRoot().setPadding(DeviceUtils.dp2px(10.0F), DeviceUtils.dp2px(2.0F), DeviceUtils.dp2px(10.0F), DeviceUtils.dp2px(4.0F));
                                if (vipView != null) {
                                    vipView.setVisibility(View.VISIBLE);
                                }
                                // Guard rows reserve 51 dp, plus 75 dp when the rare id badge
                                // shows.
                                iconWidth = iconWidth + 51;
                                if (mChat.isRareIdx()) {
                                    iconWidth = iconWidth + 75;
                                    if (bnFlagView != null) {
                                        bnFlagView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (bnFlagView != null) {
                                        bnFlagView.setVisibility(View.GONE);
                                    }
                                }

                                // A level held by GuardManager overrides the level sent with the
                                // message.
                                int guardLevel = mChat.getGuardLevel();
                                if (GuardManager.getInstance().findGuardLevel(mChat.getFromUserIdx()) != null) {
                                    guardLevel = GuardManager.getInstance().findGuardLevel(mChat.getFromUserIdx()).getGuardLevel();
                                }

                                // Only levels 30, 2 and 1 have a medal. Any other positive level
                                // clears the image.
                                if (guardLevel > 0 && vipView != null) {
                                    switch (guardLevel) {
                                        case 30:
                                            vipView.setImageResource(R.drawable.extreme_medal_small_icon);
                                            break;
                                        case 2:
                                            vipView.setImageResource(R.drawable.gold_medal_small_icon);
                                            break;
                                        case 1:
                                            vipView.setImageResource(R.drawable.silver_medal_small_icon);
                                            break;
                                        default:
                                            vipView.setImageDrawable(null);
                                            break;
                                    }
                                }
                            } else {
                                // Non-guard rare-id senders get a level-specific background for
                                // levels 34, 35 and 39, and the plain chat background otherwise.
                                if (mChat.isRareIdx()) {
                                    iconWidth = iconWidth + 52;
                                    if (bnFlagView != null) {
                                        bnFlagView.setVisibility(View.VISIBLE);
                                    }
                                    if (vipView != null) {
                                        vipView.setVisibility(View.GONE);
                                    }
                                    if (mChat.getFromLevel() == 34) {
                                        binding.getRoot().setBackgroundResource(R.drawable.icon_vip34_msg_bg);
                                    } else if (mChat.getFromLevel() == 35) {
                                        binding.getRoot().setBackgroundResource(R.drawable.icon_vip35_msg_bg);
                                    } else if (mChat.getFromLevel() == 39) {
                                        binding.getRoot().setBackgroundResource(R.drawable.icon_vip39_msg_bg);
                                    } else {
                                        binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
                                    }
                                } else {
                                    // Plain senders reserve 40 dp and use the default background.
                                    iconWidth = iconWidth + 40;
                                    if (bnFlagView != null) {
                                        bnFlagView.setVisibility(View.GONE);
                                    }
                                    if (vipView != null) {
                                        vipView.setVisibility(View.GONE);
                                    }
                                    binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
                                }
                            }
                        }

                        // 潜力标签或新用户标签
                        if (vipGreenView != null) {
                            // The potential label wins over the new-user label only when the star
                            // level is 0. Either label adds 46 dp. Example: channel 28 + guard 51
                            // + new user 46 + fans 52 gives a 177 dp spacer.
                            if (mChat.getPotential() > 0 && mChat.getStarLevel() == 0) {
                                iconWidth = iconWidth + 46;
                                vipGreenView.setImageResource(R.drawable.potential);
                                vipGreenView.setVisibility(View.VISIBLE);
                            } else if (mChat.getIsNewUser() == 1) {
                                iconWidth = iconWidth + 46;
                                vipGreenView.setImageResource(R.drawable.ic_chat_new_user);
                                vipGreenView.setVisibility(View.VISIBLE);
                            } else {
                                vipGreenView.setVisibility(View.GONE);
                            }
                        }
                        if (groupFlagView != null) {
                            // A fans status of 1 shows the fan-group tag and adds 52 dp.
                            if (mChat.getFansStatus() == 1) {
                                iconWidth = iconWidth + 52;
                                groupFlagView.setVisibility(View.VISIBLE);
                                FansGroupFlagUtils.setFansGroupFlag(mChat.getFlag(), mChat.getGroupName(), groupFlagView);
                            } else {
                                groupFlagView.setVisibility(View.GONE);
                            }
                        }
                        levelView.setVisibility(View.VISIBLE);
                        // Level art is chosen from the sender's level and grand level.
                        levelView.initLevelRes(mChat.getFromLevel(), mChat.getFromGrandLevel());

                        // Names are escaped once here, and every case below inserts them into HTML
                        // as they are.
                        String name = escapeHtml(mChat.getFromUserName());
                        String toName = escapeHtml(mChat.getToUserName());
                        StringBuilder builder = new StringBuilder();

                        // Every type except red-packet chat starts with the 272 spacer, sized by
                        // the iconWidth built up above.
                        if (type != Chat.CHAT_RED_PACKET) {
                            builder.append(imageTag(272));
                        }
                        switch (type) {
                            case 272:
                                builder.append(fontSpan(name, "#d7e3ff", true, true));
                                // 以 @ 开头且发给当前用户时，把自己的昵称替换为“你”
                                if (CommonUtils.isNotEmpty(content) && "@".contentEquals(content.subSequence(0, 1))) {
                                    User user = User.get();
                                    // For a message starting with @ aimed at the current user,
                                    // "@<own nickname>" becomes "@" plus the localised "you", and
                                    // the text turns yellow. An @ message to someone else is white
                                    // even in live mode, because toMe is passed as the highlight
                                    // flag.
                                    boolean toMe = user.getIdx() == mChat.getToUserIdx();
                                    builder.append(highlightText(escapeHtml(toMe
                                            ? content.replace("@" + user.getNickname(), "@" + context.getString(R.string.you))
                                            : content), toMe));
                                } else {
                                    builder.append(highlightText(escapeHtml(content), isLive));
                                }
                                break;
                            case 276:
                                Random random = new Random();
                                // nextInt(5)+1 gives 1..5, so one of five heart icons is chosen at
                                // random on each bind.
                                int postFix = ResourceIds.heartIconId(random.nextInt(5) + 1);
                                String beat;
                                if (isLive) {
                                    beat = context.getString(R.string.love_press_for_you);
                                } else {
                                    beat = context.getString(R.string.love_press);
                                }
                                builder.append(fontSpan(name, "#d7e3ff", true, true))
                                        .append(highlightText(beat, isLive))
                                        .append("&nbsp;&nbsp;").append(imageTag(postFix));
                                break;
                            case 279:
                            case 277:
                                int count = mChat.getGiftCount(), giftId = mChat.getGiftId();
                                // Gift id 107 (fireworks) uses the "in" wording. Every other gift
                                // uses "to user".
                                String action = context.getString(giftId == 107 ? R.string.in : R.string.toUser);
                                String unit = mChat.getGiftUnit() == null ? "" : mChat.getGiftUnit();
                                String giftName = mChat.getGiftName();
                                String imgStr = null;
                                // The first catalogue entry with a matching id supplies the name,
                                // unit and icon path. Without a match, the message's own name and
                                // unit are used and no icon is added.
                                for (Gift gift : giftManager.getGifts()) {
                                    if (giftId == gift.getGiftId()) {
                                        giftName = gift.getName();
                                        imgStr = giftManager.getGiftPath(giftId);
                                        unit = gift.getUnit();
                                        break;
                                    }
                                }
                                // The field buffer is written directly here, because the local
                                // builder holds the row HTML.
                                this.builder.delete(0, this.builder.length());
                                this.builder.append(action);
                                // Fireworks always show count 1 with fixed unit and name. If the
                                // message's room is the current anchor's room, hint1 is used;
                                // otherwise the text reads "@<toName>" then hint2.
                                if (giftId == 107) {
                                    unit = context.getString(R.string.beam);
                                    giftName = context.getString(R.string.fireworks);
                                    count = 1;
                                    if (AppHolder.getInstance().getCurrentAnchor() != null && mChat.getRoomId() == AppHolder.getInstance().getCurrentAnchor().getRoomId())
                                        this.builder.append(context.getString(R.string.fireworks_hint1));
                                    else {
                                        this.builder.append("&nbsp;&nbsp;@").append(toName).append("&nbsp;&nbsp;")
                                                .append(context.getString(R.string.fireworks_hint2));
                                    }
                                } else {
                                    this.builder.append("&nbsp;&nbsp;@").append(toName)
                                            .append("&nbsp;&nbsp;");
                                }
                                // Example: action text, then "@Bo" between non-breaking spaces,
                                // then count 3, unit and gift name, e.g.
                                // "...@Bo&nbsp;&nbsp;3<unit><name>".
                                this.builder.append(count).append(escapeHtml(unit)).append(escapeHtml(giftName));
                                // Copied out now, because fontSpan on the next lines clears this
                                // same buffer.
                                content = this.builder.toString();
                                // Gifts to the current user are yellow; all others are cyan
                                // #0ddaff.
                                boolean faceToMe = mChat.getToUserIdx() == User.get().getIdx();
                                builder.append(fontSpan(name, "#d7e3ff", true, true))
                                        .append(colorText(content, faceToMe ? "#fdd443" : "#0ddaff"));
                                if (imgStr != null) {
                                    builder.append(imageTag(imgStr));
                                }
                                break;
                            case 278:
                                // Only the spacer image is rendered for 278.
                                break;
                            case 280:
                                // No colon after the name, and the content is always yellow.
                                builder.append(fontSpan(name, "#d7e3ff", false, true))
                                        .append(highlightText(escapeHtml(content), true));
                                break;
                            case 275:
                                String nickName;
                                String cityName = mChat.getFromChannel();
                                if (CommonUtils.isNotEmpty(cityName)) {
                                    builder.append(fontSpan(escapeHtml(cityName), "#fdd443", false, false));
                                }

                                // When RoomVisibility reports bit 2 or bit 0 set for this sender,
                                // the name is replaced by the user_secret label. A colon follows
                                // it only outside live mode.
                                nickName = RoomVisibility.isBit2OrBit0Set(mChat.getFromLevel(), mChat.getInvisible()) ? context.getString(R.string.user_secret) : name;
                                builder.append(fontSpan(nickName, "#d7e3ff", !isLive, true))
                                        .append(highlightText(escapeHtml(content), isLive));

                                break;
                            case 281:
                                levelView.setVisibility(View.GONE);
                                if (vipView != null) {
                                    vipView.setVisibility(View.GONE);
                                }
                                if (bnFlagView != null) {
                                    bnFlagView.setVisibility(View.GONE);
                                }
                                // The last four characters of content are coloured dark red and
                                // the rest red after the system prefix, followed by the bomb icon.
                                // Content must have at least four characters, or substring throws.
                                String leadText = context.getString(R.string.system_message) + escapeHtml(content.substring(0, content.length() - 4));
                                String tailText = escapeHtml(content.substring(content.length() - 4));
                                builder.append(colorText(leadText, "#fd6a69"))
                                        .append(colorText(tailText, "#A71913"))
                                        .append(imageTag(R.drawable.icon_bomb));

                                break;
                            case 290:// 私聊表情消息
                                builder.append(fontSpan(name, "#b9b9b9", true, true));
                                // The "@toName," part is added only outside live mode and when the
                                // escaped target name is non-empty. The emoji itself plays in the
                                // animation view.
                                if (toName != null && !"".equals(toName) && !isLive) {
                                    builder.append(highlightText("@" + toName + ",", isLive));
                                }

                                svgaView.setVisibility(View.VISIBLE);
                                svgaView.playNetSvga(mChat.getEmoji());

                                break;
                            default:
                                builder.append(fontSpan(name, "#d7e3ff", true, true))
                                        .append(highlightText(escapeHtml(content), isLive));
                                break;
                        }
                        // imageGetter runs during this parse and reads iconWidth, which is why
                        // every width adjustment above happens first.
                        msgSpanned = Html.fromHtml(builder.toString(), imageGetter, null);
                    }
                }
            }
        }
        // Null here only after the only-all branch, which has already set its own text.
        if (msgSpanned != null) {
            msgView.setText(msgSpanned);
        }
    }


    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Chat item, int position) {

        // Chooses the views to bind by binding class. The VIP layout passes no guard or potential
        // badge views, so those branches skip them through their null checks.
        if (binding instanceof ItemMessageVipBinding) {
            ItemMessageVipBinding mBinding = (ItemMessageVipBinding) binding;
            bindMessageDetail(mBinding, item, position, mBinding.userNameView,
                    mBinding.gradeLevelView, null,
                    null, mBinding.beautifyView, mBinding.svgaView, mBinding.groupFlagView, mBinding.channelTypeView);
        } else if (binding instanceof ItemChatRoomNoticeBinding) {
            ItemChatRoomNoticeBinding mBinding = (ItemChatRoomNoticeBinding) binding;
            // Raw content is set first, but the detail bind always sets its parsed HTML
            // afterwards, replacing it.
            mBinding.contentView.setText(item.getContent());
            bindMessage(mBinding, item, position, mBinding.contentView, null,
                    null, null, null, null, null);
        } else if (binding instanceof ItemRecycleMessageBinding) {
            ItemRecycleMessageBinding mBinding = (ItemRecycleMessageBinding) binding;
            bindMessageDetail(mBinding, item, position, mBinding.userNameView, mBinding.gradeLevelView,
                    mBinding.vipView, mBinding.vipGreenView,
                    mBinding.beautifyView, mBinding.svgaView, mBinding.groupFlagView, mBinding.channelTypeView);
        } else if (binding instanceof ItemMessageRedGiveBinding) {
            ItemMessageRedGiveBinding mBinding = (ItemMessageRedGiveBinding) binding;
            // Give and grab rows use only the Spannable red-packet text and none of the badge
            // logic.
            mBinding.nameView.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemMessageRedGrabBinding) {
            ItemMessageRedGrabBinding mBinding = (ItemMessageRedGrabBinding) binding;
            mBinding.grabView.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemRecycleMessageVipshortBinding) {
            ItemRecycleMessageVipshortBinding mBinding = (ItemRecycleMessageVipshortBinding) binding;
            bindMessageDetail(mBinding, item, position, mBinding.userNameView, mBinding.gradeLevelView,
                    mBinding.vipView, mBinding.vipGreenView,
                    mBinding.beautifyView, mBinding.svgaView, mBinding.groupFlagView, mBinding.channelTypeView);
        }
    }

    /**
     * The new size is used the next time a row is bound; rows already on screen keep their size
     * until they are bound again.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
