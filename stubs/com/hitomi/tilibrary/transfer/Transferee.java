// Stand-in for Transferee (com.hitomi.tilibrary.transfer), which no registry serves: a plain image
// viewer, a full-screen dialog that shows the bound view's picture at once and then the full image
// the loader delivers; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;

public class Transferee {

    private final Context context;
    private TransferConfig config;
    private OnTransfereeStateChangeListener listener;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    /** A viewer for the given activity. */
    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /** Opens the viewer for the applied config; the listener hears it open and close. */
    public void show(OnTransfereeStateChangeListener listener) {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        this.listener = listener;
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        if (config.originImageView != null) {
            image.setImageDrawable(config.originImageView.getDrawable());
        }
        Dialog viewer = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewer.setContentView(image);
        image.setOnClickListener(v -> viewer.dismiss());
        viewer.setOnShowListener(d -> {
            if (this.listener != null) this.listener.onShow();
        });
        viewer.setOnDismissListener(d -> {
            if (this.listener != null) this.listener.onDismiss();
        });
        dialog = viewer;
        viewer.show();
        load(image, config);
    }

    /** Closes the viewer without calling the listener and lets go of the config. */
    public void destroy() {
        listener = null;
        config = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static void load(ImageView image, TransferConfig config) {
        ImageLoader loader = config.imageLoader;
        if (loader == null || config.sourceUrl == null) {
            return;
        }
        File cached = loader.getCache(config.sourceUrl);
        if (cached != null) {
            display(image, cached);
            return;
        }
        loader.loadSource(config.sourceUrl, new ImageLoader.SourceCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDelivered(int status, File source) {
                if (status == ImageLoader.STATUS_DISPLAY_SUCCESS && source != null) {
                    image.post(() -> display(image, source));
                }
            }
        });
    }

    private static void display(ImageView image, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
    }

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }
}
