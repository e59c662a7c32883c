/*
 * Binds the nine view fields of UpdPwdActivity to the views in its layout and clears them again.
 * bind looks up each id in source through the finder and casts it to the field's declared type.
 * unbind sets the same nine fields back to null, so any code that reads them after unbind gets
 * null.
 */
package com.syrelio.tianshuisupervise.upd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class UpdPwdActivity$$ViewBinder<T extends UpdPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    // The three background views are kept as plain View, so they skip the castView type check.
    view = finder.findRequiredView(source, R.id.view_bg1, "field 'view_bg1'");
    target.view_bg1 = view;
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'edit_old_pwd'");
    target.edit_old_pwd = (EditText) finder.castView(view, R.id.edit_old_pwd, "field 'edit_old_pwd'");
    view = finder.findRequiredView(source, R.id.view_bg2, "field 'view_bg2'");
    target.view_bg2 = view;
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'edit_new_pwd'");
    target.edit_new_pwd = (EditText) finder.castView(view, R.id.edit_new_pwd, "field 'edit_new_pwd'");
    view = finder.findRequiredView(source, R.id.view_bg3, "field 'view_bg3'");
    target.view_bg3 = view;
    view = finder.findRequiredView(source, R.id.edit_new_pwd1, "field 'edit_new_pwd1'");
    target.edit_new_pwd1 = (EditText) finder.castView(view, R.id.edit_new_pwd1, "field 'edit_new_pwd1'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
  }

  @Override
  public void unbind(T target) {
    // Every field filled in bind has its matching null here, which drops the activity's references
    // to its views.
    target.linear_back = null;
    target.relative_top = null;
    target.view_bg1 = null;
    target.edit_old_pwd = null;
    target.view_bg2 = null;
    target.edit_new_pwd = null;
    target.view_bg3 = null;
    target.edit_new_pwd1 = null;
    target.tv_sure = null;
  }
}
