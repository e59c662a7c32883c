/*
 * Binds the views of a clock-in screen to the activity. bind looks up each required view in the
 * source by its resource id and stores it, cast to the field's declared type, in the matching
 * field of the target. unbind sets the same fields back to null. The quoted field description is
 * only the text ButterKnife uses in its error message when a required view is missing.
 */
package com.syrelio.tianshuisupervise.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

/**
 * The generic bound lets bind and unbind assign the activity's package-visible view fields
 * directly, without reflection.
 */
public class HandoverClockInActivity$$ViewBinder<T extends com.syrelio.tianshuisupervise.handover.HandoverClockInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the inflated layout, so
    // a layout without any of these ids breaks binding before the activity uses the field.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.linear_ss, "field 'linear_ss'");
    target.linear_ss = finder.castView(view, R.id.linear_ss, "field 'linear_ss'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // The three background views are declared as plain View, so no cast is needed and the found
    // view is stored as is.
    view = finder.findRequiredView(source, R.id.view_bg1, "field 'view_bg1'");
    target.view_bg1 = view;
    view = finder.findRequiredView(source, R.id.view_bg2, "field 'view_bg2'");
    target.view_bg2 = view;
    view = finder.findRequiredView(source, R.id.view_bg3, "field 'view_bg3'");
    target.view_bg3 = view;
    view = finder.findRequiredView(source, R.id.recycle_handover, "field 'recycle_handover'");
    target.recycle_handover = finder.castView(view, R.id.recycle_handover, "field 'recycle_handover'");
    view = finder.findRequiredView(source, R.id.linear_date, "field 'linear_date'");
    target.linear_date = finder.castView(view, R.id.linear_date, "field 'linear_date'");
    view = finder.findRequiredView(source, R.id.img_date_select, "field 'img_date_select'");
    target.img_date_select = finder.castView(view, R.id.img_date_select, "field 'img_date_select'");
    view = finder.findRequiredView(source, R.id.tv_qy_name, "field 'tv_qy_name'");
    target.tv_qy_name = finder.castView(view, R.id.tv_qy_name, "field 'tv_qy_name'");
    view = finder.findRequiredView(source, R.id.linear_qy, "field 'linear_qy'");
    target.linear_qy = finder.castView(view, R.id.linear_qy, "field 'linear_qy'");
    view = finder.findRequiredView(source, R.id.img_qy_select, "field 'img_qy_select'");
    target.img_qy_select = finder.castView(view, R.id.img_qy_select, "field 'img_qy_select'");
  }

  /**
   * Clears every field that bind assigned, so the activity keeps no references to views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.linear_back = null;
    target.tv_title = null;
    target.tv_data = null;
    target.linear_ss = null;
    target.relative_top = null;
    target.view_bg1 = null;
    target.view_bg2 = null;
    target.view_bg3 = null;
    target.recycle_handover = null;
    target.linear_date = null;
    target.img_date_select = null;
    target.tv_qy_name = null;
    target.linear_qy = null;
    target.img_qy_select = null;
  }
}
