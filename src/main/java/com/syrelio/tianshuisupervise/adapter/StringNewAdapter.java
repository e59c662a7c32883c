/*
 * Shows each plain string in a single text view, one per row.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;

import java.util.ArrayList;

public class StringNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public StringNewAdapter(Context context, int layoutResId, ArrayList<String> data){
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tip = helper.getView(R.id.tv_tip);
        // A null entry leaves the view untouched, so a recycled row still shows its earlier
        // string.
        if(item != null){
            tv_tip.setText(item);
        }
    }

}
