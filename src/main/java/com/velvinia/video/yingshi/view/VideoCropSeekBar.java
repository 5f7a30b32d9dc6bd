/*
 * The clip range bar of the editor: two slides over the video's length, in ms. The left slide
 * stays before the right one; each change is reported through OnSectionChange.
 */
package com.velvinia.video.yingshi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a dark track, the selected range between the slides and a white handle at each slide, with
 * x positions scaled from times in ms over maxInterval; touches move the nearer slide.
 */
public class VideoCropSeekBar extends View {

    public interface OnSectionChange {
        void onChange(int leftTime, int rightTime);
    }

    /**
     * The three paints fill the track, the selected range and the two handles.
     */
    private final Paint barPaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint slidePaint = new Paint();
    private Uri videoUri;
    /**
     * The video length in ms. While it is zero or below, touches are ignored and only the bare
     * track is drawn.
     */
    private long maxInterval;
    private int leftSlide;
    private int rightSlide;
    /**
     * Chosen once on ACTION_DOWN and kept for every later event of the same gesture, so a drag
     * keeps moving one slide.
     */
    private boolean draggingLeft;
    private OnSectionChange listener;

    public VideoCropSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.DKGRAY);
        rangePaint.setColor(Color.parseColor("#6671D3"));
        slidePaint.setColor(Color.WHITE);
    }

    public void setVideoUri(Uri uri) {
        videoUri = uri;
    }

    /** The video's length in ms; both slides go to its ends. */
    public void setCropMaxInterval(long interval) {
        maxInterval = interval;
        leftSlide = 0;
        rightSlide = (int) interval;
        invalidate();
    }

    public void setOnSectionChange(OnSectionChange listener) {
        this.listener = listener;
    }

    /**
     * Returns a time in ms, the same unit setSlides stores.
     */
    public int getLeftSlideSecond() {
        return leftSlide;
    }

    public int getRightSlideSecond() {
        return rightSlide;
    }

    /** Moves the slides to the given times in ms, kept within the video and in order. */
    public void setSlides(int left, int right) {
        // Clamps each slide into 0..maxInterval. The right slide is also held at or after the left
        // one: with maxInterval 10000, setSlides(7000, 5000) gives left 7000 and right 7000.
        leftSlide = (int) Math.max(0, Math.min(left, maxInterval));
        rightSlide = (int) Math.max(leftSlide, Math.min(right, maxInterval));
        invalidate();
        // Fires on every call, so each move event of a drag reports a change; setCropMaxInterval
        // does not notify.
        if (listener != null) listener.onChange(leftSlide, rightSlide);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before a length is set or before layout there is no scale, so the touch is not consumed.
        if (maxInterval <= 0 || getWidth() == 0) return false;
        // Maps x to a time: width 1000, x 250, maxInterval 8000 gives 0.25 × 8000 = 2000; a touch
        // past either edge clamps to 0 or maxInterval.
        int time = (int) (Math.max(0, Math.min(1, event.getX() / getWidth())) * maxInterval);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A tie goes to the left slide: with left 1000 and right 5000, a touch at 3000 picks
            // the left one.
            draggingLeft = Math.abs(time - leftSlide) <= Math.abs(time - rightSlide);
        }
        if (draggingLeft) setSlides(time, rightSlide);
        else setSlides(leftSlide, time);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The track fills the middle third of the view's height.
        canvas.drawRect(0, h / 3, w, h * 2 / 3, barPaint);
        if (maxInterval <= 0) return;
        float l = w * leftSlide / maxInterval;
        float r = w * rightSlide / maxInterval;
        canvas.drawRect(l, h / 3, r, h * 2 / 3, rangePaint);
        // Each handle is 12 px wide, centred on its slide, and spans the full height.
        canvas.drawRect(l - 6, 0, l + 6, h, slidePaint);
        canvas.drawRect(r - 6, 0, r + 6, h, slidePaint);
    }
}
