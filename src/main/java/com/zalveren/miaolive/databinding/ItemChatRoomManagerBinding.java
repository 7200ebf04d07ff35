/*
 * Declares the avatar PhotoView and the nameText and idText TextViews of an inflated item, plus
 * the bindable listener mL and the boxed position mPos. The subclass's setL and setPos store these
 * and mark them dirty; the getters only return the stored values, which are null until set.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemChatRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @Bindable
  protected OnItemClickListener mL;

  @Bindable
  protected Integer mPos;

  protected ItemChatRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatar, TextView nameText, TextView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.idText = idText;
  }

  public abstract void setL(@Nullable OnItemClickListener l);
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public OnItemClickListener getL() {
    return mL;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }
}
