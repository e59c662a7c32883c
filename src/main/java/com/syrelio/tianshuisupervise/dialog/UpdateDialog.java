/*
 * Shows an update prompt built through Builder. The setters collect the version name, log,
 * download URL, MD5 and force flag, and then show builds the dialog and wires its buttons. Tapping
 * update downloads the package with EasyHttp into the external cache directory, shows percentage
 * progress, and on completion opens the system installer through a FileProvider URI. With
 * forceUpdate set, the back key cannot cancel the dialog, there is no close button, and the dialog
 * stays open after the download ends so the user can retry or install.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;

import java.io.File;

/**
 * 版本更新弹窗：显示版本名和更新日志，下载安装包后打开安装界面。强制更新时不能关闭
 */
public class UpdateDialog {

    /**
     * show copies the name, the log and the force flag into the views once, so those setters must
     * run before show. The download URL and MD5 are read later, when update is tapped.
     */
    public static final class Builder {
        private final Context context;
        private String versionName;
        private String updateLog;
        private String downloadUrl;
        /**
         * Expected MD5 of the package, handed to EasyHttp's download request together with the
         * URL.
         */
        private String fileMd5;
        private boolean forceUpdate;
        /**
         * Public so that callers can reach the dialog and its text views. They stay null until
         * show runs.
         */
        public Dialog dialog;
        public TextView tv_update_name, tv_update_content, tv_update_progress, tv_update_update, tv_update_close;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder show() {
            dialog = new Dialog(context, R.style.MyDialog);
            dialog.setContentView(R.layout.update_dialog);
            // The back key can close the dialog only when the update is optional. Touches outside
            // it never close it.
            dialog.setCancelable(!forceUpdate);
            dialog.setCanceledOnTouchOutside(false);
            tv_update_name = dialog.findViewById(R.id.tv_update_name);
            tv_update_content = dialog.findViewById(R.id.tv_update_content);
            tv_update_progress = dialog.findViewById(R.id.tv_update_progress);
            tv_update_update = dialog.findViewById(R.id.tv_update_update);
            tv_update_close = dialog.findViewById(R.id.tv_update_close);
            tv_update_name.setText(versionName);
            tv_update_content.setText(updateLog);
            // Hiding the close button in forced mode removes the last way to dismiss the dialog,
            // because back is already disabled.
            tv_update_close.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            tv_update_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_update_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk();
                }
            });
            dialog.show();
            return this;
        }

        private void downloadApk() {
            // Disabled while downloading so that repeated taps do not start parallel downloads
            // into the same file. onEnd enables it again.
            tv_update_update.setEnabled(false);
            // The file name comes from versionName, so a null name gives "null.apk". A null
            // external cache directory makes File use the bare name as a relative path.
            File file = new File(context.getExternalCacheDir(), versionName + ".apk");
            EasyHttp.download()
                    .file(file)
                    .url(downloadUrl)
                    .md5(fileMd5)
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {
                            tv_update_progress.setText("0%");
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            tv_update_progress.setText(progress + "%");
                        }

                        @Override
                        public void onComplete(File file) {
                            tv_update_progress.setText("下载完成");
                            // Installation starts as soon as the file is complete. The dialog then
                            // closes in onEnd unless the update is forced.
                            installApk(file);
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            tv_update_progress.setText("下载失败");
                            // The error's message is shown directly as a toast.
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onEnd(File file) {
                            // EasyHttp calls onEnd after onComplete or onError, so the button
                            // returns in either case. In forced mode the dialog stays open so the
                            // user can retry.
                            tv_update_update.setEnabled(true);
                            if (!forceUpdate) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .start();
        }

        private void installApk(File file) {
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared for this app with a path that covers the external cache directory, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a context that is not an activity start the installer, and the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }
}
