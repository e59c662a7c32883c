/*
 * Gives EasyHttp the host for every request from AppConstant.urlStr, so changing that constant
 * redirects all calls.
 */
package com.syrelio.tianshuisupervise.base;

import com.hjq.http.config.IRequestServer;
import com.syrelio.tianshuisupervise.constant.AppConstant;

/**
 * EasyHttp服务器配置
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppConstant.urlStr;
    }
}
