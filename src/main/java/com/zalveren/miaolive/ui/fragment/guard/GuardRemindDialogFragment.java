/*
 * Dialog offering to reopen a guard whose term has ended, built from a GuardExpireInfo passed in
 * the arguments under expireInfo. newInstance stores the bundle, onCreate reads the info,
 * onCreateView fills the price line, message and photo, onViewCreated wires the close button, and
 * onStart sizes the dialog. The open button records an analytics event, dismisses the dialog and
 * posts a PurchaseGuard request built from the info's user id, goods id, day count and level.
 * Success shows a toast naming the other user and the guard level; failure shows the error's
 * message.
 */
package com.zalveren.miaolive.ui.fragment.guard;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.model.GuardExpireInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpJsonArrayParam;

/**
 * 守护时间结束时弹窗提醒开启守护
 */
public class GuardRemindDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreate from the arguments; the view setup and the purchase request both read their
     * values from it.
     */
    private GuardExpireInfo expireInfo;

    private void purchaseGuard() {
        // Built before the request is sent, so the success lambda only uses this finished string.
        String title = getString(R.string.guard_open_success_title, expireInfo.getToUserNickname(),
                getGuardLevelName(expireInfo.getGuardlevel()));
        RxHttpJsonArrayParam params = TypedFactory.parseB(ServerUrls.getBroadUrl("/guard/PurchaseGuard"));

        params.add("useridx", User.get().getIdx());
        params.add("toUseridx", expireInfo.getToUseridx());
        // The room id is sent as 0.
        params.add("roomid", 0);
        params.add("goodsId", expireInfo.getGoodsid());
        params.add("dayNum", expireInfo.getDaynum());
        params.add("buylevel", expireInfo.getGuardlevel());

        // RxLife.toMain ties the request to the activity: onClick dismisses this fragment before
        // calling this, and the purchase must not end with it.
        params.asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(requireActivity()))
                .subscribe(s -> ToastUtils.showToast(title),
                        throwable -> ToastUtils.showToast(throwable.getMessage()));
    }


    /**
     * Maps level 1 to silver, 2 to gold and 30 to extreme; any other level, such as 3, also falls
     * back to the silver name.
     */
    private String getGuardLevelName(int level) {
        if (level == 1) {
            return getString(R.string.guard_silver);
        } else if (level == 2) {
            return getString(R.string.guard_gold);
        } else if (level == 30) {
            return getString(R.string.guard_extreme);
        } else {
            return getString(R.string.guard_silver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_open_guard:
                // Clicks the helper flags as coming within 500 of the last one are ignored, so one
                // tap sends one purchase.
                if (!CommonUtils.isFastDoubleClick(v, 500)) {
                    MobclickAgent.onEvent(getActivity(), "hall_guardPay_click");
                    dismiss();
                    purchaseGuard();
                }
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null && arg.getSerializable("expireInfo") != null) {
            expireInfo = (GuardExpireInfo) arg.getSerializable("expireInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guard_remind, container, false);
        TextView tvRemind = view.findViewById(R.id.tv_remind_message);
        TextView textView = view.findViewById(R.id.tv_open_guard);
        CircleImageView circleImageView = view.findViewById(R.id.user_head);
        ImageSpan imgSpan = new ImageSpan(getActivity(), R.drawable.icon_miao_money, ImageSpan.ALIGN_BASELINE);
        // With price 100 and 30 days the format argument reads " 100/30天", leading space included.
        SpannableString ss = new SpannableString(getString(R.string.guard_open_remind,
                " " + expireInfo.getPrice() + "/" + expireInfo.getDaynum() + "天"));
        // Puts the coin image over the one character at index 5 of the formatted text, so the
        // result depends on how the guard_open_remind string is laid out.
        ss.setSpan(imgSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setOnClickListener(this);
        if (expireInfo != null) {
            tvRemind.setText(expireInfo.getInfo());
            circleImageView.setImage(expireInfo.getPhoto());
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes center gravity and a 300 by 213 dp size, converted to pixels, to the base class
        // each time the dialog starts.
        almightyFactory(Gravity.CENTER, DeviceUtils.dp2px(300), DeviceUtils.dp2px(213));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);


    }

    /**
     * The bundle is expected to carry a serializable GuardExpireInfo under expireInfo, which
     * onCreate reads.
     */
    public static GuardRemindDialogFragment newInstance(Bundle bundle) {

        GuardRemindDialogFragment fragment = new GuardRemindDialogFragment();

        fragment.setArguments(bundle);
        return fragment;
    }
}
