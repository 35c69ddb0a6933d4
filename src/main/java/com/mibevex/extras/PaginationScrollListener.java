/*
 * RecyclerView scroll listener that asks a subclass for the next page: whenever the scroll state
 * changes and the subclass reports neither loading nor last page, loadMoreItems runs if the list
 * cannot scroll further down.
 */
package com.mibevex.extras;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 *  Pagination Scroll Listener Class
 * Requests more items when the list can no longer scroll down.
 *
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layout) {
        layoutManager = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // isLoading must report true while a load runs, or each further state change at the bottom
        // calls loadMoreItems again.
        if (!isLoading() && !isLastPage()) {
            // Direction 1 means down; this is false at the bottom and also when all items fit
            // without scrolling.
            if (!recyclerView.canScrollVertically(1)) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
}
