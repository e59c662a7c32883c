/*
 * Signs a user in by phone and password, or skips the form when a saved session exists. onCreate
 * binds the views, then initLogin reads the saved user id, login flag, token and user JSON through
 * SPUtils. It goes straight to MainActivity when the flag is true and the token is non-empty.
 * Otherwise text watchers copy the two inputs into fields, and login checks them and sends them
 * through dataSource. On success the returned user is put into MyApplication's static fields and
 * saved under keys prefixed with the user id, which are the keys initLogin reads on the next
 * start.
 */
package com.syrelio.tianshuisupervise.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.MainActivity;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.GsonUtil;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.SPUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.entity.User;
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditText editPhone;
    EditText editPwd;
    TextView tvLogin;
    ImageView iv_psd_visible;

    private Dialog dialog;
    /**
     * Kept in step with the inputs by the text watchers. Starting as empty strings lets login's
     * isEmpty checks work before anything is typed.
     */
    private String user = "";
    private String pw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which otherwise throws.
        // ButterKnife.bind has to follow setContentView so the ids can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initLogin may call finish, but onCreate still goes on to attach the listeners.
        initLogin();
        onClick();
    }

    public void onClick() {
        tvLogin.setOnClickListener(this);
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                user = editPhone.getText().toString();
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pw = editPwd.getText().toString();
                // The show-password icon is visible only while the password field has text.
                if (!editPwd.getText().toString().isEmpty()){
                    iv_psd_visible.setVisibility(View.VISIBLE);
                }else {
                    iv_psd_visible.setVisibility(View.GONE);
                }
            }
        });

        iv_psd_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state records whether the password is shown as plain text.
                // When it is selected, a tap masks the password again; when it is not, a tap shows
                // the password, and the state flips in both cases.
                if (iv_psd_visible.isSelected()) {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                iv_psd_visible.setSelected(!iv_psd_visible.isSelected());
                // Puts the cursor after the last character, so typing continues at the end after
                // the display mode changes.
                editPwd.setSelection(editPwd.getText().toString().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                if (!AppUtils.isFastClick()) {
                    login();
                }
                break;
        }
    }

    /**
     * Every key except userid is prefixed with the saved id: for id 42 the reads use 42islogin,
     * 42token and 42user. With no saved id the default 0 gives 0islogin, which is absent unless a
     * user with id 0 was stored, so the flag falls back to false.
     */
    public void initLogin() {
        MyApplication.userId = (int) SPUtils.get(getApplicationContext(), "userid", 0);
        Boolean isLogin = (Boolean) SPUtils.get(getApplicationContext(), MyApplication.userId + "islogin", false);
        String token = (String) SPUtils.get(getApplicationContext(), MyApplication.userId + "token", "");
        if (isLogin && !TextUtils.isEmpty(token)) {
            MyApplication.token = token;
            MyApplication.isLogin = isLogin;
            MyApplication.user = GsonUtil.stringToBean((String) SPUtils.get(getApplicationContext(), MyApplication.userId + "user", ""), User.class);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void login() {
        // An empty account or password stops here with a toast, before any request is made or
        // dialog shown.
        if (user.isEmpty()) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (pw.isEmpty()) {
            ToastUtil.show("请输入密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", user);
        map.put("password", pw);
        map.put("model", 1);
        // the password is kept out of the log
        L.e(map.get("phone") + "");
        if (!netTip()) {
            // Both callbacks close the loading dialog, so it is dismissed whether the request
            // succeeds or fails.
            dialog = createLoadingDialog(this, "加载中...");
            dataSource.login(map, new DataSource.GetDataCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    closeDialog(dialog);
                    //更新用户状态
                    MyApplication.token = user.getToken();
                    MyApplication.isLogin = true;
                    MyApplication.userId = user.getId();
                    MyApplication.user = user;
                    // These four writes use the same keys initLogin reads, so the next launch,
                    // with islogin true and a non-empty token, skips this screen.
                    SPUtils.put(LoginActivity.this, "userid", user.getId());
                    SPUtils.put(LoginActivity.this, user.getId() + "user", GsonUtil.beanToString(user));
                    SPUtils.put(LoginActivity.this, user.getId() + "token", user.getToken());
                    SPUtils.put(LoginActivity.this, user.getId() + "islogin", true);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    closeDialog(dialog);
                    showFailMsg(msg);
                }
            });
        }
    }

}
