/*
 * Builds a dropdown list of strings and shows it under a text view. The list is a RecyclerView
 * backed by StringNewAdapter. Each call to showCustomPop inflates a new layout and replaces
 * popWindow, stringAdapter and map_pop_linear. These fields are public, so callers that attach
 * item listeners or dismiss the window must read them after the call they mean.
 */
package com.syrelio.tianshuisupervise.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.adapter.StringNewAdapter;
import com.syrelio.tianshuisupervise.base.util.AppUtils;
import com.syrelio.tianshuisupervise.base.util.ScreenUtils;

import java.util.ArrayList;

public class CustomRightPop {

    private Context context;
    public PopupWindow popWindow;
    private RecyclerView rcy;
    public StringNewAdapter stringAdapter;
    public LinearLayout map_pop_linear;
    float rawY;
    Window mWindow;

    public CustomRightPop(Context context) {
        this.context = context;
    }

    /**
     * Loads the list into a vertical RecyclerView and sizes the window. It makes the window
     * focusable and closable from outside, then shows it flush with the anchor's left edge and 30
     * px below its bottom.
     */
    public void showCustomPop(ArrayList<String> list, TextView map_select_linear) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_right, null);
        //创建popupwindow对象
        popWindow = new PopupWindow(context);
        popWindow.setWidth(360);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setContentView(view);
        //为rcy设置数据
        map_pop_linear = view.findViewById(R.id.map_pop_linear);
        rcy = view.findViewById(R.id.rcy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        stringAdapter = new StringNewAdapter(context, R.layout.layout_item_str, list);
        rcy.setLayoutManager(linearLayoutManager);
        rcy.setAdapter(stringAdapter);
        //设置popwindow宽高
        popWindow.setWidth(ScreenUtils.getScreenWidth(context) - AppUtils.dip2px(context, 109));
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置是否允许外部触摸
        popWindow.setOutsideTouchable(true);
        // A touch outside closes the window because of the non-null background set just above
        // together with outside-touchable. Being focusable also sends key events such as back to
        // the popup.
        popWindow.setTouchable(true);//可点击
        //设置弹出窗体可点击
        popWindow.setFocusable(true);
        // Set before the show, so this style applies to it.
        popWindow.setAnimationStyle(R.style.pop_animation);
        //显示PopupWindow
        popWindow.showAsDropDown(map_select_linear, 0, 30);
    }
}
