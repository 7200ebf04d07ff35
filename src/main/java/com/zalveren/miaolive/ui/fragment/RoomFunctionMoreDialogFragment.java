package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.RoomFunctionInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.DrawLotteryActivity;
import com.zalveren.miaolive.ui.adapter.RoomFunctionAdapter;
import com.zalveren.miaolive.ui.fansgroup.RoomFansGroupGuardDF;
import com.zalveren.miaolive.ui.multiplayervideo.BaseRoom;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间更多功能入口
 */
public class RoomFunctionMoreDialogFragment extends BaseBottomSheetDialogFragment {

    private BaseRoom room;
    private int roomId;
    private int watchAnchorId;
    private boolean live;
    private int starLevel;

    //用来管理列表里功能的显示状态
    private boolean gameEnabled = false;
    private boolean magicEnabled = false;
    private boolean guardEnabled = false;
    private boolean magicBoxEnabled = false;
    private boolean giftSendEnabled = false;
    private boolean liveFunctionEnabled = false;
    private boolean miaoFunEnabled = false;
    private boolean signEnabled = true;
    private boolean blindBoxSwitchOn = true;
    private boolean lotteryEnabled = false;

    private boolean gameUnlocked = false;
    private boolean magicUnlocked = false;
    private boolean magicBoxUnlocked = false;
    private boolean taskUnlocked = false;
    private boolean blindBoxUnlocked = false;
    private boolean redActiveUnlocked = false;
    private boolean lotteryUnlocked = false;

    private BaseConfig magicGameBoxConfig;

    private RoomFunctionListener listener;
    private List<RoomFunctionInfo> functions = new ArrayList<>();
    private RoomFunctionAdapter adapter;

    /**
     * Fires onAllUnlocked only when all seven "seen" flags are true. Entries that are hidden get
     * their flag forced to true in buildFunctionList, so they cannot hold this back.
     */
    private void notifyIfAllUnlocked() {
        if (
                MmkvPrefs.getBoolean("room_guard", false)
                        && MmkvPrefs.getBoolean("room_lottery", false)
                        && MmkvPrefs.getBoolean("room_game", false)
                        && MmkvPrefs.getBoolean("room_magic", false)
                        && MmkvPrefs.getBoolean("room_magic_box", false)
                        && MmkvPrefs.getBoolean("room_red_active", false)
                        && MmkvPrefs.getBoolean("room_task", false)
        ) {
            if (listener != null) {
                listener.onAllUnlocked();
            }
        }
    }

    public static RoomFunctionMoreDialogFragment newInstance() {
        return new RoomFunctionMoreDialogFragment();
    }

    /**
     * The grid is built only in the success callback of checkRoomExists. The error path goes to
     * the shared error handler and never calls buildFunctionList.
     */
    private void loadFunctionList() {
        addDisposable(LiveApi.checkRoomExists(User.get().getIdx())
                .to(RxLife.toMain(this))
                .subscribe(checkRoom -> {
                    int lotRange = User.get().getLotRange();
                    int lotPrivilege = User.get().getLotPrivilege();
                    if (lotPrivilege != 0) {
                        if (lotRange != 0) {
                            if (lotRange == 1) {
                                // range 1 needs a room of the user's own
                                lotteryEnabled = checkRoom.getRoomId() != 0;
                            } else {
                                lotteryEnabled = true;
                            }
                        }
                    }
                    buildFunctionList();
                }, RoomFunctionMoreErrorHandler.INSTANCE));
    }

    /**
     * The room check failed: the default error handling shows it.
     */
    static boolean onRoomFunctionMoreError(Throwable throwable) {
        return false;
    }

    /**
     * Returns false when the watched anchor is not among the room's users, which also hides the
     * magic box and guard entries.
     */
    private boolean isPlatformOneUser() {
        RoomUser anchor = room.findRoomUserById(watchAnchorId);
        return anchor != null && 1 == anchor.getPlatform();
    }

    /**
     * Append order is grid order (four columns in onViewCreated). The task entry (type 7) is
     * always first and always present. A disabled feature gets no entry, and its flag is set to
     * true so it never blocks onAllUnlocked.
     */
    private void buildFunctionList() {

        // 任务
        functions.add(new RoomFunctionInfo(7, taskUnlocked));

        if (magicBoxEnabled) {
            functions.add(new RoomFunctionInfo(1, magicBoxUnlocked));
        } else {
            MmkvPrefs.putBoolean("room_magic_box", true);
        }


        if (magicEnabled) {
            functions.add(new RoomFunctionInfo(2, magicUnlocked));
        } else {
            MmkvPrefs.putBoolean("room_magic", true);
        }

        if (guardEnabled) {
            // The guard entry is always added with true, whatever its stored flag.
            functions.add(new RoomFunctionInfo(3, true));
        } else {
            // 无贵族权限
            MmkvPrefs.putBoolean("room_guard", true);
        }

        if (gameEnabled) {
            functions.add(new RoomFunctionInfo(4, gameUnlocked));
        } else {
            // 无游戏权限
            MmkvPrefs.putBoolean("room_game", true);
        }

        if (lotteryEnabled) {
            functions.add(new RoomFunctionInfo(5, lotteryUnlocked));
        } else {
            // no lottery privilege
            MmkvPrefs.putBoolean("room_lottery", true);
        }

        if (liveFunctionEnabled) {
            // The third argument is 1 while AppHolder reports a PK in progress, else 0.
            functions.add(new RoomFunctionInfo(8, true, AppHolder.getInstance().isPK()?1:0));

        }

        if (miaoFunEnabled) {
            functions.add(new RoomFunctionInfo(9, true));
        }

        String address = AppConfigManager.getInstance().getCatAddress();
        if (address != null && address.length() > 0) {
            User.get().getIdx();
        }
        // The gift-send switch offers the red packet activity (type 6); when it is off, only the
        // red-active flag is marked as seen.
        if (giftSendEnabled) {
            functions.add(new RoomFunctionInfo(6, redActiveUnlocked));
        } else {
            // 送礼惊喜的功能入口不显示
            MmkvPrefs.putBoolean("room_red_active", true);
        }

        if (signEnabled) {
            functions.add(new RoomFunctionInfo(13, true));
        }

        if (blindBoxSwitchOn) {
            functions.add(new RoomFunctionInfo(14, blindBoxUnlocked));
        } else {
            // 无盲盒权限
            MmkvPrefs.putBoolean("room_blind_box", true);
        }

        // Runs from the async callback after onViewCreated has created the adapter. Items are
        // appended, not replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新未读状态
     *
     * @param operate 功能类型
     */
    private void refreshItemDot(int operate) {
        // Refreshes at most once, and only if an item of that type exists whose isShowDot is
        // false. Unknown types cause no refresh.
        for (RoomFunctionInfo functionInfo : functions) {
            if (operate == functionInfo.type && !functionInfo.isShowDot) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Each case marks its stored flag before acting. Every click then closes the sheet, refreshes
     * dots and rechecks onAllUnlocked, in that order.
     */
    public void onFunctionClick(RoomFunctionInfo info) {
        switch (info.type) {
            case 1:
                // getParentFragmentManager throws once the fragment is detached, so this case is
                // skipped when not added.
                if (isAdded()) {
                    MmkvPrefs.putBoolean("room_magic_box", true);
                    MobclickAgent.onEvent(getActivity(), "room_NextBox_click");
                    WebMagicBoxDialogFragment.newInstance(ServerUrls.giftPackageUrl).showSafely(getParentFragmentManager());
                }
                break;
            case 2:
                MmkvPrefs.putBoolean("room_magic", true);
                MobclickAgent.onEvent(getActivity(), "room_enterGame_click");
                GameCenterHelper.openSupportPage(getActivity(), roomId);
                // 页面跳转
                break;
            case 3:
                // 贵族等级
                if (isAdded()) {
                    MmkvPrefs.putBoolean("room_guard", true);
                    RoomFansGroupGuardDF.newInstance().show(getParentFragmentManager(), RoomFansGroupGuardDF.class.getSimpleName());
                }
                break;
            case 4:
                // 游戏中心
                MmkvPrefs.putBoolean("room_game", true);
                GameCenterHelper.openGameCenter(getActivity());
                break;
            case 5:
                // The flag is set even when the lottery is disabled. In that case only a toast is
                // shown and no page opens.
                MmkvPrefs.putBoolean("room_lottery", true);
                // 幸运大转盘
                if (User.get().getLotState() == 1) {
                    ToastUtils.showToast(getString(R.string.lottery_disable));
                    break;
                }
                // 页面跳转
                startActivity(new Intent(getActivity(), DrawLotteryActivity.class));
                break;
            case 6:
                // 红包活动
                MmkvPrefs.putBoolean("room_red_active", true);
                if (listener != null) {
                    listener.onRedActiveClick();
                }
                break;
            case 7:
                // 任务
                if (listener != null) {
                    listener.onTaskClick();
                }
                break;
            case 8:
                // 跳转到 PK页面
                if (listener != null) {
                    listener.onPkClick();
                }
                break;
            case 9:
                // 喵趣
                if (listener != null) {
                    listener.onMiaoFunClick();
                }
                break;
            // Types 11 and 12 both report through onFunctionToggled: 11 passes true and 12 passes
            // false.
            case 11:
                // 显示消息（取反）
                if (listener != null) {
                    listener.onFunctionToggled(true);
                }
                break;
            case 12:
                // 隐藏消息（取反）
                if (listener != null) {
                    listener.onFunctionToggled(false);
                }
                break;
            case 13:
                // 签到
                if (listener != null) {
                    listener.onSignClick();
                }
                break;
            case 14:
                MmkvPrefs.putBoolean("room_blind_box", true);
                // 盲盒
                if (listener != null) {
                    listener.onBlindBoxClick();
                }
                break;
            default:
                break;
        }
        dismiss();
        //列表刷新
        refreshItemDot(info.type);
        //当未读标识都消除，自动隐藏所有标识
        notifyIfAllUnlocked();
    }

    public void setListener(RoomFunctionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = getViewModel(RoomViewModel.class);
        // Requires the view model's anchor to be non-null.
        roomId = room.getAnchor().getRoomId();
        watchAnchorId = room.getWatchAnchorId();
        live = room.isLive();
        RoomUser watchingAnchor = room.findAnchorById(room.getWatchAnchorId());
        // If the watched anchor is not found, starLevel stays 0, and the guard entry then stays
        // hidden.
        if (watchingAnchor != null) {
            starLevel = watchingAnchor.getStarLevel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_room_function_more, container, false);
    }

    @Override
    public void onDestroy() {
        // Clears the listener so a click arriving after destroy cannot reach the host.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listView = view.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter must exist before loadFunctionList, because the async callback notifies it.
        adapter = new RoomFunctionAdapter(functions, R.layout.item_room_function, getActivity());
        adapter.setCatAnchorValue(starLevel);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, itemView, item, position) -> onFunctionClick(item));

        magicEnabled = GameCenterHelper.isMagicGameVisible();
        magicGameBoxConfig = AppConfigManager.getInstance().getConfig(SwitchId.MAGIC_GAME_BOX);
        // Shown only when the switch config has non-empty data and the watched anchor is on
        // platform 1.
        magicBoxEnabled = magicGameBoxConfig != null && CommonUtils.isNotEmpty(magicGameBoxConfig.getData()) && isPlatformOneUser();
        // The guard entry needs a room that is not live, a star level above 0 and a platform-1
        // anchor.
        guardEnabled = !live && starLevel > 0 && isPlatformOneUser();
        gameEnabled = GameCenterHelper.isGameCenterVisible();
        // The switch data must be an integer string. parseInt throws NumberFormatException on null
        // or non-numeric text.
        giftSendEnabled = Integer.parseInt(AppConfigManager.getInstance().getSwitchData(SwitchId.GIFT_SEND)) > 0;
        liveFunctionEnabled = room.isLive();


        BaseConfig bc = AppConfigManager.getInstance().getConfig(SwitchId.GAME_MIAO_FUN);
        if (bc != null) {
            // Only a config name of exactly "2" enables it. A missing config leaves it off.
            miaoFunEnabled = "2".equals(bc.getName());
        }

        magicBoxUnlocked = MmkvPrefs.getBoolean("room_magic_box", false);
        magicUnlocked = MmkvPrefs.getBoolean("room_magic", false);
        gameUnlocked = MmkvPrefs.getBoolean("room_game", false);

        lotteryUnlocked = MmkvPrefs.getBoolean("room_lottery", false);
        boolean guardUnlocked = MmkvPrefs.getBoolean("room_guard", false);
        redActiveUnlocked = MmkvPrefs.getBoolean("room_red_active", false);
        taskUnlocked = MmkvPrefs.getBoolean("room_task", false);

        BaseConfig blindBoxConfig = AppConfigManager.getInstance().getConfig(SwitchId.BLIND_BOX);
        // Only a missing config or null data turns blind box off. Any non-null data, empty or not,
        // turns it on.
        boolean onOff = blindBoxConfig != null && blindBoxConfig.getData() != null;
        blindBoxSwitchOn = onOff;
        blindBoxUnlocked = MmkvPrefs.getBoolean("room_blind_box", false);

        loadFunctionList();
    }

    public interface RoomFunctionListener {

        //所有功能入口已点击确认
        void onAllUnlocked();

        //点击红包活动
        void onRedActiveClick();

        //点击任务
        void onTaskClick();

        //显示隐藏消息
        void onFunctionToggled(boolean show);

        //点击pk
        void onPkClick();

        /**
         * Sign-in entry (type 13).
         */
        void onSignClick();

        //点击盲盒
        void onBlindBoxClick();

        /**
         * Entry of type 9.
         */
        void onMiaoFunClick();
    }

}
