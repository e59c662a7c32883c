/*
 * Binds MsgFragment's swipe list, confirm text and add image by ID, casting each found view to its
 * field's type. unbind clears the three fields so the fragment stops holding them.
 */
package com.syrelio.tianshuisupervise.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout ID recycle_msg is the same one MsgActivity's list uses, but here the view must be
    // a SwipeRecyclerView.
    view = finder.findRequiredView(source, R.id.recycle_msg, "field 'recycleMsg'");
    target.recycleMsg = (SwipeRecyclerView) finder.castView(view, R.id.recycle_msg, "field 'recycleMsg'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = (ImageView) finder.castView(view, R.id.img_add, "field 'imgAdd'");
  }

  @Override
  public void unbind(T target) {
    target.recycleMsg = null;
    target.tvSure = null;
    target.imgAdd = null;
  }
}
