/*
 * Holds the single VoiceTalkView of the guest layout, handed in already cast by the implementation
 * class through the protected constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.voiceroom.view.VoiceTalkView;

public abstract class RvGuestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VoiceTalkView voiceTalkView;
  @NonNull
  public final VoiceTalkView talkView;

  protected RvGuestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoiceTalkView voiceTalkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceTalkView = voiceTalkView;
    // talkView is a second name for the same VoiceTalkView object, not a separate view.
    this.talkView = voiceTalkView;
  }
}
