/*
 * Lists media items as rows with a rounded thumbnail, a name, and the duration plus size, and
 * keeps at most one row selected. The selection is a single adapter position in checkPosition,
 * where -1 means none. Each bind compares its row's position with it to pick the colors and the
 * check icon. A tap toggles or moves the selection, redraws the affected rows and reports the
 * result to the optional listener.
 */
package com.velvinia.video.yingshi.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.MediaModel;

import java.util.List;

public class PickerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    private Listener mListener;
    /**
     * Adapter position of the selected row, or -1 when no row is selected.
     */
    private int checkPosition = -1;
    private final int textView2Color = Color.parseColor("#828282");
    private final int checkColor = Color.parseColor("#FF4E20");

    public PickerVideoAdapter(List<MediaModel> data) {
        super(R.layout.item_picker_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel o) {
        ImageView imageView = holder.getView(R.id.iv_item1);
        Glide.with(getContext()).load(o.getPath())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.ic_video)
                .error(R.mipmap.ic_video)
                .into(imageView);
        TextView textView = holder.getView(R.id.tv_item1);
        TextView textView2 = holder.getView(R.id.tv_item2);
        textView.setText(o.getName());
        textView2.setText(o.getDuration() + "   " + o.getSize());

        int position = getItemPosition(o);
        if (checkPosition == position) {
            textView.setTextColor(checkColor);
            textView2.setTextColor(checkColor);
            holder.setImageResource(R.id.iv_item2, R.mipmap.ic_picker_t);
        } else {
            textView.setTextColor(Color.BLACK);
            textView2.setTextColor(textView2Color);
            holder.setImageResource(R.id.iv_item2, R.mipmap.ic_picker_f);
        }
        // Hides iv_item3 on the last row only; for example, with 5 items it is hidden at position
        // 4.
        holder.setGone(R.id.iv_item3, position == getItemCount() - 1);
        holder.itemView.setOnClickListener(v -> {
            if (checkPosition == position) {
                checkPosition = -1;
                notifyItemChanged(position);
                if (mListener != null) {
                    mListener.updateCheck(null);
                }
            } else {
                // Saves the previous selection so its row is redrawn without the highlight; moving
                // from row 2 to row 5 rebinds rows 2 and 5.
                int previousPosition = checkPosition;
                checkPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(checkPosition);
                if (mListener != null) {
                    mListener.updateCheck(o);
                }
            }
        });
    }

    public PickerVideoAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Receives the newly selected item, or null when a tap on the selected row clears the
     * selection.
     */
    public interface Listener {
        void updateCheck(MediaModel model);
    }
}
