/*
 * Abstract base for the app's fragments: onCreateView builds the view once from rootLayout(),
 * binds ButterKnife fields to it, then calls initView followed by initViewMap. It keeps the result
 * in rootView so later calls reuse it. It also offers the network, empty-view and failure-message
 * helpers of BaseActivity, using the fragment's context, so they need the fragment to be attached.
 */
package com.syrelio.tianshuisupervise.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.NetUtils;
import com.syrelio.tianshuisupervise.base.util.SPUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.source.DataRepository;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.data.source.remote.RemoteSingleton;
import com.syrelio.tianshuisupervise.login.LoginActivity;

public abstract class BaseFragment extends Fragment {

    //RootView
    public View rootView;
    public DataSource dataSource;

    /**
     * Layout resource inflated as the fragment's root view on first creation.
     */
    protected abstract int rootLayout();

    protected abstract void initView();

    /**
     * Runs after initView, on first creation only, with the saved state passed to that
     * onCreateView call.
     */
    protected abstract void initViewMap(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化widget控件
        dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
        // When the view is requested again, for example on return from the back stack, the cached
        // view is reused. It is first detached from its old parent, because adding a view that
        // still has a parent throws IllegalStateException. Neither ButterKnife nor the init
        // methods run again.
        if (rootView == null) {
            this.rootView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initViewMap(savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Works like BaseActivity.showFailMsg, with three differences. Any message containing
     * "timeout" or "404" is handled before splitting. The logout for 501, 505, 506, 508 and 509
     * runs without checking isLogin. State "500" shows no toast, so "500:oops" splits into state
     * "500" and desc "oops" and nothing is shown.
     */
    public void showFailMsg(String msg){
        L.i("onfail....." + msg);
        if (msg == null) {
            return;
        }
        if (msg.contains("timeout")||msg.contains("failed to connect")||msg.contains("Failed to connect")) {
            ToastUtil.show("服务器异常");
            return;
        }
        if(msg.contains("404")){
            ToastUtil.show("服务器连接异常");
            return ;
        }
        if (msg != null) {
                String[] str = msg.split(":");
                if (str.length == 2) {
                    String state = str[0];
                    String desc = str[1];
                    if (state.equals("501") || state.equals("505") || state.equals("506") ) {
                        MyApplication.isLogin = false;
                        MyApplication.token = null;
                        // Keys are built from userId in the same way as in BaseActivity, so the
                        // cleared flag and token are the current user's entries.
                        SPUtils.put(getContext(), MyApplication.userId + "islogin", false);
                        SPUtils.put(getContext(), MyApplication.userId + "token", "");
                        ActivityStackManager.getInstance().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    } else if (state.equals("508") || state.equals("509")) {
                        MyApplication.isLogin = false;
                        MyApplication.token = null;
                        SPUtils.put(getContext(), MyApplication.userId + "islogin", false);
                        SPUtils.put(getContext(), MyApplication.userId + "token", "");
                        ActivityStackManager.getInstance().finishAllActivity();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    } else if (state != null && desc != null && !state.equals("") && !desc.equals("")) {
                        if (state.contains("Exception") ) {
                            return;
                        }
                        if (!state.equals("500")) {
                            Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (str.length == 1) {
                    if (str[0].equals("8080") && str[0].equals("404") && str[0].equals("8084")) {
                        ToastUtil.show(msg);
                        return;
                    }
                }

        }
    }


    /**
     * Same contract as BaseActivity.netTip: true means offline and a toast was shown.
     */
    public Boolean netTip() {
        if (NetUtils.isConnected(getContext())) {
            return false;
        } else {
            Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    public View getEmptyView(Context context, int layoutId, String nullMsg){
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layoutId, null);
        TextView tv_null = v.findViewById(R.id.tv_null);
        tv_null.setText(nullMsg);
        return v;
    }
}
