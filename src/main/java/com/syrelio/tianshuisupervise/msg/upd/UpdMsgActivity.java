/*
 * Edits an existing message handed in through the intent. onCreate reads the Msg under the "msg"
 * extra, and the no-argument onClick then fills the text field and content from it and starts
 * copying edits into content. The confirm text runs the same checks as adding a message. The
 * WaitDialog's confirm button calls saveMessage, which sends the message id with the edited text
 * through dataSource.editMessage.
 */
package com.syrelio.tianshuisupervise.msg.upd;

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
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.entity.Msg;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.WaitDialog;

import java.util.HashMap;

public class UpdMsgActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout relativeTop;
    EditText editContent;
    TextView tvSure;
    LinearLayout linearBack;
    private String content = "";
    private WaitDialog waitDialog;
    /**
     * Set only from the intent; onClick and saveMessage both dereference it, so the screen expects
     * the "msg" extra to be present.
     */
    private Msg msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upd_msg);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().hasExtra("msg")) {
            msg = (Msg) getIntent().getSerializableExtra("msg");
        }
        // Runs after msg is read, because onClick fills the editor from it.
        onClick();
    }

    public void onClick() {
        linearBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // content is set before the watcher is attached, so both values start as the stored text.
        // Submitting unchanged text still passes validation if it has five or more characters.
        content = msg.getContent();
        editContent.setText(msg.getContent());

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replaces content on every edit, including deleting down to empty, which the
                // empty check then rejects.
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
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入消息内容");
                    return;
                }
                // With stored text "hello" (5 chars) the check passes; trimming it to "hell" (4)
                // shows the length toast.
                if (content.length() < 5) {
                    ToastUtil.show("输入的文字不能小于五个字");
                    return;
                }
                if (!AppUtils.isFastClick()) {
                    // Dismissing the old dialog first keeps at most one confirmation on screen
                    // when taps get past the fast-click guard.
                    if (waitDialog != null && waitDialog.dialog != null && waitDialog.dialog.isShowing()) {
                        waitDialog.dialog.dismiss();
                    }
                    waitDialog = new WaitDialog(this);
                    waitDialog.showDialog("修改消息", "您确定要修改这条消息吗？");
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

    /**
     * Sends the message's id with the new content. A true result finishes the screen with result code 0.
     */
    public void saveMessage() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The id comes from the intent's Msg, not from the edited field, so the request names the
        // message the screen was opened for.
        paramsMap.put("id",msg.getId());
        paramsMap.put("content",content);
        if (!netTip()) {
            dataSource.editMessage(paramsMap, new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult booleanResult) {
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
