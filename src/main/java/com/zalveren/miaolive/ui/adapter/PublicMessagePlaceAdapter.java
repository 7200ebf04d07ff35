/*
 * Renders the public chat list of a room as rows of seven layouts, choosing how to bind each row
 * from its binding class. Red-packet rows get a sentence colored by character offsets in
 * buildRedPacketText. Chat, notice and emoji rows go through bindChatView, which hides the profile
 * views and writes the message either as HTML built with buildFontSpan and parsed with
 * imageGetter, or as a SpannableString. The rows share two pieces of mutable state: htmlBuilder,
 * reused by every font span, and imageWidth, which bindChatView sets before parsing and
 * imageGetter reads for the placeholder size. The isLive flag picks the highlight color and
 * decides whether an "@target," prefix appears.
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
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RedPacketMessage;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;
import com.zalveren.miaolive.util.BitmapFiles;
import com.zalveren.miaolive.util.BitmapCache;
import com.zalveren.miaolive.util.DeviceUtils;

import java.util.List;

public class PublicMessagePlaceAdapter extends MultiItemAdapter<Chat> {
    /**
     * Activity given to the constructor; imageGetter uses it to resolve resources and drawables.
     */
    private final Context context;

    /**
     * Width in dp of the transparent placeholder drawable. It starts at 40, but every branch of
     * bindChatView sets it to 10 before rendering, and imageGetter reads it while Html.fromHtml
     * parses.
     */
    private int imageWidth = 40;
    /**
     * Read once in the constructor, so it keeps the value AppHolder reported when this adapter was
     * created.
     */
    private final boolean isLive;
    private final BitmapCache imageCache;
    /**
     * One buffer shared by every buildFontSpan call; callers keep the returned String, never the
     * builder.
     */
    private final StringBuilder htmlBuilder = new StringBuilder();
    /**
     * Supplies drawables for image sources while Html.fromHtml parses the chat HTML; any path
     * returning null yields no drawable for that source.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {

        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            Context context = PublicMessagePlaceAdapter.this.context;
            if (TextUtils.isEmpty(source))
                return null;

            // A source containing a dot is treated as a file path; anything else must parse as an
            // integer, or parseInt throws NumberFormatException.
            if (source.contains(".")) {
                // 带扩展名的来源按图片加载，优先取缓存
                int size = DeviceUtils.dp2px(20);
                // Bitmaps are cached under the path string, so later rows with the same path reuse
                // the 20dp decode instead of reading the file again.
                Bitmap bitmap = imageCache.getBitmap(source);
                if (bitmap == null) {
                    bitmap = BitmapFiles.loadBitmap(source, size, size);
                    imageCache.putBitmap(source, bitmap);
                }
                if (bitmap == null) {
                    return null;
                }
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, size, size);

            } else {
                // 272 为透明占位，其余按资源 id 加载
                int resId = Integer.parseInt(source);
                // Its size is imageWidth by 15 dp, so after bindChatView sets imageWidth to 10 it
                // is 10 by 15 dp.
                if (resId == 272) {
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                    drawable.setBounds(0, 0, DeviceUtils.dp2px(imageWidth), DeviceUtils.dp2px(15));
                } else if (resId != 0) {
                    try {
                        drawable = ContextCompat.getDrawable(context, resId);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.6),
                                    (int) (drawable.getIntrinsicHeight() * 0.6));
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                } else {
                    return null;
                }
            }
            return drawable;
        }
    };

    public void setScale(float mScale) {

    }

    public PublicMessagePlaceAdapter(FragmentActivity activity, List<Chat> chatList) {
        super(chatList);
        // Each addItemType call pairs an item type number with a row layout.
        addItemType(3, R.layout.item_chat_room_notice);
        addItemType(0, R.layout.item_chat_guard);
        addItemType(1, R.layout.item_message_vip);
        addItemType(2, R.layout.item_recycle_message);
        addItemType(4, R.layout.item_message_red_give);
        addItemType(5, R.layout.item_message_red_grab);
        addItemType(6, R.layout.item_recycle_message_vipshort);

        this.context = activity;
        GiftManager.getInstance();
        isLive = AppHolder.getInstance().isLive();
        imageCache = BitmapCache.getInstance();
    }

    /**
     * Wraps the text in a font tag of the given color, with no colon or spacing.
     */
    private String buildColoredText(String text, String colorName) {
        return buildFontSpan(text, colorName, false, false);
    }

    /**
     * Wraps the HTML-escaped text in a font tag of the given color, so markup in names or messages
     * shows as literal characters; String.valueOf turns a null text into "null". For example,
     * "Ann" with both flags set yields Ann, a colon and two non-breaking space entities inside the
     * tag.
     */
    private String buildFontSpan(String text, String colorName, boolean withColon, boolean withSpace) {
        // Clearing first keeps text from the previous call out of this result.
        htmlBuilder.delete(0, htmlBuilder.length());
        htmlBuilder.append("<font color =\"").append(colorName).append("\">")
                .append(TextUtils.htmlEncode(String.valueOf(text)));
        if (withColon) {
            htmlBuilder.append(":");
        }
        if (withSpace) {
            htmlBuilder.append("&nbsp;&nbsp;");
        }
        htmlBuilder.append("</font>");
        return htmlBuilder.toString();
    }

    /**
     * Live rooms use yellow #fdd443; otherwise the text is white.
     */
    private String buildHighlightText(String text, boolean isLive) {
        String color = isLive ? "#fdd443" : "#ffffff";
        return buildColoredText(text, color);
    }

    /**
     * Colors a red-packet sentence by fixed character offsets. It returns null when the chat has
     * no red-packet message, which leaves the TextView empty.
     */
    private SpannableStringBuilder buildRedPacketText(Chat plData) {
        RedPacketMessage message = plData.getRedPacketMessage();
        if (message == null) {
            return null;
        }

        SpannableStringBuilder spanText;
        // msgType 1 uses the give template; any other value uses the grab template.
        if (message.getMsgType() == 1) {
            String name = AppHolder.getInstance()
                    .getString(R.string.message_red_give, message.getFromName());
            spanText = new SpannableStringBuilder(name);
            // Offsets assume the formatted string starts with the sender name followed by 8 fixed
            // characters. For example, a 4-character name gives yellow 0-4, white 4-12, and
            // underlined yellow from 12 to the end. setSpan throws if the string is shorter than
            // these ends.
            int start = message.getFromName().length();
            int end = start + 8;
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            // The anonymous subclass draws an underline on top of the yellow color.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, end, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
        } else {
            String name = AppHolder.getInstance().getString(R.string.message_red_grab,
                    message.getFromName(), message.getWinName(), message.getCash());
            spanText = new SpannableStringBuilder(name);
            // Grab offsets rely on the fixed wording around the three template arguments. For
            // example, sender length 3 and winner length 2 give white 0-2, yellow 2-6, white 6-13,
            // yellow 13-16, white 16-19, and yellow from 19 to the end.
            int start = message.getFromName().length();
            int winNameLength = message.getWinName().length();
            int end = start + 3;
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            // end is reused here so the white run covers the 7 characters just before start + 10.
            end = start + 10;
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), end - 7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), end, start + winNameLength + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start + winNameLength + 11, start + winNameLength + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF6C")), start + winNameLength + 14, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字颜色
        }
        return spanText;
    }

    /**
     * Writes tvMessage in three cases, tried in order: a place chat that is not single-channel,
     * any single-channel chat, and an emoji chat with channel type 1. Each case hides the profile
     * views, sets imageWidth to 10 and applies the public-chat background. Other chats leave the
     * text as the caller set it. The optional views are null-checked because the notice row passes
     * none.
     */
    private void bindChatView(ViewDataBinding binding, Chat plData, int layoutPostion, TextView tvMessage, GradeLevelView levelView, @Nullable ImageView ivAvatar, @Nullable ImageView wealthLevel, ImageView ivHeadframe, EmojiWebpView emojiWebpView, TextView stealth, ImageView system) {
        String sent = plData.getContent();
        int type = plData.getType();
        String userName = plData.getFromUserName();
        String userTo = plData.getToUserName();
        // Rows are reused, so the emoji view is cleared and hidden on every bind; only the emoji
        // branch shows it again.
        if (emojiWebpView != null) {
            emojiWebpView.setImageDrawable(null);
            emojiWebpView.setVisibility(View.GONE);
        }

        // Single-channel place chats fail this test and are handled by the next branch instead.
        if (type == Chat.CHAT_PLACE && !plData.getIsSingleChannel()) {
            if (levelView != null) levelView.setVisibility(View.GONE);
            if (ivAvatar != null) ivAvatar.setVisibility(View.GONE);
            if (wealthLevel != null) wealthLevel.setVisibility(View.GONE);
            if (ivHeadframe != null) ivHeadframe.setVisibility(View.GONE);
            if (stealth != null) stealth.setVisibility(View.GONE);
            imageWidth = 10;
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);

            StringBuilder content = new StringBuilder();
            // The colored name prefix is skipped for null or empty names, so such rows show only
            // the message.
            if (plData.getFromUserName() != null && plData.getFromUserName().length() != 0) {
                content.append(buildFontSpan(plData.getFromUserName(), "#d7e3ff", true, true));
            }
            // content copies each returned string, so the next buildFontSpan call clearing
            // htmlBuilder does not alter text already appended.
            content.append(buildHighlightText(sent, isLive));
            String message = content.toString();
            tvMessage.setText(Html.fromHtml(message, imageGetter, null));
            return;
        }
        // This check precedes the emoji one, so a single-channel emoji chat is shown as red text
        // without the animation.
        if (plData.getIsSingleChannel()) {
            if (levelView != null) levelView.setVisibility(View.GONE);
            if (ivAvatar != null) ivAvatar.setVisibility(View.GONE);
            if (wealthLevel != null) wealthLevel.setVisibility(View.GONE);
            if (ivHeadframe != null) ivHeadframe.setVisibility(View.GONE);
            if (stealth != null) stealth.setVisibility(View.GONE);
            if (system != null) system.setVisibility(View.GONE);

            imageWidth = 10;
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);
            // The added leading space gives index 0 to the placeholder image, while the red span
            // covers indices 1 to the end, which is exactly the message; a null message shows as
            // "null".
            String temp = " " + sent;
            SpannableString spanStr = new SpannableString(temp);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fd6a69"));
            spanStr.setSpan(span, 1, temp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE); //设置指定位置文字颜色
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            drawable.setBounds(0, 0, DeviceUtils.dp2px(imageWidth), DeviceUtils.dp2px(15));
            spanStr.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //首位空格替换为透明占位
            tvMessage.setText(spanStr);
            return;
        }
        if (plData.getType() == Chat.CHAT_EMOJI && plData.getnChannelType() == 1) {
            if (levelView != null) levelView.setVisibility(View.GONE);
            if (ivAvatar != null) ivAvatar.setVisibility(View.GONE);
            if (wealthLevel != null) wealthLevel.setVisibility(View.GONE);
            if (ivHeadframe != null) ivHeadframe.setVisibility(View.GONE);
            if (stealth != null) stealth.setVisibility(View.GONE);
            imageWidth = 10;
            binding.getRoot().setBackgroundResource(R.drawable.bg_room_public_chat);

            StringBuilder content = new StringBuilder();

            content.append(buildFontSpan(userName, "#b9b9b9", true, true));
            // The "@target," prefix appears only outside live rooms, and because isLive is then
            // false, buildHighlightText renders it white.
            if (userTo != null && !"".equals(userTo) && !isLive) {
                String myToMessge = "@" + userTo + ",";
                myToMessge = buildHighlightText(myToMessge, isLive);
                content.append(myToMessge);
            }
            emojiWebpView.setVisibility(View.VISIBLE);
            // The emoji plays in its own view, so the text holds only the sender name and the
            // optional target.
            emojiWebpView.playNetSvga(plData.getEmoji());
            tvMessage.setText(Html.fromHtml(content.toString(), imageGetter, null));
        }
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, Chat item, int position) {
        // Dispatch is by concrete binding class; the two red-packet rows bypass bindChatView
        // entirely.
        if (binding instanceof ItemMessageVipBinding) {
            ItemMessageVipBinding bind = (ItemMessageVipBinding) binding;
            TextView tvMessage = bind.tvMessage;
            GradeLevelView gradeLevelView = bind.gradeLevelView;
            ImageView ivHeadframe = bind.ivHeadframe;
            TextView stealth = bind.stealth;
            bindChatView(bind, item, position, tvMessage, gradeLevelView, null, null, ivHeadframe, bind.emojiWebpView, stealth, null);
        } else if (binding instanceof ItemChatRoomNoticeBinding) {
            ItemChatRoomNoticeBinding bind = (ItemChatRoomNoticeBinding) binding;
            // The raw content is set first, so notice rows that match none of bindChatView's cases
            // still show it; matching cases overwrite it.
            bind.tvContent.setText(item.getContent());
            bindChatView(bind, item, position, bind.tvContent, null, null, null, null, null, null, null);
        } else if (binding instanceof ItemRecycleMessageBinding) {
            ItemRecycleMessageBinding bind = (ItemRecycleMessageBinding) binding;
            TextView tvMessage = bind.tvMessage;
            GradeLevelView gradeLevelView = bind.gradeLevelView;
            ImageView ivAvatar = bind.ivAvatar;
            ImageView wealthLevel = bind.wealthLevel;
            ImageView ivHeadframe = bind.ivHeadframe;
            TextView stealth = bind.stealth;
            ImageView system = bind.system;
            bindChatView(bind, item, position, tvMessage, gradeLevelView, ivAvatar, ivHeadframe, wealthLevel, bind.emojiWebpView, stealth, system);
        } else if (binding instanceof ItemMessageRedGiveBinding) {
            ItemMessageRedGiveBinding bind = (ItemMessageRedGiveBinding) binding;
            // buildRedPacketText picks its template from the message type, not from this row's
            // layout.
            bind.tvContent.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemMessageRedGrabBinding) {
            ItemMessageRedGrabBinding bind = (ItemMessageRedGrabBinding) binding;
            bind.tvContent.setText(buildRedPacketText(item));
        } else if (binding instanceof ItemRecycleMessageVipshortBinding) {
            ItemRecycleMessageVipshortBinding bind = (ItemRecycleMessageVipshortBinding) binding;
            TextView tvMessage = bind.tvMessage;
            GradeLevelView gradeLevelView = bind.gradeLevelView;
            ImageView ivAvatar = bind.ivAvatar;
            ImageView wealthLevel = bind.wealthLevel;
            ImageView ivHeadframe = bind.ivHeadframe;
            TextView stealth = bind.stealth;
            bindChatView(bind, item, position, tvMessage, gradeLevelView, ivAvatar, ivHeadframe, wealthLevel, bind.emojiWebpView, stealth, null);

        }
    }

}
