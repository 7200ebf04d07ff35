/*
 * A bottom dialog that shows five fixed sticker background templates in a three-column grid.
 * Tapping one stores its 1-based number in MMKV under a key built from the current user's idx and
 * posts a StickerEvent with the same number, so the choice is saved and announced in the same
 * step. onStart sizes the window to full width and 165 dp high at the bottom of the screen.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.graphics.Rect;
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
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.album.OnItemClickAdapter;
import com.zalveren.miaolive.databinding.FragmentStickerTemplateBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.StickerEvent;
import com.zalveren.miaolive.ui.adapter.StickerTemplateAdapter;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickerTemplateDF extends BaseDialogFragment {
    private FragmentStickerTemplateBinding binding;

    private void initTemplateList() {
        // Order matters: a template's number is its position plus one, so bg_sticker_template_1 is
        // 1.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.bg_sticker_template_1);
        list.add(R.drawable.bg_sticker_template_2);
        list.add(R.drawable.bg_sticker_template_3);
        list.add(R.drawable.bg_sticker_template_4);
        list.add(R.drawable.bg_sticker_template_5);
        OnItemClickAdapter adapter = new StickerTemplateAdapter(list);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new StickerSpacingDecoration());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((ItemClickListener<Integer>) (parent, view, bean, position) -> {
            // The key is the user idx followed by "sticker_id_bg", keeping one choice per account;
            // for example, idx 42 tapping the third tile saves 3 under "42sticker_id_bg".
            MmkvPrefs.putInt(User.get().getIdx() + "sticker_id_bg", position + 1);
            // The second argument is the constant 1.
            EventBus.getDefault().post(new StickerEvent(position + 1, 1));
        });
    }

    /**
     * Leaves no right gap on the last column of a three-wide grid (positions 2, 5, 8) and 17 dp on
     * the others, so gaps fall only between tiles; with five items, only position 2 is such an
     * edge.
     */
    private class StickerSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 2 || position == 5 || position == 8) {
                outRect.right = 0;
            } else {
                outRect.right = DeviceUtils.dp2px(17);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_template, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early when there is no dialog or window yet, keeping the default layout.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtils.dp2px(165);
        params.windowAnimations = R.style.PopupWindowAnimStyle;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTemplateList();
    }
}
