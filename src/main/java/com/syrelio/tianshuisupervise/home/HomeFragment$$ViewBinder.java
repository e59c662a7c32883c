/*
 * Copies the home screen's views into a HomeFragment's fields and clears them again. bind looks up
 * each id in source through the Finder and casts the view to the field's declared type. unbind
 * sets the same twelve fields back to null, so the fragment's view references are only usable
 * between the two calls.
 */
package com.syrelio.tianshuisupervise.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails, naming the field in its message, when the
   * id is missing from source. castView then converts the found View to the field's type, so an id
   * that points at a different widget class fails here rather than later inside the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.relative_bg, "field 'relativeBg'");
    target.relativeBg = finder.castView(view, R.id.relative_bg, "field 'relativeBg'");
    view = finder.findRequiredView(source, R.id.tv_qy_num, "field 'tv_qy_num'");
    target.tv_qy_num = finder.castView(view, R.id.tv_qy_num, "field 'tv_qy_num'");
    view = finder.findRequiredView(source, R.id.tv_ren_num, "field 'tv_ren_num'");
    target.tv_ren_num = finder.castView(view, R.id.tv_ren_num, "field 'tv_ren_num'");
    view = finder.findRequiredView(source, R.id.linear_home_1, "field 'linear_home_1'");
    target.linear_home_1 = finder.castView(view, R.id.linear_home_1, "field 'linear_home_1'");
    view = finder.findRequiredView(source, R.id.linear_home_2, "field 'linear_home_2'");
    target.linear_home_2 = finder.castView(view, R.id.linear_home_2, "field 'linear_home_2'");
    view = finder.findRequiredView(source, R.id.linear_home_3, "field 'linear_home_3'");
    target.linear_home_3 = finder.castView(view, R.id.linear_home_3, "field 'linear_home_3'");
    view = finder.findRequiredView(source, R.id.linear_home_4, "field 'linear_home_4'");
    target.linear_home_4 = finder.castView(view, R.id.linear_home_4, "field 'linear_home_4'");
    view = finder.findRequiredView(source, R.id.linear_home_5, "field 'linear_home_5'");
    target.linear_home_5 = finder.castView(view, R.id.linear_home_5, "field 'linear_home_5'");
    view = finder.findRequiredView(source, R.id.linear_home_6, "field 'linear_home_6'");
    target.linear_home_6 = finder.castView(view, R.id.linear_home_6, "field 'linear_home_6'");
    view = finder.findRequiredView(source, R.id.linear_home_7, "field 'linear_home_7'");
    target.linear_home_7 = finder.castView(view, R.id.linear_home_7, "field 'linear_home_7'");
    view = finder.findRequiredView(source, R.id.linear_home_8, "field 'linear_home_8'");
    target.linear_home_8 = finder.castView(view, R.id.linear_home_8, "field 'linear_home_8'");
  }

  /**
   * Nulls the fields in the same order bind filled them; any fragment code that runs after this
   * sees null views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.relativeBg = null;
    target.tv_qy_num = null;
    target.tv_ren_num = null;
    target.linear_home_1 = null;
    target.linear_home_2 = null;
    target.linear_home_3 = null;
    target.linear_home_4 = null;
    target.linear_home_5 = null;
    target.linear_home_6 = null;
    target.linear_home_7 = null;
    target.linear_home_8 = null;
  }
}
