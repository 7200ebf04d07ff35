/*
 * Adds a data-binding inflate helper to ToolBarActivity, returning the generated binding class of
 * the caller's layout.
 */
package com.zalveren.miaolive.ui.activity;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.activity.ToolBarActivity;

/**
 * Toolbar screen whose content can be a data-binding layout.
 */
public class BaseActivity extends ToolBarActivity {

    /**
     * Sets up the toolbar frame and inflates the layout into it, like setContentView, returning
     * the layout's binding.
     */
    protected <T extends ViewDataBinding> T bindingInflate(@LayoutRes int layoutId) {
        initContentView();
        // With attachToParent true, the inflated view is added to mContainer. initContentView is
        // called first, as every other content setup here does before using mContainer.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, mContainer, true);
    }
}
