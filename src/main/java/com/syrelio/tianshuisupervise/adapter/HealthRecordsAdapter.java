/*
 * Binds each health-record row: a 1-based order number, the company name, and two counts for
 * uploaded and not uploaded. A count above zero gets an underline background to mark it as
 * tappable. A tap on either count passes the row's company id and that count to a listener
 * supplied from outside. The two listener fields are read only at tap time, so the screen must set
 * them through the setters before the user can tap.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.HealthRecords;

import java.util.ArrayList;

public class HealthRecordsAdapter extends BaseQuickAdapter<HealthRecords, BaseViewHolder> {

    private Context context;

    public HealthRecordsAdapter(Context context, int layoutResId, ArrayList<HealthRecords> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthRecords item) {
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_enterprise_name = helper.getView(R.id.tv_enterprise_name);
        TextView tv_sign_in_num = helper.getView(R.id.tv_sign_in_num);
        TextView tv_sign_out_num = helper.getView(R.id.tv_sign_out_num);

        // The integer sum runs before the string join, so position 0 shows "1", not "01".
        tv_order_num.setText(helper.getPosition() + 1 + "");
        tv_enterprise_name.setText(item.getCompanyName());

        // A null or zero count takes the else branch. That branch clears the background, since a
        // recycled view may still carry the underline from an earlier item.
        if(item.getUpCount() != null && item.getUpCount() > 0){
            tv_sign_in_num.setText(item.getUpCount() + "人");
            tv_sign_in_num.setBackgroundResource(R.drawable.text_underline);
        }else {
            tv_sign_in_num.setBackground(null);
            tv_sign_in_num.setText("0人");
        }

        if(item.getUnUpCount() != null && item.getUnUpCount() > 0){
            tv_sign_out_num.setText(item.getUnUpCount() + "人");
            tv_sign_out_num.setBackgroundResource(R.drawable.text_underline);
        }else {
            tv_sign_out_num.setBackground(null);
            tv_sign_out_num.setText("0人");
        }


        // The listener is replaced on every bind, so a recycled view reports the company of the
        // item it now shows. It fires even when the count is zero or null, and passes that value
        // unchanged.
        tv_sign_out_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnAbsenceFromDutyClick(item.getCompanyId(), item.getUnUpCount());
            }
        });

        tv_sign_in_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadedListener.OnUploadedClick(item.getCompanyId(), item.getUpCount());
            }
        });

    }

    /**
     * Receives taps on the not-uploaded count.
     */
    public OnAbsenceFromDutyClickListener mListener;
    /**
     * Receives taps on the uploaded count.
     */
    public OnUploadedClickListener mUploadedListener;

    public void setOnAbsenceFromDutyClickListener(OnAbsenceFromDutyClickListener listener) {
        this.mListener = listener;
    }
    public void setOnUploadedClickListener(OnUploadedClickListener listener) {
        this.mUploadedListener = listener;
    }

    public interface OnAbsenceFromDutyClickListener {
        void OnAbsenceFromDutyClick(Integer companyId, Integer unUpCount);
    }
    public interface OnUploadedClickListener {
        void OnUploadedClick(Integer companyId, Integer upCount);
    }
}
