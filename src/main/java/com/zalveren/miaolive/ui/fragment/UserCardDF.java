/*
 * Shows a user's profile card as a centered dialog over a room and routes the viewer's actions on
 * that user to a listener, web pages, child dialogs or a moderation context menu. newInstance
 * packs the user idx, a guard-seat flag and the room user list into arguments. onCreate reads them
 * back and resolves the matching RoomUser and the secret flag. onViewCreated either binds the card
 * at once from that RoomUser or starts LiveApi requests whose results fill the shared binding on
 * the main thread. The fields userIdx, isSeal, liveFlv, guardIdx and guardUserIdx are written by
 * these loaders and the seal callback, and later read by click and menu handlers.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.LevelResources;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.callback.UserActionListener;
import com.zalveren.miaolive.databinding.UserCardDfBinding;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.manager.MicManager;
import com.zalveren.miaolive.manager.PropsManager;
import com.zalveren.miaolive.manager.UserListManager;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.Room;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserCard;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.WeekStar;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.ReportActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fansgroup.JoinFansGroupDF;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.FileUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.RoomVisibility;
import com.zalveren.miaolive.util.ServerUrls;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserCardDF extends BaseDialogFragment {

    /**
     * Inflated in onCreateView; every loader callback writes into it, so loads are started from
     * onViewCreated or later and are bound to this fragment's lifecycle through RxLife.toMain.
     */
    private UserCardDfBinding binding;

    /**
     * Receives the user actions picked on the card; cleared in onDestroy, so each use checks it
     * for null first.
     */
    private UserActionListener listener;

    /**
     * Read from the arguments in onCreate, then overwritten with the card's own idx by
     * bindUserCard.
     */
    private int userIdx;
    /**
     * When true, the kick, block and invite menu items stay hidden whatever the viewer's rights.
     */
    private boolean guardSeatDialog = false;
    /**
     * guardIdx is the viewer's guard loaded by loadGuard; guardUserIdx is the first guard of this
     * user loaded by loadGuardInfo, and stays 0 when none is found.
     */
    private int guardIdx, guardUserIdx = 0;
    /**
     * Stream address saved by loadOnlineInfo and handed to SuperTubeKitDialogFragment from the
     * context menu; null until that request returns.
     */
    private String liveFlv;
    /**
     * Whether the user is in UserListManager's list; set in initButtons and flipped by the seal
     * dialog callback, and it picks the seal menu item's title.
     */
    private boolean isSeal;
    private boolean secret = false;//是否是九五至尊隐身
    private RoomViewModel roomViewModel;
    /**
     * The entry in roomUserList whose idx matches userIdx, or null when the user is not in the
     * list; many buttons do nothing while it is null.
     */
    private RoomUser roomUser;
    private ArrayList<RoomUser> roomUserList;
    private FragmentActivity activity;
    private UserInfo userInfo;
    /**
     * Platform sent with the detail request; stays 1 unless a RoomUser supplies its own.
     */
    private int platform = 1;

    /**
     * The room argument is not stored; only the idx, the guard-seat flag and the list reach the
     * arguments, under the same keys onCreate reads.
     */
    public static UserCardDF newInstance(Room room, int idx, boolean guardSeatDialog, ArrayList<RoomUser> roomUserList) {
        UserCardDF df = new UserCardDF();
        Bundle args = new Bundle();
        args.putInt("dialog_idx", idx);
        args.putBoolean("rooom_guard_seat_dialog", guardSeatDialog);
        args.putParcelableArrayList("dialog_room_user_list", roomUserList);
        df.setArguments(args);
        return df;
    }


    /**
     * Requests the viewer's guards and uses only the first; an empty list is filtered out, so
     * nothing changes and the guard layout keeps its visibility.
     */
    private void loadGuard(int idx) {
        addDisposable(LiveApi.getMyGuards(idx)
                .filter(guards -> guards.size() > 0)
                .map(guards -> guards.get(0))
                .to(RxLife.toMain(this))
                .subscribe(myGuard -> {
                    String guardPic = myGuard.getSmallPic();
                    guardIdx = myGuard.getUserIdx();
                    if (CommonUtils.isNotEmpty(guardPic)) {
                        binding.ivGuardIcon.setImageResource(R.drawable.user_guard);
                        int dim = DeviceUtils.dp2px(31f);
                        binding.ivGuardHead.setImage(guardPic, dim, dim);
                    }
                    // The guard layout is shown even when the guard has no picture, unless the
                    // card is secret.
                    binding.rlGuardLayout.setVisibility(secret ? View.GONE : View.VISIBLE);
                }));
    }

    /**
     * Fetches the full user detail for the room type and rebinds the card with it, so values bound
     * earlier from the RoomUser are replaced by the server's.
     */
    private void loadUserCard(int userIdx, int platform) {
        addDisposable(LiveApi.getUserInfoDetail(userIdx, platform, roomViewModel.roomType)
                .to(RxLife.toMain(this))
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    UserCard userCard = new UserCard(userInfo);
                    bindUserCard(userCard);
                }, UserCardErrorHandler.INSTANCE));
    }

    /**
     * Used when the user is not in the room list: gift and chat are greyed and disabled, and the @
     * button is disabled without a tint change.
     */
    private void disableButtons() {
        binding.tvSendGift.setEnabled(false);
        tintButtonIcon(binding.tvSendGift, R.color.black_40);

        binding.tvPrivateChat.setEnabled(false);
        tintButtonIcon(binding.tvPrivateChat, R.color.black_40);

        binding.tvAt.setEnabled(false);
    }

    /**
     * For a secret user, hides every identity section and shows a tip with a link to the level web
     * page instead.
     */
    private void setupSecretView() {
        if (secret) {
            binding.layoutSecret.setVisibility(View.VISIBLE);
            binding.rlGuardLayout.setVisibility(View.GONE); //守护
            binding.layoutUserInfo.setVisibility(View.GONE);
            binding.flGuardSeat.setVisibility(View.GONE);
            binding.layoutFollow.setVisibility(View.GONE);
            binding.layoutChat.setVisibility(View.GONE);
            binding.tvSign.setVisibility(View.GONE); //签名
            binding.layoutActions.setVisibility(View.GONE);

            binding.layoutReplyRate.setVisibility(View.GONE);
            binding.layoutOrderTime.setVisibility(View.GONE);
            String secretTips = "该用户是九五至尊，隐藏了自己的身份";
            SpannableString span = new SpannableString(secretTips);
            // The three spans cover the 17-character tip as 0–4 grey, 4–8 red and 8–17 grey, so
            // the middle four characters stand out; the indices must be changed if the text
            // changes.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#F87065")), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 8, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvSecretTips.setText(span);
            binding.tvSecretLink.setOnClickListener((v) -> {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_type", "web_level");
                startActivity(intent);
            });
        } else {
            binding.layoutSecret.setVisibility(View.GONE);
        }
    }

    /**
     * Seal state is taken from UserListManager here, before any menu is built, so the seal item
     * shows the right title.
     */
    private void initButtons() {
        isSeal = UserListManager.getInstance().containsUser(userIdx);
        if (activity instanceof RoomActivity) {
            binding.layoutWeekStar.setEnabled(true);
        }
        tintButtonIcon(binding.tvSendGift, R.color.user_card_text);
        tintButtonIcon(binding.tvPrivateChat, R.color.user_card_text);
    }

    /**
     * Saves the stream address as a side effect of the map step, and passes on only a non-empty
     * position.
     */
    private void loadOnlineInfo(int userIdx) {
        LiveApi.getOnlineInfoByUser(userIdx)
                .map(online -> {
                    liveFlv = online.getFlv();
                    return online.getPosition();
                })
                .filter(CommonUtils::isNotEmpty)
                .doFinally(() -> {
                    binding.tvLocation.setVisibility(View.VISIBLE);
                })
                .to(RxLife.toMain(this))
                .subscribe(location -> {
                    binding.tvLocation.setText(location);
                });
    }

    /**
     * Replaces the left compound drawable with a tinted wrapper; the other three compound
     * drawables are set to null.
     */
    private void tintButtonIcon(TextView tv, @ColorRes int id) {
        Drawable leftDrawable = tv.getCompoundDrawables()[0];
        leftDrawable = DrawableCompat.wrap(leftDrawable);
        DrawableCompat.setTintList(leftDrawable, ContextCompat.getColorStateList(activity, id));
        tv.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Used when the card is the viewer's own: chat and @ are disabled, while gift is re-enabled
     * with the normal tint.
     */
    private void resetFollowButton() {
        binding.tvPrivateChat.setEnabled(false);
        tintButtonIcon(binding.tvPrivateChat, R.color.black_40);

        binding.tvAt.setEnabled(false);

        tintButtonIcon(binding.tvSendGift, R.color.user_card_text);
        binding.tvSendGift.setEnabled(true);
    }

    /**
     * Default head frame when no prop frame applies: the anchor-level icon at 115dp, with the
     * level number shown only when it is not 0.
     */
    private void setAnchorLevelBackground(int anchorLevel) {
        UserCardDfBinding binding = this.binding;
        binding.ivHeadFrame.setBackgroundResource(LevelResources.getAnchorLevelIcon(anchorLevel));
        binding.tvAnchorLevel.setText(anchorLevel != 0 ? String.valueOf(anchorLevel) : "");
        ViewGroup.LayoutParams layoutParams = binding.ivHeadFrame.getLayoutParams();
        layoutParams.width = DeviceUtils.dp2px(115);
        layoutParams.height = DeviceUtils.dp2px(115);
        binding.ivHeadFrame.setLayoutParams(layoutParams);
    }

    /**
     * Resets guardUserIdx first, so a guard-seat click after a failed or empty load opens idx 0
     * rather than a guard from an earlier load.
     */
    protected void loadGuardInfo() {
        guardUserIdx = 0;
        // Asks for the guard list of type 3 and uses the first entry's idx and picture; an empty
        // or null result shows the default guard head.
        addDisposable(LiveApi.getGuardListByType(userIdx, 3)
                .to(RxLife.toMain(this))
                .subscribe(guardListInfo -> {
                    if (guardListInfo != null && guardListInfo.getResult() != null && guardListInfo.getResult().size() > 0) {
                        guardUserIdx = guardListInfo.getResult().get(0).getUseridx();
                        binding.ivGuardSeat.setImage(guardListInfo.getResult().get(0).getSmallpic());
                        binding.flGuardSeat.setVisibility(secret ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        binding.ivGuardSeat.setImageResource(R.drawable.guard_head_default);
                    }
                }, this::onGuardLoadError));
    }

    /**
     * Reads the throwable's localized message as a numeric error code; code 106 shows the default
     * guard head, and the method returns false for every code it parses.
     */
    public boolean onGuardLoadError(Throwable throwable) throws Exception {
        int errorCode = Integer.parseInt(throwable.getLocalizedMessage());
        if (errorCode == 106) {
            binding.ivGuardSeat.setImageResource(R.drawable.guard_head_default);
        }
        return false;
    }


    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    /**
     * The callback runs after the seal dialog reports success: sealing adds the loaded UserInfo to
     * UserListManager and unsealing removes the idx, then isSeal flips and the toast matches the
     * new state.
     */
    private void showSealDialog() {
        SealDialogFragment sealDialogFragment = new SealDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seal_idx", userIdx);
        bundle.putBoolean("seal_is_seal", isSeal);
        sealDialogFragment.setArguments(bundle);
        sealDialogFragment.show(getChildFragmentManager(), "dialog_seal_fragment");

        sealDialogFragment.setSealCallback(() -> {
            if (isSeal) {
                UserListManager.getInstance().removeUser(userIdx);
            } else {
                // If the detail has not loaded yet, nothing is added to the list, but isSeal still
                // flips.
                if (userInfo != null) {
                    UserListManager.getInstance().addUser(userInfo);
                }
            }
            isSeal = !isSeal;
            ToastUtils.showResToast(isSeal ? R.string.seal_success : R.string.already_dispelling);
        });
    }

    /**
     * Fills every card section from a UserCard, whether it was built from the RoomUser or from the
     * server detail; it can run twice for one card.
     */
    private void bindUserCard(UserCard userCard) {
        UserCardDfBinding binding = this.binding;
        userIdx = userCard.getIdx();
        // The moderation icon appears on every card except the viewer's own.
        if (User.get().getIdx() != userIdx) {
            binding.ivPoliceSeal.setVisibility(View.VISIBLE);
        } else {
            binding.ivPoliceSeal.setVisibility(View.GONE);
        }
        if (userCard.getLevel() == 31) {
            binding.layoutCard.setBackgroundResource(R.drawable.pink_bg);
        }
        binding.tvFans.setText(getString(R.string.fans));
        binding.tvFans.setTextNum(String.valueOf(userCard.getFansNum()));
        // Anchors (anchor level above 0) show their cat food total; other users show their
        // consumption.
        if (userCard.getAnchorLevel() > 0) {
            binding.tvWealth.setText(getString(R.string.cat_food));
            binding.tvWealth.setTextNum(NumberFormatUtil.formatCount(getActivity(), userCard.getCatFood()));
        } else {
            binding.tvWealth.setText(getString(R.string.consume));
            binding.tvWealth.setTextNum(NumberFormatUtil.formatCount(getActivity(), userCard.getConsumption()));
        }
        GradeLevelView gradeLevelView = binding.layoutUserName.findViewById(R.id.user_grade_level);
        TextView nickTv = binding.layoutUserName.findViewById(R.id.user_nick);
        ImageView sexIv = binding.layoutUserName.findViewById(R.id.user_sex);

        // A secret user's grade level is passed as 0, and the head and nick are replaced by the
        // secret placeholders.
        gradeLevelView.initLevelRes(userCard.getLevel(), secret ? 0 : userCard.getGradeLevel());
        if (!secret) {
            if (CommonUtils.isNotEmpty(userCard.getImageUrl())) {
                int dim = DeviceUtils.dp2px(80f);
                binding.ivHead.setImage(userCard.getImageUrl(), dim, dim);
            }
        } else {
            binding.ivHead.setImageResource(R.drawable.icon_secret_user);
        }
        if (roomUser != null) {
            if (roomUser.getRareIdx() == 1) {
                binding.ivRare.setVisibility(View.VISIBLE);
            }
        }
        nickTv.setText(secret ? getString(R.string.user_secret) : userCard.getNick());

        // The sex icon is hidden for secret users, though its image is still set on the next line.
        if (secret) {
            sexIv.setVisibility(View.GONE);
        }
        sexIv.setImageResource(userCard.isMale() ? R.drawable.boy : R.drawable.girl);
        binding.tvSign.setText(TextUtils.isEmpty(userCard.getSign()) ? getString(R.string.default_sign) : userCard.getSign());

        binding.tvIdx.setText("IDX : " + userIdx);
        // The font is loaded from assets on each bind.
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "fonts/starLevelFont.ttf");
        binding.tvAnchorLevel.setTypeface(fontFace);

        int anchorLevel = userCard.getAnchorLevel();

        // With no anchor level, the guard layout gets a 28dp bottom margin; it is not reset if a
        // later bind brings a non-zero level.
        if (anchorLevel == 0) {
            ConstraintLayout.LayoutParams ivLp = (ConstraintLayout.LayoutParams) binding.rlGuardLayout.getLayoutParams();
            ivLp.bottomMargin = DeviceUtils.dp2px(28f);
        }

        // Only users with a star level above 0 have a guard seat loaded.
        if (userCard.getStarLevel() > 0) {
            loadGuardInfo();
        }

        if (!secret) {
            binding.ivVip.setBackgroundResource(LevelResources.getVipIcon(userCard.getLevel()));
        }

        if (roomUser != null) {
            // Looks up the RoomUser's frame effect as props type 2; when it is found, the frame
            // comes from that prop at 97dp instead of the anchor-level frame.
            PropsInfo propsInfo = PropsManager.getInstance().findPropsInfo(roomUser.getPicFrameEffect(), 2);
            if (propsInfo != null) {
                String enterUrl = propsInfo.getEnterCartoon();
                // The cached file name is the part of the animation URL after its last slash, e.g.
                // "a/b/frame.webp" gives "frame.webp", looked up in the "props_store" cache
                // folder.
                String name = enterUrl.substring(enterUrl.lastIndexOf("/") + 1);
                File file = new File(FileUtils.getCacheFile(requireActivity(), "props_store"), name);
                if (file.exists()) {
                    if (FileUtils.isWebpPath(file.getAbsolutePath())) {
                        binding.ivHeadFrame.setWebpAnim(file);
                    } else {
                        binding.ivHeadFrame.setImageFire(file);
                    }
                } else {
                    // No cached copy: the frame is loaded from the URL itself, animated when the
                    // path is webp.
                    if (FileUtils.isWebpPath(propsInfo.getEnterCartoon())) {
                        binding.ivHeadFrame.setWebpAnim(propsInfo.getEnterCartoon());
                    } else {
                        binding.ivHeadFrame.setImage(propsInfo.getEnterCartoon());
                    }
                }
                ViewGroup.LayoutParams layoutParams = binding.ivHeadFrame.getLayoutParams();
                layoutParams.width = DeviceUtils.dp2px(97);
                layoutParams.height = DeviceUtils.dp2px(97);
                binding.ivHeadFrame.setLayoutParams(layoutParams);
            } else {
                setAnchorLevelBackground(anchorLevel); //主播等级作为基础的
            }
        } else {
            setAnchorLevelBackground(anchorLevel);
        }
        // In room type 2, a voice level above 0 shows the voice badge and skips the label and
        // official rules below.
        if (roomViewModel.roomType == 2 && userCard.getVoiceLevel() > 0) {
            binding.ivUserTitle.setImageResource(R.drawable.icon_card_voice);
            binding.tvUserTitle.setTextColor(Color.parseColor("#C94CF7"));
            binding.tvUserTitle.setText(R.string.voice_attestation);
        } else {
            // Signed users win over star users, and both over the plain label; the plain label's
            // icon and text are hidden when the label is empty.
            if (userCard.getIsSign() == 1) {
                binding.ivUserTitle.setImageResource(R.drawable.icon_signed);
            } else if (userCard.getStarLevel() > 0) {
                binding.ivUserTitle.setImageResource(R.drawable.dialog_auth);
            } else {
                binding.ivUserTitle.setImageResource(R.drawable.icon_card_usertitle);
                binding.tvUserTitle.setTextColor(Color.parseColor("#FF9000"));
                if (TextUtils.isEmpty(userCard.getUserLabel())) {
                    binding.ivUserTitle.setVisibility(View.GONE);
                    binding.tvUserTitle.setVisibility(View.GONE);
                }
            }
            int userLevel = userCard.getLevel();
            // Levels 130 and 36 override the icon chosen above with the official badge and green
            // text, but the label text is still the user's own.
            if (userLevel == 130 || userLevel == 36) {
                binding.ivUserTitle.setImageResource(R.drawable.icon_card_official);
                binding.tvUserTitle.setTextColor(Color.parseColor("#1bc899"));
            }
            binding.tvUserTitle.setText(userCard.getUserLabel());
        }


        if (userCard.getFgBaseInfo() != null && userCard.getFgBaseInfo().getFlagtype() > 0) {
            binding.fansGroupFlag.setVisibility(View.VISIBLE);
            binding.fansGroupFlag.setFansGroupFlag(userCard.getFgBaseInfo().getFlagtype(), userCard.getFgBaseInfo().getFgGroupName());
        }

        // Only users listed by MicManager as a week star get the week-star section; its text
        // appears only when the gift is known to GiftManager.
        WeekStar favoriteGif = MicManager.getInstance().findWeekStarByUserId(userIdx);
        if (favoriteGif != null) {
            binding.layoutWeekStar.setVisibility(View.VISIBLE);
            binding.ivWeekStarGift.setVisibility(View.VISIBLE);

            showGiftIcon(favoriteGif.getGiftId());
        }

        if (CommonUtils.isNotEmpty(userCard.getFamilyName())) {
            binding.tvFamilyName.setVisibility(View.VISIBLE);
            binding.tvFamilyName.setText(userCard.getFamilyName());
            binding.tvFamilyName.setBackgroundResource(LevelResources.getVipTitleIcon(userCard.getLevel()));
        }
        // The area icon needs both a positive area id and an app build for which
        // AppPackageUtils.isOverseasOrMoreIn is true; otherwise it is hidden.
        if (userCard.getAreaId() > 0 && AppPackageUtils.isOverseasOrMoreIn()) {
            binding.ivArea.setVisibility(View.VISIBLE);
        } else {
            binding.ivArea.setVisibility(View.GONE);
        }
    }

    private void showGiftIcon(int giftId) {
        Gift gift = GiftManager.getInstance().getGiftById(giftId);
        if (gift != null) {
            binding.ivWeekStarGift.setImage(gift.getIcon());
            binding.tvWeekStar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second call while the card is showing does nothing; the add is committed with state loss
     * allowed, so it can be called after the host has saved its state.
     */
    @Override
    public void show(@NonNull FragmentManager manager) {
        if (isShowing()) return;
        String df = UserCardDF.class.getSimpleName();
        manager.beginTransaction().add(this, df).commitAllowingStateLoss();
    }

    /**
     * Bound to all card views through the binding's click handler; most actions that hand the user
     * to the listener need roomUser and then close the card.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_gift:
                if (listener != null && roomUser != null) {
                    listener.onUserMute(roomUser);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.tv_follow:
                if (activity == null) {
                    return;
                }
                // A RoomUser with level 0 is marked as followed at once, without any request.
                if (roomUser != null && roomUser.getLevel() == 0) {
                    binding.tvFollow.setText(R.string.followed);
                    binding.tvFollow.setEnabled(false);
                    break;
                }

                if (userIdx == User.get().getIdx()) {
                    ToastUtils.showResToast(R.string.no_follow_oneself);
                } else {
                    // The button text is not changed here; the fans live data observer updates it
                    // through updateFollowState when FansManager's set changes.
                    followUser(userIdx);
                }
                break;
            case R.id.tv_at:
                if (listener != null && roomUser != null) {
                    listener.onUserClick(roomUser);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.tv_private_chat:
                if (listener != null && roomUser != null) {
                    final boolean isFollowed = FansManager.getInstance().containsFan(userIdx);
                    // The second argument is 1 when the viewer is not yet a fan of the user, else
                    // 0.
                    listener.onUserRank(roomUser, !isFollowed ? 1 : 0);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_head:
                Intent intent = UserCenterActivity.getIntent(getActivity(), userIdx, roomUser);
                startActivity(intent);
                break;
            case R.id.rl_guard_layout:
                //未开通守护
                if (guardIdx == 0 && userIdx == 0) {
                    return;
                }
                if (guardIdx == 0) {
                    Intent ironFansIntent = new Intent(activity, WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("anchor_idx", userIdx);
                    bundle.putInt("show_type", 2);
                    ironFansIntent.putExtras(bundle);
                    ironFansIntent.putExtra("web_type", "web_iron_fans");
                    startActivity(ironFansIntent);
                } else {
                    UserCardDF userCardDialogFragment = UserCardDF
                            .newInstance(roomViewModel, guardIdx, false, roomUserList);
                    userCardDialogFragment.setListener(listener);
                    userCardDialogFragment.show(activity.getSupportFragmentManager());
                    dismiss();
                }
                break;
            case R.id.fans_group_flag: {
                if (userIdx == User.get().getIdx()) {
                    // On the viewer's own card, opens the fans-group task page with the anchor
                    // idx, the socket token and from=0; other users get the join dialog on the
                    // parent manager.
                    String url = ServerUrls.getBroadUrl("/H5/FansGr/TaskProgress");
                    WebBottomDialogFragment.newInstanceWithHeight(TypedFactory.parseD(url)
                            .add("anchoridx", userIdx)
                            .add("token", BaseSocket.getInstance().getToken())
                            .add("from", 0)
                            .getUrl(), 3, 500)
                            .show(getChildFragmentManager());
                } else {
                    JoinFansGroupDF
                            .newAnchorInstance(userIdx)
                            .showGuardDialog(getParentFragmentManager(), userIdx);
                    dismiss();
                }
                break;
            }
            case R.id.iv_police_seal:
                // Needs the network; room types 1 and 2 use the chat-room bottom sheet, whose
                // callback closes this card and tells the listener.
                if (!NetworkUtils.isNetworkAvailable(AppHolder.getInstance())) {
                    ToastUtils.showResToast(R.string.network_error);
                    return;
                }
                if (roomViewModel.roomType == 1 || roomViewModel.roomType == 2) {
                    ChatRoomBottomDF chatRoomBottomDF = ChatRoomBottomDF.newInstance(0, userIdx, userInfo);
                    chatRoomBottomDF.setListener(() -> {
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onClose();
                        }
                    });
                    chatRoomBottomDF.show(getChildFragmentManager());
                } else {
                    // Other room types show the moderation context menu only while the user is
                    // still in the room list; otherwise the card closes with a "user has left"
                    // toast.
                    if (findRoomUser(userIdx) != null) {
                        registerForContextMenu(binding.ivPoliceSeal);
                        binding.ivPoliceSeal.showContextMenu();
                    } else {
                        ToastUtils.showToast("用户已经离开");
                        dismissAllowingStateLoss();
                    }
                }
                break;
            case R.id.fl_guard_seat:
                // Opens a card for guardUserIdx, which is 0 when no guard was loaded.
                UserCardDF userCardDialogFragment = UserCardDF.newInstance(roomViewModel, guardUserIdx, false, roomUserList);
                userCardDialogFragment.setListener(listener);
                userCardDialogFragment.show(activity.getSupportFragmentManager());
                dismiss();
                break;
        }
    }

    /**
     * Handles the items made visible in onCreateContextMenu; every branch still returns the
     * superclass result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.kick_out:
                if (listener != null && roomUser != null) {
                    listener.onUserFollow(roomUser);
                }
                break;
            case R.id.operate_vice_owner:
                if (listener != null && roomUser != null) {
                    listener.onUserLongClick(roomUser);
                }
                break;
            case R.id.invite:
                if (roomUser != null && getActivity() != null) {
                    EventRoomMessage message = new EventRoomMessage(40018, roomUser);
                    EventBus.getDefault().post(message);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.seal:
                showSealDialog();
                break;
            case R.id.block:
                BaseSocket.getInstance().blockChat(userIdx);
                dismissAllowingStateLoss();
                break;
            case R.id.report:
                // The report screen is opened without any extra naming this user.
                activity.startActivity(new Intent(activity, ReportActivity.class));
                break;
            case R.id.superkit:
                SuperTubeKitDialogFragment superTubeKitDialogFragment = new SuperTubeKitDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("liveFlv", liveFlv);
                bundle.putInt("dialog_idx", userIdx);
                superTubeKitDialogFragment.setArguments(bundle);
                superTubeKitDialogFragment.show(getChildFragmentManager());
                break;
            default:
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeakReference is dereferenced at once, so activity keeps a plain reference to the
        // host activity.
        activity = new WeakReference<>(getActivity()).get();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userIdx = bundle.getInt("dialog_idx");
            guardSeatDialog = bundle.getBoolean("rooom_guard_seat_dialog");
            roomUserList = bundle.getParcelableArrayList("dialog_room_user_list");
            roomViewModel = getViewModel(RoomViewModel.class);
            // Needs roomUserList set on the line above; secret is computed only for users found in
            // the list and stays false otherwise.
            roomUser = findRoomUser(userIdx);
            if (roomUser != null) {
                secret = RoomVisibility.isBit2OrBit0Set(roomUser.getLevel(), roomUser.getInvisible());
            }
        }
    }

    /**
     * Shows each action only to viewers whose led value allows it against this user's led value,
     * e.g. led 60 may kick a user with led 50, while led 50 may not.
     */
    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.please_select_option);
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.action_more, menu);
        User user = User.get();
        final int myLevel = user.getLevel();
        final int myLed = user.getLed();
        int userled = 0;
        if (roomUser != null) {
            userled = roomUser.getLed();
        }
        // 按当前用户与对方的管理权限决定是否可踢人、禁言
        if ((myLed == 100 && userIdx != user.getIdx() && !guardSeatDialog)
                || (myLed == 60 && userled != 100 && userled != 60 && !guardSeatDialog)
                || (myLed == 50 && userled != 100 && userled != 60 && userled != 50 && !guardSeatDialog)) {
            menu.findItem(R.id.kick_out).setVisible(true);
            menu.findItem(R.id.block).setVisible(true);
        }
        // Only a viewer with led 100 sees the vice-owner item, and only for another user whose led
        // is 50.
        if (myLed == 100 && userIdx != user.getIdx() && userled == 50) {
            menu.findItem(R.id.operate_vice_owner).setVisible(true);

        }
        if ((user.getLed() == 100 || user.getLed() == 60) && myLevel != 130 && !guardSeatDialog) {
            menu.findItem(R.id.invite).setVisible(true);
        }
        // The superkit item needs viewer level 130 and a card that belongs to the current anchor.
        if (myLevel == 130 && userIdx == AppHolder.getInstance().getCurrentAnchorIdx()) {
            menu.findItem(R.id.superkit).setVisible(true);
        }
        if (isSeal) {
            menu.findItem(R.id.seal).setTitle(R.string.dispelling);
        } else {
            menu.findItem(R.id.seal).setTitle(R.string.seal);
        }

        // Each item gets a listener that calls onContextItemSelected directly and returns true, so
        // the click is consumed there.
        MenuItem.OnMenuItemClickListener listener = item -> {
            onContextItemSelected(item);
            return true;
        };

        for (int i = 0, n = menu.size(); i < n; i++) {
            menu.getItem(i).setOnMenuItemClickListener(listener);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any change to FansManager's fans set refreshes the follow button for the current
        // userIdx; the observer is tied to the view lifecycle, so it stops with the view.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_card_df, container, false);
        binding.setClick(this::onClick);
        binding.tvIdx.setOnLongClickListener(this::onLongClick);
        FansManager
                .getInstance()
                .getFansLiveData()
                .observe(getViewLifecycleOwner(), set -> updateFollowState(userIdx));
        return binding.getRoot();
    }

    /**
     * The follow result code is ignored; only a failure gives feedback, as a toast.
     */
    private void followUser(int followedIdx) {
        addDisposable(LiveApi
                .followUser(followedIdx, 1)
                .to(RxLife.toMain(this))
                .subscribe(followCode -> {
                }, throwable -> ToastUtils.showResToast(R.string.followedError))
        );
    }


    /**
     * Linear scan that returns the first entry with the given idx, or null when the list is
     * missing or has no match.
     */
    private RoomUser findRoomUser(int idx) {
        if (roomUserList == null) {
            return null;
        }
        for (RoomUser user : roomUserList) {
            if (user.getIdx() == idx) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    /**
     * Copies the shown idx on a long press of the idx text; returning false leaves the event
     * unconsumed.
     */
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.tv_idx) {
            DeviceUtils.copyToClipboard(getActivity(), String.valueOf(userIdx));
            ToastUtils.showResToast(R.string.copy_idx_success);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the dialog at 305dp wide, centered, with the inherited height value.
        setWindowLayout(Gravity.CENTER, DeviceUtils.dp2px(305f), height);
    }

    /**
     * Order matters: the buttons and secret view are set up before any bind, and a level-0
     * RoomUser other than the viewer is bound from local data only, returning before the guard and
     * detail requests.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initButtons();
        setupSecretView();
        if (roomUser == null) {
            loadOnlineInfo(userIdx);
            disableButtons();
        } else {
            final User me = User.get();
            // A level-0 RoomUser that is the viewer falls through to the network loads after
            // resetFollowButton.
            if (roomUser.getLevel() == 0) {
                if (userIdx != me.getIdx()) {
                    UserCard userCard = new UserCard(roomUser);
                    bindUserCard(userCard);
                    return;
                } else {
                    resetFollowButton();
                }
            } else {
                loadOnlineInfo(userIdx);
                if (userIdx == me.getIdx()) {
                    resetFollowButton();
                }
            }
        }
        loadGuard(userIdx);
        if (roomUser != null) {
            platform = roomUser.getPlatform();
        }
        loadUserCard(userIdx, platform);
    }

    /**
     * Ignores changes for other users; on the viewer's own card the button reads "add follow" but
     * stays disabled.
     */
    public void updateFollowState(int followIdx) {
        if (userIdx == followIdx) {
            final boolean isFollowed = FansManager.getInstance().containsFan(followIdx);
            if (isFollowed) {
                binding.tvFollow.setText(R.string.followed);
                binding.tvFollow.setEnabled(false);
            } else {
                if (followIdx == User.get().getIdx()) {
                    binding.tvFollow.setEnabled(false);
                    binding.tvFollow.setText(R.string.addfollow);
                } else {
                    binding.tvFollow.setText(R.string.addfollow);
                    binding.tvFollow.setEnabled(true);
                }

            }
        }
    }

    /**
     * The card's user request failed: not handled here, the default error handling shows it.
     */
    public static boolean onUserCardInfoError(Throwable throwable) {
        return false;
    }

    /**
     * Returns false for every throwable, like onUserCardInfoError.
     */
    public static boolean onFallbackUserError(Throwable throwable) {
        return false;
    }
}
