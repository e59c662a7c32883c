/*
 * Covers the session from the login screen to logout. Tests log in through AppTestBase's login or
 * launch and act on views with click and type. They read outcomes from toasts and from Robolectric
 * shadows: the next started activity, the registered receivers and whether an activity is
 * finishing. Calling resetSession and then launching again shows whether the login was kept. A
 * kept login makes LoginActivity finish and start MainActivity; a cleared one leaves LoginActivity
 * open. The last test calls DataRepository directly and stores each callback result in an
 * AtomicReference that waitUntil polls.
 */
package com.syrelio.tianshuisupervise;

import android.app.Dialog;
import android.content.Intent;

import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.data.entity.AdminData;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.source.DataRepository;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.data.source.remote.RemoteSingleton;
import com.syrelio.tianshuisupervise.home.HomeFragment;
import com.syrelio.tianshuisupervise.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, home, log out, a session the server refuses, and DataRepository. */
public class SessionTest extends AppTestBase {

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = launch();
        // The checks run in order: empty account first, then empty password, then a wrong one,
        // each with the fields before it already typed.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入账号", toast());
        type(login, R.id.edit_phone, ADMIN);
        click(login.findViewById(R.id.tv_login));
        // Both empty-field toasts are read at once, without waiting, so they appear before any
        // server reply.
        assertEquals("请输入密码", toast());
        type(login, R.id.edit_pwd, "wrong");
        click(login.findViewById(R.id.tv_login));
        // The wrong password needs a server reply, so this waits for its toast.
        waitForToast("账号或密码错误");
        // A refused login starts no activity.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void homeShowsDateAndServerCountsAndSessionResumes() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        assertEquals(DateUtils.getCurrentDate(), text(main, R.id.tv_date));
        assertEquals("3", text(main, R.id.tv_qy_num));
        // 3 and 8 are the server's figures for the admin; the company account below sees 1 and 3.
        assertEquals("8", text(main, R.id.tv_ren_num));
        // a recreated main screen takes its tabs back: one home tab, one date receiver
        lastController.recreate();
        MainActivity recreated = (MainActivity) lastController.get();
        // Exactly one is required: a fragment or receiver added on top of the restored one would
        // make the count 2.
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK)).count());
        // the next launch resumes the saved session
        resetSession();
        LoginActivity again = launch();
        // LoginActivity finishes itself, and the intent it started names MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyAccountSeesItsOwnCompany() {
        MainActivity main = login(COMPANY, COMPANY_PWD);
        assertEquals("1", text(main, R.id.tv_qy_num));
        assertEquals("3", text(main, R.id.tv_ren_num));
    }

    @Test
    public void logoutEndsAtLoginAndDoesNotResume() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_tab_02));
        click(main.findViewById(R.id.tv_login_out));
        Dialog confirm = latestDialog();
        // Logout goes through a confirmation dialog; tapping confirm is what signs out.
        click(confirm.findViewById(R.id.tv_ui_confirm));
        // The login screen starts after an asynchronous step, so this polls with
        // peekNextStartedActivity, which leaves the intent in place for getNextStartedActivity
        // below.
        waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        resetSession();
        // A new launch that stays open shows the saved session was cleared.
        assertTrue(!launch().isFinishing());
    }

    @Test
    public void refusedSessionEndsAtLoginAndDoesNotResume() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        // From here the server refuses the logged-in session.
        server.revokeAll();
        // showing the home tab again asks the server for its counts
        click(main.findViewById(R.id.linear_tab_02));
        click(main.findViewById(R.id.linear_tab_01));
        // The refusal ends like a logout: the login screen starts and the next launch does not
        // resume the session.
        waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        resetSession();
        assertTrue(!launch().isFinishing());
    }

    @Test
    public void dataRepositorySavesMessagesAndComputesTodaysData() {
        login(ADMIN, ADMIN_PWD);
        // Answers come back through callbacks, so each result is waited for before it is read.
        DataSource source = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
        AtomicReference<Object> saved = new AtomicReference<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", "仓库直接保存的消息");
        source.saveMessage(map, callback(saved));
        waitUntil(() -> saved.get() != null);
        // A successful save answers with a BooleanResult of true, and the message reaches the
        // server's list.
        assertTrue(((BooleanResult) saved.get()).getResult());
        assertTrue(server.messages.stream().anyMatch(m -> m.get("content").getAsString().equals("仓库直接保存的消息")));

        AtomicReference<Object> data = new AtomicReference<>();
        source.data(callback(data));
        waitUntil(() -> data.get() != null);
        AdminData today = (AdminData) data.get();
        assertEquals(120, today.getTotalMile().intValue());
        assertEquals(1, today.getDriverSignIn().intValue());
        assertEquals(1, today.getDriverSingOut().intValue());
        // Today's admin figures as the server computes them: total mile 120, one sign-in, one
        // sign-out, and 8 from getDriverUnStudy.
        assertEquals(8, today.getDriverUnStudy().intValue());

        AtomicReference<Object> refused = new AtomicReference<>();
        source.saveMessage(new HashMap<>(), callback(refused));
        waitUntil(() -> refused.get() != null);
        // A map with no content is refused, and onFailed receives the code and message joined by a
        // colon: 400:消息内容不能为空.
        assertEquals("400:消息内容不能为空", refused.get());
    }

    /**
     * Success and failure write into the same reference, so one wait catches either outcome; a
     * null success value leaves it null, which a wait for non-null never sees.
     */
    private static <T> DataSource.GetDataCallback<T> callback(AtomicReference<Object> into) {
        return new DataSource.GetDataCallback<T>() {
            @Override
            public void onSuccess(T data) {
                into.set(data);
            }

            @Override
            public void onFailed(String ex) {
                into.set(ex);
            }
        };
    }
}
