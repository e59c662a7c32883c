/*
 * Shows a per-company handover sign-in summary for a chosen period and lets the user open details.
 * onCreate binds views, wires click listeners, fixes the company for non-admin users and starts
 * the first query. initWork sends the shared companyId and day filters through
 * dataSource.signList, and the result reaches the list through a Handler message. The date and
 * company popups change those filters and re-run initWork. Tapping an absence or sign-in count in
 * a row calls getSignDetailPage, which shows the matching dialog.
 */
package com.syrelio.tianshuisupervise.handover;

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
import com.syrelio.tianshuisupervise.adapter.HandoverClockInAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.DateType;
import com.syrelio.tianshuisupervise.data.entity.HandoverClockIn;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.CurrencyDialog;
import com.syrelio.tianshuisupervise.dialog.SignInDialog;
import com.syrelio.tianshuisupervise.pop.DatePop;
import com.syrelio.tianshuisupervise.pop.QyPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交接班打卡
 */
public class HandoverClockInActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated view binder through ButterKnife.bind, so these fields stay
     * package-visible and are null before binding.
     */
    LinearLayout linear_back;
    TextView tv_title;
    TextView tv_data;
    LinearLayout linear_ss;
    RelativeLayout relative_top;
    View view_bg1;
    View view_bg2;
    View view_bg3;
    RecyclerView recycle_handover;

    /**
     * 日期选择框
     */
    LinearLayout linear_date;
    ImageView img_date_select;

    /**
     * 切换公司
     */
    TextView tv_qy_name;
    LinearLayout linear_qy;
    ImageView img_qy_select;

    private HandoverClockInAdapter handoverClockInAdapter;
    /**
     * The adapter is created around this list, but later results are handed to the adapter through
     * setNewData or addData rather than written here.
     */
    private ArrayList<HandoverClockIn> handoverClockIns = new ArrayList<>();

    private DatePop cp;
    private QyPop qyPop;

    /**
     * Sent unchanged as the companyId request parameter. It is set in onCreate for users whose
     * isAdmin is 0, and set for admins only after they pick a company, so an admin's first query
     * sends null.
     */
    private Integer companyId;
    private Integer selectId;

    /**
     * 弹框
     */
    private CurrencyDialog currencyDialog;
    private SignInDialog signInDialog;

    /**
     * Order matters: views must be bound before listeners and tv_qy_name are touched, and
     * companyId must be set before initWork builds its request. The adapter is built after
     * initWork starts, but the list result is queued on the main thread's handler and so is
     * handled after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover_clock_in);
        ButterKnife.bind(this);
        onClick();
        if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 0) {
            companyId = MyApplication.user.getCompanyId();
            tv_qy_name.setText(MyApplication.user.getCompanyName());
        }
        initWork();
        initRecyclerView();
    }

    /**
     * Registers this activity as the listener for the four clickable containers; onClick(View)
     * dispatches on the view id.
     */
    public void onClick() {
        linear_date.setOnClickListener(this);
        linear_back.setOnClickListener(this);
        linear_qy.setOnClickListener(this);
        linear_ss.setOnClickListener(this);
    }

    public void initRecyclerView() {
        recycle_handover.setLayoutManager(new LinearLayoutManager(HandoverClockInActivity.this, LinearLayoutManager.VERTICAL, false));//布局
        handoverClockInAdapter = new HandoverClockInAdapter(HandoverClockInActivity.this, R.layout.item_handover_clock_in_item, handoverClockIns);
        // BaseQuickAdapter shows this empty layout whenever the data list has no items.
        handoverClockInAdapter.setEmptyView(getEmptyView(HandoverClockInActivity.this, R.layout.layout_order_null, "暂无更多信息~"));
        recycle_handover.setAdapter(handoverClockInAdapter);

        /**
         * 缺勤人数点击事件
         */
        handoverClockInAdapter.setOnAbsenceFromDutyClickListener(new HandoverClockInAdapter.OnAbsenceFromDutyClickListener() {
            @Override
            public void OnAbsenceFromDutyClick(Integer companyId, Integer absenceNumber) {
                if (absenceNumber != null && absenceNumber > 0) {
                    getSignDetailPage(0, companyId);
                }
            }
        });

        /**
         * 签到人数点击事件
         */
        handoverClockInAdapter.setOnSignInClickListener(new HandoverClockInAdapter.OnSignInClickListener() {
            @Override
            public void OnSignInClick(Integer companyId, Integer signInNumber) {
                if (signInNumber != null && signInNumber > 0) {
                    getSignDetailPage(1, companyId);
                }
            }
        });

    }

    /**
     * 健康缺勤详情
     * 缺勤(type:0)、签到(type:1)
     * day:日;2：昨日，3：上周，4：上月
     */
    public void getSignDetailPage(final int type, Integer companyId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("type", type);
        map.put("day", day);
        L.e(map.toString());
        if (netTip()) return;
        dataSource.signDetailPage(map, new DataSource.GetDataCallback<ArrayList<HealthDetailList>>() {
            @Override
            public void onSuccess(ArrayList<HealthDetailList> obj) {
                if (type == 0) {//缺勤人
                    // The previous dialog is dismissed before its reference is replaced, so an
                    // older dialog cannot stay on screen without a way to close it from here.
                    if (currencyDialog != null && currencyDialog.dialog != null && currencyDialog.dialog.isShowing()) {
                        currencyDialog.dialog.dismiss();
                    }
                    currencyDialog = new CurrencyDialog(HandoverClockInActivity.this);
                    currencyDialog.showDialog(tv_data.getText().toString() + "缺勤人数", "驾驶员", obj);
                    // The close control only dismisses the dialog; the reference is kept and
                    // checked again on the next detail request.
                    currencyDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currencyDialog.dialog.dismiss();
                        }
                    });
                } else if (type == 1) {//签到人
                    if (signInDialog != null && signInDialog.dialog != null && signInDialog.dialog.isShowing()) {
                        signInDialog.dialog.dismiss();
                    }
                    signInDialog = new SignInDialog(HandoverClockInActivity.this);
                    signInDialog.showDialog(tv_data.getText().toString() + "签到人数", obj);
                    signInDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signInDialog.dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailed(String message) {
                // On failure no dialog is created, and the previous one, if any, is left as it
                // was.
                showFailMsg(message);
            }
        });

    }

    /**
     * 初始化列表
     */
    public void initWork() {
        // a fresh query always replaces the list
        PAGE = 1;
        // The request carries only the company and period; a null companyId is put into the map as
        // is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("day", day);
        L.e("" + map.toString());

        if (netTip()) return;
        dataSource.signList(map, new DataSource.GetDataCallback<ArrayList<HandoverClockIn>>() {
            @Override
            public void onSuccess(ArrayList<HandoverClockIn> obj) {
                // The result is wrapped in a message with what = 1 so that the adapter is updated
                // from the handler's queue, not inside the data-source callback.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = obj;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String message) {
                showFailMsg(message);
            }
        });
    }

    /**
     * Created in a field initializer with the no-argument constructor, so it uses the looper of
     * the thread that constructs the activity, normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // This local list shadows the field of the same name; a null result leaves the
                // adapter's current rows untouched.
                List<HandoverClockIn> handoverClockIns = (List<HandoverClockIn>) msg.obj;
                if (handoverClockIns != null) {
                    L.i("adapter item size   " + handoverClockIns.size());
                    L.i(PAGE + "    adapter item size   " + handoverClockIns.size());
                    if (PAGE == 1) {
                        handoverClockInAdapter.setNewData(handoverClockIns);
                    } else {
                        handoverClockInAdapter.addData(handoverClockIns);
                    }
                    // A full page keeps load-more open and advances PAGE: 10 items with SIZE 10
                    // makes PAGE 2, while 7 items also marks loading as ended.
                    if (handoverClockIns.size() == SIZE) {
                        handoverClockInAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        handoverClockInAdapter.loadMoreComplete();
                        handoverClockInAdapter.loadMoreEnd();
                    }
                    handoverClockInAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Holds the period code shared by both requests; it starts as "2", the code the date popup
     * pairs with the first option, and is replaced by the type of the item picked there.
     */
    private String day = "2";
    private int PAGE = 1;
    private int SIZE = 10;
    /**
     * Rebuilt on each open of the date popup; the clear stops the three options from piling up
     * across clicks.
     */
    ArrayList<DateType> dateTypeList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Closing goes through the app's activity stack manager rather than a plain finish
                // call.
                ActivityStackManager.getInstance().finishActivity(HandoverClockInActivity.this);
                break;
            case R.id.linear_date:
                /**
                 * 日期弹框
                 */
                dateTypeList.clear();
                dateTypeList.add(new DateType("2", "昨日"));
                dateTypeList.add(new DateType("3", "上周"));
                dateTypeList.add(new DateType("4", "上月"));
                // Any popup still showing is closed before a new one replaces the cp reference.
                if (cp != null && cp.popWindow != null && cp.popWindow.isShowing()) {
                    cp.popWindow.dismiss();
                }
                // The arrow turns up and the window dims while the popup is open; the dismiss
                // listener below restores both, whether closed by a pick or otherwise.
                img_date_select.setImageResource(R.mipmap.icon_upper);
                cp = new DatePop(HandoverClockInActivity.this);
                cp.showDatePop(dateTypeList, linear_date);
                backgroundAlpha(0.8f);
                cp.dateTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        cp.popWindow.dismiss();
                        // The label and day are updated before initWork so that the new request
                        // and later detail dialogs use the chosen period.
                        tv_data.setText(cp.dateTypeAdapter.getItem(position).getDate());
                        day = cp.dateTypeAdapter.getItem(position).getType();
                        initWork();
                    }
                });
                cp.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_date_select.setImageResource(R.mipmap.icon_down);
                        backgroundAlpha(1.0f);
                    }
                });
                break;

            case R.id.linear_ss:
                // Re-runs the list query with the current company and period filters.
                initWork();
                break;
            case R.id.linear_qy:
                // Only users with isAdmin equal to 1 can switch company; for others the click does
                // nothing and the company set in onCreate stays.
                if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 1) {
                    getQy(linear_qy);
                }
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window, between 0.0 and 1.0, to dim it behind a popup;
     * 1.0 restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 切换公司
     */
    public void getQy(final LinearLayout view) {
        if (netTip()) return;
        dataSource.find(new DataSource.GetDataCallback<ArrayList<QyCompany>>() {
            @Override
            public void onSuccess(ArrayList<QyCompany> obj) {
                if (qyPop != null && qyPop.popWindow != null && qyPop.popWindow.isShowing()) {
                    qyPop.popWindow.dismiss();
                }
                img_qy_select.setImageResource(R.mipmap.icon_upper);
                qyPop = new QyPop(HandoverClockInActivity.this);
                qyPop.showQyPop(obj, view);
                backgroundAlpha(0.8f);
                qyPop.qyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        qyPop.popWindow.dismiss();
                        tv_qy_name.setText(qyPop.qyAdapter.getItem(position).getName());
                        // companyId is stored before initWork so the refreshed list is queried for
                        // the picked company.
                        companyId = qyPop.qyAdapter.getItem(position).getId();
                        initWork();
                    }
                });
                qyPop.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_qy_select.setImageResource(R.mipmap.icon_down);
                        backgroundAlpha(1.0f);
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                // On failure no popup is shown and the arrow and window alpha are left unchanged.
                showFailMsg(message);
            }
        });
    }
}
