/*
 * Bottom-sheet dialog of actions on one user: seal or unseal, report, cancel and, for level-130
 * viewers, a login-device info panel. newInstance puts the user index and seal flag into the
 * arguments, which onViewCreated reads to label the seal button. Clicks from the data-bound layout
 * arrive in onClick, which calls the ActionListener for seal and report and then dismisses. The
 * info action fetches the user's login devices and lists them as "key：value" lines in a
 * RecyclerView shown over the actions.
 */
package com.zalveren.miaolive.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.zalveren.miaolive.databinding.DialogUserInfoMoreBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.adapter.UserLoginInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作：查看  封印
 */
public class UserInfoMoreDf extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onViewCreated and used by queryUserInfo.
     */
    private int userIdx;
    private ActionListener listener;

    /**
     * True when the user is already sealed, which turns the seal button into "dispelling".
     */
    private boolean isSeal;

    private DialogUserInfoMoreBinding binding;

    /**
     * Results arrive on the main thread and are bound to this fragment's lifecycle through RxLife.
     */
    private void queryUserInfo() {
        LiveApi.getLoginDevice(userIdx)
                .to(RxLife.toMain(this))
                .subscribe(s -> {

                    // Each top-level field of the response becomes one line, e.g. {"model":"X1"}
                    // gives "model：X1"; an empty object gives an empty list.
                    JSONObject jsonObject = JSON.parseObject(s);

                    List<String> infoList = new ArrayList<>();
                    for (String key : jsonObject.keySet()) {
                        infoList.add(key + "：" + jsonObject.get(key));
                    }

                    showInfo(infoList);
                }, UserInfoMoreErrorHandler.INSTANCE);
    }

    public static UserInfoMoreDf newInstance(int userIdx, boolean isSeal) {
        Bundle args = new Bundle();
        args.putInt("user_idx", userIdx);
        args.putBoolean("is_seal", isSeal);
        UserInfoMoreDf fragment = new UserInfoMoreDf();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new layout manager and adapter on each call, so a second query replaces the list
     * rather than adding to it.
     */
    private void showInfo(List<String> infoList) {
        binding.clAdminSeeInfo.setVisibility(View.VISIBLE);
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        UserLoginInfoAdapter userLoginInfoAdapter = new UserLoginInfoAdapter(infoList);
        binding.rvInfo.setAdapter(userLoginInfoAdapter);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The data-bound layout routes its clicks here through the binding's click listener.
        switch (v.getId()) {

            case R.id.iv_info_close:
                binding.clAdminSeeInfo.setVisibility(View.GONE);
                break;

            case R.id.tv_handle_seal:
                // The listener is called before dismiss, so it acts while the dialog still exists.
                listener.onSeal();
                dismiss();
                break;

            case R.id.tv_handle_report:
                listener.onReport();
                dismiss();
                break;

            case R.id.tv_handle_cancel:
                dismiss();
                break;

            case R.id.tv_handle_info:
                queryUserInfo();
                break;

            // Taps on the info panel itself are caught here so they do not fall through to the
            // default branch and close the dialog.
            case R.id.cl_admin_see_info:
                break;

            // Any other id, such as an area outside the action buttons, closes the dialog.
            default:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_info_more, container, false);
        // Hands this fragment to the layout as its click listener, which is how onClick gets its
        // events.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom of the screen, using the default window size for both
        // dimensions.
        setWindowLayout(Gravity.BOTTOM, defaultWindowSize, defaultWindowSize);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userIdx = arguments.getInt("user_idx");
            isSeal = arguments.getBoolean("is_seal");
        }
        // Runs after the arguments are read, so the label matches the seal flag passed to
        // newInstance.
        binding.tvHandleSeal.setText(isSeal ? R.string.dispelling : R.string.seal);

        // 查看用户的手机信息,只有等级为130的用户才有查看的权限
        if (User.get().getLevel() == 130) {
            binding.tvHandleInfo.setVisibility(View.VISIBLE);
            // With the info row visible above it, the seal button loses its rounded-top
            // background; otherwise it is the top row and keeps it.
            binding.tvHandleSeal.setBackgroundResource(android.R.color.white);
        } else {
            binding.tvHandleInfo.setVisibility(View.GONE);
            binding.tvHandleSeal.setBackgroundResource(R.drawable.bg_top_radius_view);
        }
    }

    public interface ActionListener {
        /**
         * 封印
         */
        void onSeal();

        /**
         * 举报
         */
        void onReport();
    }

    /**
     * The user info request failed: not handled here, the default error handling shows it.
     */
    public static boolean onUserInfoMoreError(Throwable throwable) {
        return false;
    }
}
