/*
 * Binds MainActivity's view fields to the views of its layout, and clears them again.
 * ButterKnife.bind in MainActivity reaches bind, which looks up each id through the Finder and
 * casts the view to the field's declared type. The quoted field name only appears in the error
 * raised when a required view is missing or has the wrong type. unbind sets each of those fields
 * back to null, so it belongs after bind, and the fields can't be used once it has run.
 */
package com.syrelio.tianshuisupervise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.syrelio.tianshuisupervise.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field and reuses the single local view. The first missing id
   * throws, so no field after it gets bound.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
    view = finder.findRequiredView(source, R.id.img_tab_01, "field 'imgTab01'");
    target.imgTab01 = finder.castView(view, R.id.img_tab_01, "field 'imgTab01'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'tvTab01'");
    target.tvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'tvTab01'");
    view = finder.findRequiredView(source, R.id.linear_tab_01, "field 'linearTab01'");
    target.linearTab01 = finder.castView(view, R.id.linear_tab_01, "field 'linearTab01'");
    view = finder.findRequiredView(source, R.id.img_tab_02, "field 'imgTab02'");
    target.imgTab02 = finder.castView(view, R.id.img_tab_02, "field 'imgTab02'");
    view = finder.findRequiredView(source, R.id.tv_tab_02, "field 'tvTab02'");
    target.tvTab02 = finder.castView(view, R.id.tv_tab_02, "field 'tvTab02'");
    view = finder.findRequiredView(source, R.id.linear_tab_02, "field 'linearTab02'");
    target.linearTab02 = finder.castView(view, R.id.linear_tab_02, "field 'linearTab02'");
    view = finder.findRequiredView(source, R.id.img_tab_03, "field 'imgTab03'");
    target.imgTab03 = finder.castView(view, R.id.img_tab_03, "field 'imgTab03'");
    view = finder.findRequiredView(source, R.id.tv_tab_03, "field 'tvTab03'");
    target.tvTab03 = finder.castView(view, R.id.tv_tab_03, "field 'tvTab03'");
    view = finder.findRequiredView(source, R.id.linear_tab_03, "field 'linearTab03'");
    target.linearTab03 = finder.castView(view, R.id.linear_tab_03, "field 'linearTab03'");
    view = finder.findRequiredView(source, R.id.img_tab_04, "field 'imgTab04'");
    target.imgTab04 = finder.castView(view, R.id.img_tab_04, "field 'imgTab04'");
    view = finder.findRequiredView(source, R.id.tv_tab_04, "field 'tvTab04'");
    target.tvTab04 = finder.castView(view, R.id.tv_tab_04, "field 'tvTab04'");
    view = finder.findRequiredView(source, R.id.linear_tab_04, "field 'linearTab04'");
    target.linearTab04 = finder.castView(view, R.id.linear_tab_04, "field 'linearTab04'");
    view = finder.findRequiredView(source, R.id.tab_linear, "field 'tabLinear'");
    target.tabLinear = finder.castView(view, R.id.tab_linear, "field 'tabLinear'");
  }

  /**
   * Clears the fourteen fields that bind filled, one for one, so the activity no longer holds
   * views that may be detached.
   */
  @Override public void unbind(T target) {
    target.mainContainer = null;
    target.imgTab01 = null;
    target.tvTab01 = null;
    target.linearTab01 = null;
    target.imgTab02 = null;
    target.tvTab02 = null;
    target.linearTab02 = null;
    target.imgTab03 = null;
    target.tvTab03 = null;
    target.linearTab03 = null;
    target.imgTab04 = null;
    target.tvTab04 = null;
    target.linearTab04 = null;
    target.tabLinear = null;
  }
}
