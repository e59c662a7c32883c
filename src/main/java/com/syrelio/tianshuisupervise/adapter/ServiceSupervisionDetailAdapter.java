/*
 * Fills one detail row per service-supervision record. The row shows the driver name, company
 * name, complaint content, audit opinion, audit time and the name of the person who did the audit.
 * Each field is copied straight from the item, except the time, which is formatted only when it is
 * positive. No click handling is set here.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervisionDetail;

import java.util.ArrayList;

public class ServiceSupervisionDetailAdapter extends BaseQuickAdapter<ServiceSupervisionDetail, BaseViewHolder> {

    private Context context;

    public ServiceSupervisionDetailAdapter(Context context, int layoutResId, ArrayList<ServiceSupervisionDetail> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceSupervisionDetail item) {
        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_enterprise_name = helper.getView(R.id.tv_enterprise_name);
        TextView tv_complaint_content = helper.getView(R.id.tv_complaint_content);
        TextView tv_handling_opinions = helper.getView(R.id.tv_handling_opinions);
        TextView tv_processed_by = helper.getView(R.id.tv_processed_by);

        // Each setText replaces the text a recycled view held, so every field reflects the current
        // item.
        tv_name.setText(item.getDriverName());
        tv_enterprise_name.setText(item.getCompanyName());
        tv_complaint_content.setText(item.getContent());
        tv_handling_opinions.setText(item.getAuditContent());

        // An audit time of zero or less leaves the time field empty instead of showing a formatted
        // date.
        if(item.getAuditTime() > 0){
            tv_create_time.setText(DateUtils.getDateToStringYMDHms(item.getAuditTime()));
        }else {
            tv_create_time.setText("");
        }

        // The auditor's name is set after the time, but the order does not matter since each call
        // writes a separate view.
        tv_processed_by.setText(item.getAuditName());

    }
}
