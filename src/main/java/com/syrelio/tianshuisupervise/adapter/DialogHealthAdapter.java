/*
 * Shows one HealthDetailList per row: the driver's name and the record's creation time.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;

import java.util.ArrayList;

public class DialogHealthAdapter extends BaseQuickAdapter<HealthDetailList, BaseViewHolder> {

    private Context context;

    public DialogHealthAdapter(Context context, int layoutResId, ArrayList<HealthDetailList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthDetailList item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvName.setText(item.getDriverName());
        // A createTime of zero or less counts as absent and blanks the field. The empty text is
        // needed because rows are reused, and a recycled row would otherwise keep the previous
        // item's time.
        if (item.getCreateTime()>0){
            tvTime.setText(DateUtils.getDateToStringYMDHms(item.getCreateTime()));
        }else {
            tvTime.setText("");
        }
    }
}
