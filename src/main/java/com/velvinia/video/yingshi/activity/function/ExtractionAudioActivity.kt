/*
 * Extract audio: writes the picked video's sound track as an MP3 into the app's Music folder.
 */
package com.velvinia.video.yingshi.activity.function

import VideoHandle.EpEditor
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
 * The screen shows the video's name and length, and the button asks for storage access before save
 * runs EpEditor.demuxer. Its listener removes the output on failure and reports either result
 * through exportDone, which shows the saved path only on success.
 */
class ExtractionAudioActivity : BaseFunActivity() {
    override fun getContentViewId(): Int = R.layout.activity_fun_tool

    override fun init() {
        topBar.setTitle("提取音频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPage_OneBanner(bannerView)
        // initMediaModel has already closed the screen when no video path came in, so nothing
        // below may touch mMediaModel.
        if (!initMediaModel()) return
        // A missing duration shows as blank text rather than the word null.
        tv_fun_info.text = "${mMediaModel.name}\n${mMediaModel.duration ?: ""}"
        btn_fun_save.text = "提取音频"
        btn_fun_save.setOnClickListener { savePermission() }
    }

    override fun save() {
        showLoading("正在提取...")
        val outputPath = App.getContext().getAudioPath() + "/audio_" + FileUtils.getRandomFileName() + ".mp3"
        EpEditor.demuxer(mMediaModel.path, outputPath, EpEditor.Format.MP3, object : OnEditorListener {
            override fun onSuccess() {
                MediaUtils.refreshSystemMedia(this@ExtractionAudioActivity, outputPath)
                exportDone(outputPath)
            }

            override fun onFailure() {
                // A failed demux may leave a half-written MP3 behind, so it is deleted.
                FileUtils.delFile(outputPath)
                exportDone(null)
            }

            // Progress is not shown; the loading tip stays until exportDone closes it.
            override fun onProgress(progress: Float) {}
        })
    }

    override fun onExported(outputPath: String) {
        tv_fun_result.text = "已保存到：$outputPath"
    }

    companion object {
        fun start(context: Context?, mediaModel: MediaModel?) {
            context?.startActivity<ExtractionAudioActivity>("MediaModel" to mediaModel)
        }
    }
}
