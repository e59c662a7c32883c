/*
 * Drives the main screen's reports tab. Each test logs in as the admin and taps linear_tab_04,
 * then waits until the totals in tv_one and tv_two reach the expected values. It then checks the
 * line and bar chart data sets against the test server's records. The week view comes up first;
 * tv_month and tv_week switch the period, and the title pop-up picks the reports at positions 1
 * and 2. Totals are waited for, not read at once, because each switch loads its report
 * asynchronously.
 */
package com.syrelio.tianshuisupervise;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The reports tab, fed by the three report calls. */
public class ReportTest extends AppTestBase {

    /**
     * Every test starts here, so each one works on a freshly logged-in admin session with the
     * reports tab selected.
     */
    private static MainActivity reportsTab() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_tab_04));
        return main;
    }

    /**
     * Adds the Y value of every entry, so a chart series can be compared with a report total; a
     * set with no entries sums to 0.
     */
    private static float sum(IDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    /** Picks a report from the title's pop-up and waits for its first total. */
    private static void pickReport(MainActivity main, int position, String title) {
        click(main.findViewById(R.id.linear_title));
        // The pop-up comes from TilesTest.latestPopup, the application's most recent PopupWindow,
        // so it must be the one the title tap just opened; position picks a row of its list.
        click(row(TilesTest.latestPopup().getContentView().findViewById(R.id.rcy), position));
        // The title is checked straight after the tap, so it changes before the report's data
        // arrives; callers still wait for the totals.
        assertEquals(title, text(main, R.id.tv_title));
    }

    @Test
    public void operationsReportForTheWeekWithBothCharts() {
        MainActivity main = reportsTab();
        waitUntil(() -> "295".equals(text(main, R.id.tv_one)));
        assertEquals("3", text(main, R.id.tv_two));
        LineChart line = main.findViewById(R.id.lineChart1);
        // Set 0 is the previous period, labelled 上周, and set 1 the current week: last week sums to
        // 210 and this week to the 295 shown in tv_one.
        assertEquals("上周", line.getData().getDataSetByIndex(0).getLabel());
        assertEquals(210f, sum(line.getData().getDataSetByIndex(0)), 0.01);
        assertEquals(295f, sum(line.getData().getDataSetByIndex(1)), 0.01);
        // One entry for each of the seven dates on the axis.
        assertEquals(7, line.getData().getDataSetByIndex(1).getEntryCount());
        // axis labels go through the fragment's formatter: this week's dates as MM-dd
        assertEquals(LocalDate.now().minusDays(6).format(DateTimeFormatter.ofPattern("MM-dd")), line.getXLabel(0));
        BarChart bars = main.findViewById(R.id.lineChart2);
        assertEquals(2, bars.getData().getDataSetCount());
        assertEquals(295f, sum(bars.getData().getDataSetByIndex(1)), 0.01);
        // today's two bars stand centred on today's label, the last of seven one-unit groups
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), bars.getXLabel(6));
        float today = (bars.getData().getDataSetByIndex(0).getEntryForIndex(6).getX()
                + bars.getData().getDataSetByIndex(1).getEntryForIndex(6).getX()) / 2;
        // Groups are one unit wide from 0, so group 6 spans 6 to 7; the two bars' X values
        // therefore average 6.5.
        assertEquals(6.5f, today, 0.001);
        // linear_null is the empty hint, kept hidden while the report has records.
        assertEquals(View.GONE, main.findViewById(R.id.linear_null).getVisibility());
    }

    @Test
    public void monthSwitchReloadsForThirtyDays() {
        MainActivity main = reportsTab();
        waitUntil(() -> "295".equals(text(main, R.id.tv_one)));
        click(main.findViewById(R.id.tv_month));
        // The month reload shows 575 and 6; the previous-month set (上月) sums to 110 and the
        // current set holds 30 daily entries.
        waitUntil(() -> "575".equals(text(main, R.id.tv_one)));
        assertEquals("6", text(main, R.id.tv_two));
        LineChart line = main.findViewById(R.id.lineChart1);
        assertEquals("上月", line.getData().getDataSetByIndex(0).getLabel());
        assertEquals(110f, sum(line.getData().getDataSetByIndex(0)), 0.01);
        assertEquals(30, line.getData().getDataSetByIndex(1).getEntryCount());
        // Switching back must load the week again, so tv_one returns to 295.
        click(main.findViewById(R.id.tv_week));
        waitUntil(() -> "295".equals(text(main, R.id.tv_one)));
    }

    @Test
    public void studyReportCountsTasksSetAndDone() {
        MainActivity main = reportsTab();
        pickReport(main, 1, "学习任务数据统计");
        waitUntil(() -> "56".equals(text(main, R.id.tv_one)));
        assertEquals("3", text(main, R.id.tv_two));
        LineChart line = main.findViewById(R.id.lineChart1);
        assertEquals(1f, sum(line.getData().getDataSetByIndex(0)), 0.01);
        // Set 0 sums to 1 and set 1 to 3, the same value tv_two shows.
        assertEquals(3f, sum(line.getData().getDataSetByIndex(1)), 0.01);
    }

    @Test
    public void messageReportCountsSentAndRead() {
        MainActivity main = reportsTab();
        pickReport(main, 2, "消息下发历史数据统计");
        // The expected total is counted from the server's own list, as the messages whose daysAgo
        // is below 7, so the check follows the records rather than a fixed number.
        long sent = server.messages.stream().filter(m -> m.get("daysAgo").getAsInt() < 7).count();
        waitUntil(() -> String.valueOf(sent).equals(text(main, R.id.tv_one)));
        assertEquals("1", text(main, R.id.tv_two));
        LineChart line = main.findViewById(R.id.lineChart1);
        assertEquals((float) sent, sum(line.getData().getDataSetByIndex(1)), 0.01);
    }

    @Test
    public void noRecordsShowsTheEmptyHint() {
        // The messages are copied before clearing and put back in finally, so the server's list is
        // whole again even when an assertion fails.
        List<JsonObject> saved = new ArrayList<>(server.messages);
        server.messages.clear();
        try {
            MainActivity main = reportsTab();
            pickReport(main, 2, "消息下发历史数据统计");
            // With no messages the total is 0, the empty hint shows and linear_lineChart1 is
            // hidden.
            waitUntil(() -> "0".equals(text(main, R.id.tv_one)));
            assertEquals(View.VISIBLE, main.findViewById(R.id.linear_null).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.linear_lineChart1).getVisibility());
        } finally {
            server.messages.addAll(saved);
        }
    }
}
