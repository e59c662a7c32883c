/*
 * Shows one image in a dialog. Glide loads it from AppConstant.urlStrImg joined with the given
 * relative path, and a tap on the image closes the dialog.
 */
package com.syrelio.tianshuisupervise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.L;
import com.syrelio.tianshuisupervise.constant.AppConstant;

public class DialogImgScaleTip {

    private static final String IMG_URL = AppConstant.urlStrImg;

    public Dialog dialog;

    private Context context;

    private ImageView img_view;

    public DialogImgScaleTip(Context context) {
        this.context = context;
    }

    public void showDialog(String path) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.img_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Backslashes become forward slashes so the path fits into a URL; for example,
        // upload\a.jpg becomes upload/a.jpg. A null path throws here.
        String path2 = path.replace("\\", "/");
        img_view = dialog.findViewById(R.id.img_view);
        L.e("DialogImgScaleTip" + IMG_URL + path2);
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(context).load(IMG_URL + path2).fitCenter().into(img_view);
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
