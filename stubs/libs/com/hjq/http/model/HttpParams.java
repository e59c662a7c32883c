// Stand-in for EasyHttp (com.hjq.http; no registry serves it): the configuration that MyApplication
// installs and the file download that UpdateDialog starts, sent with that configuration.
package com.hjq.http.model;

/**
 * The request parameters handed to the interceptor; a download has none.
 */
public class HttpParams {
}
