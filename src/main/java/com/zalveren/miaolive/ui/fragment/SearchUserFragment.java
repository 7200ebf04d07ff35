/*
 * Drives the user tab of a search screen. It shows a per-user history of up to ten search terms,
 * paged user results in a list, and a grid of recommended anchors for when nothing matches.
 * search(q) requests page one, load-more requests later pages until totalPages is passed, and each
 * successful page saves the term to history in MmkvPrefs. Tapping a history chip submits its text
 * through the hosting SearchActivity's search view. Tapping a result looks up the user's online
 * room and opens the room screen for its type. Error code 106 replaces the result list with the
 * empty and no-result panels.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.fragment.BaseFragment;
import com.google.android.material.internal.FlowLayout;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.Anchor;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.databinding.FragmentSearchUserBinding;
import com.zalveren.miaolive.model.CityAnchor;
import com.zalveren.miaolive.model.Search;
import com.zalveren.miaolive.model.SearchData;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SearchActivity;
import com.zalveren.miaolive.ui.activity.UserCenterActivity;
import com.zalveren.miaolive.ui.adapter.SearchAdapter;
import com.zalveren.miaolive.ui.adapter.SearchAnchorAdapter;
import com.zalveren.miaolive.ui.view.DividerGridItemDecoration;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.KeyboardUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchUserFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSearchUserBinding binding;

    private SearchAdapter searchAdapter;

    private SearchAnchorAdapter recommendAdapter;

    /**
     * Created in onCreate and refilled in place; searchAdapter is built around this same list
     * object in onViewCreated.
     */
    private List<Search> searchResults;

    private List<CityAnchor> recommendAnchors;

    /**
     * Set by showHistory; onClick reads chip tags as indexes into this list.
     */
    private List<String> historyUsers;

    /**
     * totalPages is overwritten by every delivered page, and load-more stops once nextPage exceeds
     * it.
     */
    private int nextPage = 1;
    private int totalPages = 1;


    /**
     * 保存搜索记录
     *
     * @param user 搜索的用户名
     */
    private void saveHistory(@NonNull String user) {
        // An empty term returns early, so an empty term is never stored.
        if (TextUtils.isEmpty(user)) {
            return;
        }
        int uid = User.get().getIdx();
        List<String> users = loadHistory();
        // Moves a repeated term to the front and otherwise inserts it there. Example: stored
        // "a,b,c" plus a search for "c" gives "c,a,b".
        if (users.size() == 0) {
            users.add(user);
        } else {
            boolean isExistUser = false;
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).equals(user)) {
                    users.remove(i);
                    users.add(0, user);
                    isExistUser = true;
                    break;
                }
            }
            if (!isExistUser) {
                users.add(0, user);
            }
        }
        StringBuilder builder = new StringBuilder();
        int loop = users.size();
        // Only the ten most recent terms are written back; older ones are dropped.
        if (loop > 10) {
            loop = 10;
        }
        for (int i = 0; i < loop; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(users.get(i));
        }
        // The key is the bare user idx, whereas the city tab appends "city" to it, so the two
        // histories are stored apart.
        MmkvPrefs.putString(String.valueOf(uid), builder.toString());
    }

    /**
     * 清除搜索记录
     */
    private void clearHistory() {
        int uid = User.get().getIdx();
        // An empty string reads back as no history in loadHistory.
        MmkvPrefs.putString(String.valueOf(uid), "");
        ViewGroup flowLayout = binding.searchContainer.findViewById(R.id.flow_search_record);
        flowLayout.removeAllViews();
        binding.searchContainer.setVisibility(View.GONE);
    }

    /**
     * 加载搜索记录
     *
     * @return 搜索记录列表
     */
    @NonNull
    private List<String> loadHistory() {
        List<String> users = new ArrayList<>();
        String result = MmkvPrefs.getString(String.valueOf(User.get().getIdx()), "");
        // Without the empty check, split would return a single empty term.
        if (!TextUtils.isEmpty(result)) {
            users.addAll(Arrays.asList(result.split(",")));
        }
        return users;
    }

    private void incrementPage() {
        nextPage += 1;
    }

    /**
     * Asks LiveApi for the user's current online info and builds an intent from its room type.
     * Type 0 gets an Anchor with the flv, room, user and server values plus the result's small
     * picture. Type 2 gets a voice-room intent, and type 1 a room intent by room and server id.
     * Any other type leaves the intent null, so nothing opens. Failures go to
     * SearchUserPageErrorHandler with this fragment and the user idx.
     */
    private void openRoom(int userIdx, Search search) {

        LiveApi.getOnlineInfoByUser(userIdx)
                .to(RxLife.toMain(this))
                .subscribe(online -> {
                    Intent intent = null;
                    switch (online.getRoomType()) {
                        case 0:
                            Anchor anchor = new Anchor();
                            anchor.setFlv(online.getFlv());
                            anchor.setRoomId(online.getRoomId());
                            anchor.setUserIdx(online.getUserIdx());
                            anchor.setServerId(online.getServerId());
                            anchor.setBigPic(search.getSmallPic());
                            intent = RoomActivity.getIntent(getActivity(), anchor);
                            break;
                        case 2:
                            intent = RoomActivity.getVoiceIntent(getActivity(), online.getRoomId(),
                                    online.getServerId(), search.getNickname(), search.getSmallPic(), search.getUserIdx());
                            break;
                        case 1:
                            intent = RoomActivity.getIntent(getActivity(), online.getRoomId(),
                                    online.getServerId(), search.getNickname(), search.getSmallPic());
                            break;
                    }
                    if (intent != null)
                        startActivity(intent);
                }, new SearchUserPageErrorHandler(this, userIdx));
    }

    /**
     * Posts the term, page and current user idx. doFinally stops the loading indicator after both
     * success and failure. Failures go to SearchUserErrorHandler, built with this fragment.
     */
    private void searchPage(String user, int page) {
        RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/uinfo/search"));
        request.add("where", user);
        request.add("page", page);
        request.add("useridx", User.get().getIdx());
        request.asResponse(SearchData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.userList.setLoading(false))
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // On success it hides the history, empty and no-result panels and shows the
                    // list. It then saves the term, clears results only for page 1, appends the
                    // page and advances nextPage.
                    binding.searchContainer.setVisibility(View.GONE);
                    binding.emptyContainer.setVisibility(View.GONE);
                    binding.noResultBinding.noResultLayout.setVisibility(View.GONE);
                    binding.userList.setVisibility(View.VISIBLE);
                    saveHistory(user);
                    totalPages = data.getTotalPage();
                    if (page == 1) {
                        searchResults.clear();
                    }
                    searchResults.addAll(data.getList());
                    searchAdapter.notifyDataSetChanged();
                    incrementPage();
                }, new SearchUserErrorHandler(this));
    }

    /**
     * Rereads history before drawing, so chip tags index the current historyUsers. With no entries
     * it hides the container and returns. Each chip is a TextView tagged with its index and
     * clicked through this fragment.
     */
    private void showHistory() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        historyUsers = loadHistory();
        FlowLayout flowLayout = (FlowLayout) binding.searchContainer.findViewById(R.id.flow_search_record);
        flowLayout.removeAllViews();

        int size = historyUsers.size();
        if (size == 0) {
            binding.searchContainer.setVisibility(View.GONE);
            return;
        }

        int margin = DeviceUtils.dp2px(10);
        int height = DeviceUtils.dp2px(40);
        for (int i = 0; i < size; i++) {
            TextView view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setPadding(margin, 0, margin, 0);
            view.setBackgroundResource(R.drawable.selector_search_city_button);
            view.setTextSize(14);
            view.setText(historyUsers.get(i));
            view.setTextAppearance(activity, R.style.SearchUserButton);
            view.setTag(i);
            view.setOnClickListener(this);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    height);
            flowLayout.addView(view, params);
        }

    }

    /**
     * Code 106 in the message text means no matching user: shows the empty and recommend panels.
     * Other errors only stop loading. A null or non-numeric message counts as another error.
     */
    public boolean onSearchError(Throwable error) throws Exception {
        // 106: no user matches the query
        int code;
        try {
            code = Integer.parseInt(error.getLocalizedMessage());
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (code == 106) {
            binding.searchContainer.setVisibility(View.GONE);
            binding.noResultBinding.noResultLayout.setVisibility(View.VISIBLE);
            binding.userList.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.userList.setLoading(false);
        }
        return false;
    }

    /**
     * The throwable is not read; the method starts UserCenterActivity for useridx and returns
     * true.
     */
    public boolean openUserCenter(int useridx, Throwable throwable) throws Exception {
        startActivity(UserCenterActivity.getIntent(getActivity(), useridx));
        return true;
    }

    /**
     * Refills the list held by recommendAdapter and refreshes it. recommendAdapter exists only
     * after onViewCreated has run with an activity attached.
     */
    public void updateRecommend(List<CityAnchor> data) {
        recommendAnchors.clear();
        recommendAnchors.addAll(data);
        recommendAdapter.notifyDataSetChanged();
    }

    private String query;

    /**
     * Stores the term for load-more and resets paging before asking for page 1.
     */
    public void search(String q) {
        this.query = q;
        nextPage = 1;
        searchPage(q, 1);
    }

    @Override
    public void onClick(View view) {
        // The delete button clears history; any other view with an Integer tag is taken as a
        // history chip.
        if (view.getId() == R.id.search_user_delete) {
            clearHistory();
            return;
        }
        String content = null;
        if (view.getTag() instanceof Integer) {
            int which = ((int) view.getTag());
            if (which < 0 || which > historyUsers.size()) return;
            // The chip text is submitted through the host's search view only when the host is a
            // SearchActivity.
            if (getActivity() instanceof  SearchActivity) {
                content = historyUsers.get(which);
                ((SearchActivity) getActivity()).getSearchView().setQuery(content, true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before any view, so they persist across view recreation and exist
        // when the adapters are built.
        recommendAnchors = new ArrayList<>();
        searchResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchAdapter is null when onViewCreated never ran or returned early without an
        // activity.
        if (searchAdapter != null) {
            searchAdapter.stopAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an attached activity nothing is wired up and both adapters stay null.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The recommend grid lives in searchResultList with three columns, and any scroll-state
        // change there hides the soft keyboard.
        recommendAdapter = new SearchAnchorAdapter(recommendAnchors, activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.searchResultList.addItemDecoration(new DividerGridItemDecoration(activity));
        binding.searchResultList.setLayoutManager(layoutManager);
        binding.searchResultList.setAdapter(recommendAdapter);
        binding.searchResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                KeyboardUtils.hideKeyboardForActivity(activity);
            }
        });

        searchAdapter = new SearchAdapter(activity, searchResults);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        binding.userList.setLayoutManager(lm);
        binding.userList.addItemDecoration(new DividerItemDecoration(getContext(), lm.getOrientation()));
        binding.userList.setAdapter(searchAdapter);
        // Load-more returns false once nextPage passes totalPages; otherwise it requests nextPage
        // for the stored query and returns true.
        binding.userList.setOnLoadMoreListener(() -> {
            if (nextPage > totalPages) {
                return false;
            }
            searchPage(query, nextPage);
            return true;
        });
        showHistory();

        // Tapping a result opens that user's room through openRoom.
        searchAdapter.setClickListener(search -> {
            openRoom(search.getUserIdx(), search);
        });
    }

}
