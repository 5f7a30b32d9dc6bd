/*
 * A toolbox tab that shows a feed ad and six menu buttons, and each button opens its tool screen
 * only after a video ad. A click stores the pressed button in clickedMenu and calls showVideoAd.
 * When the base class calls fragmentAdClose, that method compares clickedMenu against each button
 * to pick the screen to start.
 */
package com.velvinia.video.yingshi.fragment

import android.view.View
import android.widget.FrameLayout

import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.activity.GetBatteryInfo
import com.velvinia.video.yingshi.activity.LargeFileCleanupActivity
import com.velvinia.video.yingshi.activity.ShowPhoneActivity
import com.velvinia.video.yingshi.activity.WifijsActivity
import com.velvinia.video.yingshi.ad.AdFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity

class Tab2Frament : AdFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab2
    }


    override fun initKotlinWidget() {
        super.initKotlinWidget()
        // The FrameLayout with id fl hosts the feed ad.
        view!!.findViewById<FrameLayout>(R.id.fl).run {
            showFeedAd(this)
        }
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).run {
            setTitle("手机工具箱")
        }
        // Every menu button only records itself and requests a video ad. The destination is chosen
        // later, in fragmentAdClose.
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu1).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()
            }
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu2).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()
            }
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu3).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()

            }
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu4).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()
            }
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu5).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()
            }
        }
        view!!.findViewById<QMUIAlphaImageButton>(R.id.menu6).run {
            setOnClickListener {
                clickedMenu = it
                showVideoAd()
            }
        }
    }

    /**
     * Holds the last clicked menu button. It is null until the first click and is only overwritten
     * by later clicks, so it keeps its value after navigation.
     */
    private var clickedMenu: View? = null
    override fun fragmentAdClose() {
        // Navigation is posted to the top bar's message queue, so it runs after the current
        // callback returns rather than inside it.
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).post {
            // Each branch compares against a freshly looked-up button. If clickedMenu is still null, no
            // branch matches and nothing starts.
            when (clickedMenu) {
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu1) -> {
                    // Menus 1, 3 and 5 open the same screen with the arguments 2, 0 and 3.
                    ShowPhoneActivity.start(mActivity, 2)
                }
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu2) -> {
                    GetBatteryInfo.start(mActivity)
                }
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu3) -> {
                    ShowPhoneActivity.start(mActivity, 0)
                }
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu4) -> {
                    requireActivity().startActivity<LargeFileCleanupActivity>()
                }
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu5) -> {
                    ShowPhoneActivity.start(mActivity, 3)
                }
                view!!.findViewById<QMUIAlphaImageButton>(R.id.menu6) -> {
                    //wifi
                    requireActivity().startActivity<WifijsActivity>()
                }

            }
        }
    }
}
