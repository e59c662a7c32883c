/*
 * Shows a bottom sheet that holds a wheel date-time picker and reports the chosen time over
 * EventBus. The type string from the constructor picks the title, the MessageEvent code posted and
 * the time format. showDatePop must run first: it dims the host window, builds the picker through
 * initTimePicker and embeds it in the sheet. setDateData only works after that, because it writes
 * into the picker. OK calls returnData, which fires onTimeSelect. Cancel, the outer area and any
 * dismiss close the picker, and the dismiss listener restores the window's opacity.
 */
package com.syrelio.tianshuisupervise.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.base.util.TimeUtil;
import com.syrelio.tianshuisupervise.constant.AppConstant;
import com.syrelio.tianshuisupervise.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SelectDatePop {
    private static final String TAG = "SelectDatePop";
    private Context context;
    public PopupWindow popWindow;
    private ArrayList<String> list = new ArrayList<>();
    public TextView tv_ok;
    /**
     * Every branch compares this with equals, so it must not be null. Only the values "1" through
     * "7" change behaviour below.
     */
    public String type = "1";
    /**
     * Starting position of the picker wheels. setDateData overwrites it and pushes it into the
     * picker.
     */
    Calendar selectedDate = Calendar.getInstance();
    private TimePickerView pvTime;
    public String str;
    private RelativeLayout select_date_pop;
    private TextView tv_cancel, tv_title;
    private LinearLayout linear_all;

    Window mWindow;

    public SelectDatePop(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * mWindow is the host window that gets dimmed. tv_title_e only anchors the bottom placement.
     * The child views are looked up after showing, which works because the content view is already
     * set.
     */
    public void showDatePop(Window mWindow, TextView tv_title_e) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_date, null);
        //创建popupwindow对象
        popWindow = new PopupWindow(context);
        popWindow.setContentView(view);
        //设置popwindow宽高
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(900);
        //设置是否允许外部触摸
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);//可点击
        //设置弹出窗体可点击
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(null);

        // The animation style is set before showAtLocation so it applies. The sheet opens at the
        // bottom of the anchor's window, full width and 900 px high.
        popWindow.setAnimationStyle(R.style.pop_animation);
        //显示PopupWindow
        popWindow.showAtLocation(tv_title_e, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp;
        this.mWindow = mWindow;
        //设置背景透明度
        lp = mWindow.getAttributes();
        // Dims the host window to 70% opacity while the sheet is open. onDismiss sets it back to
        // 1.
        lp.alpha = 0.7f;
        mWindow.setAttributes(lp);

        linear_all = view.findViewById(R.id.linear_all);
        select_date_pop = view.findViewById(R.id.select_date_pop);
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok = view.findViewById(R.id.tv_ok);
        // Types "1" and "2" have their own title strings. Every other type gets the generic title.
        if (type.equals("1")) {
            tv_title.setText(R.string.key_Dialog_Title_StartTime);
        } else if (type.equals("2")) {
            tv_title.setText(R.string.key_Dialog_Title_BackTime);
        } else {
            tv_title.setText("时间选择");
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is assigned in initTimePicker before the sheet can receive a click, so
                // these handlers can use it.
                pvTime.dismiss();
                popWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ");
                // returnData makes the picker call onTimeSelect with the current wheel values,
                // which posts the event. The two dismisses come after it, so the event goes out
                // first.
                pvTime.returnData();

                pvTime.dismiss();
                popWindow.dismiss();
            }
        });
        // Tapping the area around the sheet closes it like cancel, and no event is posted.
        linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.i("弹框周围消失");
                pvTime.dismiss();
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied at show time. Closing the picker here covers
                // dismissals that do not pass through the buttons, such as an outside touch.
                if (SelectDatePop.this.mWindow != null) {
                    WindowManager.LayoutParams
                            lp = SelectDatePop.this.mWindow.getAttributes();
                    lp.alpha = 1f;
                    SelectDatePop.this.mWindow.setAttributes(lp);
                }
                pvTime.dismiss();
            }
        });
        // The picker is built only after select_date_pop is found, because setDecorView takes that
        // view as the picker's parent.
        initTimePicker();
        pvTime.show(false);


    }

    /**
     * Converts str to epoch milliseconds with TimeUtil, then moves both selectedDate and the
     * visible wheels to that time. Null or empty input leaves the picker unchanged. pvTime exists
     * only after showDatePop, so this must be called after it.
     */
    public void setDateData(String str) {
        if (str == null || str.equals("")) {
            return;
        }
        long startMillis = TimeUtil.timeConverthmsStringymdhm(str);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date startDate = new Date();
        startDate.setTime(startMillis);
        //重新设置当前时间
        selectedDate.setTime(startDate);
        pvTime.setDate(selectedDate);

    }

    /**
     * Builds pvTime with all six wheels (year to second), no unit labels, seven visible rows and
     * selectedDate as the start position, limited to the range below. setOutSideCancelable(false)
     * leaves closing to the sheet's own listeners. The select listener runs when returnData is
     * called from OK.
     */
    private void initTimePicker() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is the second month and 11 the twelfth. Hour,
        // minute and second keep the current time. The range ends with the next year.
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // Month index 11 with day 31 puts the end on the last day of that following year.
        endDate.set(endDate.get(Calendar.YEAR) + 1, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Button btn = (Button) v;


                L.i("onTimeSelect: " + type);
                L.i("onTimeSelect: " + getTime(date));
                // Each type maps to its own event code. Types "6" and "7" also send the Date
                // object, and any type outside "1" to "7" posts nothing.
                if (type.equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_1, getTime(date)));
                } else if (type.equals("2")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_2, getTime(date)));
                } else if (type.equals("3")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_10, getTime(date)));
                } else if (type.equals("4")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_11, getTime(date)));
                } else if (type.equals("5")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_12, getTime(date)));
                } else if (type.equals("6")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_14, getTime(date),date));
                } else if (type.equals("7")) {
                    EventBus.getDefault().post(new MessageEvent(AppConstant.MSGEVENT_15, getTime(date),date));
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(17)
                .setItemVisibleCount(7)
                .setTextColorCenter(Color.parseColor("#020202"))
                .setTextColorOut(Color.parseColor("#cccccc"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(select_date_pop)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.2f)
                .build();


    }

    private String getTime(Date date) {
        // Types "3", "4" and "5" get a short month-day-hour-minute string, so 14:05 on the ninth
        // of March gives "03-09 14:05". Every other type gets the full form from year down to
        // seconds.
        if (type.equals("3") || type.equals("4") || type.equals("5")) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        }

    }

}
