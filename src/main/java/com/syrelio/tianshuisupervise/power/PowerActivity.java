/*
 * Shows which runtime permissions the app currently holds and offers a shortcut to the system
 * settings page for the app. After the layout is bound, initView shows the storage row only when
 * both external storage permissions are granted, and the camera row only when camera is granted.
 * initOnClick then wires the settings text and the back row.
 */
package com.syrelio.tianshuisupervise.power;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;

public class PowerActivity extends BaseActivity {

    LinearLayout linear_back;
    RelativeLayout relative_top;

    LinearLayout linear_storage;
    LinearLayout linear_camera;

    TextView tv_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power);
        // Binding must come before initView and initOnClick, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initOnClick();
    }

    public void initView() {
        boolean storageOne = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean storageTwo = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A single missing storage permission hides the whole storage row.
        if (storageOne && storageTwo) {
            linear_storage.setVisibility(View.VISIBLE);
        } else {
            linear_storage.setVisibility(View.GONE);
        }
        boolean camera = hasPermission(Manifest.permission.CAMERA);
        if (camera) {
            linear_camera.setVisibility(View.VISIBLE);
        } else {
            linear_camera.setVisibility(View.GONE);
        }
    }

    public void initOnClick() {
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package: URI names the app whose details screen opens; the package name is
                // written out here rather than read from the context.
                Uri uri = Uri.parse("package:com.syrelio.tianshuisupervise");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivity(intent);
            }
        });
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStackManager.getInstance().finishActivity(PowerActivity.this);
            }
        });
    }

    /**
     * Asks the PackageManager about the named package and returns true only for
     * PERMISSION_GRANTED, so any denied result gives false.
     */
    private boolean hasPermission(String str) {
        PackageManager pm = getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(str, "com.syrelio.tianshuisupervise"));
        return permission;
    }
}
