/*
 * Drives the city tab of a search screen. It shows hot cities, fetched once the view exists, and a
 * per-user history of up to ten searched cities. It also shows paged results of a city search in a
 * three-column grid. Tapping a hot-city or history chip hands the city to the hosting
 * SearchActivity's search view. search(q) requests page one, and load-more asks for later pages
 * until totalPages is passed. Each successful search moves the city to the front of the history
 * stored in MmkvPrefs, and error code 106 swaps the grid for the no-result and recommendation
 * panels, which updateRecommend fills.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.ui.fragment.BaseFragment;
import com.google.android.material.internal.FlowLayout;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.net.callback.NonEmptyListPredicate;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.FragmentSearchCityBinding;
import com.zalveren.miaolive.model.CityAnchor;
import com.zalveren.miaolive.model.HotCity;
import com.zalveren.miaolive.model.SearchCityData;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.SearchActivity;
import com.zalveren.miaolive.ui.adapter.SearchAnchorAdapter;
import com.zalveren.miaolive.ui.view.DividerGridItemDecoration;
import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchCityFragment extends BaseFragment implements View.OnClickListener {

    private FragmentSearchCityBinding binding;

    /**
     * Stays null until the hot-city request delivers a list that passes NonEmptyListPredicate; the
     * tag on each hot-city chip is an index into this list.
     */
    private List<HotCity> hotCities = null;

    /**
     * Reloaded from storage by showHistory, so the index tag on each history chip matches a
     * position here when onClick reads it.
     */
    private List<String> historyCities = null;

    private LinearLayout recommendLayout;
    private LinearLayout noResultLayout;
    private LoadMoreRecyclerView recommendList;

    private SearchAnchorAdapter recommendAdapter;
    private SearchAnchorAdapter resultAdapter;

    /**
     * Created once in onCreate and handed to the adapters in onViewCreated; both are refilled in
     * place rather than replaced, so each adapter keeps seeing the same list object.
     */
    private List<CityAnchor> recommendAnchors;
    private List<CityAnchor> searchResults;

    /**
     * nextPage is the page the next load-more will request and advances only after a page arrives.
     * totalPages comes from the page-1 response, so with totalPages 3 loading stops once nextPage
     * reaches 4.
     */
    private int nextPage = 1;
    private int totalPages = 1;


    /**
     * Keeps the history most recent first without duplicates, stored under the user idx followed
     * by "city". Example: stored "a,b,c" and a search for "b" becomes "b,a,c"; an eleventh
     * distinct city pushes out the oldest.
     */
    private void saveHistory(String city) {
        if (TextUtils.isEmpty(city)) return;
        int useridx = User.get().getIdx();
        List<String> citys = loadHistory();
        if (citys.size() == 0) {
            citys.add(city);
        } else {
            boolean isExistCity = false;
            for (int i = 0; i < citys.size(); i++) {
                if (citys.get(i).equals(city)) {
                    // The loop breaks right after moving the match, because the removal and insert
                    // have just shifted the list's indexes.
                    citys.remove(i);
                    citys.add(0, city);
                    isExistCity = true;
                    break;
                }
            }
            if (!isExistCity) citys.add(0, city);
        }
        StringBuilder builder = new StringBuilder();
        int loop = citys.size();
        // Entries past the tenth are dropped here, so the stored string never holds more than ten
        // cities.
        if (loop > 10) {
            loop = 10;
        }
        for (int i = 0; i < loop; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(citys.get(i));
        }
        MmkvPrefs.putString(useridx + "city", builder.toString());
    }

    /**
     * Writing an empty string is enough, because loadHistory reads it as no history. The chips are
     * also removed and the panel hidden, so the screen matches storage at once.
     */
    private void clearHistory() {
        MmkvPrefs.putString(User.get().getIdx() + "city", "");
        ViewGroup flowLayout = binding.searchCityList.findViewById(R.id.search_content_city);
        flowLayout.removeAllViews();
        binding.searchCityList.setVisibility(View.GONE);
    }

    private List<String> loadHistory() {
        List<String> citys = new ArrayList<>();
        String result = MmkvPrefs.getString(User.get().getIdx() + "city", "");
        if (!TextUtils.isEmpty(result)) {
            // The empty check matters: splitting an empty string would yield one empty entry
            // instead of none.
            citys.addAll(Arrays.asList(result.split(",")));
        }
        return citys;
    }

    private void incrementPage() {
        nextPage += 1;
    }

    private String query;

    /**
     * Posts the city and page number to the search endpoint. Whatever the outcome, doFinally hides
     * the hot-city and history panels, so they disappear even when the search fails. Failures go
     * to SearchCityResultsErrorHandler, built with this fragment.
     */
    private void searchCity(String city, int page) {
        RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/Room/SearchByPosition"));
        request.add("where", city);
        request.add("page", page);
        request.asResponse(SearchCityData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.cityList.setVisibility(View.GONE);
                    binding.searchCityList.setVisibility(View.GONE);
                })
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    binding.resultList.setLoading(false);
                    // History is saved only after the server answers with data, so a failed search
                    // is not recorded.
                    saveHistory(city);
                    noResultLayout.setVisibility(View.GONE);
                    recommendLayout.setVisibility(View.GONE);
                    binding.resultList.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        searchResults.clear();
                        // totalPages is read only from page 1; later pages keep the first page's
                        // count, while nextPage advances after every delivered page.
                        totalPages = data.getTotalPage();
                    }
                    searchResults.addAll(data.getList());
                    resultAdapter.notifyDataSetChanged();
                    incrementPage();
                }, new SearchCityResultsErrorHandler(this));
    }

    /**
     * Rebuilds the hot-city chips as one TextView per city, each tagged with its list index and
     * clicked through this fragment. It returns without drawing when no activity is attached. It
     * must run only after hotCities is set, since the list is read without a null check.
     */
    private void showHotCities() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FlowLayout flowLayout = binding.cityList.findViewById(R.id.ll_content_city);
        flowLayout.removeAllViews();

        int margin = DeviceUtils.dp2px(10);
        int height = DeviceUtils.dp2px(40);
        for (int i = 0, size = hotCities.size(); i < size; i++) {
            HotCity city = hotCities.get(i);
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_city_button);
            textView.setTextSize(14);
            textView.setPadding(margin, 0, margin, 0);
            textView.setText(city.getPosition());
            textView.setTextAppearance(activity, R.style.SearchCityButton);
            textView.setTag(i);
            textView.setOnClickListener(this);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            flowLayout.addView(textView, params);
        }
    }

    /**
     * Rereads the stored history before drawing the chips, so clicks resolve against the list that
     * was drawn. An empty history hides the whole panel instead of showing an empty flow layout.
     */
    private void showHistory() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        historyCities = loadHistory();
        FlowLayout flowLayout = binding.searchCityList.findViewById(R.id.search_content_city);
        flowLayout.removeAllViews();

        int size = historyCities.size();
        if (size == 0) {
            binding.searchCityList.setVisibility(View.GONE);
            return;
        }

        int margin = DeviceUtils.dp2px(10);
        int height = DeviceUtils.dp2px(40);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_search_city_button);
            textView.setTextSize(14);
            textView.setPadding(margin, 0, margin, 0);
            textView.setText(historyCities.get(i));
            textView.setTextAppearance(activity, R.style.SearchUserButton);
            textView.setTag(i);
            textView.setOnClickListener(this);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            flowLayout.addView(textView, params);
        }
    }

    /**
     * Error code 106 arrives as the message text and means no anchor for the city: shows the empty
     * state and recommendations. Any other error only stops the loading indicator. A null or
     * non-numeric message counts as another error.
     */
    public boolean onSearchError(Throwable error) throws Exception {
        // 106: nothing found for this city
        int code;
        try {
            code = Integer.parseInt(error.getLocalizedMessage());
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (code == 106) {
            noResultLayout.setVisibility(View.VISIBLE);
            binding.resultList.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            binding.resultList.setLoading(false);
        }
        return false;
    }

    /**
     * The hot cities could not be loaded: the default error handling shows it.
     */
    static boolean onSearchCityError(Throwable error) {
        return false;
    }

    /**
     * Fills the list that onViewCreated handed to recommendAdapter and refreshes it, so
     * onViewCreated must have run first. The recommend panel itself becomes visible only through
     * onSearchError.
     */
    public void updateRecommend(List<CityAnchor> data) {
        recommendAnchors.clear();
        recommendAnchors.addAll(data);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Remembers the query for load-more and resets nextPage before asking for page 1, so a new
     * search starts its page count over.
     */
    public void search(String q) {
        this.query = q;
        nextPage = 1;
        searchCity(q, 1);
    }

    @Override
    public void onClick(View view) {
        // The delete button is matched by id. Every other click is treated as a chip, and its
        // parent flow layout tells which list its tag indexes.
        if (view.getId() == R.id.search_city_delete) {
            clearHistory();
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent == null || !(viewParent instanceof View)) {
            return;
        }
        int id = ((View) viewParent).getId();
        if (view.getTag() == null) {
            return;
        }
        // Tags are the Integer indexes set by showHotCities and showHistory; an index outside the
        // list leaves city null.
        int position = (int) view.getTag();
        String city = null;
        if (id == R.id.ll_content_city) {
            if (position < hotCities.size()) {
                city = hotCities.get(position).getPosition();
            }
        } else if (id == R.id.search_content_city) {
            if (position >= 0 && position < historyCities.size()) {
                city = historyCities.get(position);
            }
        }
        // Passes the city to the activity's search view with the submit flag set.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).getSearchView().setQuery(city, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created here rather than in onCreateView, so loaded results outlive a
        // recreated view and exist when the adapters are built.
        recommendAnchors = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_city, container, false);
        binding.setClickListener(this);
        // These panels are looked up by id under the root and cached for the search callbacks.
        recommendLayout = binding.getRoot().findViewById(R.id.ll_recommend);
        noResultLayout = binding.getRoot().findViewById(R.id.ll_no_result);
        recommendList = binding.getRoot().findViewById(R.id.recommend_list);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The recommend panel starts hidden until a 106 error reveals it.
        recommendLayout.setVisibility(View.GONE);
        recommendAdapter = new SearchAnchorAdapter(recommendAnchors, getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recommendList.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recommendList.setLayoutManager(layoutManager);
        recommendList.setAdapter(recommendAdapter);

        resultAdapter = new SearchAnchorAdapter(searchResults, getContext());
        GridLayoutManager resultLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.resultList.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        binding.resultList.setLayoutManager(resultLayoutManager);
        binding.resultList.setAdapter(resultAdapter);
        // Returning false tells the list there is nothing more to load; true means a request for
        // nextPage was sent with the stored query.
        binding.resultList.setOnLoadMoreListener(() -> {
            if (nextPage > totalPages) {
                return false;
            }
            searchCity(query, nextPage);
            return true;
        });
        showHistory();

        // Hot cities load once per created view. A list rejected by NonEmptyListPredicate never
        // reaches the subscriber, which leaves hotCities unchanged. Errors go to
        // SearchCityErrorHandler.INSTANCE.
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetHotCity"))
                .asResponseList(HotCity.class)
                .filter(new NonEmptyListPredicate())
                .to(RxLife.toMain(this))
                .subscribe(lists -> {
                    hotCities = lists;
                    showHotCities();
                }, SearchCityErrorHandler.INSTANCE);

    }
}
