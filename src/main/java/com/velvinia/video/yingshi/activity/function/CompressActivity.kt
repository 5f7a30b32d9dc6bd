/*
 * Compress: writes a copy of the picked video at half its width and height (or, with its size
 * unknown, at a lower bit rate) into the app's Movies folder.
 */
package com.velvinia.video.yingshi.activity.function

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import com.velvinia.video.yingshi.App
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.FileUtils
import com.velvinia.video.yingshi.util.MediaUtils
import kotlinx.android.synthetic.main.activity_fun_tool.*
import org.jetbrains.anko.startActivity

/**
 * init sets up the screen and wires the button to savePermission, which calls save once storage
 * access is granted. save starts an EpEditor job. On failure its listener deletes the output; on
 * either outcome it hands over to exportDone, which calls onExported only on success.
 */
class CompressActivity : BaseFunActivity() {
    override fun getContentViewId(): Int = R.layout.activity_fun_tool

    override fun init() {
        topBar.setTitle("视频压缩")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPage_OneBanner(bannerView)
        // With no usable video, initMediaModel has already shown a tip and finished the screen;
        // returning here keeps the lines below from reading mMediaModel while it is unset.
        if (!initMediaModel()) return
        tv_fun_info.text = "${mMediaModel.name}\n${mMediaModel.duration ?: ""}   ${mMediaModel.size ?: ""}"
        btn_fun_save.text = "开始压缩"
        btn_fun_save.setOnClickListener { savePermission() }
    }

    override fun save() {
        showLoading("正在压缩...")
        val outputPath = App.getContext().getVideoPath() + "/compress_" + FileUtils.getRandomFileName() + ".mp4"
        val option = EpEditor.OutputOption(outputPath)
        if (mMediaModel.width > 0 && mMediaModel.height > 0) {
            // Dividing by 4 and then doubling rounds each side down to an even number, e.g.
            // 1920x1080 gives 960x540, and 1918 wide gives 479*2 = 958.
            option.setWidth(mMediaModel.width / 4 * 2)
            option.setHeight(mMediaModel.height / 4 * 2)
        } else {
            option.bitRate = 300
        }
        EpEditor.exec(EpVideo(mMediaModel.path), option, object : OnEditorListener {
            override fun onSuccess() {
                MediaUtils.refreshSystemMedia(this@CompressActivity, outputPath)
                exportDone(outputPath)
            }

            override fun onFailure() {
                // Removes whatever partial file the failed job left before reporting the failure.
                FileUtils.delFile(outputPath)
                exportDone(null)
            }

            override fun onProgress(progress: Float) {}
        })
    }

    override fun onExported(outputPath: String) {
        tv_fun_result.text = "已保存到：$outputPath"
    }

    companion object {
        fun start(context: Context?, mediaModel: MediaModel?) {
            context?.startActivity<CompressActivity>("MediaModel" to mediaModel)
        }
    }
}
