/*
 * Runs the home tab: it shows the current date, rewritten once a minute by a time-tick broadcast,
 * loads two counts from the data source into text views, and opens one screen for each of eight
 * tiles. initView runs the setup once the views are bound, and the receiver it registers is
 * unregistered in onDestroy. onHiddenChanged loads the counts again whenever the fragment is shown
 * after being hidden. Repeated taps on a tile are filtered through AppUtils.isFastClick before an
 * activity starts.
 */
package com.syrelio.tianshuisupervise.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.BaseFragment;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.conference.ConferenceReleaseActivity;
import com.syrelio.tianshuisupervise.data.entity.Index;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.handover.HandoverClockInActivity;
import com.syrelio.tianshuisupervise.management.HealthManagementActivity;
import com.syrelio.tianshuisupervise.msg.MsgActivity;
import com.syrelio.tianshuisupervise.phr.HealthRecordsActivity;
import com.syrelio.tianshuisupervise.service.ServiceSupervisionActivity;
import com.syrelio.tianshuisupervise.study.LearningTasksActivity;
import com.syrelio.tianshuisupervise.vehicle.VehicleRepairReportActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled by HomeFragment$$ViewBinder from ids in fragment_home and set back to null by its
     * unbind, so they are only valid between those two calls.
     */
    TextView tvDate;
    RelativeLayout relativeBg;
    TextView tv_qy_num;
    TextView tv_ren_num;
    LinearLayout linear_home_1;
    LinearLayout linear_home_2;
    LinearLayout linear_home_3;
    LinearLayout linear_home_4;
    LinearLayout linear_home_5;
    LinearLayout linear_home_6;
    LinearLayout linear_home_7;
    LinearLayout linear_home_8;


    @Override
    protected int rootLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Every step touches bound views, so this relies on binding having happened before initView is
     * called. The date is written directly because the receiver, registered last, only updates it
     * when the next minute tick arrives.
     */
    @Override
    protected void initView() {
        setOnclick();
        initText();
        tvDate.setText(DateUtils.getCurrentDate());
        initBroadcastReceiver();
    }

    @Override
    protected void initViewMap(Bundle savedInstanceState) {

    }

    /**
     * ACTION_TIME_TICK is sent once a minute and only to receivers registered in code, so the
     * filter is built here rather than declared statically. The receiver is registered on the host
     * context, not on the fragment.
     */
    public void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);

        // 注册广播
        getContext().registerReceiver(receiver, filter);
    }

    /**
     * initView registers the receiver once, with the fragment's one root view, so it is released
     * with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is tied to rootView being set, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (rootView != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * Each tick replaces the date text with DateUtils.getCurrentDate, so the label follows the
     * clock to the minute.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                tvDate.setText(DateUtils.getCurrentDate());
            }
        }
    };

    public void setOnclick() {
        linear_home_1.setOnClickListener(this);
        linear_home_2.setOnClickListener(this);
        linear_home_3.setOnClickListener(this);
        linear_home_4.setOnClickListener(this);
        linear_home_5.setOnClickListener(this);
        linear_home_6.setOnClickListener(this);
        linear_home_7.setOnClickListener(this);
        linear_home_8.setOnClickListener(this);
    }


    /**
     * Each tile id maps to exactly one activity. A tap is dropped when isFastClick returns true,
     * and any id other than the eight tiles falls through the switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //业务监管
            case R.id.linear_home_1:
                if (!AppUtils.isFastClick()) {
                    Intent intent_1 = new Intent(getActivity(), HandoverClockInActivity.class);
                    startActivity(intent_1);
                }
                break;
            //服务监管
            case R.id.linear_home_2:
                if (!AppUtils.isFastClick()) {
                    Intent intent_2 = new Intent(getActivity(), ServiceSupervisionActivity.class);
                    startActivity(intent_2);
                }
                break;
            //个人档案
            case R.id.linear_home_3:
                if (!AppUtils.isFastClick()) {
                    Intent intent_3 = new Intent(getActivity(), HealthRecordsActivity.class);
                    startActivity(intent_3);
                }
                break;
            //学习任务发布
            case R.id.linear_home_4:
                if (!AppUtils.isFastClick()) {
                    Intent intent_4 = new Intent(getActivity(), LearningTasksActivity.class);
                    startActivity(intent_4);
                }
                break;
            //健康管理
            case R.id.linear_home_5:
                if (!AppUtils.isFastClick()) {
                    Intent intent_5 = new Intent(getActivity(), HealthManagementActivity.class);
                    startActivity(intent_5);
                }
                break;
            //车辆维修报告
            case R.id.linear_home_6:
                if (!AppUtils.isFastClick()) {
                    Intent intent_6 = new Intent(getActivity(), VehicleRepairReportActivity.class);
                    startActivity(intent_6);
                }
                break;
            //会议发布
            case R.id.linear_home_7:
                if (!AppUtils.isFastClick()) {
                    Intent intent_7 = new Intent(getActivity(), ConferenceReleaseActivity.class);
                    startActivity(intent_7);
                }
                break;
            //消息提醒
            case R.id.linear_home_8:
                if (!AppUtils.isFastClick()) {
                    Intent intent_8 = new Intent(getActivity(), MsgActivity.class);
                    startActivity(intent_8);
                }
                break;
        }
    }

    /**
     * Hiding and showing the fragment do not run initView again, so becoming visible is where the
     * two counts are reloaded; the date is left to the receiver.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)//不可见
        {
            L.e("不可见");
        } else//可见
        {
            L.e("可见");
            initText();
        }
    }

    /**
     * Requests the counts only when netTip returns false. The "" + prefix turns each value into a
     * String so the CharSequence overload of setText is used; an int passed straight to setText
     * would be read as a resource id. On failure the message goes to showFailMsg, and the counts
     * already on screen stay as they were.
     */
    public void initText() {
        if (!netTip()) {
            dataSource.index(new DataSource.GetDataCallback<Index>() {
                @Override
                public void onSuccess(Index p) {
                    tv_qy_num.setText("" + p.getCompany());
                    tv_ren_num.setText("" + p.getDrivers());
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }
}
