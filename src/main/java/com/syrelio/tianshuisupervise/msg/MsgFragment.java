/*
 * Lets the user browse, edit, delete and send messages from a paged swipe list. initView wires the
 * swipe menu and click listeners, requests the first page and builds the adapter. initWork
 * requests a page from dataSource.listMessage, and handler merges the reply into the adapter.
 * Tapping a row stores its id in selectId, which tv_sure sends through PushMessage after a
 * confirmation dialog; the right swipe menu opens UpdMsgActivity or confirms a delete. Showing the
 * fragment again, returning with result code 0 and a successful delete each reset PAGE to 1,
 * reload and clear the selection.
 */
package com.syrelio.tianshuisupervise.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.MsgAdapter;
import com.syrelio.tianshuisupervise.base.BaseFragment;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.SpacesItemDecoration;
import com.syrelio.tianshuisupervise.base.util.ToastUtil;
import com.syrelio.tianshuisupervise.data.entity.BooleanResult;
import com.syrelio.tianshuisupervise.data.entity.Msg;
import com.syrelio.tianshuisupervise.data.source.DataSource;
import com.syrelio.tianshuisupervise.dialog.WaitDialog;
import com.syrelio.tianshuisupervise.msg.add.AddMsgActivity;
import com.syrelio.tianshuisupervise.msg.upd.UpdMsgActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgFragment extends BaseFragment implements View.OnClickListener {
    private WaitDialog waitDialog;
    SwipeRecyclerView recycleMsg;
    TextView tvSure;
    ImageView imgAdd;

    private List<Msg> msgs = new ArrayList<>();
    private MsgAdapter msgAdapter;

    /**
     * PAGE is the next page number to request and SIZE the page size; handler compares the length
     * of each reply with SIZE to decide whether more pages exist.
     */
    private int PAGE = 1;
    private int SIZE = 10;
    /**
     * Id of the tapped message, null when nothing is selected; tv_sure and PushMessage depend on
     * it.
     */
    private Integer selectId;

    @Override
    protected void initView() {
        // The swipe menu creator and its listener are set before initRecyclerView calls
        // setAdapter, since SwipeRecyclerView accepts a menu creator only before an adapter is
        // attached.
        initSwipeMenu();
        onClick();
        initWork();
        initRecyclerView();
    }

    @Override
    protected void initViewMap(Bundle bundle) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            L.e("不可见");
        } else {
            L.e("可见");
            // On becoming visible again, the list restarts at page 1 and any selection is dropped,
            // so tv_sure can't send a message picked before the list changed.
            PAGE = 1;
            SIZE = 10;
            initWork();
            selectId = null;
            msgAdapter.select = -1;
            msgAdapter.notifyDataSetChanged();
        }
    }

    public void onClick() {
        imgAdd.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void initSwipeMenu() {
        recycleMsg.setSwipeMenuCreator(mSwipeMenuCreator);
        recycleMsg.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                // Menu positions follow the order in which mSwipeMenuCreator adds its items: 0 is
                // edit and 1 is delete, both on the right side.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                    editorCombinedControl(adapterPosition);
                } else if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 1) {
                    deleteCombinedControl(adapterPosition);
                }
            }
        });
    }

    /**
     * 创建侧滑菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same two right-side items, so the position argument is not used.
            SwipeMenuItem editorItem = new SwipeMenuItem(getActivity());
            editorItem.setText("编辑");
            editorItem.setTextSize(14);
            editorItem.setTextColor(Color.WHITE);
            editorItem.setWidth(100);
            editorItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            editorItem.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.orange3, null));
            rightMenu.addMenuItem(editorItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setText("删除");
            deleteItem.setTextSize(14);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(100);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.group_shape_half_angle);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 编辑消息
     */
    private void editorCombinedControl(int position) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(getContext(), UpdMsgActivity.class);
            // The whole Msg is passed as the extra "msg", so Msg must be one of the types putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra("msg", msgAdapter.getItem(position));
            // Request code 0 is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 删除消息确认框
     */
    private void deleteCombinedControl(int position) {
        if (!AppUtils.isFastClick()) {
            // Any confirmation still on screen is closed before a new WaitDialog replaces the
            // field, so an older dialog isn't left open with live buttons.
            if (null != waitDialog) {
                if (null != waitDialog.dialog) {
                    if (waitDialog.dialog.isShowing()) {
                        waitDialog.dialog.dismiss();
                    }
                }
            }
            waitDialog = new WaitDialog(getContext());
            waitDialog.showDialog("消息删除", "您确定要删除当前这条消息吗？");
            waitDialog.tv_ui_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waitDialog.dialog.dismiss();
                    // The id is read from the adapter when the user confirms, using the position
                    // captured when the menu was swiped.
                    DeleteMessage(msgAdapter.getItem(position).getId());
                }
            });
            waitDialog.tv_ui_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waitDialog.dialog.dismiss();
                }
            });
        }
    }

    @SuppressLint("WrongConstant")
    public void initRecyclerView() {
        //添加纵向间隔
        recycleMsg.addItemDecoration(new SpacesItemDecoration(30));
        //设置布局管理器
        recycleMsg.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        //绑定适配器，item布局和数据源
        msgAdapter = new MsgAdapter(getContext(), R.layout.item_fragment_msg, msgs);
        //设置列表视图为空的视图
        msgAdapter.setEmptyView(getEmptyView(getContext(), R.layout.layout_order_null, "暂无消息"));
        //加载适配器
        recycleMsg.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap makes that row the selected one: select is the adapter's
                // selected position, and selectId is the message id that tv_sure will push.
                msgAdapter.select = position;
                selectId = msgAdapter.getItem(position).getId();
                msgAdapter.notifyDataSetChanged();
            }
        });
        // This is MsgAdapter's own listener type. selectPosition is recorded only when a row's text
        // is expanded.
        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StatusType status, int selectPosition) {
                if (status.equals(StatusType.STATUS_EXPAND)) {
                    msgAdapter.selectPosition = selectPosition;
                    msgAdapter.notifyDataSetChanged();
                }
            }
        });
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits 300 ms, then fetches the page that PAGE currently points at.
                recycleMsg.postDelayed(new Runnable() {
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
            case R.id.img_add:
                if (!AppUtils.isFastClick()) {
                    Intent intentAdd = new Intent(getContext(), AddMsgActivity.class);
                    startActivityForResult(intentAdd, 0);
                }
                break;
            case R.id.tv_sure:
                // Sending needs a chosen row first; without one, only a toast is shown and no
                // dialog opens.
                if (null == selectId) {
                    ToastUtil.show("请选择您要发送的消息");
                    return;
                }
                if (!AppUtils.isFastClick()) {
                    if (null != waitDialog) {
                        if (null != waitDialog.dialog) {
                            if (waitDialog.dialog.isShowing()) {
                                waitDialog.dialog.dismiss();
                            }
                        }
                    }
                    waitDialog = new WaitDialog(getContext());
                    // Uses the same dismiss-then-recreate pattern as delete, so only the newest
                    // confirmation's buttons act.
                    waitDialog.showDialog("消息下发", "您确定要发送当前这条消息吗？");
                    waitDialog.tv_ui_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                            PushMessage();
                        }
                    });
                    waitDialog.tv_ui_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            waitDialog.dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult  requestCode" + requestCode + "resultCode" + resultCode);
        // Reloads only for request code 0 with result code 0, which is the value of
        // Activity.RESULT_CANCELED, the code a started activity returns when it sets none. The add
        // and edit screens are both started with request code 0.
        if ((requestCode == 0) && (resultCode == 0)) {
            PAGE = 1;
            SIZE = 10;
            initWork();
            selectId = null;
            msgAdapter.select = -1;
            msgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the same paging query as MsgActivity, but against listMessage. It sends only when
     * netTip() returns false, and handler advances PAGE on success.
     */
    public void initWork() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", PAGE);
        map.put("pageSize", SIZE);
        if (!netTip()) {
            dataSource.listMessage(map, new DataSource.GetDataCallback<com.syrelio.tianshuisupervise.data.entity.Message>() {
                @Override
                public void onSuccess(com.syrelio.tianshuisupervise.data.entity.Message message) {
                    Message result = new Message();
                    result.what = 1;
                    // The list goes through handler, so the adapter is updated in handleMessage
                    // rather than inside the callback.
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

    public void PushMessage() {
        if (!netTip()) {
            // Pushes the message whose id was stored by the last row tap; a false result shows
            // nothing.
            dataSource.pushMessage(selectId, new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult booleanResult) {
                    if (booleanResult.getResult()) {
                        ToastUtil.show("发送成功");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    showFailMsg(errorMsg);
                }
            });
        }
    }

    public void DeleteMessage(Integer id) {
        if (!netTip()) {
            dataSource.deleteMessage(id, new DataSource.GetDataCallback<BooleanResult>() {
                @Override
                public void onSuccess(BooleanResult booleanResult) {
                    if (booleanResult.getResult()) {
                        ToastUtil.show("删除成功");
                        // After a successful delete, the list reloads from page 1 and the
                        // selection is cleared, because the deleted row may have been the selected
                        // one and the positions shift.
                        PAGE = 1;
                        SIZE = 10;
                        initWork();
                        selectId = null;
                        msgAdapter.select = -1;
                        msgAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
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
                // A null list in the reply is ignored, which leaves the adapter's load-more state
                // unchanged.
                if (null != msgs_additional) {
                    L.i("adapter item size   " + msgs_additional.size());
                    L.i(PAGE + "    adapter item size   " + msgs_additional.size());
                    // Page 1 replaces all rows, which is how each reset to PAGE 1 drops deleted or
                    // changed messages; later pages append.
                    if (PAGE == 1) {
                        msgAdapter.setNewData(msgs_additional);
                    } else {
                        msgAdapter.addData(msgs_additional);
                    }
                    // A reply of exactly SIZE rows keeps load-more open and moves to the next
                    // page: 10 rows on page 2 make PAGE 3. Fewer rows, including 0, end loading
                    // and leave PAGE where it was.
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

    @Override
    protected int rootLayout() {
        return R.layout.fragment_msg;
    }

}
