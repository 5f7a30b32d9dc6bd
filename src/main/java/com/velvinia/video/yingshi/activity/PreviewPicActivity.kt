/*
 * Screen that shows an image in pv_preview with Glide, opened through show with a path under the
 * "imagePath" extra. init reads that extra via loadImagePath and runs the Glide load of that path
 * only when loadImagePath returns true, that is when a path was given.
 */
package com.velvinia.video.yingshi.activity

import android.content.Context
import com.bumptech.glide.Glide
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.ad.AdActivity
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.activity_fun_preview_pic.*
import org.jetbrains.anko.startActivity

open class PreviewPicActivity:AdActivity(){

    /**
     * Protected so subclasses of this open class can read the path; it is null when the extra is
     * missing.
     */
    protected var imagePath: String? = null

    override fun getContentViewId(): Int = R.layout.activity_fun_preview_pic

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {finish()}
        if (loadImagePath()){
            imagePath.apply{
                Glide.with(this@PreviewPicActivity).load(imagePath).into(pv_preview)
            }
        }
    }

    //读取图片路径，有路径时返回 true
    private fun loadImagePath(): Boolean {
        imagePath = intent.getStringExtra("imagePath")
        return imagePath != null
    }

    companion object {
        @JvmStatic
        fun show(context: Context, path: String) {
            // Uses the same "imagePath" key that loadImagePath reads.
            context.startActivity<PreviewPicActivity>("imagePath" to path)
        }

    }
}
