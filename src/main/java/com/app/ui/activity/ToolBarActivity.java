/*
 * Wraps every screen layout in a common frame with a toolbar. Calling setContentView with a layout
 * id inflates the toolbar frame, then inflates the given layout into its container. The title
 * comes from initTitle and is shown in a separate TextView instead of the toolbar's own title. An
 * up arrow is shown unless setShowArrow(false) runs before setContentView, and pressing it
 * finishes the activity.
 */
package com.app.ui.activity;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.hudong.qianmeng.R;

public class ToolBarActivity extends MobileActivity {

  protected ViewGroup mContainer;
  protected Toolbar toolbar;
  protected TextView toolBarTitle;
  private boolean showArrow = true;
  protected ActionBar actionBar;

  protected void initContentView() {
    // Calls the superclass version so it does not recurse into the override below.
    super.setContentView(R.layout.toolbar_activity);
    mContainer = (ViewGroup) findViewById(R.id.container);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolBarTitle = (TextView) findViewById(R.id.toolbar_title);
    // Clears the toolbar's built-in title so only toolBarTitle shows text.
    toolbar.setTitle("");
    setTitle(initTitle());
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    if (null != actionBar && showArrow) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  //子类重写以提供标题
  protected ActivityTitle initTitle() {
    return new ActivityTitle("");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The activity finishes, and the item is still passed to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    initContentView();
    getLayoutInflater().inflate(layoutResID, mContainer, true);

  }

  public void setShowArrow(boolean showArrow) {
    this.showArrow = showArrow;
  }


  public void setTitle(ActivityTitle title) {
    if (null == title) {
      return;
    }
    setTitle(title.resolve(this));
  }

  @Override
  public void setTitle(CharSequence title) {
    // Before initContentView, toolBarTitle is null and the title is dropped, not stored for later.
    if (null != toolBarTitle) {
      toolBarTitle.setText(title);

    }
  }

  @Override
  public void setTitle(int titleId) {
    if (null != toolBarTitle) {
      toolBarTitle.setText(titleId);
    }
  }
}
