/*
 * Lists companies with a running number and two headcounts from getUpCount and getUnUpCount, each
 * followed by 人. convert draws a row and attaches click handlers that pass the company id and the
 * matching count to one of two listeners. The host sets those listeners through the setters; the
 * adapter holds no other state.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.HandoverClockIn;

import java.util.ArrayList;

public class HandoverClockInAdapter extends BaseQuickAdapter<HandoverClockIn, BaseViewHolder> {

    private Context context;
    public HandoverClockInAdapter(Context context, int layoutResId, ArrayList<HandoverClockIn> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HandoverClockIn item) {
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvEnterpriseName = helper.getView(R.id.tv_enterprise_name);
        final TextView tvSignInNum = helper.getView(R.id.tv_sign_in_num);
        final TextView tvSignOutNum = helper.getView(R.id.tv_sign_out_num);
        // The number is the holder's position plus one, so the first row shows "1" and the tenth
        // "10".
        tvOrderNum.setText(""+(helper.getPosition()+1));
        tvEnterpriseName.setText(item.getCompanyName());

        // A null or non-positive count shows "0人" with no background, while a count of 3 shows
        // "3人" underlined. The background is cleared explicitly because a reused row may still
        // carry the underline.
        if (item.getUpCount()!=null &&item.getUpCount()>0){
            tvSignInNum.setText(item.getUpCount()+"人");
            tvSignInNum.setBackgroundResource(R.drawable.text_underline);
        }else {
            tvSignInNum.setBackground(null);
            tvSignInNum.setText("0人");
        }
        if (item.getUnUpCount()!=null &&item.getUnUpCount()>0){
            tvSignOutNum.setText(item.getUnUpCount()+"人");
            tvSignOutNum.setBackgroundResource(R.drawable.text_underline);
        }else {
            tvSignOutNum.setBackground(null);
            tvSignOutNum.setText("0人");

        }
        // Handlers are attached on every bind whatever the count, so a zero cell still reports its
        // click, and it passes null when the count was null. The listener fields are read at click
        // time with no null check, so they have to be set before a tap.
        tvSignOutNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnAbsenceFromDutyClick(item.getCompanyId(),item.getUnUpCount());
            }
        });
        tvSignInNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignInListener.OnSignInClick(item.getCompanyId(),item.getUpCount());
            }
        });

    }

    public interface OnAbsenceFromDutyClickListener {
        void OnAbsenceFromDutyClick(Integer companyId, Integer unUpCount);
    }

    public OnAbsenceFromDutyClickListener mListener;

    public void setOnAbsenceFromDutyClickListener(OnAbsenceFromDutyClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSignInClickListener {
        void OnSignInClick(Integer companyId, Integer upCount);
    }
    public OnSignInClickListener mSignInListener;

    public void setOnSignInClickListener(OnSignInClickListener listener) {
        this.mSignInListener = listener;
    }
}
