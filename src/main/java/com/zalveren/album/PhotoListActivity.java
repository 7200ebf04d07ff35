/*
 * Builds a three-column grid in code, loads the albums on an IO thread and shows the photos of the
 * first one. A tap runs pickedFile off the main thread, which copies a content URI into the cache
 * and cuts the square when a crop was asked for, then finishes with the new file's path in place
 * of the original. Both background jobs are bound to the activity through RxLife, so results that
 * arrive after it is destroyed are dropped.
 */
package com.zalveren.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.zalveren.album.media.MediaFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks one photo from the device's photos (the "all photos" album, newest first): the result's
 * "selectPhotoList" holds it as a file. Extra "crop": the size of the square the photo is cut to.
 */
public class PhotoListActivity extends AppCompatActivity {

    /**
     * Filled once by the album load; the adapter reads this list directly, so the load must call
     * notifyDataSetChanged after adding to it.
     */
    private final List<PhotoItem> photos = new ArrayList<>();

    /**
     * Static factory; the crop may be null, and select reads it back through the instance
     * getIntent().
     */
    public static Intent getIntent(Context context, Crop crop) {
        return new Intent(context, PhotoListActivity.class).putExtra("crop", crop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // Uses the same column count as the layout manager, with 2 dp gaps.
        grid.addItemDecoration(new GridSpacingItemDecoration(this, 3, 2));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The height is a third of the grid's width so that cells come out close to
                // square: a grid 1080 px wide gives rows 360 px high.
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 3));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PhotoItem photo = photos.get(position);
                ImageLoaderHolder.INSTANCE.getLoader().load(photo.getPath(), (ImageView) holder.itemView);
                // Set again on every bind so that the handler captures the photo now at this
                // position, not one from a recycled row.
                holder.itemView.setOnClickListener(v -> select(photo));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        grid.setAdapter(adapter);
        setContentView(grid);
        // AlbumLoader.loadAlbums runs on the IO scheduler; the result is handled on the main
        // thread, where photos and the adapter may be touched.
        Observable.fromCallable(() -> AlbumLoader.loadAlbums(this, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(albums -> {
                    // No albums means no photos, and the grid stays empty.
                    if (albums.isEmpty()) return;
                    PhotoAlbum all = albums.get(0);
                    photos.addAll(all.getPhotos());
                    adapter.notifyDataSetChanged();
                });
    }

    private void select(PhotoItem photo) {
        // Null when the intent had no crop extra; pickedFile then skips the cutting.
        Crop crop = getIntent().getParcelableExtra("crop");
        // Errors from copying or decoding only print a stack trace; the activity stays open and
        // sets no result.
        Observable.fromCallable(() -> pickedFile(photo.getPath(), crop))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(file -> {
                    ArrayList<PhotoItem> selected = new ArrayList<>();
                    // Keeps the id and date of the tapped photo but points to the produced file,
                    // which may be a cache copy or a crop.
                    selected.add(new PhotoItem(photo.getId(), file.getPath(), photo.getDateTaken()));
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", selected));
                    finish();
                }, Throwable::printStackTrace);
    }

    /**
     * The chosen photo as a file the callers read (a content URI is copied into the cache), cut to the centred square
     * of the crop's size when a crop is asked for.
     */
    private File pickedFile(String path, Crop crop) throws IOException {
        File file = new File(path);
        // A content URI can't be opened as a File, so its bytes are copied into a new cache file
        // named by the current time.
        if (path.startsWith("content://")) {
            file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            MediaFiles.copyUriToFile(this, Uri.parse(path), file);
        }
        if (crop == null) return file;
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // An image that BitmapFactory can't decode is returned whole, without the crop.
        if (bitmap == null) return file;
        // Takes the largest centred square and then scales it: a 4000x3000 photo gives side 3000
        // at offset (500, 0), scaled to 300x300 for a crop of 300.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side), crop.getSize(), crop.getSize(), true);
        // Written as a new JPEG at quality 90 in the cache; the source file is left in place.
        File cropped = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return cropped;
    }
}
