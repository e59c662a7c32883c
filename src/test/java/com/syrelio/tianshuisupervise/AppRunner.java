/*
 * Starts the app the way a launcher would under Robolectric and prints the visible text of each
 * screen, so a person can read what the app shows against the server that AppTestBase starts.
 * run() finds the launcher activity through the package's own MAIN/LAUNCHER filter, builds it with
 * setup() and prints its view tree. When the phone property is set, it fills the login form,
 * clicks login, waits for the next started activity and prints that screen as well.
 */
package com.syrelio.tianshuisupervise;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Starts the app as a launcher would, under Robolectric and against the stand-in server, and prints
 * what each screen shows. With -Dphone and -Dpassword it also logs in and prints the home screen.
 * Run: mvn test -Dtest=AppRunner
 */
public class AppRunner extends AppTestBase {

    @Test
    public void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The entry class is taken from the manifest's launcher filter, not named here; get(0)
        // throws if the package declares no launcher activity.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("server: " + System.getProperty("tianshui.server") + "  launcher: " + launcher);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        print(activity);
        String phone = System.getProperty("phone");
        if (phone != null) {
            type(activity, R.id.edit_phone, phone);
            type(activity, R.id.edit_pwd, System.getProperty("password", ""));
            click(activity.findViewById(R.id.tv_login));
            Activity home = waitForNext(activity);
            // Printing right after the activity starts could catch tv_qy_num still empty, so the
            // looper is pumped until it has text, for at most 15 seconds.
            waitUntil(() -> !text(home, R.id.tv_qy_num).isEmpty());
            print(home);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // The return comes before the recursion, so a hidden or gone view is skipped together with
        // its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is a subclass. Fields print as [hint:
        // text] even when empty, while plain text views print only when they have text.
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The same indent is passed down, so the output lists the views flat, in
                // depth-first order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
