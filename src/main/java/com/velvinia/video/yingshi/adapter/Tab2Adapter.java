/*
 * Binds each Tab2Model to a row with an image that Glide loads behind an empty-state placeholder,
 * a first title, and a second title set after a dashed lead-in.
 */
package com.velvinia.video.yingshi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.Tab2Model;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    public Tab2Adapter(List<Tab2Model> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab2Model o) {
        Glide.with(getContext()).load(o.img).placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title1, o.title1);
        // A title2 of "X" is displayed as -----《X》.
        holder.setText(R.id.title2, "-----《" + o.title2 + "》");
    }
}
