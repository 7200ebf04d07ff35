/*
 * Exposes the views of the SVGA animation fragment: an included head layout binding, an
 * SVGAImageView and a content ConstraintLayout. The constructor stores them, registers the include
 * as a contained binding, and adds rootLayout as an alias.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaAnimFragmentBinding extends ViewDataBinding {

  @NonNull public final IncludeSvgaHeadLayoutBinding headLayout;

  @NonNull public final SVGAImageView svgaImage;

  @NonNull public final ConstraintLayout clContent;
  @NonNull
  public final ConstraintLayout rootLayout;

  protected SvgaAnimFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSvgaHeadLayoutBinding headLayout, SVGAImageView svgaImage,
      ConstraintLayout clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    // Makes this binding the parent of the included head layout, so rebind requests from
    // headLayout go through this binding.
    setContainedBinding(this.headLayout);
    this.svgaImage = svgaImage;
    this.clContent = clContent;
    // rootLayout is the same object as clContent, the content ConstraintLayout passed to the
    // constructor.
    this.rootLayout = clContent;
  }
}
