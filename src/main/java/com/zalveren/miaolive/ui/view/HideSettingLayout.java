/*
 * Panel holding a tab strip and a pager that shows two room-list fragments, with a header whose
 * tap hides the whole panel. Views are looked up once inflation finishes, so setPager must be
 * called after that. setPager builds both fragments from the same bundle and binds them to the
 * pager and tab strip.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.adapter.FragmentPageAdapter;
import com.zalveren.miaolive.ui.fragment.seat.AllRoomFragment;
import com.zalveren.miaolive.ui.fragment.seat.SelfRoomFragment;
import com.zalveren.miaolive.util.ResourceIds;

import java.util.ArrayList;

public class HideSettingLayout extends ConstraintLayout implements View.OnClickListener {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private Context context;
    private ArrayList fragments;

    public HideSettingLayout(Context context) {
        this(context, null);
    }

    public HideSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void bindViews() {
        TextView head = findViewById(R.id.tv_head);
        tabLayout = findViewById(R.id.hide_tab_layout);
        viewPager = findViewById(R.id.hide_view_pager);
        head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_head) {
            // Hides with GONE rather than removing the panel, so it keeps its pages and can be
            // shown again.
            setVisibility(GONE);

        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();


    }

    public void setPager(Fragment fragment, Bundle bundle) {
        SelfRoomFragment selfRoomFragment = SelfRoomFragment.newInstance(bundle);
        AllRoomFragment allRoomFragment = AllRoomFragment.newInstance(bundle);
        fragments = new ArrayList();
        fragments.add(selfRoomFragment);
        fragments.add(allRoomFragment);
        // Uses the host fragment's child fragment manager so the pages live inside that fragment.
        // The title array follows the fragment order: self rooms first, then all rooms.
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(fragment.getChildFragmentManager(), fragments, new String[]{context.getString(R.string.self_room), context.getString(R.string.all_room)});
        pageAdapter.setTabTitles(ResourceIds.getBlankIconList());
        pageAdapter.setRefreshOnChange(true);
        viewPager.setAdapter(pageAdapter);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

    }
}
