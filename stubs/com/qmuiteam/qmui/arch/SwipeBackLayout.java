/*
 * Stand-in for QMUI's arch module: the layout that wraps a screen for swipe-back, with its on/off
 * switch.
 */
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean enableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableSwipeBack(boolean enable) {
        enableSwipeBack = enable;
    }

    public boolean isEnableSwipeBack() {
        return enableSwipeBack;
    }
}
