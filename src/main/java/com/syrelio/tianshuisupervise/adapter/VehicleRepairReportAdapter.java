/*
 * Shows one row per company for vehicle repair reports: a 1-based order number, the company name
 * and a count followed by "个". A positive count gets an underline background, while zero or null
 * shows "0个" and clears it.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReport;

import java.util.ArrayList;

public class VehicleRepairReportAdapter extends BaseQuickAdapter<VehicleRepairReport, BaseViewHolder> {

    private Context context;

    public VehicleRepairReportAdapter(Context context, int layoutResId, ArrayList<VehicleRepairReport> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VehicleRepairReport item) {
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);

        // The sum is computed before the join with "", so row index 4 shows "5".
        tv_order_num.setText(helper.getPosition() + 1 + "");
        tv_name.setText(item.getCompanyName());

        // Null is checked before the comparison because unboxing a null Integer in the comparison
        // would throw.
        if(item.getCount() != null && item.getCount() > 0){
            tv_num.setText(item.getCount() + "个");
            tv_num.setBackgroundResource(R.drawable.text_underline);
        }else {
            tv_num.setText("0个");
            tv_num.setBackground(null);
        }

    }
}
