/*
 * Opens each of the home tab's six tiles. Each test logs in and taps a tile, takes the started
 * activity through next, waits for its RecyclerView rows and checks the row text against the
 * server's records. Tapping a count in a row opens a dialog listing people, found by comparing the
 * latest dialog before and after the tap. pick opens a pop-up filter for the period or company and
 * checks that the window is dimmed while it shows. The tests also cover a company account pinned
 * to its company, paging with one failed page, a page size changed by reflection, and a photo
 * grid.
 */
package com.syrelio.tianshuisupervise;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The six supervision tiles of the home tab, against the stand-in server. */
public class TilesTest extends AppTestBase {

    /**
     * next, from AppTestBase, returns the activity the tap started; T is inferred from the caller,
     * with no check that it matches.
     */
    private static <T extends Activity> T openTile(MainActivity main, int tile) {
        click(main.findViewById(tile));
        return next(main);
    }

    /**
     * Public so ReportTest can reach its title pop-up. It is the application's most recent
     * PopupWindow, which may be null or an older one, hence the checks in pick.
     */
    public static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void waitForRows(RecyclerView list, int rows) {
        // The adapter must hold exactly rows items and a non-null item 0, so for an empty list
        // (rows 0) the wait never ends.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0) != null);
    }

    /** Opens a pop-up list under the given view and taps its entry. */
    private static void pick(Activity activity, int opener, int position) {
        click(activity.findViewById(opener));
        // Waiting for isShowing skips a pop-up left over from an earlier pick that is already
        // closed.
        waitUntil(() -> latestPopup() != null
                && latestPopup().isShowing());
        PopupWindow pop = latestPopup();
        // While the pop-up is up the screen is dimmed to 0.8; once the tapped row closes it, alpha
        // is back to 1.0.
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0.001);
        click(row(pop.getContentView().findViewById(R.id.rcy), position));
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001);
    }

    private static Dialog tapCount(RecyclerView list, int position, int id) {
        // The previous latest dialog is kept so the wait ends only when the tap opens a new one; a
        // tap that opens no dialog leaves the wait unfinished.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(list, position).findViewById(id));
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogRow(Dialog dialog, int position, int id) {
        return rowText(dialog.findViewById(R.id.recycle_ren), position, id);
    }

    @Test
    public void signInsPerCompanyWithPeriodCompanyAndDialogs() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_1);
        RecyclerView list = list(screen, R.id.recycle_handover);
        waitForRows(list, 3);
        // yesterday: 张伟 and 王芳 of company 1 signed in, 李强 did not
        assertEquals("天水出租汽车公司", rowText(list, 0, R.id.tv_enterprise_name));
        // For company 1 yesterday, 2 people signed in and 1 did not, shown as 2人 and 1人.
        assertEquals("2人", rowText(list, 0, R.id.tv_sign_in_num));
        assertEquals("1人", rowText(list, 0, R.id.tv_sign_out_num));
        Dialog signed = tapCount(list, 0, R.id.tv_sign_in_num);
        assertEquals("昨日签到人数", ((android.widget.TextView) signed.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张伟", dialogRow(signed, 0, R.id.tv_name));
        // Rows of the signed-in dialog show the name with sign-in and sign-out times.
        assertEquals("08:00", dialogRow(signed, 0, R.id.tv_sign_in));
        assertEquals("18:00", dialogRow(signed, 0, R.id.tv_sign_out));
        click(signed.findViewById(R.id.linear_delete));
        Dialog absent = tapCount(list, 0, R.id.tv_sign_out_num);
        // The dialog for those who did not sign in has only tv_text in each row.
        assertEquals("李强", dialogRow(absent, 0, R.id.tv_text));

        // last week: all three of company 1, and a zero count opens nothing
        pick(screen, R.id.linear_date, 1);
        assertEquals("上周", text(screen, R.id.tv_data));
        // The period switch reloads asynchronously, so this waits for the new count.
        waitUntil(() -> "3人".equals(rowText(list, 0, R.id.tv_sign_in_num)));
        assertEquals("0人", rowText(list, 0, R.id.tv_sign_out_num));
        // 张伟 signed in twice last week, the earlier one first in the seed: the later one shows
        Dialog week = tapCount(list, 0, R.id.tv_sign_in_num);
        assertEquals("08:00", dialogRow(week, 0, R.id.tv_sign_in));
        click(week.findViewById(R.id.linear_delete));
        Dialog latest = ShadowDialog.getLatestDialog();
        click(row(list, 0).findViewById(R.id.tv_sign_out_num));
        waitUntil(() -> true);
        // The zero count opens no dialog, so the latest dialog is still the one recorded before
        // the tap.
        assertSame(latest, ShadowDialog.getLatestDialog());

        // the admin picks a company from info/find
        pick(screen, R.id.linear_qy, 1);
        assertEquals("秦州客运公司", text(screen, R.id.tv_qy_name));
        // Choosing 秦州客运公司 leaves a single row, that company's.
        waitForRows(list, 1);
        assertEquals("秦州客运公司", rowText(list, 0, R.id.tv_enterprise_name));
        assertEquals("1人", rowText(list, 0, R.id.tv_sign_in_num));
        // search asks again
        int asked = server.requests("app/admin/sign/page");
        click(screen.findViewById(R.id.linear_ss));
        // The search must send exactly one more sign page request than before.
        waitUntil(() -> server.requests("app/admin/sign/page") == asked + 1);
    }

    @Test
    public void companyAccountIsPinnedToItsCompany() {
        MainActivity main = login(COMPANY, COMPANY_PWD);
        Activity screen = openTile(main, R.id.linear_home_1);
        // A company account starts with its own company filled in and only one row.
        assertEquals("天水出租汽车公司", text(screen, R.id.tv_qy_name));
        RecyclerView list = list(screen, R.id.recycle_handover);
        waitForRows(list, 1);
        PopupWindow before = latestPopup();
        click(screen.findViewById(R.id.linear_qy));
        waitUntil(() -> true);
        // The company chooser opens no pop-up for this account: the latest pop-up is the same
        // object as before.
        assertSame(before, latestPopup());
    }

    @Test
    public void complaintsPerCompanyAndPagedDetails() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_2);
        RecyclerView list = list(screen, R.id.recycle_service);
        waitForRows(list, 3);
        // 12 complaints for the first company and 1 for the second; tapping the first row opens
        // its details.
        assertEquals("12个", rowText(list, 0, R.id.tv_num));
        assertEquals("1个", rowText(list, 1, R.id.tv_num));
        click(row(list, 0));
        Activity detail = next(screen);
        RecyclerView details = list(detail, R.id.recycle_service_detail);
        // The first page of details holds 10 of that company's 12 complaints.
        waitForRows(details, 10);
        assertEquals("天水出租汽车公司", rowText(details, 0, R.id.tv_enterprise_name));
        assertEquals("绕路多收费", rowText(details, 0, R.id.tv_complaint_content));
        assertEquals("核实属实，罚款处理", rowText(details, 0, R.id.tv_handling_opinions));
        assertEquals("监管员", rowText(details, 0, R.id.tv_processed_by));
        // the end of the list loads page 2, asked again after it fails once; its short page ends loading
        server.failNext("app/admin/supervise/detailPage");
        // Fetching row 9 reaches the end of the first page and asks for page 2, which fails once
        // and shows the busy toast.
        row(details, 9);
        waitForToast("服务器繁忙");
        // Rebinding lets row 9 ask for page 2 again; this time page 2 brings the last 2 rows, 12
        // in all.
        details.getAdapter().notifyDataSetChanged();
        row(details, 9);
        waitForRows(details, 12);
        row(details, 11);
        waitUntil(() -> true);
        // Page 1, the failed page 2 and the repeated page 2 make 3 requests; the short page
        // stopped loading, so reaching row 11 added none.
        assertEquals(3, server.requests("app/admin/supervise/detailPage"));
    }

    @Test
    public void healthRecordsPerYearWithUploadedAndMissingLists() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_3);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The period starts at the current year, written as the year followed by 年度.
        assertEquals(year + "年度", text(screen, R.id.tv_data));
        RecyclerView list = list(screen, R.id.recycle_health);
        waitForRows(list, 3);
        assertEquals("1人", rowText(list, 0, R.id.tv_sign_in_num));
        // For the first company, 1 person has uploaded records and 2 have not.
        assertEquals("2人", rowText(list, 0, R.id.tv_sign_out_num));
        Dialog uploaded = tapCount(list, 0, R.id.tv_sign_in_num);
        assertEquals("张伟", dialogRow(uploaded, 0, R.id.tv_name));
        click(uploaded.findViewById(R.id.linear_delete));
        Dialog missing = tapCount(list, 0, R.id.tv_sign_out_num);
        assertEquals("王芳", dialogRow(missing, 0, R.id.tv_text));
        // last year: only 赵敏 of company 3 uploaded
        pick(screen, R.id.linear_date, 1);
        assertEquals((year - 1) + "年度", text(screen, R.id.tv_data));
        // Last year row 2, the third company, goes to 1人 while row 0 drops to 0人.
        waitUntil(() -> "1人".equals(rowText(list, 2, R.id.tv_sign_in_num)));
        assertEquals("0人", rowText(list, 0, R.id.tv_sign_in_num));
    }

    @Test
    public void studyTasksForLastWeekAndMonth() throws Exception {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_4);
        RecyclerView list = list(screen, R.id.recycle_study);
        waitForRows(list, 3);
        // three rows now count as a full page (SIZE rows)
        Field size = screen.getClass().getDeclaredField("SIZE");
        size.setAccessible(true);
        // getDeclaredField looks only at the activity's own class, so SIZE must be declared there
        // and not in a superclass.
        size.setInt(screen, 3);
        assertEquals("2人", rowText(list, 1, R.id.tv_sign_in_num));
        Dialog studied = tapCount(list, 1, R.id.tv_sign_in_num);
        assertEquals("刘洋", dialogRow(studied, 0, R.id.tv_name));
        // Study times include seconds, as in 14:00:00.
        assertEquals("14:00:00", dialogRow(studied, 0, R.id.tv_time));
        click(studied.findViewById(R.id.linear_delete));
        pick(screen, R.id.linear_date, 1);
        waitUntil(() -> "2人".equals(rowText(list, 0, R.id.tv_sign_in_num)));
        // Last week's rows show 2人 for the first company and 1人 for the third.
        assertEquals("1人", rowText(list, 2, R.id.tv_sign_in_num));
        Dialog notStudied = tapCount(list, 0, R.id.tv_sign_out_num);
        assertEquals("李强", dialogRow(notStudied, 0, R.id.tv_text));
        click(notStudied.findViewById(R.id.linear_delete));
        // the next query after a full page replaces it
        pick(screen, R.id.linear_date, 0);
        waitUntil(() -> "1人".equals(rowText(list, 0, R.id.tv_sign_in_num)));
        // Still 3 rows: the new results replaced the full page rather than being appended to it,
        // which would give 6.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void hygieneReportsForTodayAndYesterday() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_5);
        RecyclerView list = list(screen, R.id.recycle_health_management);
        waitForRows(list, 3);
        assertEquals("1人", rowText(list, 0, R.id.tv_sign_in_num));
        // Today the third company has no reports.
        assertEquals("0人", rowText(list, 2, R.id.tv_sign_in_num));
        Dialog reported = tapCount(list, 0, R.id.tv_sign_in_num);
        assertEquals("张伟", dialogRow(reported, 0, R.id.tv_name));
        click(reported.findViewById(R.id.linear_delete));
        pick(screen, R.id.linear_date, 1);
        assertEquals("昨日", text(screen, R.id.tv_data));
        // Yesterday the third company has 1 report, and its missing list names 黄勇.
        waitUntil(() -> "1人".equals(rowText(list, 2, R.id.tv_sign_in_num)));
        Dialog missing = tapCount(list, 2, R.id.tv_sign_out_num);
        assertEquals("黄勇", dialogRow(missing, 0, R.id.tv_text));
    }

    @Test
    public void repairReportsWithPhotoGridAndEnlargedPhoto() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        Activity screen = openTile(main, R.id.linear_home_6);
        RecyclerView list = list(screen, R.id.recycle_vehicle);
        waitForRows(list, 3);
        // The first company has 3 repair reports, opened as three detail rows.
        assertEquals("3个", rowText(list, 0, R.id.tv_num));
        click(row(list, 0));
        Activity detail = next(screen);
        RecyclerView details = list(detail, R.id.recycle_vehicle_detail);
        waitForRows(details, 3);
        // a report with no photos has an empty grid
        assertEquals(0, ((RecyclerView) row(details, 2).findViewById(R.id.recycle_img)).getAdapter().getItemCount());
        assertEquals("甘E·T0001", rowText(details, 0, R.id.tv_carno));
        assertEquals("刹车片磨损", rowText(details, 0, R.id.tv_upd_reason));
        RecyclerView photos = row(details, 0).findViewById(R.id.recycle_img);
        // The first report has two photos in its grid.
        assertEquals(2, photos.getAdapter().getItemCount());
        ImageView photo = row(photos, 1).findViewById(R.id.img_img);
        // Photos load asynchronously, so the tap waits until the image has a drawable.
        waitUntil(() -> photo.getDrawable() != null);
        click(row(photos, 1));
        // Tapping a photo opens a dialog with the enlarged image in img_view.
        Dialog enlarged = ShadowDialog.getLatestDialog();
        ImageView big = enlarged.findViewById(R.id.img_view);
        assertNotNull(big);
        waitUntil(() -> big.getDrawable() != null);
        click(big);
        // Tapping the enlarged image closes its dialog.
        assertTrue(!enlarged.isShowing());
    }
}
