/*
 * List of audio files. The row at playPosition is highlighted and shows the pause icon; a tap on a
 * row reports onClick, a tap on its play button reports onPlay with the playing and tapped rows.
 */
package com.velvinia.video.yingshi.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.entity.MediaModel;

import java.util.List;

public class LocalAudioAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private final int playColor = Color.parseColor("#6671D3");
    private int playPosition = -1;
    private Listener mListener;

    public interface Listener {
        void onClick(MediaModel model);

        void onPlay(MediaModel model, int playPosition, int position);
    }

    public LocalAudioAdapter(List<MediaModel> data) {
        super(R.layout.item_local_audio, data);
    }

    public LocalAudioAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** Moves the highlight to position; -1 clears it. */
    public void updatePlayPosition(int position) {
        int old = playPosition;
        playPosition = position;
        if (old >= 0) notifyItemChanged(old);
        if (position >= 0) notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel model) {
        int position = getItemPosition(model);
        boolean playing = position == playPosition;
        TextView name = holder.getView(R.id.tv_audio_name);
        name.setText(model.getName());
        name.setTextColor(playing ? playColor : Color.BLACK);
        holder.setText(R.id.tv_audio_info, model.getDuration() + "   " + model.getSize());
        holder.setImageResource(R.id.iv_audio_play, playing ? R.mipmap.ic_pause_audio : R.mipmap.ic_play_audio);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(model);
        });
        holder.getView(R.id.iv_audio_play).setOnClickListener(v -> {
            if (mListener != null) mListener.onPlay(model, playPosition, position);
        });
    }
}
