/*
 * Shows health-report summaries for one company and one day, and opens dialogs that list the
 * drivers who have or have not reported. initWork sends the selected companyId and day to
 * dataSource.hygienismList, and the result is passed through a Handler that fills or extends the
 * adapter according to PAGE. The date popup and the company popup change day or companyId and then
 * rerun initWork, and the search row reruns it with the current filters. Tapping a count in a list
 * item calls getHygienismDetailPage with type 1 for reported or 0 for unreported, which replaces
 * any open dialog of that kind with a new one built from the returned details.
 */
package com.syrelio.tianshuisupervise.management;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.HealthManagementAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.DateType;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;
import com.syrelio.tianshuisupervise.data.entity.HealthManagement;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.CurrencyDialog;
import com.syrelio.tianshuisupervise.dialog.HealthDialog;
import com.syrelio.tianshuisupervise.pop.DatePop;
import com.syrelio.tianshuisupervise.pop.QyPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 健康管理
 */
public class HealthManagementActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout linear_back;
    TextView tv_title;
    TextView tv_data;
    LinearLayout linear_ss;
    RelativeLayout relative_top;
    View view_bg1;
    View view_bg2;
    View view_bg3;
    RecyclerView recycle_health_management;
    ImageView img_date_select;
    LinearLayout linear_date;
    TextView tv_qy_name;
    ImageView img_qy_select;
    LinearLayout linear_qy;

    //未上报司机或者已上报的
    private HealthDialog healthDialog;
    private CurrencyDialog currencyDialog;

    /**
     * Stays null until onCreate copies a non-admin user's company or an admin picks one in the
     * company popup. Until then the request maps carry a null companyId.
     */
    private Integer companyId;
    //企业选择PopupWindow
    private QyPop qyPop;
    private HealthManagementAdapter healthManagementAdapter;
    private ArrayList<HealthManagement> healthManagements = new ArrayList<>();
    /**
     * PAGE starts at 1, increases when a full page arrives, and goes back to 1 in initWork.
     */
    private int PAGE = 1;
    /**
     * A reply of exactly SIZE items counts as a full page. For example, 100 items keeps loading
     * open and raises PAGE to 2, while 40 items ends loading.
     */
    private int SIZE = 100;
    /**
     * Holds the type code from the date popup, "1" for 今日 and "2" for 昨日. It is sent as "day" in
     * both the list request and the detail request.
     */
    private String day = "1";
    private Integer selectId;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. List
     * results therefore reach the adapter on that thread, whichever thread calls onSuccess.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // This local list shadows the field of the same name and holds only the items from
                // this reply.
                List<HealthManagement> healthManagements = (List<HealthManagement>) msg.obj;
                if (healthManagements != null) {
                    L.i("adapter item size   " + healthManagements.size());

                    L.i(PAGE + "    adapter item size   " + healthManagements.size());
                    // On page 1 the adapter's contents are replaced. On any later page the new
                    // items are appended after the existing ones.
                    if (PAGE == 1) {
                        healthManagementAdapter.setNewData(healthManagements);

                    } else {
                        healthManagementAdapter.addData(healthManagements);
                    }
                    if (healthManagements.size() == SIZE) {
                        healthManagementAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        healthManagementAdapter.loadMoreComplete();
                        healthManagementAdapter.loadMoreEnd();
                    }
                    healthManagementAdapter.notifyDataSetChanged();

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_management);
        ButterKnife.bind(this);
        onClick();
        // A non-admin is fixed to their own company and its name is shown at once. Admins start
        // with no company selected.
        if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 0) {
            companyId = MyApplication.user.getCompanyId();
            tv_qy_name.setText(MyApplication.user.getCompanyName());
        }
        // initWork runs before the adapter exists, but its results are queued on the Handler.
        // handleMessage therefore runs only after onCreate returns, and by then initRecyclerView
        // has created the adapter.
        initWork();
        initRecyclerView();
    }

    public void onClick() {
        linear_back.setOnClickListener(this);
        linear_date.setOnClickListener(this);
        linear_ss.setOnClickListener(this);
        linear_qy.setOnClickListener(this);
    }

    public void initRecyclerView() {
        recycle_health_management.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the field list, which is empty at this point, so the empty view
        // appears until the first reply arrives.
        healthManagementAdapter = new HealthManagementAdapter(this, R.layout.item_health_management_item, healthManagements);
        healthManagementAdapter.setEmptyView(getEmptyView(this, R.layout.layout_order_null, "暂无更多信息~"));
        recycle_health_management.setAdapter(healthManagementAdapter);

        //未上报司机
        healthManagementAdapter.setOnAbsenceFromDutyClickListener(new HealthManagementAdapter.OnAbsenceFromDutyClickListener() {
            private CurrencyDialog currencyDialog;

            @Override
            public void OnAbsenceFromDutyClick(Integer companyId, Integer aBoolean) {
                //0：不需要点击  1：点击查看健康记录信息
                if (aBoolean != null && aBoolean > 0) {
                    getHygienismDetailPage(0, companyId);

                }

            }
        });
        //已上报司机
        healthManagementAdapter.setOnHealthClickListener(new HealthManagementAdapter.OnHealthClickListener() {
            @Override
            public void OnHealthClick(Integer companyId, Integer aBoolean) {
                //0：不需要点击   1：点击查看健康记录信息
                if (aBoolean != null && aBoolean > 0) {
                    getHygienismDetailPage(1, companyId);

                }
            }
        });

    }

    //获取数据
    public void getHygienismDetailPage(int type, Integer companyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", type);
        params.put("day", day);
        L.e("" + params.toString());
        // Requests are sent only when netTip() returns false. Otherwise the method does nothing.
        if (!netTip()) {

            dataSource.hygienismDetailPage(params, new DataSource.GetDataCallback<ArrayList<HealthDetailList>>() {
                @Override
                public void onSuccess(ArrayList<HealthDetailList> healthManagements) {

                    // Any dialog of the same kind that is still showing is dismissed before a new
                    // one is built, so at most one of each kind is on screen. The title takes the
                    // current date label and appends 已上报 or 未上报.
                    if (type == 1) {
                        if (healthDialog != null && healthDialog.dialog != null && healthDialog.dialog.isShowing()) {
                            healthDialog.dialog.dismiss();
                        }
                        healthDialog = new HealthDialog(HealthManagementActivity.this);
                        healthDialog.showDialog(tv_data.getText().toString() + "已上报", healthManagements);
                        healthDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                healthDialog.dialog.dismiss();
                            }
                        });
                    } else if (type == 0) {
                        if (currencyDialog != null && currencyDialog.dialog != null && currencyDialog.dialog.isShowing()) {
                            currencyDialog.dialog.dismiss();
                        }
                        currencyDialog = new CurrencyDialog(HealthManagementActivity.this);
                        currencyDialog.showDialog(tv_data.getText().toString() + "未上报", "驾驶员", healthManagements);
                        currencyDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currencyDialog.dialog.dismiss();
                            }
                        });

                    }

                }

                @Override
                public void onFailed(String errorMessage) {
                    showFailMsg(errorMessage);
                }
            });
        }
    }

    /**
     * Sends only companyId and day; PAGE is not part of the request.
     */
    public void initWork() {
        // a fresh query always replaces the list
        PAGE = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("day", day);
        L.e(params.toString());
        if (!netTip()) {
            dataSource.hygienismList(params, new DataSource.GetDataCallback<ArrayList<HealthManagement>>() {
                @Override
                public void onSuccess(ArrayList<HealthManagement> healthManagements) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = healthManagements;
                    handler.sendMessage(message);
                }

                @Override
                public void onFailed(String errorMessage) {
                    showFailMsg(errorMessage);
                }
            });
        }
    }

    /**
     * The list is cleared and refilled on every date tap, so it holds exactly the two day options
     * each time the popup opens.
     */
    ArrayList<DateType> dateTypeList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.linear_back:
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            case R.id.linear_date:
                dateTypeList.clear();
                dateTypeList.add(new DateType("1", "今日"));
                dateTypeList.add(new DateType("2", "昨日"));

                // A date popup that is still showing is dismissed first, so repeated taps never
                // stack popups.
                if (cp != null && cp.popWindow != null && cp.popWindow.isShowing()) {
                    cp.popWindow.dismiss();
                }
                img_date_select.setImageResource(R.mipmap.icon_upper);
                cp = new DatePop(HealthManagementActivity.this);
                cp.showDatePop(dateTypeList, linear_date);
                // The window is dimmed to 0.8 while the popup is open. The dismiss listener below
                // restores it to 1 and resets the arrow icon.
                backgroundAlpha(0.8f);
                cp.dateTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //点击完消失
                        cp.popWindow.dismiss();
                        tv_data.setText(cp.dateTypeAdapter.getItem(position).getDate());
                        day = cp.dateTypeAdapter.getItem(position).getType();
                        initWork();
                    }
                });
                cp.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_date_select.setImageResource(R.mipmap.icon_down);
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.linear_ss:
                // Reloads the list with the current day and company unchanged.
                initWork();
                break;
            case R.id.linear_qy:
                // Only admins can open the company picker. Other users keep the company set in
                // onCreate.
                if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 1) {
                    getQy(linear_qy);
                }
                break;
        }
    }

    //添加背景遮罩
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The company list is fetched each time the picker opens, and the popup is built only in the
     * success callback. A failed or skipped request therefore shows no popup. The parameter
     * shadows the field, but onClick passes that same view.
     */
    public void getQy(LinearLayout linear_qy) {
        if (!netTip()) {
            dataSource.find(new DataSource.GetDataCallback<ArrayList<QyCompany>>() {
                @Override
                public void onSuccess(ArrayList<QyCompany> companies) {
                    if (qyPop != null && qyPop.popWindow != null && qyPop.popWindow.isShowing()) {
                        qyPop.popWindow.dismiss();
                    }
                    img_qy_select.setImageResource(R.mipmap.icon_upper);
                    qyPop = new QyPop(HealthManagementActivity.this);
                    qyPop.showQyPop(companies, linear_qy);
                    backgroundAlpha(0.8f);
                    qyPop.qyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //点击完消失
                            qyPop.popWindow.dismiss();
                            tv_qy_name.setText(qyPop.qyAdapter.getItem(position).getName());
                            // Stores the chosen company's id so that initWork and later detail
                            // requests use it, then reloads the list from page 1.
                            companyId = qyPop.qyAdapter.getItem(position).getId();
                            initWork();

                        }
                    });
                    qyPop.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            img_qy_select.setImageResource(R.mipmap.icon_down);
                            backgroundAlpha(1f);
                        }
                    });
                }

                @Override
                public void onFailed(String errorMessage) {
                    showFailMsg(errorMessage);
                }
            });
        }
    }

    /**
     * Holds the most recent date popup, which the next date tap checks and dismisses if it is
     * still showing.
     */
    private DatePop cp;
}
