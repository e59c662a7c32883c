/*
 * Shows a paged, vertically scrolling list of messages, with an add button and a back button.
 * onResume resets paging to page 1 and calls initWork, which requests one page from
 * dataSource.messagePage. A successful reply is posted to handler, which replaces or extends the
 * adapter's data and decides whether more pages remain. Reaching the end of the list triggers the
 * adapter's load-more listener, which calls initWork again after 300 ms. PAGE and SIZE are the
 * state shared by the request, the handler and onResume.
 */
package com.syrelio.tianshuisupervise.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.MsgAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.Msg;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.WaitDialog;
import com.syrelio.tianshuisupervise.msg.add.AddMsgActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgActivity extends BaseActivity implements View.OnClickListener {
    private WaitDialog waitDialog;
    LinearLayout linear_back;
    LinearLayout linear_add;
    RelativeLayout relative_top;
    RecyclerView recycle_msg;

    private List<Msg> msgs = new ArrayList<>();
    private MsgAdapter msgAdapter;

    private int PAGE = 1;
    private int SIZE = 10;
    private Integer selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        // Fills the view fields from activity_msg, so it has to follow setContentView; onClick and
        // initRecyclerView below use those fields.
        ButterKnife.bind(MsgActivity.this);
        onClick();
        // onResume loads the first page; loading it here as well would add it twice once a page is full.
        initRecyclerView();
    }

    public void onClick() {
        linear_add.setOnClickListener(MsgActivity.this);
        linear_back.setOnClickListener(MsgActivity.this);
    }

    /**
     * Builds the pageNumber/pageSize query from the current PAGE and SIZE, and sends it only when
     * netTip() returns false; PAGE itself is advanced by handler, not here.
     */
    public void initWork() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", PAGE);
        map.put("pageSize", SIZE);
        if (!netTip()) {
            dataSource.messagePage(map, new DataSource.GetDataCallback<com.syrelio.tianshuisupervise.data.entity.Message>() {
                @Override
                public void onSuccess(com.syrelio.tianshuisupervise.data.entity.Message message) {
                    // The reply is handed to handler so that the adapter is changed in
                    // handleMessage, on the thread whose looper the handler was created with.
                    Message result = new Message();
                    result.what = 1;
                    result.obj = message.getList();
                    handler.sendMessage(result);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // the end of the list may ask for the page again
                    msgAdapter.loadMoreFail();
                    showFailMsg(errorMsg);
                }
            });
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                List<Msg> msgs_additional = (List<Msg>) msg.obj;
                if (null != msgs_additional) {
                    L.i("adapter item size   " + msgs_additional.size());
                    L.i(PAGE + "    adapter item size   " + msgs_additional.size());
                    // Page 1 replaces the list, so a refresh from onResume doesn't stack old rows
                    // on top of new ones; later pages append.
                    if (PAGE == 1) {
                        msgAdapter.setNewData(msgs_additional);
                    } else {
                        msgAdapter.addData(msgs_additional);
                    }
                    // A full page means more may follow. With SIZE 10, a reply of 10 rows on page
                    // 1 moves PAGE to 2 for the next load-more, while a reply of 4 rows ends
                    // loading and leaves PAGE unchanged.
                    if (msgs_additional.size() == SIZE) {
                        msgAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        msgAdapter.loadMoreComplete();
                        msgAdapter.loadMoreEnd();
                    }
                    msgAdapter.notifyDataSetChanged();
                }
            }
        }
    };


    @SuppressLint("WrongConstant")
    public void initRecyclerView() {
        //设置布局管理器
        recycle_msg.setLayoutManager(new LinearLayoutManager(MsgActivity.this, OrientationHelper.VERTICAL, false));
        //绑定适配器，item布局和数据源
        msgAdapter = new MsgAdapter(MsgActivity.this, R.layout.item_fragment_msg, msgs);
        //设置列表视图为空的视图
        msgAdapter.setEmptyView(getEmptyView(MsgActivity.this, R.layout.layout_order_null, "暂无消息~"));
        //加载适配器
        recycle_msg.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StatusType status, int selectPosition) {
                // Only an expand records the row as the adapter's selectPosition; a collapse
                // leaves it as it was.
                if (status.equals(StatusType.STATUS_EXPAND)) {
                    msgAdapter.selectPosition = selectPosition;
                    msgAdapter.notifyDataSetChanged();
                }
            }
        });
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched 300 ms after the end of the list is reached.
                recycle_msg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initWork();
                    }
                }, 300);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_add:
                if (!AppUtils.isFastClick()) {
                    Intent intentAdd = new Intent(MsgActivity.this, AddMsgActivity.class);
                    // isFastClick keeps quick repeated taps from opening the add screen twice.
                    startActivityForResult(intentAdd, 0);
                }
                break;
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(MsgActivity.this);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen restarts from page 1, so messages added in AddMsgActivity
        // show up in the reloaded list.
        PAGE = 1;
        SIZE = 10;
        initWork();
    }
}
