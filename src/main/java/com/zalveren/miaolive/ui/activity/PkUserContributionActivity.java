package com.zalveren.miaolive.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ui.activity.MobileActivity;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.PkUserContributionActivityBinding;
import com.zalveren.miaolive.model.PkContributionAllUser;
import com.zalveren.miaolive.model.PkContributionAnchor;
import com.zalveren.miaolive.model.PkContributionList;
import com.zalveren.miaolive.model.PkContributionUser;
import com.zalveren.miaolive.ui.adapter.PkContriDetailAdapter;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The contributions of a PK (extras "anchor_id", "idx", "anchor_room_id"): both anchors and, rank
 * by rank, the users who contributed to each side.
 */
public class PkUserContributionActivity extends MobileActivity {

    private PkUserContributionActivityBinding binding;
    private final List<PkContributionAllUser> rows = new ArrayList<>();
    private PkContriDetailAdapter adapter;

    public static void startActivity(Context context, int anchorId, int idx, long anchorRoomId) {
        context.startActivity(new Intent(context, PkUserContributionActivity.class)
                .putExtra("anchor_id", anchorId)
                .putExtra("idx", idx)
                .putExtra("anchor_room_id", anchorRoomId));
    }

    /**
     * The contributions could not be loaded: the default error handling shows it.
     */
    public static boolean handleError(Throwable throwable) {
        return false;
    }

    /**
     * One row per rank with the user of each side; the shorter side is filled with empty users.
     */
    static List<PkContributionAllUser> pairRanks(List<PkContributionUser> mine, List<PkContributionUser> other) {
        List<PkContributionAllUser> pairs = new ArrayList<>();
        int mineSize = mine == null ? 0 : mine.size();
        int otherSize = other == null ? 0 : other.size();
        for (int i = 0; i < Math.max(mineSize, otherSize); i++) {
            pairs.add(new PkContributionAllUser(i < mineSize ? mine.get(i) : new PkContributionUser(false),
                    i < otherSize ? other.get(i) : new PkContributionUser(false)));
        }
        return pairs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pk_user_contribution_activity);
        binding.setClickListener(v -> finish());
        adapter = new PkContriDetailAdapter(this, rows);
        binding.contentList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Pk/ContributionList"))
                .add("anchoridx", getIntent().getIntExtra("anchor_id", 0))
                .add("idx", getIntent().getIntExtra("idx", 0))
                .add("roomid", getIntent().getLongExtra("anchor_room_id", 0))
                .asResponse(PkContributionList.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    binding.refreshLayout.setRefreshing(false);
                    showAnchors(list.getAnchor(), list.getAnchor1());
                    rows.clear();
                    rows.addAll(pairRanks(list.getRank(), list.getRank1()));
                    adapter.notifyDataSetChanged();
                }, PkUserContributionErrorHandler.instance);
    }

    private void showAnchors(PkContributionAnchor mine, PkContributionAnchor other) {
        if (mine != null) {
            binding.mySdHead.setImage(mine.getSmallPic());
            binding.myAnchorName.setText(mine.getMyName());
            binding.myAnchorGradeLevel.initLevelRes(mine.getLevel(), mine.getGrade());
        }
        if (other != null) {
            binding.otherSdHead.setImage(other.getSmallPic());
            binding.otherAnchorName.setText(other.getMyName());
            binding.otherAnchorGradeLevel.initLevelRes(other.getLevel(), other.getGrade());
        }
    }
}
