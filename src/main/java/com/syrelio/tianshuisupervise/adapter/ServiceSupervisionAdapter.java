/*
 * Shows one row per company for service supervision: a 1-based order number, the company name and
 * a count with the unit suffix "个". A count above zero is underlined, and zero or null shows "0个"
 * with no background.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervision;

import java.util.ArrayList;

public class ServiceSupervisionAdapter extends BaseQuickAdapter<ServiceSupervision, BaseViewHolder> {

    private Context context;

    public ServiceSupervisionAdapter(Context context, int layoutResId, ArrayList<ServiceSupervision> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceSupervision item) {
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);

        // Position 0 gives 0 + 1 = 1, which then becomes the string "1".
        tv_order_num.setText(helper.getPosition() + 1 + "");
        tv_name.setText(item.getCompanyName());

        // Clearing the background in the else branch keeps a recycled row from showing the
        // underline of an earlier item with a positive count.
        if(item.getCount() != null && item.getCount() > 0){
            tv_num.setText(item.getCount() + "个");
            tv_num.setBackgroundResource(R.drawable.text_underline);
        }else {
            tv_num.setBackground(null);
            tv_num.setText("0个");
        }

    }
}
