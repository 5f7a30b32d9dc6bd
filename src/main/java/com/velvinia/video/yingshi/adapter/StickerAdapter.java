/*
 * Shows each sticker from a list of drawable resource IDs, setting each ID directly as the image
 * of its item view.
 */
package com.velvinia.video.yingshi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(List<Integer> data) {
        super(R.layout.item_sticker, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer o) {
        holder.setImageResource(R.id.iv_item, o);
    }
}
