/*
 * Binds the four views that MsgActivity uses, looking each one up by ID. bind finds each required
 * view in source through the finder, casts it to the field's type and stores it on the target.
 * unbind sets those same fields back to null. The binding runs through ButterKnife.bind, which has
 * to come after the content view is set.
 */
package com.syrelio.tianshuisupervise.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

/**
 * The quoted field names in the description strings are what the finder reports when a view is
 * missing or has the wrong type.
 */
public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.linear_add, "field 'linear_add'");
    target.linear_add = (LinearLayout) finder.castView(view, R.id.linear_add, "field 'linear_add'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.recycle_msg, "field 'recycle_msg'");
    target.recycle_msg = (RecyclerView) finder.castView(view, R.id.recycle_msg, "field 'recycle_msg'");
  }

  @Override
  public void unbind(T target) {
    target.linear_back = null;
    target.linear_add = null;
    target.relative_top = null;
    target.recycle_msg = null;
  }
}
