/*
 * Copies the view references a PowerActivity needs from its layout into the activity's fields, and
 * clears them again on unbind. Each required view is looked up by id and then cast to the field's
 * declared type.
 */
package com.syrelio.tianshuisupervise.power;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class PowerActivity$$ViewBinder<T extends PowerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.linear_storage, "field 'linear_storage'");
    target.linear_storage = finder.castView(view, R.id.linear_storage, "field 'linear_storage'");
    view = finder.findRequiredView(source, R.id.linear_camera, "field 'linear_camera'");
    target.linear_camera = finder.castView(view, R.id.linear_camera, "field 'linear_camera'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views.
    target.linear_back = null;
    target.relative_top = null;
    target.linear_storage = null;
    target.linear_camera = null;
    target.tv_setting = null;
  }
}
