/*
 * Lists companies with a running number and two headcounts from getCount and getUnCount, each
 * followed by 人. A tap on the getCount cell goes to OnHealthClickListener and a tap on the
 * getUnCount cell goes to OnAbsenceFromDutyClickListener; each passes the company id and that
 * cell's count. The adapter keeps only those two listener references, which the host sets through
 * the setters.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.HealthManagement;

import java.util.ArrayList;

public class HealthManagementAdapter extends BaseQuickAdapter<HealthManagement, BaseViewHolder> {

    private Context context;

    public HealthManagementAdapter(Context context, int layoutResId, ArrayList<HealthManagement> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthManagement item) {
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvEnterpriseName = helper.getView(R.id.tv_enterprise_name);
        final TextView tvSignInNum = helper.getView(R.id.tv_sign_in_num);
        final TextView tvSignOutNum = helper.getView(R.id.tv_sign_out_num);

        // Position plus one, so the first row reads "1".
        tvOrderNum.setText(""+(helper.getPosition()+1));
        tvEnterpriseName.setText(item.getCompanyName());

        // A null or non-positive count shows "0人" without underline, and a count of 5 shows "5人"
        // underlined. Both branches set the background because reused rows keep their last one.
        if (item.getCount()!=null &&item.getCount()>0){
            tvSignInNum.setText(item.getCount()+"人");
            tvSignInNum.setBackgroundResource(R.drawable.text_underline);
        }else {
            tvSignInNum.setBackground(null);
            tvSignInNum.setText("0人");
        }
        if (item.getUnCount()!=null &&item.getUnCount()>0){
            tvSignOutNum.setText(item.getUnCount()+"人");
            tvSignOutNum.setBackgroundResource(R.drawable.text_underline);
        }else {
            tvSignOutNum.setText("0人");
            tvSignOutNum.setBackground(null);
        }
        // Attached on every bind, even for zero counts, so such cells still report taps. The
        // listeners are called without a null check, so both must be set before the list can be
        // tapped.
        tvSignOutNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnAbsenceFromDutyClick(item.getCompanyId(),item.getUnCount());
            }
        });
        tvSignInNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHealthListener.OnHealthClick(item.getCompanyId(),item.getCount());
            }
        });

    }

    /**
     * The second parameter is named unUpCount, but this adapter passes getUnCount to it.
     */
    public interface OnAbsenceFromDutyClickListener {
        void OnAbsenceFromDutyClick(Integer companyId, Integer unUpCount);
    }

    public OnAbsenceFromDutyClickListener mListener;

    public void setOnAbsenceFromDutyClickListener(OnAbsenceFromDutyClickListener listener) {
        this.mListener = listener;
    }

    public interface OnHealthClickListener {
        void OnHealthClick(Integer companyId, Integer upCount);
    }
    public OnHealthClickListener mHealthListener;

    public void setOnHealthClickListener(OnHealthClickListener listener) {
        this.mHealthListener = listener;
    }
}
