/*
 * Binds each learning-task row: a 1-based order number, the company name, and two counts, with the
 * upCount shown first and the unUpCount second. A count above zero gets an underline background.
 * Tapping either count hands the company id and that count to one of two listeners, one for each
 * count. Both listeners are public fields read only when a tap happens, so they must be set
 * through the setters before the list is shown.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.data.entity.LearningTasks;

import java.util.ArrayList;

public class LearningTasksAdapter extends BaseQuickAdapter<LearningTasks, BaseViewHolder> {

    private Context context;

    public LearningTasksAdapter(Context context, int layoutResId, ArrayList<LearningTasks> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LearningTasks item) {
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_enterprise_name = helper.getView(R.id.tv_enterprise_name);
        TextView tv_sign_in_num = helper.getView(R.id.tv_sign_in_num);
        TextView tv_sign_out_num = helper.getView(R.id.tv_sign_out_num);

        // The addition runs first and the result becomes text, so position 2 shows "3".
        tv_order_num.setText(helper.getPosition() + 1 + "");
        tv_enterprise_name.setText(item.getCompanyName());

        // Null and zero both show "0人" and drop the underline, so a row reused from an item with a
        // positive count does not keep its underline.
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


        // A fresh listener is set on each bind so taps refer to the current item. The count passed
        // may be zero or null, exactly as the item holds it.
        tv_sign_out_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnAbsenceFromDutyClick(item.getCompanyId(), item.getUnUpCount());
            }
        });

        // Sends the upCount path to the study listener rather than the absence one.
        tv_sign_in_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStudyListener.OnStudyClick(item.getCompanyId(), item.getUpCount());
            }
        });

    }

    public OnAbsenceFromDutyClickListener mListener;
    public OnStudyClickListener mStudyListener;


    public void setOnAbsenceFromDutyClickListener(OnAbsenceFromDutyClickListener listener) {
        this.mListener = listener;
    }

    public void setOnStudyClickListener(OnStudyClickListener listener) {
        this.mStudyListener = listener;
    }

    public interface OnAbsenceFromDutyClickListener {
        void OnAbsenceFromDutyClick(Integer companyId, Integer unUpCount);
    }
    public interface OnStudyClickListener {
        void OnStudyClick(Integer companyId, Integer upCount);
    }
}
