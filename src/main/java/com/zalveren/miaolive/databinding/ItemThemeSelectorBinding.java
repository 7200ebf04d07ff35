/*
 * Abstract binding for a theme selector item that exposes three icons and a label, plus bindable
 * position and listener fields. Subclasses implement the setters so that they also mark the
 * binding dirty. The getters return whatever was last stored, or null before any set.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThemeSelectorBinding extends ViewDataBinding {
    /**
     * The subclass's click handler reads this field when a click happens, so it may still be null
     * at that point.
     */
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected com.zalveren.miaolive.base.OnItemClickListener mListener;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ImageView themeIcon;
    @NonNull
    public final ImageView switchIcon;
    @NonNull
    public final TextView roomThemeText;

    protected ItemThemeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectedIcon
        , ImageView themeIcon
        , ImageView switchIcon
        , TextView roomThemeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.themeIcon = themeIcon;
        this.switchIcon = switchIcon;
        this.roomThemeText = roomThemeText;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    public abstract void setListener(@Nullable com.zalveren.miaolive.base.OnItemClickListener Listener);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public com.zalveren.miaolive.base.OnItemClickListener getListener() {
    return mListener;
  }
}
