// Stand-in for EasyHttp (com.hjq.http; no registry serves it): the configuration that MyApplication
// installs and the file download that UpdateDialog starts, sent with that configuration.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into file on a background thread with the configured client and the interceptor's
 * headers, retrying as configured; the listener is called on the main thread.
 */
public class DownloadRequest {
    private final EasyConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private String url;
    private String md5;
    private OnDownloadListener listener;

    public DownloadRequest(EasyConfig config) {
        this.config = config;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        listener.onStart(file);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                // Attempts run back to back with no pause. EasyHttp waits its configured retry
                // time before each new attempt.
                for (int i = 0; i <= config.getRetryCount(); i++) {
                    try {
                        download();
                        error = null;
                        break;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                final Exception result = error == null ? null : config.getHandler().requestFail(new IRequestApi() {
                    @Override
                    public String getApi() {
                        return url;
                    }
                }, error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onComplete(file);
                        } else {
                            listener.onError(file, result);
                        }
                        listener.onEnd(file);
                    }
                });
            }
        }).start();
    }

    private void download() throws Exception {
        HttpHeaders headers = new HttpHeaders();
        if (config.getInterceptor() != null) {
            // The interceptor gets a fresh, empty HttpParams that is dropped afterwards, so only
            // its headers reach the request. EasyHttp, by contrast, also sends the parameters the
            // interceptor adds.
            config.getInterceptor().interceptArguments(new IRequestApi() {
                @Override
                public String getApi() {
                    return url;
                }
            }, new HttpParams(), headers);
        }
        // a path without a scheme is taken as relative to the configured server
        String full = url.startsWith("http") ? url : config.getServer().getHost() + url;
        if (config.isLogEnabled()) {
            Log.i("EasyHttp", "download " + full);
        }
        Request.Builder builder = new Request.Builder().url(full);
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        try (Response response = config.getClient().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int progress = (int) (done * 100 / total);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(file, progress);
                            }
                        });
                    }
                }
            }
            String actual = String.format("%032x", new BigInteger(1, digest.digest()));
            if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(actual)) {
                file.delete();
                throw new IOException("MD5 mismatch: " + actual);
            }
        }
    }
}
