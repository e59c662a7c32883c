/*
 * Adds spacing around grid items: outside the last row, each item gets spaceHorizontal above and
 * below, and items outside the first column also get left on their left side. Last-row items get
 * no offsets. The layout manager is cast to GridLayoutManager, so any other manager throws
 * ClassCastException.
 */
package com.syrelio.tianshuisupervise.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceHorizontal,left;

    public MyGridItemDecoration(int spaceHorizontal,int left, Context context) {
        this.spaceHorizontal = dipToPx(spaceHorizontal,context);
        this.left = dipToPx(left,context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前子View的位置
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        //获取item数量
        int itemCount = parent.getAdapter().getItemCount();
        // 如果是最后一行，则不设置间距
        if (isLastLine(childAdapterPosition, spanCount, itemCount)) {
            // Returning leaves outRect at zero, since RecyclerView clears it before each
            // decoration call.
            return;
        }

        //获取列
        int i = childAdapterPosition % spanCount;
        if(i == 0){
            outRect.set(0, spaceHorizontal, 0, spaceHorizontal);
        }else {
            outRect.set(left, spaceHorizontal, 0, spaceHorizontal);
        }
    }

    //判断是否是最后一行
    private boolean isLastLine(int pos, int spanCount, int mCount) {
        int lineCount, curLine;
        if (mCount % spanCount == 0) { //适配item行数不能被列数整除的情况
            lineCount = mCount / spanCount;
        } else {
            lineCount = mCount / spanCount + 1;
        }
        if ((pos + 1) % spanCount == 0) {
            curLine = (pos + 1) / spanCount;
        } else {
            curLine = (pos + 1) / spanCount + 1;
        }
        return curLine == lineCount;
    }

    private int dipToPx(int dip, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dip + 0.5f);
    }

}
