package com.app.ui.view;

public interface OnLoadMoreListener {
    /**
     *
     * @return the State represent if is loading more data now
     */
    boolean onLoadMore();
}
