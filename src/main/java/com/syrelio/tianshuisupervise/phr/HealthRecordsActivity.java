/*
 * Shows yearly health-record upload statistics per company as a list, filtered by year and, for
 * admin users, by company. onCreate binds the views, wires the clicks, defaults the year to the
 * current one and locks non-admin users to their own company. It then starts the first query
 * through initWork. Each query result is posted as a what=1 message to the handler, which loads it
 * into the adapter. Tapping a non-zero count in a row fetches that company's detail list into a
 * dialog. The date and company pickers change the shared year and companyId fields and query
 * again.
 */
package com.syrelio.tianshuisupervise.phr;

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
import com.syrelio.tianshuisupervise.adapter.HealthRecordsAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.DateType;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;
import com.syrelio.tianshuisupervise.data.entity.HealthRecords;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.CurrencyDialog;
import com.syrelio.tianshuisupervise.dialog.HealthRecordsDialog;
import com.syrelio.tianshuisupervise.pop.DatePop;
import com.syrelio.tianshuisupervise.pop.QyPop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HealthRecordsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so HealthRecordsActivity$$ViewBinder in the same package can assign them;
     * they are null until ButterKnife.bind runs.
     */
    LinearLayout linear_back;
    TextView tv_title;
    TextView tv_data;
    LinearLayout linear_ss;
    RelativeLayout relative_top;
    View view_bg1;
    View view_bg2;
    View view_bg3;
    RecyclerView recycle_health;
    ImageView img_date_select;
    LinearLayout linear_date;
    TextView tv_qy_name;
    ImageView img_qy_select;
    LinearLayout linear_qy;

    //列表
    private ArrayList<HealthRecords> healthRecords = new ArrayList<>();
    /**
     * Created in initRecyclerView; the handler and both row-click listeners depend on it existing.
     */
    private HealthRecordsAdapter healthRecordsAdapter;
    /**
     * Reset to 1 by every initWork call and incremented by the handler only when a response holds
     * exactly SIZE rows.
     */
    private int PAGE = 1;
    /**
     * Only compared against the response size in the handler; neither query map built here carries
     * it.
     */
    private int SIZE = 1000;

    /**
     * Holds the date popup most recently shown, so a still-open one can be dismissed before a new
     * one replaces it.
     */
    private DatePop cp;
    /**
     * Backing list for the date popup, cleared and refilled each time the date selector is tapped.
     */
    ArrayList<DateType> dateTypeList = new ArrayList<>();
    private QyPop qyPop;

    private int year;
    private int currentYear;
    /**
     * Integer rather than int so it can stay null. It stays null for admins until they pick a
     * company and is then sent as a null value in the query map.
     */
    private Integer companyId;
    /**
     * Both dialogs are kept in fields so an open one can be dismissed before a fresh one is shown
     * for the next tap.
     */
    private HealthRecordsDialog healthRecordsDialog;
    private CurrencyDialog currencyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_records);
        // Must run before onClick() and initRecyclerView(), which call methods on the bound view
        // fields.
        ButterKnife.bind(this);
        onClick();
        // currentYear stays fixed at the year the screen opened and anchors the year choices. year
        // is the selected filter and changes on each pick.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        year = Calendar.getInstance().get(Calendar.YEAR);
        tv_data.setText(year + "年度");
        // isAdmin 0 marks a non-admin: such users get their own companyId and company name fixed
        // here, while admins start with companyId null and the label left as the layout has it.
        if (MyApplication.user != null) {
            if (MyApplication.user.getIsAdmin() == 0) {
                companyId = MyApplication.user.getCompanyId();
                tv_qy_name.setText(MyApplication.user.getCompanyName());
            }
        }
        // The result reaches the adapter only through a handler message. That message is handled
        // after onCreate returns, so initRecyclerView has created the adapter by then even though
        // it runs after the request starts.
        initWork(companyId);
        initRecyclerView();
    }

    /**
     * 按年度和企业查询健康档案统计
     */
    public void initWork(Integer companyId) {
        // a fresh query always replaces the list
        PAGE = 1;
        // HashMap accepts the null companyId, so the key is still present with a null value.
        HashMap healthListParam = new HashMap();
        healthListParam.put("year", year);
        healthListParam.put("companyId", companyId);
        L.e("" + healthListParam.toString());
        // When netTip() returns true, the method returns before any request and the list keeps its
        // previous rows.
        if (netTip()) return;
        dataSource.healthList(healthListParam, new DataSource.GetDataCallback<ArrayList<HealthRecords>>() {
            @Override
            public void onSuccess(ArrayList<HealthRecords> data) {
                // The result is handed to the handler rather than to the adapter directly, so the
                // list update runs on the thread the handler was created on, which is the thread
                // that built the activity.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = data;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure only the message is shown; the adapter keeps its earlier rows.
                showFailMsg(errMsg);
            }
        });
    }

    /**
     * This no-argument overload registers the activity as listener for the four tappable areas,
     * which onClick(View) then dispatches by id.
     */
    public void onClick() {
        linear_date.setOnClickListener(this);
        linear_back.setOnClickListener(this);
        linear_qy.setOnClickListener(this);
        linear_ss.setOnClickListener(this);
    }

    /**
     * 初始化健康档案列表
     */
    public void initRecyclerView() {
        recycle_health.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        healthRecordsAdapter = new HealthRecordsAdapter(this, R.layout.item_health_records_item, healthRecords);
        // Shown by the adapter in place of rows whenever its data is empty, for example after a
        // query returns no rows.
        healthRecordsAdapter.setEmptyView(getEmptyView(this, R.layout.layout_order_null, "暂无更多信息~"));
        recycle_health.setAdapter(healthRecordsAdapter);
        //未上传
        healthRecordsAdapter.setOnAbsenceFromDutyClickListener(new HealthRecordsAdapter.OnAbsenceFromDutyClickListener() {
            @Override
            public void OnAbsenceFromDutyClick(Integer positionId, Integer number) {
                // A null or zero count fetches nothing, so no dialog opens for an empty category.
                if (number != null && number > 0) {
                    // The positionId the adapter reports is passed on as the companyId parameter;
                    // type 2 requests the not-uploaded list.
                    getHealthDetailList(2, positionId);
                }
            }
        });
        healthRecordsAdapter.setOnUploadedClickListener(new HealthRecordsAdapter.OnUploadedClickListener() {
            @Override
            public void OnUploadedClick(Integer positionId, Integer number) {
                if (number != null && number > 0) {
                    getHealthDetailList(1, positionId);
                }
            }
        });
    }

    /**
     * type:1 已上传，2 未上传
     */
    public void getHealthDetailList(final int type, Integer companyId) {
        HashMap healthDetailParam = new HashMap();
        healthDetailParam.put("companyId", companyId);
        healthDetailParam.put("type", type);
        // Uses the year field at the time of the tap, so details always match the year currently
        // shown in tv_data.
        healthDetailParam.put("year", year);
        L.e("" + healthDetailParam.toString());
        if (netTip()) return;
        dataSource.healthDetailList(healthDetailParam, new DataSource.GetDataCallback<ArrayList<HealthDetailList>>() {
            @Override
            public void onSuccess(ArrayList<HealthDetailList> data) {
                //已上传
                if (type == 1) {
                    // Closes a still-open uploaded dialog before replacing the field, so at most
                    // one of them stays visible.
                    if (healthRecordsDialog != null && healthRecordsDialog.dialog != null && healthRecordsDialog.dialog.isShowing()) {
                        healthRecordsDialog.dialog.dismiss();
                    }
                    healthRecordsDialog = new HealthRecordsDialog(HealthRecordsActivity.this);
                    // The title repeats the selected year, e.g. year N gives "N年度已上传".
                    healthRecordsDialog.showDialog(year + "年度已上传", data);
                    healthRecordsDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            healthRecordsDialog.dialog.dismiss();
                        }
                    });
                } else if (type == 2) {
                    // Same single-dialog rule as the uploaded branch, applied to the not-uploaded
                    // dialog.
                    if (currencyDialog != null && currencyDialog.dialog != null && currencyDialog.dialog.isShowing()) {
                        currencyDialog.dialog.dismiss();
                    }
                    currencyDialog = new CurrencyDialog(HealthRecordsActivity.this);
                    currencyDialog.showDialog(year + "年度未上传", "驾驶员", data);
                    currencyDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currencyDialog.dialog.dismiss();
                        }
                    });


                }
            }

            @Override
            public void onFailed(String errMsg) {
                showFailMsg(errMsg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.linear_back:
                // Finishing through ActivityStackManager rather than finish() lets that manager
                // keep its own activity stack in step.
                ActivityStackManager.getInstance().finishActivity(this);
                break;
            //所属年度
            case R.id.linear_date:
                //当前年份及前两年
                dateTypeList.clear();
                // The list is rebuilt on every open, so it always holds exactly three entries. If
                // currentYear is N, the choices are N, N-1 and N-2. The type holds the plain year
                // string, parsed back to an int on pick. The date holds the label shown in tv_data.
                dateTypeList.add(new DateType(currentYear + "", currentYear + "年度"));
                dateTypeList.add(new DateType((currentYear - 1) + "", (currentYear - 1) + "年度"));
                dateTypeList.add(new DateType((currentYear - 2) + "", (currentYear - 2) + "年度"));
                // Dismissing the previous popup first also runs its dismiss listener, which
                // restores the arrow icon and window alpha.
                if (cp != null && cp.popWindow != null && cp.popWindow.isShowing()) {
                    cp.popWindow.dismiss();
                }
                // The arrow points up while the popup is open; the dismiss listener set below
                // turns it back down.
                img_date_select.setImageResource(R.mipmap.icon_upper);
                cp = new DatePop(HealthRecordsActivity.this);
                cp.showDatePop(dateTypeList, linear_date);
                // Dims the whole window to 0.8 alpha while the popup shows; onDismiss restores 1.
                backgroundAlpha(0.8f);
                cp.dateTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Dismissing here fires the dismiss listener, so picking an item also
                        // restores the icon and alpha.
                        cp.popWindow.dismiss();
                        tv_data.setText(cp.dateTypeAdapter.getItem(position).getDate());
                        // Picking the second entry when currentYear is N sets year to N-1 and
                        // tv_data to "(N-1)年度", then re-queries with the unchanged companyId.
                        year = Integer.parseInt(cp.dateTypeAdapter.getItem(position).getType());
                        initWork(companyId);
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
            //所属企业
            case R.id.linear_qy:
                //是否管理员0否1是
                if (MyApplication.user != null) {
                    // Only admins (isAdmin 1) get the company picker; for everyone else the tap
                    // does nothing, keeping them on their own company.
                    if (MyApplication.user.getIsAdmin() == 1) {
                        getQy(linear_qy);
                    }
                }
                break;
            //搜索
            case R.id.linear_ss:
                // Re-runs the query with whatever year and companyId are currently selected.
                initWork(companyId);
                break;
            default:
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1f is fully opaque; the pickers pass 0.8f to dim the screen behind a popup.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 企业列表
     */
    public void getQy(LinearLayout linear_qy) {
        // The company popup opens only after the company list loads, so a failed load shows the
        // error and no popup.
        if (netTip()) return;
        dataSource.find(new DataSource.GetDataCallback<ArrayList<QyCompany>>() {
            @Override
            public void onSuccess(ArrayList<QyCompany> data) {
                if (qyPop != null && qyPop.popWindow != null && qyPop.popWindow.isShowing()) {
                    qyPop.popWindow.dismiss();
                }
                img_qy_select.setImageResource(R.mipmap.icon_upper);
                qyPop = new QyPop(HealthRecordsActivity.this);
                qyPop.showQyPop(data, linear_qy);
                backgroundAlpha(0.8f);
                qyPop.qyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        qyPop.popWindow.dismiss();
                        tv_qy_name.setText(qyPop.qyAdapter.getItem(position).getName());
                        // Replaces only the company filter; the selected year is kept for the new
                        // query.
                        companyId = qyPop.qyAdapter.getItem(position).getId();
                        initWork(companyId);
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
            public void onFailed(String errMsg) {
                showFailMsg(errMsg);
            }
        });
    }

    //传入adapter
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only what=1, sent by initWork's success callback, is handled; other codes are
            // ignored.
            switch (msg.what) {
                case 1:
                    List<HealthRecords> list = (List<HealthRecords>) msg.obj;
                    // A null list leaves the adapter's rows untouched.
                    if (list != null) {
                        L.i("adapter item size   " + list.size());
                        L.i(PAGE + "    " + "adapter item size   " + list.size());
                        // initWork always resets PAGE to 1 before querying, so a new result
                        // replaces the previous rows instead of being appended.
                        if (PAGE == 1) {
                            healthRecordsAdapter.setNewData(list);
                        } else
                            healthRecordsAdapter.addData(list);
                        // A response of exactly 1000 rows marks load-more complete and moves PAGE
                        // from 1 to 2. A response of 999 or fewer rows also calls loadMoreEnd to
                        // signal that no further page follows.
                        if (list.size() == SIZE) {
                            healthRecordsAdapter.loadMoreComplete();
                            //下页数据+1
                            PAGE++;
                        } else {
                            healthRecordsAdapter.loadMoreComplete();
                            healthRecordsAdapter.loadMoreEnd();
                        }
                        // Forces a full redraw after the data change.
                        healthRecordsAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    };

}
