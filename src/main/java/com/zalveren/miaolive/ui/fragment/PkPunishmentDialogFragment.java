/*
 * Bottom dialog that shows a fixed horizontal list of seven punishment labels. The close button is
 * the only way out, because both back and outside touches are disabled. Once the view exists,
 * setupList attaches the inner adapter, which reads straight from the punishments array. onStart
 * docks the window at the bottom, full width, sized to its content.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.databinding.PkPunishBinding;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;

public class PkPunishmentDialogFragment extends BaseDialogFragment {

    private PkPunishBinding binding;
    private PunishAdapter adapter;
    /**
     * Item source for PunishAdapter; an item's list position is its index in this array.
     */
    private String[] punishments = new String[]{"脸上涂鸦", "摆臀画字", "10个俯卧撑", "空手喝水",
            "10个蛙跳", "猩猩捶胸", "一口吞食"};

    private void setupList() {
        binding.pkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        adapter = new PunishAdapter();
        binding.pkRecyclerView.setAdapter(adapter);
    }

    /**
     * Routed from the layout through data binding; taps that fall inside the throttle window are
     * ignored.
     */
    public void onClick(View view) {
        if (ClickThrottle.isFastClickDefault()) return;

        if (view.getId() == R.id.close_punish_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both calls are needed: setCanceledOnTouchOutside blocks outside taps and
        // setCancelable(false) blocks the back key, leaving close_punish_iv as the only exit.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pk_punish, container, false);
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.windowAnimations = R.style.PopupWindowAnimStyle;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT lets the sheet take the height of the single-row horizontal list rather
        // than a fixed size.
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupList();
    }

    /**
     * Keeps the title TextView so onBindViewHolder does not look it up again on every bind.
     */
    class PunishViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public PunishViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_punish_title);
        }
    }

    /**
     * An inner class, so it can read the outer punishments array and call getActivity() directly.
     */
    private class PunishAdapter extends RecyclerView.Adapter<PunishViewHolder> {

        @Override
        public void onBindViewHolder(PunishViewHolder holder, int position) {
            String content = punishments[position];
            holder.titleView.setText(content);
        }

        @Override
        public PunishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pk_punish_item_layout, parent, false);
            return new PunishViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Returns 0 when CommonUtils.allEmpty reports the array empty, and otherwise its
            // length, which is 7 as declared.
            return CommonUtils.allEmpty(punishments) ? 0 : punishments.length;
        }
    }
}
