/*
 * Binds each company entry to a single text view, showing only the company's name.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;

import java.util.ArrayList;

public class QyAdapter extends BaseQuickAdapter<QyCompany, BaseViewHolder> {

    private Context context;

    public QyAdapter(Context context, int layoutResId, ArrayList<QyCompany> data){
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QyCompany item) {
        TextView tv_tip = helper.getView(R.id.tv_tip);
        // Whatever getName() returns replaces earlier text, so recycled rows never show a stale
        // name.
        tv_tip.setText(item.getName());
    }

}
