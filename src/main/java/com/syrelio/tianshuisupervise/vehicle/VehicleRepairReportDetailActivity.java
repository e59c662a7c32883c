/*
 * Shows one company's repair-report details in pages of ten and loads more as the user reaches the
 * end of the list. onCreate reads the company id from the "ID" extra, builds the adapter, then
 * calls initWork for the first page. The adapter's load-more listener calls initWork again after a
 * 300 ms delay. initWork sends companyId, PAGE and SIZE through dataSource.requestDetailPage, and
 * the returned list goes to handler, which replaces or appends rows and advances PAGE only after a
 * full page.
 */
package com.syrelio.tianshuisupervise.vehicle;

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
import com.syrelio.tianshuisupervise.adapter.VehicleRepairReportDetailAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.BaseResultTwo;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReportDetail;
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleRepairReportDetailActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout linear_back;

    RelativeLayout relative_top;

    RecyclerView recycle_vehicle_detail;

    private ArrayList<VehicleRepairReportDetail> vehicleRepairReportDetails = new ArrayList<>();

    private VehicleRepairReportDetailAdapter vehicleRepairReportDetailAdapter;

    /**
     * PAGE is the page number sent next. It rises only when a full page of SIZE items comes back,
     * so after a short or failed page the next request carries the same number.
     */
    private int PAGE = 1;
    private int SIZE = 10;

    private Integer selectId;

    /**
     * companyId stays null when the intent has no "ID" extra and is then put into the request as
     * null.
     */
    private Integer companyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_repair_report_detail);
        ButterKnife.bind(this);

        linear_back.setOnClickListener(this);

        if(getIntent()!=null && getIntent().hasExtra("ID")){
            // Because hasExtra was checked, the default 0 applies only when the "ID" extra is not
            // an int.
            companyId=  getIntent().getIntExtra("ID",0);
        }

        // The adapter must exist before initWork runs, since both onFailed and handler use
        // vehicleRepairReportDetailAdapter.
        initRecyclerView();

        initWork();


    }

    public void initWork(){

        // A fresh map is built on each call, so it carries the PAGE value current at that moment.
        // Example: after two full pages PAGE is 3, and the third request asks for pageNumber 3
        // with pageSize 10.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("companyId", companyId);
        param.put("pageNumber",PAGE);
        param.put("pageSize", SIZE);

        L.e(param.toString() + "");

        if(!netTip()){
            dataSource.requestDetailPage(param, new DataSource.GetDataCallback<BaseResultTwo<ArrayList<VehicleRepairReportDetail>>>() {
                @Override
                public void onSuccess(BaseResultTwo<ArrayList<VehicleRepairReportDetail>> result) {
                    Message message = new Message();
                    message.what = 1;
                    // Only the list inside the result is forwarded; handler skips it if it is
                    // null.
                    message.obj = result.getList();
                    handler.sendMessage(message);
                }

                @Override
                public void onFailed(String msg) {
                    // the end of the list may ask for the page again
                    vehicleRepairReportDetailAdapter.loadMoreFail();
                    showFailMsg(msg);
                }
            });
        }
    }

    public void initRecyclerView() {
        recycle_vehicle_detail.setLayoutManager(new LinearLayoutManager(VehicleRepairReportDetailActivity.this, RecyclerView.VERTICAL, false));
        vehicleRepairReportDetailAdapter = new VehicleRepairReportDetailAdapter(VehicleRepairReportDetailActivity.this, R.layout.item_vehicle_repair_report_detail_item, vehicleRepairReportDetails);
        vehicleRepairReportDetailAdapter.setEmptyView(getEmptyView(VehicleRepairReportDetailActivity.this, R.layout.layout_order_null, "暂无更多信息~"));
        recycle_vehicle_detail.setAdapter(vehicleRepairReportDetailAdapter);
        vehicleRepairReportDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested 300 ms after the adapter asks, through the
                // RecyclerView's message queue.
                recycle_vehicle_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initWork();
                    }
                }, 300);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(VehicleRepairReportDetailActivity.this);
                break;
            default:
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                List<VehicleRepairReportDetail> list = (List<VehicleRepairReportDetail>) msg.obj;
                if (list != null) {
                    L.i("adapter item size   " + list.size());
                    L.i(PAGE + "    adapter item size   " + list.size());
                    // Page 1 replaces the rows and later pages append. With SIZE 10, a page of 10
                    // items completes the load and moves PAGE on. A page of 4 also calls
                    // loadMoreEnd, which tells the adapter there is nothing more to fetch.
                    if (PAGE == 1) {
                        vehicleRepairReportDetailAdapter.setNewData(list);
                    } else {
                        vehicleRepairReportDetailAdapter.addData(list);
                    }
                    if (list.size() == SIZE) {
                        vehicleRepairReportDetailAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        vehicleRepairReportDetailAdapter.loadMoreComplete();
                        vehicleRepairReportDetailAdapter.loadMoreEnd();
                    }
                    vehicleRepairReportDetailAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
