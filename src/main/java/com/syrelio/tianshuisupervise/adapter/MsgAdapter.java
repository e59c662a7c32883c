/*
 * Shows message rows, each with an expandable text body, a formatted creation time and a
 * background that marks one selected row. Two public position fields, select and selectPosition,
 * start at -1 so no row matches either. The caller sets them and refreshes the list to choose
 * which row is highlighted and which one gets setNeedContract(true). Taps on the expand or
 * contract control go to the listener along with the status type and the row's current position.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.data.entity.Msg;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    private Context context;
    /**
     * Position of the highlighted row; -1 highlights none.
     */
    public int select = -1;
    /**
     * Position of the row whose text gets setNeedContract(true); -1 matches none.
     */
    public int selectPosition = -1;

    public MsgAdapter(Context context, int layoutResId, List<Msg> msg) {
        super(layoutResId, msg);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Msg msg) {
        ExpandableTextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        LinearLayout linear_msg_bg = helper.getView(R.id.linear_msg_bg);
        // The selected row is highlighted; every other row is set back, since rows are recycled.
        linear_msg_bg.setBackgroundColor(select == helper.getPosition() ? Color.parseColor("#DCE8FA") : Color.WHITE);

        tv_content.setContent(msg.getContent());

        // A time of zero or less shows empty text instead of a formatted date, which also wipes
        // text left from a recycled row.
        if(msg.getCreateTime() > 0){
            tv_time.setText(DateUtils.getDateToStringYMDHms(msg.getCreateTime()));
        }else {
            tv_time.setText("");
        }

        // Every row other than selectPosition is set back to false, so a recycled view does not
        // carry the flag over.
        if(selectPosition == helper.getPosition()){
            tv_content.setNeedContract(true);
        }else {
            tv_content.setNeedContract(false);
        }
        tv_content.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                // getPosition() is read when the tap happens, not at bind time, so the position
                // reported is current even after rows move.
                mOnItemClickListener.onItemClick(statusType, helper.getPosition());
            }
        });
    }

    public interface OnItemClickListener {

        void onItemClick(StatusType statusType, int pos);

    }

    /**
     * Read only when the expand or contract control is tapped, so it must be set before then.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
