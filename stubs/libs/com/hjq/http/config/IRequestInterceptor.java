// Stand-in for EasyHttp (com.hjq.http; no registry serves it): the configuration that MyApplication
// installs and the file download that UpdateDialog starts, sent with that configuration.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {
    void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers);
}
