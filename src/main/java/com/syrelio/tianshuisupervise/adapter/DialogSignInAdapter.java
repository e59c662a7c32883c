/*
 * Shows one HealthDetailList per row: the driver's name, with sign-in and sign-out times in hours
 * and minutes.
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

public class DialogSignInAdapter extends BaseQuickAdapter<HealthDetailList, BaseViewHolder> {

    private Context context;

    public DialogSignInAdapter(Context context, int layoutResId, ArrayList<HealthDetailList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthDetailList item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSignIn = helper.getView(R.id.tv_sign_in);
        TextView tvSignOut = helper.getView(R.id.tv_sign_out);
        tvName.setText(item.getDriverName());
        // Each time is checked on its own, so a row can show a sign-in with no sign-out. A value
        // of zero or less blanks only that field, and the empty text clears what a reused row held
        // before.
        if (item.getOutTime()>0){
            tvSignOut.setText(DateUtils.getDateToStringHm(item.getOutTime()));
        }else {
            tvSignOut.setText("");
        }

        if (item.getInTime()>0){
            tvSignIn.setText(DateUtils.getDateToStringHm(item.getInTime()));
        }else {
            tvSignIn.setText("");
        }
    }
}
