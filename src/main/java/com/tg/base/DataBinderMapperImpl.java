/*
 * Resolves the module's single binding layout, home_fragment_root, to its binding class, and maps
 * its layout tag and two binding variable ids in both directions. Other layouts and ids get null
 * or 0, so a merged mapper can ask other mappers instead.
 */
package com.tg.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.base.BR;
import com.hudong.qianmeng.R;
import com.tg.base.databinding.HomeFragmentRootBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * The data-binding mapper of the com.tg.base module: its one binding layout is the home fragment root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout returns null, so a merged mapper moves on to its other mappers.
    if (layoutId != R.layout.home_fragment_root) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      // A layout inflated without the binding tag on its root cannot be bound.
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/home_fragment_root_0".equals(tag)) {
      // Only the tag string matched here is accepted for this layout; any other tag value falls
      // through to the exception below.
      return new HomeFragmentRootBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for home_fragment_root is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout has no multi-view root form, so the array lookup always gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check above; an unknown tag gives 0.
    return "layout/home_fragment_root_0".equals(tag) ? R.layout.home_fragment_root : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // With the ids in BR, 4 maps to "click" and 12 to "paddingTop"; every other id gives null.
    if (localId == BR.click) {
      return "click";
    }
    return localId == BR.paddingTop ? "paddingTop" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Reported so the merged mapper also consults the library's base adapters mapper.
    return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
