/*
 * Shows a dialog with a title and a vertical list of HealthDetailList entries rendered by
 * DialogHealthRecordsAdapter with its own row layout. The context is kept from construction. Every
 * showDialog call builds a new Dialog and rebinds the public view fields, which stay null until
 * the first call.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DialogHealthRecordsAdapter;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

/**
 * 健康档案弹窗
 */
public class HealthRecordsDialog {

    public Dialog dialog;

    private Context context;

    public TextView tv_title;

    public LinearLayout linear_delete;

    public RecyclerView recycle_ren;

    public HealthRecordsDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, ArrayList<HealthDetailList> detailLists) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.health_records_dialog);
        dialog.setCancelable(false);
        // Setting outside-touch cancel to true re-enables cancelable on Android, so this order
        // leaves the dialog closable by back and by an outside tap.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_title = dialog.findViewById(R.id.tv_title);
        linear_delete = dialog.findViewById(R.id.linear_delete);
        recycle_ren = dialog.findViewById(R.id.recycle_ren);

        tv_title.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle_ren.setLayoutManager(linearLayoutManager);
        // The list is passed to the adapter as it is; an empty list shows the title over an empty
        // list.
        DialogHealthRecordsAdapter dialogHealthRecordsAdapter = new DialogHealthRecordsAdapter(context, R.layout.item_dialog_health_records_item, detailLists);
        recycle_ren.setAdapter(dialogHealthRecordsAdapter);
    }
}
