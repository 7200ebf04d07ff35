/*
 * Hosts one room screen that can show one of three room kinds, chosen by the integer room type: 0
 * uses a LiveBroadcastFragment built from an Anchor, 1 a ChatRoomFragment built from the anchor's
 * Multiplay, and 2 a VoiceFragment built from its VoiceItem. The static getIntent family packs the
 * anchor and type into extras, and onCreate reads them, fills the shared liveRoom model, adds the
 * matching fragment into main_container and asks BaseSocket to enter the room after a 400 ms
 * delay. Vertical slides and new intents go through switchRoom, which tears down the previous room
 * kind before building the next one. A game panel in game_con is opened and hidden by observing
 * the game state LiveData in roomViewModel, and socket error codes arrive in handleErrorMessage.
 */
package com.zalveren.miaolive.ui.activity;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.live.PkLiveFragment;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.NewGame;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventChangeRoom;
import com.zalveren.miaolive.model.event.EventExitRoom;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.debug.MiaoDebugFragment;
import com.zalveren.miaolive.ui.fansgroup.JoinFansGroupDF;
import com.zalveren.miaolive.ui.fragment.LiveBroadcastFragment;
import com.zalveren.miaolive.ui.fragment.SVGAAnimFragment;
import com.zalveren.miaolive.ui.fragment.VipDF;
import com.zalveren.miaolive.ui.multiplayervideo.SeatManager;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomFragment;
import com.zalveren.miaolive.ui.view.MiaoGameWebView;
import com.zalveren.miaolive.ui.view.RoomSlideLayout;
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.NoticeState;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.DialogUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomActivity extends BaseRoomActivity {
    /**
     * Source of the game state LiveData whose observer opens or hides the game panel, and of the
     * currently running game used to size it.
     */
    private RoomViewModel roomViewModel;
    /**
     * Looked up lazily in openGame, so it stays null until a game has been opened once.
     */
    private FrameLayout gameContainer;
    /**
     * Created once on first open and then reused; onPause removes it from the fragment manager but
     * keeps the reference.
     */
    private GameFragment gameFragment;

    /**
     * Builds a live room (type 0) intent that does not open the camera.
     */
    public static Intent getIntent(Context context, Anchor anchor) {
        return getIntent(context, anchor, 0);
    }

    public static Intent getIntent(Context context, Anchor anchor, boolean openLive) {
        return getIntent(context, anchor, 0, openLive);
    }

    public static Intent getIntent(Context context, Anchor anchor, int roomType) {
        return getIntent(context, anchor, roomType, false);
    }

    /**
     * Every overload ends here; the anchor travels under "enter_room", and "intercept" is always
     * written as false.
     */
    public static Intent getIntent(Context context, Anchor anchor, int roomType, boolean openLive) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("enter_room", anchor);
        intent.putExtra("room_type", roomType);
        intent.putExtra("open_live", openLive);
        intent.putExtra("intercept", false);
        return intent;
    }

    /**
     * Returns null when roomType is not 0, 1 or 2, and also for type 0 when the assembled anchor
     * fails isLegal, so callers must check the result. Types 1 and 2 are built with empty room
     * name and picture.
     */
    public static Intent getRoomIntent(Context context, int roomId, int serverId, int userIdx, int roomType) {
        Intent intent = null;
        switch (roomType) {
            case 0:
                Anchor anchor = new Anchor();
                anchor.setRoomId(roomId);
                anchor.setServerId(serverId);
                anchor.setUserIdx(userIdx);
                if (anchor.isLegal()) {
                    intent = getIntent(context, anchor);
                }
                break;
            case 1:
                intent = getIntent(context, roomId, serverId, "", "");
                break;
            case 2:
                intent = getVoiceIntent(context, roomId, serverId, "", "", userIdx);
                break;
        }
        return intent;
    }

    /**
     * Wraps the ids in a Multiplay on an otherwise empty Anchor and tags the intent as type 1, the
     * shape handleMultiplayIntent expects.
     */
    public static Intent getIntent(Context context, int roomId, int serverId, String roomName, String roomPic) {
        Anchor anchor = new Anchor();
        Multiplay multiplay = new Multiplay();
        multiplay.setRoomid(roomId);
        multiplay.setServerid(serverId);
        multiplay.setRoomName(roomName);
        multiplay.setRoomPic(roomPic);
        anchor.setMultiplay(multiplay);
        return getIntent(context, anchor, 1);
    }

    /**
     * Wraps the ids in a VoiceItem and keeps userIdx on the anchor itself, because
     * handleVoiceIntent and switchRoom read the watched anchor id from anchor.getUserIdx for type
     * 2.
     */
    public static Intent getVoiceIntent(Context context, int roomId, int serverId, String roomName, String roomPic, int userIdx) {
        Anchor anchor = new Anchor();
        VoiceItem voiceItem = new VoiceItem();
        voiceItem.setRoomId(roomId);
        voiceItem.setServerId(serverId);
        voiceItem.setRoomName(roomName);
        voiceItem.setRoomPic(roomPic);
        anchor.setVoiceItem(voiceItem);
        anchor.setUserIdx(userIdx);
        return getIntent(context, anchor, 2);
    }

    /**
     * Must run after initRoomByType, since the slide layout needs anchorList already filled by
     * loadFollowList and the current anchor already set on liveRoom to compute its start index.
     */
    private void initView() {
        roomSlideLayout = findViewById(R.id.room_root);
        roomSlideLayout.setAnchors(anchorList);
        roomSlideLayout.setAnchorIndex(liveRoom.indexAnchor(anchorList, liveRoom.getAnchor()));
        roomSlideLayout.setOnSlideListener(new RoomSlideLayout.OnSlideListener() {
            @Override
            public void onSlideChanged(int index) {
                // Closes any open game before leaving, so the observer collapses the game
                // container.
                roomViewModel.getGameState().setValue(NoticeState.CLOSE);
                MobclickAgent.onEvent(RoomActivity.this, "room_updownSlide");
                Anchor anchor = anchorList.get(index);
                // Passes the current type as the previous type; switchRoom then reads the new type
                // from the target anchor, so a slide can move between room kinds.
                switchRoom(getRoomType(), anchor);
            }

            @Override
            public boolean canSlide() {
                for (RoomUser user : liveRoom.getAnchorList()) {
                    if (user.getIdx() == User.get().getIdx()) {
                        return false;
                    }
                }
                if (liveBroadcastFragment != null && liveBroadcastFragment.getMainDialog() != null) {
                    MiaoGameWebView miaoGameWebView = liveBroadcastFragment.getMainDialog().getTopLayer().getMiaoGameWebView();
                    if (miaoGameWebView != null && miaoGameWebView.isShowing()) {
                        return false;
                    }
                }
                if (voiceFragment != null && voiceFragment.getRoomFragment() != null) {
                    MiaoGameWebView miaoGameWebView = voiceFragment.getRoomFragment().getGameView();
                    return miaoGameWebView == null || !miaoGameWebView.isShowing();
                }
                return true;
            }
        });
    }

    @Override
    public void switchRoom(int preRoomType, Anchor anchor) {
        roomViewModel.getGameState().setValue(NoticeState.CLOSE);
        //修改原房间状态
        setRoomType(anchor.getItemType());
        // Live to live keeps the existing LiveBroadcastFragment and only swaps the anchor; every
        // other combination rebuilds the fragment.
        if (getRoomType() == preRoomType && getRoomType() == 0) {
            switchLiveRoom(anchor);
            AnalyticsEvents.trackEnterRoom();
            return;
        }
        //退出上一个房间
        switch (preRoomType) {
            case 0:
                clearCurrentLiveRoom();
                break;
            case 1:
                clearCurrentChatRoom();
                break;
            case 2:
                clearVoiceItemRoom();
                break;
        }
        // The references are nulled before adding the new fragment so that getters and canSlide
        // never return a fragment from the previous room.
        liveBroadcastFragment = null;
        voiceFragment = null;
        mChatChatRoomFragment = null;
        switch (getRoomType()) {
            case 0:
                liveRoom.setAnchor(anchor);
                liveRoom.setWatchAnchorId(anchor.getUserIdx());
                AppHolder.getInstance().setCurrentAnchor(anchor);
                AppHolder.getInstance().setCurrentAnchorIdx(anchor.getUserIdx());
                addLiveBroadcastFragment();
                // The socket entry is delayed by 400 ms on a timer tied to this activity's
                // lifecycle through RxLife and delivered on the main thread; isTransfering is
                // reset only after the enter call has been issued.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .to(RxLife.toMain(this))
                        .subscribe(tick -> {
                            BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId());
                            isTransfering = false;
                        });
                break;
            case 1:
                // The id and server must be on liveRoom before enterRoom is called, because the
                // call below reads them back from it.
                liveRoom.setServerId(anchor.getMultiplay().getServerid());
                liveRoom.setRoomId(anchor.getMultiplay().getRoomid());
                liveRoom.setRoomName(anchor.getMultiplay().getRoomName());
                liveRoom.setRoomPic(anchor.getMultiplay().getRoomPic());
                addChatRoomFragment();
                enterRoom(liveRoom.getRoomId(), liveRoom.getServerId(), 1);
                break;
            case 2:
                liveRoom.setRoomName(anchor.getVoiceItem().getRoomName());
                liveRoom.setRoomPic(anchor.getVoiceItem().getRoomPic());
                liveRoom.setServerId(anchor.getVoiceItem().getServerId());
                liveRoom.setRoomId(anchor.getVoiceItem().getRoomId());
                liveRoom.setWatchAnchorId(anchor.getUserIdx());
                addVoiceFragment();
                enterRoom(liveRoom.getRoomId(), liveRoom.getServerId(), 2);
                break;
        }
    }

    /**
     * Passes the current user's idx as the "uid" argument and replaces whatever occupies
     * main_container, tagged with the class's simple name.
     */
    private void addChatRoomFragment() {
        mChatChatRoomFragment = ChatRoomFragment.newInstance();
        Bundle args = new Bundle();
        args.putInt("uid", User.get().getIdx());
        mChatChatRoomFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.main_container, mChatChatRoomFragment, ChatRoomFragment.class.getSimpleName());
        mFragmentTransaction.commit();
    }

    /**
     * Shows the fragment again if it is still attached; after onPause has removed it, isAdded is
     * false and it is added back into game_con.
     */
    private void showGameFragment() {
        if (gameFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().show(gameFragment).commit();
        }else {
            getSupportFragmentManager().beginTransaction().add(R.id.game_con, gameFragment,"GameFragment").commit();
        }
    }

    private void addVoiceFragment() {
        voiceFragment = new VoiceFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.main_container, voiceFragment, VoiceFragment.class.getSimpleName());
        mFragmentTransaction.commit();
    }

    /**
     * The null guard matters because CLOSE is sent on every slide, room switch and pause, often
     * before any game has been opened.
     */
    private void hideGameContainer() {
        if (gameContainer == null) return;
        // The height is set to 0 as well as GONE so that setGameHeight has to supply a fresh
        // height on the next open.
        gameContainer.getLayoutParams().height = 0;
        gameContainer.setVisibility(View.GONE);
    }

    /**
     * Changes anchor inside an existing live room: leaves the socket room, clears room data,
     * points liveRoom and AppHolder at the new anchor and lets the current fragment react through
     * onAnchorChanged, then re-enters after 400 ms.
     */
    public void switchLiveRoom(Anchor anchor) {
        // Removes the SVGA animation fragment found by tag so effects from the previous anchor do
        // not carry over.
        removeFragment(getSupportFragmentManager().findFragmentByTag(SVGAAnimFragment.class.getSimpleName()));
        BaseSocket.getInstance().exitRoom();
        AppHolder.getInstance().setAnchorRoomIsPK(false);
        online();
        liveRoom.clearRoomData();
        liveRoom.setAnchor(anchor);
        liveRoom.setPublicAnchor(null);
        liveRoom.setWatchAnchorId(anchor.getUserIdx());
        if (liveBroadcastFragment != null) liveBroadcastFragment.onAnchorChanged(anchor);
        AppHolder.getInstance().setCurrentAnchor(anchor);
        AppHolder.getInstance().setCurrentAnchorIdx(anchor.getUserIdx());
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(tick -> {
                    BaseSocket.getInstance().enterRoom(anchor.getRoomId(), anchor.getServerId());
                    isTransfering = false;
                });
    }

    /**
     * Replaces main_container with a fresh live fragment and records a room entry event each time.
     */
    public void addLiveBroadcastFragment() {
        liveBroadcastFragment = new LiveBroadcastFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.main_container, liveBroadcastFragment, LiveBroadcastFragment.class.getSimpleName());
        mFragmentTransaction.commit();
        AnalyticsEvents.trackEnterRoom();
    }

    /**
     * Order is fragment first, then shared room state, then the socket exit for type 1, then the
     * chat room flag and the seat state.
     */
    public void clearCurrentChatRoom() {
        if (mChatChatRoomFragment != null) {
            removeFragment(mChatChatRoomFragment);
        }
        resetRoomState();
        BaseSocket.getInstance().exitRoom(1);
        AppHolder.getInstance().setChatRoom(false);
        SeatManager.getInstance().reset();
    }

    /**
     * Unlike the other two clear methods, this one calls exitRoom without a type and then
     * online().
     */
    public void clearCurrentLiveRoom() {
        if (liveBroadcastFragment != null) {
            removeFragment(liveBroadcastFragment);
        }
        resetRoomState();
        BaseSocket.getInstance().exitRoom();
        online();
    }

    /**
     * The talk and room sub-fragments are released before the voice fragment is removed, since
     * they are reached through it.
     */
    public void clearVoiceItemRoom() {
        if (voiceFragment != null) {
            if (voiceFragment.getTalkFragment() != null) {
                voiceFragment.getTalkFragment().releaseTalk();
            }
            if (voiceFragment.getRoomFragment() != null) {
                voiceFragment.getRoomFragment().releaseRoom();
            }
            removeFragment(voiceFragment);
        }
        resetRoomState();
        BaseSocket.getInstance().exitRoom(2);
        AppHolder.getInstance().setChatRoom(false);
        SeatManager.getInstance().reset();
    }

    /**
     * Shared teardown for all three room kinds: removes any SVGA fragment, wipes liveRoom data and
     * the chat room notice, and clears the entered flag and current anchor in AppHolder.
     */
    private void resetRoomState() {
        removeFragment(getSupportFragmentManager().findFragmentByTag(SVGAAnimFragment.class.getSimpleName()));
        liveRoom.clearRoomData();
        liveRoom.setPublicAnchor(null);
        liveRoom.getChatRoomNoticeMutableLiveData().setValue(null);
        // A new LiveData instance replaces the old one, so observers still attached to the old
        // instance receive nothing more from the next room.
        liveRoom.setVoiceNoticeLiveData(new MutableLiveData<>());
        AppHolder.getInstance().setEnterRoom(false);
        AppHolder.getInstance().setCurrentAnchor(null);
        AppHolder.getInstance().setCurrentAnchorIdx(0);
    }

    /**
     * Records the analytics entry for types 1 and 2 right away, then after 400 ms stores the ids
     * on liveRoom and asks the socket to enter; type 0 gets no event here.
     */
    public void enterRoom(int roomId, int serverId, int roomType, String url) {
        switch (roomType) {
            case 1:
                AnalyticsEvents.trackEnterVideoRoom();
                break;
            case 2:
                AnalyticsEvents.trackEnterVoiceRoom();
                break;
        }

        Observable.timer(400, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(tick -> {
                    liveRoom.setRoomId(roomId);
                    liveRoom.setServerId(serverId);
                    BaseSocket.getInstance().enterRoom(roomId, serverId, roomType, url);
                    isTransfering = false;
                });
    }

    /**
     * Same as the four-argument form with an empty url.
     */
    public void enterRoom(int id, int serverId, int roomType) {
        enterRoom(id, serverId, roomType, "");
    }

    /**
     * Does nothing if no game has been opened in this activity.
     */
    public void destroyGame() {
        if (gameFragment != null) {
            gameFragment.destroyWebView();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getRoomType() == 1) {
            clearCurrentChatRoom();
        }
    }

    public ChatRoomFragment getChatRoomFragment() {
        return mChatChatRoomFragment;
    }

    public LiveBroadcastFragment getLiveBraFragment() {
        return liveBroadcastFragment;
    }

    /**
     * Returns null when no live fragment exists, for example in chat or voice rooms.
     */
    public PkLiveFragment getPkFragment() {
        if (liveBroadcastFragment != null) {
            return liveBroadcastFragment.getPkLiveFragment();
        }
        return null;
    }

    public VoiceFragment getVoiceRoomFragment() {
        return voiceFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveRoom = getVM(RoomViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            setRoomType(intent.getIntExtra("room_type", 0));
        }
        if (getRoomType() == 0) {
            // Type 0 resets AppHolder's entered flag to false before the live fragment is created.
            AppHolder.getInstance().setEnterRoom(false);
        }
        // The layout must be set before initRoomByType, because the fragments are placed into
        // main_container and initView looks up room_root.
        setContentView(R.layout.activity_slide_room);
        initRoomByType();
        initView();
    }

    /**
     * Appends to anchorList without clearing it, keeping only non-null anchors whose
     * isLoopRoomType is true; a missing or empty "follow_list" adds nothing.
     */
    private void loadFollowList(Intent intent) {
        if (intent == null) return;
        ArrayList<Anchor> anchors = intent.getParcelableArrayListExtra("follow_list");
        if (CommonUtils.isNotEmptyList(anchors)) {
            for (Anchor anchor : anchors) {
                if (anchor !=null && anchor.isLoopRoomType()) {
                    anchorList.add(anchor);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("enter_room")) {
            Anchor anchor = intent.getParcelableExtra("enter_room");
            if (anchor != null) {
                //新房间id是否一致
                if (anchor.getUserIdx() == liveRoom.getWatchAnchorId()) {
                    return;
                }
                if (anchor.getRoomId() == liveRoom.getRoomId() && anchor.getServerId() == liveRoom.getServerId()) {
                    return;
                }
                onEvent(new EventChangeRoom(anchor));
            }
        }
    }

    /**
     * The observer is registered after the intent handler, so game state changes are only acted on
     * once the room fragment has been set up.
     */
    private void initRoomByType() {
        roomViewModel = new ViewModelProvider(this).get(RoomViewModel.class);
        if (getRoomType() == 0) {
            // Type 0 stores the current time under "enter_room_time" in MMKV before handling the
            // intent.
            MmkvPrefs.putLong("enter_room_time",System.currentTimeMillis());
             handleLiveIntent();
        } else if (getRoomType() == 1) {
            handleMultiplayIntent();
        } else if (getRoomType() == 2) {
            handleVoiceIntent();
        }

        // OPEN shows and sizes the game, while FOLD and CLOSE both collapse the container; any
        // other state does nothing.
        roomViewModel.getGameState().observe(this, state -> {
            switch (state) {
                case OPEN:
                    openGame();
                    break;
                case FOLD:
                case CLOSE:
                    hideGameContainer();
                    break;
            }
        });
    }

    /**
     * Needs a running game on roomViewModel, since its ratio sets the height.
     */
    private void openGame() {
        NewGame runningGame = roomViewModel.getRoomRunningGame();
        if (gameContainer == null) {
            gameContainer = findViewById(R.id.game_con);
        }
        if (gameFragment == null) {
            gameFragment = GameFragment.newInstance();
        }

        showGameFragment();
        // Height is screen width divided by the game ratio, e.g. a 1080 px wide screen and a ratio
        // of 1.5 give a 720 px tall panel.
        int gameHeight = (int) (DeviceUtils.getScreenWidth(this) / runningGame.getGame_ratio());
        setGameHeight(gameHeight);
    }

    /**
     * A missing anchor extra leaves liveRoom untouched, but the live fragment is still added.
     */
    private void handleLiveIntent() {
        Intent intent = getIntent();
        Anchor anchor = intent.getParcelableExtra("enter_room");
        if (anchor != null) {
            liveRoom.setAnchor(anchor);
            liveRoom.setWatchAnchorId(anchor.getUserIdx());
            AppHolder.getInstance().setCurrentAnchor(anchor);
            AppHolder.getInstance().setCurrentAnchorIdx(anchor.getUserIdx());
        }
        // With "open_live" the room starts in live mode with live type 1 and no follow list;
        // otherwise a viewer click is logged, the follow list is loaded and "room_from_transfer"
        // (default 0) goes into transferUserIdx.
        if (intent.getBooleanExtra("open_live", false)) {
            liveRoom.setLive(true);
            liveRoom.setLiveType(1);
        } else {
            MobclickAgent.onEvent(this, "main_live_click");
            loadFollowList(intent);
            transferUserIdx=intent.getIntExtra("room_from_transfer",0);
        }
        addLiveBroadcastFragment();
    }

    /**
     * Socket entry is always scheduled, even without the extra, and then uses whatever ids
     * liveRoom already holds; the 400 ms delay lets the chat fragment be committed first.
     */
    private void handleMultiplayIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("enter_room")) {
            Anchor anchor = intent.getParcelableExtra("enter_room");
            if (anchor != null && anchor.getMultiplay() != null) {
                liveRoom.setServerId(anchor.getMultiplay().getServerid());
                liveRoom.setRoomId(anchor.getMultiplay().getRoomid());
                liveRoom.setRoomName(anchor.getMultiplay().getRoomName());
                liveRoom.setRoomPic(anchor.getMultiplay().getRoomPic());
                liveRoom.setAnchor(anchor);
            }
            loadFollowList(intent);
        }
        enterRoom(liveRoom.getRoomId(), liveRoom.getServerId(), 1);
        addChatRoomFragment();
    }

    /**
     * If the extra or its VoiceItem is missing, no room is entered and no fragment is added.
     */
    private void handleVoiceIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("enter_room")) {
            Anchor anchor = intent.getParcelableExtra("enter_room");
            if (anchor != null && anchor.getVoiceItem() != null) {
                VoiceItem voiceItem = anchor.getVoiceItem();
                liveRoom.setServerId(voiceItem.getServerId());
                liveRoom.setRoomId(voiceItem.getRoomId());
                liveRoom.setRoomName(voiceItem.getRoomName());
                liveRoom.setRoomPic(voiceItem.getRoomPic());
                liveRoom.setAnchor(anchor);
                liveRoom.setWatchAnchorId(anchor.getUserIdx());
                loadFollowList(intent);
                enterRoom(liveRoom.getRoomId(), liveRoom.getServerId(), 2);
                addVoiceFragment();

            }
        }
    }

    /**
     * gameContainer must already have been looked up by openGame before this is called.
     */
    public void setGameHeight(int gameHeight) {
        gameContainer.getLayoutParams().height = gameHeight;
        gameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getRoomType() == 0) {
            if (AppHolder.getInstance().isPK()) {
                ToastUtils.showResToast(R.string.connecting);
                return true;
            } else if (liveBroadcastFragment != null && liveBroadcastFragment.isAdded()) {
                liveBroadcastFragment.onEvent(new EventExitRoom());
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleErrorMessage(Parameter parameter) {
        int errorCode = (int) parameter.getFirst();
        String data = (String) parameter.getSecond();
        switch (errorCode) {
            case 100:
            // Codes 100 and 101 turn the payload into a system chat line shown in the chat room
            // and in the voice room.
            case 101:
                Chat chat = new Chat();
                chat.setContent((String) parameter.getSecond());
                chat.setType(Chat.CHAT_SYSTEM);
                if (mChatChatRoomFragment != null) {
                    mChatChatRoomFragment.addChatMessage(chat);
                }
                if (voiceFragment != null && voiceFragment.getRoomFragment() != null) {
                    // The chat is shown only once the voice fragment's room fragment exists.
                    voiceFragment.getRoomFragment().addChat(chat);
                }
                break;
            case 102:
                // One recharge dialog is kept and shown again rather than built twice.
                if (rechargeDialog != null) {
                    if (!rechargeDialog.isShowing()) rechargeDialog.show();
                    return;
                }
                rechargeDialog = new AlertDialog.Builder(RoomActivity.this)
                        .setMessage(getString(R.string.live_no_enough_currency))
                        .setNegativeButton(R.string.live_no_money, null)
                        .setPositiveButton(R.string.live_go_charge, (dialog, which) -> {
                            // Tourists are sent to the bind page; other users are logged and taken
                            // to the H5 recharge page.
                            if (User.get().isTourist()) {
                                JumpToTouristBindPage();
                            } else {
                                MobclickAgent.onEvent(this, "personal_tipsMiaocoin_click");
                                AnalyticsEvents.trackTipsClick();
                                startActivity(RechargeH5Activity.getIntent(RoomActivity.this));
                            }
                        }).create();
                rechargeDialog.setCanceledOnTouchOutside(false);
                rechargeDialog.show();
                break;
            case 210:
                // Code 210 first stops the user's own stream when they are live, then closes the
                // room and shows the message.
                if (liveRoom.isLive()) BaseSocket.getInstance().downPhone();
                closeRoom(false);
                ToastUtils.showToast(data);
                break;
            case 129:
                handlerUpdateRoomUI(15, data);
                break;
            case 207:
                VipDF vipDF = VipDF.newInstance(data);
                // The check is made on the instance just created.
                if (!vipDF.isShowing()) {
                    vipDF.show(getSupportFragmentManager());
                }
                break;
            case 150:
                DialogUtils.showBindPhoneAlert(getSupportFragmentManager(), this);
                break;
            case 211:
                // Code 211 expects a JSON payload with "toIdx" and opens the anchor fans group
                // dialog for that idx; unparsable JSON is printed and ignored.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("toIdx")) {
                        JoinFansGroupDF.newAnchorInstance(jsonObject.getInt("toIdx")).show(getSupportFragmentManager());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any other code shows the payload as a toast, and 1000 also closes the room
                // first.
                if (errorCode == 1000) {
                    closeRoom();
                }
                ToastUtils.showToast((String) parameter.getSecond());
                break;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!AppHolder.getInstance().isLive() && MiaoDebugFragment.isPipEnabled() && getRoomType() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(9, 16))
                        .build());
            }
        }
    }

    /**
     * Nothing is written to outState and super is not called, so this activity stores no instance
     * state of its own; the missing super call lint check is suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onPause() {
        // Closing the game state and removing the game fragment means the next OPEN goes through
        // the add branch of showGameFragment.
        roomViewModel.getGameState().setValue(NoticeState.CLOSE);
        if (gameFragment != null && gameFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(gameFragment).commit();
        }
        super.onPause();
    }
}
