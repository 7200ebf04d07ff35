package com.zalveren.miaolive.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.zalveren.miaolive.ui.fragment.SearchUserFragment;

/**
 * Search of users and rooms: the query typed in the toolbar's search field (or picked from the page's
 * history) goes to SearchUserFragment.
 */
public class SearchActivity extends BaseActivity {

    private SearchView searchView;
    private SearchUserFragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        searchView = new SearchView(this);
        searchView.setIconified(false);
        toolbar.addView(searchView);
        if (savedInstanceState == null) {
            userFragment = new SearchUserFragment();
            getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), userFragment, "search_user").commit();
        } else {
            userFragment = (SearchUserFragment) getSupportFragmentManager().findFragmentByTag("search_user");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                userFragment.search(query);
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
