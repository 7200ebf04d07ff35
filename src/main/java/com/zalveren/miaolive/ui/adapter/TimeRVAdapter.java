/*
 * Shows times as single-choice checkbox rows and reports the chosen position to an
 * OnItemSelectListener. selectedPos starts at 0 and marks the checked row. A click updates it and
 * rebinds every row.
 */
package com.zalveren.miaolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TimeRVAdapter extends RecyclerView.Adapter {

    /**
     * Prints only the minute-of-hour in the default time zone, followed by a fixed suffix. For
     * example, "300" becomes 300000 ms and prints as 05 in a zone with a whole-hour offset.
     */
    SimpleDateFormat format=new SimpleDateFormat("mm分钟后", Locale.getDefault());

    private List<String> times;


    public TimeRVAdapter(List<String> times) {
        this.times = times;
    }

    OnItemSelectListener listener;
    int selectedPos=0;
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimeItemHolder viewHolder=(TimeItemHolder)holder;
// 将 Unix 时间戳转换为毫秒级时间戳
        long millis = Long.parseLong(times.get(position))*1000;
        viewHolder.timeText.setText(format.format(millis));
        // The click checks its own box at once, notifies the listener and stores the position.
        // notifyDataSetChanged then unchecks the previous row when it rebinds.
        viewHolder.checkBox.setOnClickListener(v->{
            viewHolder.checkBox.setChecked(true);
            if (listener!=null){
                listener.onItemSelected(position);
            }
            selectedPos=position;
            notifyDataSetChanged();
        });
        viewHolder.checkBox.setChecked(position==selectedPos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_config,parent,false));
    }

    public static class TimeItemHolder extends RecyclerView.ViewHolder{

        TextView timeText;
        CheckBox checkBox;

        public TimeItemHolder(@NonNull View itemView) {
            super(itemView);
            timeText=itemView.findViewById(R.id.tv_5);
            checkBox=itemView.findViewById(R.id.ck_5);
        }
    }

    public interface OnItemSelectListener{
        void onItemSelected(int pos);
    }
}
