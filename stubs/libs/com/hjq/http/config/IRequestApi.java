// Stand-in for EasyHttp (com.hjq.http; no registry serves it): the configuration that MyApplication
// installs and the file download that UpdateDialog starts, sent with that configuration.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
