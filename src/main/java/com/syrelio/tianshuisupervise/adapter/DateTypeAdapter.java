/*
 * Fills a list row for each DateType with its date text, shown in tv_tip.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.DateType;

import java.util.ArrayList;

public class DateTypeAdapter extends BaseQuickAdapter<DateType, BaseViewHolder> {

    private Context context;

    public DateTypeAdapter(Context context, int layoutResId, ArrayList<DateType> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Runs on every bind rather than once per row view, so a reused row always has its text
     * replaced by this item's getDate result.
     */
    @Override
    protected void convert(BaseViewHolder helper, DateType item) {
        TextView tvTip = helper.getView(R.id.tv_tip);
        tvTip.setText(item.getDate());
    }

}
