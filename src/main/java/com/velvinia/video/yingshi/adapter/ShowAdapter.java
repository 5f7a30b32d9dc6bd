/*
 * Pages through picked media in a ViewPager, showing images with Glide and videos in a
 * CustomVideoView, and plays only the video on the current page. Page views are recycled through a
 * pool: destroyItem parks a removed view, and instantiateItem reuses it and reads its ViewHolder
 * back from the view tag. The container captured on the first instantiateItem call lets
 * updatePlayPosition and loadPlay walk its children to start or pause videos. A video prepared
 * while its page is current is recorded in isPrepared, so loadPlay can resume it instead of
 * showing the loading state.
 */
package com.velvinia.video.yingshi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.view.CustomVideoView;
import com.velvinia.video.yingshi.entity.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAdapter extends PagerAdapter {

    /**
     * Indexed by pager position; flag 2 binds a video and flag 0 binds an image, and items with
     * any other flag are not rebound.
     */
    private final List<MediaModel> mData;
    /**
     * Page whose video should play; it starts from the constructor and is moved by
     * updatePlayPosition.
     */
    private int mPlayPosition;
    /**
     * Null until the first page is instantiated.
     */
    private ViewGroup mContainer;
    // 缓存View
    private final List<View> mViewPool = new ArrayList<>();
    // 保存是否准备好了
    private final Map<Integer, Boolean> isPrepared = new HashMap<>();

    public ShowAdapter(List<MediaModel> data, int position) {
        mData = data;
        mPlayPosition = position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mContainer == null) {
            mContainer = container;
        }
        Context context = mContainer.getContext();
        View itemView = null;
        // Takes the oldest pooled view first; a pooled view already carries its ViewHolder as its
        // tag.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_show, container, false);
            viewHolder = new ViewHolder(context, itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // The prepared listener and the play methods use this to tell which page a child view
        // shows.
        viewHolder.position = position;
        MediaModel data = mData.get(position);
        if (data.getFlag() == MediaModel.FLAG_VIDEO) {
            viewHolder.onBindVideo(data);
        } else if (data.getFlag() == MediaModel.FLAG_PICTURE) {
            viewHolder.onBindImage(data);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        mViewPool.add(itemView);
    }

    /**
     * Moving from page 1 to page 3, for example, starts the video child on page 3 with its play
     * icon and cover hidden, and pauses every other video child with its play icon shown. Image
     * pages are left alone, and repeating the current position does nothing.
     */
    public void updatePlayPosition(int position) {
        if (position == mPlayPosition) {
            return;
        }
        mPlayPosition = position;
        try {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                View child = mContainer.getChildAt(i);
                ViewHolder viewHolder = (ViewHolder) child.getTag();
                MediaModel data = mData.get(viewHolder.position);
                if (viewHolder.position == mPlayPosition) {
                    if (data.getFlag() == MediaModel.FLAG_VIDEO) {
                        viewHolder.playIcon.setVisibility(View.GONE);
                        viewHolder.imageView.setVisibility(View.GONE);
                        viewHolder.videoView.start();
                    }
                } else {
                    if (data.getFlag() == MediaModel.FLAG_VIDEO) {
                        viewHolder.playIcon.setVisibility(View.VISIBLE);
                        viewHolder.videoView.pause();
                    }
                }
            }
        } catch (NullPointerException e) {
            // 容器尚未创建时忽略
        }
    }

    /**
     * Acts only on the current page when it holds a video. If the video has not been prepared
     * yet, it shows the cover and spinner until the prepared listener fires; otherwise
     * it resumes playback.
     */
    public void loadPlay() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) child.getTag();
            if (viewHolder.position == mPlayPosition && mData.get(mPlayPosition).getFlag() == MediaModel.FLAG_VIDEO) {
                if (!isPrepared.containsKey(mPlayPosition)) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.videoView.start();
                }
            }
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page, so each page is rebound
        // from mData.
        return POSITION_NONE;
    }

    /**
     * Holds one page's views and the position that page was last bound to; the constructor stores
     * it as the view's tag.
     */
    class ViewHolder {
        int position;
        Context context;
        ProgressBar progressBar;
        ImageView playIcon;
        CustomVideoView videoView;
        ImageView imageView;
        TextView tip;

        public ViewHolder(Context context, View itemView) {
            this.context = context;
            progressBar = itemView.findViewById(R.id.progress_bar);
            playIcon = itemView.findViewById(R.id.video_view_play);
            videoView = itemView.findViewById(com.aeotdgx.dldb.afsksoew.R.id.video_view);
            imageView = itemView.findViewById(R.id.image_view);
            tip = itemView.findViewById(R.id.tv_tip);
            itemView.setTag(this);
        }

        /**
         * The cover is loaded by Glide from the video's own path and stays visible while the video
         * prepares.
         */
        private void onBindVideo(MediaModel data) {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);

            Glide.with(context).load(data.getPath()).into(imageView);
            videoView.setVideoPath(data.getPath());
            // The spinner always hides and isPrepared is always set, but the cover hides and
            // playback starts only if this page is still current; a page prepared off-screen is
            // started later by updatePlayPosition or loadPlay.
            videoView.setOnPreparedListener(mp -> {
                progressBar.setVisibility(View.GONE);
                isPrepared.put(position, true);
                // 只在当前页时开始播放
                if (mPlayPosition == position) {
                    imageView.setVisibility(View.GONE);
                    videoView.start();
                }
            });

            videoView.setOnCompletionListener(mp -> {
                videoView.seekTo(0);
                videoView.start();
            });

            // Tapping toggles between play and pause, and the play icon shows while paused.
            videoView.setOnClickListener(v -> {
                if (videoView.isPlaying()) {
                    playIcon.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    playIcon.setVisibility(View.GONE);
                    videoView.start();
                }
            });
        }

        private void onBindImage(MediaModel data) {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);

            // The spinner stays until Glide reports success or failure; on failure a text tip
            // appears instead.
            Glide.with(context).load(data.getPath()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    tip.setVisibility(View.VISIBLE);
                    tip.setText("加载图片失败");
                    // Returning false in both callbacks leaves the rest of the request handling to
                    // Glide.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        }
    }
}
