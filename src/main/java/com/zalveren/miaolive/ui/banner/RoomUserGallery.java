/*
 * Builds a horizontal strip over a list of room users: the constructor makes the GalleryAdapter
 * and attaches it to the given RecyclerView, and click listeners go straight to that adapter.
 */
package com.zalveren.miaolive.ui.banner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.adapter.GalleryAdapter;

import java.util.ArrayList;

/**
 * The row of room users' avatars at the top of a room: puts a GalleryAdapter over the room's user
 * list into the given RecyclerView, laid out horizontally, and passes avatar taps on.
 */
public class RoomUserGallery {

    private final GalleryAdapter adapter;

    /**
     * Everything is wired here, so the RecyclerView shows the given users as soon as this object
     * exists.
     */
    public RoomUserGallery(FragmentActivity activity, RecyclerView recyclerView, ArrayList<RoomUser> users) {
        adapter = new GalleryAdapter(activity, users);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public GalleryAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(ItemClickListener<RoomUser> listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Only forwards to setOnItemClickListener, so both setters reach the adapter the same way.
     */
    public void setItemListener(ItemClickListener<RoomUser> listener) {
        setOnItemClickListener(listener);
    }
}
