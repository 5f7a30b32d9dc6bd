/*
 * Shows a static about screen: a title bar whose back button goes back, the launcher icon drawn
 * with rounded corners into iv_about_us, and a fixed version label.
 */
package com.velvinia.video.yingshi.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity: BaseActivity() {

    override fun init() {
        topBar.setTitle("关于我们")
        topBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        // RoundedCorners(15) is applied as a bitmap transform, so the icon's corners are clipped
        // with a 15-pixel radius.
        Glide.with(this).load(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .into(iv_about_us)
        tv_app_version.text = "V1.1"
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_about_us
    }
}
