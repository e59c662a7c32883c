/*
 * Shows a list of learning tasks filtered by a period code and a company, and opens detail dialogs
 * for one company. onCreate binds the views, fixes the company for non-admin users, sends the
 * first query through initWork and then builds the list adapter. Query results come back through
 * the handler, which fills or extends the adapter. The date picker, the company picker (for admins
 * only) and the search row change the shared day and companyId fields or reuse them, and then call
 * initWork again. Tapping a learned or unlearned count in a row calls getStudyDetailPage, which
 * fetches that company's details and shows them in a dialog.
 */
package com.syrelio.tianshuisupervise.study;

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
import com.syrelio.tianshuisupervise.adapter.LearningTasksAdapter;
import com.syrelio.tianshuisupervise.base.ActivityStackManager;
import com.syrelio.tianshuisupervise.base.BaseActivity;
import com.syrelio.tianshuisupervise.base.MyApplication;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.data.entity.DateType;
import com.syrelio.tianshuisupervise.data.entity.HealthDetailList;
import com.syrelio.tianshuisupervise.data.entity.LearningTasks;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.CurrencyDialog;
import com.syrelio.tianshuisupervise.dialog.StudyDialog;
import com.syrelio.tianshuisupervise.pop.DatePop;
import com.syrelio.tianshuisupervise.pop.QyPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LearningTasksActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout linear_back;
    TextView tv_title;
    TextView tv_data;
    LinearLayout linear_ss;
    RelativeLayout relative_top;
    View view_bg1;
    View view_bg2;
    View view_bg3;
    RecyclerView recycle_study;
    ImageView img_date_select;
    LinearLayout linear_date;

    TextView tv_qy_name;
    ImageView img_qy_select;
    LinearLayout linear_qy;

    private LearningTasksAdapter learningTasksAdapter;
    private ArrayList<LearningTasks> learningTasks = new ArrayList<>();
    /**
     * When PAGE is 1 the result replaces the list; higher values append to it. A result with SIZE
     * items means more may follow. initWork sends neither value with the request and starts again
     * at 1.
     */
    private int PAGE = 1;//页数
    private int SIZE = 100;//条目
    /**
     * Created on the main thread with no looper argument, so it queues results onto the main
     * looper. handleMessage therefore cannot run before onCreate has returned, and by then
     * initRecyclerView has built the adapter it uses.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // what == 1 is the only message sent, and it carries the list from initWork's
                // success callback; any other what value is ignored.
                List<LearningTasks> list = (List<LearningTasks>) msg.obj;
                // A null result changes nothing, so the current rows and load-more state stay as
                // they were.
                if (list != null) {
                    L.i("adapter item size   " + list.size());
                    L.i(PAGE + "    adapter item size" + "   " + list.size());
                    if (PAGE == 1) {
                        learningTasksAdapter.setNewData(list);
                    } else {
                        learningTasksAdapter.addData(list);
                    }
                    // A result of 100 items (== SIZE) keeps load-more open and moves PAGE to 2. A
                    // result of 37 items ends load-more, and PAGE stays until the next initWork.
                    if (list.size() == SIZE) {
                        learningTasksAdapter.loadMoreComplete();
                        PAGE++;
                    } else {
                        learningTasksAdapter.loadMoreComplete();
                        learningTasksAdapter.loadMoreEnd();
                    }
                    learningTasksAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    private QyPop qyPop;
    private CurrencyDialog currencyDialog;
    private StudyDialog studyDialog;
    /**
     * Period code sent as day with every query. "3" is the same code as the first date-picker
     * entry, so the first load uses that period.
     */
    private String day = "3";
    /**
     * Stays null for admins until they pick a company, and that null value is still put into the
     * request parameters.
     */
    private Integer companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_tasks);
        ButterKnife.bind(this);
        onClick();
        // Users whose isAdmin is 0 are tied to their own company here. The company picker opens
        // only for isAdmin 1, and it is the only other place that sets companyId.
        if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 0) {
            companyId = MyApplication.user.getCompanyId();
            tv_qy_name.setText(MyApplication.user.getCompanyName());
        }
        initWork();
        initRecyclerView();
    }

    public void onClick() {
        linear_date.setOnClickListener(this);
        linear_back.setOnClickListener(this);
        linear_qy.setOnClickListener(this);
        linear_ss.setOnClickListener(this);
    }

    public void initWork() {
        // a fresh query always replaces the list
        PAGE = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("day", day);
        params.put("companyId", companyId);
        L.e("" + params.toString());
        // When netTip() returns true the request is not sent, but PAGE has already been reset and
        // the list keeps its old rows.
        if (netTip()) {
            return;
        }
        // The success callback does not touch views itself; it hands the list to the handler as a
        // what = 1 message, so the adapter is updated from the main looper.
        dataSource.studyList(params, new DataSource.GetDataCallback<ArrayList<LearningTasks>>() {
            @Override
            public void onSuccess(ArrayList<LearningTasks> p) {
                Message message = new Message();
                message.what = 1;
                message.obj = p;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    //初始化条目、监听
    public void initRecyclerView() {
        recycle_study.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with the activity's learningTasks list, which is still empty here, so
        // the empty view shows until a non-empty result arrives.
        learningTasksAdapter = new LearningTasksAdapter(this, R.layout.item_learning_tasks_item, learningTasks);
        //空布局
        View view = getEmptyView(LearningTasksActivity.this, R.layout.layout_order_null, "暂无更多信息~");
        learningTasksAdapter.setEmptyView(view);
        recycle_study.setAdapter(learningTasksAdapter);
        //未学习点击
        learningTasksAdapter.setOnAbsenceFromDutyClickListener(new LearningTasksAdapter.OnAbsenceFromDutyClickListener() {
            @Override
            public void OnAbsenceFromDutyClick(Integer companyId, Integer unLearnNum) {
                // A row's unlearned count opens the detail dialog only when the count is present
                // and above zero; a null or 0 count does nothing.
                if (unLearnNum != null && unLearnNum > 0) {
                    getStudyDetailPage(0, companyId);
                }
            }
        });
        //已学习点击
        learningTasksAdapter.setOnStudyClickListener(new LearningTasksAdapter.OnStudyClickListener() {
            @Override
            public void OnStudyClick(Integer companyId, Integer learnedNum) {
                if (learnedNum != null && learnedNum > 0) {
                    getStudyDetailPage(1, companyId);
                }
            }
        });
    }

    /**
     * type：0--查未学习 ,1--查已学习
     */
    public void getStudyDetailPage(int type, Integer companyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("type", type);
        params.put("day", day);
        L.e("" + params.toString());
        if (netTip()) {
            return;
        }
        dataSource.studyDetailPage(params, new DataSource.GetDataCallback<ArrayList<HealthDetailList>>() {
            @Override
            public void onSuccess(ArrayList<HealthDetailList> p) {
                if (type == 0) {//未学习
                    // A dialog still showing from an earlier tap is closed before a new one
                    // replaces the field, so only one detail dialog stays on screen.
                    if (currencyDialog != null && currencyDialog.dialog != null && currencyDialog.dialog.isShowing()) {
                        currencyDialog.dialog.dismiss();
                    }
                    currencyDialog = new CurrencyDialog(LearningTasksActivity.this);
                    currencyDialog.showDialog(tv_data.getText().toString() + "未学习", "驾驶员", p);
                    currencyDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currencyDialog.dialog.dismiss();
                        }
                    });
                } else if (type == 1) {//已学习
                    if (studyDialog != null && studyDialog.dialog != null && studyDialog.dialog.isShowing()) {
                        studyDialog.dialog.dismiss();
                    }
                    studyDialog = new StudyDialog(LearningTasksActivity.this);
                    studyDialog.showDialog(tv_data.getText().toString() + "已学习", p);
                    studyDialog.linear_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            studyDialog.dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }

    /**
     * Rebuilt on each date tap: clearing it first stops the two fixed options from piling up when
     * the picker is opened again.
     */
    ArrayList<DateType> dateTypeList = new ArrayList<>();
    private DatePop cp;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back://返回
                ActivityStackManager.getInstance().finishActivity(LearningTasksActivity.this);
                break;
            case R.id.linear_qy://企业
                if (MyApplication.user != null && MyApplication.user.getIsAdmin() == 1) {
                    getQy(linear_qy);
                }
                break;
            case R.id.linear_ss:
                initWork();
                break;
            case R.id.linear_date://选择时间
                dateTypeList.clear();
                dateTypeList.add(new DateType("3", "上周"));
                dateTypeList.add(new DateType("4", "上月"));
                // Dismissing the open picker also fires its dismiss listener, which resets the
                // arrow icon and window alpha. The new popup's icon and dimming are set only after
                // that, so they are not undone.
                if (cp != null && cp.popWindow != null && cp.popWindow.isShowing()) {
                    cp.popWindow.dismiss();
                }
                img_date_select.setImageResource(R.mipmap.icon_upper);
                cp = new DatePop(LearningTasksActivity.this);
                cp.showDatePop(dateTypeList, linear_date);
                // Dims the window to 0.8 while the picker is open. The dismiss listener below
                // restores 1 and the down arrow however the popup closes.
                backgroundAlpha(0.8f);
                cp.dateTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        cp.popWindow.dismiss();
                        // Choosing an entry copies its label into tv_data and its code into day
                        // before initWork, so the new query and later detail dialog titles both
                        // use the chosen period. For example, picking the "4" entry sends day = 4
                        // and resets PAGE to 1.
                        tv_data.setText(cp.dateTypeAdapter.getItem(position).getDate());
                        day = cp.dateTypeAdapter.getItem(position).getType();
                        initWork();
                    }
                });
                cp.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_date_select.setImageResource(R.mipmap.icon_down);//弹出收起图标
                        backgroundAlpha(1f);
                    }
                });
                break;
        }
    }

    /**
     * Sets the alpha attribute of the activity's own window, so the whole screen fades behind the
     * popup, not just one background view.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 获取企业列表
     */
    public void getQy(LinearLayout linear_qy) {
        if (netTip()) {
            return;
        }
        dataSource.find(new DataSource.GetDataCallback<ArrayList<QyCompany>>() {
            @Override
            public void onSuccess(ArrayList<QyCompany> p) {
                if (qyPop != null && qyPop.popWindow != null && qyPop.popWindow.isShowing()) {
                    qyPop.popWindow.dismiss();
                }
                img_qy_select.setImageResource(R.mipmap.icon_upper);
                qyPop = new QyPop(LearningTasksActivity.this);
                qyPop.showQyPop(p, linear_qy);
                backgroundAlpha(0.8f);
                qyPop.qyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The popup is dismissed first so its listener restores the icon and
                        // alpha. Then the chosen company's name and id replace the current filter,
                        // and the list reloads from page 1.
                        qyPop.popWindow.dismiss();
                        tv_qy_name.setText(qyPop.qyAdapter.getItem(position).getName());
                        companyId = qyPop.qyAdapter.getItem(position).getId();
                        initWork();
                    }
                });
                qyPop.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        img_qy_select.setImageResource(R.mipmap.icon_down);//弹出收起图标
                        backgroundAlpha(1f);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
            }
        });
    }
}
