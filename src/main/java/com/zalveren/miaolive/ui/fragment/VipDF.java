/*
 * Shows a fixed-width centered dialog whose message comes from a string argument, coloring the
 * part between two marker phrases red. The dialog has a close icon and a detail button that opens
 * the web level page. newInstance stores the text, onViewCreated reads it into the data-bound
 * view, and showSafely adds the dialog without waiting for saved state.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.VipDfBinding;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.SpanUtils;

public class VipDF extends BaseDialogFragment  {

    private String json;
    /**
     * Created in onCreateView; the text setup and bindClickListeners use it, so they must run
     * after inflation.
     */
    VipDfBinding binding;

    public static VipDF newInstance(String json) {
        VipDF fragment = new VipDF();
        Bundle args = new Bundle();
        args.putString("testJson", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSafely(FragmentManager manager) {
        // Returns early when already showing, so repeated calls do not add a second instance;
        // commitAllowingStateLoss lets the add go through even after the host saved its state.
        if (isShowing()) {
            return;
        }
        String tag = VipDF.class.getSimpleName();
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.vip_df, container, false);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Width is 275 dp converted to pixels; height keeps the base class's defaultHeight.
        int width =  DeviceUtils.dp2px(275.0F);
        configureWindow(Gravity.CENTER, width, defaultHeight);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stored with putString and read with getSerializable, which works because String is
            // Serializable.
            json = (String)bundle.getSerializable("testJson");
            // 将“该礼物是”与“专属”之间的文字标红
            int start = json.indexOf("该礼物是");
            // Skips the four characters of the first marker so the colored range starts right
            // after it; indexOf returns -1 for a missing marker, so both phrases are expected in
            // the text.
            start = start + 4;
            int end = json.indexOf("专属");

            SpannableString ss = SpanUtils.colorTextHex(json, start, end, "#FF0000");
            binding.tvContext.setText(ss);
        }

        bindClickListeners();
    }

    private void bindClickListeners(){
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btDetail.setOnClickListener(v -> {
            // Opens WebActivity with web_type "web_level" and then closes this dialog.
            Intent vipIntent = new Intent(getActivity(), WebActivity.class);
            vipIntent.putExtra("web_type", "web_level");
            startActivity(vipIntent);
            dismiss();
        });
    }
}
