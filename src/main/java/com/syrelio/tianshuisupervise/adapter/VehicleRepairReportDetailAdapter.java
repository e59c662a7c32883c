/*
 * Binds one row for each vehicle repair report, showing creation time, plate number, company name
 * and repair reason. Each row also holds a nested grid of photos. The comma-separated file paths
 * are turned into Img items, laid out three per row, and shown through a fresh ImgAdapter on every
 * bind. Tapping a photo opens a scaling dialog with that photo's path.
 */
package com.syrelio.tianshuisupervise.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.tianshuisupervise.R;
import com.syrelio.tianshuisupervise.base.util.DateUtils;
import com.syrelio.tianshuisupervise.data.entity.Img;
import com.syrelio.tianshuisupervise.data.entity.VehicleRepairReportDetail;
import com.syrelio.tianshuisupervise.dialog.DialogImgScaleTip;

import java.util.ArrayList;

public class VehicleRepairReportDetailAdapter extends BaseQuickAdapter<VehicleRepairReportDetail, BaseViewHolder> {

    private Context context;
    /**
     * Refers only to the ImgAdapter built by the most recent bind, since each call to
     * initRecyclerView overwrites it.
     */
    private ImgAdapter imgAdapter;

    public VehicleRepairReportDetailAdapter(Context context, int layoutResId, ArrayList<VehicleRepairReportDetail> records){
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VehicleRepairReportDetail item) {
        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        TextView tv_name = helper.getView(R.id.tv_carno);
        TextView tv_enterprise_name = helper.getView(R.id.tv_enterprise_name);
        TextView tv_upd_reason = helper.getView(R.id.tv_upd_reason);

        // A creation time of zero or less shows empty text rather than a date.
        if(item.getCreateTime() > 0){
            tv_create_time.setText(DateUtils.getDateToStringYMDHms(item.getCreateTime()));
        }else {
            tv_create_time.setText("");
        }
        tv_name.setText(item.getCarNo());
        tv_enterprise_name.setText(item.getCompanyName());
        tv_upd_reason.setText(item.getRepairReason());

        RecyclerView recycle_img = helper.getView(R.id.recycle_img);
        // The nested list is rebuilt on every bind, so a recycled row's grid shows only the
        // current report's photos.
        initRecyclerView(recycle_img, item.getFiles());

    }


    /**
     * Splits the paths on commas, so "a.jpg,b.jpg" gives two images. String.split drops trailing
     * empty parts, so "a.jpg,b.jpg," also gives two. No paths, null or empty, give no image.
     */
    public void initRecyclerView(RecyclerView recyclerView, String urls) {
        String files[] = urls == null || urls.isEmpty() ? new String[0] : urls.split(",");
        final ArrayList<Img> imgs = new ArrayList<>();
        imgs.clear();
        for (String url : files) {
            imgs.add(new Img(url));
        }
        // Three columns per row, so 4 images take two rows, with 3 in the first and 1 in the
        // second.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(imgAdapter = new ImgAdapter(context, R.layout.item_img_item, imgs));
        // The click listener is set on the newly built adapter, so taps in this row resolve
        // against this row's list.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DialogImgScaleTip dialogImgScaleTip = new DialogImgScaleTip(context);
                // Looks the path up in imgs, the same list handed to this ImgAdapter, so position
                // matches the tapped image.
                dialogImgScaleTip.showDialog(imgs.get(position).getUrl());
            }
        });
    }
}
