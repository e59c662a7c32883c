/*
 * Adds a fixed gap below every RecyclerView item.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表纵向间隔
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, in pixels, so the last item also gets the gap below it.
        outRect.bottom = space;
    }
}
