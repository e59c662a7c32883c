/*
 * Lists service supervision entries fetched from dataSource and opens a detail screen for the
 * tapped entry's company. onCreate binds the views, wires the back button, starts the request and
 * then builds the adapter. The success callback posts the list to the handler, which fills the
 * adapter and shows the title bar only when entries exist. A tap sends the entry's company id
 * under the key "ID" to ServiceSupervisionDetailActivity.
 */
package com.syrelio.tianshuisupervise.service;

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
import com.syrelio.tianshuisupervise.adapter.ServiceSupervisionAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.ServiceSupervision;
import com.syrelio.tianshuisupervise.data.source.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务监督
 */
public class ServiceSupervisionActivity extends BaseActivity implements
        View.OnClickListener {

    LinearLayout linear_back;
    RelativeLayout relative_top;
    View view_bg1;
    View view_bg2;
    RecyclerView recycle_service;
    RelativeLayout relative_title;

    private ArrayList<ServiceSupervision> serviceSupervisions = new ArrayList<>();
    private ServiceSupervisionAdapter serviceSupervisionAdapter;
    private Integer selectId;

    /**
     * PAGE decides whether the handler replaces or appends data, and it grows only when a response
     * holds exactly SIZE entries. The request itself sends no page parameters.
     */
    private int PAGE = 1;
    private int SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_supervision);
        ButterKnife.bind(this);
        onClick();
        // The request is issued before initRecyclerView creates the adapter. This works because
        // the handler runs on the main looper, which cannot process the posted message until
        // onCreate has returned.
        initWork();
        initRecyclerView();
    }


    public void initWork() {
        // When netTip() returns true nothing is requested, so the list keeps its empty view.
        if (netTip()) {
            return;
        }
        dataSource.superviseList(new DataSource.GetDataCallback<ArrayList<ServiceSupervision>>() {
            @Override
            public void onSuccess(ArrayList<ServiceSupervision> serviceSupervisions) {
                // Results go through the handler so the adapter is updated on the main thread,
                // whatever thread delivers onSuccess.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = serviceSupervisions;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String str) {
                showFailMsg(str);
            }
        });
    }

    public void onClick() {
        linear_back.setOnClickListener(this);
    }

    public void initRecyclerView() {
        recycle_service.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        serviceSupervisionAdapter = new ServiceSupervisionAdapter(this,
                R.layout.item_service_supervision_item, serviceSupervisions);
        serviceSupervisionAdapter.setEmptyView(getEmptyView(this,
                R.layout.layout_order_null, "暂无更多信息~"));
        recycle_service.setAdapter(serviceSupervisionAdapter);
        serviceSupervisionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // The detail screen opens only when AppUtils.isFastClick() returns false, so taps
                // it flags are dropped.
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(ServiceSupervisionActivity.this,
                            ServiceSupervisionDetailActivity.class);
                    intent.putExtra("ID", serviceSupervisionAdapter.getItem(position).getCompanyId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(ServiceSupervisionActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * The handler is created on the main thread during construction, so its messages are handled
     * on the main looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<ServiceSupervision> list = (List<ServiceSupervision>) msg.obj;
                    // A null list hides the title bar and leaves the adapter untouched.
                    if (list != null) {
                        if (list.size() > 0) {
                            relative_title.setVisibility(View.VISIBLE);
                        } else {
                            relative_title.setVisibility(View.GONE);
                        }
                        L.i("adapter item size   " + list.size());
                        L.i(PAGE + "    adapter item size   " + list.size());
                        // PAGE 1 replaces the adapter's data; later pages append to it.
                        if (PAGE == 1) {
                            serviceSupervisionAdapter.setNewData(list);
                        } else {
                            serviceSupervisionAdapter.addData(list);
                        }
                        // For example, 100 entries equal SIZE, so loading is marked complete and
                        // PAGE becomes 2, and the next delivered list is appended. A reply of 37
                        // entries instead marks loading ended and PAGE stays where it was.
                        if (list.size() == SIZE) {
                            serviceSupervisionAdapter.loadMoreComplete();
                            PAGE++;
                        } else {
                            serviceSupervisionAdapter.loadMoreComplete();
                            serviceSupervisionAdapter.loadMoreEnd();
                        }
                        serviceSupervisionAdapter.notifyDataSetChanged();
                    } else {
                        relative_title.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
}
