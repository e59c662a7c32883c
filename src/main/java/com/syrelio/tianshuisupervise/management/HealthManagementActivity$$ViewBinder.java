/*
 * Connects the health management screen's fourteen view fields to views in its layout, and clears
 * them again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The
 * activity's onCreate calls ButterKnife.bind(this) before it attaches any listener, so the fields
 * are set by the time they are read.
 */
package com.syrelio.tianshuisupervise.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class HealthManagementActivity$$ViewBinder<T extends HealthManagementActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = (TextView) finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.linear_ss, "field 'linear_ss'");
    target.linear_ss = (LinearLayout) finder.castView(view, R.id.linear_ss, "field 'linear_ss'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // The three background views are declared as plain View, so they are assigned directly without
    // a cast.
    view = finder.findRequiredView(source, R.id.view_bg1, "field 'view_bg1'");
    target.view_bg1 = view;
    view = finder.findRequiredView(source, R.id.view_bg2, "field 'view_bg2'");
    target.view_bg2 = view;
    view = finder.findRequiredView(source, R.id.view_bg3, "field 'view_bg3'");
    target.view_bg3 = view;
    view = finder.findRequiredView(source, R.id.recycle_health_management, "field 'recycle_health_management'");
    target.recycle_health_management = (RecyclerView) finder.castView(view, R.id.recycle_health_management, "field 'recycle_health_management'");
    view = finder.findRequiredView(source, R.id.img_date_select, "field 'img_date_select'");
    target.img_date_select = (ImageView) finder.castView(view, R.id.img_date_select, "field 'img_date_select'");
    view = finder.findRequiredView(source, R.id.linear_date, "field 'linear_date'");
    target.linear_date = (LinearLayout) finder.castView(view, R.id.linear_date, "field 'linear_date'");
    view = finder.findRequiredView(source, R.id.tv_qy_name, "field 'tv_qy_name'");
    target.tv_qy_name = (TextView) finder.castView(view, R.id.tv_qy_name, "field 'tv_qy_name'");
    view = finder.findRequiredView(source, R.id.img_qy_select, "field 'img_qy_select'");
    target.img_qy_select = (ImageView) finder.castView(view, R.id.img_qy_select, "field 'img_qy_select'");
    view = finder.findRequiredView(source, R.id.linear_qy, "field 'linear_qy'");
    target.linear_qy = (LinearLayout) finder.castView(view, R.id.linear_qy, "field 'linear_qy'");
  }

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
    target.recycle_health_management = null;
    target.img_date_select = null;
    target.linear_date = null;
    target.tv_qy_name = null;
    target.img_qy_select = null;
    target.linear_qy = null;
  }
}
