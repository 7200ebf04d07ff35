/*
 * Builds the personal profile screen: a header with the current user's counts, level and avatar, a
 * four-column menu grid and a shop row. Taps on both lists go to onMenuItemClick, while clicks on
 * views go through onClick. onCreateView inflates the binding, registers for EventBus, builds both
 * lists and starts loadUserInfo, whose network result fills the VIP and lucky-ID cards and may
 * switch anchorMode and rebuild the menu. onResume and onHiddenChanged rebind the header from
 * User.get(); the latter also reloads user info and guard avatars. Kid mode, read from KidManager
 * and followed through invoke, trims the menu, hides the privilege sections and blocks onClick,
 * while EventBus handlers and LiveData observers keep cash, the first-pay icon and the unread dot
 * current.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.LevelResources;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.CircleImageView;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.album.OnItemClickAdapter;
import com.zalveren.kid.KidManager;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.base.BindingViewHolder;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.databinding.FragmentMeNewBinding;
import com.zalveren.miaolive.databinding.ItemMeShopBinding;
import com.zalveren.miaolive.majia.base.BaseMeFragment;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.LuckyIdxInfo;
import com.zalveren.miaolive.model.MeItem;
import com.zalveren.miaolive.model.MessageInfo;
import com.zalveren.miaolive.model.TgHTTPUserCharge;
import com.zalveren.miaolive.model.TouristLoginSuccess;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.VipInfo;
import com.zalveren.miaolive.model.event.EventLoginCash;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.EditProfileActivity;
import com.zalveren.miaolive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.miaolive.ui.activity.MeFansActivity;
import com.zalveren.miaolive.ui.activity.MeFollowActivity;
import com.zalveren.miaolive.ui.activity.MeGuardActivity;
import com.zalveren.miaolive.ui.activity.MsgActivity;
import com.zalveren.miaolive.ui.activity.MyLotteryManagerActivity;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.SettingActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.MeFragmentAdapter;
import com.zalveren.miaolive.ui.fansgroup.FansGuardActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.SpannableUtils;
import com.zalveren.miaolive.util.StatusBarUtils;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseMeFragment implements View.OnClickListener, Function1<Boolean, Unit> {

    /**
     * The three guard avatar views, filled in initViews; loadGuards fills and animates them, so it
     * needs initViews to have run first.
     */
    private CircleImageView[] guardAvatars;

    private FragmentMeNewBinding binding;

    /**
     * Null until initViews runs, which is why refreshMenu and the rebuild paths check it before
     * notifying.
     */
    private MeFragmentAdapter adapter;

    /**
     * Final list refilled in place by buildMenuItems; the grid adapter is built from this same
     * list object, and every rebuild is followed by notifyDataSetChanged.
     */
    private final ArrayList<MeItem> menuItems = new ArrayList<>();

    /**
     * Set to true only in loadUserInfo for star-level users who are not signed; it picks the
     * anchor label for the type 6 menu entry.
     */
    private boolean anchorMode;

    /**
     * Created on the first avatar tap and reused after that; onDestroyView destroys it and clears
     * the field.
     */
    private Transferee imageTransfer;

    /**
     * Latest response from getMineInfo; null until the first response arrives, so onMenuItemClick
     * type 6 opens the native manager until then.
     */
    private UserInfo userInfo;


    /**
     * Counts of 100000 and up are divided by 10000 with integer division before formatting, e.g.
     * 123456 passes 12 to formatWan; 99999 is shown as "99999".
     */
    private String formatCount(int count) {
        if (count >= 100000) {
            return NumberFormatUtil.formatWan(count / 10000);
        }
        return String.valueOf(count);
    }

    /**
     * Fetches the guards for the given idx and puts their small pictures into the avatar slots on
     * the main thread, with the subscription tied to this fragment's lifecycle.
     */
    private void loadGuards(int idx) {
        // doFinally plays the entrance animation on all three slots whether the request succeeds
        // or fails, so empty slots animate too.
        addDisposable(LiveApi.getMyGuards(idx).doFinally(() -> {
            for (int i = 0; i < guardAvatars.length; i++) {
                final AnimationSet animation = createGuardAnimation();
                // Later slots get shorter delays: with three slots the offsets are 300, 200 and
                // 100 ms, so the third avatar starts first.
                animation.setStartOffset((guardAvatars.length - i) * 100);
                guardAvatars[i].startAnimation(animation);
            }
        }).to(RxLife.toMain(this))
                .subscribe(guards -> {
                    // Guards beyond the third are ignored; with fewer than three, the remaining
                    // slots keep whatever image they had.
                    for (int i = 0; i < guards.size(); i++) {
                        if (i < guardAvatars.length) {
                            guardAvatars[i].setImage(guards.get(i).getSmallPic());
                        }
                    }
                }));
    }

    /**
     * Rebuilds the list before notifying so the grid reflects the current kid-mode, game-center
     * and anchorMode state; it does nothing before initViews has created the adapter.
     */
    private void refreshMenu() {
        if (adapter != null) {
            buildMenuItems();
            adapter.notifyDataSetChanged();
        }
    }

    private void checkUnreadSystemMessage() {
        for (MessageInfo message : LocalDataStore.getInstance(AppHolder.getInstance()).getSystemMessages()) {
            if (message.getContentType() == 10 && message.getUnRead() == 1) {
                break;
            }
        }
    }

    /**
     * Called from onCreateView after inflation, before loadUserInfo, so the adapter exists when
     * the user-info callback rebuilds the menu.
     */
    private void initViews() {
        guardAvatars = new CircleImageView[]{binding.ivGuard1, binding.ivGuard2, binding.ivGuard3};
        binding.rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        buildMenuItems();
        // Low-grade MoreIn builds hide this block, but users above level 10 have it shown again at
        // the end of this method.
        binding.layoutLevelGated.setVisibility(AppPackageUtils.isLowGradeMoreIn() ? View.GONE : View.VISIBLE);
        adapter = new MeFragmentAdapter(menuItems);
        binding.rvMenu.setAdapter(adapter);
        binding.rvMenu.setNestedScrollingEnabled(false);

        // The span covers all but the last two characters, so only the number gets the 17dp dark
        // style and the two-character label after the newline keeps the view's default style;
        // bindUser later restyles it.
        String fansNum = formatCount(User.get().getFansNum()) + "\n粉丝";
        SpannableString spannableString = SpannableUtils.getColorSizeSpan(fansNum, 0,
                fansNum.length() - 2, "#333333", DeviceUtils.dp2px(17.0F));
        binding.tvUserFans.setText(spannableString);

        // Both the menu grid and the shop row share this listener, so shop entries dispatch by the
        // same type codes as menu entries.
        ItemClickListener<MeItem> onItemClickListener = (group, view, item, position) -> onMenuItemClick(item);
        adapter.setOnItemClickListener(onItemClickListener);

        // Shop entries use the four-argument MeItem with a background drawable that MeShopAdapter
        // applies; type 11 is added only in MoreIn builds.
        List<MeItem> shopItems = new ArrayList<>();
        shopItems.add(new MeItem(getString(R.string.member_privilege), R.drawable.view_very_vip, 1, R.drawable.shape_color_fefaf4_radius_10));
        if (AppPackageUtils.isMoreInLiveApp()) {
            shopItems.add(new MeItem(getString(R.string.google_sub), R.drawable.icon_me_view_very_sub, 11, R.drawable.shape_color_sub_radius_10));
        }
        shopItems.add(new MeItem(getString(R.string.beauty_center), R.drawable.icon_me_beauty_center, 12, R.drawable.shape_color_fefaf4_radius_10));
        shopItems.add(new MeItem(getString(R.string.driving_mall), R.drawable.icon_me_view_mounts, 13, R.drawable.shape_color_f1f8f6_radius_10));
        shopItems.add(new MeItem(getString(R.string.me_guard_title), R.drawable.icon_me_view_guard, 2, R.drawable.shape_color_f4faff_radius_10));

        OnItemClickAdapter<MeItem, BindingViewHolder<ItemMeShopBinding>> shopAdapter = new MeShopAdapter(shopItems);
        shopAdapter.setOnItemClickListener(onItemClickListener);
        binding.rvShop.setAdapter(shopAdapter);

        // Observed with the view lifecycle owner so updates stop when the view is destroyed;
        // onEvent(EventLoginCash) writes the same field.
        User.get().getCashLiveData().observe(getViewLifecycleOwner(), cash -> binding.tvUserCash.setText(String.valueOf(cash)));

        if (User.get().getLevel() > 10) {
            binding.layoutLevelGated.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears and refills menuItems; in kid mode only the settings entry (type 8) remains,
     * otherwise the order is privilege, rank, guard, optional game center, room manager, optional
     * feedback, then settings.
     */
    private void buildMenuItems() {
        menuItems.clear();
        if (!KidManager.INSTANCE.isKidMode()) {
            menuItems.add(new MeItem(getString(R.string.member_privilege), R.drawable.icon_me_fans_vip, 1));
            menuItems.add(new MeItem(getString(R.string.guard_rank), R.drawable.icon_me_fans_rank, 15));
            menuItems.add(new MeItem(getString(R.string.me_guard_title), R.drawable.icon_me_fans_guard, 2));
            if (GameCenterHelper.isGameCenterVisible()) {
                // 游戏中心
                menuItems.add(new MeItem(getString(R.string.game_center), R.drawable.icon_me_game, 5));
            }
            // anchorMode only changes the label; the type stays 6, and onMenuItemClick decides the
            // target from userInfo.
            menuItems.add(new MeItem(anchorMode ? getString(R.string.anchor_live_room_manager) : getString(R.string.live_room_manager), R.drawable.icon_me_live_manager, 6));
            if (!AppPackageUtils.isMoreInLiveApp()) {
                menuItems.add(new MeItem(getString(R.string.opinion), R.drawable.icon_me_suggest, 7));
            }
        }
        menuItems.add(new MeItem(getString(R.string.setting), R.drawable.icon_me_setting, 8));
    }

    private boolean isTourist() {
        return User.get().isTourist();
    }

    /**
     * Returns early on null; follow and fan counts come from User.get() rather than the argument,
     * while level, grade, photo, idx, nickname and gender come from the argument.
     */
    private void bindUser(User user) {
        if (user == null) {
            return;
        }

        final String follow = formatCount(User.get().getFollowNum()) + "\n关注";
        // Same split as the fans text: the number before the two-character label gets the 23dp
        // colored style.
        SpannableString spannableString = SpannableUtils.getColorSizeSpan(follow, 0, follow.length() - 2,
                "#433F63", DeviceUtils.dp2px(23.0F));
        binding.tvUserFollow.setText(spannableString);

        binding.levelView.initLevelRes(user.getLevel());

        final String grade = user.getGradeLevel() + "\n等级";
        SpannableString gradeSpanString = SpannableUtils.getColorSizeSpan(grade, 0, grade.length() - 2,
                "#433F63", DeviceUtils.dp2px(23.0F));
        binding.tvLevel.setText(gradeSpanString);

        String fansNum = formatCount(User.get().getFansNum()) + "\n粉丝";
        SpannableString fansSpan = SpannableUtils.getColorSizeSpan(fansNum, 0,
                fansNum.length() - 2, "#433F63", DeviceUtils.dp2px(25.0F));

        binding.tvUserFans.setText(fansSpan);

        // The big picture is loaded only when a photo is set, so a user without one keeps the
        // layout's default head image.
        if (CommonUtils.isNotEmpty(user.getPhoto())) {
            binding.userHead.setImage(user.getBigPic());
        }

        binding.tvIdx.setText("IDX:" + user.getIdx());
        binding.tvNickname.setText(user.getNickname());

        binding.ivGender.setImageResource(user.isBoy() ? R.drawable.boy : R.drawable.girl);
    }

    /**
     * True hides the privilege header, entries and shop together; called with the kid-mode flag
     * from onViewCreated and from invoke.
     */
    private void setPrivilegeVisible(boolean hide) {
        if (hide) {
            binding.layoutPrivilegeHeader.setVisibility(View.GONE);
            binding.layoutPrivilegeEntries.setVisibility(View.GONE);
            binding.layoutPrivilegeShop.setVisibility(View.GONE);
        } else {
            binding.layoutPrivilegeHeader.setVisibility(View.VISIBLE);
            binding.layoutPrivilegeEntries.setVisibility(View.VISIBLE);
            binding.layoutPrivilegeShop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the MeItem type code; types 1, 3, 14 and 15 show the tourist bind dialog
     * instead of opening anything for tourist accounts.
     */
    private void onMenuItemClick(MeItem item) {
        switch (item.getType()) {
            case 1: // 新会员特权
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_type", "web_level");
                    startActivity(intent);
                }
                break;
            case 2:
                startActivity(new Intent(getActivity(), MeGuardActivity.class));
                break;
            case 3:
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                } else {
                    WebActivity.startWebViewByWebType(getActivity(), "web_grade");
                }
                break;
            case 4:
                final String url = AppPackageUtils.isMoreInLiveApp() ?
                        ServerUrls.getRecruitUrl() : ServerUrls.getLiveGlUrl("/signApplyNew/index.aspx");
                WebNavigator.open(getActivity(), url);
                break;
            case 5:
                // 游戏中心
                MobclickAgent.onEvent(getActivity(), "personal_gameCenter_click");
                // Clears the stored "show_game_event" flag before opening the game center.
                MmkvPrefs.putBoolean("show_game_event", false);
                GameCenterHelper.openGameCenter(getActivity());
                break;
            case 6: // 直播间管理
                // Star-level users and signed anchors get the web management page; everyone else,
                // including the case where userInfo has not loaded yet, gets
                // LiveRoomManagerActivity.
                if (userInfo != null && (userInfo.getUserOther().getStarLevel() > 0 || userInfo.getUserOther().getIsSign() == 1)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_type", "live_room_manage");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LiveRoomManagerActivity.class));
                }
                break;
            case 7:
                // Overseas or MoreIn builds open the activity page URL; other builds open the
                // fixed support page.
                final String liveHelpUrl = AppPackageUtils.isOverseasOrMoreIn() ? ServerUrls.activityPageUrl :
                        "https://support.example/client_phone.aspx?type=button&uid=all&all&siteid=117&style=default&cid=&name=&sex=0";
                WebActivity.startIntent(getActivity(), liveHelpUrl);
                break;
            case 8: // 设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case 10:
                // A lottery state of 1 shows a toast and returns without opening the lottery
                // manager.
                if (User.get().getLotState() == 1) {
                    ToastUtils.showToast(getString(R.string.lottery_disable));
                    return;
                }
                startActivity(new Intent(getActivity(), MyLotteryManagerActivity.class));
                break;
            case 11: // google订阅
                final Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_type", "web_sub");
                startActivity(intent);
                break;
            case 12:
                final Intent beautyIntent = new Intent(getActivity(), WebActivity.class);
                beautyIntent.putExtra("web_type", "web_beauty");
                startActivity(beautyIntent);
                break;
            case 13:
                WebNavigator.openMountPage(getActivity());
                break;
            case 14:
                // 铁粉守护
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), FansGuardActivity.class));
                }
                break;
            case 15:
                // 守护排行榜
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "personal_myGuard_click");
                    final Intent ranks = new Intent(getActivity(), WebActivity.class);
                    ranks.putExtra("show_type", 1);
                    ranks.putExtra("web_type", "web_iron_fans");
                    startActivity(ranks);
                }
                break;
            default:
                break;
        }
    }

    private void refreshMenuForVip(int vipDate) {
        // 会员到期值在1到7之间时重建菜单
        if (vipDate >= 1 && vipDate <= 7 && getActivity() != null) {
            buildMenuItems();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 守护动画
     */
    public AnimationSet createGuardAnimation() {
        // Passing true makes the children share the set's interpolator, so the overshoot applies
        // to both fade and slide.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        // Slides in horizontally from five times the view's own width to the left of its place,
        // with no vertical motion, over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -5.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);
        OvershootInterpolator interpolator = new OvershootInterpolator(2.f);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(interpolator);
        // fillAfter keeps the final state of full opacity and original position once the animation
        // ends.
        animationSet.setFillAfter(true);
        return animationSet;
    }

    public void loadUserInfo() {
        // The response is handled on the main thread and the subscription is tied to this
        // fragment's lifecycle, so the binding can be touched directly.
        addDisposable(LiveApi.getMineInfo().to(RxLife.toMain(this)).subscribe(info -> {
            userInfo = info;

            // Shows the first-pay icon from the server flag; onEvent(TgHTTPUserCharge) also sets
            // this icon, and whichever runs last decides.
            if (info.getUserOther().isFirstPayState()) {
                binding.ivFirstPay.setVisibility(View.VISIBLE);
            } else {
                binding.ivFirstPay.setVisibility(View.GONE);
            }

            VipInfo vipInfo = info.getVipInfo();

            if (vipInfo != null && !KidManager.INSTANCE.isKidMode()) {
                binding.layoutVipCard.layoutVipGrade.setVisibility(View.VISIBLE);
                binding.layoutVipCard.tvVipContent.setText(vipInfo.getContent());
                // With an empty amount text the view keeps its previous text.
                if (!TextUtils.isEmpty(vipInfo.getAmountView())) {
                    // Colors from just after the two-character marker to the end, e.g. a marker at
                    // index 4 colors index 6 onward; without the marker the plain text is shown.
                    int firstNum = vipInfo.getAmountView().indexOf("还差");
                    if (firstNum != -1) {
                        SpannableString spannableString = SpannableUtils.getColorSpan(vipInfo.getAmountView(), firstNum + 2, vipInfo.getAmountView().length(), Color.parseColor("#FF0084"));
                        binding.layoutVipCard.tvVipAmount.setText(spannableString);
                    } else {
                        binding.layoutVipCard.tvVipAmount.setText(vipInfo.getAmountView());
                    }
                }
                binding.layoutVipCard.tvVipTime.setVisibility(CommonUtils.isNotEmpty(vipInfo.getTimeMsg()) ? View.VISIBLE : View.GONE);
                binding.layoutVipCard.tvVipTime.setText(vipInfo.getTimeMsg());
                binding.layoutVipCard.ivVipNextLevel.setImageResource(LevelResources.getLevelIcon(vipInfo.getNextLevel()));
            } else {
                binding.layoutVipCard.layoutVipGrade.setVisibility(View.GONE);
            }

            LuckyIdxInfo luckyIdxInfo = info.getLuckyIdxInfo();
            if (luckyIdxInfo != null && !KidManager.INSTANCE.isKidMode()) {
                binding.layoutVipCard.layoutShortidxGrade.setVisibility(View.VISIBLE);
                binding.layoutVipCard.tvShortidxContent.setText(luckyIdxInfo.getContent());
                binding.layoutVipCard.tvShortidxAmount.setText(luckyIdxInfo.getAmountView());
                binding.layoutVipCard.tvShortidxTime.setVisibility(CommonUtils.isNotEmpty(luckyIdxInfo.getTimeMsg()) ? View.VISIBLE : View.GONE);
                binding.layoutVipCard.tvShortidxTime.setText(luckyIdxInfo.getTimeMsg());
            } else {
                binding.layoutVipCard.layoutShortidxGrade.setVisibility(View.GONE);
            }

            // Runs after the null and kid-mode checks above. Low-grade MoreIn builds hide both
            // cards; otherwise the visibility set above is kept.
            if (AppPackageUtils.isLowGradeMoreIn()) {
                binding.layoutVipCard.layoutVipGrade.setVisibility(View.GONE);
                binding.layoutVipCard.layoutShortidxGrade.setVisibility(View.GONE);
            }

            // Passes the expiration value to refreshMenuForVip, which rebuilds the menu only for
            // values 1 to 7.
            refreshMenuForVip(info.getUserOther().getVipExpirationDate());

            final boolean isSignAnchor = info.getUserOther().getIsSign() == 1;
            // Stores the signed state on the shared User for other screens before the label icon
            // is chosen.
            User.get().setSignAnchor(isSignAnchor);

            binding.anchorLevelView.initLevelRes(info.getUserOther().getAnchorLevel());

            if (isSignAnchor) {
                binding.ivUserLabel.setImageResource(R.drawable.icon_signed);
            } else {
                // Reached only by users who are not signed, so in practice it turns on anchorMode
                // for star-level users and rebuilds the grid to show the anchor room-manager
                // label.
                if (info.getUserOther().getStarLevel() > 0 || info.getUserOther().getIsSign() == 1) {
                    binding.ivUserLabel.setImageResource(R.drawable.dialog_auth);
                    anchorMode = true;
                    buildMenuItems();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.ivUserLabel.setImageResource(R.drawable.icon_card_usertitle);
                    binding.tvUserLabel.setTextColor(Color.parseColor("#FF9000"));
                    // An empty label hides both the icon and text for plain users; the text is
                    // still set at the end of this callback.
                    if (TextUtils.isEmpty(info.getUserLabel())) {
                        binding.ivUserLabel.setVisibility(View.GONE);
                        binding.tvUserLabel.setVisibility(View.GONE);
                    }
                }
            }

            // Levels 130 and 36 override the icon and text color chosen above, since this check
            // runs after them.
            if (User.get().getLevel() == 130 || User.get().getLevel() == 36) {
                binding.ivUserLabel.setImageResource(R.drawable.icon_card_official);
                binding.tvUserLabel.setTextColor(Color.parseColor("#1bc899"));
            }

            binding.tvUserLabel.setText(info.getUserLabel());

        }));
    }


    @Override
    public Unit invoke(Boolean hide) {
        if (getActivity() != null) {
            setPrivilegeVisible(hide);
        }
        return null;
    }

    public void updateUnreadBadge() {
        // Shows the dot when the chat factory reports any unread messages, hides it at zero.
        if (ChatMessageFactory.getInstance().getUnreadState().getUnreadCount() > 0) {
            binding.unreadDot.setVisibility(View.VISIBLE);
        } else {
            binding.unreadDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Kid mode blocks every click here with a toast, and tourists are sent to the bind dialog,
        // before any view id is looked at.
        if (KidManager.INSTANCE.isKidMode()) {
            ToastUtils.showToast("青少年模式暂不支持该功能哦");
            return;
        }

        if (isTourist()) {
            TouristBindDialogFragment.show(getActivity());
            return;
        }

        switch (v.getId()) {
            case R.id.layout_vip_grade:
                if (isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                // The vip card opens recharge with the extra flag set to true, while the cash row
                // below uses the default intent.
                startActivity(RechargeH5Activity.getIntent(getActivity(), true));
                break;
            case R.id.layout_shortidx_grade:
                if (isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                final Intent closeIntent = new Intent(getActivity(), WebActivity.class);
                closeIntent.putExtra("web_type", "web_beauty");
                startActivity(closeIntent);
                break;
            case R.id.me_msg_fl:
                // 消息
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.user_vip:
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_type", "web_level");
                startActivity(intent);
                break;
            case R.id.user_cash_layout:
                // miaoCoin充值
                if (isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "personal_myMiaocoin_click");
                AnalyticsEvents.trackMyMiaocoinClick();
                startActivity(RechargeH5Activity.getIntent(getActivity()));
                break;
            case R.id.tv_user_fans:
                // 粉丝
                startActivity(new Intent(getActivity(), MeFansActivity.class));
                break;
            case R.id.tv_user_follow:
                // 关注
                startActivity(new Intent(getActivity(), MeFollowActivity.class));
                break;
            case R.id.tv_id_copy:
                // 复制用户idx
                String idx = String.valueOf(User.get().getIdx());
                // The success toast shows only when the clipboard copy reports success.
                if (DeviceUtils.copyToClipboard(getActivity(), idx)) {
                    ToastUtils.showResToast(R.string.copy_idx_success);
                }
                break;
            case R.id.tv_level:
                WebActivity.startWebViewByWebType(getActivity(), "web_grade");
                break;
            case R.id.tv_edit_profile:
                // 编辑资料
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
                break;
            case R.id.user_guard_rank:
                // 守护排行榜
                MobclickAgent.onEvent(getActivity(), "personal_myGuard_click");
                Intent giftListIntent = new Intent(getActivity(), WebActivity.class);
                giftListIntent.putExtra("show_type", 1);
                giftListIntent.putExtra("web_type", "web_iron_fans");
                startActivity(giftListIntent);
                break;
            case R.id.iv_shopping_store:
                if (User.get().isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                } else {
                    WebActivity.startWebViewByWebType(requireActivity(), "web_props_store");
                }
                break;
            case R.id.user_head: // 点击查看大图
                // Built once and kept in imageTransfer, so later taps reuse it until onDestroyView
                // destroys it.
                if (imageTransfer == null) {
                    imageTransfer = Transferee.getDefault(requireActivity());
                }
                final Transferee holder = imageTransfer;
                TransferConfig.Builder builder = TransferConfig.build();
                builder.setImageLoader(app.image.cache.GlideFileCache.create(getContext()));
                // Binds the header image view to the current photo so the full-screen viewer opens
                // from that view, using the Glide file cache as its loader.
                holder.apply(builder.bindImageView(binding.userHead, User.get().getPhoto()));
                holder.show(new Transferee.OnTransfereeStateChangeListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the light status bar style when the viewer is closed.
                        StatusBarUtils.setLightStatusBar(getActivity().getWindow());
                    }

                    @Override
                    public void onShow() {

                    }
                });
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the binding must exist before registering for EventBus, because the
        // sticky TgHTTPUserCharge handler writes to it as soon as registration happens.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_new, container, false);
        binding.setClickListener(this);
        binding.getRoot().findViewById(R.id.tv_edit_profile).setOnClickListener(this); // the binding hands the listener to four views only
        registerEventBus();
        // initViews must precede loadUserInfo so the adapter and avatar array exist when the
        // response arrives.
        initViews();
        loadUserInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addKidModeListener in onViewCreated so the listener is not kept after the
        // view is gone.
        KidManager.INSTANCE.removeKidModeListener(this);
        if (imageTransfer != null) {
            // Destroyed and cleared with the view so a later tap builds a new viewer for the
            // current activity.
            imageTransfer.destroy();
            imageTransfer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginCash events) {
        binding.tvUserCash.setText(String.valueOf(events.getCash()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on show or hide transactions; when the fragment becomes visible it rebinds the
        // header, reloads user info and loads guards for the current user's idx.
        if (hidden) {
            return;
        }

        final User user = User.get();
        if (user == null) {
            return;
        }

        if (isAdded()) {
            bindUser(user);
            loadUserInfo();
            loadGuards(user.getIdx());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped; onHiddenChanged does the refresh when it is shown.
        if (isHidden()) {
            return;
        }
        bindUser(User.get());
        refreshMenu();
        checkUnreadSystemMessage();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the privilege sections from the current kid-mode state; later changes arrive
        // through invoke.
        setPrivilegeVisible(KidManager.INSTANCE.isKidMode());
        KidManager.INSTANCE.addKidModeListener(this);
        // Any change to the unread count refreshes the dot. updateUnreadBadge below sets the
        // initial state from the current count.
        ChatMessageFactory.getInstance().getUnreadState().getUnReadLiveData().observe(getViewLifecycleOwner(), unreadCount -> {
            updateUnreadBadge();
        });
        updateUnreadBadge();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TgHTTPUserCharge event) {
        if (User.get().getIsPotential()) {
            binding.ivFirstPay.setVisibility(View.VISIBLE);
        } else {
            binding.ivFirstPay.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouristLoginSuccess event) {
        bindUser(User.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage msg) {
        if (msg.getMsgType() == 20007) {
            final Chat chat = (Chat) msg.getMsgContent();
            if (chat.getType() != 0x111) {
                return;
            }
            if (chat.getFromUserIdx() != User.get().getIdx()) {
                // Re-reads the unread count from the chat factory rather than incrementing
                // anything here.
                updateUnreadBadge();
            }
        }
    }

    /**
     * Shop row adapter; each item sets its icon, title and background drawable from the MeItem
     * fields, so shop items must be built with a background resource.
     */
    static class MeShopAdapter extends BaseAdapter<MeItem, ItemMeShopBinding> {

        public MeShopAdapter(List<MeItem> items) {
            super(items, R.layout.item_me_shop);
        }

        @Override
        protected void bindItem(@NonNull ItemMeShopBinding holder, MeItem item, int position) {
            holder.ivIcon.setImageResource(item.getIconId());
            holder.tvTitle.setText(item.getTitle());
            holder.layoutItem.setBackgroundResource(item.getBackResId());
        }
    }

}
