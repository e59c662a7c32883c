/*
 * Draws a divider drawable under every attached child of a RecyclerView and reserves spaceVertical
 * above and below each item. In a GridLayoutManager, the first column's line starts 15dp in from
 * the left and the last column's ends 15dp short of the right; other children, and every child
 * under other layout managers, get the line across their width plus the drawable's width. Column
 * and row come from each child's index among the attached children, not its adapter position.
 */
package com.syrelio.tianshuisupervise.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The intrinsic height of this drawable sets the line thickness, and its intrinsic width sets
     * how far a line runs past a child's right edge.
     */
    private Drawable mDivider;
    //Context
    private Context mContext;
    /*
     * 各item之间的间距
     */
    private int spaceVertical;
    private int spaceHorizontal;


    /**
     * With this constructor both spacings stay 0, so getItemOffsets adds no space.
     */
    public DividerItemDecoration(Context mContext) {
        this.mContext = mContext;
        mDivider = mContext.getResources().getDrawable(R.drawable.divider_decoration);
    }

    /**
     * Rounds dp to px half up: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dipToPx(int dip, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (density * dip + 0.5f);
    }

    public DividerItemDecoration(int spaceHorizontal, int spaceVertical, Context context) {
        this.spaceVertical = dipToPx(spaceVertical, context);
        this.spaceHorizontal = dipToPx(spaceHorizontal, context);
        this.mContext = context;
        mDivider = mContext.getResources().getDrawable(R.drawable.divider_decoration);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the lines under each child are drawn here.
        drawHorizontal(c, parent);
    }

    /**
     * Returns -1 for anything but GridLayoutManager, so the column checks all fail and
     * drawHorizontal takes its default branch.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // With spanCount 3, indices 0, 3 and 6 are first column and 2, 5 and 8 last. With
            // spanCount 1, no index counts as first and every index counts as last, so each line
            // loses 15dp on the right only.
            if(isFirstColum(parent,i,getSpanCount(parent),childCount)){
                int left = child.getLeft()+dip2px(15);
                int right = child.getRight() + params.rightMargin
                        + mDivider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }else if(isLastColum(parent,i,getSpanCount(parent),childCount)){
                int left = child.getLeft();
                int right = child.getRight() - dip2px(15);
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }else{
                int left = child.getLeft();
                int right = child.getRight()
                        + mDivider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();

            // In the first row, the index is below spanCount, and the line starts below the
            // child's top padding; with -1 from getSpanCount no index qualifies.
            if (i < getSpanCount(parent)) {
                int top = child.getTop();
                top += child.getPaddingTop();
                final int bottom = child.getBottom();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else if (isLastRaw(parent, i, getSpanCount(parent), childCount)) {
                final int top = child.getTop();
                int bottom = child.getBottom();
                bottom -= child.getPaddingBottom();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else {
                final int top = child.getTop();
                final int bottom = child.getBottom();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * 判断是否是第一列
     */
    private boolean isFirstColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            if((pos+1) % spanCount == 1){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是最后一列
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            if((pos+1) % spanCount == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Example: 7 children with spanCount 3 give reminder 1, so only index 6 is in the last
            // row; with 6 children reminder is 0 and indices 3 to 5 are.
            int reminder = childCount % spanCount;
            if (pos >= childCount - (reminder==0?spanCount:reminder))
                return true;
        }
        return false;
    }

    /**
     * This older overload is reached through RecyclerView's default four-argument getItemOffsets;
     * every item gets the same top and bottom space and none on the left or right.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, spaceVertical, 0, spaceVertical);
    }

    /**
     * Despite the parameter name, takes a dp value and returns px, rounded the same way as
     * dipToPx.
     */
    public int dip2px(float density) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (density * scale + 0.5f);
    }
}
