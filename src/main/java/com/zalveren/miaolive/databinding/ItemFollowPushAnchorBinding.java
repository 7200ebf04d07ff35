/*
 * Holds typed references to a follow-push anchor item's content text, name text, head photo view
 * and SwitchCompat. All are final and assigned once from views the subclass constructor has
 * already found, so callers can read them or attach listeners directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemFollowPushAnchorBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final PhotoView head;

  @NonNull
  public final SwitchCompat switchPerson;

  protected ItemFollowPushAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView name, PhotoView head, SwitchCompat switchPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
    this.head = head;
    this.switchPerson = switchPerson;
  }
}
