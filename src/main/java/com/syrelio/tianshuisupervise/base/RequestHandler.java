/*
 * Acts as EasyHttp's request handler. Each failed request is logged with its API path. An I/O
 * failure is wrapped in a new IOException that carries a user-facing server-error message, and any
 * other exception is returned unchanged.
 */
package com.syrelio.tianshuisupervise.base;

import android.app.Application;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.syrelio.tianshuisupervise.base.util.L;

import java.io.IOException;

/**
 * EasyHttp请求处理：把失败转成可以提示给用户的异常
 */
public class RequestHandler implements IRequestHandler {
    public RequestHandler(Application application) {
        L.i("RequestHandler for " + application.getPackageName());
    }

    @Override
    public Exception requestFail(IRequestApi api, Exception e) {
        L.e("requestFail " + api.getApi() + " " + e);
        if (e instanceof IOException) {
            return new IOException("服务器异常", e);
        }
        return e;
    }
}
