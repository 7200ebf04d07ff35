/*
 * Maps each subscriber class to the EventBus handler methods it declares, so EventBus can build
 * subscriptions from this table instead of scanning each class by reflection. A static initializer
 * fills one class-keyed map through putSubscriberInfo, and EventBus later reads that map through
 * getSubscriberInfo each time an object is registered. Each entry gives a handler method name, the
 * event class the method takes and a delivery thread, and some entries also give a priority and a
 * sticky flag. The table only takes effect once an instance of this index is added to an EventBus
 * through its builder's addIndex. The names and parameter types listed here must match real
 * methods in the listed classes.
 */
package com.zalveren.miaolive;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tg.base.model.HomeFloatWindow;
import com.zalveren.miaolive.im.activity.MessageContentActivity;
import com.zalveren.miaolive.im.fragment.ChatContentDialog;
import com.zalveren.miaolive.live.LiveFragment;
import com.zalveren.miaolive.live.TopLayerFragment;
import com.zalveren.miaolive.majia.base.AppHomeActivity;
import com.zalveren.miaolive.majia.wanfeng.WanfengHotAnchorFragment;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.Action;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.model.AnchorSendPushInfo;
import com.zalveren.miaolive.model.BlindBoxDraw;
import com.zalveren.miaolive.model.CancelLockRoom;
import com.zalveren.miaolive.model.ChangeCdnInfo;
import com.zalveren.miaolive.model.DrawLotReward;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.FollowedUpPhone;
import com.zalveren.miaolive.model.GuardExpireInfo;
import com.zalveren.miaolive.model.HomeBarrageData;
import com.zalveren.miaolive.model.HuManAuthSuccessInfo;
import com.zalveren.miaolive.model.JoinLotterySuccess;
import com.zalveren.miaolive.model.LockRoomInfo;
import com.zalveren.miaolive.model.LockRoomUpStream;
import com.zalveren.miaolive.model.LotteryCount;
import com.zalveren.miaolive.model.MountChangeInfo;
import com.zalveren.miaolive.model.PhoneAction;
import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.RealNameAuth;
import com.zalveren.miaolive.model.RecvAlterRtmpInfo;
import com.zalveren.miaolive.model.SplitPackInviteRedInfo;
import com.zalveren.miaolive.model.SuperGetAnchorPushInfo;
import com.zalveren.miaolive.model.SuperTubeKitInfo;
import com.zalveren.miaolive.model.TaskActiveReward;
import com.zalveren.miaolive.model.TgHTTPUserCharge;
import com.zalveren.miaolive.model.Tourist;
import com.zalveren.miaolive.model.TouristLoginSuccess;
import com.zalveren.miaolive.model.UpdateLotteryNum;
import com.zalveren.miaolive.model.UpdatePropTask;
import com.zalveren.miaolive.model.VipChargePopup;
import com.zalveren.miaolive.model.event.AccountBind;
import com.zalveren.miaolive.model.event.ChatFollowEvent;
import com.zalveren.miaolive.model.event.EnterRoom39;
import com.zalveren.miaolive.model.event.EventBindPhone;
import com.zalveren.miaolive.model.event.EventCash;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.model.event.EventCloseRoom;
import com.zalveren.miaolive.model.event.EventDismiss;
import com.zalveren.miaolive.model.event.EventEditNick;
import com.zalveren.miaolive.model.event.EventEditSign;
import com.zalveren.miaolive.model.event.EventErrorMsg;
import com.zalveren.miaolive.model.event.EventExInfo;
import com.zalveren.miaolive.model.event.EventExitRoom;
import com.zalveren.miaolive.model.event.EventFamilyAnchor;
import com.zalveren.miaolive.model.event.EventFollowAnchor;
import com.zalveren.miaolive.model.event.EventHideState;
import com.zalveren.miaolive.model.event.EventLive;
import com.zalveren.miaolive.model.event.EventLoginCash;
import com.zalveren.miaolive.model.event.EventLotteryMsg;
import com.zalveren.miaolive.model.event.EventModifyGender;
import com.zalveren.miaolive.model.event.EventOrder;
import com.zalveren.miaolive.model.event.EventPayResult;
import com.zalveren.miaolive.model.event.EventRedPacketCash;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.model.event.HomeAdEvent;
import com.zalveren.miaolive.model.event.KickOut;
import com.zalveren.miaolive.model.event.MxGameEvent;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.model.event.PlatformAccountBind;
import com.zalveren.miaolive.model.event.RandomPkJoin;
import com.zalveren.miaolive.model.event.RedDot;
import com.zalveren.miaolive.model.event.StickerEvent;
import com.zalveren.miaolive.model.im.IMUserStatus;
import com.zalveren.miaolive.model.mytask.Accomplish;
import com.zalveren.miaolive.model.mytask.Reward;
import com.zalveren.miaolive.model.mytask.SignInfo;
import com.zalveren.miaolive.app.check.WeixinLogin;
import com.zalveren.miaolive.ui.activity.BaseRoomActivity;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.LotteryCenterActivity;
import com.zalveren.miaolive.ui.activity.MyLotteryManagerActivity;
import com.zalveren.miaolive.ui.activity.PhoneActivity;
import com.zalveren.miaolive.ui.activity.RechargeH5Activity;
import com.zalveren.miaolive.ui.activity.SettingManagerActivity;
import com.zalveren.miaolive.ui.activity.SwitchAccountActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.AccountSafeFragment;
import com.zalveren.miaolive.ui.fragment.DiscoveryFragment;
import com.zalveren.miaolive.ui.fragment.EditProfileFragment;
import com.zalveren.miaolive.ui.fragment.FamilyAnchorFragment;
import com.zalveren.miaolive.ui.fragment.HomeFragment;
import com.zalveren.miaolive.ui.fragment.HotAnchorFragment;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.ManMadeAuthFragment;
import com.zalveren.miaolive.ui.fragment.MeFragment;
import com.zalveren.miaolive.ui.fragment.ModifySexDialogFragment;
import com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketDialogFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketSplitDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomTaskDialogFragment;
import com.zalveren.miaolive.ui.fragment.SelectChatDF;
import com.zalveren.miaolive.ui.fragment.SuperTubeKitDialogFragment;
import com.zalveren.miaolive.ui.fragment.TaskActiveDialogFragment;
import com.zalveren.miaolive.ui.fragment.VideoFragment;
import com.zalveren.miaolive.ui.fragment.WebRechargeDialogFragment;
import com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomUserDF;
import com.zalveren.miaolive.ui.fragment.guard.GuardSeatDialogFragment;
import com.zalveren.miaolive.ui.fragment.guard.MeGuardFragment;
import com.zalveren.miaolive.ui.fragment.lottery.JoinLotteryDialogFragment;
import com.zalveren.miaolive.ui.fragment.lottery.LotteryDetailFragment;
import com.zalveren.miaolive.ui.fragment.seat.AudienceFragment;
import com.zalveren.miaolive.ui.fragment.seat.SelfRoomFragment;
import com.zalveren.miaolive.ui.fragment.seat.VipSeatFragment;
import com.zalveren.miaolive.ui.lottery.LotteryListActivity;
import com.zalveren.miaolive.ui.multiplayervideo.ChatRoomManagerListActivity;
import com.zalveren.miaolive.ui.multiplayervideo.RoomSettingActivity;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;
import com.zalveren.miaolive.ui.multiplayervideo.model.MrRoomSetting;
import com.zalveren.miaolive.ui.view.ShareDialogFragment;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceRoomFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceTalkFragment;
import com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity;
import com.zalveren.miaolive.ui.voiceroom.model.TakeEvent;
import com.zalveren.miaolive.ui.voiceroom.model.VrRoomSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Index of subscriber classes and their event handler methods.
 */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a lookup by a subclass or interface of a listed
     * class misses. The map is written only inside the static block below, which the JVM finishes
     * before getSubscriberInfo can run on any thread, so afterwards it is only read. Each class is
     * listed once below; a second put for the same class would silently replace the earlier entry.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // Each entry below passes true as the second SimpleSubscriberInfo argument and lists its
        // handlers as name, event class and thread mode. EventBus resolves each handler by
        // reflection as a declared method with that name and a single parameter of that event
        // class. Renaming a handler, or changing its parameter type, without editing its entry
        // here makes registering that class fail with an EventBusException. ThreadMode.MAIN runs
        // the handler on the Android main thread, whatever thread posted the event.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.guard.GuardSeatDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // Both handlers are named onEvent and are told apart only by parameter class, so a posted
        // EventRoomMessage reaches only the first overload and a posted VrRoomSetting reaches only
        // the second.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", VrRoomSetting.class, ThreadMode.MAIN),
        }));
        // These handlers do not follow the onEvent naming; EventBus looks them up only by the name
        // given here, so receiveUserStatus and receiveMessage must exist in the class with exactly
        // these parameter types.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.im.activity.MessageContentActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("receiveUserStatus", IMUserStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("receiveMessage", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.seat.SelfRoomFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // UpdateLotteryNum is also handled by JoinLotteryDialogFragment further down, so a single
        // post reaches every registered instance of both classes, each on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(LotteryDetailFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", UpdateLotteryNum.class, ThreadMode.MAIN),
        }));
        // WebActivity takes EventShare on the main thread, while ShareDialogFragment and
        // LiveBroadcastFragment take the same event class on the posting thread.
        putSubscriberInfo(new SimpleSubscriberInfo(WebActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventShare.class, ThreadMode.MAIN),
        }));
        // TaskActiveReward and EventRoomMessage both go to overloads named onEvent, each on the
        // main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.TaskActiveDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", TaskActiveReward.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // Under EventBus's default event inheritance, the BaseNode handler receives not only
        // BaseNode itself but also any posted event whose class extends BaseNode.
        putSubscriberInfo(new SimpleSubscriberInfo(FamilyAnchorFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", BaseNode.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventFamilyAnchor.class, ThreadMode.MAIN),
        }));
        // EventPayResult is also handled by WebRechargeDialogFragment, so one payment-result post
        // reaches registered instances of both classes.
        putSubscriberInfo(new SimpleSubscriberInfo(RechargeH5Activity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventOrder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventPayResult.class, ThreadMode.MAIN),
        }));
        // List.class is the raw, erased type, so under default event inheritance any posted List,
        // such as an ArrayList of any element type, reaches this handler.
        // SuperTubeKitDialogFragment also subscribes to List, so one posted list reaches
        // registered instances of both classes.
        putSubscriberInfo(new SimpleSubscriberInfo(RoomTaskDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", Reward.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", SignInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", List.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", UpdatePropTask.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventBindPhone.class, ThreadMode.MAIN),
        }));
        // A single handler on the main thread for TakeEvent; no other class in this table
        // subscribes to it.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.voiceroom.fragment.VoiceTalkFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", TakeEvent.class, ThreadMode.MAIN),
        }));
        // AnchorSendPushInfo uses ThreadMode.BACKGROUND. When it is posted from the main thread,
        // the handler runs on EventBus's background thread; when it is posted from any other
        // thread, the handler runs on that thread. In both cases that handler must not touch views
        // directly. The EventShare entry gives no thread mode, which means POSTING: that handler
        // runs synchronously on whichever thread called post. onStickerEvent is looked up by that
        // exact name.
        putSubscriberInfo(new SimpleSubscriberInfo(LiveBroadcastFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventCloseRoom.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventExitRoom.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", ChangeCdnInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", RecvAlterRtmpInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", AnchorSendPushInfo.class, ThreadMode.BACKGROUND),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.AccountBind.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventShare.class),
                new SubscriberMethodInfo("onEvent", EventLive.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onStickerEvent", StickerEvent.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventRedPacketCash.
        putSubscriberInfo(new SimpleSubscriberInfo(RedPacketDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventRedPacketCash.class, ThreadMode.MAIN),
        }));
        // Map.class, like List, matches any posted Map implementation under default event
        // inheritance. TopLayerFragment and VoiceRoomFragment declare the same EventHideState,
        // BlindBoxDraw and Map handlers, so one post of any of these types reaches registered
        // instances of all three classes.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventHideState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", BlindBoxDraw.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Map.class, ThreadMode.MAIN),
        }));
        // RandomPkJoin and PkVoiceState each go to their own onEvent overload on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", RandomPkJoin.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", PkVoiceState.class, ThreadMode.MAIN),
        }));
        // LoginController and SwitchAccountActivity take EventLogin on the main thread, but this
        // entry gives no thread mode and so runs on the posting thread. If EventLogin is posted
        // from a worker thread, this handler runs off the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventLogin.class),
        }));
        // Three handlers have their own names rather than onEvent, each tied to one lock-room
        // event class; EventRoomMessage still goes to onEvent.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.giftroom.GiftRoomUserDF.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onLockRoomUpStream", LockRoomUpStream.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCancelLockRoom", CancelLockRoom.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onGiftChangeEvent", LockRoomInfo.class, ThreadMode.MAIN),
        }));
        // MountChangeInfo is also handled by TopLayerFragment, so one post updates registered
        // instances of both classes.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.seat.VipSeatFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", MountChangeInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // EventShare here is on the main thread. EventCash has no other subscriber in this table.
        putSubscriberInfo(new SimpleSubscriberInfo(UserCenterActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventShare.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventCash.class, ThreadMode.MAIN),
        }));
        // A single EventRoomMessage handler on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(MeGuardFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // The trailing 0 and true mean priority 0, the default, and sticky. When an instance
        // registers, EventBus immediately gives this handler the most recent LotteryCount sent
        // with postSticky, if there is one. DiscoveryFragment and LotteryListActivity carry the
        // same sticky handler, so each of them also receives the last count as soon as it
        // registers.
        putSubscriberInfo(new SimpleSubscriberInfo(MyLotteryManagerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", LotteryCount.class, ThreadMode.MAIN, 0, true),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DiscoveryFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", LotteryCount.class, ThreadMode.MAIN, 0, true),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(LotteryListActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", LotteryCount.class, ThreadMode.MAIN, 0, true),
        }));
        // Takes six event types, all on the main thread. Tourist also reaches BaseRoomActivity,
        // and RealNameAuth and PhoneBindInfo also reach AccountSafeFragment, so one post of any of
        // these runs handlers in each registered instance of those classes.
        putSubscriberInfo(new SimpleSubscriberInfo(LoginController.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventLogin.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.RealNameAuth.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventExInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Tourist.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // A single main-thread EventPayResult handler, shared as an event type with
        // RechargeH5Activity.
        putSubscriberInfo(new SimpleSubscriberInfo(WebRechargeDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventPayResult.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for KickOut.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.SelectChatDF.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", KickOut.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventLogin.
        putSubscriberInfo(new SimpleSubscriberInfo(SwitchAccountActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventLogin.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for Action.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.VideoFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", Action.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventRoomMessage.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.multiplayervideo.ChatRoomManagerListActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // Ten onEvent overloads, each chosen by its parameter class. When this index has an entry
        // for a class, EventBus uses exactly the handlers listed for it and does not scan that
        // class for others. A new handler added to this fragment therefore also needs a line here,
        // or it is never called.
        putSubscriberInfo(new SimpleSubscriberInfo(TopLayerFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", MountChangeInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventHideState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Accomplish.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", BlindBoxDraw.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Map.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.ChatFollowEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", MxGameEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventFollowAnchor.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EnterRoom39.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", JoinLotterySuccess.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventDismiss.
        putSubscriberInfo(new SimpleSubscriberInfo(SettingManagerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventDismiss.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventModifyGender.
        putSubscriberInfo(new SimpleSubscriberInfo(ModifySexDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventModifyGender.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for EventRoomMessage.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.seat.AudienceFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // RealNameAuth and PhoneBindInfo go to overloads on the main thread; LoginController
        // subscribes to both as well.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.AccountSafeFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.RealNameAuth.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
        }));
        // An instance of a subclass of BaseRoomActivity is first looked up by its own class. That
        // lookup misses here, so EventBus scans the subclass by reflection, then moves up to
        // BaseRoomActivity and takes these five handlers from the index.
        putSubscriberInfo(new SimpleSubscriberInfo(BaseRoomActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventChangeRoom.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.PlatformAccountBind.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Tourist.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.AccountBind.class, ThreadMode.MAIN),
        }));
        // EventShare has four subscribers in this table: WebActivity and UserCenterActivity get it
        // on the main thread, while this class and LiveBroadcastFragment get it on the thread that
        // posted it.
        putSubscriberInfo(new SimpleSubscriberInfo(ShareDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventShare.class),
        }));
        // IMUserStatus goes to receiveUserStatus in this class, in MessageContentActivity and in
        // ChatContentDialog, so one post reaches registered instances of all three classes.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.view.ChatPopupWindow.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("receiveUserStatus", IMUserStatus.class, ThreadMode.MAIN),
        }));
        // EventLotteryMsg and EventErrorMsg each go to their own onEvent overload on the main
        // thread.
        putSubscriberInfo(new SimpleSubscriberInfo(DrawLotteryActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventLotteryMsg.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventErrorMsg.class, ThreadMode.MAIN),
        }));
        // RedDot and HomeFloatWindow are sticky, so a HomeFragment that registers after one of
        // them was sent with postSticky still receives the latest value. HomeAdEvent is not
        // sticky, so an ad event posted while no HomeFragment is registered is not delivered to it
        // later.
        putSubscriberInfo(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", RedDot.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onEvent", HomeFloatWindow.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onEvent", HomeAdEvent.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for PhoneAction.
        putSubscriberInfo(new SimpleSubscriberInfo(PhoneActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", PhoneAction.class, ThreadMode.MAIN),
        }));
        // HomeBarrageData also goes to WanfengHotAnchorFragment with the same main-thread handler.
        putSubscriberInfo(new SimpleSubscriberInfo(HotAnchorFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", HomeBarrageData.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for DrawLotReward.
        putSubscriberInfo(new SimpleSubscriberInfo(LotteryCenterActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", DrawLotReward.class, ThreadMode.MAIN),
        }));
        // Declares the same three handlers as ChatRoomFragment; Map matches any posted Map
        // implementation under default event inheritance.
        putSubscriberInfo(new SimpleSubscriberInfo(VoiceRoomFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventHideState.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", BlindBoxDraw.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", Map.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for AnchorBeautyType.
        putSubscriberInfo(new SimpleSubscriberInfo(LiveFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", AnchorBeautyType.class, ThreadMode.MAIN),
        }));
        // SendAuth.Resp is the WeChat OpenSDK authorization response class. With no thread mode
        // given, this handler runs on whatever thread posts that response.
        putSubscriberInfo(new SimpleSubscriberInfo(WeixinLogin.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", SendAuth.Resp.class),
        }));
        // Same handler and event as HotAnchorFragment.
        putSubscriberInfo(new SimpleSubscriberInfo(WanfengHotAnchorFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", HomeBarrageData.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for HuManAuthSuccessInfo.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.ManMadeAuthFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", HuManAuthSuccessInfo.class, ThreadMode.MAIN),
        }));
        // UpdateLotteryNum is shared with LotteryDetailFragment, and JoinLotterySuccess is shared
        // with TopLayerFragment.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.lottery.JoinLotteryDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", UpdateLotteryNum.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", JoinLotterySuccess.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for SplitPackInviteRedInfo.
        putSubscriberInfo(new SimpleSubscriberInfo(RedPacketSplitDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", SplitPackInviteRedInfo.class, ThreadMode.MAIN),
        }));
        // The raw List handler receives any posted List under default event inheritance, the same
        // as RoomTaskDialogFragment's List handler.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.fragment.SuperTubeKitDialogFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", SuperTubeKitInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", List.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", SuperGetAnchorPushInfo.class, ThreadMode.MAIN),
        }));
        // A single main-thread handler for MrRoomSetting.
        putSubscriberInfo(new SimpleSubscriberInfo(com.zalveren.miaolive.ui.multiplayervideo.RoomSettingActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", MrRoomSetting.class, ThreadMode.MAIN),
        }));
        // PhoneBindInfo is also handled by LoginController and AccountSafeFragment; EventEditNick
        // and EventEditSign have no other subscriber in this table.
        putSubscriberInfo(new SimpleSubscriberInfo(EditProfileFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventEditNick.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", EventEditSign.class, ThreadMode.MAIN),
        }));
        // Third receiveUserStatus subscriber for IMUserStatus, alongside MessageContentActivity
        // and ChatPopupWindow.
        putSubscriberInfo(new SimpleSubscriberInfo(ChatContentDialog.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("receiveUserStatus", IMUserStatus.class, ThreadMode.MAIN),
        }));
        // Only the TgHTTPUserCharge handler is sticky, so it alone receives the last value sent
        // with postSticky when the fragment registers. TouristLoginSuccess is also handled by
        // AppHomeActivity.
        putSubscriberInfo(new SimpleSubscriberInfo(MeFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", EventLoginCash.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", TgHTTPUserCharge.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onEvent", TouristLoginSuccess.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", com.zalveren.miaolive.model.event.EventRoomMessage.class, ThreadMode.MAIN),
        }));
        // onEventGuard is the only handler named this way and is sticky, so an activity that
        // registers after a GuardExpireInfo was sent with postSticky still receives it. The other
        // three handlers are plain main-thread overloads.
        putSubscriberInfo(new SimpleSubscriberInfo(AppHomeActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEvent", FollowedUpPhone.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventGuard", GuardExpireInfo.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("onEvent", VipChargePopup.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEvent", TouristLoginSuccess.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by getSubscriberClass(), which is the class passed as the first
     * SimpleSubscriberInfo argument; the static block above is its only caller.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * EventBus calls this with the class of each registered object and again with each superclass
     * as it walks up the hierarchy. A non-null result makes it use exactly the listed handlers for
     * that class and skip reflection there, while null makes it scan that class by reflection
     * instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A plain HashMap lookup on the exact class. Any class never put above, including
        // interfaces and unlisted subclasses of listed classes, yields null.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        }
        return null;
    }
}
