/*
 * Holds typed references to a select ImageView, a nickname TextView and a head PhotoView of one
 * layout. A subclass locates the three views and passes them in the order selectImage,
 * nicknameText, headImage.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemSuggestFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final PhotoView headImage;

  protected ItemSuggestFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectImage, TextView nicknameText, PhotoView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImage = selectImage;
    this.nicknameText = nicknameText;
    this.headImage = headImage;
  }
}
