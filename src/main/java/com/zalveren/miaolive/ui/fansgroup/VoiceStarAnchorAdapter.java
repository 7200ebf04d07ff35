/*
 * Binds a list of voice star anchors into rows and tracks a single selected row by index. bindItem
 * gives the selected row its own background, a hidden overlay, a highlighted dot and a selected
 * name, and gives all other rows the plain look. setSelectedPosition only stores the index, so
 * callers must refresh the rows themselves for the change to show.
 */
package com.zalveren.miaolive.ui.fansgroup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemVoiceStarAnchorBinding;
import com.zalveren.miaolive.model.VoiceStarAnchorList;

import java.util.List;

public class VoiceStarAnchorAdapter extends BaseAdapter<VoiceStarAnchorList.VoiceStarAnchor, ItemVoiceStarAnchorBinding> {

    private int selectedPosition = 0;
    /**
     * Keeps the list passed to the constructor; getSelectedAnchor indexes into it.
     */
    private List<VoiceStarAnchorList.VoiceStarAnchor> anchors;

    public VoiceStarAnchorAdapter(Context context, List<VoiceStarAnchorList.VoiceStarAnchor> data) {
        super(data, R.layout.item_voice_star_anchor);
        this.anchors = data;
    }

    /**
     * get selected position
     *
     * @return position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * get selected anchor
     *
     * @return selected anchor
     */
    public VoiceStarAnchorList.VoiceStarAnchor getSelectedAnchor() {
        // Throws IndexOutOfBoundsException on an empty list, since selectedPosition starts at 0.
        return anchors.get(selectedPosition);
    }

    @Override
    protected void bindItem(@NonNull ItemVoiceStarAnchorBinding viewBinding, VoiceStarAnchorList.VoiceStarAnchor item, int position) {
        if (position == selectedPosition) {
            viewBinding.rootLayout.setBackgroundResource(R.drawable.bg_item_voice_star);
            viewBinding.bgStarAnchor.setVisibility(View.GONE);
            viewBinding.selectDot.setBackgroundResource(R.drawable.shape_circle_fff583);
            viewBinding.starName.setSelected(true);
        } else {
            viewBinding.rootLayout.setBackgroundResource(R.color.colorWhite);
            viewBinding.bgStarAnchor.setVisibility(View.VISIBLE);
            viewBinding.selectDot.setBackgroundResource(R.drawable.shape_circle_dcebf5);
            viewBinding.starName.setSelected(false);
        }
        viewBinding.starHead.setImage(item.getSmallPic());
        viewBinding.starName.setText(item.getNickName());
    }

    /**
     * set selected position
     *
     * @param position position
     */
    public void setSelectedPosition(int position) {
        // Stores the index without a bounds check or a redraw.
        this.selectedPosition = position;
    }
}
