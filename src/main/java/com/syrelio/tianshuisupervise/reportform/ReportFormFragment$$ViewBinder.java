/*
 * Connects ReportFormFragment's view fields to the views of its inflated layout, and later lets go
 * of them. bind looks up each field's view by its R.id in source and casts it to the field's
 * declared type. After bind, the fragment's chart, label and container fields are all set before
 * its own code reads them. unbind nulls the same twenty fields, so the fragment must not touch
 * them again until bind runs once more.
 */
package com.syrelio.tianshuisupervise.reportform;

import android.view.View;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;

/**
 * Generic over T so the same binder also serves subclasses of ReportFormFragment. It writes the
 * fields directly, which works because the fragment declares them package-private.
 */
public class ReportFormFragment$$ViewBinder<T extends ReportFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is stored in its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails rather than returning null when the id is not in source, and the
    // quoted text names the field in that failure. castView fails in the same way if the view is
    // not of the field's type, for example if the view for lineChart1 is not a LineChart.
    view = finder.findRequiredView(source, R.id.lineChart1, "field 'lineChart1'");
    target.lineChart1 = finder.castView(view, R.id.lineChart1, "field 'lineChart1'");
    view = finder.findRequiredView(source, R.id.lineChart2, "field 'lineChart2'");
    target.lineChart2 = finder.castView(view, R.id.lineChart2, "field 'lineChart2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linearTitle'");
    target.linearTitle = finder.castView(view, R.id.linear_title, "field 'linearTitle'");
    view = finder.findRequiredView(source, R.id.tv_one_title, "field 'tv_one_title'");
    target.tv_one_title = finder.castView(view, R.id.tv_one_title, "field 'tv_one_title'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = finder.castView(view, R.id.tv_week, "field 'tv_week'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_one_company, "field 'tv_one_company'");
    target.tv_one_company = finder.castView(view, R.id.tv_one_company, "field 'tv_one_company'");
    view = finder.findRequiredView(source, R.id.tv_two_title, "field 'tv_two_title'");
    target.tv_two_title = finder.castView(view, R.id.tv_two_title, "field 'tv_two_title'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_two_company, "field 'tv_two_company'");
    target.tv_two_company = finder.castView(view, R.id.tv_two_company, "field 'tv_two_company'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tv_title_one'");
    target.tv_title_one = finder.castView(view, R.id.tv_title_one, "field 'tv_title_one'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tv_title_two'");
    target.tv_title_two = finder.castView(view, R.id.tv_title_two, "field 'tv_title_two'");
    view = finder.findRequiredView(source, R.id.linear_lineChart, "field 'linear_lineChart'");
    target.linear_lineChart = finder.castView(view, R.id.linear_lineChart, "field 'linear_lineChart'");
    view = finder.findRequiredView(source, R.id.linear_lineChart1, "field 'linear_lineChart1'");
    target.linear_lineChart1 = finder.castView(view, R.id.linear_lineChart1, "field 'linear_lineChart1'");
    view = finder.findRequiredView(source, R.id.relative_two, "field 'relative_two'");
    target.relative_two = finder.castView(view, R.id.relative_two, "field 'relative_two'");
    view = finder.findRequiredView(source, R.id.relative_one, "field 'relative_one'");
    target.relative_one = finder.castView(view, R.id.relative_one, "field 'relative_one'");
    // linear_null is the empty-data hint that the fragment's showNull shows or hides.
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
  }

  @Override
  public void unbind(T target) {
    target.lineChart1 = null;
    target.lineChart2 = null;
    target.tvTitle = null;
    target.imgSelect = null;
    target.linearTitle = null;
    target.tv_one_title = null;
    target.tv_one = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_one_company = null;
    target.tv_two_title = null;
    target.tv_two = null;
    target.tv_two_company = null;
    target.tv_title_one = null;
    target.tv_title_two = null;
    target.linear_lineChart = null;
    target.linear_lineChart1 = null;
    target.relative_two = null;
    target.relative_one = null;
    target.linear_null = null;
  }
}
