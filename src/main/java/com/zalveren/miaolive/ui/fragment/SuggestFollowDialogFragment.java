/*
 * A centered dialog that suggests anchors to follow and sends the chosen ones to the server in one
 * request. It starts from the list in its arguments, then at once refills that list from a server
 * call; followBeans is the list given to the adapter and is edited in place before each notify.
 * Tapping a tile flips its select flag, and the users whose flag is false are the ones followed,
 * so the button text depends on whether any are left. A load error, a successful follow, a failed
 * follow and a follow with nothing to send all dismiss the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.FragmentSuggestFollowBinding;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.model.SuggestFollowBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.SuggestFollowAdapter;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.ArrayList;
import java.util.List;

public class SuggestFollowDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private FragmentSuggestFollowBinding binding;
    /**
     * Filled from the arguments, then cleared and refilled by each server load; also read when
     * building the follow request.
     */
    private List<SuggestFollowBean> followBeans;
    private SuggestFollowAdapter followAdapter;

    public static SuggestFollowDialogFragment newInstance(List<SuggestFollowBean> data) {
        SuggestFollowDialogFragment dialogFragment = new SuggestFollowDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("followData", (ArrayList<? extends Parcelable>) data);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @SuppressLint("CheckResult")
    private void loadRecommendedAnchors() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetRecAnchor"))
                .add("type", 2)
                .asResponseList(SuggestFollowBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    String code = "code: " + list.size();
                    followBeans.clear();
                    followBeans.addAll(list);
                    followAdapter.notifyDataSetChanged();
                }, this::onLoadError);
    }

    private void initViews(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            followBeans = bundle.getParcelableArrayList("followData");
        }
        followAdapter = new SuggestFollowAdapter(followBeans);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3,RecyclerView.VERTICAL,false));
        binding.recyclerView.addItemDecoration(new FollowSpacingDecoration());
        binding.recyclerView.setAdapter(followAdapter);
        // Flips the tapped item's flag, then counts the items whose flag is false: zero shows
        // direct_enter and any other count shows guide_follow. For example, nine tiles with two
        // unselected give a count of 2.
        followAdapter.setOnItemClickListener( (parent, view, bean, position) -> {
            bean.setSelect(!bean.isSelect());
            followAdapter.notifyItemChanged(position);
            int cancelFollowNum = 0;
            for (SuggestFollowBean suggestFollowBean : followBeans){
                if (!suggestFollowBean.isSelect()){
                    cancelFollowNum++;
                }
            }
            if (cancelFollowNum <= 0){
                binding.confirmButton.setText(R.string.direct_enter);
            }else {
                binding.confirmButton.setText(R.string.guide_follow);
            }
        });
        loadRecommendedAnchors();
    }

    /**
     * Closes the dialog on any load failure.
     */
    public boolean onLoadError(Throwable throwable) throws Exception {
        dismiss();
        return false;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the throttle window are ignored.
        if (ClickThrottle.isFastClickDefault()){
            return;
        }
        if (view.getId() == R.id.tv_get_new){
            loadRecommendedAnchors();
        }else if (view.getId() == R.id.btn_follow){
            MobclickAgent.onEvent(getActivity(), "recommendation_follow_click");
            // Joins the useridx of every unselected item with commas: ids 11 and 25 give "11,25,",
            // and the trailing comma is then cut to "11,25".
            StringBuilder builder = new StringBuilder();
            for (SuggestFollowBean bean : followBeans){
                if (!bean.isSelect()){
                    builder.append(bean.getUseridx()).append(",");
                }
            }
            // An empty builder means nothing to follow, so the dialog closes without a request.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                RxHttpPostEncryptJsonParam httpTypedRequest = TypedFactory.parseE(ServerUrls.getBroadUrl("/Fans/MultiFollow"));
                httpTypedRequest.add("useridx",User.get().getIdx());
                httpTypedRequest.add("multi_useridx",builder.toString());
                httpTypedRequest.asResponse(String.class)
                        .to(RxLife.toMain(this))
                        .subscribe(result -> {
                            // Only on success: records per user idx that the suggestion step is
                            // done, refreshes fans and confirms with a toast.
                            MmkvPrefs.putBoolean(User.get().getIdx() + "suggest_follow_anchor", true);
                            FansManager.getInstance().refreshFans();
                            ToastUtils.showResToast(R.string.follow_success);
                            dismiss();
                        }, throwable -> dismiss());
            } else {
                dismiss();
            }
        }
    }

    /**
     * Same spacing rule as a three-wide grid: the right column (positions 2, 5, 8 across three
     * rows) gets no right gap, and the others get 10 dp.
     */
    private class FollowSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 2 || position == 5 || position == 8){
                outRect.right = 0;
            }else {
                outRect.right = DeviceUtils.dp2px(10);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggest_follow, container, false);
        // The binding routes the layout's clicks to onClick.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        if (window == null){
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed 300 by 450 dp window in the middle of the screen.
        params.gravity = Gravity.CENTER;
        params.width = DeviceUtils.dp2px(300);
        params.height = DeviceUtils.dp2px(450);
        params.windowAnimations = R.style.PopupWindowAnimStyle;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
