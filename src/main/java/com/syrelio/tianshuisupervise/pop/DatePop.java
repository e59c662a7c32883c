/*
 * Shows a dropdown list of DateType items under a LinearLayout anchor at a width given by
 * AppUtils.dip2px for 130. showDatePop builds a new PopupWindow and DateTypeAdapter on every call.
 * It stores both in public fields, so callers that hook item clicks or dismiss the window must use
 * the ones set by the latest call.
 */
package com.syrelio.tianshuisupervise.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.DateTypeAdapter;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.data.entity.DateType;

import java.util.ArrayList;

public class DatePop {

    private Context context;
    public PopupWindow popWindow;
    private RecyclerView rcy;
    public DateTypeAdapter dateTypeAdapter;
    Window mWindow;

    public DatePop(Context context) {
        this.context = context;
    }

    /**
     * Builds the content view once and sets that same view as content both before and after
     * sizing. The window is not made focusable here, unlike the custom and date-select pops.
     */
    public void showDatePop(ArrayList<DateType> list, LinearLayout linearLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_pop, null);
        //创建popupwindow对象
        popWindow = new PopupWindow(context);
        popWindow.setContentView(view);

        rcy = view.findViewById(R.id.rcy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        dateTypeAdapter = new DateTypeAdapter(context, R.layout.layout_item_str, list);
        rcy.setLayoutManager(linearLayoutManager);
        rcy.setAdapter(dateTypeAdapter);


        //设置popwindow宽高
        popWindow.setWidth(AppUtils.dip2px(context, 130));
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(view);
        //设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置是否允许外部触摸
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);//可点击
        // INPUT_METHOD_NEEDED with adjust-resize lets a soft keyboard show alongside the window
        // and resize the layout instead of covering it.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The animation style and placement follow. The window sits flush with the anchor's left
        // edge, 30 px below its bottom.
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Set before the show, so this style applies to it.
        popWindow.setAnimationStyle(R.style.pop_animation);
        //显示PopupWindow
        popWindow.showAsDropDown(linearLayout, 0, 30);


    }
}
