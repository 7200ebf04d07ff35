/*
 * Callback for a click on a view inside a list row, given that view and the row's index.
 */
package com.zalveren.miaolive.base;

import android.view.View;

/**
 * Click on a view inside a list row; position is the row's index.
 */
public interface OnItemClickListener {
    void onClick(View view, int position);
}
