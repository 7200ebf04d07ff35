package com.zalveren.miaolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hudong.qianmeng.R;

import java.util.List;

/**
 * Lists report reasons as text rows, each with a radio button, and checks the row whose position
 * equals selectedId. Rows are reused through a tag-stored view holder. Both branches set the
 * checked state, so a recycled row never keeps an old check.
 */
public class ReportReasonAdapter extends BaseAdapter {

    /**
     * Position of the chosen reason. -1 matches no row, because positions start at 0.
     */
    private long selectedId = -1;
    private List<String> reasons;

    /**
     * Only stores the value. The list redraws its radio buttons after the caller notifies the
     * adapter.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public ReportReasonAdapter(List<String> reason) {
        this.reasons = reason;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportReasonViewHolder viewHolder;
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_reason, null);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReportReasonViewHolder) convertView.getTag();
        }
        viewHolder.reasonText.setText(reasons.get(position));
        // The long id is compared with the int position. With selectedId 2, only the third row is
        // checked.
        if (selectedId == position) {
            viewHolder.reasonRadio.setChecked(true);
        } else {
            viewHolder.reasonRadio.setChecked(false);
        }
        return convertView;
    }

    private ReportReasonViewHolder createViewHolder(View convertView) {
        ReportReasonViewHolder holder = new ReportReasonViewHolder();
        holder.reasonText = convertView.findViewById(R.id.reason);
        holder.reasonRadio = convertView.findViewById(R.id.reason_select);
        return holder;
    }

    static class ReportReasonViewHolder {
        private TextView reasonText;
        private RadioButton reasonRadio;
    }
}
