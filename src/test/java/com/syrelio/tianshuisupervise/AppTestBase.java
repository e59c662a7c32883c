package com.syrelio.tianshuisupervise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in server once on a free loopback port and points the app at it before any app
 * class reads AppConstant; helpers drive the app through its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String ADMIN = "13800000001";
    public static final String ADMIN_PWD = "admin123";
    public static final String COMPANY = "13800000002";
    public static final String COMPANY_PWD = "company123";
    protected static final StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("tianshui.server", "http://127.0.0.1:" + server.port() + "/");
    }

    private static long lastClick;
    /** The controller of the activity that next() built last, to drive its lifecycle. */
    public static ActivityController<? extends Activity> lastController;

    @Before
    public void resetSession() {
        MyApplication.token = null;
        MyApplication.isLogin = false;
        MyApplication.user = null;
        MyApplication.userId = null;
    }

    /** FileProvider keeps its roots for the whole JVM, but each test has folders of its own. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, while the server answers on its thread. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks after the app's fast-click interval has passed since the last click. */
    public static void click(View view) {
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The next activity that the given one started, built and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            lastController = controller;
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T waitForNext(Activity from) {
        waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    public static LoginActivity launch() {
        return Robolectric.setupActivity(LoginActivity.class);
    }

    /** Logs in through the login form and returns the main screen. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = launch();
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        click(login.findViewById(R.id.tv_login));
        MainActivity main = waitForNext(login);
        waitUntil(() -> !text(main, R.id.tv_qy_num).isEmpty());
        return main;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lays out a list so that its rows exist, then returns the row at that position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
