/*
 * Shows the supervision details of one company page by page. onCreate binds the views, reads the
 * company id from the "ID" extra, builds the adapter and requests page PAGE. Each success posts
 * the page to the handler, which replaces or appends data and advances PAGE on a full page.
 * Scrolling to the end triggers the load-more listener, which calls initWork again after 300 ms to
 * fetch the next page, and a failure marks load-more as failed.
 */
package com.syrelio.tianshuisupervise.service;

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
import com.syrelio.tianshuisupervise.adapter.ServiceSupervisionDetailAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.BaseResultTwo;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervisionDetail;
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务监督详情
 */
public class ServiceSupervisionDetailActivity extends BaseActivity implements
        View.OnClickListener {

    LinearLayout linear_back;
    RelativeLayout relative_top;
    RecyclerView recycle_service_detail;

    private ArrayList<ServiceSupervisionDetail> serviceSupervisionDetails = new ArrayList<>();
    private ServiceSupervisionDetailAdapter serviceSupervisionDetailAdapter;
    private Integer selectId;
    private Integer companyId;

    /**
     * PAGE is the next page number to request and SIZE is the page size sent to the server; a page
     * shorter than SIZE ends loading.
     */
    private int PAGE = 1;
    private int SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_supervision_detail);
        ButterKnife.bind(this);
        linear_back.setOnClickListener(this);
        // Without an "ID" extra, companyId stays null and is sent as null in the request map.
        if (getIntent() != null && getIntent().hasExtra("ID")) {
            companyId = getIntent().getIntExtra("ID", 0);
        }
        // The adapter is created before the first request so that onFailed can call loadMoreFail
        // on it.
        initRecyclerView();
        initWork();
    }

    public void initWork() {

        // The map is rebuilt on each call from the current PAGE, so a load-more request asks for
        // the page the handler advanced to.
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("pageNumber", PAGE);
        map.put("pageSize", SIZE);
        L.e(map.toString());
        // The check comes after the map is logged; when netTip() returns true no request is made.
        if (netTip()) {
            return;
        }
        dataSource.detailPage(map, new DataSource.GetDataCallback<BaseResultTwo<ArrayList<ServiceSupervisionDetail>>>() {
            @Override
            public void onSuccess(BaseResultTwo<ArrayList<ServiceSupervisionDetail>> arrayListBaseResultTwo) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = arrayListBaseResultTwo.getList();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String str) {
                serviceSupervisionDetailAdapter.loadMoreFail();
                showFailMsg(str);
            }
        });
    }

    public void initRecyclerView() {
        recycle_service_detail.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        serviceSupervisionDetailAdapter = new ServiceSupervisionDetailAdapter(this,
                R.layout.item_service_supervision_detail_item, serviceSupervisionDetails);
        serviceSupervisionDetailAdapter.setEmptyView(getEmptyView(this,
                R.layout.layout_order_null, "暂无更多信息~"));
        recycle_service_detail.setAdapter(serviceSupervisionDetailAdapter);

        //上拉加载更多
        serviceSupervisionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is deferred by 300 ms. The runnable runs on the main thread, which
                // is also where the handler updates PAGE.
                recycle_service_detail.postDelayed(new Runnable() {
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
                ActivityStackManager.getInstance().finishActivity(ServiceSupervisionDetailActivity.this);
                break;
            default:
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<ServiceSupervisionDetail> list = (List<ServiceSupervisionDetail>) msg.obj;
                    // A null list leaves the adapter and its load-more state unchanged.
                    if (list != null) {
                        L.i("adapter item size   " + list.size());
                        L.i(PAGE + "    adapter item size   " + list.size());
                        // For example, a first response of 10 entries sets the data and, since it
                        // matches SIZE, raises PAGE to 2. The next load-more then sends pageNumber
                        // 2, and a reply of 4 entries is appended, ends loading and leaves PAGE at
                        // 2.
                        if (PAGE == 1) {
                            serviceSupervisionDetailAdapter.setNewData(list);
                        } else {
                            serviceSupervisionDetailAdapter.addData(list);
                        }
                        if (list.size() == SIZE) {
                            serviceSupervisionDetailAdapter.loadMoreComplete();
                            PAGE++;
                        } else {
                            serviceSupervisionDetailAdapter.loadMoreComplete();
                            serviceSupervisionDetailAdapter.loadMoreEnd();
                        }
                        serviceSupervisionDetailAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
}
