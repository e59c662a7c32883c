/*
 * Builds a cancellable confirmation dialog with a title and a message. It exposes the views so
 * that callers attach their own confirm and cancel handlers.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syrelio.tianshuisupervise.R;

/**
 * 确认弹窗：标题、内容、确定和取消，按钮的点击由调用方设置
 */
public class WaitDialog {
    /**
     * dialog and the text views are null until showDialog runs. Each call creates a new Dialog and
     * replaces them.
     */
    public Dialog dialog;
    private Context context;
    public TextView tv_ui_title, tv_ui_message, tv_ui_confirm, tv_ui_cancel;

    public WaitDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, String message) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.wait_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The views are looked up after show. findViewById finds them because setContentView has
        // already put the layout in place.
        dialog.show();
        tv_ui_title = dialog.findViewById(R.id.tv_ui_title);
        tv_ui_message = dialog.findViewById(R.id.tv_ui_message);
        tv_ui_confirm = dialog.findViewById(R.id.tv_ui_confirm);
        tv_ui_cancel = dialog.findViewById(R.id.tv_ui_cancel);
        tv_ui_title.setText(title);
        tv_ui_message.setText(message);
    }
}
