/*
 * Shows a dropdown list of QyCompany items under a LinearLayout anchor. It follows the same
 * build-then-show steps as the date dropdown, but its width depends on the screen. Every showQyPop
 * call inflates a new layout and replaces popWindow and qyAdapter. Both are public so callers can
 * hook item clicks or close the window.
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
import com.syrelio.tianshuisupervise.adapter.QyAdapter;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.ScreenUtils;
import com.syrelio.tianshuisupervise.data.entity.QyCompany;

import java.util.ArrayList;

public class QyPop {

    private Context context;
    public PopupWindow popWindow;
    private RecyclerView rcy;
    public QyAdapter qyAdapter;
    Window mWindow;

    public QyPop(Context context) {
        this.context = context;
    }

    /**
     * The width is the screen width minus the pixel value AppUtils.dip2px returns for 195. For
     * example, if that returns 585 on a 1080 px wide screen, the window is 1080 - 585 = 495 px
     * wide. The window then drops 30 px below the anchor.
     */
    public void showQyPop(ArrayList<QyCompany> list, LinearLayout linearLayout) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_qy_pop, null);
        //创建popupwindow对象
        popWindow = new PopupWindow(context);
        popWindow.setContentView(view);

        rcy = view.findViewById(R.id.rcy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        qyAdapter = new QyAdapter(context, R.layout.layout_item_str, list);
        rcy.setLayoutManager(linearLayoutManager);
        rcy.setAdapter(qyAdapter);


        //设置popwindow宽高
        popWindow.setWidth(ScreenUtils.getScreenWidth(context) - AppUtils.dip2px(context, 195));
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(view);
        //设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置是否允许外部触摸
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);//可点击
        // As in the date dropdown, input method NEEDED and adjust-resize let a keyboard appear
        // without hiding the list.
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Set before the show, so this style applies to it.
        popWindow.setAnimationStyle(R.style.pop_animation);
        //显示PopupWindow
        popWindow.showAsDropDown(linearLayout, 0, 30);


    }
}
