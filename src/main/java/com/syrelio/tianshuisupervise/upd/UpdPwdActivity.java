/*
 * Lets a logged-in user change the password. Three text fields copy their text into string fields,
 * and the confirm button checks those strings before sending them through dataSource.modifyPass.
 * ButterKnife.bind must run before onClick() adds listeners, because the listeners attach to the
 * bound fields. On a true result the stored session is wiped, the activities held by
 * ActivityStackManager are finished, and LoginActivity is started so the user signs in again. A
 * failed call goes to showFailMsg.
 */
package com.syrelio.tianshuisupervise.upd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.SPUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.login.LoginActivity;

import java.util.HashMap;

public class UpdPwdActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout linear_back;

    RelativeLayout relative_top;

    View view_bg1;
    EditText edit_old_pwd;

    View view_bg2;
    EditText edit_new_pwd;

    View view_bg3;
    EditText edit_new_pwd1;

    TextView tv_sure;


    /**
     * These start as empty strings rather than null, so the isEmpty() checks in UpdPwd work before
     * anything is typed. Each watcher below overwrites its string after every edit.
     */
    private String oldPassword="";
    private String newPassword ="";
    private String newPassword2 ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upd_pwd);
        // This binds the view fields; onClick() dereferences them next, so this order must hold.
        ButterKnife.bind(this);

        onClick();
    }

    /**
     * This no-argument overload only registers listeners; the View overload below handles the
     * taps.
     */
    public void onClick() {
        linear_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        edit_old_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The string is read again after every change, so clearing the box makes
                // oldPassword empty again.
                oldPassword=edit_old_pwd.getText().toString();
            }
        });
        edit_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword=edit_new_pwd.getText().toString();
            }
        });
        edit_new_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPassword2=edit_new_pwd1.getText().toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(UpdPwdActivity.this);
                break;
            case R.id.tv_sure:
                // When AppUtils.isFastClick() returns true, the tap is ignored and no request is
                // sent.
                if (AppUtils.isFastClick()) {
                    return;
                }
                UpdPwd();
                break;
            default:
                break;
        }
    }

    public void UpdPwd(){

        // Checks run in order and stop at the first failure with a toast: old, new and confirm
        // must be non-empty, then new must differ from old, then confirm must equal new.
        // Comparison uses exact, case-sensitive String.equals. Example: old "a1", new "a1",
        // confirm "a1" passes every empty check but stops at the old-equals-new test.
        if(oldPassword.isEmpty()){
            ToastUtil.show("请输入旧密码");
            return;
        }
        if(newPassword.isEmpty()){
            ToastUtil.show("请输入新密码");
            return;
        }
        if(newPassword2.isEmpty()){
            ToastUtil.show("请输入确认新密码");
            return;
        }
        if(oldPassword.equals(newPassword)){
            ToastUtil.show("新旧密码不能一致");
            return;
        }
        if(!newPassword.equals(newPassword2)){
            ToastUtil.show("两次输入密码不一致");
            return;
        }

        // The map is keyed by the parameter names modifyPass receives, and all three passwords go
        // into it, including the confirmation copy.
        HashMap param = new HashMap<>();
        param.put("oldPassWord", oldPassword);
        param.put("newPassWord", newPassword);
        param.put("newPassWord2", newPassword2);


        // only the field names: the passwords stay out of the log
        L.e(param.keySet().toString() + "");

        // No request is made when netTip() returns true, and this method shows no toast of its own
        // in that case.
        if(!netTip()){
            dataSource.modifyPass(param, new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult result) {
                    // Only a true result ends the session; a false result leaves this screen open
                    // with no message.
                    if (result.getResult()){
                        // Clears the in-memory token and login flag, and the stored userId-prefixed "islogin" and
                        // "token" values. Neither place keeps the old session afterwards.
                        MyApplication.token=null;
                        MyApplication.isLogin=false;
                        SPUtils.put(UpdPwdActivity.this, MyApplication.userId + "islogin", false);
                        SPUtils.put(UpdPwdActivity.this, MyApplication.userId + "token", "");

                        // This closes the activities held by ActivityStackManager, then opens
                        // LoginActivity from this activity's context for a fresh sign-in.
                        ActivityStackManager.getInstance().finishAllActivity();
                        Intent login = new Intent(UpdPwdActivity.this, LoginActivity.class);
                        startActivity(login);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }

}
