/*
 * Position 0 is a DONE_STATE placeholder, and the fetched sticker list is appended after it, each
 * entry copied into a new BeautyStickerItem. A click passes the row's tag to select. select
 * applies an entry only when it is ready and the adapter's selection really changes, then posts an
 * AnchorBeautyType on EventBus.
 */
package com.zalveren.miaolive.ui.multiplayervideo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.model.BeautyStickerItem;
import com.zalveren.miaolive.model.BeautyStickerList;
import com.zalveren.miaolive.ui.adapter.BeautyStickerAdapter;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import beautykit.sticker.core.model.state.StickerState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The anchor's face stickers (ServerUrls.stickerDataPath): the first entry takes the sticker off,
 * another puts on a sticker already in the cache; the choice goes to the push (AnchorBeautyType).
 */
public class BeautyStickerDF extends BaseDialogFragment {

    private final ArrayList<BeautyStickerItem> stickers = new ArrayList<>();
    private BeautyStickerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_beauty_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list field outlives the view, so clearing it keeps a recreated view from repeating
        // the old entries.
        stickers.clear();
        // The placeholder is created already done, so it can be picked before any download.
        stickers.add(new BeautyStickerItem(StickerState.DONE_STATE));
        adapter = new BeautyStickerAdapter(stickers, requireContext());
        adapter.setItemClickListener(v -> select((int) v.getTag()));
        RecyclerView list = view.findViewById(R.id.rv_sticker);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        // A failed load is ignored, and the list then holds only the placeholder.
        addDisposable(TypedFactory.get(ServerUrls.getResUrl(ServerUrls.stickerDataPath))
                .asClass(BeautyStickerList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    for (BeautyStickerItem item : loaded) stickers.add(new BeautyStickerItem(item));
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                }));
    }

    private void select(int position) {
        BeautyStickerItem item = adapter.getItem(position);
        // The adapter clicks the selected row again on each bind: only a change is applied.
        if (item == null || item.state != StickerState.DONE_STATE || !adapter.selectItem(position)) return;
        AnchorBeautyType type = new AnchorBeautyType();
        // For example, picking position 0 sends an empty path, while picking position 3 sends that
        // entry's path.
        type.setStickerPath(position == 0 ? "" : item.path);
        EventBus.getDefault().post(type);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindow();
    }
}
