/*
 * Lists media items, each as a thumbnail loaded by Glide from the item's path plus its name. The
 * constructor passes only the layout, so items must be supplied afterwards through the base
 * adapter.
 */
package com.velvinia.video.yingshi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.MediaModel;

public class VideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel model) {
        Glide.with(getContext()).load(model.getPath()).placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.name, model.getName());
    }
}
