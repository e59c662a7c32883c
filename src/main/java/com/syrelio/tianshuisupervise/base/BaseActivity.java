/*
 * Base activity: onCreate registers each instance with ActivityStackManager, sets up ImmersionBar
 * and ToastUtil and gets dataSource from DataRepository, and onDestroy unregisters it, so
 * finishAllActivity only reaches live screens. Subclasses use the helpers for a network check, a
 * loading dialog closed with closeDialog, empty views and showFailMsg. showFailMsg turns
 * "state:desc" error text into a toast or a return to LoginActivity. As a CustomAdapt, its layouts
 * are scaled by AutoSize against an 812dp design height.
 */
package com.syrelio.tianshuisupervise.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.NetUtils;
import com.syrelio.tianshuisupervise.base.util.SPUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.source.DataRepository;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.data.source.remote.RemoteSingleton;
import com.syrelio.tianshuisupervise.login.LoginActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseActivity extends AppCompatActivity implements CustomAdapt {

    public Context mActivityContext;
    public static boolean screenFlag;
    public DataSource dataSource;
    public String appStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStackManager.getInstance().addActivity(this);
        appStatus = "onCreate";
        L.i("base onCreate");

        ImmersionBar.with(this).init();

        ToastUtil.init(getApplicationContext());// 初始化toast

        dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE()); // 初始化请求源

    }

    /**
     * Returns true when offline, after showing a short toast, and false when connected, so callers
     * can write if (netTip()) return; before a request.
     */
    public Boolean netTip() {
        if (NetUtils.isConnected(getApplicationContext())) {
            return false;
        } else {
            Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            return true;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.i("base onDestory");
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Re-applies the status bar setup after a configuration change, which reaches this method
        // only when the activity handles that change itself rather than being recreated.
        ImmersionBar.with(this).init();

    }


    /**
     * Static so any caller with a context can use it; the context should be an Activity because a
     * Dialog needs its window. The dialog is shown before it is returned, so the caller keeps it
     * only to pass to closeDialog later.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        if (msg == null || msg.equals("")) {
            msg = "请稍后...";
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the XML root's size attributes are dropped; the
        // MATCH_PARENT params given to setContentView set the size instead.
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.MyDialog2);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击其他地方
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局 使用不同的属性,LinearLayout.LayoutParams: 线性布局
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Example "505:anything": the split gives state "505". When logged in, every activity is
     * finished, the token and login flag are cleared in memory and in SPUtils under keys prefixed
     * with userId, and LoginActivity starts. "400:bad input" toasts "bad input". Text with no
     * colon, or with a colon inside the description, splits into other than two parts and shows
     * nothing.
     */
    public void showFailMsg(String msg){
        L.i("onfail....." + msg);
        if (msg == null) {
            return;
        }
        if (msg.contains("Failed to connect")||msg.contains("failed to connect")) {
            ToastUtil.show("服务器异常");
            return;
        }
        if (msg != null) {
            if (msg.contains("Failed to connect to")) {
                return;
            } else {
                String[] str = msg.split(":");
                if (str.length == 2) {
                    String state = str[0];
                    String desc = str[1];
                    if (state.equals("501") || state.equals("505") || state.equals("506") ) {
                        // The isLogin check makes the logout happen once: failures arriving after
                        // the flag is cleared return without finishing screens or opening another
                        // LoginActivity.
                        if (MyApplication.isLogin) {
                            ActivityStackManager.getInstance().finishAllActivity();
                            L.i("挤掉baseActivity---退出登录成功");
                            MyApplication.token = null;
                            MyApplication.isLogin = false;
                            SPUtils.put(getApplicationContext(),MyApplication.userId + "islogin",false);
                            SPUtils.put(getApplicationContext(),MyApplication.userId + "token","");
                            ActivityStackManager.getInstance().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    return;
                    } else if (state.equals("508") || state.equals("509")) {
                        if (MyApplication.isLogin) {
                            ActivityStackManager.getInstance().finishAllActivity();
                            L.i("挤掉baseActivity---退出登录成功");
                            MyApplication.token = null;
                            MyApplication.isLogin = false;
                            SPUtils.put(getApplicationContext(),MyApplication.userId + "islogin",false);
                            SPUtils.put(getApplicationContext(),MyApplication.userId + "token","");
                            ActivityStackManager.getInstance().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                        return;
                    } else if (state != null && desc != null && !state.equals("") && !desc.equals("")) {
                        // A state containing "Exception", such as an exception class name written
                        // before its message, is dropped silently.
                        if (state.contains("Exception") ) {
                            return;
                        }
                        Toast.makeText(getApplicationContext(), desc, Toast.LENGTH_SHORT).show();
                    }
                } else if (str.length == 1) {
                    if (str[0].equals("8080") || str[0].equals("404") || str[0].equals("8084")) {
                        return;
                    }
                }
            }
        }
    }

    public static void closeDialog(Dialog dialog){
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public View getEmptyView(Context context, int layoutId, String nullMsg){
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layoutId, null);
        TextView tv_null = v.findViewById(R.id.tv_null);
        tv_null.setText(nullMsg);
        return v;
    }

    /**
     * false makes AutoSize adapt by screen height, with getSizeInDp as the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // On a screen 1624 px tall, one design dp becomes 1624 / 812 = 2 px.
        return 812;
    }
}
