/*
 * Binds the back row, top bar and detail RecyclerView of a ServiceSupervisionDetailActivity from
 * its layout, each as a required view cast to its field type. Unbind clears the three fields
 * again.
 */
package com.syrelio.tianshuisupervise.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class ServiceSupervisionDetailActivity$$ViewBinder<T extends ServiceSupervisionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // A layout without recycle_service_detail makes binding throw with this field description.
    view = finder.findRequiredView(source, R.id.recycle_service_detail, "field 'recycle_service_detail'");
    target.recycle_service_detail = finder.castView(view, R.id.recycle_service_detail, "field 'recycle_service_detail'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no reference to these views.
    target.linear_back = null;
    target.relative_top = null;
    target.recycle_service_detail = null;
  }
}
