/*
 * Base of the video tool screens. initMediaModel reads the picked video from the "MediaModel"
 * extra (with none the screen says so and closes); savePermission asks for storage access and then
 * runs save, each tool's export.
 */
package com.velvinia.video.yingshi.activity.function

import android.widget.Toast
import com.hjq.permissions.Permission
import com.velvinia.video.yingshi.ad.AdActivity
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.MyPermissionsUtils

abstract class BaseFunActivity : AdActivity() {
    lateinit var mMediaModel: MediaModel

    protected fun initMediaModel(): Boolean {
        val model = intent.getParcelableExtra<MediaModel>("MediaModel")
        if (model?.path == null) {
            Toast.makeText(this, "未选择视频", Toast.LENGTH_SHORT).show()
            finish()
            return false
        }
        mMediaModel = model
        return true
    }

    protected fun savePermission() {
        MyPermissionsUtils.requestPermissionsTurn(this, "授权存储权限，用于保存导出的文件",
            { save() }, Permission.MANAGE_EXTERNAL_STORAGE)
    }

    protected abstract fun save()

    protected open fun closeProgressDialog() {
        hideLoading()
    }

    /** Runs on the UI thread once an export has ended: a tip, and the output path on success. */
    protected fun exportDone(outputPath: String?) {
        runOnUiThread {
            closeProgressDialog()
            Toast.makeText(this, if (outputPath != null) "导出成功~" else "导出失败！", Toast.LENGTH_SHORT).show()
            if (outputPath != null) onExported(outputPath)
        }
    }

    protected open fun onExported(outputPath: String) {}
}
