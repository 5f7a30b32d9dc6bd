/*
 * Lists audio files from the device or from the app's own audio folder and lets the user preview
 * them with a single shared MediaPlayer. init sets up the list and, if neither storage permission
 * is granted, shows a prompt whose grant path leads to loadData. loadData fills the adapter
 * through MediaUtils callbacks. Playback toggles per row through the adapter's play position, and
 * each started track is put into the activity result.
 */
package com.velvinia.video.yingshi.activity.function

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.velvinia.video.yingshi.App
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.adapter.LocalAudioAdapter
import com.velvinia.video.yingshi.base.BaseActivity
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.MediaUtils
import com.velvinia.video.yingshi.util.MyPermissionsUtils
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class LocalAudioActivity : BaseActivity(), LocalAudioAdapter.Listener {
    /**
     * Chooses the source in loadData: 1 scans all device audio, 2 scans the app's audio path. Any
     * other value loads nothing and leaves the list empty.
     */
    private var type = 1
    private var clickModel: MediaModel? = null
    /**
     * One player is shared by every row. onPlay and onPause reset it instead of creating a new
     * one.
     */
    private val mMediaPlayer = MediaPlayer()
    private lateinit var adapter: LocalAudioAdapter
    override fun getContentViewId(): Int {
        return R.layout.activity_local_audio
    }

    override fun init() {
        type = intent.getIntExtra("type", 1)
        intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("音频播放")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        // Starts with an empty list. loadData later replaces it wholesale through setNewInstance.
        adapter = LocalAudioAdapter(java.util.ArrayList()).setListener(this)
        findViewById<RecyclerView>(R.id.recycler_audio).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recycler_audio).setAdapter(adapter)
        (findViewById<RecyclerView>(R.id.recycler_audio).getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
        // The prompt appears only when both permissions are missing. If either one is granted,
        // data loads straight away.
        if (!XXPermissions.isGranted(
                this,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            ) && !XXPermissions.isGranted(
                this, "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            // Hides the no-items layout so only the permission prompt is visible.
            findViewById<LinearLayout>(R.id.layout_empty).setVisibility(View.GONE)
            findViewById<QMUIEmptyView>(R.id.empty_view).show(
                false,
                "",
                "未授予储存权限，无法获取本地视频",
                "去授权",
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Only MANAGE_EXTERNAL_STORAGE is requested here, and the list loads only
                        // through the havePermission callback.
                        MyPermissionsUtils.requestPermissionsTurn(
                            activity,
                            "是否获取存储权限，用于存在本地音频",
                            object : MyPermissionsUtils.HavePermissionListener {
                                override fun havePermission() {
                                    loadData()
                                }

                            },
                            "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                    }
                })
        } else {
            loadData()
        }
    }

    fun loadData() {
        // Clears the permission prompt, because this also runs after a late grant.
        findViewById<QMUIEmptyView>(R.id.empty_view).hide()
        // 1: all audio on the device, 2: audio in the app's own folder
        when (type) {
            1 -> MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
                override fun callback(models: ArrayList<MediaModel>) {
                    hideLoading()
                    adapter.setNewInstance(models)
                    isEmpty()
                }
            })

            2 -> MediaUtils.loadAudios(this, App.getContext().getAudioPath(), object :
                MediaUtils.LoadMediaCallback {
                override fun callback(models: ArrayList<MediaModel>) {
                    hideLoading()
                    adapter.setNewInstance(models)
                    isEmpty()
                }
            })
        }
    }

    private fun isEmpty() {
        // Shows the empty layout only when the adapter holds zero items.
        findViewById<LinearLayout>(R.id.layout_empty).setVisibility(if (adapter.getItemCount() > 0) View.GONE else View.VISIBLE)
    }

    override fun onClick(model: MediaModel) {
        // The limit is 3*60*1000 = 180000, so a duration of 200000 opens the dialog and returns
        // before clickModel is updated.
        if (model.getDurationV() > 3 * 60 * 1000) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("非常抱歉，暂时只支持3分钟以内的音频转文字！")
                .addAction(
                    "确定"
                ) { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
                .show()
            return
        }
        clickModel = model
    }

    override fun onPlay(model: MediaModel, playPosition: Int, position: Int) {
        try {
            // If a track is playing, it is paused first. Tapping the row that is already playing
            // stops it and clears the highlight with -1. Tapping any other row falls through to
            // play the new track.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause()
                if (playPosition == position) {
                    adapter.updatePlayPosition(-1)
                    return
                }
            }
            // Returns the player to idle so that setDataSource is accepted whatever its previous
            // state.
            mMediaPlayer.reset()
            mMediaPlayer.setDataSource(model.getPath())
            val resultIntent = Intent()
            resultIntent.putExtra("model", model)
            // The result is set before prepare, so it still names this model even if prepare
            // throws.
            setResult(RESULT_OK, resultIntent)
            mMediaPlayer.setLooping(false)
            // Synchronous prepare, so it runs on the calling thread before start.
            mMediaPlayer.prepare()
            mMediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                // When a track finishes on its own, the row highlight is cleared.
                adapter.updatePlayPosition(-1)
            })
            mMediaPlayer.start()
            // The highlight moves only after start returns without an exception.
            adapter.updatePlayPosition(position)
        } catch (e: Exception) {
            // Any failure shows a toast and clears the highlight, since the player was reset.
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show()
            adapter.updatePlayPosition(-1)
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // Leaving the screen stops and resets playback without releasing the player, so it can be
        // used again after the screen returns.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause()
            mMediaPlayer.reset()
            adapter.updatePlayPosition(-1)
        }
        super.onPause()
    }

    override fun onDestroy() {
        mMediaPlayer.release()
        super.onDestroy()
    }
}
