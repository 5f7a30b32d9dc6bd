/*
 * The slide check picture: a gap is cut at a random place and a piece moves along with the seek
 * bar (setMove, 0 to 1); isTrue tells whether the piece lies within the given share of the gap.
 */
package com.velvinia.video.yingshi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

public class SlideImageView extends AppCompatImageView {
    private final Paint gapPaint = new Paint();
    private final Paint piecePaint = new Paint();
    private double gap;
    private double move;

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
        piecePaint.setColor(Color.WHITE);
        setReDraw();
    }

    public void setMove(double share) {
        move = share;
        invalidate();
    }

    public boolean isTrue(double tolerance) {
        return Math.abs(move - gap) <= tolerance;
    }

    public void setReDraw() {
        gap = 0.3 + new Random().nextDouble() * 0.6;
        move = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight() / 4f;
        float top = (getHeight() - size) / 2;
        float range = getWidth() - size;
        canvas.drawRect((float) (gap * range), top, (float) (gap * range) + size, top + size, gapPaint);
        canvas.drawRect((float) (move * range), top, (float) (move * range) + size, top + size, piecePaint);
    }
}
