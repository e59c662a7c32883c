/*
 * Fills a ServiceSupervisionActivity's view fields from its layout and clears them on unbind. Each
 * id is required, so a missing one makes binding throw with the field description in the message.
 */
package com.syrelio.tianshuisupervise.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class ServiceSupervisionActivity$$ViewBinder<T extends ServiceSupervisionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // view_bg1 and view_bg2 are declared as plain View, so the found view is stored without a
    // castView step.
    view = finder.findRequiredView(source, R.id.view_bg1, "field 'view_bg1'");
    target.view_bg1 = view;
    view = finder.findRequiredView(source, R.id.view_bg2, "field 'view_bg2'");
    target.view_bg2 = view;
    view = finder.findRequiredView(source, R.id.recycle_service, "field 'recycle_service'");
    // castView converts to the field's type, RecyclerView here, and fails with the field
    // description if the view in the layout is of another type.
    target.recycle_service = finder.castView(view, R.id.recycle_service, "field 'recycle_service'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relative_title'");
    target.relative_title = finder.castView(view, R.id.relative_title, "field 'relative_title'");
  }

  @Override
  public void unbind(T target) {
    target.linear_back = null;
    target.relative_top = null;
    target.view_bg1 = null;
    target.view_bg2 = null;
    target.recycle_service = null;
    target.relative_title = null;
  }
}
