/*
 * Shows one of several statistics reports as two totals plus a line chart and a grouped bar chart,
 * each comparing the previous period with the current one. Tapping the title opens ReportFormPop
 * to pick the report, and the week and month labels pick the period. Becoming visible again
 * repeats the current choice. Each of these paths goes through initText or initReportType to one
 * of three request methods, which send the period as a "type" parameter. Every successful response
 * fills tv_one and tv_two and then goes to showReport, which rebuilds both charts and decides
 * whether the empty hint is shown. Each chart's setup method must run before its data is built,
 * because the label formatters are installed on the axis fields that the setup methods assign.
 */
package com.syrelio.tianshuisupervise.reportform;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.BaseFragment;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.MessageReport;
import com.syrelio.tianshuisupervise.data.entity.ReportFormEntity;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.pop.ReportFormPop;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Report screen with a summary pair of numbers and two charts comparing the previous period with
 * the current one. reportType chooses the report and type chooses week or month. Both fields
 * persist across clicks and visibility changes, so each reload reuses the last choice.
 */
public class ReportFormFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * Set by ReportFormFragment$$ViewBinder, which requires each of these views to exist in the
     * layout. lineChart1 holds the line chart and lineChart2 holds the bar chart.
     */
    LineChart lineChart1;
    BarChart lineChart2;
    TextView tvTitle;
    ImageView imgSelect;
    LinearLayout linearTitle;
    TextView tv_one_title;
    TextView tv_one;
    TextView tv_week;
    TextView tv_month;
    TextView tv_one_company;
    TextView tv_two_title;
    TextView tv_two;
    TextView tv_two_company;
    TextView tv_title_one;
    TextView tv_title_two;
    /**
     * linear_lineChart1 and relative_one are shown or hidden together with the line chart, and
     * linear_lineChart and relative_two together with the bar chart. showNull reads only the two
     * linear_ containers.
     */
    LinearLayout linear_lineChart;
    LinearLayout linear_lineChart1;
    RelativeLayout relative_two;
    RelativeLayout relative_one;
    LinearLayout linear_null;
    private Dialog dialog;
    /**
     * The popup from the latest title tap. It is kept so that one still open can be dismissed
     * before a new one is created.
     */
    private ReportFormPop cp;
    private int type = 2;//报表类型，2=周；3=月
    private int reportType = 1;//1=运营统计，2=学习任务，5=消息下发

    /**
     * Rebuilt on every title tap with the three selectable reports, so repeated taps do not add
     * duplicates.
     */
    ArrayList<ReportFormEntity> reportTypeList = new ArrayList<>();
    /**
     * The unsuffixed fields are assigned by initBarChart and the ones ending in 1 by
     * initLineChart. showBarChart and showLineChart read them, so each show method must run after
     * its setup method.
     */
    private YAxis leftAxis;
    private YAxis leftAxis1;
    private YAxis rightAxis;
    private YAxis rightAxis1;
    private XAxis xAxis;
    private XAxis xAxis1;
    /**
     * Loaded from assets in initView. tfLight styles the bar chart's legend and axis labels.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;
    private Legend legend;
    private LimitLine limitLine;//限制线

    @Override
    protected int rootLayout() {
        return R.layout.fragment_report_form;
    }

    @Override
    protected void initViewMap(Bundle saveInstanceState) {

    }

    @Override
    protected void initView() {
        // 初始化字体格式
        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        onClick();
        // 1 matches reportType's initial value, so the first screen is the 运营统计 report.
        initText(1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //不可见
            L.e("不可见");
        } else {
            //可见
            L.e("可见");
            // The fragment is shown again without being recreated, so the current report is
            // rebuilt with the stored reportType and type.
            initText(reportType);
        }
    }

    /**
     * Makes this fragment the click listener for the title, week and month views. onClick(View)
     * tells them apart by view id.
     */
    public void onClick() {
        linearTitle.setOnClickListener(this);//点击title
        tv_week.setOnClickListener(this);//周
        tv_month.setOnClickListener(this);//月

    }

    /**
     * @param list1 上周
     * @param list2 本周
     * @description 运营统计不同展示折线图
     */
    public void initChart(List<MessageReport.LastTimeDTO> list1, List<MessageReport.ThisTimeDTO> list2) {
        // When both lists are empty, the line chart and its header are hidden. showNull later
        // relies on that GONE state.
        if (list1.size() == 0 && list2.size() == 0) {
            linear_lineChart1.setVisibility(View.GONE);
            relative_one.setVisibility(View.GONE);
        } else {
            linear_lineChart1.setVisibility(View.VISIBLE);
            relative_one.setVisibility(View.VISIBLE);
            // Axes are configured here, before showLineChart installs its formatter on xAxis1.
            initLineChart();


            LinkedHashMap<String, List<Float>> dataMap = new LinkedHashMap<>();
            List<String> xLineValues1 = new ArrayList<>();
            List<String> xLineValues2 = new ArrayList<>();
            List<Float> yLineValues1 = new ArrayList<>();
            List<Float> yLineValues2 = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            // Each key is kept as a possible x label, and its value becomes the y point at the
            // same index. A null value or the text "null" counts as 0, and any other non-numeric
            // text makes Float.parseFloat throw NumberFormatException.
            for (MessageReport.LastTimeDTO lastTimeDTO : list1) {
                xLineValues1.add(lastTimeDTO.getKey());
                if (lastTimeDTO.getValue() != null && !lastTimeDTO.getValue().equals("null")) {
                    yLineValues1.add(Float.parseFloat(lastTimeDTO.getValue()));
                } else {
                    yLineValues1.add(Float.parseFloat("0"));
                }
            }
            for (MessageReport.ThisTimeDTO thisTimeDTO : list2) {
                xLineValues2.add(thisTimeDTO.getKey());
                if (thisTimeDTO.getValue() != null && !thisTimeDTO.getValue().equals("null")) {
                    yLineValues2.add(Float.parseFloat(thisTimeDTO.getValue()));
                } else {
                    yLineValues2.add(Float.parseFloat("0"));
                }

            }
            // A series and its color are added only for a non-empty list, so colors stays aligned
            // with dataMap's entries. For example, with only current-period data the map has one
            // entry and colors holds only the second color. LinkedHashMap keeps the previous
            // period first. A type other than 2 or 3 gets the week labels.
            if (yLineValues1.size() != 0) {
                dataMap.put(type == 2 ? "上周" : type == 3 ? "上月" : "上周", yLineValues1);
                colors.add(Color.parseColor("#97F6A9"));
            }
            if (yLineValues2.size() != 0) {
                dataMap.put(type == 2 ? "本周" : type == 3 ? "本月" : "本周", yLineValues2);
                colors.add(Color.parseColor("#323CB4"));
            }


            // The axis labels come from the longer key list, and the current period's list wins a
            // tie. The other list's keys are not shown: with 8 previous keys and 5 current ones,
            // labels come from the previous list and the fifth current value sits at x = 4.
            if (xLineValues1.size() > xLineValues2.size()) {
                showLineChart(xLineValues1, dataMap, colors);
            } else if (xLineValues1.size() < xLineValues2.size()) {
                showLineChart(xLineValues2, dataMap, colors);
            } else if (xLineValues1.size() == xLineValues2.size()) {
                showLineChart(xLineValues2, dataMap, colors);
            } else {
                showLineChart(xLineValues2, dataMap, colors);
            }
            lineChart1.invalidate();
        }

    }

    /**
     * @description 运营统计不同展示折线图
     */
    public void initLineChart() {
        // Granularity 1 keeps x labels one index apart, so the formatter in showLineChart sees
        // whole indexes.
        xAxis1 = lineChart1.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setGranularity(1f);
        leftAxis1 = lineChart1.getAxisLeft();
        rightAxis1 = lineChart1.getAxisRight();

        rightAxis1.setDrawAxisLine(false);
        xAxis1.setDrawGridLines(false);
        leftAxis1.setDrawGridLines(false);
        rightAxis1.setDrawGridLines(false);
        // Dragging and scaling are off, so the whole series stays in view and the visible x range
        // is set only by the data.
        lineChart1.setDragEnabled(false);// 能否拖动
        lineChart1.setScaleXEnabled(false);
        lineChart1.setScaleYEnabled(false);
        lineChart1.setScaleEnabled(false);//是否可以缩放，x和y轴，默认是true
        lineChart2.setDrawBorders(false);
        // A disabled Description hides the chart's corner description text.
        Description description = new Description();
        description.setEnabled(false);
        lineChart1.setDescription(description);
        leftAxis1.setGranularity(1f);
        rightAxis1.setGranularity(1f);
        // The legend sits above the plot at the right, with one entry per data set. Each entry
        // uses that set's dataMap key as its label.
        legend = lineChart1.getLegend();
        // 设置图例形状
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * @param list1 上周/上月
     * @param list2 本周/本月
     * @description 运营统计 不同的展示柱状图
     */
    public void initChart2(List<MessageReport.LastTimeDTO> list1, List<MessageReport.ThisTimeDTO> list2) {
        // Same emptiness rule as initChart, so both charts are always hidden or shown together.
        // showNull depends on this.
        if (list1.size() == 0 && list2.size() == 0) {
            linear_lineChart.setVisibility(View.GONE);
            relative_two.setVisibility(View.GONE);
        } else {
            linear_lineChart.setVisibility(View.VISIBLE);
            relative_two.setVisibility(View.VISIBLE);
            initBarChart();

            LinkedHashMap<String, List<Float>> dataMap = new LinkedHashMap<>();
            List<String> xLineValues1 = new ArrayList<>();
            List<String> xLineValues2 = new ArrayList<>();
            List<Float> yLineValues1 = new ArrayList<>();
            List<Float> yLineValues2 = new ArrayList<>();
            // A fixed pair of colors, previous period first, matching the two dataMap entries
            // added below.
            List<Integer> colors = Arrays.asList(Color.parseColor("#97F6A9"),
                    Color.parseColor("#323CB4")
            );
            for (MessageReport.LastTimeDTO lastTimeDTO : list1) {
                xLineValues1.add(lastTimeDTO.getKey());
                if (lastTimeDTO.getValue() != null && !lastTimeDTO.getValue().equals("null")) {
                    yLineValues1.add(Float.parseFloat(lastTimeDTO.getValue()));
                } else {
                    yLineValues1.add(Float.parseFloat("0"));
                }
            }
            for (MessageReport.ThisTimeDTO thisTimeDTO : list2) {
                xLineValues2.add(thisTimeDTO.getKey());
                if (thisTimeDTO.getValue() != null && !thisTimeDTO.getValue().equals("null")) {
                    yLineValues2.add(Float.parseFloat(thisTimeDTO.getValue()));
                } else {
                    yLineValues2.add(Float.parseFloat("0"));
                }

            }
            // Both series are added even when one list is empty, so the bar data always holds two
            // sets. groupBars in showBarChart needs at least two sets to group.
            dataMap.put(type == 2 ? "上周" : type == 3 ? "上月" : "上周", yLineValues1);
            dataMap.put(type == 2 ? "本周" : type == 3 ? "本月" : "本周", yLineValues2);
            if (xLineValues1.size() > xLineValues2.size()) {
                showBarChart(xLineValues1, dataMap, colors);
            } else if (xLineValues1.size() < xLineValues2.size()) {
                showBarChart(xLineValues2, dataMap, colors);
            } else if (xLineValues1.size() == xLineValues2.size()) {
                showBarChart(xLineValues2, dataMap, colors);
            } else {
                showBarChart(xLineValues2, dataMap, colors);
            }
            lineChart2.invalidate();
        }
    }

    /**
     * Bar layout in x-axis units, used by showBarChart and groupBars. Changing any of them changes
     * each group's width (see groupBars): (barWidth + barSpace) * 2 + groupSpace = 1, one unit per label.
     */
    private float groupSpace = 0.08f;
    private float barSpace = 0.03f;
    private float barWidth = 0.43f;

    /**
     * Configures the bar chart and assigns xAxis, leftAxis and rightAxis for showBarChart to use.
     */
    private void initBarChart() {
        // Bar taps are reported to onValueSelected.
        lineChart2.setOnChartValueSelectedListener(this);
        lineChart2.getDescription().setEnabled(false);// 是否显示描述文字
        lineChart2.setPinchZoom(false);
        lineChart2.setDrawBarShadow(false);
        lineChart2.setDrawGridBackground(false);

        Legend l = lineChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setTypeface(tfLight);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        xAxis = lineChart2.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Labels are centered between integer x values, which places each one under its group,
        // because groupBars fills one unit per label starting at 0.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisMinimum(0);

        leftAxis = lineChart2.getAxisLeft();
        rightAxis = lineChart2.getAxisRight();
        leftAxis.setTypeface(tfLight);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);
        // Leaves 35 percent of the range free above the tallest bar for the legend drawn inside at
        // the top right. The minimum of 0 keeps bars anchored at zero.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        lineChart2.getAxisRight().setEnabled(false);
    }

    /**
     * Values are not drawn on the bars. Form size and line width only affect how the set appears
     * in the legend.
     */
    private void initBarDataSet(BarDataSet dataSet, int color) {
        dataSet.setColor(color);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        dataSet.setDrawValues(false);
    }

    //线条
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        // Same settings as initBarDataSet, applied to a line series.
        lineDataSet.setColor(color);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawValues(false);
    }

    /**
     * Builds one BarDataSet per dataMap entry, in map order, using each value's index as its x.
     * Colors are taken from colorList by the same position, so colorList needs at least as many
     * colors as dataMap has entries.
     */
    public void showBarChart(List<String> xValues, LinkedHashMap<String, List<Float>> dataMap, List<Integer> colorList) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        int colourIndex = 0;
        for (Map.Entry<String, List<Float>> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            List<Float> value = entry.getValue();
            List<BarEntry> yValues = new ArrayList<>();
            synchronized (value) {
                for (int i = 0; i < value.size(); i++) {
                    yValues.add(new BarEntry(i, value.get(i)));
                }
            }
            BarDataSet barDataSet1 = new BarDataSet(yValues, key);
            initBarDataSet(barDataSet1, colorList.get(colourIndex));
            dataSets.add(barDataSet1);
            colourIndex++;
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (xValues == null || xValues.size() == 0) return "";
                // Maps an axis value back to a key. The value is made positive, truncated and
                // wrapped by the list size, so with 7 keys a label at 8.5 uses key 1. Keys in
                // yyyy-MM-dd form are tried first, then MM-dd, and both are reformatted by
                // DateUtils. Other keys are shown as they are if they contain 周; otherwise 周 is
                // put in front, so key 3 becomes 周3.
                String xValue = xValues.get((int) Math.abs(value) % xValues.size());
                if (TextUtils.isEmpty(xValue)) return "";
                if (isValidDate(xValue)) {
                    return DateUtils.getNewDateToStringYY(DateUtils.getNewStringToDate(xValue));
                } else if (isNewValidDate(xValue)) {
                    return DateUtils.getNewDateToStringYY(DateUtils.getNewStringToDateYy(xValue));
                } else if (xValue.contains("周")) {
                    return xValue;
                } else {
                    return "周" + xValue;
                }
            }
        });
        //将右侧的y轴的值设置为空
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left-axis labels are rounded to whole numbers, so 2.6 shows as 3.
                return "" + Math.round(value);
            }
        });
        BarData data = new BarData(dataSets);
        data.setBarWidth(barWidth);
        // The axis ends at the label count, so with 7 labels the groups at 0 through 6 fill the
        // range 0 to 7.
        xAxis.setAxisMaximum(xValues.size());
        // Data must be set before groupBars, which places the two bars of each index side by side
        // within one unit, starting at x = startYear.
        lineChart2.setData(data);
        //（1）起始x值；（2）组间距；（3）组内条形图间距
        lineChart2.groupBars(startYear, groupSpace, barSpace);
    }

    /**
     * The start x passed to groupBars. The value 0 matches the x-axis minimum set in initBarChart.
     */
    private int startYear = 0;

    /**
     * @param xValues     x轴标记List
     * @param dataMap     y轴数据LinkedHashMap
     * @param color       颜色集合
     *                    <p>
     *                    个数与明细数一致
     */
    public void showLineChart(List<String> xValues, LinkedHashMap<String, List<Float>> dataMap, List<Integer> color) {
        // Builds entries the same way as showBarChart, but as line Entry points. The color list
        // must cover every dataMap entry.
        List<ILineDataSet> dataSets = new ArrayList<>();
        int colourIndex = 0;
        for (Map.Entry<String, List<Float>> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            List<Float> value = entry.getValue();
            List<Entry> yValues = new ArrayList<>();
            for (int i = 0; i < value.size(); i++) {
                yValues.add(new Entry(i, value.get(i)));
            }
            LineDataSet lineDataSet = new LineDataSet(yValues, key);
            initLineDataSet(lineDataSet, color.get(colourIndex));
            dataSets.add(lineDataSet);
            colourIndex++;
        }

        xAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (xValues == null || xValues.size() == 0) return "";
                // Same key lookup and label rules as the bar chart's formatter.
                String xValue = xValues.get((int) Math.abs(value) % xValues.size());
                if (TextUtils.isEmpty(xValue)) return "";
                if (isValidDate(xValue)) {
                    return DateUtils.getNewDateToStringYY(DateUtils.getNewStringToDate(xValue));
                } else if (isNewValidDate(xValue)) {
                    return DateUtils.getNewDateToStringYY(DateUtils.getNewStringToDateYy(xValue));
                } else if (xValue.contains("周")) {
                    return xValue;
                } else {
                    return "周" + xValue;
                }
            }
        });
        //将右侧的y轴的值设置为空
        rightAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        LineData data = new LineData(dataSets);
        // Only sets the data. initChart calls invalidate afterwards to redraw.
        lineChart1.setData(data);
    }

    /**
     * An empty or null string gives black. A missing # is added, so ff8800 becomes #ff8800. Text
     * that is not a color makes Color.parseColor throw IllegalArgumentException.
     */
    private int getColor(String color) {
        return TextUtils.isEmpty(color) ? Color.BLACK :
                Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_title:
                // The numbers are the report types that initText and initReportType branch on.
                reportTypeList.clear();
                reportTypeList.add(new ReportFormEntity("运营统计", 1));
                reportTypeList.add(new ReportFormEntity("学习任务数据统计", 2));
                reportTypeList.add(new ReportFormEntity("消息下发历史数据统计", 5));
                // A popup still open from an earlier tap is closed before cp is replaced.
                if (cp != null && cp.popWindow != null && cp.popWindow.isShowing()) {
                    cp.popWindow.dismiss();
                }
                imgSelect.setImageResource(R.mipmap.icon_upper);
                cp = new ReportFormPop(getContext());
                cp.showReportFormPop(reportTypeList, tvTitle);
                // Dims the window while the popup is open. The dismiss listener below restores
                // full opacity and the down arrow.
                backgroundAlpha(0.8f);
                cp.stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Dismissing first also runs the dismiss listener, which restores the
                        // arrow and the opacity.
                        cp.popWindow.dismiss();
                        tvTitle.setText(cp.stringAdapter.getItem(position).getName());
                        // reportType is stored before reloading, so later week/month clicks and
                        // onHiddenChanged reload this report rather than the previous one.
                        reportType = cp.stringAdapter.getItem(position).getType();
                        initText(cp.stringAdapter.getItem(position).getType());
                    }
                });
                cp.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgSelect.setImageResource(R.mipmap.icon_down);
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.tv_week://周
                // type must be set before reloading, because the chart methods read it for their
                // legend labels. initReportType reloads only data; the titles set by initText stay.
                type = 2;
                tv_week.setBackgroundResource(R.drawable.report_data_bg);
                tv_week.setTextColor(Color.parseColor("#333333"));
                tv_month.setBackground(null);
                tv_month.setTextColor(Color.parseColor("#FFFFFFFF"));
                initReportType();
                break;
            case R.id.tv_month://月
                // Mirrors the week case, using type 3 and swapping which label is highlighted.
                type = 3;
                tv_month.setBackgroundResource(R.drawable.report_data_bg);
                tv_month.setTextColor(Color.parseColor("#333333"));
                tv_week.setBackground(null);
                tv_week.setTextColor(Color.parseColor("#FFFFFFFF"));
                initReportType();
                break;
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha on the activity window's attributes, so the whole window fades; passing 1f
        // restores it.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Types 0, 3 and 4 blank every label and load no data. Types 2 and 5 leave tv_one and tv_two
     * to their report methods. For type 1, the "0" placeholders are overwritten when
     * initStatisticsReport's report arrives.
     */
    public void initText(int reportType) {
        if (reportType == 0) {
            tv_one_title.setText("");
            tv_two_title.setText("");
            tv_title_one.setText("");
            tv_title_two.setText("");
            tv_one.setText("");
            tv_two.setText("");
            tv_one_company.setText("");
            tv_two_company.setText("");
        } else if (reportType == 1) {
            tv_one_title.setText("运营总里程");//运营总里程
            tv_title_one.setText("运营总里程");
            tv_two_title.setText("营运总次数");//营运总次数
            tv_title_two.setText("");
            tv_one.setText("0");
            tv_two.setText("0");
            tv_one_company.setText("（公里）");
            tv_two_company.setText("（次）");
            initStatisticsReport();
        } else if (reportType == 2) {
            tv_one_title.setText("总学习任务");//总学习任务
            tv_title_one.setText("总学习任务");
            tv_two_title.setText("已学习任务");//已学习任务
            tv_title_two.setText("");
            tv_one_company.setText("（次）");
            tv_two_company.setText("（次）");
            initStudyReport();
        } else if (reportType == 3) {
            tv_one_title.setText("");
            tv_two_title.setText("");
            tv_title_one.setText("");
            tv_title_two.setText("");
            tv_one.setText("");
            tv_two.setText("");
            tv_one_company.setText("");
            tv_two_company.setText("");
        } else if (reportType == 4) {
            tv_one_title.setText("");
            tv_two_title.setText("");
            tv_title_one.setText("");
            tv_title_two.setText("");
            tv_one.setText("");
            tv_two.setText("");
            tv_one_company.setText("");
            tv_two_company.setText("");
        } else if (reportType == 5) {
            tv_one_title.setText("消息下发总数");//消息下发总数
            tv_two_title.setText("消息已读数");
            tv_title_one.setText("消息下发总数");
            tv_title_two.setText("");
            tv_one_company.setText("（次）");
            tv_two_company.setText("（次）");
            initMessageReport();
        }
    }

    //按当前栏目重新加载数据
    public void initReportType() {
        // Unlike initText, types 0, 3 and 4 change nothing here: labels stay as they are and no
        // request is sent.
        if (reportType == 0) {

        } else if (reportType == 1) {
            //初始化运营统计
            initStatisticsReport();
        } else if (reportType == 2) {
            //初始化学习任务数据统计
            initStudyReport();
        } else if (reportType == 3) {

        } else if (reportType == 4) {

        } else if (reportType == 5) {
            //初始化消息下发历史数据
            initMessageReport();
        }
    }

    /**
     * 设置运营统计数据
     */
    public void initStatisticsReport() {
        // type is read at call time, so the request uses the period last chosen with the week or
        // month label.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // When netTip() returns true, the request is skipped and the screen keeps its current text
        // and charts.
        if (netTip()) {
            return;
        }
        dataSource.statisticsReport(map, new DataSource.GetDataCallback<MessageReport>() {
            @Override
            public void onSuccess(MessageReport report) {
                // Totals are written before the charts are rebuilt from the same report.
                tv_one.setText(report.getTotalMileage() + "");//运营总里程
                tv_two.setText(report.getTotalTrips() + "");//营运总次数
                showReport(report);
            }

            @Override
            public void onFailed(String msg) {
                // On failure only showFailMsg runs, and labels and charts keep their previous
                // content.
                showFailMsg(msg);
            }
        });
    }

    /**
     * Shows a report's last and this period in both charts, then the empty hint when neither has
     * data. A missing list counts as empty.
     */
    private void showReport(MessageReport report) {
        // Null lists become empty ones, so initChart and initChart2 see size 0 instead of a null
        // list.
        List<MessageReport.LastTimeDTO> lastList = report.getLastTime() == null ? new ArrayList<MessageReport.LastTimeDTO>() : report.getLastTime();
        List<MessageReport.ThisTimeDTO> thisList = report.getThisTime() == null ? new ArrayList<MessageReport.ThisTimeDTO>() : report.getThisTime();
        initChart(lastList, thisList);//设置折线图
        initChart2(lastList, thisList);//设置柱状图
        // Called last because it reads the visibility the two chart methods have just set.
        showNull();
    }

    //将传进来的值除以1000并保留一位小数
    public String intiNum(Integer num) {
        // num must not be null, because it is unboxed for the comparison. Below 1000 the number is
        // returned unchanged. Otherwise it is divided by 1000 and formatted with at most one
        // decimal, so 1260 gives 1.26, shown as 1.3, and 1000 gives 1.
        String end;
        if (num < 1000) {
            end = "" + num;
        } else {
            BigDecimal value = new BigDecimal(num);
            BigDecimal thousand = new BigDecimal(1000);
            DecimalFormat df = new DecimalFormat("#.#");
            end = df.format(value.divide(thousand));
        }
        return end;
    }

    /**
     * 设置消息下发历史数据
     */
    public void initMessageReport() {
        HashMap<String, Object> map = new HashMap<>();
        // Same flow as initStatisticsReport, but the totals are the message total and read counts.
        map.put("type", type);
        if (netTip()) {
            return;
        }
        dataSource.messageReport(map, new DataSource.GetDataCallback<MessageReport>() {
            @Override
            public void onSuccess(MessageReport report) {
                tv_one.setText(report.getMessageTotal() + "");//总数
                tv_two.setText(report.getMessageRead() + "");//消息已读数
                showReport(report);
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    /**
     * 设置学习任务数据统计
     */
    public void initStudyReport() {
        HashMap<String, Object> map = new HashMap<>();
        // Same flow again, with the study totals filling the two labels.
        map.put("type", type);
        if (netTip()) {
            return;
        }
        dataSource.studyReport(map, new DataSource.GetDataCallback<MessageReport>() {
            @Override
            public void onSuccess(MessageReport report) {
                tv_one.setText(report.getStudyTotal() + "");//总学习任务
                tv_two.setText(report.getStudyCount() + "");//已学习任务
                showReport(report);
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    /**
     * @description 判断字符串是否是 MM-dd 日期格式
     */
    public static boolean isNewValidDate(String strDate) {
        boolean convertSuccess = true;
        // Non-lenient parsing rejects out-of-range fields such as month 13. parse(String) only
        // needs the start of the text to match, so trailing characters do not make this return
        // false.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        try {
            format.setLenient(false);
            format.parse(strDate);
        } catch (ParseException e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * @description 判断字符串是否是 yyyy-MM-dd 日期格式
     */
    public static boolean isValidDate(String strDate) {
        boolean convertSuccess = true;
        // Tried before isNewValidDate in both axis formatters. A key that passes here is read with
        // DateUtils.getNewStringToDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.setLenient(false);
            format.parse(strDate);
        } catch (ParseException e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    //判断都为空，显示提示
    public void showNull() {
        // Both chart containers are GONE only when both report lists were empty, because initChart
        // and initChart2 hide them on the same condition.
        if (linear_lineChart1.getVisibility() == View.GONE && linear_lineChart.getVisibility() == View.GONE) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }

    }

    /**
     * initBarChart registers this fragment with lineChart2, so bar taps arrive here. Nothing is
     * done with them.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * @description 运营统计不同展示饼状图
     */
    public void initPieView() {

    }

}
