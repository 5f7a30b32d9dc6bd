/*
 * Base of the tab pages that show ads: a feed ad in the given frame, and a rewarded video before
 * an action, whose close (or failure to show) calls fragmentAdClose.
 */
package com.velvinia.video.yingshi.ad;

import android.widget.FrameLayout;

import com.velvinia.video.yingshi.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    public void showFeedAd(FrameLayout container) {
        AdManager.getInstance().setActivity(requireActivity()).loadFeedAd(container);
    }

    public void showVideoAd() {
        AdManager.getInstance().setActivity(requireActivity()).loadVideoAd(this::fragmentAdClose);
    }

    /** Runs once the video ad has closed, or at once when none can show. */
    protected void fragmentAdClose() {
    }
}
