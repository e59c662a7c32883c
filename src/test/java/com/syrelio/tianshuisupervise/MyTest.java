/*
 * Tests the screens reached from the main screen's second tab: the user details, password change,
 * cache cleaning, the permissions page, the agreement page, the version check with download and
 * install, and the forced update dialog. Every test logs in through myTab first. The password test
 * changes the company account's password on the shared server and sets it back before it ends, so
 * the other tests can still log in with COMPANY_PWD.
 */
package com.syrelio.tianshuisupervise;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.syrelio.tianshuisupervise.dialog.UpdateDialog;
import com.syrelio.tianshuisupervise.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The my tab and the screens it opens. */
public class MyTest extends AppTestBase {

    private static MainActivity myTab(String phone, String password) {
        MainActivity main = login(phone, password);
        click(main.findViewById(R.id.linear_tab_02));
        return main;
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserAndVersion() {
        MainActivity main = myTab(COMPANY, COMPANY_PWD);
        assertEquals("企业管理员", text(main, R.id.tv_name));
        assertEquals(COMPANY, text(main, R.id.tv_phone));
        assertEquals("1.0.0", text(main, R.id.tv_version));
    }

    @Test
    public void changePasswordRefusesEachRuleThenEndsAtLogin() throws Exception {
        MainActivity main = myTab(COMPANY, COMPANY_PWD);
        click(main.findViewById(R.id.linear_upd_pwd));
        Activity upd = next(main);
        click(upd.findViewById(R.id.tv_sure));
        assertEquals("请输入旧密码", toast());
        type(upd, R.id.edit_old_pwd, COMPANY_PWD);
        type(upd, R.id.edit_new_pwd, COMPANY_PWD);
        type(upd, R.id.edit_new_pwd1, COMPANY_PWD);
        click(upd.findViewById(R.id.tv_sure));
        // Equal old and new passwords are refused before the two new entries are compared with
        // each other.
        assertEquals("新旧密码不能一致", toast());
        type(upd, R.id.edit_new_pwd, "newpass1");
        type(upd, R.id.edit_new_pwd1, "newpass2");
        click(upd.findViewById(R.id.tv_sure));
        assertEquals("两次输入密码不一致", toast());
        type(upd, R.id.edit_old_pwd, "wrongold");
        type(upd, R.id.edit_new_pwd1, "newpass1");
        click(upd.findViewById(R.id.tv_sure));
        // A wrong old password passes the local checks and is refused by the server, so its toast
        // arrives later and needs waitForToast.
        waitForToast("原密码错误");
        type(upd, R.id.edit_old_pwd, COMPANY_PWD);
        click(upd.findViewById(R.id.tv_sure));
        waitUntil(() -> Shadows.shadowOf(upd).peekNextStartedActivity() != null);
        // A successful change sends the user back to LoginActivity.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(upd).getNextStartedActivity().getComponent().getClassName());
        // Clears the static session fields so that the login that follows starts with no session,
        // as at the start of every test.
        resetSession();
        assertFalse(launch().isFinishing());
        // the new password logs in; put the old one back for the other tests
        MainActivity again = myTab(COMPANY, "newpass1");
        click(again.findViewById(R.id.linear_upd_pwd));
        Activity back = next(again);
        type(back, R.id.edit_old_pwd, "newpass1");
        type(back, R.id.edit_new_pwd, COMPANY_PWD);
        type(back, R.id.edit_new_pwd1, COMPANY_PWD);
        click(back.findViewById(R.id.tv_sure));
        // Waiting for the login screen to start confirms the old password is back before the test
        // ends.
        waitUntil(() -> Shadows.shadowOf(back).peekNextStartedActivity() != null);
    }

    @Test
    public void clearCacheAsksWithTheSizeThenEmptiesIt() throws Exception {
        MainActivity main = myTab(ADMIN, ADMIN_PWD);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Each entry is walked and deleted longest path first, so a folder's children are gone
        // before its own delete runs.
        for (File f : cache.listFiles()) {
            Files.walk(f.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.getPath().length() - a.getPath().length()).forEach(File::delete);
        }
        click(main.findViewById(R.id.linear_clear));
        // With an empty cache the app shows a toast instead of asking in a dialog.
        assertEquals("不需要清理", toast());
        // a cache under 1 KB is offered for cleaning too
        Files.write(new File(cache, "small.dat").toPath(), new byte[30]);
        click(main.findViewById(R.id.linear_clear));
        // 30 bytes is 30 / 1024 = 0.029 KB, shown with two decimals as 0.03KB.
        assertEquals("您确定要清理0.03KB缓存吗？", dialogText(latestDialog(), R.id.tv_ui_message));
        click(latestDialog().findViewById(R.id.tv_ui_confirm));
        Files.write(new File(cache, "old.dat").toPath(), new byte[3 * 1024]);
        click(main.findViewById(R.id.linear_clear));
        Dialog ask = latestDialog();
        // 3 * 1024 bytes is exactly 3.00KB; the previous confirm removed small.dat, so only
        // old.dat is counted.
        assertEquals("您确定要清理3.00KB缓存吗？", dialogText(ask, R.id.tv_ui_message));
        click(ask.findViewById(R.id.tv_ui_confirm));
        assertEquals("已为您清理3.00KB的缓存", toast());
        // Confirming leaves the cache folder with no entries.
        assertEquals(0, cache.listFiles().length);
    }

    /** Leaves the app holding only the given permissions. */
    private static void grantOnly(String... granted) {
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Every listed permission is flagged GRANTED, and no other permission stays in the
        // requested list.
        info.requestedPermissions = granted;
        info.requestedPermissionsFlags = new int[granted.length];
        Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
    }

    @Test
    public void permissionsPageShowsGrantedRowsAndOpensSettings() {
        MainActivity main = myTab(ADMIN, ADMIN_PWD);
        grantOnly(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main.findViewById(R.id.linear_qx));
        Activity denied = next(main);
        // Rows show for granted permissions. The storage row needs write as well as read, so read
        // with camera hides storage and shows camera, while read with write does the opposite.
        assertEquals(View.GONE, denied.findViewById(R.id.linear_storage).getVisibility());
        assertEquals(View.VISIBLE, denied.findViewById(R.id.linear_camera).getVisibility());
        grantOnly(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.linear_qx));
        Activity storage = next(main);
        assertEquals(View.VISIBLE, storage.findViewById(R.id.linear_storage).getVisibility());
        assertEquals(View.GONE, storage.findViewById(R.id.linear_camera).getVisibility());
        click(storage.findViewById(R.id.tv_setting));
        Intent settings = Shadows.shadowOf(storage).getNextStartedActivity();
        // The settings button opens the system details page for this app's package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.syrelio.tianshuisupervise", settings.getDataString());
    }

    @Test
    public void agreementOpensInBrowserAndBackCloses() {
        MainActivity main = myTab(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_xy));
        Activity browser = next(main);
        android.webkit.WebView web = browser.findViewById(R.id.web_view);
        assertEquals("https://www.bilibili.com/", Shadows.shadowOf(web).getLastLoadedUrl());
        click(browser.findViewById(R.id.linear_back));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void versionCheckDownloadsTheNewerPackageAndOpensTheInstaller() throws Exception {
        MainActivity main = myTab(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_gx));
        Activity version = next(main);
        assertEquals("当前版本（V1.0.0）", text(version, R.id.tv_version));
        // The update button becomes visible once the server's newer version arrives, so the test
        // waits for it.
        waitUntil(() -> version.findViewById(R.id.tv_upd).getVisibility() == View.VISIBLE);
        click(version.findViewById(R.id.tv_upd));
        Dialog update = latestDialog();
        assertEquals("1.1.0", dialogText(update, R.id.tv_update_name));
        assertEquals("修复已知问题，优化体验", dialogText(update, R.id.tv_update_content));
        click(update.findViewById(R.id.tv_update_update));
        // The installer is started through the application context, so the intent is recorded on
        // the application's shadow, not on the activity's.
        waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved as versionName.apk in the external cache and shared through the
        // app's FileProvider under its apk path; the content Uri here and the file check below
        // both follow this naming.
        assertEquals("content://com.syrelio.tianshuisupervise.fileprovider/apk/1.1.0.apk", install.getDataString());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "1.1.0.apk");
        assertEquals("stand-in update package 1.1.0\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forceUpdateLeavesNoWayToClose() {
        MainActivity main = myTab(ADMIN, ADMIN_PWD);
        UpdateDialog.Builder builder = new UpdateDialog.Builder(main).setVersionName("1.1.0").setUpdateLog("必须更新")
                .setForceUpdate(true).setDownloadUrl("").setFileMd5("").show();
        assertEquals(View.GONE, builder.tv_update_close.getVisibility());
        builder.dialog.onBackPressed();
        // With force update on, the close button is gone and the back press leaves the dialog
        // showing, so the user has no way to close it.
        assertTrue(builder.dialog.isShowing());
    }
}
