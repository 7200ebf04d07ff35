/*
 * Bottom sheet that lists room functions in a four-column grid and forwards a tap to a
 * VoiceMoreListener by function type before dismissing. onViewCreated first creates the adapter
 * over the shared functionList. It then reads the blind box switch from app config, and only after
 * that calls addFunctionItems, which appends entries and refreshes the adapter.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseBottomSheetDialogFragment;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.RoomFunctionInfo;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.ui.adapter.RoomFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoiceMoreDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Owned by this fragment and handed to the adapter by reference, so additions made here appear
     * after notifyDataSetChanged.
     */
    private List<RoomFunctionInfo> functionList = new ArrayList<>();
    private VoiceMoreListener listener;
    private RoomFunctionAdapter adapter;
    /**
     * Replaced in onViewCreated before addFunctionItems reads it: true only when a BLIND_BOX
     * config exists and has data.
     */
    private boolean blindBoxSwitch = true;

    public interface VoiceMoreListener {
        void onGameSelected();

        void onItemTenSelected();

        void onBlindBoxSelected();
    }

    public static VoiceMoreDialogFragment newInstance() {
        return new VoiceMoreDialogFragment();
    }

    private void addFunctionItems() {
        BaseConfig config = AppConfigManager.getInstance().getConfig(SwitchId.GAME_MIAO_FUN);
        // Type 9 is added only when the GAME_MIAO_FUN config exists and its name is exactly "2"; a
        // null config or any other name leaves it out.
        if (config != null && "2".equals(config.getName())) {
            functionList.add(new RoomFunctionInfo(9, true));
        }
        if (blindBoxSwitch) {
            functionList.add(new RoomFunctionInfo(14, true));
        }
        // Needs adapter to be non-null, so this can only run after onViewCreated has created it.
        adapter.notifyDataSetChanged();
    }

    public void onFunctionSelected(RoomFunctionInfo info) {
        // Types 9, 10 and 14 map to the three listener callbacks; any other type calls nothing.
        switch (info.type) {
            case 9:
                if (listener != null) {
                    listener.onGameSelected();
                }
                break;
            case 10:
                if (listener != null) {
                    listener.onItemTenSelected();
                }
                break;
            case 14:
                if (listener != null) {
                    listener.onBlindBoxSelected();
                }
                break;
        }
        // Dismisses on every tap, whether or not a listener is set or the type matched.
        dismiss();
    }

    public void setListener(VoiceMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_room_function_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoomFunctionAdapter(functionList, R.layout.item_room_function, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, itemView, info, position) -> onFunctionSelected(info));

        // The switch must be set before addFunctionItems runs, since that method reads it to
        // decide whether to add the type 14 entry.
        BaseConfig config = AppConfigManager.getInstance().getConfig(SwitchId.BLIND_BOX);
        blindBoxSwitch = config != null && config.getData() != null;
        addFunctionItems();
    }
}
