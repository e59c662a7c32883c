/*
 * Binds the eleven views of the profile page layout into MyFragment's fields and nulls them on
 * unbind. Each view is looked up by id inside the source passed in. The quoted text names the
 * field in the error raised when the id is missing or the view has a different type.
 */
package com.syrelio.tianshuisupervise.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups happen in one pass, so a single missing view stops binding and leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_my, "field 'img_my'");
    target.img_my = (ImageView) finder.castView(view, R.id.img_my, "field 'img_my'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.relative_bg, "field 'relative_bg'");
    target.relative_bg = (RelativeLayout) finder.castView(view, R.id.relative_bg, "field 'relative_bg'");
    view = finder.findRequiredView(source, R.id.linear_upd_pwd, "field 'linear_upd_pwd'");
    target.linear_upd_pwd = (LinearLayout) finder.castView(view, R.id.linear_upd_pwd, "field 'linear_upd_pwd'");
    view = finder.findRequiredView(source, R.id.linear_clear, "field 'linear_clear'");
    target.linear_clear = (LinearLayout) finder.castView(view, R.id.linear_clear, "field 'linear_clear'");
    view = finder.findRequiredView(source, R.id.linear_qx, "field 'linear_qx'");
    target.linear_qx = (LinearLayout) finder.castView(view, R.id.linear_qx, "field 'linear_qx'");
    view = finder.findRequiredView(source, R.id.linear_xy, "field 'linear_xy'");
    target.linear_xy = (LinearLayout) finder.castView(view, R.id.linear_xy, "field 'linear_xy'");
    view = finder.findRequiredView(source, R.id.linear_gx, "field 'linear_gx'");
    target.linear_gx = (LinearLayout) finder.castView(view, R.id.linear_gx, "field 'linear_gx'");
    // tv_login_out and tv_version are cast to TextView, so the layout must declare them as
    // TextView or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out'");
    target.tv_login_out = (TextView) finder.castView(view, R.id.tv_login_out, "field 'tv_login_out'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
  }

  /**
   * Clears every field set in bind, so the fragment holds no view references after unbinding. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.img_my = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.relative_bg = null;
    target.linear_upd_pwd = null;
    target.linear_clear = null;
    target.linear_qx = null;
    target.linear_xy = null;
    target.linear_gx = null;
    target.tv_login_out = null;
    target.tv_version = null;
  }
}
