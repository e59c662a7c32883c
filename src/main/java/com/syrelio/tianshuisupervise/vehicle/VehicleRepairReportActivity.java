/*
 * Shows the list of vehicle repair reports and opens a detail screen for a tapped entry. onCreate
 * binds views, wires the back button, starts dataSource.requestList, and builds the RecyclerView
 * adapter over vehicleRepairReports. The request's result is posted to handler as a what=1
 * Message, and handler fills the adapter. Tapping a row passes that item's company id as the "ID"
 * extra to VehicleRepairReportDetailActivity.
 */
package com.syrelio.tianshuisupervise.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.VehicleRepairReportAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReport;
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.util.ArrayList;
import java.util.List;

public class VehicleRepairReportActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout linear_back;

    RelativeLayout relative_top;

    View view_bg1;

    View view_bg2;

    RecyclerView recycle_vehicle;

    /**
     * This list starts empty and becomes the adapter's backing list; rows arrive later through
     * setNewData or addData in handler.
     */
    private ArrayList<VehicleRepairReport> vehicleRepairReports = new ArrayList<>();

    private VehicleRepairReportAdapter vehicleRepairReportAdapter;

    /**
     * PAGE and SIZE are read only by handler. PAGE picks replace versus append, and SIZE is the
     * length that marks a full page.
     */
    private int PAGE = 1;
    private int SIZE = 100;

    private Integer selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_repair_report);
        ButterKnife.bind(this);

        onClick();

        initWork();

        initRecyclerView();
    }

    public void initWork() {

        if(!netTip()){
            dataSource.requestList(new DataSource.GetDataCallback<ArrayList<VehicleRepairReport>>() {
                @Override
                public void onSuccess(ArrayList<VehicleRepairReport> result) {
                    // The result is handed to handler instead of touching the adapter here.
                    // handler was created with the Looper of the thread that constructed the
                    // activity and runs its work there.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = result;
                    handler.sendMessage(message);
                }

                @Override
                public void onFailed(String msg) {
                    showFailMsg(msg);
                }
            });
        }
    }

    public void onClick() {
        linear_back.setOnClickListener(this);
    }

    public void initRecyclerView() {
        recycle_vehicle.setLayoutManager(new LinearLayoutManager(VehicleRepairReportActivity.this, RecyclerView.VERTICAL, false));
        vehicleRepairReportAdapter = new VehicleRepairReportAdapter(VehicleRepairReportActivity.this, R.layout.item_service_supervision_item, vehicleRepairReports);
        // While the data is empty, the adapter shows the layout_order_null view with this text
        // instead of rows.
        vehicleRepairReportAdapter.setEmptyView(getEmptyView(VehicleRepairReportActivity.this, R.layout.layout_order_null, "暂无更多信息~"));
        recycle_vehicle.setAdapter(vehicleRepairReportAdapter);

        vehicleRepairReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When AppUtils.isFastClick() returns true, the tap opens nothing.
                if (AppUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(VehicleRepairReportActivity.this, VehicleRepairReportDetailActivity.class);
                // getItem(position) reads the adapter's current data, so the id belongs to the row
                // shown; the detail screen reads it back under the key "ID".
                intent.putExtra("ID", vehicleRepairReportAdapter.getItem(position).getCompanyId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(VehicleRepairReportActivity.this);
                break;
            default:
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and a null list is ignored, leaving the adapter as it
            // was.
            if (msg.what == 1) {
                List<VehicleRepairReport> list = (List<VehicleRepairReport>) msg.obj;
                if (list != null) {
                    L.i("adapter item size   " + list.size());
                    L.i(PAGE + "    adapter item size   " + list.size());
                    // Page 1 replaces the data and later pages append to it. Example: with SIZE
                    // 100, a result of 100 items counts as a full page and PAGE goes to 2; a
                    // result of 37 calls loadMoreEnd, so the adapter stops asking for more.
                    if (PAGE == 1) {
                        vehicleRepairReportAdapter.setNewData(list);
                    } else {
                        vehicleRepairReportAdapter.addData(list);
                    }
                    if (list.size() == SIZE) {
                        vehicleRepairReportAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        vehicleRepairReportAdapter.loadMoreComplete();
                        vehicleRepairReportAdapter.loadMoreEnd();
                    }
                    vehicleRepairReportAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
