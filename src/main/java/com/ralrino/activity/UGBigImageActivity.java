/*
 * Shows images full screen in a horizontal gallery. The image list and starting position come from
 * the shared SdkConfig instance, so both must be filled in before this activity starts. They are
 * bound through a GalleryImageAdapter backed by a disk-cache image loader, and the gallery opens
 * at the stored index.
 */
package com.ralrino.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrino.ui.AppUtil;
import com.ralrino.ui.GalleryImageAdapter;
import com.ralrino.ui.GalleryItemClickListener;
import com.ralrino.ui.DiskCacheImageLoader;
import com.ralrino.ui.SdkConfig;
import com.ralrino.view.UGGallery;

import java.util.List;

public class UGBigImageActivity extends Activity {

    private GalleryImageAdapter adapter;// Gallery控件适配器
    private DiskCacheImageLoader imageLoader;// 图片加载器
    private Activity context;// 当前上下文
    private RelativeLayout rootLayout;// 根布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化数据
        context = this;
        imageLoader = new DiskCacheImageLoader(context);
        rootLayout = (RelativeLayout) AppUtil.getInstance().inflateLayout(
                context, "ux_game_detail_bigimg_large");
        setContentView(rootLayout);
        List arrList = SdkConfig.getInstance().list;
        int index = SdkConfig.getInstance().pageIndex;
        UGGallery gallery = (UGGallery) AppUtil.getInstance().findViewByName(
                context, "ux_game_tab_content_recom_GuidePages",
                rootLayout);
        ViewGroup group = (ViewGroup) AppUtil.getInstance().findViewByName(
                context, "ux_game_tab_content_recom_ViewGroup",
                rootLayout);

        //移除页面小导航点
        group.removeAllViews();
        // The indicator dots are always cleared; with a single image the whole dot group is also
        // hidden.
        if(arrList.size()==1){
            group.setVisibility(View.GONE);
        }
        adapter = new GalleryImageAdapter(context, arrList,
                "bigimgOFdetailClick",
                null, gallery, imageLoader);
        gallery.setAdapter(adapter);
        // Opens on the stored position; for example, index 2 shows the third image first.
        gallery.setSelection(index);// 设置显示 哪一个位置的图片
        gallery.setOnItemClickListener(new GalleryItemClickListener(adapter));
    }

}
