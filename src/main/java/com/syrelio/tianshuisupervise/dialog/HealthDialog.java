/*
 * Shows a dialog with a title and a vertical list of HealthDetailList rows drawn by
 * DialogHealthAdapter. The constructor only stores the context. Each showDialog call creates a
 * fresh Dialog and looks its views up again, so the public view fields are null before the first
 * call and refer to the latest dialog after it.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DialogHealthAdapter;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

/**
 * 健康弹窗
 */
public class HealthDialog {

    public Dialog dialog;

    private Context context;

    public TextView tv_title;

    public LinearLayout linear_delete;

    public RecyclerView recycle_ren;

    public HealthDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, ArrayList<HealthDetailList> detailLists) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.health_dialog);
        dialog.setCancelable(false);
        // Enabling outside-touch cancel also makes an Android dialog cancelable again, so back and
        // outside taps both dismiss it despite the line above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_title = dialog.findViewById(R.id.tv_title);
        linear_delete = dialog.findViewById(R.id.linear_delete);
        recycle_ren = dialog.findViewById(R.id.recycle_ren);

        tv_title.setText(title);
        // A vertical, non-reversed layout lists the entries top to bottom in the order given.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle_ren.setLayoutManager(linearLayoutManager);
        DialogHealthAdapter dialogHealthAdapter = new DialogHealthAdapter(context, R.layout.item_dialog_health_item, detailLists);
        recycle_ren.setAdapter(dialogHealthAdapter);
    }

}
