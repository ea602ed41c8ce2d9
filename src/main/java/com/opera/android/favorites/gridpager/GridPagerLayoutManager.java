/*
 * Pages a horizontal grid whose span count is rows, treating every rows*columns items as one page.
 * currentPage is recomputed from the first visible item after each layout and whenever scrolling
 * goes idle.
 */
package com.opera.android.favorites.gridpager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lays the favorites out in horizontal pages of rows by columns cells and keeps track of the page
 * shown. {@link #currentPage} is updated whenever scrolling settles.
 */
public class GridPagerLayoutManager extends GridLayoutManager {
    public final int rows;
    public final int columns;
    public int currentPage;

    public GridPagerLayoutManager(Context context, int rows, int columns) {
        super(context, rows, HORIZONTAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    public int getPageSize() {
        return rows * columns;
    }

    public int getPageCount() {
        int size = getPageSize();
        // Ceiling division: 10 items with 2 rows by 4 columns give (10 + 7) / 8 = 2 pages, and a
        // page size of zero gives 0 pages.
        return size == 0 ? 0 : (getItemCount() + size - 1) / size;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCurrentPage();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateCurrentPage();
    }

    private void updateCurrentPage() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            // Falls back to a partly visible item when none is fully shown; if there is neither,
            // or the page size is 0, currentPage keeps its old value.
            first = findFirstVisibleItemPosition();
        }
        int size = getPageSize();
        if (first != RecyclerView.NO_POSITION && size > 0) {
            currentPage = first / size;
        }
    }
}
