/*
 * Shows the signed-in user's profile page, with name, phone and app version. Its rows open the
 * password change, permissions, web page and version update screens, clear the cache, or log out.
 * initView fills the texts and registers this fragment as the click listener for six views.
 * onClick routes by view id and guards each action with AppUtils.isFastClick. Cache clearing and
 * logout both go through a WaitDialog, and on a true result logout wipes the session state and
 * returns to the login screen.
 */
package com.syrelio.tianshuisupervise.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseFragment;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.CacheUtil;
import com.syrelio.tianshuisupervise.base.util.SPUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.browser.BrowserActivity;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.WaitDialog;
import com.syrelio.tianshuisupervise.login.LoginActivity;
import com.syrelio.tianshuisupervise.power.PowerActivity;
import com.syrelio.tianshuisupervise.upd.UpdPwdActivity;
import com.syrelio.tianshuisupervise.versionupd.VersionUpdActivity;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    ImageView img_my;
    TextView tv_name;
    TextView tv_phone;
    RelativeLayout relative_bg;
    LinearLayout linear_upd_pwd;

    LinearLayout linear_clear;
    LinearLayout linear_qx;
    LinearLayout linear_xy;
    LinearLayout linear_gx;
    TextView tv_login_out;
    TextView tv_version;
    /**
     * Holds the one confirmation dialog in use; the cache and logout branches both dismiss a
     * showing one before replacing it.
     */
    private WaitDialog waitDialog;

    @Override
    protected void initViewMap(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The texts are filled before the listeners are attached, and both steps use the views
        // bound from fragment_my.
        initText();
        setOnClick();
    }

    @Override
    protected int rootLayout() {
        return R.layout.fragment_my;
    }

    /**
     * Reads versionName from the PackageManager entry for this app's own package with no flags. It
     * needs the fragment to be attached, because it goes through getActivity().
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    public void initText() {
        // With no user loaded, the name and phone views keep whatever text the layout gives them.
        if (MyApplication.user != null) {
            tv_name.setText(MyApplication.user.getName());
            tv_phone.setText(MyApplication.user.getPhone());
        }
        try {
            String version = getVersionName();
            tv_version.setText(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Six views get this fragment as their listener, and any view added here also needs a case in
     * onClick.
     */
    public void setOnClick() {
        linear_upd_pwd.setOnClickListener(this);
        linear_clear.setOnClickListener(this);
        linear_qx.setOnClickListener(this);
        linear_xy.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        linear_gx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linear_upd_pwd:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(getActivity(), UpdPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_clear:
                if (!AppUtils.isFastClick()) {
                    String cacheSize = CacheUtil.getCacheSize(getActivity());
                    // The size string from CacheUtil is matched on "0B". A match counts as nothing
                    // to clear and skips the dialog.
                    if (cacheSize.contains("0B")) {
                        ToastUtil.show("不需要清理");
                    } else {
                        if (null != waitDialog && null != waitDialog.dialog && waitDialog.dialog.isShowing()) {
                            waitDialog.dialog.dismiss();
                        }
                        waitDialog = new WaitDialog(getContext());
                        // cacheSize is measured once and reused in the confirm listener, so the
                        // toast after clearing reports the size found before clearing.
                        waitDialog.showDialog("清理缓存", "您确定要清理" + cacheSize + "缓存吗？");
                        waitDialog.tv_ui_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheUtil.clearCache(getActivity());
                                ToastUtil.show("已为您清理" + cacheSize + "的缓存");
                                waitDialog.dialog.dismiss();
                            }
                        });
                        waitDialog.tv_ui_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                waitDialog.dialog.dismiss();
                            }
                        });
                    }

                }
                break;
            case R.id.linear_qx:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(getActivity(), PowerActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_xy:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(getActivity(), BrowserActivity.class);
                    // The address is fixed here, and BrowserActivity receives it under the "url"
                    // extra.
                    intent.putExtra("url", "https://www.bilibili.com/");
                    startActivity(intent);
                }
                break;
            case R.id.linear_gx:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(getActivity(), VersionUpdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login_out:
                if (!AppUtils.isFastClick()) {
                    if (null != waitDialog && null != waitDialog.dialog && waitDialog.dialog.isShowing()) {
                        waitDialog.dialog.dismiss();
                    }
                    waitDialog = new WaitDialog(getContext());
                    waitDialog.showDialog("退出账号", "您确定要退出当前账号吗？");
                    waitDialog.tv_ui_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                            logout();
                        }
                    });
                    waitDialog.tv_ui_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    public void logout() {
        // When netTip() returns true the request is skipped entirely, with no callback and no
        // local logout.
        if (!netTip()) {
            dataSource.loginOut(new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult booleanResult) {
                    if (booleanResult.getResult()) {
                        // The in-memory session is cleared first, then the stored flags. The
                        // stored keys are the user id plus a suffix, so for user id 7 the keys are
                        // "7islogin" and "7token".
                        MyApplication.token = null;
                        MyApplication.isLogin = false;
                        SPUtils.put(getContext(), MyApplication.userId + "islogin", false);
                        SPUtils.put(getContext(), MyApplication.userId + "token", "");
                        // The activities tracked by ActivityStackManager are finished before
                        // LoginActivity is started, so the logged-out user lands on the login
                        // screen.
                        ActivityStackManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailed(String failedMsg) {
                    // Errors from the logout call are shown through showFailMsg and leave the
                    // session untouched.
                    showFailMsg(failedMsg);
                }
            });
        }
    }
}
