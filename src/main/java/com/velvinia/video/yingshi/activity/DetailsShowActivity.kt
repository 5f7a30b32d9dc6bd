/*
 * Shows the device's videos as swipeable pages. init asks MediaUtils to load the videos, and the
 * callback builds a ShowAdapter from them and attaches it to the ViewPager. mPosition links
 * adapter construction and the page listener, which passes each newly selected page index to
 * adapter.updatePlayPosition. A banner is shown through the inherited showSecondPage_OneBanner.
 * The permission helpers accept either of two storage permissions and run a callback once access
 * is present.
 */
package com.velvinia.video.yingshi.activity

import android.content.Context
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.dingmouren.videowallpaper.VideoWallpaper
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.ad.AdActivity
import com.velvinia.video.yingshi.adapter.ShowAdapter
import com.velvinia.video.yingshi.util.MyPermissionsUtils
import com.hjq.permissions.XXPermissions
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.MediaUtils
import kotlinx.android.synthetic.main.activity_details.*

import org.jetbrains.anko.startActivity

class DetailsShowActivity : AdActivity() {
    private lateinit var adapter: ShowAdapter
    /**
     * Current page index: it starts at 0, is passed to the ShowAdapter constructor and is
     * rewritten on every page selection.
     */
    var mPosition = 0
    private var mVideoWallpaper: VideoWallpaper? = null
    private var videos: ArrayList<MediaModel>? = null

    companion object {
        /**
         * Starts this screen with no extras; a null context does nothing because of the safe call.
         */
        fun show(context: Context?) {
            context?.startActivity<DetailsShowActivity>()
        }
    }

    override fun init() {
        mVideoWallpaper = VideoWallpaper()
        qib_back.setOnClickListener {
            doOnBackPressed()
        }
        qib_wallpaper.setOnClickListener {
            loadPermission { videos?.getOrNull(mPosition)?.let { mVideoWallpaper?.setToWallPaper(this, it.path) } }
        }
        // Jumps only when mPosition is non-zero, without smooth scrolling; with the default of 0
        // the pager stays on its first page.
        if (mPosition != 0) {
            vvp_show.setCurrentItem(mPosition, false)
        }
        showSecondPage_OneBanner(bannerView)
            MediaUtils.loadVideos(mActivity,object :MediaUtils.LoadMediaCallback{
                override fun callback(models: ArrayList<MediaModel>?) {
                    // An empty list closes the screen and shows a "no videos found" toast; return
                    // keeps the adapter from being built.
                    if (models != null && models.size ==0){
                        finish()

                        Toast.makeText(this@DetailsShowActivity, "没有找到视频", Toast.LENGTH_SHORT).show()
                        return
                    }
                    videos = models
                    adapter = ShowAdapter(models!!, mPosition)
                    vvp_show.adapter = adapter
                    // Keeps up to 4 pages on each side of the current one alive, so nearby pages
                    // are not destroyed while swiping.
                    vvp_show.offscreenPageLimit = 4
                }
            })
        // 切换页面时更新播放位置
        vvp_show.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                mPosition = position
                // Uses the adapter that the loadVideos callback assigned.
                adapter.updatePlayPosition(mPosition)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })

    }

    internal fun hasPermission(): Boolean {
        // Returns true when either permission is granted, so the older write permission alone is
        // enough.
        return XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
                XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private fun loadPermission(event: () -> Unit) {
        // Posting to qib_back runs the check later from the view's message queue, after the
        // current work has finished.
        qib_back.post {
            if (hasPermission()) {
                event.invoke()
            } else {
                // Requests only MANAGE_EXTERNAL_STORAGE with an empty string as the second
                // argument; event runs only from havePermission.
                MyPermissionsUtils.requestPermissionsTurn(this, "",
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            event.invoke()
                        }
                    },
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_details
    }

    override fun doOnBackPressed() {
        finish()
    }
}
