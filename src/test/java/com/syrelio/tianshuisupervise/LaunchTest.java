/*
 * Checks that LoginActivity, built and resumed directly with Robolectric, has the phone and
 * password fields, the password visibility toggle and a login button with the expected caption. It
 * sends nothing to the server.
 */
package com.syrelio.tianshuisupervise;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelio.tianshuisupervise.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherShowsLoginForm() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText phone = activity.findViewById(R.id.edit_phone);
        EditText pwd = activity.findViewById(R.id.edit_pwd);
        ImageView eye = activity.findViewById(R.id.iv_psd_visible);
        TextView login = activity.findViewById(R.id.tv_login);
        assertNotNull(phone);
        assertNotNull(pwd);
        assertNotNull(eye);
        assertEquals("登录", login.getText().toString());
    }
}
