/*
 * Bottom-sheet dialog for starting PK matches. It either lists online anchors in a four-column
 * grid for a direct invite or, when random matching is on, shrinks to a 90dp strip that shows only
 * the toggle button. pkRandomOn is seeded from the user's pkChange in onCreate and read in
 * setupList and onStart to pick the layout and height. After that, PkVoiceState events keep it
 * current; those events follow the socket message sent by the toggle button. A RandomPkJoin event
 * reloads the list with type 1 and invites one random anchor from the result instead of showing
 * the list, and each invite is sent through BaseSocket.pkInvite before the dialog closes.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.databinding.PkFollowAnchorLayoutBinding;
import com.zalveren.miaolive.model.PkFollowAnchor;
import com.zalveren.miaolive.model.PkVoiceState;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.RandomPkJoin;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.adapter.PkFollowAnchorAdapter;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkFollowAnchorDialogFragment extends BaseDialogFragment implements PkFollowAnchorAdapter.OnAnchorClickListener {

    private PkFollowAnchorLayoutBinding binding;
    private PkFollowAnchorAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never replaced
     * after setupList, so the adapter keeps reading the same instance.
     */
    private List<PkFollowAnchor> anchors;
    private WindowManager.LayoutParams windowParams;
    private Window window;
    /**
     * True while random matching is on; it drives the button text, the top layout's visibility and
     * the dialog height.
     */
    private boolean pkRandomOn;
    private ConfirmDialogFragment confirmDialog;
    /**
     * Set only after a grid fetch succeeds, so turning random matching off later fetches the grid
     * only if no fetch has succeeded yet.
     */
    private boolean listLoaded;

    public static PkFollowAnchorDialogFragment newInstance() {
        return new PkFollowAnchorDialogFragment();
    }

    /**
     * Must run after binding is inflated, so it is called from onViewCreated. When random matching
     * is already on, nothing is fetched here; the grid is fetched later by the PkVoiceState
     * handler once matching turns off.
     */
    private void setupList() {
        anchors = new ArrayList<>();
        binding.pkRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new PkFollowAnchorAdapter(getActivity(), anchors);
        binding.pkRecyclerView.setAdapter(adapter);
        adapter.setAnchorClickListener(this);

        binding.actionButton.setText(pkRandomOn ? R.string.close_pk_random : R.string.open_pk_random);
        binding.topLayout.setVisibility(pkRandomOn ? View.GONE : View.VISIBLE);
        if (!pkRandomOn) {
            loadOnlineList(false);
        }
    }

    /**
     * join picks both the request type (1 for a random join, 0 for the grid) and what happens to
     * the result. Results are observed on the main thread and tied to this fragment's lifecycle
     * through RxLife.
     */
    private void loadOnlineList(boolean join) {
        RxHttpPostEncryptJsonParam e = TypedFactory.parseE(ServerUrls.getBroadUrl("/Fans/PKOnlineList"));
        e.add("type", join ? 1 : 0);
        e.add("useridx", User.get().getIdx());
        e.asResponseList(PkFollowAnchor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Drops the result if the fragment was detached while the request was running.
                    if (getActivity() == null) return;
                    if (join) {
                        // The app-wide random-join click flag is reset here on success and in
                        // onLoadError on failure, so it is cleared either way.
                        AppHolder.getInstance().setClickPkRandomJoin(false);
                        inviteRandomAnchor(list);
                    } else {
                        // Replaces the contents rather than appending, and restores the list view
                        // that onLoadError may have hidden.
                        anchors.clear();
                        binding.noDataLayout.setVisibility(View.GONE);
                        binding.pkRecyclerView.setVisibility(View.VISIBLE);
                        anchors.addAll(list);
                        adapter.notifyDataSetChanged();
                        listLoaded = true;
                    }
                }, new PkFollowErrorHandler(this, join));
    }

    /**
     * Picks a uniform random index: Math.random() is in [0,1), so with 5 anchors the product lies
     * in [0,5) and the cast yields 0 to 4. An empty list or a null entry returns without inviting
     * or dismissing.
     */
    private void inviteRandomAnchor(List<PkFollowAnchor> anchors) {
        if (CommonUtils.isListEmpty(anchors)) return;

        int index = (int) (Math.random() * anchors.size());
        PkFollowAnchor anchor = anchors.get(index);
        if (anchor == null) return;
        BaseSocket.getInstance().pkInvite(anchor.getUserIdx(), anchor.getRoomId(), anchor.getAnchorName(),
                "", "", anchor.getSmallPic(), anchor.getServerId());
        dismissAllowingStateLoss();
    }

    /**
     * Failure path of loadOnlineList. For a join it only resets the flag; otherwise it swaps the
     * grid for the no-data layout. It returns false in both cases.
     */
    public boolean onLoadError(boolean join, Throwable throwable) throws Exception {
        if (join) {
            AppHolder.getInstance().setClickPkRandomJoin(false);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.pkRecyclerView.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * A grid tap opens a child confirmation dialog. Only the onCancel callback sends the invite
     * and clears confirmDialog; onConfirm just closes this sheet.
     */
    @Override
    public void onAnchorClick(PkFollowAnchor anchor) {
        confirmDialog = ConfirmDialogFragment.newInstance(getString(R.string.launch_pk_title, anchor.getAnchorName()),
                getString(R.string.pk_ok), getString(R.string.pk_cancel));
        confirmDialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                BaseSocket.getInstance().pkInvite(anchor.getUserIdx(), anchor.getRoomId(), anchor.getAnchorName(),
                        "", "", anchor.getSmallPic(), anchor.getServerId());
                confirmDialog = null;
                dismissAllowingStateLoss();
            }
        });
        confirmDialog.showSafely(getChildFragmentManager());
    }

    /**
     * Wired to the layout through data binding in onCreateView. It does not flip pkRandomOn
     * itself; the new state arrives later as a PkVoiceState event.
     */
    public void onClick(View view) {
        if (ClickThrottle.isFastClickDefault()) return;

        if (view.getId() == R.id.random_pk_bt) {
            AnalyticsEvents.trackRoomPk();
            MobclickAgent.onEvent(getActivity(), "room_randomPK_click");
            // toggle random PK matching on the server
            int pk = pkRandomOn ? 0 : 1;
            // pk is the requested new state: 1 when matching is currently off, 0 when it is on.
            BaseSocket.getInstance().sendMsg(1092, User.get().getIdx(), pk);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        // pkChange of 1 means random matching was already on when the dialog opened.
        pkRandomOn = User.get().pkChange == 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pk_follow_anchor_layout, container, false);
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RandomPkJoin randomPkJoin) {
        loadOnlineList(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) return;

        window = dialog.getWindow();
        if (window == null) return;

        windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.windowAnimations = R.style.PopupWindowAnimStyle;
        // 90dp fits the toggle strip alone and 300dp fits the anchor grid; onEvent(PkVoiceState)
        // reapplies the same rule.
        windowParams.height = DeviceUtils.dp2px(pkRandomOn ? 90f : 300);
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PkVoiceState randomPkOn) {
        pkRandomOn = randomPkOn.getStatus() == 1;
        binding.actionButton.setText(pkRandomOn ? R.string.close_pk_random : R.string.open_pk_random);
        if (pkRandomOn) {
            ToastUtils.showResToast(R.string.open_pk_matching);
        }
        binding.topLayout.setVisibility(pkRandomOn ? View.GONE : View.VISIBLE);
        if (!listLoaded && !pkRandomOn) {
            loadOnlineList(false);
        }
        windowParams.height = DeviceUtils.dp2px(pkRandomOn ? 90f : 300);
        window.setAttributes(windowParams);
    }
}
