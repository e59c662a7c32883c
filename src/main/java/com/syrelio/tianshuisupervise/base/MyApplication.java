/*
 * Holds app-wide login and location state in static fields that the base classes read and write.
 * onCreate initializes MMKV and the global EasyHttp configuration once per process.
 */
package com.syrelio.tianshuisupervise.base;

import android.app.Application;

import com.hjq.http.EasyConfig;
import com.syrelio.tianshuisupervise.data.entity.User;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    public static User user;
    public static Double lng = 116.397446;
    public static Double lat = 39.909175;
    public static String token;
    public static Integer userId;
    public static boolean isLogin;

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化MMKV
        MMKV.initialize(this);

        // The interceptor reads MyApplication.token on every request, so a login or logout takes
        // effect without reconfiguring; each failed request is retried once.
        EasyConfig.with(new OkHttpClient.Builder()
                .build())
                // 是否打印日志
                .setLogEnabled(true)
                // 设置服务器配置
                .setServer(new RequestServer())
                // 设置请求处理策略
                .setHandler(new RequestHandler(this))
                // 设置请求重试次数
                .setRetryCount(1)
                .setInterceptor(((api, params, headers) -> {
                    // 给所有请求添加token请求头
                    headers.put("token", MyApplication.token);
                }))
                .into();
    }

}
