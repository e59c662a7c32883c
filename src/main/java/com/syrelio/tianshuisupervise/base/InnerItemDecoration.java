package com.syrelio.tianshuisupervise.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets for a two-column list: spaceVertical above and below each item and spaceHorizontal left
 * of the second column. The first row gets no top space and the last row no bottom space.
 */
public class InnerItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceVertical;
    private int spaceHorizontal;


    public InnerItemDecoration(int spaceHorizontal, int spaceVertical, Context context) {
        this.spaceVertical = dipToPx(spaceVertical,context);
        this.spaceHorizontal = dipToPx(spaceHorizontal,context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int heightNum = 2;
        //获取当前子View的位置
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        //获取item数量
        int itemCount = parent.getAdapter().getItemCount();
        outRect.set(0, spaceVertical, 0, spaceVertical);
        //第一行顶部不留间距
        if(childAdapterPosition < heightNum){
            outRect.top = 0;
        }
        //获取列
        int i = childAdapterPosition % 2;
        if(i == 0){
            outRect.left = 0;

        }
        if(i == 1){
            outRect.left = spaceHorizontal;
        }
        // Item count is rounded up to whole rows of two. With 5 items, ceil(2.5) * 2 - 2 = 4, so
        // only position 4 is last; with 6 items, positions 4 and 5 are.
        if(childAdapterPosition >= ((int)(Math.ceil(itemCount/2.0) * 2.0) - heightNum)){
            outRect.bottom = 0;

        }

    }

    private int dipToPx(int dip, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dip + 0.5f);
    }

}
