/*
 * Copies LoginActivity's four views into its fields and clears them again. bind requires each id
 * to be present in source and casts the view to the field's type, failing with the field name in
 * the message otherwise. unbind sets all four fields to null.
 */
package com.syrelio.tianshuisupervise.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in LoginActivity.onCreate, before any of these fields is
   * read.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.iv_psd_visible, "field 'iv_psd_visible'");
    target.iv_psd_visible = finder.castView(view, R.id.iv_psd_visible, "field 'iv_psd_visible'");
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editPwd = null;
    target.tvLogin = null;
    target.iv_psd_visible = null;
  }
}
