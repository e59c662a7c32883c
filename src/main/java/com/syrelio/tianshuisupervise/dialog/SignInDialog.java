/*
 * Shows a dialog with a title and a top-to-bottom list of HealthDetailList entries bound by
 * DialogSignInAdapter. The constructor stores the context for later use. showDialog creates a new
 * Dialog on each call and looks up its views, so the public fields are null until then and track
 * the most recent dialog.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DialogSignInAdapter;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

/**
 * 签到弹窗
 */
public class SignInDialog {

    public Dialog dialog;

    private Context context;

    public TextView tv_title;

    public LinearLayout linear_delete;

    public RecyclerView recycle_ren;

    public SignInDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, ArrayList<HealthDetailList> detailLists) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.sign_in_dialog);
        dialog.setCancelable(false);
        // This call sets cancelable back to true on Android, so the previous false only matters if
        // the order is swapped.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_title = dialog.findViewById(R.id.tv_title);
        linear_delete = dialog.findViewById(R.id.linear_delete);
        recycle_ren = dialog.findViewById(R.id.recycle_ren);

        tv_title.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle_ren.setLayoutManager(linearLayoutManager);
        // The row layout passed here must match the views DialogSignInAdapter binds, since the
        // adapter receives the layout id from this call.
        DialogSignInAdapter dialogSignInAdapter = new DialogSignInAdapter(context, R.layout.item_dialog_sign_in_item, detailLists);
        recycle_ren.setAdapter(dialogSignInAdapter);
    }


}
