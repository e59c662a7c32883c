/*
 * Shows the name of each report-form entry in a single text view.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.ReportFormEntity;

import java.util.ArrayList;

public class StringAdapter extends BaseQuickAdapter<ReportFormEntity, BaseViewHolder> {

    private Context context;

    public StringAdapter(Context context, int layoutResId, ArrayList<ReportFormEntity> data){
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportFormEntity item) {
        TextView tv_tip = helper.getView(R.id.tv_tip);
        // A null item skips setText, so a recycled view keeps the text it last showed instead of
        // being cleared.
        if(item != null){
            tv_tip.setText(item.getName());
        }
    }

}
