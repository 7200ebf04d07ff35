/*
 * Runs the home screen as one activity whose content area holds one fragment per tab, switched by
 * hide and show rather than replace so each page keeps its state. The radio group's listener and
 * toggleTab call each other. A tap maps the checked id to a tab name, and toggleTab then checks
 * the matching button, whose callback stops at the same-tab guard. The open tab survives
 * recreation through the saved state. Once registered on the event bus, the activity turns
 * followed-anchor, guard-expiry, VIP charge and guest login events into dialogs, room entry or a
 * rebuild.
 */
package com.zalveren.miaolive.majia.base;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hudong.qianmeng.R;
import com.tg.base.base.BaseHomeActivity;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.databinding.HomeActivityBinding;
import com.zalveren.miaolive.model.FollowedUpPhone;
import com.zalveren.miaolive.model.GuardExpireInfo;
import com.zalveren.miaolive.model.TouristLoginSuccess;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VipChargePopup;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.DiscoveryFragment;
import com.zalveren.miaolive.ui.fragment.FollowFragment;
import com.zalveren.miaolive.ui.fragment.OpenPlayDF;
import com.zalveren.miaolive.ui.fragment.VipChargeSuccessDialogFragment;
import com.zalveren.miaolive.ui.fragment.guard.GuardRemindDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: the tab pages (home and me from MajiaFragmentFactory, follow, discover) over the tab bar of
 * home_activity, going live, and the prompts the socket sends while home is open.
 */
public abstract class AppHomeActivity extends BaseHomeActivity<HomeActivityBinding> {

    /**
     * TABS and TAB_IDS are read together by index, so they must keep the same length and order;
     * each tab name also serves as its fragment tag.
     */
    private static final String[] TABS = {"home", "follow", "discover", "me"};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_follow, R.id.tab_discover, R.id.tab_me};

    protected HomeActivityBinding binding;
    /**
     * Tag of the visible page; null until the first toggleTab call in onCreate.
     */
    private String currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public String getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.homeTabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                // Example: checking R.id.tab_discover matches index 2, which gives "discover".
                if (TAB_IDS[i] == checkedId) toggleTab(TABS[i]);
            }
        });
        // On a fresh start this opens "home". After recreation the FragmentManager has already
        // brought back the pages under their tags, so the saved tab is found and shown rather than
        // added a second time.
        toggleTab(savedInstanceState == null ? TABS[0] : savedInstanceState.getString("home_tab", TABS[0]));
        eventBusRegister();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back under the same key, so rotation or recreate() returns to the
        // same tab.
        outState.putString("home_tab", currentTab);
    }

    private Fragment createTab(String tab) {
        switch (tab) {
            case "follow":
                return new FollowFragment();
            case "discover":
                return new DiscoveryFragment();
            case "me":
                return MajiaFragmentFactory.getInstance().createMeFragment();
            // Any name not listed above, "home" included, gets the home page.
            default:
                return MajiaFragmentFactory.getInstance().createHomeFragment();
        }
    }

    /**
     * Shows the page of the tab ("home", "follow", "discover", "me"), made on first use and kept hidden
     * while another tab is shown.
     */
    public void toggleTab(String tab) {
        // Stops re-entry: the check() call at the end fires the radio listener, which calls back
        // with this same tab.
        if (tab.equals(currentTab)) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // There is nothing to hide on the first call, when currentTab is still null.
        Fragment shown = currentTab == null ? null : fm.findFragmentByTag(currentTab);
        if (shown != null) transaction.hide(shown);
        Fragment page = fm.findFragmentByTag(tab);
        if (page == null) {
            transaction.add(R.id.home_content, createTab(tab), tab);
        } else {
            transaction.show(page);
        }
        // commitAllowingStateLoss lets a switch go through even after the state was saved, for
        // example one triggered by an event; such a change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Set before check() so that the listener's nested call stops at the guard above.
        currentTab = tab;
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) binding.homeTabs.check(TAB_IDS[i]);
        }
    }

    /**
     * Go live: the sheet offers a live, voice or multi-person room; a live room opens as this user's own
     * (the sheet names no anchor: the room of the user's idx).
     */
    public void clickLive() {
        OpenPlayDF openPlayDF = new OpenPlayDF();
        openPlayDF.setListener(anchor -> startActivity(RoomActivity.getIntent(this, anchor != null ? anchor : ownRoom(), true)));
        openPlayDF.show(getSupportFragmentManager(), OpenPlayDF.class.getSimpleName());
    }

    /**
     * Reads User.get() when called, so the room reflects the user signed in at the moment the
     * sheet returns.
     */
    private static Anchor ownRoom() {
        Anchor anchor = new Anchor();
        anchor.setRoomId(User.get().getIdx());
        anchor.setUserIdx(User.get().getIdx());
        anchor.setAnchorName(User.get().getNickname());
        anchor.setSmallPic(User.get().getPhoto());
        return anchor;
    }

    /**
     * A followed anchor went on the mic: offer to enter the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowedUpPhone info) {
        // The anchor is built before the dialog and captured by the button's lambda; Cancel only
        // dismisses.
        Anchor anchor = new Anchor();
        anchor.setRoomId(info.getRoomId());
        anchor.setServerId(info.getServerId());
        anchor.setUserIdx(info.getUserIdx());
        new AlertDialog.Builder(this)
                .setMessage(info.getNickName())
                .setPositiveButton(R.string.enter_room, (dialog, which) -> startActivity(RoomActivity.getIntent(this, anchor)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventGuard(GuardExpireInfo info) {
        // Being sticky, an expiry posted before this activity registered is still delivered.
        // Removing it keeps the reminder from showing again after a recreate or in another
        // subscriber.
        EventBus.getDefault().removeStickyEvent(info);
        Bundle args = new Bundle();
        args.putSerializable("expireInfo", info);
        GuardRemindDialogFragment.newInstance(args).showDialog(getSupportFragmentManager());
    }

    /**
     * Not sticky: a popup posted while no home screen is registered is not shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipChargePopup popup) {
        Bundle args = new Bundle();
        args.putSerializable("vip_charge_success", popup);
        VipChargeSuccessDialogFragment.newInstance(args).showDialog(getSupportFragmentManager());
    }

    /**
     * A guest signed in to an account without the login screen: the pages load again for that user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouristLoginSuccess event) {
        // recreate() saves the instance state, so the tab open now comes back afterwards.
        recreate();
    }
}
