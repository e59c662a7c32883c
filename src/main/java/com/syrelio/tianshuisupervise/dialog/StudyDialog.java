/*
 * Shows a dialog with a title and a vertical list of HealthDetailList entries rendered by
 * DialogStudyAdapter. The context comes from the constructor. Each showDialog call inflates a new
 * Dialog and reassigns the public view fields, leaving them null before the first call.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DialogStudyAdapter;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

/**
 * 学习弹窗
 */
public class StudyDialog {

    public Dialog dialog;

    private Context context;

    public TextView tv_title;

    public LinearLayout linear_delete;

    public RecyclerView recycle_ren;

    public StudyDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, ArrayList<HealthDetailList> detailLists) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.study_dialog);
        dialog.setCancelable(false);
        // Turning on outside-touch cancel restores cancelable on Android, so back and outside taps
        // both close this dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_title = dialog.findViewById(R.id.tv_title);
        linear_delete = dialog.findViewById(R.id.linear_delete);
        recycle_ren = dialog.findViewById(R.id.recycle_ren);

        tv_title.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle_ren.setLayoutManager(linearLayoutManager);
        // The adapter gets its own row layout id and the caller's list, which it reads directly.
        DialogStudyAdapter dialogSignInAdapter = new DialogStudyAdapter(context, R.layout.item_dialog_study_item, detailLists);
        recycle_ren.setAdapter(dialogSignInAdapter);
    }


}
