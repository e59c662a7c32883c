// Stand-in for EasyHttp (com.hjq.http; no registry serves it): the configuration that MyApplication
// installs and the file download that UpdateDialog starts, sent with that configuration.
package com.hjq.http;

import com.hjq.http.request.DownloadRequest;

public class EasyHttp {

    public static DownloadRequest download() {
        return new DownloadRequest(EasyConfig.getInstance());
    }
}
