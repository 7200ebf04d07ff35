/*
 * Draws a vertical chain of task rows, each pairing a normal and a luxury task, joined by lines
 * above and below. Line visibility follows the row's position. Line colours follow the previous
 * and normal task states, and the luxury task gets a lock or complete badge. Tasks with status 1
 * get a rotate animation. A click on either half calls the base adapter's onItemClickListener
 * without a null check, so it must be set before rows are clicked.
 */
package com.zalveren.miaolive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.BaseAdapter;
import com.zalveren.miaolive.databinding.ItemTaskAcitveBinding;
import com.zalveren.miaolive.model.TaskActiveItem;

import java.util.List;

public class TaskActiveAdapter extends BaseAdapter<TaskActiveItem, ItemTaskAcitveBinding> {

    private Context context;
    /**
     * The same list given to the base adapter, kept only to detect the last row.
     */
    private List<TaskActiveItem> items;

    public TaskActiveAdapter(Context context, List<TaskActiveItem> list) {
        super(list, R.layout.item_task_acitve);
        this.context = context;
        this.items = list;
    }


    @Override
    protected void bindItem(@NonNull ItemTaskAcitveBinding binding, TaskActiveItem taskActiveItem, int position) {
        binding.normalLayout.setOnClickListener(v -> onItemClickListener.onClick(v, position));
        binding.luxuryLayout.setOnClickListener(v -> onItemClickListener.onClick(v, position));
        // The first row shows top space instead of a line above, and the last row hides the line
        // below, so a one-item list shows neither line.
        if (position == 0) {
            binding.preLine.setVisibility(View.GONE);
            binding.topSpace.setVisibility(View.VISIBLE);
        } else {
            binding.preLine.setVisibility(View.VISIBLE);
            binding.topSpace.setVisibility(View.GONE);
        }
        if (position == items.size() - 1) {
            binding.nextLine.setVisibility(View.GONE);
        } else {
            binding.nextLine.setVisibility(View.VISIBLE);
        }
        // 上一个任务完成状态   0无法解锁    1已完成  2待完成  3待领取  4已领取
        if (taskActiveItem.getPreState() == 2) {
            //箭头颜色
            binding.preLine.setBackgroundResource(R.color.color_f2c500);
        } else {
            // Any previous state other than 2 gets the color_d7b8ac line.
            binding.preLine.setBackgroundResource(R.color.color_d7b8ac);
        }
        //  0-未完成   1-完成
        if (taskActiveItem.getTaskNormal().getStatus() == 2) {
            //箭头颜色
            binding.nextLine.setBackgroundResource(R.color.color_f2c500);
            //数量
            binding.completeNumText.setBackgroundResource(R.drawable.ic_task_num_has);
            //已领取
            binding.normalReceivedImage.setVisibility(View.VISIBLE);
        } else {
            // With any normal status other than 2, the line below, the count background and the
            // received image are reset.
            binding.nextLine.setBackgroundResource(R.color.color_d7b8ac);
            binding.completeNumText.setBackgroundResource(R.drawable.ic_task_num_not);
            binding.normalReceivedImage.setVisibility(View.GONE);
        }

        //0为不可解锁 1可解锁
        //Unlock 为否 显示lock
        // status 为 2表示已领取、置灰显示
        if (taskActiveItem.getTaskLuxury().getUnlock() == 0) {
            // unlock 0 shows the lock whatever the status. Once unlocked, status 2 shows the
            // complete image and every other status hides the badge.
            binding.luxuryStateImage.setBackgroundResource(R.drawable.ic_task_item_lock);
            binding.luxuryStateImage.setVisibility(View.VISIBLE);
        } else {
            if (taskActiveItem.getTaskLuxury().getStatus() == 2) {
                binding.luxuryStateImage.setBackgroundResource(R.drawable.ic_task_item_complete);
                binding.luxuryStateImage.setVisibility(View.VISIBLE);
            } else {
                binding.luxuryStateImage.setVisibility(View.GONE);
            }
        }

        binding.normalCompleteView.setVisibility(taskActiveItem.getTaskNormal().getStatus() == 1 ? View.VISIBLE : View.GONE);
        binding.luxuryCompleteView.setVisibility(taskActiveItem.getTaskLuxury().getStatus() == 1 ? View.VISIBLE : View.GONE);
        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        // One Animation, loaded on each bind, is shared by both light images when both tasks have
        // status 1.
        if (taskActiveItem.getTaskNormal().getStatus() == 1) {
            binding.normalLightImage.setAnimation(animation);
        }
        if (taskActiveItem.getTaskLuxury().getStatus() == 1) {
            binding.luxuryLightImage.setAnimation(animation);
        }

        binding.normalIcon.setImage(taskActiveItem.getTaskNormal().getIcon());
        binding.luxuryIcon.setImage(taskActiveItem.getTaskLuxury().getIcon());
        binding.completeNumText.setText("" + taskActiveItem.getCompleteNum());
        binding.normalDescText.setText(taskActiveItem.getTaskNormal().getDescription());
        binding.luxuryDescText.setText(taskActiveItem.getTaskLuxury().getDescription());
    }
}
