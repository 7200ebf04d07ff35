// Stand-in for Transferee's TransferConfig (com.hitomi.tilibrary.transfer), which no registry serves:
// what the viewer shows (the url bound to the image view it opens from) and its image loader.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

public final class TransferConfig {

    final ImageView originImageView;
    final String sourceUrl;
    final ImageLoader imageLoader;

    private TransferConfig(ImageView originImageView, String sourceUrl, ImageLoader imageLoader) {
        this.originImageView = originImageView;
        this.sourceUrl = sourceUrl;
        this.imageLoader = imageLoader;
    }

    public static Builder build() {
        return new Builder();
    }

    public static final class Builder {
        private ImageLoader imageLoader;

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            return new TransferConfig(imageView, sourceUrl, imageLoader);
        }
    }
}
