/*
 * Exercises the meeting publishing screen from start to finish against the StubServer. The test
 * opens the screen from an admin home tile, fills the text fields, picks a type from a popup list,
 * sets start and end through a six-wheel date picker, attaches a file through the system chooser
 * and then checks what the server stored. The helpers run in that order: open logs in and starts
 * the screen, fillText and pickDate fill the form, and attach feeds a chosen Uri back to the
 * activity as a result.
 */
package com.syrelio.tianshuisupervise;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.syrelio.tianshuisupervise.conference.ConferenceReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a meeting. */
public class ConferenceTest extends AppTestBase {
    /**
     * The server lives for the whole JVM and earlier tests upload too, so each test counts uploads
     * relative to this snapshot. JUnit builds a new instance for every test method, so the value
     * is read just before each test.
     */
    private final int uploadsBefore = server.requests("common/uploadFile");

    /** A document provider that has no row for any Uri and opens none. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The DATA column exists but has no rows, so a path lookup on any Uri under this
            // provider finds nothing to read.
            return new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static ConferenceReleaseActivity open() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_home_7));
        return next(main);
    }

    /**
     * Collects pickers depth-first in layout order, so the list indexes follow the wheels' order
     * in the popup; pickDate relies on this order.
     */
    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens a date picker, turns its day wheel back by daysBack, and confirms. */
    private static void pickDate(Activity activity, int id, int daysBack) {
        click(activity.findViewById(id));
        PopupWindow pop = TilesTest.latestPopup();
        List<NumberPicker> wheels = wheels(pop.getContentView());
        // The test treats wheel 0 as the year and wheel 2 as the day.
        assertEquals(6, wheels.size());
        // the picker opens at today, within its range
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), wheels.get(0).getValue());
        NumberPicker day = wheels.get(2);
        int value = day.getValue();
        // NumberPicker.setValue does not fire onValueChange, so the listener is called directly to
        // make the picker react. Example: a day value of 15 with daysBack 2 reports a change from
        // 15 to 13.
        Shadows.shadowOf(day).getOnValueChangeListener().onValueChange(day, value, value - daysBack);
        click(pop.getContentView().findViewById(R.id.tv_ok));
        assertTrue(!pop.isShowing());
    }

    private static void attach(ConferenceReleaseActivity activity, String uri) {
        click(activity.findViewById(R.id.linear_file_add));
        // This call also removes the pending request, and its intent is passed to receiveResult so
        // that the result matches the request the activity made.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("*/*", chooser.getType());
        // Each extra MIME type must have the lower-case type/subtype shape, so a malformed entry
        // in the chooser's list fails the test here.
        for (String type : chooser.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)) {
            assertTrue(type.matches("[a-z]+/[a-z0-9.+-]+"));
        }
        // Delivering RESULT_OK with the Uri as data acts out the user picking that file.
        Shadows.shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static void fillText(ConferenceReleaseActivity activity) {
        type(activity, R.id.edit_theme, "安全例会");
        type(activity, R.id.edit_address, "三楼会议室");
        type(activity, R.id.edit_personnel, "各企业负责人");
        type(activity, R.id.edit_content, "冬季行车安全");
        type(activity, R.id.edit_ask, "准时参加");
    }

    @Test
    public void publishesMeetingWithPickedDatesAndUploadedFile() throws Exception {
        // the app's own FileProvider gives no _data column: the file is copied to the cache
        File attachment = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "会议议程.docx");
        Files.write(attachment.toPath(), "议程内容".getBytes(StandardCharsets.UTF_8));
        ConferenceReleaseActivity activity = open();
        fillText(activity);
        click(activity.findViewById(R.id.tv_type));
        // Row 1 is the second entry of the type popup; the caption asserted below and the stored
        // type 2 both tie this row to type id 2.
        click(row(TilesTest.latestPopup().getContentView().findViewById(R.id.rcy), 1));
        assertEquals("驾驶隐患", text(activity, R.id.tv_type));
        pickDate(activity, R.id.tv_date1, 2);
        pickDate(activity, R.id.tv_date2, 1);
        String start = text(activity, R.id.tv_date1);
        String end = text(activity, R.id.tv_date2);
        assertTrue(start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Start is two days back and end one day back, so end is one day later. Plain string
        // comparison works because the format is zero-padded year-month-day hour:minute.
        assertTrue(end.compareTo(start) > 0);
        attach(activity, FileProvider.getUriForFile(activity, "com.syrelio.tianshuisupervise.fileprovider", attachment).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_file).getVisibility());
        // The shown path points to the copy in cacheDir, not to the file in the external cache,
        // which proves the copy took place.
        assertEquals(new File(activity.getCacheDir(), attachment.getName()).getAbsolutePath(), text(activity, R.id.tv_doc_name));
        // Picking the file starts its upload. Waiting for exactly one new upload and for the
        // latest dialog to close keeps the commit from racing that upload.
        waitUntil(() -> server.requests("common/uploadFile") == uploadsBefore + 1 && !latestDialog().isShowing());
        click(activity.findViewById(R.id.tv_commit));
        waitForToast("发布成功");
        assertTrue(activity.isFinishing());
        // The server's list keeps meetings from every test, so this test's meeting is the last
        // entry.
        JsonObject meeting = server.meetings.get(server.meetings.size() - 1);
        assertEquals("安全例会", meeting.get("title").getAsString());
        assertEquals(2, meeting.get("type").getAsInt());
        assertEquals(start, meeting.get("start").getAsString());
        assertEquals(end, meeting.get("end").getAsString());
        assertEquals(attachment.getName(), meeting.get("fileName").getAsString());
        String fileUrl = meeting.get("fileUrl").getAsString();
        assertTrue(fileUrl.endsWith(attachment.getName()));
        // the server serves what was uploaded
        okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(com.syrelio.tianshuisupervise.constant.AppConstant.urlStrImg + fileUrl).build()).execute();
        // Fetching urlStrImg plus the stored fileUrl with a plain OkHttp client returns the bytes
        // written at the start, so the upload stored the real content.
        assertEquals("议程内容", stored.body().string());
    }

    @Test
    public void refusesMissingFieldsBadEndAndUnresolvableFile() {
        Robolectric.setupContentProvider(Documents.class, "docs");
        ConferenceReleaseActivity activity = open();
        click(activity.findViewById(R.id.tv_commit));
        assertEquals("请输入会议主题", toast());
        type(activity, R.id.edit_theme, "安全例会");
        type(activity, R.id.edit_address, "三楼会议室");
        type(activity, R.id.edit_personnel, "各企业负责人");
        // With theme, address and personnel filled, the check moves on to the content field.
        click(activity.findViewById(R.id.tv_commit));
        assertEquals("请输入会议内容", toast());
        // an end before any start, then an end not after the start
        pickDate(activity, R.id.tv_date2, 1);
        assertEquals("请先选择开始时间", toast());
        pickDate(activity, R.id.tv_date1, 1);
        // The end, two days back, now comes before the start, one day back, so the end is refused
        // and its field is cleared.
        pickDate(activity, R.id.tv_date2, 2);
        assertEquals("结束时间不能等于小于开始时间", toast());
        assertEquals("", text(activity, R.id.tv_date2));
        // Documents resolves no path for this Uri, so the file is refused before any upload is
        // counted.
        attach(activity, "content://docs/2");
        assertEquals("不支持该文件类型", toast());
        assertEquals(0, server.requests("common/uploadFile") - uploadsBefore);
    }

    @Test
    public void fileAttachedThenRemovedIsNotPublished() throws Exception {
        File picked = File.createTempFile("会议通知", ".docx");
        Files.write(picked.toPath(), "通知内容".getBytes(StandardCharsets.UTF_8));
        ConferenceReleaseActivity activity = open();
        fillText(activity);
        pickDate(activity, R.id.tv_date1, 2);
        pickDate(activity, R.id.tv_date2, 1);
        // A file: Uri points straight at the temp file.
        attach(activity, Uri.fromFile(picked).toString());
        waitUntil(() -> server.requests("common/uploadFile") == uploadsBefore + 1 && !latestDialog().isShowing());
        // The upload already finished, so this checks that removing the attachment also drops it
        // from the publish request, which the absent fileName and fileUrl keys then confirm.
        click(activity.findViewById(R.id.img_del));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_file).getVisibility());
        click(activity.findViewById(R.id.tv_commit));
        waitForToast("发布成功");
        JsonObject meeting = server.meetings.get(server.meetings.size() - 1);
        assertFalse(meeting.has("fileName"));
        assertFalse(meeting.has("fileUrl"));
    }
}
