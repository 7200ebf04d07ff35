/*
 * Pages through the current user's lottery records into a growing list. page holds the next page
 * to ask for and totalPage the count last reported by the server. The load-more listener asks
 * again only while page has not passed totalPage. Each answer is appended and advances page.
 * Errors go through LotteryRecordErrorHandler to handleError, which clears the loading state.
 */
package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.ActivityTitle;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.ActivityLotteryRecordBinding;
import com.zalveren.miaolive.model.LotteryRecordModel;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.LotteryRecordAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's lottery rewards and whether each was received, a page at a time.
 */
public class LotteryRecordActivity extends BaseActivity {

    private ActivityLotteryRecordBinding binding;
    private final List<LotteryRecordModel.ResultBean> records = new ArrayList<>();
    private LotteryRecordAdapter adapter;
    /**
     * The next page to request, starting at 1; it advances only after a successful answer, so a
     * failed page is requested again on the next load.
     */
    private int page = 1;
    /**
     * Starts at 1 so that the first load is allowed before the server has reported a total.
     */
    private int totalPage = 1;

    @Override
    protected ActivityTitle initTitle() {
        return new ActivityTitle(R.string.lottery_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_lottery_record);
        adapter = new LotteryRecordAdapter(records, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // For example, after page 3 of 3 has loaded, page is 4 and greater than 3, so no
            // request is made and false is returned.
            if (page > totalPage) return false;
            load();
            return true;
        });
        load();
    }

    private void load() {
        // Set before the request and cleared on both success and error, so the loading footer
        // never stays stuck.
        binding.recyclerView.setLoading(true);
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Prize/PrizeRecordList"))
                .add("useridx", User.get().getIdx())
                .add("page", page)
                .asResponse(LotteryRecordModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    binding.recyclerView.setLoading(false);
                    // Appended, not replaced, because each answer holds only one page; a null
                    // result adds nothing but still advances page.
                    if (model.getResult() != null) records.addAll(model.getResult());
                    totalPage = model.getTotalPage();
                    page++;
                    adapter.notifyDataSetChanged();
                }, new LotteryRecordErrorHandler(this));
    }

    /**
     * The loading state is cleared so that another load can start. Returning false leaves the
     * error to the handler's default handling, as the other screens' handlers do.
     */
    public boolean handleError(Throwable throwable) {
        binding.recyclerView.setLoading(false);
        return false;
    }
}
