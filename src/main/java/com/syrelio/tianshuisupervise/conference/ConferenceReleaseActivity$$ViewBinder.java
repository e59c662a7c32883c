/*
 * Finds each view of the conference release screen by resource id and stores it in the matching
 * package-visible field of a ConferenceReleaseActivity, then clears those fields again. bind fills
 * fifteen fields with a findRequiredView and castView pair for each, and unbind nulls the same
 * fifteen fields. A field added to or removed from one method has to be changed in the other as
 * well, and the id must exist in the layout the activity inflates.
 */
package com.syrelio.tianshuisupervise.conference;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

/**
 * ButterKnife.bind(this) in the activity reaches this binder; T is bounded by
 * ConferenceReleaseActivity so the typed fields can be assigned directly.
 */
public class ConferenceReleaseActivity$$ViewBinder<T extends ConferenceReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used only by the castView call right
    // after it.
    View view;
    // The quoted description is the text ButterKnife puts in its error when a required view is
    // missing or has the wrong type, so binding fails right away instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linear_back'");
    target.linear_back = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linear_back'");
    view = finder.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
    target.relative_top = (RelativeLayout) finder.castView(view, R.id.relative_top, "field 'relative_top'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1'");
    target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2'");
    target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    view = finder.findRequiredView(source, R.id.linear_file_add, "field 'linear_file_add'");
    target.linear_file_add = (LinearLayout) finder.castView(view, R.id.linear_file_add, "field 'linear_file_add'");
    view = finder.findRequiredView(source, R.id.tv_doc_name, "field 'tv_doc_name'");
    target.tv_doc_name = (TextView) finder.castView(view, R.id.tv_doc_name, "field 'tv_doc_name'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.img_del, "field 'img_del'");
    target.img_del = (ImageView) finder.castView(view, R.id.img_del, "field 'img_del'");
    // The id is ll_file but the field is llFile; the description names the Java field, not the id.
    view = finder.findRequiredView(source, R.id.ll_file, "field 'llFile'");
    target.llFile = (LinearLayout) finder.castView(view, R.id.ll_file, "field 'llFile'");
    view = finder.findRequiredView(source, R.id.edit_theme, "field 'edit_theme'");
    target.edit_theme = (EditText) finder.castView(view, R.id.edit_theme, "field 'edit_theme'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
    target.edit_address = (EditText) finder.castView(view, R.id.edit_address, "field 'edit_address'");
    view = finder.findRequiredView(source, R.id.edit_personnel, "field 'edit_personnel'");
    target.edit_personnel = (EditText) finder.castView(view, R.id.edit_personnel, "field 'edit_personnel'");
    view = finder.findRequiredView(source, R.id.edit_ask, "field 'edit_ask'");
    target.edit_ask = (EditText) finder.castView(view, R.id.edit_ask, "field 'edit_ask'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = (EditText) finder.castView(view, R.id.edit_content, "field 'edit_content'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the binding from holding on to views, and any later use of these
    // fields before a new bind gets null.
    target.linear_back = null;
    target.relative_top = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.linear_file_add = null;
    target.tv_doc_name = null;
    target.tv_type = null;
    target.tv_commit = null;
    target.img_del = null;
    target.llFile = null;
    target.edit_theme = null;
    target.edit_address = null;
    target.edit_personnel = null;
    target.edit_ask = null;
    target.edit_content = null;
  }
}
