/*
 * Copies the four views of the add-message layout into AddMsgActivity's fields, which
 * ButterKnife.bind(this) in onCreate reaches through this class's name. bind must run before any
 * code touches those fields, and unbind clears them again.
 */
package com.syrelio.tianshuisupervise.msg.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

public class AddMsgActivity$$ViewBinder<T extends AddMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is not in the layout, and
    // castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relativeTop'");
    target.relativeTop = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relativeTop'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
  }

  @Override public void unbind(T target) {
    target.relativeTop = null;
    target.editContent = null;
    target.tvSure = null;
    target.linearBack = null;
  }
}
