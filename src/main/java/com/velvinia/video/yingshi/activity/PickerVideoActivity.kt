/*
 * Lists the device's videos in a single-column list after asking for storage access, lets the user
 * pick one, and hands that pick to the tool screen chosen by an integer flag given at launch. The
 * adapter reports each change of selection through updateCheck, which stores the pick and shows
 * the confirm button only while something is selected. getPermission loads videos on a full grant;
 * otherwise noPermission offers the system settings, and turnSystemPermissionBack reloads once the
 * storage group is granted. turnFun routes the pick by flag and then closes this screen.
 */
package com.velvinia.video.yingshi.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velvinia.video.yingshi.R
import com.velvinia.video.yingshi.activity.function.CompressActivity
import com.velvinia.video.yingshi.activity.function.EditActivity
import com.velvinia.video.yingshi.activity.function.ExtractionAudioActivity
import com.velvinia.video.yingshi.activity.function.ToGifActivity
import com.velvinia.video.yingshi.ad.AdActivity
import com.velvinia.video.yingshi.adapter.PickerVideoAdapter
import com.velvinia.video.yingshi.entity.MediaModel
import com.velvinia.video.yingshi.util.MediaUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_picker_video.*
import org.jetbrains.anko.startActivity

class PickerVideoActivity: AdActivity(), PickerVideoAdapter.Listener {
    override fun getContentViewId(): Int = R.layout.activity_picker_video

    private lateinit var adapter: PickerVideoAdapter
    /**
     * Current selection; null means nothing is picked, and while it is null the confirm button
     * stays hidden.
     */
    private var checkModel:MediaModel? = null
    /**
     * Stays -1 when the launch intent has no "flag" extra, and turnFun then sends -1 to
     * EditActivity through its else branch.
     */
    private var flag = -1
    override fun init() {
        topBar.setTitle("所有视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        flag = intent.getIntExtra(paramFlag, flag)
        // Starts empty; the list is filled only when the loadVideos callback arrives.
        adapter = PickerVideoAdapter(arrayListOf()).setListener(this)
        recycler_picker_video.layoutManager = LinearLayoutManager(this)
        recycler_picker_video.adapter = adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        ib_picker_video.setOnClickListener { turnFun() }
        getPermission()

        //加载这个页面的banner广告
        showSecondPage_OneBanner(bannerView)
    }

    override fun updateCheck(item: MediaModel?) {
        checkModel = item
        ib_picker_video.visibility = (if (checkModel==null) View.GONE else View.VISIBLE)
    }

    /**
     * 获取存储权限
     */
    private fun getPermission() {
        // all is true only if every requested permission was granted; a partial grant still goes
        // to noPermission.
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                if (all) {
                    loadVideos()
                } else {
                    noPermission()
                }
            }

            // The never flag is not checked, so permanent and one-time denial both show the same
            // prompt.
            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                noPermission()
            }
        })
    }
    /**
     * 无存储权限
     */
    private fun noPermission() {
        // The button opens the system settings page for the storage group, and coming back from it
        // is handled in turnSystemPermissionBack.
        empty_view.show(false, "未授予权限，无法访问媒体库！", null, "打开权限", View.OnClickListener {
            XXPermissions.startPermissionActivity(this@PickerVideoActivity, arrayOf(Permission.Group.STORAGE))
        })
    }

    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        // If the storage group is still not granted, the no-permission view is left as it was.
        if(XXPermissions.isGranted(this,Permission.Group.STORAGE)) {
            empty_view.show(true)
            loadVideos()
        }
    }
    /**
     * 加载视频
     */
    private fun loadVideos() {
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>?) {
                empty_view.hide()
                adapter.setNewInstance(list)
                // A null or empty list gives itemCount 0, which shows iv_empty; any loaded video
                // hides it.
                iv_empty.visibility = (if (adapter.itemCount > 0) View.GONE else View.VISIBLE)
            }

        })
    }

    private fun turnFun() {
        // Example routing: 0 goes to CompressActivity, 1 to audio extraction, 5 to the GIF tool
        // with the selected path (nothing opens if no video is selected), and any other value,
        // such as 2 or -1, goes to EditActivity along with the flag.
        when(flag){
            0-> CompressActivity.start(this,checkModel)
            1-> ExtractionAudioActivity.start(this,checkModel)
            5-> checkModel?.apply {
                ToGifActivity.show(this@PickerVideoActivity,path)
            }
            else-> EditActivity.show(this,flag,checkModel)
        }
        // Finishing here means pressing back in the tool screen does not return to this picker.
        finish()
    }

    companion object {
        private const val paramFlag = "flag"
        /**
         * A null context does nothing; the flag is stored under the same key that init reads.
         */
        fun start(context: Context?, flag: Int) {
            context?.startActivity<PickerVideoActivity>(paramFlag to flag)
        }
    }
}
