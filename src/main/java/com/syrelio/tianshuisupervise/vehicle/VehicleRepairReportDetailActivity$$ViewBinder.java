/*
 * Binds VehicleRepairReportDetailActivity's back button, top bar and list view by id in bind,
 * casting each to its field type, and clears all three in unbind. bind must finish before the
 * activity's onCreate uses linear_back and recycle_vehicle_detail.
 */
package com.syrelio.tianshuisupervise.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class VehicleRepairReportDetailActivity$$ViewBinder<T extends VehicleRepairReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.recycle_vehicle_detail, "field 'recycle_vehicle_detail'");
    target.recycle_vehicle_detail = (RecyclerView) finder.castView(view, R.id.recycle_vehicle_detail, "field 'recycle_vehicle_detail'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these three fields are null, so any view access through them afterwards throws.
    target.linear_back = null;
    target.relative_top = null;
    target.recycle_vehicle_detail = null;
  }
}
