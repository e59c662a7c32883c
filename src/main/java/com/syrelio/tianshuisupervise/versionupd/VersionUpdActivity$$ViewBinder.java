/*
 * Looks up four required views in the activity's layout by id, casts each to the type of its
 * matching field on the target, and stores it there. Unbind sets the same four fields back to
 * null. Bind has to run before the activity touches any of these fields.
 */
package com.syrelio.tianshuisupervise.versionupd;

import android.view.View;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class VersionUpdActivity$$ViewBinder<T extends com.syrelio.tianshuisupervise.versionupd.VersionUpdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if the id is absent, and the quoted label names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_upd, "field 'tv_upd'");
    target.tv_upd = finder.castView(view, R.id.tv_upd, "field 'tv_upd'");
  }

  @Override
  public void unbind(T target) {
    target.linear_back = null;
    target.relative_top = null;
    target.tv_version = null;
    target.tv_upd = null;
  }
}
