/*
 * Lets the user write a new message and submit it after confirming. onCreate inflates the layout,
 * binds the views and calls the no-argument onClick, which registers this activity as the click
 * listener and copies each edit of the text field into content. Pressing the confirm text checks
 * content and opens a WaitDialog. Only that dialog's confirm button calls saveMessage, which sends
 * the content with the user's company id through dataSource and finishes the screen on a true
 * result.
 */
package com.syrelio.tianshuisupervise.msg.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.WaitDialog;

import java.util.HashMap;

public class AddMsgActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout relativeTop;
    EditText editContent;
    TextView tvSure;
    LinearLayout linearBack;
    /**
     * Holds the latest text of editContent, kept in step by the TextWatcher; it starts empty, so a
     * submit before any typing hits the empty check.
     */
    private String content = "";
    /**
     * Only the most recent dialog is kept, and onClick dismisses one that is still showing before
     * replacing it.
     */
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_msg);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it dereferences the bound views.
        onClick();
    }

    public void onClick() {
        linearBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged fires after each change, so content matches the field by the
                // time a click is handled.
                content = editable.toString();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_sure:
                // Empty text gets its own toast before the length check runs. The length counts
                // UTF-16 chars, so four characters are rejected and five pass.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入消息内容");
                    return;
                }
                if (content.length() < 5) {
                    ToastUtil.show("输入的文字不能小于五个字");
                    return;
                }
                if (!AppUtils.isFastClick()) {
                    // The confirm and cancel listeners read the waitDialog field when tapped, not
                    // a captured copy, so the field must point at the dialog they were attached
                    // to.
                    if (waitDialog != null && waitDialog.dialog != null && waitDialog.dialog.isShowing()) {
                        waitDialog.dialog.dismiss();
                    }
                    waitDialog = new WaitDialog(this);
                    waitDialog.showDialog("新增消息", "您确定要添加这条消息吗？");
                    waitDialog.tv_ui_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                            saveMessage();
                        }
                    });
                    waitDialog.tv_ui_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    public void saveMessage() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Without a logged-in user the map carries only content, and companyId is absent from the
        // request.
        if (MyApplication.user != null) {
            paramsMap.put("companyId",MyApplication.user.getCompanyId());
            L.e(MyApplication.user.toString());
        }
        paramsMap.put("content",content);
        L.e(paramsMap.toString());
        if (!netTip()) {
            dataSource.messageSave(paramsMap, new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult booleanResult) {
                    // A false result leaves the screen open with no message shown; only onFailed
                    // reports an error.
                    if (booleanResult.getResult()) {
                        setResult(0);
                        finish();
                    }
                }

                @Override
                public void onFailed(String failedMsg) {
                    showFailMsg(failedMsg);
                }
            });

        }
    }

}
