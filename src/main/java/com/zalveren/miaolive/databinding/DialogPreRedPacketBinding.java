/*
 * Declares the view-holder base for a dialog layout. The generated subclass locates four child
 * views and passes them to the constructor, which stores them in public final fields that callers
 * use directly. The click-listener setter is left abstract for the subclass to implement.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogPreRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView packetList;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView sendButton;

  /**
   * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
   * observable fields the subclass tracks; DialogPreRedPacketBindingImpl passes 0.
   */
  protected DialogPreRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView packetList, LinearLayout titleLayout,
      TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.packetList = packetList;
    this.titleLayout = titleLayout;
    this.sendButton = sendButton;
  }

  public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
