/*
 * Turns a view click into a positional callback: each listener keeps the position it was built
 * with and passes it, with the clicked view, to ClickCallback.onItemClick.
 */
package com.zalveren.miaolive.click;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public BindingClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
