/*
 * Adapts a list of ads to RecyclerView pages, each a full-size centre-cropped photo. With two or
 * more ads the adapter reports Integer.MAX_VALUE pages and maps page p to ad p % size. A tap
 * reports the mapped ad index, never the raw page number. A single ad gives one page, and a null
 * or empty list gives none.
 */
package com.zalveren.miaolive.ui.view.viewpager2banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.model.AdInfo;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.OnItemClickListener;

import java.util.List;

/**
 * Banner pages, one picture per ad. With more than one ad the pages repeat without end, so the
 * banner can keep turning forward; page p shows ad p % size and taps report that ad's index.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.Holder> {

    private final Context context;
    /**
     * Held as given, not copied. Positions are mapped against its current size on every bind.
     */
    private final List<AdInfo> ads;
    private OnItemClickListener itemClickListener;

    public BannerAdapter(Context context, List<AdInfo> ads) {
        this.context = context;
        this.ads = ads;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        int size = ads == null ? 0 : ads.size();
        // Two or more ads give Integer.MAX_VALUE pages. One ad gives exactly 1 page, so a single
        // banner cannot be swiped, and zero gives 0.
        return size > 1 ? Integer.MAX_VALUE : size;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoView image = new PhotoView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // For example, page 7 with 3 ads shows ad 1. onBindViewHolder is only reached when
        // getItemCount is above zero, so ads.size() is not 0 here.
        int index = position % ads.size();
        holder.image.setImage(ads.get(index).getImageUrl());
        // The index is captured per bind, so a recycled view reports the ad it currently shows.
        holder.image.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(v, index);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final PhotoView image;

        Holder(PhotoView image) {
            super(image);
            this.image = image;
        }
    }
}
