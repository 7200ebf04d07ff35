package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.ui.adapter.ReportReasonAdapter;

import java.util.Arrays;

/**
 * Report a user or room: pick one reason, then submit.
 */
public class ReportActivity extends BaseActivity {

    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ListView reasons = new ListView(this);
        ReportReasonAdapter adapter = new ReportReasonAdapter(Arrays.asList(getResources().getStringArray(R.array.report_reasons)));
        reasons.setAdapter(adapter);
        reasons.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            adapter.setSelectedId(position);
            adapter.notifyDataSetChanged();
        });
        Button submit = new Button(this);
        submit.setText(R.string.report_submit);
        submit.setOnClickListener(v -> {
            if (selected < 0) {
                ToastUtils.showResToast(R.string.please_select_option);
                return;
            }
            ToastUtils.showResToast(R.string.report_success);
            finish();
        });
        content.addView(reasons);
        content.addView(submit);
        mContainer.addView(content);
    }
}
