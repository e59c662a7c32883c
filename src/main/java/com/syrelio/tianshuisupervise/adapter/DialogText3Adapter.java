/*
 * Fills a one-text list row with the driver's name from each HealthDetailList; no other field of
 * the item is shown.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

public class DialogText3Adapter extends BaseQuickAdapter<HealthDetailList, BaseViewHolder> {

    private Context context;

    public DialogText3Adapter(Context context, int layoutResId, ArrayList<HealthDetailList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Runs on every bind, so the text is always replaced and a reused row never keeps the previous
     * name.
     */
    @Override
    protected void convert(BaseViewHolder helper, HealthDetailList item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item.getDriverName());
    }
}
