/*
 * The video tools tab: each entry opens the video picker with its tool's flag after the video-ad
 * step (0 compress, 1 extract audio, 5 GIF, 7 crop, 3 text, 4 sticker, 2 clip).
 */
package com.velvinia.video.yingshi.fragment

import android.view.View
import android.widget.FrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.activity.PickerVideoActivity
import com.velvinia.video.yingshi.ad.AdFragment

class Tab3Frament : AdFragment() {
    private val tools = mapOf(
        R.id.tool_compress to 0, R.id.tool_audio to 1, R.id.tool_gif to 5, R.id.tool_crop to 7,
        R.id.tool_text to 3, R.id.tool_sticker to 4, R.id.tool_clip to 2
    )
    /** Flag of the last tapped tool, -1 before any tap. */
    private var clickFlag = -1

    override fun getLayoutId(): Int = R.layout.fragment_tab3

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("视频工具")
        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl))
        for ((id, flag) in tools) {
            view!!.findViewById<View>(id).setOnClickListener {
                clickFlag = flag
                showVideoAd()
            }
        }
    }

    override fun fragmentAdClose() {
        view?.post {
            if (clickFlag >= 0) PickerVideoActivity.start(mActivity, clickFlag)
        }
    }
}
