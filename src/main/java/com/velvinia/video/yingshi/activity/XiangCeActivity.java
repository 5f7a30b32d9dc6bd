/*
 * Shows the device's pictures in a three-column grid and opens a full-screen preview when one is
 * tapped. init sets up the top bar, adapter and click listener, then asks MediaUtils to load
 * pictures. The load callback fills both the adapter and a parallel list of paths. The preview
 * reads that path list, so the grid and the list must stay in the same order for a tapped position
 * to open the matching image.
 */
package com.velvinia.video.yingshi.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.adapter.MainAdapter3;
import com.velvinia.video.yingshi.entity.MediaModel;
import com.velvinia.video.yingshi.util.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class XiangCeActivity extends AdActivity {

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private MainAdapter3 mainAdapter3;
    /**
     * File paths of the loaded pictures, kept in the same order as the adapter's items;
     * ImagePreview receives this list together with the tapped index.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.xiangce;
    }

    @Override
    protected void init() {
        topbar.setTitle("我的相册");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image).setOnClickListener(v1 -> finish());
        mainAdapter3 = new MainAdapter3();
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(mainAdapter3);
        mainAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is used directly as the preview index, e.g. tapping the
                // fifth cell starts the preview at stringList.get(4).
                ImagePreview
                        .getInstance()
                        // 上下文，必须是activity
                        .setContext(activity)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)

                        // 图片路径集合
                        .setImageList(stringList)

                        // 设置是否显示关闭按钮
                        .setShowCloseButton(true)

                        // 设置是否显示下载按钮
                        .setShowDownButton(true)
                        .start();
            }
        });

        MediaUtils.loadPictures(this, new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> list) {
                // Paths are appended before the adapter gets the list, so by the time an item can
                // be tapped both hold the same entries in the same order.
                for (int i = 0; i < list.size(); i++) {
                    MediaModel model = list.get(i);
                    stringList.add(model.getPath());
                }
                mainAdapter3.setNewInstance(list);
            }
        });


    }
}
