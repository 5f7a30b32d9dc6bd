/*
 * Grid of the device's pictures.
 */
package com.velvinia.video.yingshi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.MediaModel;

/**
 * The constructor passes only the item layout, so the grid starts empty until data is set.
 */
public class MainAdapter3 extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public MainAdapter3() {
        super(R.layout.item_main3);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel model) {
        // Glide loads each picture from its file path into the cell, showing ic_empty until it
        // arrives.
        Glide.with(getContext()).load(model.getPath()).placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
    }
}
