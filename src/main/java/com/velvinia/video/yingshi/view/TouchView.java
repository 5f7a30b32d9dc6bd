/*
 * A sticker that can be dragged over the video. It reports when it is dragged out of or back
 * into its limits, and the down, move and up steps of a drag.
 */
package com.velvinia.video.yingshi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchView extends View {

    public interface OnLimitsListener {
        void OnOutLimits(float x, float y);

        void OnInnerLimits(float x, float y);
    }

    public interface OnTouchListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }

    /**
     * Limits apply to the view's center in parent coordinates; until set, max is unbounded and min
     * is 0, so only a negative center is out.
     */
    private int minX, maxX = Integer.MAX_VALUE, minY, maxY = Integer.MAX_VALUE;
    /**
     * Raw screen coordinates of the last event, used to compute each move's delta.
     */
    private float lastX, lastY;
    private boolean outLimits;
    private OnLimitsListener limitsListener;
    private OnTouchListener touchListener;

    public TouchView(Context context) {
        super(context);
    }

    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    /**
     * Takes this class's OnTouchListener, not View.OnTouchListener, so the framework listener is
     * left as is.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as a second pointer going down, fall through to super.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used so the delta does not change as the view itself moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (touchListener != null) touchListener.onDown(this, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the finger delta since the last event, e.g. x 100 with raw x going from
                // 300 to 320 gives x 120.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Checked before onMove so the listener already sees the current isOutLimits.
                checkLimits();
                if (touchListener != null) touchListener.onMove(this, event);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is reported like an up so the listener always sees the end of a drag.
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) touchListener.onUp(this, event);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void checkLimits() {
        // The center decides, e.g. x 50 with width 100 gives cx 100.
        float cx = getX() + getWidth() / 2f;
        float cy = getY() + getHeight() / 2f;
        boolean out = cx < minX || cx > maxX || cy < minY || cy > maxY;
        // The listener is called only when the center crosses a limit, not on every move.
        if (out != outLimits && limitsListener != null) {
            if (out) limitsListener.OnOutLimits(cx, cy);
            else limitsListener.OnInnerLimits(cx, cy);
        }
        // Stored even without a listener, so isOutLimits stays current.
        outLimits = out;
    }
}
