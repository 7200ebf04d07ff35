package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.fragment.SearchCityFragment;
import com.zalveren.miaolive.ui.fragment.SearchUserFragment;

/**
 * Search of users and rooms, and of anchors by city: two tabs under the toolbar show SearchUserFragment or
 * SearchCityFragment; the query typed in the toolbar's search field (or picked from a page's history or hot
 * cities) goes to the page shown.
 */
public class SearchActivity extends BaseActivity {

    private SearchView searchView;
    private SearchUserFragment userFragment;
    private SearchCityFragment cityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        searchView = new SearchView(this);
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.search_users_or_cities_hint));
        toolbar.addView(searchView);
        if (savedInstanceState == null) {
            userFragment = new SearchUserFragment();
            cityFragment = new SearchCityFragment();
            getSupportFragmentManager().beginTransaction().add(mContainer.getId(), userFragment, "search_user")
                    .add(mContainer.getId(), cityFragment, "search_city").hide(cityFragment).commitNow();
        } else {
            userFragment = (SearchUserFragment) getSupportFragmentManager().findFragmentByTag("search_user");
            cityFragment = (SearchCityFragment) getSupportFragmentManager().findFragmentByTag("search_city");
        }
        TabLayout tabs = new TabLayout(this);
        tabs.addTab(tabs.newTab().setText(R.string.search_tab_users), cityFragment.isHidden());
        tabs.addTab(tabs.newTab().setText(R.string.search_tab_cities), !cityFragment.isHidden());
        ViewGroup content = (ViewGroup) mContainer.getParent();
        content.addView(tabs, content.indexOfChild(mContainer));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                boolean city = tab.getPosition() == 1;
                getSupportFragmentManager().beginTransaction().show(city ? cityFragment : userFragment)
                        .hide(city ? userFragment : cityFragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (cityFragment.isHidden()) userFragment.search(query);
                else cityFragment.search(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    public SearchView getSearchView() {
        return searchView;
    }
}
