/*
 * Takes a video link typed by the user, plays a video ad once the field is non-empty, and opens
 * SimplePlayer on that link after the ad closes. The field is read twice, once for the empty check
 * on click and again in adCloseCallBack, so the player gets whatever text the field holds when the
 * ad closes.
 */
package com.velvinia.video.yingshi.activity

import android.content.Context
import android.view.View
import android.widget.Toast
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.activity.function.SimplePlayer
import com.velvinia.video.yingshi.ad.AdActivity
import kotlinx.android.synthetic.main.activity_vedio.*
import org.jetbrains.anko.startActivity

class VedioShowActivity:AdActivity() {
    override fun init() {
        qibstart.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var result = input.getText()
                // Only an empty field is rejected; whitespace-only text passes and starts the ad.
                if(result==null||result.length==0) {
                    Toast.makeText(this@VedioShowActivity, "链接地址不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    showVideoAd()
                }
            }
        })
        qibback.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                doOnBackPressed()
            }

        })
        //加载这个页面的banner广告
        showSecondPage_OneBanner(bannerView)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // post puts playback on the view's message queue, so it runs after adCloseCallBack and its
        // super call have returned.
        qibback.post(object:Runnable{
            override fun run() {
                SimplePlayer.playVideo(mActivity,"链接播放",input.text.toString())
            }

        })
    }

    companion object {
        /**
         * A null context does nothing.
         */
        fun show(context: Context?) {
            context?.startActivity<VedioShowActivity>()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_vedio
    }
}
