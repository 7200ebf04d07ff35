/*
 * Declares the view fields of a form made of an ID card text field and type label, three PhotoView
 * images, several layouts, and submit and save buttons, plus one bindable click listener. A
 * subclass maps the views and passes them to the protected constructor, which stores each one in a
 * final field. Callers then supply the listener through setClickListener, the only abstract
 * method.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class FragmentManMadeAuthFinishBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText idcardEdit;

  @NonNull
  public final TextView idcardTypeText;

  @NonNull
  public final PhotoView frontPhoto;

  @NonNull
  public final PhotoView behindPhoto;

  @NonNull
  public final PhotoView handPhoto;

  @NonNull
  public final LinearLayout abroadLayout;

  @NonNull
  public final LinearLayout authSuccessLayout;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final RelativeLayout behindLayout;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final RelativeLayout frontLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button saveButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentManMadeAuthFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText idcardEdit, TextView idcardTypeText, PhotoView frontPhoto,
      PhotoView behindPhoto, PhotoView handPhoto, LinearLayout abroadLayout,
      LinearLayout authSuccessLayout, LinearLayout authLayout, RelativeLayout behindLayout,
      RelativeLayout endLayout, RelativeLayout frontLayout, RelativeLayout bottomLayout,
      Button saveButton) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // views are stored only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.idcardEdit = idcardEdit;
    this.idcardTypeText = idcardTypeText;
    this.frontPhoto = frontPhoto;
    this.behindPhoto = behindPhoto;
    this.handPhoto = handPhoto;
    this.abroadLayout = abroadLayout;
    this.authSuccessLayout = authSuccessLayout;
    this.authLayout = authLayout;
    this.behindLayout = behindLayout;
    this.endLayout = endLayout;
    this.frontLayout = frontLayout;
    this.bottomLayout = bottomLayout;
    this.saveButton = saveButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
