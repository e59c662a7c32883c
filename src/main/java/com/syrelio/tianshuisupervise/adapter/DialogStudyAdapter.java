/*
 * Shows one HealthDetailList per row as a date, the driver's name and a time of day.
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

public class DialogStudyAdapter extends BaseQuickAdapter<HealthDetailList, BaseViewHolder> {

    private Context context;

    public DialogStudyAdapter(Context context, int layoutResId, ArrayList<HealthDetailList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthDetailList item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        // One createTime feeds two views: it is formatted once as year-month-day and once as
        // hours-minutes-seconds. When it is zero or less, both views are blanked together, so a
        // reused row never keeps half of an old timestamp.
        if (item.getCreateTime()>0){
            tvDate.setText(DateUtils.getDateToStringYMD(item.getCreateTime()));
            tvTime.setText(DateUtils.getDateToStringHms(item.getCreateTime()));
        }else {
            tvDate.setText("");
            tvTime.setText("");
        }

        tvName.setText(item.getDriverName());
    }
}
