package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.miaolive.model.GloalRoam;
import com.zalveren.miaolive.ui.adapter.SelectGlobalRoamAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the phone area code: the result's "data" extra is the code (e.g. "+86"), the regions of the
 * Chinese-speaking markets first.
 */
public class SelectGloalRoamingActivity extends BaseActivity {

    private static final List<GloalRoam> ROAMS = Arrays.asList(
            new GloalRoam("China", "+86").setTop(true),
            new GloalRoam("Hong Kong", "+852").setTop(true),
            new GloalRoam("Macao", "+853").setTop(true),
            new GloalRoam("Taiwan", "+886").setTop(true),
            new GloalRoam("Australia", "+61"),
            new GloalRoam("Canada", "+1"),
            new GloalRoam("Japan", "+81"),
            new GloalRoam("Korea", "+82"),
            new GloalRoam("Malaysia", "+60"),
            new GloalRoam("Singapore", "+65"),
            new GloalRoam("Thailand", "+66"),
            new GloalRoam("United Kingdom", "+44"),
            new GloalRoam("United States", "+1"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        SelectGlobalRoamAdapter adapter = new SelectGlobalRoamAdapter(ROAMS);
        adapter.setItemClickListener((parent, view, roam, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("data", roam.getGloalNum()));
            finish();
        });
        list.setAdapter(adapter);
        mContainer.addView(list);
    }
}
