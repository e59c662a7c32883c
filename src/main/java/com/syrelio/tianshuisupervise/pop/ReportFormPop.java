/*
 * Shows a dropdown of ReportFormEntity rows under a TextView anchor, with StringAdapter supplying
 * the rows. Each showReportFormPop call replaces popWindow and stringAdapter. These are public
 * fields for callers to reach after showing.
 */
package com.syrelio.tianshuisupervise.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.StringAdapter;
import com.syrelio.tianshuisupervise.data.entity.ReportFormEntity;

import java.util.ArrayList;

public class ReportFormPop {

    private Context context;
    public PopupWindow popWindow;
    private RecyclerView rcy;
    public StringAdapter stringAdapter;
    float rawY;
    Window mWindow;

    public ReportFormPop(Context context) {
        this.context = context;
    }

    /**
     * Sets a content-wrapping height but no width. The window closes on an outside touch. It is
     * shown 30 px left of the anchor's left edge and 30 px below its bottom, and focus is not
     * requested.
     */
    public void showReportFormPop(ArrayList<ReportFormEntity> list, TextView anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_form_pop, null);
        //创建popupwindow对象
        popWindow = new PopupWindow(context);
        popWindow.setContentView(view);
        //为rcy设置数据
        rcy = view.findViewById(R.id.rcy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        stringAdapter = new StringAdapter(context, R.layout.layout_item_str, list);
        rcy.setLayoutManager(linearLayoutManager);
        rcy.setAdapter(stringAdapter);
        //设置popwindow高
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(view);
        //设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置是否允许外部触摸
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);//可点击
        // This input method setup matches the date and company dropdowns, so a soft keyboard can
        // show and resize the content.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Set before the show, so this style applies to it.
        popWindow.setAnimationStyle(R.style.pop_animation);
        //显示PopupWindow
        popWindow.showAsDropDown(anchor, -30, 30);
    }
}
