/*
 * Connects VehicleRepairReportActivity's five view fields to its layout in bind and nulls them in
 * unbind. The two background views stay plain View. The others are checked with castView against
 * their declared types, so a layout whose recycle_vehicle is not a RecyclerView fails at bind
 * time.
 */
package com.syrelio.tianshuisupervise.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class VehicleRepairReportActivity$$ViewBinder<T extends VehicleRepairReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.view_bg1, "field 'view_bg1'");
    target.view_bg1 = view;
    view = finder.findRequiredView(source, R.id.view_bg2, "field 'view_bg2'");
    target.view_bg2 = view;
    // recycle_vehicle must be bound before onCreate calls initRecyclerView, which sets its layout
    // manager and adapter.
    view = finder.findRequiredView(source, R.id.recycle_vehicle, "field 'recycle_vehicle'");
    target.recycle_vehicle = (RecyclerView) finder.castView(view, R.id.recycle_vehicle, "field 'recycle_vehicle'");
  }

  @Override
  public void unbind(T target) {
    target.linear_back = null;
    target.relative_top = null;
    target.view_bg1 = null;
    target.view_bg2 = null;
    target.recycle_vehicle = null;
  }
}
