/*
 * To GIF: writes the first seconds of the picked video (1 to 10, chosen on the bar) as a GIF at
 * 10 frames a second into the app's Pictures folder, then shows it.
 */
package com.velvinia.video.yingshi.activity.function

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.view.View
import android.widget.SeekBar
import com.velvinia.video.yingshi.App
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.activity.PreviewPicActivity
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.FileUtils
import com.velvinia.video.yingshi.util.MediaUtils
import kotlinx.android.synthetic.main.activity_fun_tool.*
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * The seek bar picks the clip length and showRange mirrors it in the info text. save clips the
 * video from its start to that many seconds before encoding. Success runs onExported, which shows
 * the path and opens the GIF in PreviewPicActivity; failure deletes the output.
 */
class ToGifActivity : BaseFunActivity() {
    override fun getContentViewId(): Int = R.layout.activity_fun_tool

    override fun init() {
        topBar.setTitle("视频转GIF")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPage_OneBanner(bannerView)
        if (!initMediaModel()) return
        sb_fun_range.visibility = View.VISIBLE
        sb_fun_range.max = 9
        // Progress 2 gives a default of 3 seconds; it is set before the listener is attached, so
        // no callback fires here and showRange is called by hand below.
        sb_fun_range.progress = 2
        sb_fun_range.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showRange()
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        showRange()
        btn_fun_save.text = "生成GIF"
        btn_fun_save.setOnClickListener { savePermission() }
    }

    /**
     * Bar progress 0 to 9 maps to 1 to 10 seconds, e.g. progress 4 gives 5.
     */
    private fun seconds(): Int = sb_fun_range.progress + 1

    private fun showRange() {
        tv_fun_info.text = "${mMediaModel.name}\nGIF 时长：前 ${seconds()} 秒"
    }

    override fun save() {
        showLoading("正在生成...")
        val outputPath = App.getContext().getImgPath() + "/gif_" + FileUtils.getRandomFileName() + ".gif"
        val option = EpEditor.OutputOption(outputPath)
        option.frameRate = 10
        EpEditor.exec(EpVideo(mMediaModel.path).clip(0f, seconds().toFloat()), option, object : OnEditorListener {
            override fun onSuccess() {
                MediaUtils.refreshSystemMedia(this@ToGifActivity, outputPath)
                exportDone(outputPath)
            }

            override fun onFailure() {
                FileUtils.delFile(outputPath)
                exportDone(null)
            }

            override fun onProgress(progress: Float) {}
        })
    }

    override fun onExported(outputPath: String) {
        tv_fun_result.text = "已保存到：$outputPath"
        // This runs on the UI thread through exportDone, so the preview screen is started from the
        // main thread.
        PreviewPicActivity.show(this, outputPath)
    }

    companion object {
        /**
         * Builds a model with only a path and a name, the name being the last part of the path.
         * Width, height and duration stay unset, which this screen does not read, and a null path
         * makes initMediaModel close the screen.
         */
        fun show(context: Context?, path: String?) {
            val model = MediaModel()
            model.path = path
            model.name = path?.let { File(it).name }
            context?.startActivity<ToGifActivity>("MediaModel" to model)
        }
    }
}
