/*
 * Renders each chat message of a room's public chat list as one row, picking one of several row
 * layouts. convert works out which binding it was given, then either builds a colored red-packet
 * line from span ranges or hands the row's views to renderContent. For most message types,
 * renderContent puts together an HTML string of font, underline and img tags and turns it into a
 * Spanned with Html.fromHtml and the shared imageGetter. Two pieces of state are shared between
 * calls: htmlBuffer, a scratch buffer every tag helper clears and reuses, and nameWidth, the
 * per-row placeholder width that renderContent sets before fromHtml and imageGetter reads while
 * parsing.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.zalveren.miaolive.util.BitmapCache;
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.FansGroupFlagUtils;
import com.zalveren.miaolive.util.ResourceIds;
import com.zalveren.miaolive.util.RoomVisibility;

import java.util.List;
import java.util.Random;

/**
 * 公共聊天适配器
 */
public class PublicMessageAdapter extends MultiItemAdapter<Chat> {
    /**
     * Width in dp of the transparent placeholder that imageGetter draws for image source 272;
     * renderContent resets it on every non-system, non-notice row before building that row's HTML,
     * so the value read during parsing always belongs to the row being bound.
     */
    private int nameWidth = 40;
    /**
     * Text size for the message TextView; 0 means keep the size from the layout, and any other
     * value is applied on every bind.
     */
    private float textSize;
    /**
     * Read once in the constructor, so a change in live state later does not affect this adapter;
     * it picks highlight colors, whether a colon follows the nickname, and some hint strings.
     */
    private final boolean isLive;
    private final Context context;
    private final BitmapCache bitmapCache;
    private final GiftManager giftManager;
    /**
     * Scratch buffer shared by colorTextSpaced, underlineColorText, imageTag and the gift branch;
     * each clears it first and returns toString, so a result must be taken before the next helper
     * call overwrites it.
     */
    private final StringBuilder htmlBuffer = new StringBuilder();

    /**
     * Maps seven item-type numbers to row layouts; convert later chooses its rendering by the
     * generated binding class, not by these numbers.
     */
    public PublicMessageAdapter(FragmentActivity fragmentActivity, List<Chat> data) {
        super(data);
        addItemType(3, R.layout.item_chat_room_notice);
        addItemType(0, R.layout.item_chat_guard);
        addItemType(1, R.layout.item_message_vip);
        addItemType(2, R.layout.item_recycle_message);
        addItemType(4, R.layout.item_message_red_give);
        addItemType(5, R.layout.item_message_red_grab);
        addItemType(6, R.layout.item_recycle_message_vipshort);

        this.context = fragmentActivity;
        giftManager = GiftManager.getInstance();
        // Cached here and passed nowhere else; renderContent and highlightText calls read this
        // snapshot.
        isLive = AppHolder.getInstance().isLive();
        bitmapCache = BitmapCache.getInstance();
    }

    /**
     * Plain colored span with no colon or trailing spaces; the text goes in as given, so callers
     * must escape user text first.
     */
    private String colorText(String text, String color) {
        return colorTextSpaced(text, color, false, false);
    }

    /**
     * Returns null for null input; otherwise HTML-encodes characters such as angle brackets,
     * ampersand and quotes so user text cannot add tags to the built markup.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Builds a font tag with an optional colon and two non-breaking spaces before the closing tag,
     * e.g. ("Ann", "#d7e3ff", true, true) gives <font color ="#d7e3ff">Ann:&nbsp;&nbsp;</font>.
     */
    private String colorTextSpaced(String text, String color, boolean colon, boolean space) {
        // Clearing the shared buffer is what lets these helpers reuse one StringBuilder; the
        // returned String is an independent copy.
        htmlBuffer.delete(0, htmlBuffer.length());
        htmlBuffer.append("<font color =\"").append(color).append("\">").append(text);
        if (colon) {
            htmlBuffer.append(":");
        }
        if (space) {
            htmlBuffer.append("&nbsp;&nbsp;");
        }
        htmlBuffer.append("</font>");
        return htmlBuffer.toString();
    }

    /**
     * The parameter shadows the field: true gives yellow and false gives white, so callers can
     * pass something other than live state, such as whether the message mentions the current user.
     */
    private String highlightText(String text, boolean isLive) {
        String color = isLive ? "#fdd443" : "#ffffff";
        return colorText(text, color);
    }

    private String underlineColorText(String text, String color) {
        htmlBuffer.delete(0, htmlBuffer.length());
        htmlBuffer.append("<u><font color =\"").append(color).append("\">").append(text);
        htmlBuffer.append("</font></u>");
        return htmlBuffer.toString();
    }

    /**
     * Accepts either a resource id (an int, written as its decimal digits) or a file path;
     * Html.fromHtml later passes the src text back to imageGetter unchanged.
     */
    private String imageTag(Object source) {
        htmlBuffer.delete(0, htmlBuffer.length());
        htmlBuffer.append("<img src = '").append(source).append("'/>");
        return htmlBuffer.toString();
    }

    /**
     * Resolves img sources for Html.fromHtml: a source containing a dot is treated as a file path
     * and loaded as a 20dp square bitmap, and any other source is parsed as an integer drawable
     * resource id.
     */
    private final Html.ImageGetter imageGetter = source -> {
        Context context = PublicMessageAdapter.this.context;
        // An empty source yields no drawable, so the img tag contributes nothing visible.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        Drawable drawable = null;
        if (source.contains(".")) {
            int size = DeviceUtils.dp2px(20);
            // Bitmaps are cached by path, so the same gift icon in many rows is decoded once.
            Bitmap bitmap = PublicMessageAdapter.this.bitmapCache.getBitmap(source);
            if (bitmap == null) {
                bitmap = BitmapFiles.loadBitmap(source, size, size);
                PublicMessageAdapter.this.bitmapCache.putBitmap(source, bitmap);
            }
            if (bitmap == null) {
                return null;
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, size, size);
        } else {
            // Integer.parseInt throws NumberFormatException if a dotless source is not numeric, so
            // only ids or dotted paths may reach here.
            int resId = Integer.parseInt(source);
            // 272 is the placeholder source that renderContent writes at the start of most rows;
            // it becomes an invisible box nameWidth dp wide and 15dp high that leaves room for the
            // views shown beside the text.
            if (resId == 272) {
                // 透明占位，宽度随昵称前的图标变化
                drawable = new ColorDrawable(Color.TRANSPARENT);
                drawable.setBounds(0, 0, DeviceUtils.dp2px(nameWidth), DeviceUtils.dp2px(15));
            } else if (resId != 0) {
                try {
                    drawable = ContextCompat.getDrawable(context, resId);
                    if (drawable != null) {
                        // Scales the drawable to 60 percent of its intrinsic size, e.g. 50×40 px
                        // becomes 30×24 px.
                        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.6), (int) (drawable.getIntrinsicHeight() * 0.6));
                    }
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
        }
        return drawable;
    };

    // 红包消息文本
    private SpannableStringBuilder redPacketText(Chat chat) {
        // Builds the red-packet line with colored spans placed at fixed character offsets measured
        // from the names' lengths, so the formatted resource strings must keep their fixed text
        // lengths around the names.
        SpannableStringBuilder ssb;
        int start;
        RedPacketMessage redPacketMessage = chat.getRedPacketMessage();
        // Returns null when the chat has no red-packet payload; convert then passes null to
        // setText.
        if (redPacketMessage == null) {
            return null;
        }
        // 红包消息类型
        if (redPacketMessage.getMsgType() == 1) {
            String content = AppHolder.getInstance().getString(R.string.message_red_give,
                    redPacketMessage.getFromName());
            ssb = new SpannableStringBuilder(content);
            // Give message (type 1): with a sender name of length 4, the spans are yellow 0–4,
            // white 4–12, then yellow underlined from 12 to the end.
            int fromNameLength = redPacketMessage.getFromName().length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 0, fromNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength, fromNameLength + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, fromNameLength + 8, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Grab message: ranges depend on sender length f and winner length w; with f=3 and w=2
            // they are white 0–2, yellow 2–6, white 6–13, yellow 13–16, white 16–19, and yellow
            // from 19 to the end.
            String content = AppHolder.getInstance().getString(R.string.message_red_grab, redPacketMessage.getFromName(),
                    redPacketMessage.getWinName(), redPacketMessage.getCash());
            ssb = new SpannableStringBuilder(content);
            int fromNameLength = redPacketMessage.getFromName().length();
            int winNameLength = redPacketMessage.getWinName().length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 2, fromNameLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength + 3, fromNameLength + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), fromNameLength + 10, fromNameLength + winNameLength + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), fromNameLength + winNameLength + 11, fromNameLength + winNameLength + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Everything after the last fixed segment, presumably the cash amount and its trailing
            // text, is yellow.
            start = fromNameLength + winNameLength + 14;
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), start, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Fills one row's views from a chat. It first resets recycled icon views, then builds one of
     * three kinds of text: system type 274, notice rows, or user messages with a nickname prefix.
     * Nullable view arguments may be absent from some layouts.
     */
    private void renderContent(ViewDataBinding binding, Chat chat, int position, TextView contentView, GradeLevelView gradeLevelView, @Nullable ImageView medalView, @Nullable ImageView beautifyView, ImageView rareView, EmojiWebpView emojiView, TextView groupFlagView) {
        // Shadow radius is 1dp in pixels and the offset a third of that, e.g. density 3 gives
        // radius 3px and offset 1px.
        float mShadowSize = context.getResources().getDisplayMetrics().density * 1.0f;
        String content = chat.getContent();
        int _type = chat.getType();
        String linkHint = chat.getLinkHint();
        float shadowOffset = mShadowSize / 3;
        contentView.setShadowLayer(mShadowSize, shadowOffset, shadowOffset, ContextCompat.getColor(context, zalveren.com.zm.R.color.black));

        if (textSize != 0)
            contentView.setTextSize(textSize);
        // Recycled rows may still show icons from an earlier message, so each optional icon is
        // hidden here and switched back on only by the branches below.
        if (medalView != null) {
            medalView.setVisibility(View.GONE);
        }
        if (beautifyView != null) {
            beautifyView.setVisibility(View.GONE);
        }
        if (rareView != null) {
            rareView.setVisibility(View.GONE);
        }
        if (emojiView != null) {
            emojiView.setImageDrawable(null);
            emojiView.setVisibility(View.GONE);
        }
        Spanned spanned;
        // Type 274 is handled first whatever the binding, giving the system background, no grade
        // view and a system-message prefix.
        if (_type == 274) {
            // Only for the last row and when AppPackageUtils.isOverseasOrMoreIn() holds is the
            // content replaced, with the first room system message if there is one and otherwise
            // the app name followed by a default system text.
            if (position == items.size() - 1 && AppPackageUtils.isOverseasOrMoreIn()) {
                if (CommonUtils.isNotEmptyList(AppHolder.getInstance().roomSystemMsgList)) {
                    MbMessageInfo msgInfo = AppHolder.getInstance().roomSystemMsgList.get(0);
                    if (msgInfo != null && !TextUtils.isEmpty(msgInfo.getMessContent())) {
                        content = msgInfo.getMessContent();
                        if (!TextUtils.isEmpty(msgInfo.getMessUrl())) {
                            // When the system message carries a URL, a localized hint is added to
                            // the text and written back onto the chat with the URL, so the link
                            // hint survives later rebinds.
                            linkHint = context.getString(R.string.click_see);
                            content = content + " " + linkHint;
                            chat.setLinkHint(linkHint);
                            chat.setLinkUrl(msgInfo.getMessUrl());
                        }
                    } else {
                        content = (AppInfoUtil.getAppName(context) + context.getString(R.string.default_system));
                    }
                } else {
                    content = (AppInfoUtil.getAppName(context) + context.getString(R.string.default_system));
                }
            }
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat_system);
            gradeLevelView.setVisibility(View.GONE);
            // The prefix is added after the replacement, so indexOf below looks for the hint in
            // the final text.
            content = context.getString(R.string.system_message) + content;
            if (!TextUtils.isEmpty(linkHint)) {
                // If the hint text appears, the text before it is red and the hint is blue and
                // underlined; text after the first match keeps the default color.
                int strPosition = content.indexOf(linkHint);
                if (strPosition != -1) {
                    SpannableString spannableString = new SpannableString(content);
                    spanned = spannableString;
                    ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.parseColor("#fd6a69"));
                    spannableString.setSpan(foreColorSpan, 0, strPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#09b6f5")) {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                        }
                    }, strPosition, strPosition + linkHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    // Without a findable hint the whole line is escaped and colored red through
                    // HTML.
                    spanned = Html.fromHtml(colorText(escapeHtml(content), "#fd6a69"));
                }
            } else {
                spanned = Html.fromHtml(colorText(escapeHtml(content), "#fd6a69"));
            }
        } else if (binding instanceof ItemChatRoomNoticeBinding) {
            // Notice rows only build markup for types 296, 289 and 295; any other type parses an
            // empty string and leaves the row blank.
            StringBuilder builder = new StringBuilder();
            switch (_type) {
                case 296:
                    builder.append(colorText(escapeHtml(content), "#fdd443"));
                    builder.append("&nbsp;&nbsp;");
                    builder.append(colorText(context.getString(R.string.poke_follow_anchor), "#ffffff"));
                    // A notice flag of 1 adds a follow icon after the prompt, loaded through
                    // imageGetter as a resource id.
                    if (chat.getNoticeFlag() == 1) {
                        builder.append("&nbsp;&nbsp;");
                        builder.append(imageTag(R.drawable.ic_me_go_follow));
                    }
                    break;
                case 289:
                    builder.append(colorText(escapeHtml(content), "#fdd443"));
                    break;
                case 295:
                    // Splits the localized text by fixed character positions: 0–6 white, 6–8
                    // yellow, the rest white; the string must be at least eight characters long or
                    // substring throws.
                    String str = context.getString(R.string.help_anchor_blessing_bag);
                    builder.append(colorText(str.substring(0, 6), "#ffffff"));
                    builder.append(colorText(str.substring(6, 8), "#fdd443"));
                    builder.append(colorText(str.substring(8), "#ffffff"));

                    builder.append("&nbsp;&nbsp;");
                    builder.append(underlineColorText(context.getString(R.string.blessing_bag_detail), "#fdd443"));
                    break;
            }
            // The notice markup holds only resource-id images, so imageGetter's placeholder and
            // file-path branches are not used here.
            spanned = Html.fromHtml(builder.toString(), imageGetter, null);
        } else {
            //!item_message_vip 类型设置展示内容
            if (!(binding instanceof ItemMessageVipBinding)) {
                // A user counts as a guard if GuardManager lists them or the message carries a
                // guard level above zero, and then gets the guard background and padding.
                if (GuardManager.getInstance().containsUser(chat.getFromUserIdx()) || chat.getGuardLevel() > 0) {
                    binding.getRoot().setBackgroundResource(R.drawable.chat_public_guard_bg);
                    binding.getRoot().setPadding(DeviceUtils.dp2px(10), DeviceUtils.dp2px(2), DeviceUtils.dp2px(10), DeviceUtils.dp2px(4));
                    if (medalView != null) {
                        medalView.setVisibility(View.VISIBLE);
                    }
                    // Placeholder widths in dp for the icons beside the name: guard 51, guard with
                    // rare id 75; non-guard rare 52, plain 40.
                    nameWidth = 51;
                    if (chat.isRareIdx()) {
                        nameWidth = 75;
                        if (rareView != null) {
                            rareView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rareView != null) {
                            rareView.setVisibility(View.GONE);
                        }
                    }
                    // Levels of 0 or less leave the medal image as it was; only positive levels
                    // pick or clear an image.
                    int guardLevel = chat.getGuardLevel();
                    // A guard level held by GuardManager overrides the level carried in the
                    // message. Levels other than 1, 2 and 30 clear the medal image.
                    if (GuardManager.getInstance().findGuardLevel(chat.getFromUserIdx()) != null)
                        guardLevel = GuardManager.getInstance().findGuardLevel(chat.getFromUserIdx()).getGuardLevel();
                    if (guardLevel > 0) {
                        if (medalView != null) {
                            switch (guardLevel) {
                                case 1:
                                    medalView.setImageResource(R.drawable.silver_medal_small_icon);
                                    break;
                                case 2:
                                    medalView.setImageResource(R.drawable.gold_medal_small_icon);
                                    break;
                                case 30:
                                    medalView.setImageResource(R.drawable.extreme_medal_small_icon);
                                    break;
                                default:
                                    medalView.setImageDrawable(null);
                                    break;
                            }
                        }
                    }
                } else {
                    if (chat.isRareIdx()) {
                        nameWidth = 52;
                        if (rareView != null) {
                            rareView.setVisibility(View.VISIBLE);
                        }
                        if (medalView != null) {
                            medalView.setVisibility(View.GONE);
                        }
                        // Non-guard rare users at levels 34, 35 and 39 get their own backgrounds;
                        // other levels use the plain public chat background.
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
                        nameWidth = 40;
                        if (rareView != null) {
                            rareView.setVisibility(View.GONE);
                        }
                        if (medalView != null) {
                            medalView.setVisibility(View.GONE);
                        }
                        binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
                    }
                }
            } else {
                // The VIP layout always restarts at 40 dp, or 52 for a rare id, and plays its
                // animated side decoration.
                nameWidth = 40;
                if (chat.isRareIdx()) {
                    nameWidth = 52;
                    if (rareView != null)
                        rareView.setVisibility(View.VISIBLE);
                } else {
                    if (rareView != null)
                        rareView.setVisibility(View.GONE);
                }
                ((ItemMessageVipBinding) binding).rightGifView.setWebpAnim(R.drawable.chat_public_vip_style);
            }
            // 潜力值或者新人标识
            if (beautifyView != null) {
                // Potential is shown only when the user has no star level; otherwise a new-user
                // badge may appear, and either badge widens the placeholder by 46 dp.
                if (chat.getPotential() > 0 && chat.getStarLevel() == 0) {
                    nameWidth += 46;
                    beautifyView.setImageResource(R.drawable.potential);
                    beautifyView.setVisibility(View.VISIBLE);
                } else if (chat.getIsNewUser() == 1) {
                    nameWidth += 46;
                    beautifyView.setImageResource(R.drawable.ic_chat_new_user);
                    beautifyView.setVisibility(View.VISIBLE);
                } else {
                    beautifyView.setVisibility(View.GONE);
                }
            }
            // 粉丝团标示
            if (groupFlagView != null) {
                // A fans-group flag adds 52 dp; e.g. a rare guard (75) who is a new user (+46) and
                // in the fans group (+52) gets a 173 dp placeholder.
                if(chat.getFansStatus() == 1){
                    nameWidth +=52;
                    groupFlagView.setVisibility(View.VISIBLE);
                    FansGroupFlagUtils.setFansGroupFlag(chat.getFlag(),chat.getGroupName(),groupFlagView);
                } else {
                    groupFlagView.setVisibility(View.GONE);
                }
            }
            // The grade view is shown with the sender's level for every type except 281, which
            // hides it again below.
            gradeLevelView.setVisibility(View.VISIBLE);
            gradeLevelView.initLevelRes(chat.getFromLevel(), chat.getFromGrandLevel());
            // Both names are escaped once here, so every branch below can put them into markup
            // directly.
            String nickname = escapeHtml(chat.getFromUserName());
            String toUserName = escapeHtml(chat.getToUserName());
            StringBuilder builder = new StringBuilder();
            String giftName, giftUnit = "";
            int giftCount;
            String gifePath = null;
            if (_type != 281)
                builder.append(imageTag(272));
            switch (_type) {
                case 277:
                case 279:
                    // Gift messages (277 and 279): the name, unit and icon path carried in the
                    // message are replaced by the local gift catalog entry when its id matches.
                    giftCount = chat.getGiftCount();
                    int giftId = chat.getGiftId();
                    giftName = chat.getGiftName();

                    // Gift 107 uses a different connecting word and its own fireworks wording.
                    String of = context.getString(giftId == 107 ? R.string.in : R.string.toUser);

                    if (chat.getGiftUnit() != null) {
                        giftUnit = chat.getGiftUnit();
                    }

                    for (Gift tempGift : giftManager.getGifts()) {
                        if (giftId == tempGift.getGiftId()) {
                            giftName = tempGift.getName();
                            gifePath = giftManager.getGiftPath(giftId);
                            giftUnit = tempGift.getUnit();
                            break;
                        }
                    }

                    String giftChatContent;

                    // The gift text is built in the shared buffer and copied to giftChatContent
                    // before colorTextSpaced clears the buffer again; reordering these steps would
                    // lose the gift text.
                    htmlBuffer.delete(0, htmlBuffer.length());
                    htmlBuffer.append(of);

                    if (giftId == 107) {
                        giftUnit = context.getString(R.string.beam);
                        giftCount = 1;
                        giftName = context.getString(R.string.fireworks);
                        // Fireworks in the current anchor's own room use hint1; elsewhere the text
                        // mentions the recipient and uses hint2.
                        if (AppHolder.getInstance().getCurrentAnchor() != null
                                && chat.getRoomId() == AppHolder.getInstance().getCurrentAnchor().getRoomId()) {
                            htmlBuffer.append(context.getString(R.string.fireworks_hint1));
                        } else {
                            htmlBuffer.append("&nbsp;&nbsp;").append("@").append(toUserName).append("&nbsp;&nbsp;").append(context.getString(R.string.fireworks_hint2));
                        }
                    } else {
                        htmlBuffer.append("&nbsp;&nbsp;").append("@").append(toUserName).append("&nbsp;&nbsp;");
                    }

                    // Count, unit and name are joined with no separator, e.g. 3, unit and name
                    // written one after another.
                    htmlBuffer.append(giftCount).append(escapeHtml(giftUnit)).append(escapeHtml(giftName));

                    giftChatContent = htmlBuffer.toString();
                    // Gifts to the current user show in yellow, gifts to others in cyan.
                    boolean isSelf = chat.getToUserIdx() == User.get().getIdx();

                    builder.append(colorTextSpaced(nickname, "#d7e3ff", true, true));
                    builder.append(colorText(giftChatContent, isSelf ? "#fdd443" : "#0ddaff"));
                    if (gifePath != null)
                        builder.append(imageTag(gifePath));
                    break;
                // A message that starts with @ and is addressed to the current user has "@" plus
                // the user's own nickname replaced by the localized "you" text and is highlighted
                // yellow; other @ messages stay white, and plain messages follow the live color.
                case 272:
                    builder.append(colorTextSpaced(nickname, "#d7e3ff", true, true));
                    // CommonUtils.isNotEmpty is checked first, so taking the first character is
                    // safe for the content check.
                    if (CommonUtils.isNotEmpty(content)
                            && "@".contentEquals(content.subSequence(0, 1))) {
                        User self = User.get();
                        boolean isSelfAt = self.getIdx() == chat.getToUserIdx();
                        builder.append(highlightText(escapeHtml(isSelfAt
                                ? content.replace("@" + self.getNickname(), "@" + context.getString(R.string.you)) : content), isSelfAt));
                    } else {
                        builder.append(highlightText(escapeHtml(content), isLive));
                    }
                    break;
                // No colon after the nickname, and the content is always highlighted yellow.
                case 280:
                    builder.append(colorTextSpaced(nickname, "#d7e3ff", false, true));
                    builder.append(highlightText(escapeHtml(content), true));
                    break;
                case 275:
                    // A non-empty channel name is put before the nickname in yellow.
                    String fromChannel = chat.getFromChannel();
                    if (CommonUtils.isNotEmpty(fromChannel)) {
                        builder.append(colorTextSpaced(escapeHtml(fromChannel), "#fdd443", false, false));
                    }
                    int invisible = chat.getInvisible();
                    // When RoomVisibility.isBit2OrBit0Set holds for the sender's level and
                    // invisible value, a secret-user label replaces the nickname; the colon shows
                    // only outside live mode.
                    builder.append(colorTextSpaced(RoomVisibility.isBit2OrBit0Set(chat.getFromLevel(), invisible) ? context.getString(R.string.user_secret) : nickname, "#d7e3ff", !isLive, true));
                    builder.append(highlightText(escapeHtml(content), isLive));
                    break;
                case 276:
                    // Picks one of five heart icons at random on each bind, so the icon can change
                    // when a row is rebound.
                    int pressHeart = new Random().nextInt(5) + 1;
                    int heartId = ResourceIds.heartIconId(pressHeart);
                    String pressHint = context.getString(isLive ? R.string.love_press_for_you : R.string.love_press);
                    builder.append(colorTextSpaced(nickname, "#d7e3ff", true, true));
                    builder.append(highlightText(pressHint, isLive));
                    builder.append("&nbsp;&nbsp;");
                    builder.append(imageTag(heartId));
                    break;
                // Type 278 adds nothing after the placeholder, so the row shows only the icon
                // views.
                case 278:
                    break;
                // Takes the last four characters of content as a number shown in dark red after a
                // system prefix, followed by a bomb icon; content shorter than four characters
                // would make substring throw.
                case 281:
                    gradeLevelView.setVisibility(View.GONE);
                    if (null != medalView) {
                        medalView.setVisibility(View.GONE);
                    }
                    if (null != rareView) {
                        rareView.setVisibility(View.GONE);
                    }
                    String message = context.getString(R.string.system_message) + content.substring(0, content.length() - 4);
                    String number = content.substring(content.length() - 4);
                    builder.append(colorText(escapeHtml(message), "#fd6a69"));
                    builder.append(colorText(escapeHtml(number), "#A71913"));
                    builder.append(imageTag(R.drawable.icon_bomb));
                    break;
                case 290:
                    builder.append(colorTextSpaced(nickname, "#b9b9b9", true, true));
                    // The @recipient prefix is added only outside live mode and when an escaped
                    // recipient name exists.
                    if (toUserName != null && !"".equals(toUserName) && !isLive) {
                        builder.append(highlightText("@" + toUserName + ",", isLive));
                    }
                    // The emoji is played from chat.getEmoji() in the emoji view that was hidden
                    // at the top of this method.
                    emojiView.setVisibility(View.VISIBLE);
                    emojiView.playNetSvga(chat.getEmoji());
                    break;
                default:
                    builder.append(colorTextSpaced(nickname, "#d7e3ff", true, true));
                    builder.append(highlightText(escapeHtml(content), isLive));
                    break;
            }
            // nameWidth is read here, while imageGetter handles the 272 placeholder.
            spanned = Html.fromHtml(builder.toString(), imageGetter, null);
        }
        // Html.fromHtml results are set as the row text; this replaces the raw content a notice
        // row was given in convert.
        if (spanned != null) {
            contentView.setText(spanned);
        }
    }

    @Override
    protected void convert(@NonNull ViewDataBinding binding, Chat data, int position) {
        // The VIP layout passes its user-name view as the content view, has no medal or potential
        // views, and puts its beautifyView and svgaView in the rareView and emojiView slots.
        if (binding instanceof ItemMessageVipBinding) {
            ItemMessageVipBinding itemBinding = (ItemMessageVipBinding) binding;
            renderContent(itemBinding, data, position, itemBinding.userNameView, itemBinding.gradeLevelView, null, null, itemBinding.beautifyView, itemBinding.svgaView, itemBinding.groupFlagView);
        } else if (binding instanceof ItemChatRoomNoticeBinding) {
            ItemChatRoomNoticeBinding nBinding = (ItemChatRoomNoticeBinding) binding;
            // Raw content is set first and then replaced by renderContent's formatted text.
            nBinding.contentView.setText(data.getContent());
            renderContent(nBinding, data, position, nBinding.contentView, null, null, null, null, null, null);
        } else if (binding instanceof ItemRecycleMessageBinding) {
            ItemRecycleMessageBinding itemBinding = (ItemRecycleMessageBinding) binding;
            renderContent(itemBinding, data, position, itemBinding.contentView, itemBinding.gradeLevelView, itemBinding.medalView, itemBinding.potentialView, itemBinding.rareView, itemBinding.emojiView, itemBinding.groupFlagView);
        } else if (binding instanceof ItemMessageRedGiveBinding) {
            // Red-packet rows skip renderContent and show only the span-colored text from
            // redPacketText.
            ItemMessageRedGiveBinding itemBinding = (ItemMessageRedGiveBinding) binding;
            itemBinding.nameView.setText(redPacketText(data));
        } else if (binding instanceof ItemMessageRedGrabBinding) {
            ItemMessageRedGrabBinding itemBinding = (ItemMessageRedGrabBinding) binding;
            itemBinding.grabView.setText(redPacketText(data));
        } else if (binding instanceof ItemRecycleMessageVipshortBinding) {
            ItemRecycleMessageVipshortBinding itemBinding = (ItemRecycleMessageVipshortBinding) binding;
            renderContent(itemBinding, data, position, itemBinding.contentView, itemBinding.gradeLevelView, itemBinding.medalView, itemBinding.potentialView, itemBinding.rareView, itemBinding.emojiView, itemBinding.groupFlagView);
        }
    }

    /**
     * Takes effect on the next bind of each row; TextView.setTextSize(float) reads the value as
     * sp, and 0 restores no size, it just stops overriding.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
