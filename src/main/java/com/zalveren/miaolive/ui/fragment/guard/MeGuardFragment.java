/*
 * Lists the guard relations of the signed-in user, fetched from LiveApi with type 1, in a vertical
 * RecyclerView. Tapping a row opens that user's profile. A row's charge button opens
 * WebGuardDialogFragment and reloads the list when the page reports it closed. Its WeChat button
 * opens GuardWeiXinDialogFragment and patches that row's contact in place. The guards list is
 * shared with MeGuardAdapter, so it is cleared and refilled rather than replaced. An EventBus room
 * message of type 20810 also triggers a reload.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.databinding.FragmentMeGuardBinding;
import com.zalveren.miaolive.model.GuardBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.adapter.MeGuardAdapter;
import com.zalveren.miaolive.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeGuardFragment extends BaseFragment implements ItemClickListener<GuardBean>, OnItemClickListener {
    private FragmentMeGuardBinding binding;
    private MeGuardAdapter adapter;
    /**
     * The same list instance the adapter holds. It is created in setupList, which must run before
     * loadGuards or any click handler touches it.
     */
    private List<GuardBean> guards;
    private String tag = MeGuardFragment.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_guard, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupList runs first because loadGuards writes into guards and notifies the adapter that
        // setupList creates.
        setupList();
        loadGuards();
    }

    /**
     * Replaces the contents of guards with each response, so overlapping reloads do not duplicate
     * rows.
     */
    private void loadGuards() {
        LiveApi.getGuardListByType(User.get().getIdx(), 1)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    guards.clear();
                    guards.addAll(info.getResult());
                    adapter.notifyDataSetChanged();
                    // The binding flag is true only when at least one guard came back. An error
                    // sets it to false, just as an empty result does.
                    binding.setGuard(guards.size() > 0);
                }, throwable -> {
                    binding.setGuard(false);
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so room messages reach onEvent from the start of the fragment's
        // life.
        registerEventBus();
    }

    private void setupList() {
        guards = new ArrayList<>();
        // Starts with the flag true, so the list state is shown until the first response sets it.
        binding.setGuard(true);
        adapter = new MeGuardAdapter(getActivity(), guards);
        // The cast selects the ItemClickListener role, because this fragment also implements
        // OnItemClickListener, which is passed to the view-click setter on the next line.
        adapter.setOnItemClickListener((ItemClickListener<GuardBean>) this);
        adapter.setOnViewClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GuardBean data, int position) {
        startActivity(UserCenterActivity.getIntent(getActivity(), data.getUseridx()));
    }

    @Override
    public void onClick(View v, int position) {
        int id = v.getId();
        if (id == R.id.charge_action) {
            Bundle args = new Bundle();
            args.putInt("to_useridx", guards.get(position).getUseridx());
            // Room id 0 is passed on into the page URL as roomid.
            args.putInt("room_id", 0);
            WebGuardDialogFragment webGuardFragment = WebGuardDialogFragment.newInstance(args);
            // This callback fires only when the web page calls close, not goBack, so the list is
            // reloaded only on that path.
            webGuardFragment.setCallback(new WebGuardDialogFragment.CloseListener() {
                @Override
                public void onClosed() {
                    LogUtil.log(tag, "充值成功");
                    guards.clear();
                    loadGuards();
                }
            });
            webGuardFragment.showDialog(getChildFragmentManager());
        } else if (id == R.id.tv_weixin_btn) {
            Bundle args = new Bundle();
            args.putInt("to_useridx", guards.get(position).getUseridx());
            // The current contact prefills the dialog, and its presence lets an empty submit go
            // through.
            args.putString("room_guard_weixin", guards.get(position).getContact());
            GuardWeiXinDialogFragment fragment = GuardWeiXinDialogFragment.newInstance(args);

            fragment.setListener(contact -> {
                // position was captured at click time, and a reload in between may shrink guards,
                // so out-of-range positions are ignored. For example, position 3 with two rows
                // skips the update.
                if (position >= 0 && position < guards.size()) {
                    guards.get(position).setContact(contact);
                    adapter.notifyItemChanged(position);
                }
            });

            fragment.showDialog(getChildFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage message) {
        if (message == null) {
            return;
        }
        // Only this message type reloads the list; every other room message is ignored.
        if (20810 == message.getMsgType()) {
            guards.clear();
            loadGuards();
        }
    }
}
