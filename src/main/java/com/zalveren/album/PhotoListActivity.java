package com.zalveren.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.zalveren.album.decoration.GridSpacingItemDecoration;
import com.zalveren.album.entity.Crop;
import com.zalveren.album.entity.PhotoAlbum;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.album.media.AlbumLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks one photo from the device's photos (the "all photos" album, newest first): the result's
 * "selectPhotoList" holds it. Extra "crop": the size the caller wants.
 */
public class PhotoListActivity extends AppCompatActivity {

    private final List<PhotoItem> photos = new ArrayList<>();

    public static Intent getIntent(Context context, Crop crop) {
        return new Intent(context, PhotoListActivity.class).putExtra("crop", crop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new GridSpacingItemDecoration(this, 3, 2));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 3));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PhotoItem photo = photos.get(position);
                ImageLoaderHolder.INSTANCE.getLoader().load(photo.getPath(), (ImageView) holder.itemView);
                holder.itemView.setOnClickListener(v -> select(photo));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        grid.setAdapter(adapter);
        setContentView(grid);
        Observable.fromCallable(() -> AlbumLoader.loadAlbums(this, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(albums -> {
                    if (albums.isEmpty()) return;
                    PhotoAlbum all = albums.get(0);
                    photos.addAll(all.getPhotos());
                    adapter.notifyDataSetChanged();
                });
    }

    private void select(PhotoItem photo) {
        ArrayList<PhotoItem> selected = new ArrayList<>();
        selected.add(photo);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", selected));
        finish();
    }
}
