/*
 * Callback contract that receives page positions on selection and on change.
 */
package com.zalveren.miaolive.callback;

/**
 * desc   : 页面变化监听
 */
public interface PageListener {
    void onPageSelected(int position);
    void onPageChanged(int position);
}
