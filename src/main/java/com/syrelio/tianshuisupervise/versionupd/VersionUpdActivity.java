/*
 * Shows the installed app's version name and offers an update when the server reports a newer
 * build. onCreate inflates the layout, binds the views, then calls onClick(). That method wires
 * the listeners, fills the version label and starts the remote version check. The check keeps the
 * server reply in versionGet and shows the update button only when the reply's version exceeds the
 * local version code. Tapping the button reads that same stored reply to build the update dialog.
 */
package com.syrelio.tianshuisupervise.versionupd;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.aop.SingleClick;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.data.entity.VersionGet;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.UpdateDialog;

public class VersionUpdActivity extends BaseActivity implements View.OnClickListener{
    // 由 VersionUpdActivity$$ViewBinder 绑定
    LinearLayout linear_back;
    RelativeLayout relative_top;
    TextView tv_version;
    TextView tv_upd;
    private boolean isForce;
    /**
     * Stays null until a version request succeeds, and UpdVersion does nothing while it is null.
     */
    private VersionGet versionGet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_upd);
        // Binding must happen before onClick() uses linear_back, tv_upd and tv_version.
        ButterKnife.bind(this);
        onClick();
    }

    public void onClick(){
        linear_back.setOnClickListener(this);
        tv_upd.setOnClickListener(this);
        // If the name lookup throws, the label keeps its layout text and the version check below
        // still runs.
        try {
            String version = getVersionName();
            tv_version.setText("当前版本（V"+version+"）");
        }catch (Exception e){
            e.printStackTrace();
        }
        versionGet();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_upd:
                UpdVersion();
                break;
            default:
                break;
        }
    }

    public void UpdVersion()
    {
        if (versionGet!= null){
            // Compares integer version codes, not names. A server version of 12 against an
            // installed 11 opens the dialog, while 12 against 12 does nothing.
            if (versionGet.getVersion()>AppUtils.getVersionCode(this)){
                // Only a flag value of 1 makes the update forced, and any other value makes it
                // optional.
                if (versionGet.getForceUpdate() == 1){
                    isForce = true;
                }else {
                    isForce = false;
                }
                new UpdateDialog.Builder(VersionUpdActivity.this)
                        .setVersionName(versionGet.getName())
                        .setForceUpdate(isForce)
                        .setUpdateLog(versionGet.getDesc())
                        .setDownloadUrl(versionGet.getUrl())
                        .setFileMd5("")
                        .show();
            }

        }
    }

    public  void versionGet(){
        // When netTip() returns true no request is made, so versionGet stays null and the button
        // keeps its layout visibility.
        if (netTip()){
            return;
        }
        dataSource.versionGet(new DataSource.GetDataCallback<VersionGet>() {
            @Override
            public void onSuccess(VersionGet body) {
                versionGet = body;
                if (body.getVersion() > AppUtils.getVersionCode(VersionUpdActivity.this)){
                    tv_upd.setVisibility(View.VISIBLE);
                }else {

                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    tv_upd.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }

        });

    }

    private String getVersionName() throws Exception
    {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // This display string is separate from the numeric version code used for the update
        // comparisons.
        String version = packInfo.versionName;
        return version;
    }

}
