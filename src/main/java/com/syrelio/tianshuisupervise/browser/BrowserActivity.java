/*
 * Shows the page named by the "url" intent extra in a WebView. Tapping the back bar closes the
 * screen through the stack manager.
 */
package com.syrelio.tianshuisupervise.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;

/**
 * 网页：加载 "url" 参数指定的地址
 */
public class BrowserActivity extends BaseActivity {
    LinearLayout linear_back;
    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        linear_back = findViewById(R.id.linear_back);
        web_view = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through finishActivity also removes this activity from the shared stack
                // before finishing it.
                ActivityStackManager.getInstance().finishActivity(BrowserActivity.this);
            }
        });
    }
}
