/*
 * Fills a single ImageView per row from the Img item's path. Glide does the loading, with the host
 * context passed in at construction.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.constant.AppConstant;
import com.syrelio.tianshuisupervise.data.entity.Img;

import java.util.ArrayList;

/**
 * Shows one image per row, loaded with Glide from the server's image prefix followed by the item's
 * path.
 */
public class ImgAdapter extends BaseQuickAdapter<Img, BaseViewHolder> {

    private Context context;

    public ImgAdapter(Context context, int layoutResId, ArrayList<Img> imgs){
        super(layoutResId, imgs);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Img item) {
        ImageView view = helper.getView(R.id.img_img);
        String url = item.getUrl();
        // Backslashes become forward slashes so the path can be joined to a URL, e.g. "a\b.jpg"
        // becomes "a/b.jpg".
        url = url.replace("\\","/");
        // Glide.with(context) ties the load to that context's lifecycle, and into(view) replaces
        // whatever image a recycled row held.
        Glide.with(context).load(AppConstant.urlStrImg+url).into(view);

    }

}
