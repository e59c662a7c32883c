/*
 * Shows a dialog with a title, a list heading and HealthDetailList items laid out in a
 * three-column grid. The constructor only keeps the context. Each showDialog call builds a new
 * Dialog, finds its views and then attaches the grid layout, divider decoration and
 * DialogText3Adapter. The public view fields are null until the first call and afterwards point at
 * the newest dialog.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DialogText3Adapter;
import com.syrelio.tianshuisupervise.base.DividerItemDecoration;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

/**
 * 通用列表弹窗（三列网格）
 */
public class CurrencyDialog {

    public Dialog dialog;

    private Context context;

    public TextView tv_title, tv_recycle_title;

    public LinearLayout linear_delete;

    public RecyclerView recycle_ren;

    public CurrencyDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String title, String recycleTitle, ArrayList<HealthDetailList> detailList) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.currency_dialog);
        dialog.setCancelable(false);
        // On Android, setCanceledOnTouchOutside(true) also turns cancelable back on, so after
        // these two lines both the back key and outside taps close the dialog; reversing them
        // would disable both.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        tv_title = dialog.findViewById(R.id.tv_title);
        tv_recycle_title = dialog.findViewById(R.id.tv_recycle_title);
        linear_delete = dialog.findViewById(R.id.linear_delete);
        recycle_ren = dialog.findViewById(R.id.recycle_ren);

        tv_title.setText(title);
        tv_recycle_title.setText(recycleTitle);
        // The span count of 3 gives three items per row; for example, seven entries fill rows of
        // 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycle_ren.setLayoutManager(gridLayoutManager);
        DialogText3Adapter dialogTextAdapter = new DialogText3Adapter(context, R.layout.item_dialog_text_item, detailList);
        // The RecyclerView comes from the newly inflated dialog, so decorations do not pile up
        // across repeated calls.
        recycle_ren.addItemDecoration(new DividerItemDecoration(13, 14, context));
        recycle_ren.setAdapter(dialogTextAdapter);
    }


}
