/*
 * Binds each DataModel to a card showing its image, which Glide loads behind an empty-state
 * placeholder, along with its title and its type label.
 */
package com.velvinia.video.yingshi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.DataModel;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ShareAdapter(List<DataModel> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel o) {
        Glide.with(getContext()).load(o.getImg()).placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title1, o.getTitle());
        // The type string fills the second title slot.
        holder.setText(R.id.title2, o.getType());
    }
}
