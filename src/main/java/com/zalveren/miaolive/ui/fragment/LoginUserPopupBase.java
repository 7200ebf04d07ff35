/*
 * Popup listing accounts saved as a JSON array under the MMKV key "login_user", shown in reverse
 * of stored order. Choosing a row hands its user and password to the subclass's fillLoginFields
 * and then dismisses the popup. The adapter's other callback removes the row and writes the
 * remaining list back. The popup's userList is shared with the inner layout manager, which sizes
 * the list to at most three rows and dismisses the popup once the list is empty.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.callback.PageListener;
import com.zalveren.miaolive.model.AddUserInfo;
import com.zalveren.miaolive.ui.adapter.LoginUserListAdapter;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoginUserPopupBase extends PopupWindow {

    private LoginUserListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Backs the adapter and the measuring in UserListLayoutManager; removeUser edits it in place.
     */
    private List<AddUserInfo> userList = new ArrayList<>();

    public LoginUserPopupBase(Context context) {
        super(context);
        // Loaded before the views are built so the empty check below can skip all list setup.
        userList.addAll(loadUsers());
        View contentView = View.inflate(context, R.layout.item_login_user_list, null);
        setContentView(contentView);
        setWidth(DeviceUtils.dp2px(330.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.login_user_frame));
        recyclerView = contentView.findViewById(R.id.login_list);
        // With no saved accounts, the adapter and layout manager are never set and adapter stays
        // null.
        if (userList.size() == 0) {
            return;
        }
        adapter = new LoginUserListAdapter(userList);
        adapter.setListener(new PageListener() {
            @Override
            public void onPageSelected(int position) {
                removeUser(position);
            }

            @Override
            public void onPageChanged(int position) {
                // Guards against a position past the end of the list; the popup is dismissed
                // either way.
                if (userList.size() > position) {
                    fillLoginFields(userList.get(position).getUser(), userList.get(position).getPwd());
                }
                dismiss();
            }
        });
        RecyclerView.LayoutManager layoutManager = new UserListLayoutManager(context);
        // Turning auto-measure off makes RecyclerView call the onMeasure override below instead of
        // measuring by itself.
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public abstract void fillLoginFields(String user, String pwd);

    private void removeUser(int position) {
        // Example: with 5 rows, removing index 1 leaves 4 rows and rebinds positions 1 to 3, the
        // rows that moved up.
        userList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, userList.size() - position); // the rows below report their new positions
        Gson gson = new Gson();
        // Persists the list in its current on-screen order, replacing the stored value.
        MmkvPrefs.putString("login_user", gson.toJson(userList));
    }

    private List<AddUserInfo> loadUsers() {
        String json = MmkvPrefs.getString("login_user", "");
        // A missing key comes back as the empty default and yields an empty list.
        if ("".equals(json)) {
            return new ArrayList<>();
        }

        ArrayList<AddUserInfo> addUserInfos = GsonUtils.fromJsonList(json, AddUserInfo[].class);
        // Reversed so the last stored entry is listed first.
        Collections.reverse(addUserInfos);
        return addUserInfos;
    }

    class UserListLayoutManager extends LinearLayoutManager {

        public UserListLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException during layout is printed and swallowed rather than
            // thrown.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            //如果没有item,直接返回
            if (userList.size() == 0) {
                // Reports zero size and dismisses, so removing the last row closes the popup.
                setMeasuredDimension(0, 0);
                dismiss();
                return;
            }

            recyclerView.setVisibility(View.VISIBLE);

            if (state.getItemCount() <= 0) {
                return;
            }
            //由于每个item都是一样的,所以我们取第一个作为模板,测量它的大小
            View scrap = recycler.getViewForPosition(0);
            measureChild(scrap, widthSpec, heightSpec);
            //测量之后,拿到测量的宽高
            int width = View.MeasureSpec.getSize(widthSpec);
            int measuredHeight = scrap.getMeasuredHeight();

            int mGroupCount = userList.size();
            int totalHeight;
            // Height is capped at three rows: with 48 px rows, 5 accounts give 144 px and 2
            // accounts give 96 px.
            if (mGroupCount >= 3 && mGroupCount != 0) {
                totalHeight = measuredHeight * 3;
            } else {
                totalHeight = measuredHeight * mGroupCount;
            }
            setMeasuredDimension(width, totalHeight);
        }
    }
}
